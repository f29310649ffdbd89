/*
 * Immutable request holding two required strings, loginId and packetSha, neither nullable.
 */
package com.caldedex.common.data.bean

data class SendPhoneCodeReq(val loginId: String, val packetSha: String)
