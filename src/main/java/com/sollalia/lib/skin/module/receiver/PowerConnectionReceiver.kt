/*
 * Broadcast receiver that accepts its intents and does nothing with them.
 */
package com.sollalia.lib.skin.module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PowerConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
