/*
 * Sizes an image view so its width stays fixed and its height follows the drawable's aspect ratio.
 * The width comes from the last measure pass or from setViewWidth, and each drawable set
 * afterwards rewrites the layout params from it.
 */
package com.caldedex.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

/**
 * 等比例缩放[ImageView]，采用加载图标的尺寸等比例缩放
 */
class FixedWidthImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /**
     * 固定宽度
     */
    private var mFixedWidth = 0
    /**
     * 加载图标计算后的高度
     */
    private var mImageHeight = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is kept; the measured height is ignored because setImageDrawable derives
        // the height itself.
        mFixedWidth = measuredWidth
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val params = layoutParams ?: return
        if (drawable != null) {
            val width = mFixedWidth
            // Height is scaled by width over intrinsic width; for example, a width of 300 with a
            // 100×50 drawable gives 50 × 3 = 150. While the width is still 0, the params become
            // 0×0.
            mImageHeight = (drawable.intrinsicHeight.toFloat() * (width / drawable.intrinsicWidth.toFloat())).toInt()
            val height = mImageHeight
            params.width = width
            params.height = height
            layoutParams = params
        }
    }

    fun setViewWidth(width: Int) {
        this.mFixedWidth = width
        // Re-applies the current drawable so the new width is turned into a new height at once.
        setImageDrawable(drawable)
    }

}
