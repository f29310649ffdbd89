/*
 * Pairs a color string with a mutable, nullable selected flag, default false.
 */
package com.sollalia.font.app.data.bean

data class TextColorBean(
    var color: String,
    var selected: Boolean? = false
)
