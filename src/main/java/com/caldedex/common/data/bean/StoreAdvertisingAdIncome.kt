/*
 * Immutable data record pairing an amount with app, device, version, platform, channel and type
 * values.
 */
package com.caldedex.common.data.bean

data class StoreAdvertisingAdIncome(
    val appId: String,
    val deviceNum: String,
    val versionNum: Int,
    val adPlatform: String,
    val amount: Double,
    val channel: String,
    val type: String
)
