/*
 * Checks email syntax with one regex: a local part, dotted domain labels, and a top-level domain
 * of two or more letters.
 */
package com.caldedex.common.util

object Utils {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /**
     * 是否为邮箱地址
     */
    fun isEmail(email: String?): Boolean {
        return !email.isNullOrBlank() && EMAIL.matches(email.trim())
    }
}
