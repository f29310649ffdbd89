/*
 * Holds the font search results delivered in the screen's argument bundle.
 */
package com.sollalia.font.app.module.home

import android.app.Application
import android.os.Bundle
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.constant.IntentConstants
import com.sollalia.font.app.module.base.MYBaseViewModel

class SearchResultViewModel (app: Application, bundle: Bundle) : MYBaseViewModel (app){

    /**
     * Read once at construction; the non-null cast requires the list to be present under this key.
     */
    val bundleFontResultList = bundle.getParcelableArrayList<FontItemModel>(IntentConstants.INTENT_SEARCH_TYPEFACE_LIST) as ArrayList<FontItemModel>
}
