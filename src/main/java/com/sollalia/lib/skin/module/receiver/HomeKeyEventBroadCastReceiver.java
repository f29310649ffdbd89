package com.sollalia.lib.skin.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

//系统home键监听
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
    private HomeKeyCallBack homeKeyCallBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Home and recent-apps presses both arrive as this broadcast, and the "reason" extra tells
        // them apart. Other reasons are ignored.
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            if (reason != null) {
                if (reason.equals("homekey")) {
                    // Events are dropped until setHomeKeyCallBack has been called.
                    if (null != homeKeyCallBack) {
                        homeKeyCallBack.onHomeKey();
                    }
                } else if (reason.equals("recentapps")) {
                    if (null != homeKeyCallBack) {
                        homeKeyCallBack.onRecentKey();
                    }
                }
            }
        }
    }

    public void setHomeKeyCallBack(HomeKeyCallBack callBack) {
        homeKeyCallBack = callBack;
    }

    public void registerReceiver(Context context) {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void unRegisterReceiver(Context context) {
        // Must follow registerReceiver on the same context. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    public interface HomeKeyCallBack {
        //home键
        void onHomeKey();

        //获取任务键
        void onRecentKey();
    }

}
