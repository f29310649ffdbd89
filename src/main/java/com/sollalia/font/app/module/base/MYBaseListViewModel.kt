/*
 * An app-level base for list view models that adds nothing to BaseListViewModel.
 */
package com.sollalia.font.app.module.base

import android.app.Application
import com.caldedex.base.arch.list.BaseListViewModel

abstract class MYBaseListViewModel<T>(app: Application) : BaseListViewModel<T>(app)
