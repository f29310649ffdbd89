/*
 * Mutable holder for a download URL plus latest-version and force flags.
 */
package com.caldedex.common.data.bean

data class UpdateInfo(
    var downloadUrl: String,
    var lastVersion: Boolean,
    var force: Boolean
)
