package com.sollalia.libpermission.permission.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.caldedex.common.CaldeDexApplication

object CommonUtils {
    /**
     * If CaldeDexApplication.app is null, the cast to the non-null InputMethodManager type throws.
     */
    @SuppressLint("NewApi")
    fun hideSoftInput(view: View) {
        (CaldeDexApplication.app?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
