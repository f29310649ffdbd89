/*
 * Subclasses supply parallel arrays of fragment classes, icons and labels, together with the
 * layout ids; buildTab wires them into the tab host in one pass. The arrays are indexed together
 * by tab position, so tabIcons and tabTexts must be at least as long as fragments. setup comes
 * first inside buildTab because addTab needs the fragment manager that it installs.
 */
package com.caldedex.base.widget.tab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.caldedex.base.R

/**
 * Builds the tabs of a StableFragmentTabHost: tab i shows fragments[i] in layContentId, with the
 * item layout getTabItemLayoutId() holding tabIcons[i] in R.id.tabIcon and tabTexts[i] in
 * R.id.tabText (tabSelectColor when selected). The tab initTabIndex is selected first. A tap on
 * a tab selects it and then calls the listener of setOnTabClickListener with the tab view and index.
 */
abstract class AbstractTabBuild(
    private val tabHost: StableFragmentTabHost,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val initTabIndex: Int
) {

    abstract val layContentId: Int
    abstract val tabSelectColor: Int
    abstract val fragments: Array<Class<*>>
    abstract val tabIcons: Array<Int>
    abstract val tabTexts: Array<Int>

    abstract fun getTabItemLayoutId(): Int

    open fun isNeedKeepTabFragmentWhenLeave(): Boolean = false

    private var mOnTabClickListener: ((View, Int) -> Unit)? = null

    fun buildTab() {
        tabHost.setup(context, fragmentManager, layContentId)
        // Set before any tab is added, so the first tab switch already uses the chosen hide or
        // detach mode.
        tabHost.isKeepFragment = isNeedKeepTabFragmentWhenLeave()
        // The selected state gets tabSelectColor; every other state falls to the empty state set
        // and shows gray.
        val textColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(tabSelectColor, Color.GRAY)
        )
        for (i in fragments.indices) {
            // Inflated against the tab widget for its layout params but not attached; the host
            // attaches it when the tab is added.
            val item = LayoutInflater.from(context).inflate(getTabItemLayoutId(), tabHost.tabWidget, false)
            // The lookups may return null, so an item layout can leave out the icon view or the
            // text view.
            item.findViewById<ImageView?>(R.id.tabIcon)?.setImageResource(tabIcons[i])
            item.findViewById<TextView?>(R.id.tabText)?.apply {
                setText(tabTexts[i])
                setTextColor(textColors)
            }
            // The tag is the index as text, so the host finds a restored fragment under "0", "1"
            // and so on.
            tabHost.addTab(tabHost.newTabSpec(i.toString()).setIndicator(item), fragments[i], null)
            // This listener replaces the click listener that TabWidget set on the indicator, so
            // the tab is selected here by hand before the callback runs.
            item.setOnClickListener {
                tabHost.currentTab = i
                mOnTabClickListener?.invoke(it, i)
            }
        }
        // Adding the first tab already selects tab 0. TabHost ignores an index outside the tab
        // range, so an out-of-range initTabIndex leaves tab 0 selected.
        tabHost.currentTab = initTabIndex
    }

    fun setOnTabClickListener(listener: (View, Int) -> Unit) {
        mOnTabClickListener = listener
    }
}
