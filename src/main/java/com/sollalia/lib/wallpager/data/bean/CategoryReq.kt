/*
 * Holds the app key, category id and paging values sent with a category request.
 */
package com.sollalia.lib.wallpager.data.bean

data class CategoryReq(
    var appKey : String?=null,
    var categoryId : Int?=null,
    var page: Int? = 0,
    var size: Int? = 0
)
