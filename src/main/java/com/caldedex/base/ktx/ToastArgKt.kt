/*
 * Each function forwards to the matching receiver form, so a plain call that passes a Context or a
 * Fragment shows the same short or long toast.
 */
package com.caldedex.base.ktx

import android.content.Context
import androidx.fragment.app.Fragment

/*
 * The call forms toast(x, msg) / longToast(x, msg). They live in their own file: on the JVM they
 * have the same signatures as the receiver forms in ToastKt.kt.
 */

fun toast(context: Context, msg: String) = context.toast(msg)

fun longToast(context: Context, msg: String) = context.longToast(msg)

fun toast(fragment: Fragment, msg: String) = fragment.toast(msg)

fun longToast(fragment: Fragment, msg: String) = fragment.longToast(msg)
