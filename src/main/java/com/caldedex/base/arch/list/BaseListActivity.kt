/*
 * Drives a RecyclerView list screen from a BaseListViewModel. Once the activity is created it
 * binds the layout's recyclerView and optional refreshLayoutView, installs the subclass's layout
 * manager and adapter, and feeds every list the view model publishes into the adapter through
 * submitList. A scroll coming to rest near an edge, a swipe-to-refresh gesture and the footer's
 * retry button each call into the view model, which answers with page states. dispatchPageState
 * turns each state into the matching UI: the superclass's page handling, the refresh spinner, the
 * adapter's load-more footer, or a redraw of the first item.
 */
package com.caldedex.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.caldedex.base.R
import com.caldedex.base.arch.BaseVMActivity
import com.caldedex.base.arch.LoadType
import com.caldedex.base.arch.PageState
import com.caldedex.base.arch.PageStateType
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.arch.list.adapter.OnItemLongClickListener
import com.caldedex.base.arch.list.loadmore.LoadMoreState
import com.caldedex.base.arch.list.loadmore.LoadMoreType
import com.caldedex.base.arch.list.loadmore.OnRetryClickListener

abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMActivity<VB, VM>(),
    OnItemClickListener<T>, OnItemLongClickListener<T> {

    /**
     * Chooses which edge of the list triggers paging in the scroll listener: MORE checks the end
     * and PRE the start; any other value turns scroll-triggered paging off.
     */
    open fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.MORE
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * How many items before the last one may be the last visible item for load-more to fire; 0
     * means the last item itself must be visible.
     */
    protected open fun getLoadMoreAdvanceCount(): Int {
        return 0
    }

    open fun isEnableRefresh(): Boolean {
        return true
    }

    /**
     * When true, submitList saves the layout manager's scroll state before every list update and
     * restores it afterwards.
     */
    open fun isForceKeepScrollState(): Boolean {
        return false
    }

    abstract val mAdapter: CommonAdapter<T>

    protected lateinit var mRecyclerView: RecyclerView
    private var mRefreshLayout: SwipeRefreshLayout? = null

    private var mRecyclerViewState: Parcelable? = null


    /**
     * Set as the adapter's retry handler; it calls the view model's load-more directly, without
     * the canLoadMoreOrPre check the scroll listener applies.
     */
    private val retryClickListener: OnRetryClickListener by lazy {
        object : OnRetryClickListener {
            override fun onRetry() {
                mViewModel.onLoadMore()
            }
        }
    }

    private val diffCallback = object : ItemCallbackWithData<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                oldItem.getKey() == newItem.getKey()
            } else {
                oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                oldItem.getKey() == newItem.getKey()
            } else {
                false
            }
        }

        override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
            super.onCurrentListChanged(previousList, currentList)
            mViewModel.onCurrentListChanged(previousList, currentList)
        }
    }


    /**
     * Views are looked up by id from the binding root, so a subclass layout must contain a view
     * with id recyclerView; refreshLayoutView may be absent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        mRefreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)
        mRecyclerView.layoutManager = getLayoutManager()
        mRecyclerView.adapter = mAdapter
        mAdapter.onRetryClickListener = retryClickListener
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var dy = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val loadMoreType: LoadMoreType = getLoadMoreType()
                // Paging is checked only when a scroll comes to rest and the view model allows it,
                // not on every scroll frame. Layout managers that are not a LinearLayoutManager
                // never trigger paging here; GridLayoutManager, being one, does.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mViewModel.canLoadMoreOrPre()) {
                    val layoutManager =
                        recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        when (loadMoreType) {
                            LoadMoreType.MORE -> {
                                val lastVisibleItemPosition =
                                    layoutManager.findLastVisibleItemPosition()
                                val count =
                                    recyclerView.adapter?.itemCount!!
                                // With 20 adapter items and an advance count of 3, load-more fires
                                // once the last visible position reaches 16 (20 - 1 - 3); with the
                                // default 0 it needs position 19.
                                if (lastVisibleItemPosition >= count - 1 - getLoadMoreAdvanceCount()) {
                                    onLoadMore()
                                }
                            }
                            LoadMoreType.PRE -> {
                                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                                // PRE paging fires only when adapter position 0 is visible.
                                if (firstVisibleItemPosition == 0) {
                                    onLoadPre()
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this.dy = dy
            }
        })
        if (mRefreshLayout != null) {
            // The layout shows its spinner as soon as the gesture completes, so when a refresh is
            // not allowed the spinner is cleared here or it would stay visible.
            mRefreshLayout!!.setOnRefreshListener {
                if (mViewModel.canLoadMoreOrPre() && isEnableRefresh()) {
                    mViewModel.onRefresh()
                } else {
                    mRefreshLayout?.isRefreshing = false
                }
            }
        }
        // Each list is copied before submission, so the adapter never receives the same list
        // instance twice, and later structural changes to the view model's list do not reach the
        // submitted copy.
        mViewModel.liveDataList.observe(this) { list ->
            submitList(list.toMutableList())
        }

    }

    private fun onLoadPre() {
        mViewModel.onLoadPre()
    }

    private fun onLoadMore() {
        mViewModel.onLoadMore()
    }

    fun submitList(list: MutableList<T>?) {
        if (isForceKeepScrollState()) {
            val layoutManager = mRecyclerView.layoutManager
            // Saved before the submit; restoring it in the commit callback, which runs once the
            // adapter has applied the new list, undoes any scroll shift the update caused.
            mRecyclerViewState = layoutManager?.onSaveInstanceState()
            mAdapter.submitList(list) {
                if (mRecyclerViewState != null) {
                    mRecyclerView.layoutManager?.onRestoreInstanceState(mRecyclerViewState)
                }
            }
        } else {
            mAdapter.submitList(list)
        }
    }

    /**
     * FETCH states, EMPTY or NORMAL REFRESH results and NORMAL MORE results reach the superclass's
     * handling. Every other combination only updates the refresh spinner, the load-more footer or
     * the first item. A null state or an unlisted type does nothing.
     */
    override fun dispatchPageState(pageState: PageState?) {
        pageState?.let {
            when (it.pageStateType) {
                PageStateType.LOADING -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.dispatchPageState(it)
                        }
                        LoadType.REFRESH -> {
                            mRefreshLayout?.isRefreshing = true
                        }
                        LoadType.MORE -> {
                            //加载更多
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_LOADING)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {

                        }
                    }
                }
                PageStateType.ERROR -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.dispatchPageState(it)
                        }
                        LoadType.REFRESH -> {
                            mRefreshLayout?.isRefreshing = false
                        }
                        LoadType.MORE -> {
                            //加载更多
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_ERROR)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {

                        }
                    }
                }
                PageStateType.EMPTY -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.dispatchPageState(it)
                        }
                        // Unlike a REFRESH error, which only clears the spinner, an empty or
                        // normal refresh result is also passed to the superclass.
                        LoadType.REFRESH -> {
                            super.dispatchPageState(it)
                            mRefreshLayout?.isRefreshing = false
                        }
                        LoadType.MORE -> {
                            //加载更多
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_END)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {

                        }
                    }
                }
                PageStateType.NORMAL -> {
                    when (it.loadType) {
                        LoadType.FETCH -> {
                            super.dispatchPageState(it)
                        }
                        LoadType.REFRESH -> {
                            super.dispatchPageState(it)
                            mRefreshLayout?.isRefreshing = false
                            // A successful refresh resets the footer to STATE_NONE, clearing any
                            // end or error state left from paging the earlier data.
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_NONE)
                        }
                        LoadType.MORE -> {
                            super.dispatchPageState(it)
                            // A successful MORE page sets the footer to STATE_FINISHED, while an
                            // EMPTY MORE result sets STATE_END.
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_FINISHED)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {

                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Redraws adapter position 0 for ERROR, EMPTY and NORMAL PRE results. A LOADING state routed
     * here falls to the empty branch, so starting a PRE load changes nothing on screen.
     */
    fun handlePreState(pageState: PageState) {
        when (pageState.pageStateType) {
            PageStateType.ERROR -> {
                mAdapter.notifyItemChanged(0)
            }
            PageStateType.EMPTY -> {
                mAdapter.notifyItemChanged(0)
            }
            PageStateType.NORMAL -> {
                mAdapter.notifyItemChanged(0)
            }
            else -> {

            }
        }
    }

    /**
     * Error page states are handed straight to mStateView.
     */
    override fun handleErrorPageState(pageState: PageState) {
        mStateView.handlePageState(pageState)
    }

    override fun onItemLongClick(view: View, t: T, position: Int): Boolean {
        return false
    }


}
