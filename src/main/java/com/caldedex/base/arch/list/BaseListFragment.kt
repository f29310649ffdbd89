/*
 * Connects a view model's item list to a RecyclerView, with optional swipe-to-refresh and paging
 * at either end. onFragmentCreated finds recyclerView and refreshLayoutView in the binding root,
 * installs the layout manager and mAdapter, and starts observing the view model, so it must run
 * before submitList or anything else that touches mRecyclerView. Each liveDataList emission passes
 * through submitList to the adapter, and the diff callback reports every committed list back to
 * the view model. When scrolling stops near an edge, the fragment asks the view model for the next
 * or previous page. dispatchPageState routes each page state, by load type, to the page-level
 * state view, the refresh spinner or the adapter's load-more footer.
 */
package com.caldedex.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.caldedex.base.R
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.arch.LoadType
import com.caldedex.base.arch.PageState
import com.caldedex.base.arch.PageStateType
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.arch.list.adapter.OnItemLongClickListener
import com.caldedex.base.arch.list.loadmore.LoadMoreState
import com.caldedex.base.arch.list.loadmore.LoadMoreType
import com.caldedex.base.arch.list.loadmore.OnRetryClickListener

abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T>  :
    BaseVMFragment<VB, VM>(), OnItemClickListener<T>, OnItemLongClickListener<T> {
    /**
     * Stays null when the layout has no refreshLayoutView, so every use goes through a safe call.
     */
    private var mRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in onFragmentCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
        protected set
    /**
     * Holds the layout manager state captured just before a submission when isForceKeepScrollState
     * is true, for restoring once the submission completes.
     */
    private var mRecyclerViewState: Parcelable? = null

    /**
     * Items implementing JudgeItemContentAreSame are matched by key, and all other items by
     * equals.
     */
    open val diffCallback:ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
              override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                  if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                      return oldItem.key == newItem.key
                  }
                  return oldItem == newItem
              }

              // Non-keyed items never count as having the same contents, so one kept by equals is
              // still rebound; keyed items with equal keys count as unchanged even if other fields
              // differ.
              @SuppressLint("DiffUtilEquals")
              override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                  if (oldItem is JudgeItemContentAreSame && newItem is JudgeItemContentAreSame) {
                      return oldItem.key == newItem.key
                  }
                  return false
              }

              // Calls super first, then hands both the previous and the current list to the view
              // model.
              override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
                  super.onCurrentListChanged(previousList, currentList)
                  // 这里不能知道是刷新加载还是更多加载,只能知道传递过来的是个新的集合
                  this@BaseListFragment.mViewModel.onCurrentListChanged(previousList, currentList)
              }
          }

    /**  ==============前置或者后置加载更多 相关的东西==============  */
    /**
     * 获取加载加载更多的方式(顶部的数据，还是底部的数据)
     */
    open fun getLoadMoreType(): LoadMoreType {
        // MORE pages at the bottom. A subclass can return PRE to page at the top instead, and any
        // other value stops scrolling from triggering paging.
        return LoadMoreType.MORE
    }


    /**
     * Can be built with createAdapter so that it shares diffCallback; it is attached and given the
     * retry listener in onFragmentCreated.
     */
    abstract val mAdapter: CommonAdapter<T>

    open fun setGridSpanSizeLookup(gridLayoutManager: GridLayoutManager) {
        // Positions inside dataList take one span, and any later adapter position fills the whole
        // row; with spanCount 3 and 10 data items, positions 0–9 take one column each and position
        // 10 spans all 3.
        gridLayoutManager.spanSizeLookup= object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position < mViewModel.dataList.size) {
                    // 显示1列
                    return 1
                }
                // 占满一行
                return gridLayoutManager.spanCount
            }
        }
    }

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        mRefreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)

        // The span lookup is installed only for grid managers; other managers are set as they are.
        val layoutManager = getLayoutManager()
        if (layoutManager is GridLayoutManager) {
            setGridSpanSizeLookup(layoutManager)
        }

        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mAdapter
        // Retry taps on the footer go to retryClickListener, which asks for the next page again.
        mAdapter.onRetryClickListener = retryClickListener
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var dy = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val loadMoreType=getLoadMoreType()
                // Paging is checked only once scrolling settles and the view model allows another
                // load, so a fling produces one check when it stops rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mViewModel.canLoadMoreOrPre()) {
                    // 当不滚动时
                    val layoutManager = recyclerView.layoutManager
                    // GridLayoutManager extends LinearLayoutManager, so grids page here too, while
                    // any other manager never triggers paging.
                    if (layoutManager is LinearLayoutManager) {
                        when(loadMoreType){
                            LoadMoreType.MORE -> {
                                // 获取最后一个可见的ItemPosition
                                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                                // With 20 adapter items and loadMoreAdvanceCount 0, the next page
                                // is requested once position 19 is visible; with an advance count
                                // of 3, it is requested once position 16 is visible.
                                val totalItemCount = recyclerView.adapter?.itemCount!!

                                // 当前显示的是最后一项
                                if (lastVisibleItem >= totalItemCount - 1 - loadMoreAdvanceCount) {
                                    onLoadMore()
                                }
                            }

                            LoadMoreType.PRE -> {
                                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                                // The previous page is requested only when the very first position
                                // is visible at rest.
                                if (firstVisibleItemPosition == 0) {
                                    onLoadPre()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this.dy=dy
            }
        })
        mRefreshLayout?.let {
            // isEnableRefresh is read once here, so changing its result later does not affect this
            // view.
            it.isEnabled = isEnableRefresh()
            if (it.isEnabled) {
                it.setOnRefreshListener {
                    // A pull made during a load starts no second load, and the spinner is switched
                    // off at once because no refresh was started.
                    if (!mViewModel.isLoading) {
                        // refresh load
                        mViewModel.onRefresh()
                    } else {
                        it.isRefreshing = false
                    }
                }
            }
        }
        // Each emission is copied with toMutableList, so the adapter gets its own list instance
        // instead of the one held by the live data.
        mViewModel.liveDataList.observe(this) {
            submitList(it.toMutableList())
        }
        // Null values are ignored, which leaves the spinner as it was.
        mViewModel.mRefresh.observe(this) { show: Boolean? ->
            if (show != null) {
                mRefreshLayout?.isRefreshing = show
            }
        }
    }

    open fun isEnableRefresh(): Boolean = true

    open fun isForceKeepScrollState(): Boolean = false
    /**
     * load more
     */
    private fun onLoadMore() {
        mViewModel.onLoadMore()
    }

    /**
     * 前置加载
     */
    private fun onLoadPre() {
        mViewModel.onLoadPre()
    }

    fun submitList(list: MutableList<T>?) {
        // The state is saved before submitting and restored in the submission callback, so the
        // scroll position after the diff matches the one before it.
        if (isForceKeepScrollState()) {
            mRecyclerViewState = mRecyclerView.layoutManager?.onSaveInstanceState()
            mAdapter.submitList(list) {
                mRecyclerViewState?.let {
                    mRecyclerView.layoutManager?.onRestoreInstanceState(it)
                }
            }
        } else {
            mAdapter.submitList(list)
        }
    }

    /**
     * 重写dispatchPageState,处理页面状态
     */
    override fun dispatchPageState(pageState: PageState?) {
        // Null states are ignored. FETCH always goes to the base handling, while REFRESH, MORE and
        // PRE mostly drive the spinner, the footer or the top row, so an extra page that fails or
        // comes back empty leaves the list already shown in place.
        pageState?.let {
            when (it.pageStateType) {
                PageStateType.NORMAL -> {
                    // A successful refresh resets the footer to STATE_NONE, and a successful page
                    // sets it to STATE_FINISHED.
                    when (it.loadType) {
                        LoadType.FETCH -> super.dispatchPageState(it)
                        LoadType.REFRESH -> {
                            super.dispatchPageState(it)
                            mRefreshLayout?.isRefreshing = false
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_NONE)
                        }

                        LoadType.MORE -> {
                            super.dispatchPageState(it)
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_FINISHED)
                        }

                        LoadType.PRE -> {
                            handlePreState(it)
                        }

                        else -> {}
                    }
                }

                PageStateType.EMPTY -> {
                    when (it.loadType) {
                        LoadType.FETCH -> super.dispatchPageState(it)
                        LoadType.REFRESH -> {
                            super.dispatchPageState(it)
                            mRefreshLayout?.isRefreshing = false
                        }
                        // An empty next page only marks the footer STATE_END and skips the base
                        // class, so the page-level empty view does not cover the existing items.
                        LoadType.MORE -> {
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_END)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {}
                    }
                }
                PageStateType.LOADING -> {
                    when (it.loadType) {
                        LoadType.FETCH -> super.dispatchPageState(it)
                        // A refresh shows only the spinner; the base handling is not called, so
                        // the current content stays visible.
                        LoadType.REFRESH -> {
                            mRefreshLayout?.isRefreshing = true
                        }
                        LoadType.MORE -> {
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_LOADING)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {}
                    }
                }
                PageStateType.ERROR -> {
                    // Only FETCH errors reach the base handling. Refresh errors just stop the
                    // spinner, and page errors set the footer's STATE_ERROR, from which a retry
                    // reloads the page.
                    when (it.loadType) {
                        LoadType.FETCH -> super.dispatchPageState(it)
                        LoadType.REFRESH -> {
                            mRefreshLayout?.isRefreshing = false
                        }
                        LoadType.MORE -> {
                            mAdapter.changeLoadMoreState(LoadMoreState.STATE_ERROR)
                        }
                        LoadType.PRE -> {
                            handlePreState(it)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 处理顶部前置加载的状态
     **/
    fun handlePreState(pageState: PageState) {
        // Rebinds adapter position 0 for NORMAL, EMPTY and ERROR; LOADING and any other state
        // change nothing here.
        when (pageState.pageStateType) {
            PageStateType.NORMAL -> {
                mAdapter.notifyItemChanged(0)
            }
            PageStateType.EMPTY -> {
                mAdapter.notifyItemChanged(0)
            }
            PageStateType.ERROR -> {
                mAdapter.notifyItemChanged(0)
            }
            else -> {}
        }
    }
    /**
     * 处理ERROR的页面状态
     */
    override fun handleErrorPageState(pageState: PageState) {
        // Sends the error state straight to mStateView instead of to the base class handling.
        mStateView.handlePageState(pageState)
    }

    /**
     * Created on first access in onFragmentCreated. A retry always asks the view model for the
     * next page through onLoadMore.
     */
    private val retryClickListener by lazy {
        object:OnRetryClickListener {
            override fun onRetry() {
                mViewModel.onLoadMore()
            }
        }
    }

    /**
     * Returns false by default; subclasses override this to handle long presses.
     */
    override fun onItemLongClick(view: View, t: T, position: Int): Boolean {
        return false
    }
    /**
     * 提前加载个数
     * 预计超过这个数，会加载更多
     */
    protected open val loadMoreAdvanceCount:Int
    get() {
        // Defaults to 0, so paging waits until the last adapter item is visible; a subclass raises
        // it to request earlier.
        return 0
    }
}
