/*
 * Holds two mutable status-bar settings for callers to fill in; stateBgColor starts null and
 * stateIsDark false.
 */
package com.caldedex.common

import androidx.annotation.ColorInt

/**
 * Settings of the common pages (feedback, account): the status bar colour and whether its icons are
 * dark. A null colour leaves the pages' own default (white).
 */
class CaldeDexConfig {
    @ColorInt
    var stateBgColor: Int? = null

    var stateIsDark: Boolean = false
}
