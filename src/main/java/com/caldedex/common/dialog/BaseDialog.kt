package com.caldedex.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.caldedex.common.R

/**
 * 通用弹窗：圆角、背景暗度、透明度、宽度占屏幕比例、位置、返回键与点击外部是否关闭、进出场动画。
 * 设置须在show之前完成
 */
open class BaseDialog : DialogFragment() {
    private var mRadius = 0f
    private var mDimAmount = 0.5f
    private var mAlpha = 1f
    private var mWidthScale = 0f
    private var mGravity = Gravity.CENTER
    private var mCanceledOnBackPressed = true
    private var mCanceledOnTouchOutside = true
    private var mTag: String? = null
    @StyleRes
    private var mAnimationStyle = 0
    private var mViewCreate: ((View, Dialog?) -> Unit)? = null

    /**
     * 圆角，单位dp
     */
    fun setRadius(radius: Float) {
        mRadius = radius
    }

    fun setDimAmount(dimAmount: Float) {
        mDimAmount = dimAmount
    }

    fun setAlpha(alpha: Float) {
        mAlpha = alpha
    }

    /**
     * 宽度占屏幕宽度的比例；0为自适应内容
     */
    fun setWidthScale(widthScale: Float) {
        mWidthScale = widthScale
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun setCanceledOnBackPressed(cancel: Boolean) {
        mCanceledOnBackPressed = cancel
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mCanceledOnTouchOutside = cancel
    }

    fun setTag(tag: String) {
        mTag = tag
    }

    /**
     * 底部弹出的进出场动画
     */
    fun setBottomAnimation() {
        mAnimationStyle = R.style.SheetDialogAnimation
    }

    /**
     * 视图创建后的回调，参数为弹窗的根视图与Dialog
     */
    fun setViewCreate(viewCreate: (View, Dialog?) -> Unit) {
        mViewCreate = viewCreate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, _ ->
                // The back key is swallowed when it must not close the dialog.
                keyCode == KeyEvent.KEYCODE_BACK && !mCanceledOnBackPressed
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mRadius > 0) {
            val radiusPx = mRadius * view.resources.displayMetrics.density
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
                }
            }
            view.clipToOutline = true
        }
        mViewCreate?.invoke(view, dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.width = if (mWidthScale > 0) {
            (resources.displayMetrics.widthPixels * mWidthScale).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = mGravity
        attributes.dimAmount = mDimAmount
        attributes.alpha = mAlpha
        if (mAnimationStyle != 0) {
            attributes.windowAnimations = mAnimationStyle
        }
        window.attributes = attributes
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager)
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager)
    }

    private fun show(manager: androidx.fragment.app.FragmentManager) {
        // A dialog already on screen is not added a second time.
        if (isAdded || manager.isStateSaved) {
            return
        }
        show(manager, mTag ?: javaClass.name)
    }
}
