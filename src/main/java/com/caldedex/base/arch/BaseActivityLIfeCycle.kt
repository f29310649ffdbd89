/*
 * Tracks app visibility with one counter of started activities. Each start raises it and each stop
 * lowers it, and crossing between 0 and 1 fires onForeground or onBackground. mCurrActivity
 * follows creation and resumption and is cleared only when that same activity is destroyed.
 */
package com.caldedex.base.arch

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

/**
 * Keeps the created or resumed activity and reports when the app comes to the foreground (the first
 * started activity) and goes to the background (the last one stopped).
 *
 * Stops are counted in onActivityPostStopped (API 29+), which subclasses leave alone, so the count
 * holds even when a subclass overrides onActivityStopped without calling super. Before API 29 the
 * count falls back to onActivityStopped.
 */
open class BaseActivityLIfeCycle : Application.ActivityLifecycleCallbacks {

    var mCurrActivity: Activity? = null

    /**
     * Never goes below 0: a stop that arrives with the count already 0 is ignored.
     */
    private var mStartedCount = 0

    open fun onForeground(activity: Activity) {}

    open fun onBackground(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCurrActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        mStartedCount++
        if (mStartedCount == 1) {
            onForeground(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // On API 29+ the stop is counted in onActivityPostStopped instead; counting here too would
        // lower the count twice per stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            countStopped(activity)
        }
    }

    override fun onActivityPostStopped(activity: Activity) {
        countStopped(activity)
    }

    private fun countStopped(activity: Activity) {
        if (mStartedCount > 0) {
            mStartedCount--
            if (mStartedCount == 0) {
                onBackground(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: when an older activity is destroyed after a newer one became current,
        // the newer one stays.
        if (mCurrActivity === activity) {
            mCurrActivity = null
        }
    }
}
