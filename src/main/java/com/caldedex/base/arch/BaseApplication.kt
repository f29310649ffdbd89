package com.caldedex.base.arch

import android.app.Application

/**
 * Application base of the apps built on the base layer.
 */
open class BaseApplication : Application()
