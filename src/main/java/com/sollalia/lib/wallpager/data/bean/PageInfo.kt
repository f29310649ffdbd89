package com.sollalia.lib.wallpager.data.bean

/**
 * 分页的数据
 */
open class PageInfo(
    private var page: Int? = null,
    private var size: Int? = null,
    private var total: Int? = null,
    private var totalPage: Int? = null,
)
