/*
 * Holds a web-page view model built from the application and a MainApi, keeping the
 * ViewModelAction passed to setViewModelAction in a lateinit field.
 */
package com.caldedex.common.module.web

import android.app.Application
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.common.net.MainApi

class WebPageViewModel(private val app: Application, private val mainApi: MainApi): BaseViewModel(app) {

    interface ViewModelAction{

    }

    private lateinit var mViewModelAction : ViewModelAction

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.mViewModelAction = viewModelAction
    }
}
