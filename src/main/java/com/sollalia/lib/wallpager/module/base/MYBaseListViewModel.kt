package com.sollalia.lib.wallpager.module.base

import android.app.Application
import com.caldedex.base.arch.list.BaseListViewModel

/**
 * Base ViewModel for ViewList
 */
abstract class MYBaseListViewModel<T>(app:Application):BaseListViewModel<T>(app){
}
