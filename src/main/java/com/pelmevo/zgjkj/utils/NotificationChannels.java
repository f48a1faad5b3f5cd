/*
 * Registers two notification channels, both at low importance, on Android 8.0 (API 26) and later.
 * On older versions createChannels returns at once.
 */
package com.pelmevo.zgjkj.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.pelmevo.zgjkj.ApplicationData;

public class NotificationChannels {
    /**
     * The ids are public so that notifications can name the channel they post to.
     */
    public static String updateChannelId = "updateApk";
    public static String musicChannelId = "music";

    public static void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        createChannel(updateChannelId, "App升级",
                NotificationManager.IMPORTANCE_LOW);
        createChannel(musicChannelId, "健康界早报",
                NotificationManager.IMPORTANCE_LOW);
    }

    @TargetApi(26)
    private static void createChannel(String id, String name,
                                      int importance) {
        NotificationChannel channel = new NotificationChannel(id, name,
                importance);
        NotificationManager nm = (NotificationManager) ApplicationData.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not change its importance, so
        // createChannels can run on every start.
        if (nm != null) nm.createNotificationChannel(channel);
    }

}
