/*
 * Event payload carrying only the integer type id of an emote list.
 */
package com.sollalia.font.app.data.event

data class UpdateEmoteListData (
    val typeId: Int,
)
