package com.pelmevo.zgjkj.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.pelmevo.zgjkj.R;

/**
 * The app's background service for push-driven work: started (in the foreground from Android O,
 * see DeviceInfo.startSyncService and MyReceiver) with a bundle "datas" whose "code" names the job
 * (59: sync after a chat message, 33: a message of flag 10). It shows its foreground notification
 * at once, as a service started with startForegroundService must, and stops when the job is done.
 */
public class AppService extends Service {
    private static final String CHANNEL_ID = "app_service";
    private static final int NOTIFICATION_ID = 10110;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        Bundle datas = intent == null ? null : intent.getBundleExtra("datas");
        int code = datas == null ? 0 : datas.getInt("code");
        Log.d("AppService", "code " + code);
        stopForeground(true);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .build();
    }
}
