/*
 * Loads the category tree through MainApi, keeps only the child categories of the entry whose name
 * matches the fixed label, and keeps them with their names for use as tab titles. The registered
 * ViewModelAction is told of success or failure, so it must be set before loadCategory runs.
 */
package com.sollalia.lib.wallpager.module.wallpager.livewallpager

import android.app.Application

import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.ChildCategoryBean
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseViewModel

import timber.log.Timber

/**
 * 动态壁纸分类 Tab
 *
 */
class LiveWallpaperTabViewModel(app: Application, private val mainApi: MainApi) : MYBaseViewModel(app) {
    private var mViewModelAction: ViewModelAction? = null
    var categoryList: List<ChildCategoryBean> = emptyList()
    /**
     * Children with a null name are skipped, so indices match categoryList only when every name is
     * set.
     */
    val categoryTitleList = arrayListOf<String>()

    fun loadCategory() {
        executeWithPageState {
            mainApi.getCategoryList(CategoryReq("5RHYxKXe6VmaryZMag3", null, 1, 20))
        }.onSuccess { list ->
            setStateNormal()
            if (list != null) {
                list.forEach {
                    Timber.e("categoryName：${it.categoryName}")
                    // 只取“动态壁纸”分类下的子分类
                    if (it.categoryName == "动态壁纸") {
                        it.childList!!.let { nextList ->
                            categoryList = nextList
                            // Cleared before refilling, so a repeated load replaces the titles
                            // instead of appending to them.
                            categoryTitleList.clear()
                            nextList.forEach {
                                it.categoryName?.let { name -> categoryTitleList.add(name) }
                            }
                        }
                    }
                }
                // Reported even when no entry matched, which leaves both lists as they were. A
                // null list reports nothing.
                mViewModelAction?.loadCategorySuccess()
            }
        }.onError {
            setStateNormal()
            Timber.e("loadCategory error ${it.message}")
            mViewModelAction?.loadCategoryFailure()
        }
    }

    fun setViewModelAction(action: ViewModelAction) {
        mViewModelAction = action
    }

    interface ViewModelAction {
        fun loadCategoryFailure()
        fun loadCategorySuccess()
    }
}
