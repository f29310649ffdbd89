package com.sollalia.lib.skin.module.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

import timber.log.Timber;

public class RemoteService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.tag("skin service").e("启动服务 RemoteService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Flag 1 is BIND_AUTO_CREATE, which creates WQSkinService if needed. Every start command
        // adds another binding.
        bindService(new Intent(this, WQSkinService.class), new MyServiceConnection(), 1);
        // The system will not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        /**
         * When WQSkinService's process dies, it is restarted and bound again through a fresh
         * connection.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //启动WQSkinService
            RemoteService.this.startService(new Intent(RemoteService.this, WQSkinService.class));
            //绑定WQSkinService
            RemoteService.this.bindService(new Intent(RemoteService.this, WQSkinService.class), new MyServiceConnection(), 1);
        }
    }
}
