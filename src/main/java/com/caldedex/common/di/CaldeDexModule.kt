package com.caldedex.common.di

import android.os.Bundle
import com.caldedex.common.module.mine.account.AccountSettingViewModel
import com.caldedex.common.module.mine.feedback.FeedbackViewModel
import com.caldedex.common.module.web.WebPageViewModel
import com.caldedex.common.module.wechatlogin.WeChatLoginViewModel
import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import com.caldedex.common.net.CaldeDexSimpleRequestRetrofitServiceProvider
import com.caldedex.common.net.MainApi
import com.caldedex.common.net.SimpleRequestApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * common模块的依赖：页面的ViewModel与网络接口
 */
object CaldeDexModule {
    val viewModelModule = module {
        viewModel { FeedbackViewModel(get(), get()) }
        viewModel { WebPageViewModel(get(), get()) }
        viewModel { AccountSettingViewModel(get()) }
        viewModel { (bundle: Bundle?) -> WeChatLoginViewModel(get(), bundle) }
    }

    val netModule = module {
        single<MainApi> { CaldeDexRetrofitServiceProvider().getMainApi() }
        single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single<SimpleRequestApi> { CaldeDexSimpleRequestRetrofitServiceProvider().getSimpleRequestApi() }
    }
}
