/*
 * Fetches the emote category list on each loadData call and stores it as two index-aligned lists,
 * one of category names and one of category models. It then tells the attached ViewModelAction
 * that loading finished. It also listens on EventBus for TabHomeTypeFaceClickEvent and forwards
 * the clicked position to the same action's changeTab. setViewModelAction must be called before
 * results or events arrive; otherwise the null-safe calls drop them.
 */
package com.sollalia.font.app.module.emote

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sollalia.font.app.data.bean.CategoryReq
import com.sollalia.font.app.data.bean.EmoteCategoryModel
import com.sollalia.font.app.data.event.TabHomeTypeFaceClickEvent
import com.sollalia.font.app.data.net.FontApi
import com.sollalia.font.app.module.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class EmoteViewModel(
    app: Application,
    private val fontApi: FontApi
) : MYBaseViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null

    private val tabIndex: MutableLiveData<Int> = MutableLiveData(1)

    /**
     * Index i holds the name of mEmoteParentModel[i]; both lists are appended to together.
     */
    val oEmoteTypeNames = ArrayList<String>()

    val mEmoteParentModel = ArrayList<EmoteCategoryModel>()

    interface ViewModelAction {
        fun loadDataSuccess()
        fun changeTab(position: Int)
    }

    override fun isNeedEventBus(): Boolean = true

    fun loadData() {
        executeWithPageState  {
            Timber.e("***executeWithPageState****")
            val req = CategoryReq("ByxEOljinWCxLbZu9uP",null, null, null, 14, null)
            fontApi.getCategoryList(req)
        }.onSuccess {
            // Page state is reset to normal on both the success and the error path.
            setStateNormal()
            if (it != null) {
                // A null result adds nothing, yet loadDataSuccess still fires.
                for (model in it) {
                    Timber.e(Gson().toJson(model))
                    // The template turns a null categoryName into the text "null", which keeps
                    // both lists the same length.
                    oEmoteTypeNames.add("${model.categoryName}")
                    mEmoteParentModel.add(model)
                }
            }
            mViewModelAction?.loadDataSuccess()
        }.onError {
            setStateNormal()
            Timber.e("error：" + it.message)
        }
    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.mViewModelAction = viewModelAction
    }

    /**
     * Delivered on the main thread, so the action can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(tabHomeTypeFaceClickEvent: TabHomeTypeFaceClickEvent) {
        mViewModelAction?.changeTab(tabHomeTypeFaceClickEvent.position)
    }
}
