/*
 * Loads the category tree from MainApi and keeps the children of one fixed top-level category for
 * a tab screen. loadCategory runs the request through executeWithPageState, fills categoryList and
 * categoryTitleList on success, then reports the outcome to the listener from setViewModelAction,
 * which must be set before loading to be told.
 */
package com.sollalia.lib.skin.module.skin.staticskin

import android.app.Application

import com.sollalia.lib.skin.data.bean.CategoryReq
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.module.base.MYBaseViewModel
import com.sollalia.lib.skin.net.MainApi

import timber.log.Timber

class StaticSkinTabViewModel(
    app: Application,
    private val mainApi: MainApi
) :
    MYBaseViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null

    var categoryList = listOf<ChildCategoryBean>()
    val categoryTitleList = arrayListOf<String>()

    fun loadCategory() {
        executeWithPageState {
            // Only the first page, at most 20 top-level categories, is requested.
            mainApi.getCategoryList(CategoryReq("5RHYxKXe6VmaryZMag3", page = 1, size = 20))
        }.onSuccess {
            setStateNormal()
            // A null result changes neither list and fires no callback.
            it?.let {
                categoryTitleList.clear()
                for (item in it) {
                    Timber.e("categoryName：" + item.categoryName)
                    if (item.categoryName == "静态壁纸") {
                        categoryList = item.childList!!
                       // A title is added only for a child with a non-null name, so
                       // categoryTitleList can be shorter than categoryList.
                       for(child in item.childList){
                           child.categoryName?.let { name -> categoryTitleList.add(name) }
                       }
                    }
                }
                mViewModelAction?.loadCategorySuccess()
            }
        }.onError {
            setStateNormal()
            Timber.e("loadCategory error " + it.message)
            mViewModelAction?.loadCategoryFailure()
        }
    }

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action

    }

    interface ViewModelAction {
        fun loadCategorySuccess()
        fun loadCategoryFailure()
    }
}
