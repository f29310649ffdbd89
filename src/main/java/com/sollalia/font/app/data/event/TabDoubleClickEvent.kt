/*
 * Event carrying the position of a tab that was double-clicked.
 */
package com.sollalia.font.app.data.event

data class TabDoubleClickEvent(
    // 双击的标签项位置
    val tabPosition: Int
)
