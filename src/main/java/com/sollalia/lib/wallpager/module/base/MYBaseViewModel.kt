/*
 * Adds shared HTTP error handling to coroutines: a 401 or 403 clears stored user info and, when
 * auto-login is enabled, calls gotoLogin and resets state. gotoLogin does nothing here, so
 * subclasses supply it; isAutoLoginWhenNeed defaults to true.
 */
package com.sollalia.lib.wallpager.module.base

import android.app.Application
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.base.coroutine.Coroutine
import com.caldedex.common.CaldeDexLib
import retrofit2.HttpException

/**
 * Base ViewModel
 */
open class MYBaseViewModel(val app: Application):BaseViewModel(app){
    override fun <T> Coroutine<T>.commonCoroutineCallback() {
        onHttpError {
            val httpException = it as HttpException
            var hasHandled = false
            if (httpException.code() == 401 || httpException.code() == 403) {
                // 401 / 403 未授权
                CaldeDexLib.clearUserInfo(app)

                if(isAutoLoginWhenNeed()){
                    gotoLogin()
                    hasHandled = true
                    setStateNormal() // 回归初始状态
                }
            }
            // True only when gotoLogin ran; a 500, or a 401 with auto-login off, yields false.
            hasHandled
        }
    }

    /**
     * 跳转登录
     */
    open fun gotoLogin() {

    }

    /**
     * 是否在需要登录的时候自动跳转到登录页面(如果重写了gotoLogin，请分析这个方法的返回是否需要修改)
     */
    open fun isAutoLoginWhenNeed():Boolean{
        return true
    }

}
