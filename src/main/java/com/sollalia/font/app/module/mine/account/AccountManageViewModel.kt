/*
 * View model with no members of its own, built from Application.
 */
package com.sollalia.font.app.module.mine.account

import android.app.Application
import com.sollalia.font.app.module.base.MYBaseViewModel

class AccountManageViewModel(app: Application) : MYBaseViewModel(app)
