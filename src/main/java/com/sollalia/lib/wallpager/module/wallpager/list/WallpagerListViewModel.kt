/*
 * Extends MYBaseListViewModel for WallpagerBean rows, and loadList is the suspending override that
 * supplies them.
 */
package com.sollalia.lib.wallpager.module.wallpager.list

import android.app.Application

import com.sollalia.lib.wallpager.data.bean.WallpagerBean
import com.sollalia.lib.wallpager.module.base.MYBaseListViewModel

class WallpagerListViewModel(app: Application) : MYBaseListViewModel<WallpagerBean>(app) {

    override suspend fun loadList(): List<WallpagerBean> {
        return emptyList()
    }
}
