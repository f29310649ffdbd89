package com.sollalia.font.app.data.net

import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import timber.log.Timber

class FontRetrofitServiceProvider : CaldeDexRetrofitServiceProvider() {

    /**
     * The base URL comes from the server setting (Url), and each call logs it and builds a client
     * again.
     */
    fun getFontApi(): FontApi {
        Timber.e("BaseUrl: ${getCaldeDexBaseUrl()}")
        return genRetrofitClient(getCaldeDexBaseUrl()).create(FontApi::class.java)
    }
}
