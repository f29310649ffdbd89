package com.sollalia.lib.skin.module.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import timber.log.Timber;

public class MarsdaemonService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.tag("skin service").e("启动服务 MarsdaemonService");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind, so this service only runs when started.
        return null;
    }
}
