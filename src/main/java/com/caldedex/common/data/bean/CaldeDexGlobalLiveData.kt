/*
 * Shares the user's login state app-wide as LiveData, seeded from the user info CaldeDexLib stores
 * and updated through setUserInfo.
 */
package com.caldedex.common.data.bean

import android.content.Context

import androidx.lifecycle.LiveData

import com.caldedex.common.CaldeDexLib

import org.koin.core.context.GlobalContext

object CaldeDexGlobalLiveData{
    val oCaldeDexUserLiveData:CaldeDexUserLiveData = CaldeDexUserLiveData

    object CaldeDexUserLiveData: LiveData<LoginResp?>() {
        init {
            // Koin must be started before first access, or resolving the Context fails.
            postValue(CaldeDexLib.getUserInfo(GlobalContext.get().get<Context>()))
        }

        internal fun setUserInfo(user:LoginResp?){
            postValue(user)
        }
    }
}
