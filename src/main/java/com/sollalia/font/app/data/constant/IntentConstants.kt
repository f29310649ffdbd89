/*
 * Holds string keys for emote and typeface data. The keys are grouped by kind. Code that stores a
 * value and code that reads it back must use the same constant, because each key's text is
 * different.
 */
package com.sollalia.font.app.data.constant

object IntentConstants {

    const val INTENT_EMOTE_TYPE_ID = "intent_emote_type_id"
    const val INTENT_EMOTE_CLASSIFY_MODEL = "intent_emote_classify_model"
    const val INTENT_EMOTE_CLASSIFY_TITLE = "intent_emote_classify_title"
    const val INTENT_EMOTE_LIST_DATA = "intent_emote_list_data"
    const val INTENT_EMOTE_TYPE_TITLE = "intent_emote_type_title"
    const val INTENT_EMOTE_ITEM_URL = "intent_emote_item_url"


    const val INTENT_TYPEFACE_LIST_TYPE = "intent_typeface_list_type"
    const val INTENT_TYPEFACE_ITEM_MODEL = "intent_typeface_item_model"
    const val INTENT_SEARCH_TYPEFACE_LIST = "intent_search_typeface_list"
}
