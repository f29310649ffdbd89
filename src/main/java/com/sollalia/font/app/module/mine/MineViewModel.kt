/*
 * Keeps the signed-in user in LiveData and forwards event-bus tab clicks to one registered action.
 * isNeedEventBus returns true so the base class can subscribe it, and changeTab runs on the main
 * thread. Events that arrive before setViewModelAction are dropped because the action starts null.
 */
package com.sollalia.font.app.module.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.bean.LoginResp
import com.google.gson.Gson
import com.sollalia.font.app.data.event.TabHomeTypeFaceClickEvent
import com.sollalia.font.app.module.base.MYBaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MineViewModel(app: Application) : MYBaseViewModel(app) {

    private var mViewModelAction: ViewModelAction? = null

    private val tabIndex = MutableLiveData(2)

    /**
     * Read once at construction; the fragment treats a null value as logged out.
     */
    val oUser = MutableLiveData<LoginResp>(CaldeDexLib.getUserInfo(app))

    fun refreshUser() {
        // Reloads from the library and logs the user as JSON at error level.
        oUser.value = CaldeDexLib.getUserInfo(app)
        Timber.e("用户信息：" + Gson().toJson(oUser.value))
    }

    fun setViewModelAction(action: ViewModelAction) {
        // A later call replaces the earlier action; only one receives events.
        mViewModelAction = action
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(tabHomeTypeFaceClickEvent: TabHomeTypeFaceClickEvent) {
        mViewModelAction?.changeTab(tabHomeTypeFaceClickEvent.position)
    }

    interface ViewModelAction {
        fun changeTab(position: Int)
    }
}
