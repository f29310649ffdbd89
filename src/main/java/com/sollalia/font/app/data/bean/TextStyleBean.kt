/*
 * Pairs a font file path with a mutable, nullable selected flag, default false.
 */
package com.sollalia.font.app.data.bean

data class TextStyleBean(
    var fontPath: String,
    var selected: Boolean? = false
)
