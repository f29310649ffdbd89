/*
 * Scans the usage events of the last 24 hours and keeps the latest move-to-foreground event.
 */
package com.sollalia.lib.skin.utils

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.text.format.DateUtils

object AppUtils {

    /**
     * The app that came to the foreground last: the latest move-to-foreground event of the past
     * day, or null when there is none (or no usage access).
     */
    fun getTopRunningTasksByEvent(usageStatsManager: UsageStatsManager): UsageEvents.Event? {
        val end = System.currentTimeMillis()
        val events = usageStatsManager.queryEvents(end - DateUtils.DAY_IN_MILLIS, end) ?: return null
        var last: UsageEvents.Event? = null
        while (events.hasNextEvent()) {
            // A new Event is needed on each step because last keeps a reference; reusing one
            // object would leave last holding whatever event was read at the end.
            val event = UsageEvents.Event()
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                last = event
            }
        }
        return last
    }
}
