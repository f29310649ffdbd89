package com.sollalia.lib.skin.module.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * 定时检查 WQSkinService 与 RemoteService 是否在运行，未运行时重新启动。
 */
@SuppressLint("NewApi")
public class MyJobService extends JobService {

    public static int jobServiceLatency = 1;

    public static void startJob(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Fixed job id 10, so scheduling again replaces a pending job instead of adding another.
        // Persisting across reboots needs RECEIVE_BOOT_COMPLETED.
        JobInfo.Builder builder = new JobInfo.Builder(10, new ComponentName(
                context.getPackageName(), MyJobService.class.getName()))
                .setPersisted(true);
        // The value is in milliseconds. With jobServiceLatency 1, the next run is at least 1000 ms
        // away.
        builder.setMinimumLatency(jobServiceLatency * 1000);
        try {
            jobScheduler.schedule(builder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Each run schedules the next one first, which forms a polling chain. Returning false tells
     * the scheduler this run's work is done.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        //启动轮询
        startJob(this);
        boolean skinRunning = isServiceRunning(this, WQSkinService.class.getName());
        boolean remoteRunning =  isServiceRunning(this, RemoteService.class.getName());
        // If either service is missing, both are started. Starting one that is already running
        // only delivers another start command.
        if (!skinRunning || !remoteRunning) {
            // From Android O, background starts must use startForegroundService, and the started
            // service has to call startForeground in time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    startForegroundService(new Intent(this, WQSkinService.class));
                    startForegroundService(new Intent(this, RemoteService.class));
                } catch (SecurityException e) {
                    Log.e("MyJobService", "MyJobService启动service失败" + e.getMessage());
                }
            } else {
                startService(new Intent(this, WQSkinService.class));
                startService(new Intent(this, RemoteService.class));
            }
        }
        return false;
    }

    private boolean isServiceRunning(final Context context, final String className) {
        final ActivityManager am = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services =
                am.getRunningServices(10);
        for (final ActivityManager.RunningServiceInfo info : services) {
            if (TextUtils.equals(info.service.getClassName(), className)) return true;
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // A job stopped early is not rescheduled by the system.
        return false;
    }
}
