package com.sollalia.font.app.utils

import java.security.MessageDigest

object StringUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 text; null counts as "".
     */
    fun strToMd5(str: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((str ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
