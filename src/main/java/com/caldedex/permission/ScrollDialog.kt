/*
 * Builds a CommonDialog with centered, 80%-wide, lightly dimmed, cancelable defaults. The caller's
 * block runs last, so it can override any of them.
 */
package com.caldedex.permission

import android.view.Gravity

fun commonDialog(dialog: (CommonDialog) -> Unit): CommonDialog = CommonDialog().apply {
    setRadius(10f)
    setDimAmount(0.2f)
    setAlpha(1f)
    setWidthScale(0.8f)
    setGravity(Gravity.CENTER)
    setCanceledOnBackPressed(true)
    setCanceledOnTouchOutside(true)
    // Two dialogs built in the same millisecond get the same tag.
    setTag(System.currentTimeMillis().toString())
    dialog(this)
}
