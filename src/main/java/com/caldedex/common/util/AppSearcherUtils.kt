/*
 * Lists the labels of installed apps that look like screen recorders. It matches a fixed keyword
 * set against each app's label and package name, and leaves out system apps and the calling app
 * itself.
 */
package com.caldedex.common.util

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * 查找已安装的录屏类应用
 */
object AppSearcherUtils {

    /**
     * Entries are matched against lowercased text, so the Latin keywords must stay lowercase to
     * ever match.
     */
    private val RECORD_KEYWORDS = arrayOf("录屏", "录像", "screenrecord", "screen record", "recorder", "screencast")

    /**
     * 返回名称或包名含录屏关键字的已安装第三方应用的名称
     */
    fun searchRecordAppList(context: Context): MutableList<String> {
        val pm = context.packageManager
        return pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
            .mapNotNull { info ->
                val label = info.loadLabel(pm).toString()
                // The label and package name are joined with a space, so a keyword can match in
                // either one.
                val text = (label + " " + info.packageName).lowercase()
                if (RECORD_KEYWORDS.any { text.contains(it) }) label else null
            }
            .toMutableList()
    }
}
