/*
 * Relays event-bus tab-change events to the fragment registered as its ViewModelAction.
 */
package com.sollalia.font.app.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.sollalia.font.app.data.event.TabHomeTypeFaceClickEvent
import com.sollalia.font.app.module.base.MYBaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeViewModel(app: Application) : MYBaseViewModel(app) {

    private val tabIndex = MutableLiveData<Int>(0)

    private var mViewModelAction: ViewModelAction? = null

    /**
     * Returns true so that the base class treats this model as an event-bus user; changeTab below
     * is its subscriber.
     */
    override fun isNeedEventBus(): Boolean = true

    fun setViewModelAction(action: ViewModelAction){
        mViewModelAction = action
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(eventTab: TabHomeTypeFaceClickEvent){
        // Events that arrive before an action is set are dropped by the safe call.
        mViewModelAction?.changeTab(eventTab.position)
    }

    interface ViewModelAction{
        fun changeTab(position: Int)
    }
}
