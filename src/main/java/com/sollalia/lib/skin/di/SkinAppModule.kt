/*
 * Registers Koin definitions for the skin screens' view models and one shared network API.
 * Constructor arguments come from get(), which resolves each by its parameter type, so every such
 * type must be defined in a module that is loaded.
 */
package com.sollalia.lib.skin.di

import android.os.Bundle
import com.sollalia.lib.skin.module.skin.SkinManageViewModel
import com.sollalia.lib.skin.module.skin.detail.SkinDetailViewModel
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinListViewModel
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinTabViewModel
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListViewModel
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinTabViewModel
import com.sollalia.lib.skin.net.MainApi
import com.sollalia.lib.skin.net.RetrofitServiceProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object SkinAppModule {
    /**
     * Each viewModel definition is tied to the requesting owner's ViewModelStore, so instances are
     * kept across configuration changes but not shared between owners.
     */
    val viewModelModule = module {
        viewModel {
            SkinManageViewModel(get())
        }
        viewModel {
            StaticSkinTabViewModel(get(), get())
        }
        viewModel { (bundle: Bundle) ->
            StaticSkinListViewModel(get(), get(), bundle)
        }
        viewModel {
            LiveSkinTabViewModel(get(), get())
        }
        viewModel { (bundle: Bundle) ->
            LiveSkinListViewModel(get(), get(), bundle)
        }
        // The Bundle is not in the graph, so callers of these three must pass it as an injection
        // parameter or resolution fails.
        viewModel { (bundle: Bundle) ->
            SkinDetailViewModel(get(), bundle)
        }
    }

    val netModule = module {
        // single builds the API once, on first request, and every later lookup reuses it.
        single<MainApi> {
            RetrofitServiceProvider().getWallpagerApi()
        }
    }
}
