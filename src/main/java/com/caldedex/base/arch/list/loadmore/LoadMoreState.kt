/*
 * CommonAdapter binds this state into its footer layout, and a tap on the footer retries only in
 * ERROR.
 */
package com.caldedex.base.arch.list.loadmore

/**
 * State of the load-more footer: NONE and FINISHED show no footer, LOADING a progress, ERROR a
 * retry hint, END that there is no more.
 */
enum class LoadMoreState {
    STATE_NONE, STATE_LOADING, STATE_ERROR, STATE_END, STATE_FINISHED
}
