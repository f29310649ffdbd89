/*
 * Wraps one broadcast receiver for the screen on, screen off and skin switch actions, and forwards
 * each action to a single listener. begin stores the listener and registers the receiver, and
 * unregisterListener undoes both, so it must come after begin.
 */
package com.sollalia.lib.skin.module.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Tells its listener when the screen goes on or off and when the skin is switched on or off
 * (the ACTION_SKIN_SWITCH_STATE broadcast that the skin detail page sends after saving).
 */
class ScreenListener(private val context: Context) {

    private var mScreenStateListener: ScreenStateListener? = null

    /**
     * An action outside the three registered ones falls through the when and is ignored; a switch
     * broadcast without the extra reports false.
     */
    private val mScreenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> mScreenStateListener?.onScreenOn()
                Intent.ACTION_SCREEN_OFF -> mScreenStateListener?.onScreenOff()
                "ACTION_SKIN_SWITCH_STATE" -> mScreenStateListener?.skinSwitchState(
                    intent.getBooleanExtra("key_skin_switch_state", false)
                )
            }
        }
    }

    fun begin(listener: ScreenStateListener) {
        mScreenStateListener = listener
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction("ACTION_SKIN_SWITCH_STATE")
        }
        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // deliver the custom action to it, while the system's screen broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mScreenReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(mScreenReceiver, filter)
        }
    }

    fun unregisterListener() {
        // Android's unregisterReceiver throws IllegalArgumentException if begin was never called.
        context.unregisterReceiver(mScreenReceiver)
        mScreenStateListener = null
    }

    interface ScreenStateListener {
        fun onScreenOn()

        fun onScreenOff()

        fun skinSwitchState(isOpen: Boolean)
    }
}
