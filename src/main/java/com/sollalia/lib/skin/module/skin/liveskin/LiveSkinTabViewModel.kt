/*
 * Fetches the category list from MainApi under page-state handling and keeps the children of one
 * named category for the tab fragment. On a non-null result it rebuilds the titles, sets
 * categoryList and reports success. On error it logs and reports failure. Both paths reset the
 * page state to normal, and nothing is reported unless setViewModelAction ran before loadCategory.
 */
package com.sollalia.lib.skin.module.skin.liveskin

import android.app.Application
import com.sollalia.lib.skin.data.bean.CategoryReq
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.module.base.MYBaseViewModel
import com.sollalia.lib.skin.net.MainApi
import timber.log.Timber

class LiveSkinTabViewModel(
    app: Application,
    private val mainApi: MainApi
) : MYBaseViewModel(app) {

    /**
     * Calls go through ?., so with no action set, results are silently dropped.
     */
    private var mViewModelAction: ViewModelAction? = null

    /**
     * This is replaced, never appended to, and stays empty when no category name matches.
     */
    var categoryList = listOf<ChildCategoryBean>()

    val categoryTitleList = arrayListOf<String>()



    fun loadCategory() {
        executeWithPageState {
            // 类目id
            val req = CategoryReq("5RHYxKXe6VmaryZMag3", page = 1, size =  20)
            // Only page 1 with up to 20 entries is requested, so categories beyond that are never
            // seen.
            mainApi.getCategoryList(req)
        }.onSuccess {
            setStateNormal()
            // A null result runs neither callback.
            if (it != null) {
                categoryTitleList.clear()
                it.forEach {categoryBean->
                    Timber.e("categoryName：${categoryBean.categoryName}")
                    // Only an exact name match counts, and if several match, the last one's
                    // children become categoryList.
                    if (categoryBean.categoryName == "动态壁纸"){
                         // A null childList on the matching category throws here.
                         categoryList = categoryBean.childList!!
                        // Children with null names are skipped, so the title list can be shorter
                        // than categoryList.
                        categoryBean.childList!!.forEach { child ->
                            child.categoryName?.let {name->
                                categoryTitleList.add(name)
                            }
                        }
                    }
                }
                // Success is reported even when nothing matched, which yields an empty pager.
                mViewModelAction?.loadCategorySuccess()
            }
        }.onError {
            setStateNormal()
            Timber.e("loadCategory error ${it.message}")
            mViewModelAction?.loadCategoryFailure()
        }
    }


    fun setViewModelAction(action: ViewModelAction) {
        this.mViewModelAction = action
    }

    interface ViewModelAction {
        fun loadCategorySuccess()

        fun loadCategoryFailure()

    }
}
