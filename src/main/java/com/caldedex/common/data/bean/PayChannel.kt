/*
 * Two payment routes; ordinals follow the order of declaration.
 */
package com.caldedex.common.data.bean

/**
 * 支付渠道
 */
enum class PayChannel {
    WEPAY,
    ALIPAY
}
