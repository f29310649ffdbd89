/*
 * Loads wallpaper resources of one category, page by page, for a detail screen. The start comes
 * from the Bundle: init reads the list, position, category id and page number, and loadList then
 * fetches the following pages. On the first load, the passed list comes before the fetched items.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel

import timber.log.Timber

class LiveWallpaperDetailsViewModel(
    app: Application,
    private val mainApi: MainApi,
    bundle: Bundle,
) : MYBaseListViewModel<WallpagerResourceModel>(app) {
    private var bundleImgUrl: String? = ""
    private var bundleId: Int = 0
    /**
     * Keeps the starting page, because pageIndex moves on with each load.
     */
    private val bundlePageNum: Int
    val bundleWallpaperList: ArrayList<WallpagerResourceModel>?
    val oWallpaperSetType = MutableLiveData(0)
    val oWallpaperModel = MutableLiveData(0)
    val bundlePosition: Int

    init {
        // With a page number of 2, the first loadList call asks for page 3 with 10 items.
        pageIndex = bundle.getInt("intent_page_num", 0)
        bundlePageNum = pageIndex
        bundlePosition = bundle.getInt("intent_wallpager_position", 0)
        bundleId = bundle.getInt("intent_wallpager_type_id", 0)
        bundleWallpaperList = bundle.getParcelableArrayList<WallpagerResourceModel>("intent_wallpager_list")
    }

    override suspend fun loadList(): List<WallpagerResourceModel> {
        // The counter goes up before the request, so the passed page is never fetched again.
        pageIndex++
        val result = mainApi.getResourceList(
            CategoryReq(
                "5RHYxKXe6VmaryZMag3",
                bundleId,
                pageIndex,
                10,
            )
        )
        Timber.tag("TAG").e(Gson().toJson(result.items))
        // The first page loaded here follows the list the screen was opened with.
        return if (dataList.isEmpty()) bundleWallpaperList.orEmpty() + result.items else result.items
    }


    /**
     * This interface has no members, and setViewModelAction only stores the listener.
     */
    interface ViewModelAction

    private var mViewModelAction: ViewModelAction? = null
    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }
}
