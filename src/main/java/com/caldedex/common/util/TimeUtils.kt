/*
 * Formats epoch-millisecond timestamps as date-time text in the device's default time zone.
 */
package com.caldedex.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    fun transToString(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))
    }
}
