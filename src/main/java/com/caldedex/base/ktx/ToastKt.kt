/*
 * Shows a short or long toast for a Context with the message as given. The Fragment forms go
 * through the fragment's current context and add nothing of their own.
 */
package com.caldedex.base.ktx

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.longToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}

/**
 * Does nothing once the fragment has left its activity.
 */
fun Fragment.toast(msg: String) {
    context?.toast(msg)
}

fun Fragment.longToast(msg: String) {
    context?.longToast(msg)
}
