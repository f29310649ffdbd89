package com.sollalia.font.app.module.emote

import android.app.Application
import android.os.Bundle
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.module.base.MYBaseViewModel

/**
 * 表情详情
 */
class EmoteDetailViewModel(application: Application, bundle: Bundle) : MYBaseViewModel(application) {

    /**
     * 原地址
     */
    val oUrl: String = bundle.getString(IntentConstants.INTENT_EMOTE_ITEM_URL) as String



}
