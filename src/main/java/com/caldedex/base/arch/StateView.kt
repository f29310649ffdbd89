/*
 * Keeps at most one state layer in the container. Each call removes the previous layer, then adds
 * a new full-size one unless the state is NORMAL.
 */
package com.caldedex.base.arch

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.caldedex.base.R

/**
 * Shows the page state over the content of the layout's appPageStateContainer (a FrameLayout): a
 * progress while LOADING, a text for EMPTY and ERROR, nothing for NORMAL. Layouts without that
 * container show no state.
 */
class StateView(private val rootView: () -> View) {

    /**
     * The layer last added, so the next call can remove it; null when nothing is shown.
     */
    private var mStateView: View? = null

    fun handlePageState(pageState: PageState) {
        // The root is fetched on every call, so after a binding is recreated its new view is used.
        val root = rootView()
        val container = root.findViewById<FrameLayout?>(R.id.appPageStateContainer) ?: return
        mStateView?.let { container.removeView(it) }
        mStateView = null
        val context = root.context
        // NORMAL takes the else branch and returns after the old layer has been removed, which
        // clears whatever state was shown.
        val view: View = when (pageState.pageStateType) {
            PageStateType.LOADING -> ProgressBar(context)
            PageStateType.EMPTY -> TextView(context).apply { setText(R.string.base_page_empty) }
            PageStateType.ERROR -> TextView(context).apply { setText(R.string.base_page_error) }
            else -> return
        }
        val layer = FrameLayout(context).apply {
            addView(view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
        // Added last, so it is drawn over the container's existing children.
        container.addView(layer, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
        mStateView = layer
    }
}
