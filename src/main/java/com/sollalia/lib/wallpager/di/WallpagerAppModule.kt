/*
 * Declares two Koin modules: one registers the screen view models, and one provides a single API
 * instance built by RetrofitServiceProvider. Each get() resolves a constructor argument from
 * whatever modules are loaded with these.
 */
package com.sollalia.lib.wallpager.di

import android.os.Bundle
import com.sollalia.lib.wallpager.data.net.RetrofitServiceProvider
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel
import com.sollalia.lib.wallpager.module.wallpager.list.WallpagerListViewModel
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperListViewModel
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperTabViewModel
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperListViewModel
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object WallpagerAppModule {

    val viewModelModule = module {
        viewModel { WallpagerManageViewModel(get()) }
        viewModel { WallpagerListViewModel(get()) }
        viewModel { LiveWallpaperTabViewModel(get(), get()) }
        viewModel { StaticWallpaperTabViewModel(get(), get()) }
        // These four definitions take a Bundle that the caller must pass as an injection
        // parameter, for example via parametersOf. Without it, Koin cannot build them.
        viewModel { (bundle: Bundle) -> LiveWallpaperListViewModel(get(), get(), bundle) }
        viewModel { (bundle: Bundle) -> LiveWallpaperDetailsViewModel(get(), get(), bundle) }
        viewModel { (bundle: Bundle) -> StaticWallpaperListViewModel(get(), get(), bundle) }
        viewModel { (bundle: Bundle) -> StaticWallpaperDetailsViewModel(get(), get(), bundle) }
    }

    val netModule = module {
        // Koin's single creates one instance on first request and reuses it for every later
        // injection.
        single { RetrofitServiceProvider().getWallpagerApi() }
    }
}
