/*
 * Builds a title bar for an Activity page by inflating a layout into a given parent view group,
 * styling it from shared companion defaults, and offering helpers that create and add buttons.
 * Construction runs in a fixed order: the per-instance color is stored, init inflates the layout
 * and finds its child views, the title text is set, and a back button may be added. Every later
 * method relies on the lateinit views and mContext that init assigns. A non-null titleColor
 * overrides the shared text and icon colors.
 */
package com.sollalia.libpermission.module.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sollalia.libpermission.R

class TitleBar(context: Context, viewGroup: ViewGroup, title: String, color: Int?, leftBtnDefaultAsBack: Boolean) {

    /**
     * Per-instance color for the title text, button text and back icon tint; null means the
     * companion defaults are used.
     */
    private var titleColor: Int? = null

    /**
     * 整体布局
     */
    private lateinit var allLayout: ViewGroup

    /**
     * 标题栏布局
     */
    private lateinit var titleBarLayout: ViewGroup

    /**
     * 左侧功能按钮布局
     */
    private lateinit var leftLayout: LinearLayout

    /**
     * 中间标题布局
     */
    private lateinit var titleLayout: LinearLayout

    /**
     * 右侧功能按钮布局
     */
    private lateinit var rightLayout: LinearLayout

    /**
     * 标题TextView
     */
    private lateinit var titleTextView: TextView

    /**
     * 当前标题所在页面的Activity
     */
    private lateinit var activity: Activity

    private lateinit var mContext: Context


    init {
        // This must be set before init runs, because init reads it to color the title.
        if (color != null) titleColor = color
        init(context, viewGroup)
        setTitleAsTextView(title)
        if (leftBtnDefaultAsBack) addLeftBtnAsBack()
    }


    companion object {

        /**
         * 创建一个标题栏对象并显示到目标布局上
         *
         * @param viewGroup 目标布局
         * @return 标题栏对象
         */
        fun create(context: Context, viewGroup: ViewGroup, title: String, color: Int?, leftBtnDefaultAsBack: Boolean): TitleBar {
            // Same as calling the constructor; the bar is added to viewGroup as a side effect of
            // construction.
            return TitleBar(context, viewGroup, title, color, leftBtnDefaultAsBack)
        }

        /**
         * 统一定制的标题栏字体大小
         */
        private var globalTitleFontSizeDip = 16f

        /**
         * 统一定制的标题栏背景颜色
         */
        private var globalTitleBgColor = Color.parseColor("#FFFFFF")


        /**
         * 统一定制的字体颜色
         */
        private var globalTextColor = Color.parseColor("#333333")


        /**
         * 统一定制的返回图标颜色
         */
        private var globalBackIconColor = Color.parseColor("#000000")


    }

    /**
     * 初始化标题栏
     *
     * @param viewGroup 标题栏要加入的父布局
     */
    private fun init(context: Context, viewGroup: ViewGroup) {
        mContext = context
        // The cast throws ClassCastException if the context is not an Activity. The Activity
        // supplies the layout inflater and is the target of the back button's onBackPressed.
        activity = context as Activity
        val titleBarView = activity.layoutInflater.inflate(R.layout.layout_titlebar, null)
        viewGroup.addView(titleBarView)
        leftLayout = titleBarView.findViewById(R.id.leftLayout)
        titleLayout = titleBarView.findViewById(R.id.titleLayout)
        rightLayout = titleBarView.findViewById(R.id.rightLayout)
        allLayout = titleBarView.findViewById(R.id.allLayout)
        titleBarLayout = titleBarView.findViewById(R.id.titleBarLayout)
        //标题创建
        titleTextView = titleBarView.findViewById(R.id.title)
        // 设置标题字体大小
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                globalTitleFontSizeDip)
        // 设置标题栏背景和字体颜色
        titleBarLayout.setBackgroundColor(globalTitleBgColor)
        titleTextView.setTextColor(globalTextColor)
        // The shared text color is applied first and is then replaced when a per-instance color
        // was given.
        if (titleColor != null) {
            titleTextView.setTextColor(titleColor!!)// 标题文字颜色
        }
    }

    /**
     * 添加返回 按钮,同时支持自动finish目标Activity
     *
     * @param callback 自定义的返回事件，为null时执行onBackPressed
     * @return 返回按钮
     */
    fun addLeftBtnAsBack(callback: FinishListener? = null): TextView {
        val backBtn = createBackButton()
        // The listener captures callback. A custom callback receives the Activity in place of back
        // navigation, so finishing the page is left to the callback.
        backBtn.setOnClickListener {
            // 点击后调用自定义回调或执行返回

            if (callback != null) {// 如果有自定义的返回事件，则调用
                callback.onFinish(activity)
            } else {
                activity.onBackPressed()
            }
        }
        // Each call appends another button to the left layout. If the bar was built with
        // leftBtnDefaultAsBack true and this is called again, two back buttons appear.
        leftLayout.addView(backBtn)
        return backBtn
    }

    /**
     * 创建返回按钮，默认带图片
     *
     * @return 返回按钮
     */
    fun createBackButton(resID: Int = R.mipmap.icon_left_gray_arrow): TextView {
        val btn = getNewButton()
        // These paddings replace the 5dp on every side set by getNewButton: 10dp on the left, top
        // and bottom, and 5dp on the right.
        btn.setPadding(dp2px(10), dp2px(10), dp2px(5), dp2px(10))
        // 设置返回图片并着色
        val img = mContext.resources
                .getDrawable(resID).mutate()
        // The drawable is mutated first so that tinting this copy does not change other drawables
        // loaded from the same resource.
        img.setColorFilter(globalBackIconColor,
                PorterDuff.Mode.SRC_IN)
        if (titleColor != null) {
            // This second color filter replaces the shared tint.
            img.setColorFilter(titleColor!!, PorterDuff.Mode.SRC_IN)
        }
        btn.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
        return btn
    }

    /**
     * 构造一个TextView形式的按钮
     *
     * @return 新按钮
     */
    fun getNewButton(): TextView {
        val newButton = TextView(mContext)
        newButton.setTextColor(globalTextColor)
        if (titleColor != null) {
            newButton.setTextColor(titleColor!!)
        }
        newButton.isClickable = true
        newButton.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5))
        // The size is converted to pixels here and passed as PX, unlike the title, which passes
        // dips directly. For example, at density 2.0, 14dp becomes 28px.
        newButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                dp2px(14).toFloat())
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        newButton.layoutParams = params
        return newButton
    }

    /**
     * 设置标题，并得到一个TextView的返回值可用于后续修改相关属性
     *
     * @param title
     * - 标题
     * @return 标题TextView
     */
    fun setTitleAsTextView(title: String): TextView {
        titleTextView.text = title
        return titleTextView
    }

    /**
     * 设置标题栏背景色的透明度（支持后续动态设置）
     *
     * @param alpha
     * (0-255)
     */
    fun setTitleBarBackgroundAlpha(alpha: Int) {
        // This changes the alpha of the color background that init set. A value of 0 is fully
        // transparent and 255 is opaque.
        titleBarLayout.background.alpha = alpha
    }


    /**
     * dp按屏幕密度换算为像素
     */
    private fun dp2px(dp: Int): Int {
       // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5dp at density 1.5
       // gives 7.5 + 0.5 = 8.
       return (dp * mContext.resources.displayMetrics.density + 0.5f).toInt()
    }


    /**
     * Callback used by addLeftBtnAsBack; it receives the bar's Activity when the back button is
     * clicked.
     */
    interface FinishListener {
        fun onFinish(activity: Activity)
    }
}
