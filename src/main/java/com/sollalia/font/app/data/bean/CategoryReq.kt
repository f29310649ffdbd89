package com.sollalia.font.app.data.bean

/**
 * Paging fields default to 0; appKey and categoryId start null.
 */
data class CategoryReq(
    var appKey: String? = null,
    var categoryId: Int? = null,
    var page: Int? = 0,
    var size:Int?=0
    )
