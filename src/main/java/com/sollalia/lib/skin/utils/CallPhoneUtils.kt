/*
 * Starts two app services and schedules a job from an Activity, retrying a limited number of times
 * if any step throws. The order is fixed: both services start before MyJobService.startJob, so an
 * exception from either service start skips scheduling the job for that attempt. A retry then runs
 * the whole sequence again from the first service.
 */
package com.sollalia.lib.skin.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import com.sollalia.lib.skin.module.service.MyJobService
import com.sollalia.lib.skin.module.service.RemoteService
import com.sollalia.lib.skin.module.service.WQSkinService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CallPhoneUtils {

    /**
     * Starts both services and then schedules the job; an exception restarts this whole sequence
     * after 500 ms, at most [retries] times.
     */
    fun startService(activity: Activity, retries: Int = 3) {
        try {
            // From API 26 (O) the foreground variant is used, and each started service must then
            // call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(Intent(activity, WQSkinService::class.java))
                activity.startForegroundService(Intent(activity, RemoteService::class.java))
            } else {
                activity.startService(Intent(activity, WQSkinService::class.java))
                activity.startService(Intent(activity, RemoteService::class.java))
            }
            MyJobService.startJob(activity)
            Log.e("CallPhoneUtils", "startService done")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("CallPhoneUtils", "startService error:${e.message}")
            // retry after a short delay
            if (retries > 0) GlobalScope.launch {
                delay(500)
                Log.e("CallPhoneUtils", "startService retry")
                // Each retry passes retries - 1, so with the default of 3 the sequence runs at
                // most four times in total, each retry 500 ms after the previous failure.
                startService(activity, retries - 1)
            }
        }
    }
}
