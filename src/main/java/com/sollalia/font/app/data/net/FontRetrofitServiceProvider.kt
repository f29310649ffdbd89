package com.sollalia.font.app.data.net

import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import timber.log.Timber

class FontRetrofitServiceProvider : CaldeDexRetrofitServiceProvider() {

    /**
     * The base URL is fixed here, and each call logs it and builds a client again.
     */
    fun getFontApi(): FontApi {
        Timber.e("BaseUrl: https://api.fontapp.example")
        return genRetrofitClient("https://api.fontapp.example").create(FontApi::class.java)
    }
}
