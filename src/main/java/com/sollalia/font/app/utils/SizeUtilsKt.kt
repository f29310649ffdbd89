/*
 * Converts dp to pixels using the system display density.
 */
package com.sollalia.font.app.utils

import android.content.res.Resources

/**
 * dp转px
 *
 */
fun Int.dp2px(): Int {
    val scale  = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 5 px.
    return (this * scale + 0.5f).toInt()
}
