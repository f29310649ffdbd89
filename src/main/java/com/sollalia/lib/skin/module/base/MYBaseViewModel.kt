/*
 * View model base that only passes the Application to BaseViewModel.
 */
package com.sollalia.lib.skin.module.base

import android.app.Application
import com.caldedex.base.arch.BaseViewModel

open class MYBaseViewModel(private val app: Application) : BaseViewModel(app) {
}
