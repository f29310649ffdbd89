/*
 * Waits the given milliseconds, then resumes the background splash ad.
 */
package com.caldedex.common

import kotlinx.coroutines.delay

internal suspend fun pauseBgSplashAdTask(timeMillis: Long) {
    delay(timeMillis)
    CaldeDexLib.resumeBgSplashAd()
}
