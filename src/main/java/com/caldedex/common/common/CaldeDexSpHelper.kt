/*
 * Keeps flags, the session, ad ecpm values and the logged-in user in SharedPreferences named after
 * the package. The user is also cached in memory and pushed to a global LiveData. Because of this,
 * setUser and logout must be used instead of editing the "sp_user" key directly.
 */
package com.caldedex.common.common

import android.content.Context
import android.content.SharedPreferences
import com.caldedex.common.data.bean.CaldeDexGlobalLiveData
import com.caldedex.common.data.bean.LoginResp
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

object CaldeDexSpHelper {

    fun getSp(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun getSplashEcpm(context: Context, key: String): Float {
        return getSp(context).getFloat(key, 0.0f)
    }

    fun setSplashEcpm(context: Context, key : String, ecpm: Float) {
        getSp(context).edit().putFloat(key, ecpm).apply()
    }

    fun isAgreement(context: Context): Boolean {
        return getSp(context).getBoolean("sp_is_agreement",false)
    }

    fun setAgreement(context: Context) {
        getSp(context).edit().putBoolean("sp_is_agreement",true).apply()
    }

    fun getRequestSession(context: Context): String? {
        // Returns an empty string, not null, when no session has been saved.
        return getSp(context).getString("sp_request_session", "")
    }

    fun setRequestSession(context: Context, session: String) {
        getSp(context).edit().putString("sp_request_session", session).apply()
    }

    fun setUser(context: Context, loginResp: LoginResp) {
        CaldeDexGlobalLiveData.oCaldeDexUserLiveData.setUserInfo(loginResp)
        mUser = loginResp
        // All writes use apply, so the disk write is queued while the memory cache and the
        // LiveData already hold the new user.
        getSp(context).edit().putString("sp_user",KoinJavaComponent.inject(Moshi::class.java).value.adapter(LoginResp::class.java).toJson(loginResp)).apply()
    }

    /**
     * Filled by setUser, or lazily by getUser; cleared by logout.
     */
    private var mUser: LoginResp? = null

    fun getUser(context: Context): LoginResp? {
        // While nothing is stored, the cache stays null and the lookup is retried on every call.
        if (mUser == null) {
            mUser = getSp(context).getString("sp_user", null)?.run { KoinJavaComponent.inject(Moshi::class.java).value.adapter(
                LoginResp::class.java).fromJson(this) }
        }
        return mUser
    }

    fun logout(context: Context){
        CaldeDexGlobalLiveData.oCaldeDexUserLiveData.setUserInfo(null)
       mUser = null
        getSp(context).edit().remove("sp_user").apply()
    }

    fun isFirstLaunch(context: Context): Boolean {
        val key = "sp_is_first_launch"

        // Returns true only on the first call ever, then false on every later call, because the
        // flag is cleared as it is read.
        val value = getSp(context).getBoolean(key, true)
        if (value) {
            getSp(context).edit().putBoolean(key,false).apply()
        }

        return value
    }

    fun isFirstPay(context: Context): Boolean {
        val key = "sp_is_first_pay"

        // Follows the same read-and-clear pattern as isFirstLaunch, under its own key.
        val value = getSp(context).getBoolean(key, true)
        if (value) {
            getSp(context).edit().putBoolean(key,false).apply()
        }

        return value
    }

}
