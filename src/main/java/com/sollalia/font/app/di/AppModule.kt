/*
 * Declares the Koin dependency graph: netModule supplies one shared FontApi, and viewModelModule
 * builds each screen's view model, filling constructor arguments from that graph through get().
 * Arguments are resolved only when a view model is first created, so a get() whose type has no
 * loaded definition fails at that moment, not at startup.
 */
package com.sollalia.font.app.di

import android.os.Bundle
import com.sollalia.font.app.data.net.FontApi
import com.sollalia.font.app.data.net.FontRetrofitServiceProvider
import com.sollalia.font.app.module.emote.EmoteClassifyListViewModel
import com.sollalia.font.app.module.emote.EmoteDetailViewModel
import com.sollalia.font.app.module.emote.EmoteListViewModel
import com.sollalia.font.app.module.emote.EmoteViewModel
import com.sollalia.font.app.module.emotediy.EmoteDIYViewModel
import com.sollalia.font.app.module.emotediy.NewEmoteViewModel
import com.sollalia.font.app.module.emotediy.NewGifEmoteViewModel
import com.sollalia.font.app.module.home.HomeViewModel
import com.sollalia.font.app.module.home.SearchResultViewModel
import com.sollalia.font.app.module.home.SearchTypeFaceViewModel
import com.sollalia.font.app.module.home.TypeFaceDetailViewModel
import com.sollalia.font.app.module.home.TypeFaceListViewModel
import com.sollalia.font.app.module.main.MainViewModel
import com.sollalia.font.app.module.mine.MineViewModel
import com.sollalia.font.app.module.mine.account.AccountManageViewModel
import com.sollalia.font.app.module.mine.vip.VipViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModule {

    /**
     * Each viewModel definition is tied to the requesting screen's ViewModelStore, so one instance
     * survives configuration changes for that owner.
     */
    val viewModelModule = module {

        viewModel { MainViewModel(get()) }

        viewModel { HomeViewModel(get()) }

        // The Bundle is a Koin parameter, so callers must pass it through parametersOf when
        // requesting this view model; get() still resolves the other argument from the graph.
        viewModel { (bundle: Bundle) -> TypeFaceListViewModel(get(), bundle) }

        viewModel { (bundle: Bundle) -> TypeFaceDetailViewModel(get(), bundle) }

        // The two get() calls resolve two constructor arguments, each by its own expected type.
        viewModel { EmoteViewModel(get(), get()) }

        viewModel { (bundle: Bundle) -> EmoteListViewModel(get(), get(), bundle) }

        viewModel { MineViewModel(get()) }

        viewModel { SearchTypeFaceViewModel(get()) }

        viewModel { (bundle: Bundle) -> SearchResultViewModel(get(), bundle) }


        viewModel { (bundle: Bundle) -> EmoteDetailViewModel(get(), bundle) }

        viewModel { (bundle: Bundle) -> EmoteClassifyListViewModel(get(), bundle) }

        viewModel { AccountManageViewModel(get()) }
        viewModel { VipViewModel(get(), get()) }

        viewModel { EmoteDIYViewModel(get()) }

        viewModel { NewEmoteViewModel(get()) }

        viewModel { NewGifEmoteViewModel(get()) }
    }

    val netModule = module {
        // single creates FontApi once, on first request, and hands that same instance to every
        // later get().
        single<FontApi> {
            FontRetrofitServiceProvider().getFontApi()
        }
    }
}
