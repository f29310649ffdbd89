/*
 * Backs the wallpaper details screen, which continues paging the category that the list screen was
 * showing. The constructor reads a page number, a position, a category id and the already loaded
 * list from the Bundle. loadList then fetches later pages of 10 items from mainApi, and the
 * bundled list is placed in front of the first page it returns.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel
import java.util.ArrayList
import timber.log.Timber

class StaticWallpaperDetailsViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) : MYBaseListViewModel<WallpagerResourceModel>(app) {
    var bundlePosition: Int = 0
    private var bundleImgUrl: String = ""
    private var bundlePageNum: Int = 0
    private var bundleId: Int = 0
    var bundleWallpaperList: ArrayList<WallpagerResourceModel> ?= null

    var oWallpaperSetType = MutableLiveData(0)
        private set

    init {
        bundlePageNum = bundle.getInt("intent_page_num", 0)
        // Paging resumes from the page the list screen last loaded. For example, a bundled value
        // of 2 makes the first request ask for page 3.
        pageIndex = bundlePageNum
        bundlePosition = bundle.getInt("intent_wallpager_position", 0)
        bundleId = bundle.getInt("intent_wallpager_type_id", 0)
        bundleWallpaperList = bundle.getParcelableArrayList("intent_wallpager_list")
    }

    override suspend fun loadList(): List<WallpagerResourceModel> {
        // The increment comes before the request, so pageIndex always holds the number of the page
        // being fetched.
        pageIndex++

        val req = CategoryReq("5RHYxKXe6VmaryZMag3", bundleId, pageIndex,10)
        val rets = mainApi.getResourceList(req)
        Timber.tag("TAG").e(Gson().toJson(rets.items))
        // The first page loaded here follows the list the screen was opened with.
        return if (dataList.isEmpty()) bundleWallpaperList.orEmpty() + rets.items else rets.items
    }

}
