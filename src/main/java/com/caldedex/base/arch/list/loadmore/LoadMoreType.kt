/*
 * Names a list's paging direction, using the same names as LoadType's MORE and PRE.
 */
package com.caldedex.base.arch.list.loadmore

/**
 * Where a list pages: MORE at the bottom, PRE at the top, NONE nowhere (the whole list at once).
 */
enum class LoadMoreType {
    MORE, PRE, NONE
}
