/*
 * Handles login errors for plain screens in the same way as the list view model, except that auto
 * login is on by default. A 401 or 403 clears the user info. Only if isAutoLoginWhenNeed is true
 * does it then open the login screen, reset the state and yield true.
 */
package com.caldedex.common.module.base

import android.app.Application

import com.caldedex.base.arch.BaseViewModel
import com.caldedex.base.coroutine.Coroutine
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.event.ResponseExceptionEvent
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

import timber.log.Timber

/**
 *
ViewModel
 */
open class CaldeDexViewModel(val app: Application) : BaseViewModel(app) {
    open fun gotoLogin() {
        WeChatLoginActivity.startNewTask(app)
    }

    override fun <T> Coroutine<T>.commonCoroutineCallback() {
        onHttpError {
            var flag = false
            Timber.e("CaldeDexViewModel=>commonCoroutineCallback")
            Timber.e(Gson().toJson(it))
            val ex = it as HttpException
            if (ex.code() == 401 || ex.code() == 403) {
                CaldeDexLib.clearUserInfo(app)
                // When a subclass turns auto login off, the user info is still cleared, but flag
                // stays false and the state is not reset.
                if (isAutoLoginWhenNeed()) {
                    gotoLogin()
                    setStateNormal()
                    flag = true
                }
            } else {
                // Other codes only raise the dialog event on the "test" channel, and flag stays
                // false.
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

    open fun isAutoLoginWhenNeed() = true

    open fun isNeedShowResponseExceptionDialog() = true
}
