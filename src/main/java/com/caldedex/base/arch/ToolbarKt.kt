/*
 * Builds the toolbar that BaseActivity and BaseVMFragment place above their content; each caller
 * decides what its back arrow does.
 */
package com.caldedex.base.arch

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

/**
 * The toolbar of the base screens: a back arrow that runs onBack, and a title.
 */
internal fun createToolbar(context: Context, onBack: () -> Unit): Toolbar {
    return Toolbar(context).apply {
        navigationIcon = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setNavigationOnClickListener { onBack() }
    }
}
