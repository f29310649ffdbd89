/*
 * Single-method callback that receives a possibly null result of type T.
 */
package com.sollalia.lib.skin.data.db

fun interface DaoCheckResulListener<T> {
    fun result(status: T?)
}
