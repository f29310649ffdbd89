/*
 * Loads a child category's live wallpapers page by page for the list fragment, reading the
 * category from the Bundle passed in through Koin.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.app.Application
import android.os.Bundle
import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.ChildCategoryBean
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel

class LiveWallpaperListViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) : MYBaseListViewModel<WallpagerResourceModel>(app) {
    val bundleChildBean = bundle.getParcelable<ChildCategoryBean>("intent_child_category_bean")
    var iconList: ArrayList<WallpagerResourceModel> = arrayListOf()
        private set

    /**
     * Pages are 1-based with 10 items each; iconList keeps every page loaded since the last fresh
     * load.
     */
    override suspend fun loadList(): List<WallpagerResourceModel> {
        // Worked example: from pageIndex 0 the list is emptied and page 1 is requested with size
        // 10. The following call asks for page 2 and appends its items.
        if (pageIndex == 0) iconList.clear()
        pageIndex = pageIndex + 1
        val rets = mainApi.getResourceList(CategoryReq("5RHYxKXe6VmaryZMag3", bundleChildBean?.id, pageIndex, 10))
        iconList.addAll(rets.items)
        return rets.items
    }
}
