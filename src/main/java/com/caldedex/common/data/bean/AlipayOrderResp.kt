/*
 * Carries an Alipay order response as one non-null body string.
 */
package com.caldedex.common.data.bean

data class AlipayOrderResp(var body:String)
