/*
 * Checks that the user is logged in and is a VIP before allowing a wallpaper feature. When a check
 * fails it calls the login or VIP callback that the caller supplied. Call init first; before that,
 * a failing check just returns false and opens nothing.
 */
package com.sollalia.lib.wallpager

import android.content.Context
import com.caldedex.common.CaldeDexLib

object WallpagerLib {

    private var mGotoLogin: ((context: Context) -> Unit)? = null
    private var mGotoVip: ((context: Context) -> Unit)? = null

    fun init(gotoLogin: (context: Context) -> Unit, gotoVip: (context: Context) -> Unit) {
        mGotoLogin = gotoLogin
        mGotoVip = gotoVip
    }

    fun checkUserPermission(context: Context): Boolean {
        if (CaldeDexLib.getUserInfo(context) == null) {
            mGotoLogin?.invoke(context)
            return false
        }
        if (!CaldeDexLib.userIsVip(context)) {
            mGotoVip?.invoke(context)
            return false
        }
        return true
    }
}
