/*
 * Loads pages of resource items for one child category from MainApi and attaches to each item
 * eight WXItemModel chat rows built from sample string and image arrays. The category comes from
 * the Bundle the fragment passes in, and the base class drives loadList through pageIndex. The
 * image TypedArray is held for the life of the view model and recycled in onCleared.
 */
package com.sollalia.lib.skin.module.skin.staticskin

import android.app.Application
import android.content.res.TypedArray
import android.os.Bundle
import com.sollalia.lib.skin.R
import com.sollalia.lib.skin.data.bean.CategoryReq
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.data.bean.WXItemModel
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.module.base.MYBaseListViewModel
import com.sollalia.lib.skin.net.MainApi

class StaticSkinListViewModel(app: Application,private val mainApi: MainApi, bundle: Bundle) : MYBaseListViewModel<WallpagerResourceModel>(app) {

    /**
     * This is null when the Bundle lacks the key, and the request then carries a null category id.
     */
    val bundleChildBean = bundle.getParcelable<ChildCategoryBean>("intent_child_category_bean")

    private var iconList = ArrayList<WallpagerResourceModel>()
    private val skinName:Array<String> = app.resources.getStringArray(R.array.skinName)
    private val skinContent:Array<String> = app.resources.getStringArray(R.array.skinContent)
    private val skinTime:Array<String> = app.resources.getStringArray(R.array.skinTime)
    private val skinImageRes:TypedArray = app.resources.obtainTypedArray(R.array.skinImageRes)

    /**
     * pageIndex is incremented before the request. Starting from 0, the call asks for page 1 with
     * 10 items and leaves pageIndex at 1. A pageIndex of 0 also clears iconList so a fresh load
     * starts empty.
     */
    override suspend fun loadList(): List<WallpagerResourceModel> {
        if (pageIndex == 0) {
            iconList.clear()
        }
        val result = mainApi.getResourceList(
            CategoryReq("5RHYxKXe6VmaryZMag3", bundleChildBean?.id, ++pageIndex, 10)
        )
        if (result.items.isNotEmpty()) {
            result.items.forEach{
                val wxList = arrayListOf<WXItemModel>()
                // Time is taken by position 0 to 7, so skinTime needs at least 8 entries. Name and
                // face share one random index and content uses another, both from 0 to 9, so those
                // arrays need at least 10.
                for (i in 0..7) {
                    val random = java.util.Random()
                   val indexs = random.nextInt(10)
                    val wxItemModel = WXItemModel(
                        name = skinName[indexs],
                        content = skinContent[random.nextInt(10)],
                        time = skinTime[i],
                        face = skinImageRes.getResourceId(indexs, 0)
                    )
                    wxList.add(wxItemModel)
                }
                it.wxData = wxList
                iconList.add(it)
            }
        }
        return result.items
    }

    /**
     * Once recycled, the TypedArray cannot be read, so loadList must not build rows after this.
     */
    override fun onCleared() {
        super.onCleared()
        skinImageRes.recycle()
    }


}
