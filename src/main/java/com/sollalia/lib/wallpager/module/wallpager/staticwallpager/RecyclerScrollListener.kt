/*
 * Tracks paging in the fragment's snapping wallpaper list and writes the results back into fields
 * of the fragment. When a scroll settles, it counts the settle, may show an interstitial, asks the
 * view model for more items near the end and stores the settled position. When a drag starts, it
 * records the starting item, which onScrolled compares against to set mIsReverseScroll. Both
 * callbacks return early when no child is snapped.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import kotlin.math.abs
import timber.log.Timber

internal class RecyclerScrollListener(
    private val pagerSnapHelper: PagerSnapHelper,
    private val fragment: StaticWallpaperDetailsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Every later step needs a snapped child, a non-empty list and a real adapter position; if
        // any is missing, the state change is ignored.
        val snapView: View = pagerSnapHelper.findSnapView(fragment.mRecyclerView.layoutManager)
            ?: return
        if (fragment.mAdapter.currentList.isEmpty()) return
        val position: Int = recyclerView.getChildAdapterPosition(snapView)
        if (position == RecyclerView.NO_POSITION) return

        if (newState == SCROLL_STATE_IDLE) {
            fragment.mIntersNum++
            // show an interstitial ad on every fifth settled scroll
            if (fragment.mIntersNum % 5 == 0) {
                val activity = fragment.requireActivity()
                fragment.showInterstitialAd(activity, "wallpager_detail_interstital_ad") {

                }
            }
            // relativePosition only feeds the log line below.
            val relativePosition = abs(position - fragment.mCurrentPosition)
            Timber.tag("TAG")
                .e("position = $position  信息流  = relativePosition =  $relativePosition  ==== mCurrentPosition = ${fragment.mCurrentPosition}")
            // Loads more when the settled page is five or fewer from the end, e.g. position 15 of
            // 20 on, so a fling that lands past it or a pager opened within the last five loads too.
            if (fragment.mAdapter.currentList.size - position <= 5) {
                fragment.mViewModel.onLoadMore()
            }
            // This is stored after the load-more check, so mCurrentPosition holds the last settled
            // page when the next drag starts.
            if (fragment.mCurrentPosition != position) {
                fragment.mCurrentPosition = position
            }
        } else if (fragment.mCurrentPosition != RecyclerView.NO_POSITION && newState == SCROLL_STATE_DRAGGING) {
            // Marks the page the drag starts from, so onScrolled can compare the moving snap view
            // against it.
            fragment.mCurrentItem = recyclerView.getChildAdapterPosition(snapView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val snapView = pagerSnapHelper.findSnapView(fragment.mLayoutManager) ?: return

        val position = recyclerView.getChildAdapterPosition(snapView)

        if (position == fragment.mCurrentItem) return
        // For example, a drag starting on item 4 whose snap view becomes 3 sets the flag to true,
        // while reaching 5 sets it to false.
        fragment.mIsReverseScroll = position < fragment.mCurrentItem
    }
}
