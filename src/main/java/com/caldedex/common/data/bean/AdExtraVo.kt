/*
 * Pairs an ad source with an ad URL, either of which may be null.
 */
package com.caldedex.common.data.bean

data class AdExtraVo(var adSource:String?, var adUrl:String?)
