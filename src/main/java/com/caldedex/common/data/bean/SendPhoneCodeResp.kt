/*
 * Wraps one required uuid string, so equality compares only that value.
 */
package com.caldedex.common.data.bean

data class SendPhoneCodeResp(val uuid: String)
