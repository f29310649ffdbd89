/*
 * Holds the texts and optional colors for a confirm dialog. The click methods that take a View
 * forward to no-argument hooks, which do nothing unless a subclass overrides them.
 */
package com.caldedex.common.module.dialog

import android.view.View

open class CommonConfirmDialogViewModel(
    val title: String? = null,
    val message: String? = null, val negativeLabel: String? = null,
    val positiveLabel: String? = null, val negativeColor: Int? = null,
    val positiveColor: Int? = null
) {

    fun onClickNegative(view: View) {
        onClickNegative()
    }

    fun onClickPositive(view: View) {
        onClickPositive()
    }

    open fun onClickNegative() {}

    open fun onClickPositive() {}
}
