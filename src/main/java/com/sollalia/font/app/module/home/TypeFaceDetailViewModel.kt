/*
 * Prepares state for a font detail screen. It reads the font item from the bundle, resolves that
 * font's local file path and records whether the file already exists.
 */
package com.sollalia.font.app.module.home

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.module.base.MYBaseViewModel
import com.sollalia.font.app.utils.Utils

import java.io.File

class TypeFaceDetailViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    val bundleFontItemModel: FontItemModel? = bundle.getParcelable(IntentConstants.INTENT_TYPEFACE_ITEM_MODEL)

    val oFontExistsFlag = MutableLiveData(false)

    val oTypeFacePath = MutableLiveData("")

    init {
        // The bundle must carry the item under this key, or construction throws a
        // NullPointerException.
        val fontItem = bundleFontItemModel!!
        val fontPath = Utils.getFontFilePath(app, fontItem.fontUrl)
        // This is checked only once, at construction.
        oFontExistsFlag.value = File(fontPath).exists()
        oTypeFacePath.value = fontPath
    }
}
