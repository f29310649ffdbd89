/*
 * Loads one emote category's resources page by page for EmoteListFragment. The category id and
 * title come from the fragment's argument Bundle. loadList advances the shared pageIndex and
 * requests the next page of mSize items from FontApi.
 */
package com.sollalia.font.app.module.emote

import android.app.Application
import android.os.Bundle
import com.sollalia.font.app.data.bean.CategoryReq
import com.sollalia.font.app.data.bean.EmoteResourceModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.data.net.FontApi
import com.sollalia.font.app.module.base.MYBaseListViewModel

class EmoteListViewModel(
    app: Application,
    private val fontApi: FontApi,
    bundle: Bundle
) : MYBaseListViewModel<EmoteResourceModel>(app) {

    private var mViewModelAction: ViewModelAction? = null

    val mCategoryName: String? = bundle.getString(IntentConstants.INTENT_EMOTE_TYPE_TITLE)
    private val mCategoryId: Int = bundle.getInt(IntentConstants.INTENT_EMOTE_TYPE_ID)
    /**
     * Page size sent with every request.
     */
    private val mSize: Int = 20

    interface ViewModelAction {

    }

    override suspend fun loadList(): List<EmoteResourceModel> {

        // Incremented before the request, so each call fetches the page after the one last
        // requested. The first call uses the base class's starting value plus one.
        pageIndex++
        val req = CategoryReq("", mCategoryId, pageIndex, mSize, 1, null)
        val result = fontApi.getResourceList(req)
        return result.items
    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.mViewModelAction = viewModelAction
    }


}
