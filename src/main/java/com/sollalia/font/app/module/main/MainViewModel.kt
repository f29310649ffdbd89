/*
 * Receives ChangeTabEvent on the main thread through EventBus and keeps the ViewModelAction that
 * the activity sets through setViewModelAction.
 */
package com.sollalia.font.app.module.main

import android.app.Application

import com.sollalia.font.app.data.event.ChangeTabEvent
import com.sollalia.font.app.module.base.MYBaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel(app: Application) : MYBaseViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null

    fun setViewModelAction(action: ViewModelAction) {
        this.mViewModelAction = action
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: ChangeTabEvent) {
        // Throws if an event arrives before setViewModelAction has been called.
        if (mViewModelAction == null) throw NullPointerException()
    }

    override fun isNeedEventBus() = true

    interface ViewModelAction
}
