/*
 * Starts WQSkinService when a broadcast arrives, using startForegroundService on Android O and
 * later and startService before that. Screen on, screen off, user present and battery changed each
 * cause one start call. The boot check below then makes one more call for every intent, so those
 * four actions lead to two start requests and any other action to one.
 */
package com.sollalia.lib.skin.module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.sollalia.lib.skin.module.service.WQSkinService

class PhoneStateReceiver : BroadcastReceiver() {
    /**
     * Holds only the latest intent's action and is overwritten on each onReceive.
     */
    private var action: String? = null
    override fun onReceive(context: Context, intent: Intent) {
        action = intent.action
        if (Intent.ACTION_SCREEN_ON == action) {
            startService(context)
        } else if (Intent.ACTION_SCREEN_OFF == action) {
            startService(context)
        } else if (Intent.ACTION_USER_PRESENT == action) {
            startService(context)
        } else if (Intent.ACTION_BATTERY_CHANGED == action) {
            startService(context)
        }
        // Both branches make the same version-dependent call, so boot and non-boot intents end up
        // alike here.
        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(context)
            } else {
                startService(context)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(context)
            } else {
                startService(context)
            }
        }
    }

    private fun startService(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, WQSkinService::class.java))
        } else {
            context.startService(Intent(context, WQSkinService::class.java))
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startForegroundService(context: Context) {
        context.startForegroundService(Intent(context, WQSkinService::class.java))
    }
}
