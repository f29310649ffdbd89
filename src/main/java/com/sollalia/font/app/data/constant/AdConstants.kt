package com.sollalia.font.app.data.constant

object AdConstants {
    /**
     * Keyed by lower-case channel name; a lookup with any other key returns null, so callers need
     * a fallback.
     */
    val SERVICE_PROTOCOL: Map<String, String> = mapOf(
        "xiaomi" to "https://api.fontapp.example/links/1/member/vivo/15.html",
        "huawei" to "https://api.fontapp.example/links/1/member/vivo/15.html",
        "vivo" to "https://api.fontapp.example/links/1/member/vivo/15.html",
        "oppo" to "https://api.fontapp.example/links/1/member/vivo/15.html",
        "qq" to "https://api.fontapp.example/links/1/member/vivo/15.html",
        "test" to "https://api.fontapp.example/links/1/member/vivo/15.html"
    )
}
