/*
 * Wraps one optional integer id, null by default, with data-class equality.
 */
package com.sollalia.lib.skin.data.bean

data class WallpagerBean(var id: Int? = null)
