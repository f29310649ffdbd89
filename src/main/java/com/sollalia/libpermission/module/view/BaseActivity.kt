/*
 * Base screen that builds every page inside a RelativeLayout root and runs the LifeTemplate hooks
 * from onCreate and onDestroy. It also styles the status bar, sets up the title bar, handles
 * orientation and hides the soft keyboard. onCreate settles orientation and sets the root as
 * content. Then templateOnCreate calls initTitle before the overridden setContentView, so page
 * content can be placed below a title bar already in the root. dispatchTouchEvent filters touches
 * and hides the soft keyboard on a tap outside a focused EditText.
 */
package com.sollalia.libpermission.module.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.sollalia.libpermission.R
import com.sollalia.libpermission.permission.utils.CommonUtils
import com.tencent.mmkv.MMKV
import java.lang.reflect.Field

abstract class BaseActivity : FragmentActivity(), LifeTemplate {
    /**
     * When a subclass returns true, dispatchTouchEvent drops every touch event for the whole
     * screen.
     */
    open val isPopupWindowShow = false
    private var isOnPause = false

    /**
     * Created in onCreate; the overridden setContentView and titleBar both add views into it, so
     * neither may run before onCreate assigns it.
     */
    private lateinit var mRootView: ViewGroup

    private var KEY_APP_TOTAL_USE_TIME = "KEY_APP_TOTAL_USE_TIME"

    @Volatile
    private var appTotalUseTime: Long = 0
    @Volatile
    private var lastTime: Long = (System.currentTimeMillis() / 1000)//秒
    private var isTouchHide = true//默认键盘打开时，点击空白处隐藏键盘

    open fun statusBarStyle(
        whiteStyle: Boolean = true,
        @IdRes titleBarLayoutId: Int = R.id.titleBarLayout
    ) {
        ImmersionBar.with(this, false).apply {
            // Pads the given title bar view for the status bar; the keyboard flag comes from the
            // subclass's keyboardEnable().
            titleBar(titleBarLayoutId)
            keyboardEnable(keyboardEnable())
            statusBarDarkFont(whiteStyle, 0.2f)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 with a translucent or floating window, orientation is reset to unspecified
        // through reflection instead of being locked; every other case forces portrait, before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // The root must exist before templateOnCreate, which calls initTitle and
        // setContentView(layoutResId()), both adding into mRootView; setContentView(mRootView)
        // resolves to the View overload, not the overridden Int one.
        mRootView = RelativeLayout(activity)
        activity.setContentView(mRootView)
        templateOnCreate(this)
        loadAppTotalUseTime()
    }

    fun getContext(): Context {
        return activity
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun setContentView(layoutResID: Int) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // When the title bar is opaque and a view with R.id.titleBarLayout is already in the root,
        // content is laid out below it; otherwise content fills the root and a transparent title
        // bar overlaps it.
        if (!titleBarTransparent()) {
            findViewById<LinearLayout>(R.id.titleBarLayout)?.run {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.titleBarLayout)
            }
        }
        // Index 0 draws the content behind views added earlier, such as the title bar.
        mRootView.addView(layoutInflater.inflate(layoutResID, null), 0, layoutParams)
    }

    open fun titleBarTransparent() = false

    open fun titleBar(
        title: String,
        leftBtnDefaultAsBack: Boolean = true,
        whiteStyle: Boolean = true,
        @IdRes titleBarLayoutId: Int = R.id.titleBarLayout
    ): TitleBar {
        // The bar is attached to mRootView; a transparent one gets background alpha 0, then the
        // status bar is styled with the same layout id.
        val titleBar = TitleBar.create(activity, mRootView, title, null, leftBtnDefaultAsBack)
        if (titleBarTransparent()) {
            titleBar.setTitleBarBackgroundAlpha(0)
        }
        statusBarStyle(whiteStyle, titleBarLayoutId)
        return titleBar
    }

    override fun onDestroy() {
        super.onDestroy()
        templateOnDestroy(this)
    }

    open fun keyboardEnable() = false

    val activity: FragmentActivity
        get() = this

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Same condition as in onCreate: on API 26 with a translucent or floating window every
        // orientation request is ignored.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    private fun fixOrientation(): Boolean {
        try {
            // Reads Activity's private mActivityInfo by reflection; any failure is printed and
            // returns false, which onCreate ignores.
            val field: Field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Uses the internal Window styleable array and the hidden static
            // ActivityInfo.isTranslucentOrFloating(TypedArray); if a lookup or the call fails, the
            // result stays false and the window is treated as opaque.
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                .getField("Window")
                .get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            ta.recycle()
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /**
     * 读取APP累积使用时间
     */
    private fun loadAppTotalUseTime() {
        if (appTotalUseTime == 0L) {
            // Falls back to 0 when the key is absent from the default MMKV instance.
            appTotalUseTime = MMKV.defaultMMKV().getLong(KEY_APP_TOTAL_USE_TIME, 0)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isPopupWindowShow) {
            return false
        } else {
            if (isTouchHide == true) {
                // On ACTION_DOWN the keyboard is hidden before the event is passed on, so the tap
                // still reaches its target; other actions take the same steps as the base class:
                // the window's views first, then onTouchEvent if none consumed it.
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val v = currentFocus
                    if (isShouldHideInput(v, ev)) {
                        // v!! holds because isShouldHideInput returns true only for a non-null
                        // EditText.
                        CommonUtils.hideSoftInput(v!!)
                    }
                    return super.dispatchTouchEvent(ev)
                } else {
                    return if (window.superDispatchTouchEvent(ev)) {
                        true
                    } else {
                        onTouchEvent(ev)
                    }
                }
            } else {
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    /**
     * 点击EditText之外的空白区域让键盘隐藏
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l: IntArray = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width

            // Bounds are strict, so a touch exactly on an edge counts as outside. Example: an
            // EditText at (100, 200) sized 300×50 spans x 100–400 and y 200–250; a touch at (250,
            // 220) returns false and keeps the keyboard, while one at (50, 220) returns true.
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                return false
            } else {
                return true
            }
        }
        return false
    }
}
