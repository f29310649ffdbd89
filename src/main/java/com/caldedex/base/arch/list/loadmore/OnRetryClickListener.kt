/*
 * Called when the footer is tapped while its state is ERROR.
 */
package com.caldedex.base.arch.list.loadmore

interface OnRetryClickListener {
    fun onRetry()
}
