/*
 * Generic response envelope: a nullable code, a message and an untyped data payload.
 */
package com.caldedex.common.net

data class CaldeDexCommonResponse (
    val code: Int?,
    val msg: String?,
    val data: Any? = null
)
