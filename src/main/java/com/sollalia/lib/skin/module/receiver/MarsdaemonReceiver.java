package com.sollalia.lib.skin.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MarsdaemonReceiver extends BroadcastReceiver {

    /**
     * Accepts broadcasts but ignores the intent entirely.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
