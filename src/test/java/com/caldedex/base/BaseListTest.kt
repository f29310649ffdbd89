/*
 * Drives the emote tab's hot list through paging to its end and back again with a pull-to-refresh,
 * waiting on the view model and the RecyclerView between steps. The numbers follow from the 22
 * packs: a first page of 20, a second page of 2, and a third request that comes back empty and
 * ends the list, leaving pageIndex at 3.
 */
package com.caldedex.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollalia.font.app.FontsTestSupport
import com.sollalia.font.app.module.emote.EmoteFragment
import com.sollalia.font.app.module.emote.EmoteListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The base list's paging states, through the emote tab's list (22 packs in the hot category). */
@RunWith(RobolectricTestRunner::class)
class BaseListTest : FontsTestSupport() {

    @Test
    fun anEmptyNextPageEndsTheListAndAPullStartsItAgain() {
        val emote = openTab<EmoteFragment>(1)
        var hot: EmoteListFragment? = null
        waitUntil {
            hot = emote.childFragmentManager.fragments.filterIsInstance<EmoteListFragment>()
                .firstOrNull { it.requireArguments().getInt("intent_emote_type_id") == 11 }
            hot?.mViewModel?.dataList?.size == 20 && hot!!.mRecyclerView.childCount > 0
        }
        val model = hot!!.mViewModel
        val list = hot!!.mRecyclerView
        // Scrolls far past any content, then advances time so the load-more trigger can fire.
        fun toEnd() = list.smoothScrollBy(0, 100_000).also { pass(2000) }
        fun footer() = list.findViewHolderForAdapterPosition(model.dataList.size)?.itemView?.let(::texts)

        toEnd()
        waitUntil { model.dataList.size == 22 && !model.isLoading }
        toEnd()
        waitUntil { model.pageIndex == 3 && !model.isLoading }
        // The footer row sits at adapter position dataList.size, one past the last item, so it is
        // scrolled into view before its texts are read.
        list.scrollToPosition(model.dataList.size)
        pass(100)
        assertEquals(listOf(app.getString(R.string.base_load_more_end)), footer())
        val page = model.pageIndex
        toEnd()
        assertEquals("no page is asked for after the end", page, model.pageIndex)

        val refresh = hot!!.view<SwipeRefreshLayout>(R.id.refreshLayoutView)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { model.dataList.size == 20 && !model.isLoading }
        // A refresh resets paging to page 1 and the list to the first 20 items.
        assertEquals(1, model.pageIndex)
        assertFalse(refresh.isRefreshing)
        // The adapter takes the new list after its diff, which runs off the main thread.
        waitUntil { list.adapter!!.itemCount == 20 }
    }
}
