/*
 * Loads the live skins of the category named in the fragment's arguments, one page per call.
 */
package com.sollalia.lib.skin.module.skin.liveskin

import android.app.Application
import android.os.Bundle
import com.sollalia.lib.skin.data.bean.CategoryReq
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.module.base.MYBaseListViewModel
import com.sollalia.lib.skin.net.MainApi

class LiveSkinListViewModel(app: Application, private val mainApi: MainApi, bundle: Bundle) :
    MYBaseListViewModel<WallpagerResourceModel>(app) {

    val bundleChildBean = bundle.getParcelable<ChildCategoryBean>("intent_child_category_bean")

    /**
     * Pages of the tab's own category, 1-based with 10 items each.
     */
    override suspend fun loadList(): List<WallpagerResourceModel> {
        // pageIndex is advanced before the request, so each call asks for the next page: when
        // pageIndex is 2, the request is for page 3. If the bundle has no bean, the request
        // carries a null id.
        val result = mainApi.getResourceList(
            CategoryReq("5RHYxKXe6VmaryZMag3", bundleChildBean?.id, ++pageIndex, 10)
        )
        return result.items
    }
}
