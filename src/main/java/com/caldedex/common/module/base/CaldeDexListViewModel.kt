/*
 * Handles HTTP errors for list screens. A 401 or 403 clears the stored user info, and then either
 * opens the login screen or sets oIsNeedLogin so the UI can react. On the "test" channel, other
 * codes post a ResponseExceptionEvent. Subclasses control this through the open hooks. Auto login
 * is off by default, so isNeedEventBus returns true, and userLoginEvent clears the flag and
 * refreshes the list after a login.
 */
package com.caldedex.common.module.base

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.caldedex.base.arch.list.BaseListViewModel
import com.caldedex.base.coroutine.Coroutine
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.event.ResponseExceptionEvent
import com.caldedex.common.data.event.UserLoginEvent
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.HttpException

import timber.log.Timber

/**
 *
CaldeDexList ViewModel
 */
abstract class CaldeDexListViewModel<T>(val app: Application) : BaseListViewModel<T>(app) {
    /**
     * 是否需要登录
     */
    val oIsNeedLogin = MutableLiveData(false)

    /**
     * The lambda's last value, flag, is what onHttpError gets back, and here it is true only for
     * 401 and 403.
     */
    override fun <T> Coroutine<T>.commonCoroutineCallback() {
        onHttpError {
            var flag = false
            Timber.e("CaldeDexListViewModel=>commonCoroutineCallback")
            Timber.e(Gson().toJson(it))
            val ex = it as HttpException
            Timber.e("code:${ex.code()}")
            if (ex.code() == 401 || ex.code() == 403) {
                CaldeDexLib.clearUserInfo(app)
                if (isAutoLoginWhenNeed()) {
                    gotoLogin()
                } else {
                    oIsNeedLogin.value = true
                }
                // This runs in both login branches, so the list leaves its current state even
                // though no data arrived.
                setStateNormal()
                flag = true
            } else {
                if (CaldeDexLib.getUmengChannel(app) == "test") {
                    if (isNeedShowResponseExceptionDialog())
                        EventBus.getDefault().post(
                            ResponseExceptionEvent.getHttpExceptionEvent(ex)
                        )
                }
            }
            flag
        }
    }

    open fun gotoLogin() {
        WeChatLoginActivity.startNewTask(app)
    }

    open fun isAutoLoginWhenNeed() = false

    open fun isNeedShowResponseExceptionDialog() = true

    override fun isNeedEventBus(): Boolean {
        return !isAutoLoginWhenNeed()
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun userLoginEvent(userLoginEvent: UserLoginEvent) {
        // The flag is only written when it is true, so observers don't get a needless false; the
        // refresh below runs for every login event.
        if (oIsNeedLogin.value == true) {
            oIsNeedLogin.value = false
        }
        //refresh
        onRefresh()
    }
}
