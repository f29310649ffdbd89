/*
 * List view model base that adds nothing to BaseListViewModel.
 */
package com.sollalia.lib.skin.module.base

import android.app.Application
import com.caldedex.base.arch.list.BaseListViewModel

abstract class MYBaseListViewModel<T>(app: Application) : BaseListViewModel<T>(app) {

}
