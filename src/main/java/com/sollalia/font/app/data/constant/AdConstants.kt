package com.sollalia.font.app.data.constant

import com.caldedex.common.net.Url

object AdConstants {
    /**
     * Keyed by lower-case channel name; a lookup with any other key returns null, so callers need
     * a fallback. The pages are on the server named by the server setting (Url).
     */
    val SERVICE_PROTOCOL: Map<String, String> = mapOf(
        "xiaomi" to "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/1/member/vivo/15.html",
        "huawei" to "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/1/member/vivo/15.html",
        "vivo" to "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/1/member/vivo/15.html",
        "oppo" to "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/1/member/vivo/15.html",
        "qq" to "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/1/member/vivo/15.html",
        "test" to "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/1/member/vivo/15.html"
    )
}
