/*
 * Each method sets the result code and then finishes the activity. success reports RESULT_OK and
 * fail reports RESULT_CANCELED, neither with a data Intent.
 */
package com.caldedex.base.util

import android.app.Activity

/**
 * Ends a screen opened for a result.
 */
object IntentUtils {

    @JvmStatic
    fun success(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    @JvmStatic
    fun fail(activity: Activity) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
