/*
 * Pairs what a screen should show with the load that caused it, so a failed MORE load can be told
 * apart from a failed FETCH.
 */
package com.caldedex.base.arch

/**
 * State of a page (or of one kind of load of a list page), as the view model reports it to its
 * screen.
 */
data class PageState(val pageStateType: PageStateType, val loadType: LoadType)

enum class PageStateType {
    NORMAL, LOADING, ERROR, EMPTY
}

/**
 * FETCH is the first load, REFRESH a pull-to-refresh, MORE the next page, PRE the page before.
 */
enum class LoadType {
    FETCH, REFRESH, MORE, PRE
}
