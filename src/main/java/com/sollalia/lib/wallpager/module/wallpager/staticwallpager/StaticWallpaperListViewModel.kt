/*
 * Loads pages of 10 wallpapers for the category given in the arguments. Every loaded item is also
 * copied into iconList, which the list fragment hands to the details screen.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.Application
import android.os.Bundle
import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.ChildCategoryBean
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel
import java.util.ArrayList

class StaticWallpaperListViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) : MYBaseListViewModel<WallpagerResourceModel>(app) {
    val bundleChildBean = bundle.getParcelable<ChildCategoryBean>("intent_child_category_bean")
    var iconList: ArrayList<WallpagerResourceModel> = arrayListOf()
        private set

    override suspend fun loadList(): List<WallpagerResourceModel> {
        // A pageIndex of 0 marks a fresh first load, so old items are dropped before page 1
        // arrives.
        if (pageIndex == 0) iconList.clear()

        // A missing bean leaves the category id null, and the request is still sent with it.
        val categoryId = bundleChildBean?.id

        // The index is incremented before the request, so the first call asks for page 1.
        pageIndex = pageIndex + 1
        val req = CategoryReq("5RHYxKXe6VmaryZMag3", categoryId, pageIndex,10)
        val rets = mainApi.getResourceList(req)

        // Items are appended in response order, which keeps iconList aligned with the grid's
        // positions.
        if (!rets.items.isEmpty()) {
            rets.items.forEach {
                iconList.add(it)
            }
        }

        return rets.items
    }
}
