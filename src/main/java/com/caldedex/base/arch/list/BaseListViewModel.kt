/*
 * Drives a paged list. Each load goes through execute, merges the page into dataList by LoadType,
 * publishes the merged list and then the page state. Only one load runs at a time. mIsEnd and
 * pageIndex are the paging state carried from one load to the next.
 */
package com.caldedex.base.arch.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.base.arch.LoadType
import com.caldedex.base.arch.PageStateType
import com.caldedex.base.coroutine.Coroutine

/**
 * Paged list view model. loadList() returns one page and advances pageIndex itself; a refresh
 * starts again from pageIndex 0. FETCH and REFRESH replace the list, MORE appends, PRE prepends.
 * Each load reports LOADING, then NORMAL, EMPTY (no items came back) or ERROR under its LoadType.
 * After an empty MORE page no further page is asked for until the next fetch or refresh.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    /**
     * Reset to 0 only on REFRESH, not on FETCH, so a repeated fetch carries on from wherever
     * loadList left it.
     */
    var pageIndex: Int = 0

    var dataList: List<T> = emptyList()
        private set

    private val mLiveDataList = MutableLiveData<List<T>>()
    val liveDataList: LiveData<List<T>> get() = mLiveDataList

    private val mRefreshLiveData = MutableLiveData<Boolean?>()
    val mRefresh: LiveData<Boolean?> get() = mRefreshLiveData

    private var mLoading: Coroutine<List<T>>? = null
    private var mIsEnd = false

    /**
     * True only while the last load's job is active; a finished, failed or never-started load
     * reads false.
     */
    val isLoading: Boolean get() = mLoading?.job?.isActive == true

    abstract suspend fun loadList(): List<T>

    fun onFetchData() = load(LoadType.FETCH)

    open fun onRefresh() = load(LoadType.REFRESH)

    fun onLoadMore() {
        // Once an empty MORE page sets mIsEnd, this call is dropped. PRE loads are not blocked by
        // it.
        if (!mIsEnd) load(LoadType.MORE)
    }

    fun onLoadPre() = load(LoadType.PRE)

    fun canLoadMoreOrPre(): Boolean = !isLoading

    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

    private fun load(loadType: LoadType) {
        // A call made during a load is dropped, not queued: e.g. onRefresh while a MORE load runs
        // does nothing.
        if (isLoading) return
        if (loadType == LoadType.FETCH || loadType == LoadType.REFRESH) mIsEnd = false
        if (loadType == LoadType.REFRESH) pageIndex = 0
        setState(PageStateType.LOADING, loadType)
        if (loadType == LoadType.REFRESH) mRefreshLiveData.value = true
        mLoading = execute { loadList() }.onSuccess { list ->
            val page = list ?: emptyList()
            dataList = when (loadType) {
                // Example: with dataList [a, b] and page [c], MORE gives [a, b, c], PRE [c, a, b],
                // and FETCH or REFRESH [c].
                LoadType.MORE -> dataList + page
                LoadType.PRE -> page + dataList
                else -> page
            }
            if (loadType == LoadType.MORE && page.isEmpty()) mIsEnd = true
            mLiveDataList.value = dataList
            if (loadType == LoadType.REFRESH) mRefreshLiveData.value = false
            // EMPTY describes the page, not the list: a MORE load that returns nothing reports
            // EMPTY while dataList still holds its items.
            setState(if (page.isEmpty()) PageStateType.EMPTY else PageStateType.NORMAL, loadType)
        }.onError {
            if (loadType == LoadType.REFRESH) mRefreshLiveData.value = false
            setState(PageStateType.ERROR, loadType)
        }
    }
}
