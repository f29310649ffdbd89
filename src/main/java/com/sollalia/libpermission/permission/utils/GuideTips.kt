/*
 * Shows a draggable EasyFloat window tagged "other_permission_guide", holding a row of numbered
 * dots with the current step highlighted, and opens GuidePermissionTipActivity with a tips flag.
 * The activity opens 100 ms after the layout is set up and again on each tap of the tips text. The
 * dot count lives in this singleton and is shared by every call, so setGuideTipsCount must be
 * given a positive value before showGuideTips, or it throws. dismissGuideTips removes the window
 * through the same tag.
 */
package com.sollalia.libpermission.permission.utils

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.sollalia.libpermission.R
import com.sollalia.libpermission.permission.GuidePermissionTipActivity
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColorResource

object GuideTips {
    /**
     * Number of dots to draw; it stays at 0 until setGuideTipsCount is called.
     */
    private var guideTipsCount: Int = 0

    /**
     * 删除弹框
     */
    fun dismissGuideTips() {
        EasyFloat.dismiss("other_permission_guide")
    }

    /**
     * @param context Activity
     * @param selectPosition 当前选中的序号
     * @param tipsFlag [GuidePermissionTipActivity.tipsFlag]
     */
    fun showGuideTips(context: Activity, selectPosition: Int, tipsFlag: Int) {
        // This check runs before the tipsFlag check, so an unset count throws even when the flag
        // is -1.
        if (guideTipsCount <= 0) {
            throw RuntimeException("GuideTips 数据长度小于等于 0 ")
        }
        // -1 is what a tipsFlag() returns when there is no guide page for the device, such as
        // battery optimization on a non-Xiaomi phone; in that case nothing is shown.
        if (tipsFlag == -1) {
            return
        }

        val applicationContext = context.applicationContext
        // The window is built on the application context, while the dot views below are created
        // with the activity context.
        EasyFloat.with(applicationContext)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setGravity(Gravity.CENTER_HORIZONTAL, 0, 50)
            .setAnimator(null)
            .hasEditText(false)
            .setDragEnable(true)
            // 过滤展示的activity
            .setFilter(GuidePermissionTipActivity::class.java)
            // 设置tag标记
            .setTag("other_permission_guide")
            .setLayout(R.layout.float_permission_guide) {
                val llContent = it.findViewById<LinearLayoutCompat>(R.id.ll_content)

                // Each dot is a 24dp square with a 10dp left margin. For a count of 3, the dots
                // read 1, 2, 3, and only the third adds a 10dp right margin, so the row has equal
                // space at both ends.
                for (i in 0 until guideTipsCount) {
                    val view = TextView(context)
                    view.textColorResource = R.color.white
                    view.backgroundResource = R.drawable.selecter_dot
                    view.text = (i + 1).toString()
                    view.gravity = Gravity.CENTER

                    val params =
                        LinearLayoutCompat.LayoutParams(
                            llContent.context.dip(24),
                            llContent.context.dip(24)
                        )
                    if (i == guideTipsCount - 1) {
                        params.setMargins(llContent.context.dip(10), 0, llContent.context.dip(10), 0)
                    } else {
                        params.setMargins(llContent.context.dip(10), 0, 0, 0)
                    }
                    view.layoutParams = params
                    // selectPosition is compared with the zero-based index, so 0 highlights the
                    // dot labelled "1"; a value outside 0 until count highlights no dot.
                    if (i == selectPosition) {
                        view.isSelected = true
                    }

                    llContent.addView(view)
                }

                Handler().postDelayed({
                    startTipActivity(context, tipsFlag)
                }, 100L)


                val tvTips = it.findViewById<TextView>(R.id.tv_tips)
                tvTips.setOnClickListener {
                    startTipActivity(context, tipsFlag)
                }
            }
            .show()
    }

    /**
     * Uses the same delayed start as showGuideTips, with a delay chosen by the caller that
     * defaults to 100 ms.
     */
    internal fun startTipActivityDelayed(context: Activity, tipsFlag: Int, delayed: Long = 100L) {
        Handler().postDelayed({
           startTipActivity(context,tipsFlag)
        }, delayed)
    }

    internal fun startTipActivity(activity: Activity, tipsFlag: Int) {
        GuidePermissionTipActivity.startActivity(activity, tipsFlag)
    }

    /**
     * @param guideTipsCount 需要 下面的dot的数量
     */
    fun setGuideTipsCount(guideTipsCount: Int) {
        // The value persists in the singleton and applies to every later showGuideTips call.
        this.guideTipsCount = guideTipsCount
    }
}
