/*
 * Fetches the category tree through MainApi and keeps the child categories of one named top
 * category for the tab screen. loadCategory runs the request through executeWithPageState. On
 * success it resets the page state, scans every top category, stores the matching category's
 * children and their names, then notifies the registered ViewModelAction. On error it resets the
 * state, logs the message and reports failure the same way.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.Application
import com.sollalia.lib.wallpager.data.bean.CategoryReq
import com.sollalia.lib.wallpager.data.bean.ChildCategoryBean
import com.sollalia.lib.wallpager.data.net.MainApi
import com.sollalia.lib.wallpager.module.base.MYBaseViewModel
import timber.log.Timber

class StaticWallpaperTabViewModel(app: Application, private val mainApi: MainApi) :
        MYBaseViewModel(app) {
    /**
     * Null until setViewModelAction is called; both callbacks are skipped while it is null.
     */
    private var mViewModelAction: ViewModelAction? = null
    /**
     * Replaced as a whole on a match; stays empty if no top category matches.
     */
    var categoryList: List<ChildCategoryBean> = emptyList()
    /**
     * One instance kept for the view model's lifetime, cleared and refilled on each match.
     */
    val categoryTitleList = arrayListOf<String>()

    fun setViewModelAction(action: ViewModelAction) {
        this.mViewModelAction = action
    }

    fun loadCategory() {
        executeWithPageState {
            mainApi.getCategoryList(CategoryReq("5RHYxKXe6VmaryZMag3", null, 1, 20))
        }.onSuccess { data ->
            setStateNormal()
            // A null result reaches neither callback, so the screen gets no tabs and no failure
            // report.
            data?.apply {
                // Every category is checked, so if two share the matching name, the later one's
                // children win.
                for (category in this) {
                    Timber.e("categoryName：${category.categoryName}")
                    //取"静态壁纸"分类下的子分类
                    if (category.categoryName == "静态壁纸") {
                        // This throws if the matching category has a null childList. categoryList
                        // and categoryTitleList are both replaced, but children with a null name
                        // add no title. So the two lists can differ in length.
                        categoryList = category.childList!!
                        categoryTitleList.clear()
                        category.childList.forEach {
                            it.categoryName?.let { name ->
                                categoryTitleList.add(name)
                            }
                        }
                    }
                }
                // Fires even when nothing matched; the fragment then builds zero pages.
                mViewModelAction?.loadCategorySuccess()
            }
        }.onError {
            // The state is reset before logging, so the loading state ends on failure as it does
            // on success.
            setStateNormal()
            Timber.e("loadCategory error ${it.message}")
            mViewModelAction?.loadCategoryFailure()
        }
    }


    interface ViewModelAction {
        fun loadCategorySuccess()

        fun loadCategoryFailure()
    }
}
