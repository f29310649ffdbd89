/*
 * Holds four optional mutable text fields, each null by default.
 */
package com.sollalia.lib.skin.data.bean

data class ShareBean(
    var iconName: String? = null,
    // 图标的名字
    var shareName: String? = null,
    // 包名
    var packName: String? = null,
    // 类名
    var className: String? = null
)
