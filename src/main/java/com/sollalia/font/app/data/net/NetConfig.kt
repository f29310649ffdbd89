/*
 * Holds a mutable shared header map, which stays empty until assigned.
 */
package com.sollalia.font.app.data.net

object NetConfig {

    var COMMON_HEADERS: Map<String, Any> =  mapOf()
}
