/*
 * Enumerates three store kinds; ordinal follows declaration order.
 */
package com.caldedex.common.data.bean

enum class StoreType {
    NBJY,

    SHHGDQ,

    HFWH
}
