/*
 * Holds one ad placement's settings: ad type, app and system, a threshold, a location code and its
 * options.
 */
package com.caldedex.common.data.bean

import com.caldedex.topon.TopOnGlobalCallBack

data class AdConfigInfo(
    var id: Int? = null,
    var adType: TopOnGlobalCallBack.AdType? = null,
    var appId: Int? = null,
    var appSystem: String? = null,
    var threshold: Int? = null,
    var adLocationCode: String? = null,
    var adOpList: List<AdOption>
)
