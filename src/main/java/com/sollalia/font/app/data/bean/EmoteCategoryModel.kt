/*
 * Holds a category record's ids, parent id, name, deleted flag and two timestamps, all nullable.
 */
package com.sollalia.font.app.data.bean

data class EmoteCategoryModel(
    var id: Int? = null,
    var appId: Int? = null,
    var appKey: String? = null,
    var parentId: Int? = null,
    var categoryName: String? = null,
    var deleted: Boolean? = null,
    var addTime: Long? = null,
    var lastTime: Long? = null
)
