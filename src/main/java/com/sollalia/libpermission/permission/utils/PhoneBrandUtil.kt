/*
 * Identifies the device maker by lowercasing Build.BRAND with Locale.ROOT and testing it for exact
 * equality with fixed names. Huawei also matches "honor" and Xiaomi also matches "redmi". A null
 * brand matches none of them. Locale.ROOT keeps the lowercasing the same whatever the device
 * language.
 */
package com.sollalia.libpermission.permission.utils

import android.os.Build
import java.util.Locale

object PhoneBrandUtil {
    /**
     * 华为
     */
    fun isHuawei(): Boolean = arrayOf("huawei", "honor").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
    /**
     * 小米
     */
    fun isMI(): Boolean = arrayOf("xiaomi", "redmi").any { Build.BRAND?.lowercase(Locale.ROOT) == it }

    fun isOPPO(): Boolean = arrayOf("oppo").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
    fun isVIVO(): Boolean = arrayOf("vivo").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
    fun isMeizu(): Boolean = arrayOf("meizu").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
    fun isSamsung(): Boolean = arrayOf("samsung").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
    fun isLeTV(): Boolean = arrayOf("letv").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
    fun isSmartisan(): Boolean =
        arrayOf("smartisan").any { Build.BRAND?.lowercase(Locale.ROOT) == it }
}
