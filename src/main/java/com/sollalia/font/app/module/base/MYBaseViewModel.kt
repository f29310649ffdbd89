/*
 * An app-level view model base that exposes the Application as app.
 */
package com.sollalia.font.app.module.base

import android.app.Application
import com.caldedex.base.arch.BaseViewModel

open class MYBaseViewModel(val app: Application) : BaseViewModel(app)
