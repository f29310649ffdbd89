/*
 * Keeps one TabInfo per tab with its fragment class, its arguments and, once created, its
 * fragment, and turns every tab change into a single fragment transaction. TabHost itself only
 * sees empty placeholder views as tab content; the real content lives in the container given to
 * setup. setup must run before addTab, because addTab looks up existing fragments through the
 * manager stored there. An outside listener is kept apart from the host's own and is told of each
 * change after the transaction is committed.
 */
package com.caldedex.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A TabHost whose tabs are fragments shown in the container given to setup, as FragmentTabHost
 * does. With isKeepFragment, a tab's fragment is hidden when its tab is left and shown again on
 * return, so it keeps its view and state; otherwise it is detached and re-attached. Tab fragments
 * are found again by their tab tag after the activity is recreated.
 */
class StableFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabHost(context, attrs), TabHost.OnTabChangeListener {

    /**
     * fragment stays null until the tab is first shown, unless a fragment with this tag survived a
     * recreation.
     */
    private class TabInfo(val tag: String, val clss: Class<*>, val args: Bundle?) {
        var fragment: Fragment? = null
    }

    /**
     * TabHost requires a content view for every tab, and an empty view of zero size satisfies it
     * while the fragments fill the real container.
     */
    private class DummyTabFactory(private val context: Context) : TabContentFactory {
        override fun createTabContent(tag: String): View = View(context).apply {
            minimumWidth = 0
            minimumHeight = 0
        }
    }

    private val mTabs = ArrayList<TabInfo>()
    private var mContext: Context = context
    private var mFragmentManager: FragmentManager? = null
    private var mContainerId = 0
    private var mOnTabChangeListener: OnTabChangeListener? = null

    var isKeepFragment = false

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        // TabHost.setup throws when android.R.id.tabs is missing, so a host created in code gets
        // its widget and content frame built first.
        ensureHierarchy(context)
        super.setup()
        mContext = context
        mFragmentManager = manager
        mContainerId = containerId
        // Registers through super because the override below only stores an outside listener, and
        // the host itself must receive every change.
        super.setOnTabChangedListener(this)
    }

    private fun ensureHierarchy(context: Context) {
        // A layout that already contains the tab widget is used as it is.
        if (findViewById<View?>(android.R.id.tabs) != null) return
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(layout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.addView(TabWidget(context).apply {
            id = android.R.id.tabs
            orientation = LinearLayout.HORIZONTAL
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f))
        // The tabcontent frame has zero size, because only the placeholder views go into it.
        layout.addView(FrameLayout(context).apply { id = android.R.id.tabcontent },
            LinearLayout.LayoutParams(0, 0, 0f))
    }

    /**
     * Never passed to TabHost: the stored listener is called from onTabChanged after the fragments
     * have been switched.
     */
    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        mOnTabChangeListener = l
    }

    fun addTab(tabSpec: TabSpec, clss: Class<*>, args: Bundle?) {
        tabSpec.setContent(DummyTabFactory(mContext))
        val info = TabInfo(tabSpec.tag, clss, args)
        // A fragment restored with the activity is found by its tag and reused; the lookup gives
        // null when setup has not run.
        info.fragment = mFragmentManager?.findFragmentByTag(info.tag)
        mTabs.add(info)
        // Adding the first tab makes TabHost select it and call onTabChanged, so the TabInfo must
        // already be in mTabs.
        addTab(tabSpec)
    }

    override fun onTabChanged(tabId: String) {
        val manager = mFragmentManager
        // Committing after the state is saved would throw, so the fragments are left as they are,
        // but the outside listener is still told.
        if (manager != null && !manager.isStateSaved) {
            val transaction = manager.beginTransaction()
            val newTab = mTabs.firstOrNull { it.tag == tabId }
            for (tab in mTabs) {
                val fragment = tab.fragment ?: continue
                // The incoming tab is skipped, so it is never hidden or detached in the same
                // transaction that shows it.
                if (tab === newTab) continue
                if (isKeepFragment) {
                    // A hidden fragment keeps its view; a detached one loses its view but stays in
                    // the manager.
                    if (!fragment.isHidden) transaction.hide(fragment)
                } else if (!fragment.isDetached) {
                    transaction.detach(fragment)
                }
            }
            if (newTab != null) {
                val fragment = newTab.fragment
                when {
                    fragment == null -> {
                        // Created through the manager's FragmentFactory from the class name, so a
                        // custom factory set on the manager also builds tab fragments.
                        val created = manager.fragmentFactory.instantiate(mContext.classLoader, newTab.clss.name)
                        created.arguments = newTab.args
                        newTab.fragment = created
                        // Added under the tab's tag, which addTab searches for after a recreation.
                        transaction.add(mContainerId, created, newTab.tag)
                    }
                    // Re-attaching rebuilds the fragment's view, while showing a hidden fragment
                    // reuses the view it kept; a fragment that is already visible needs neither.
                    fragment.isDetached -> transaction.attach(fragment)
                    fragment.isHidden -> transaction.show(fragment)
                }
            }
            // commit is asynchronous, so the switch takes effect on a later turn of the main loop.
            transaction.commit()
        }
        mOnTabChangeListener?.onTabChanged(tabId)
    }
}
