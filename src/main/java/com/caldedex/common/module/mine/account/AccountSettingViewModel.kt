/*
 * Empty view model; executeWithPageState comes from CaldeDexViewModel.
 */
package com.caldedex.common.module.mine.account

import android.app.Application
import com.caldedex.common.module.base.CaldeDexViewModel

class AccountSettingViewModel(app: Application) : CaldeDexViewModel(app) {
}
