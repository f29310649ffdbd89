/*
 * One ad option: audit, online and member flags that default to false, plus a value, an operation
 * and content.
 */
package com.caldedex.common.data.bean

data class AdOption(
    var auditStatus: Boolean? = false,
    var onlineStatus: Boolean? = false,
    var memberStatus: Boolean? = false,
    var numValue: Int? = null,
    var operation: String? = null,
    var content: String? = null
)
