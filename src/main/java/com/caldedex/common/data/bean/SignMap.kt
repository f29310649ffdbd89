/*
 * Holds seven required strings. The backticks let the Kotlin keyword package serve as a property
 * name.
 */
package com.caldedex.common.data.bean

data class SignMap(
    val appid: String,
    val nonceStr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timeStamp: String
)
