/*
 * Declares a contract for types that expose a page state value.
 */
package com.caldedex.topon.module.common

interface PageStateProvider{
    val pageState : PageState
}
