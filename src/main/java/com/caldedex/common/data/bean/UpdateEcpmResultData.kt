/*
 * Mutable result holding code, message and a data flag defaulting false.
 */
package com.caldedex.common.data.bean

data class UpdateEcpmResultData (
    var code: Int? = null,
    var msg: String? = null,
    var data: Boolean? = false
)
