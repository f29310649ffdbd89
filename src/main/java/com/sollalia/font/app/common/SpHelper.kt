/*
 * Reads and writes three app settings in a private SharedPreferences file named after the package;
 * each setter saves with apply, which writes to disk asynchronously.
 */
package com.sollalia.font.app.common

import android.content.Context

object SpHelper {
    private fun getSp(context: Context) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun setFontPath(context: Context, fontPath: String) {
        getSp(context).edit().putString("sp_font_path", fontPath).apply()
    }

    fun getFontPath(context: Context) = getSp(context).getString("sp_font_path", "")

    /**
     * Returns 0 when no countdown time has been stored.
     */
    fun getMemberCountDownTime(context: Context) = getSp(context).getLong("sp_member_countdown_time", 0)

    fun setMemberCountDownTime(context: Context, time: Long) {
        getSp(context).edit().putLong("sp_member_countdown_time", time).apply()
    }

    fun setFavorableCommentStatus(context: Context, flag: Boolean) {
        getSp(context).edit().putBoolean("sp_favorable_comment_status", flag).apply()
    }

    /**
     * Defaults to false until a status is saved.
     */
    fun getFavorableCommentStatus(context: Context) = getSp(context).getBoolean("sp_favorable_comment_status", false)
}
