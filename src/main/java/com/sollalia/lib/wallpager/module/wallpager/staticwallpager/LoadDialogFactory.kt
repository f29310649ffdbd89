/*
 * Builds a new LoadDialog on each call, so no instance is shared.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import com.sollalia.lib.wallpager.module.dialog.LoadDialog

object LoadDialogFactory: () -> LoadDialog {

    override fun invoke(): LoadDialog {
        return LoadDialog()
    }

}
