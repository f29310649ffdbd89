package com.sollalia.font.app.module.emote

import android.app.Application
import android.os.Bundle
import com.sollalia.font.app.data.bean.EmoteResourceModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.module.base.MYBaseViewModel

/**
 * 表情分类列表
 */
class EmoteClassifyListViewModel(application: Application, bundle: Bundle) : MYBaseViewModel(application) {

    /**
     * 标题
     */
    val mTitle: String? = bundle.getString(IntentConstants.INTENT_EMOTE_CLASSIFY_TITLE)

    /**
     *传递过来的分类model
     */
    val bundleClassifyModel: EmoteResourceModel? = bundle.getParcelable(IntentConstants.INTENT_EMOTE_CLASSIFY_MODEL)


}
