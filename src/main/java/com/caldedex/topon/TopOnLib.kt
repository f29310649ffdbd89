/*
 * Holds process-wide state for the ad SDK wrapper. initFirst gives WebView a per-process data
 * directory, and init starts ATSDK and then applies any channel values. The listener set through
 * setTopOnGlobalCallBack is read by ad helpers through globalCallBack, so events reach it only
 * once it has been set.
 */
package com.caldedex.topon

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView

import com.anythink.core.api.ATSDK

object TopOnLib {
    private var mChannel: String? = null
    private var mSubChannel: String? = null
    /**
     * Stays null until setTopOnGlobalCallBack runs; callers use safe calls, so events raised
     * before then are dropped.
     */
    private var mTopOnGlobalCallBack: TopOnGlobalCallBack? = null

    internal val globalCallBack: TopOnGlobalCallBack? get() = mTopOnGlobalCallBack

    /**
     * Must run before the process first uses WebView, because the platform rejects setting a data
     * directory suffix after that.
     */
    fun initFirst(application: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // Only non-main processes get a suffix. Their process name differs from the package
            // name, so each one gets its own WebView data directory instead of sharing the main
            // process's directory.
            if (application.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun init(application: Application, appId: String, appKey: String, debug: Boolean = false, channel: String? = null, subChannel: String? = null) {
        ATSDK.init(application, appId, appKey)
        mChannel = channel
        mSubChannel = subChannel
        // Runs after ATSDK.init; only non-null channel values are pushed, so passing null leaves
        // whatever the SDK already had.
        resetChannel()

        // Debug mode turns on network logging and integration checking, and logs the test-mode
        // device info.
        if (debug) {
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(application)
            ATSDK.testModeDeviceInfo(application) { deviceInfo ->
                Log.d("TopOnLib", "deviceInfo: $deviceInfo")
            }
        }
    }

    fun setTopOnGlobalCallBack(topOnGlobalCallBack: TopOnGlobalCallBack) {
        mTopOnGlobalCallBack = topOnGlobalCallBack
    }

    private fun resetChannel() {
        mChannel?.let {
            ATSDK.setChannel(it)
        }
        mSubChannel?.let {
            ATSDK.setSubChannel(it)
        }
    }
}
