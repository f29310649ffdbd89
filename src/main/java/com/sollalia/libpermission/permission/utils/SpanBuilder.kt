/*
 * Builds styled text by applying foreground-colour spans to ranges of a fixed string and handing
 * back the underlying SpannableStringBuilder.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

class SpanBuilder(content:String) {

    private var spannableString: SpannableStringBuilder

    init {
        spannableString = SpannableStringBuilder(content)
    }

    fun color(context: Context,start: Int, end: Int, colorRes: Int): SpanBuilder {
        // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge take the colour; start
        // and end must lie within the content with start not after end, or setSpan throws.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,colorRes)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return this
    }

    fun build() = spannableString
}
