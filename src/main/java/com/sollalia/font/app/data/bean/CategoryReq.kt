package com.sollalia.font.app.data.bean

/**
 * Paging fields default to 0; appKey, categoryId, type and keyword start null.
 */
data class CategoryReq(
    var appKey: String? = null,
    var categoryId: Int? = null,
    var page: Int? = 0,
    var size:Int?=0,
    var type: Int? = null,
    var keyword: String? = null
    )
