/*
 * Detects HarmonyOS by calling getOsBrand on com.huawei.system.BuildEx through reflection and
 * comparing the result to "harmony", ignoring case. Any failure, including a missing class,
 * returns false.
 */
package com.sollalia.libpermission.permission.utils

object PhoneOSUtil {
    /**
     * is HarmonyOs ?
     */
    fun isHarmonyOs(): Boolean {
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "harmony".equals(osBrand.toString(), true)
        } catch (e: Throwable) {
            false
        }
    }
}
