/*
 * Holds app status, ad and comment switches, and ad config lists, where only extraConfig may be
 * null.
 */
package com.caldedex.common.data.bean

data class AdOptionInfo(
    var appStatus:String,
    var isShowAd: Boolean,
    var canComment: Boolean,
    var extraConfig: List<AdConfigInfo>? = null,
    var adConfig: List<AdConfigInfo>
)
