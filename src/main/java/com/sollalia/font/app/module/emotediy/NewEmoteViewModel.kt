/*
 * Holds the static emote editor's state: option lists from DIYEmoteDataProvider, the current color
 * and font, and LiveData for the text, a template-type flag and the default background.
 */
package com.sollalia.font.app.module.emotediy

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sollalia.font.app.R
import com.sollalia.font.app.module.base.MYBaseViewModel

class NewEmoteViewModel(app: Application) : MYBaseViewModel(app) {

    private val diyEmoteDataProvider = DIYEmoteDataProvider()

    val photosData = diyEmoteDataProvider.getEmoteTemplatData()
    val colorData = diyEmoteDataProvider.getTextColorData()
    val styleData = diyEmoteDataProvider.getTextStyleData()

    /**
     * Starts at the first entries, "#000000" and the empty path. This assumes both lists are
     * non-empty.
     */
    var mCurrentTextColor =colorData[0].color
    var mCurrentTextTypeFace =styleData[0].fontPath

    val oContent:MutableLiveData<String> = MutableLiveData("")
    val oNewTypeImage:MutableLiveData<Boolean> = MutableLiveData(true)
    val mDefaultResId:MutableLiveData<Int> = MutableLiveData(R.mipmap.emote_temp_type_bg)

}
