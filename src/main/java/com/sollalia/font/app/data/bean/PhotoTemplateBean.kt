/*
 * Holds one photo choice: resource id, optional file path, two flags.
 */
package com.sollalia.font.app.data.bean

data class PhotoTemplateBean(
    val photoResId: Int,
    val isAddPhoto: Boolean? = false,
    val photoPath: String? = null,
    val seleted: Boolean? = false
)
