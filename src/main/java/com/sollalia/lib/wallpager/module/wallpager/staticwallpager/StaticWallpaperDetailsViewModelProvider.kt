/*
 * Wraps a Koin view-model lookup as a function value. Each call asks the fragment for a
 * StaticWallpaperDetailsViewModel, using the stored qualifier and the owner and parameters
 * lambdas.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [StaticWallpaperDetailsViewModel] of a fragment through Koin.
 */
class StaticWallpaperDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: () -> DefinitionParameters
) : () -> StaticWallpaperDetailsViewModel {


    /**
     * The lambdas are passed on as functions rather than as values, so they are evaluated only
     * when Koin needs them.
     */
    override fun invoke(): StaticWallpaperDetailsViewModel = fragment.getViewModel (
        qualifier,
        owner = owner,
        clazz = StaticWallpaperDetailsViewModel::class,
        parameters = parameters
    )
}
