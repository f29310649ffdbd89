/*
 * Mutable request holder for category queries; page and size default to 0.
 */
package com.sollalia.lib.skin.data.bean

data class CategoryReq(
    var appKey: String? = null,
    var categoryId: Int? = null,
    var page: Int? = 0,
    var size: Int? = 0
)
