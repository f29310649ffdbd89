/*
 * Data holder wrapping a single nullable integer id, kept private.
 */
package com.sollalia.lib.wallpager.data.bean

data class WallpagerBean(private val id: Int? = null)
