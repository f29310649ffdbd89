/*
 * Wraps a fragment as a Koin view-model owner provider; each call builds a new ViewModelOwner from
 * that fragment.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
