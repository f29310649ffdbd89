package com.sollalia.lib.skin.module.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sollalia.lib.skin.R;

import timber.log.Timber;

public class RemoteService extends Service {

    private MyServiceConnection connection;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.tag("skin service").e("启动服务 RemoteService");
        // Started through startForegroundService from O, so it must call startForeground in time;
        // it shares WQSkinService's channel and notification id 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("deamon", "deamon", NotificationManager.IMPORTANCE_LOW));
            startForeground(10, new NotificationCompat.Builder(this, "deamon")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.app_name) + "持续美化您的桌面")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // BIND_AUTO_CREATE creates WQSkinService if needed. Only the first start command binds;
        // later ones keep that binding.
        if (connection == null) {
            connection = new MyServiceConnection();
            bindService(new Intent(this, WQSkinService.class), connection, BIND_AUTO_CREATE);
        }
        // The system will not recreate this service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (connection != null) {
            unbindService(connection);
        }
        super.onDestroy();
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
         * When WQSkinService's process dies, it is restarted and bound again through this same
         * connection, which onDestroy unbinds.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //启动WQSkinService
            RemoteService.this.startService(new Intent(RemoteService.this, WQSkinService.class));
            //绑定WQSkinService
            RemoteService.this.bindService(new Intent(RemoteService.this, WQSkinService.class), this, BIND_AUTO_CREATE);
        }
    }
}
