// Plain stand-in for the JPush SDK (not served): the receiver base class. A broadcast with one of the SDK's actions
// (JPushInterface.ACTION_*) and extras is turned into the matching callback, as the SDK delivers a push. The base
// callbacks do nothing (no launch screen is opened on a tap here; the app's own override decides what opens).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage m = new CustomMessage();
            m.messageId = extras.getString(JPushInterface.EXTRA_MSG_ID);
            m.title = extras.getString(JPushInterface.EXTRA_TITLE);
            m.message = extras.getString(JPushInterface.EXTRA_MESSAGE);
            m.contentType = extras.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            m.extra = extras.getString(JPushInterface.EXTRA_EXTRA);
            m.appId = context.getPackageName();
            onMessage(context, m);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage m = new NotificationMessage();
            m.msgId = extras.getString(JPushInterface.EXTRA_MSG_ID);
            m.notificationId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            m.notificationTitle = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            m.notificationContent = extras.getString(JPushInterface.EXTRA_ALERT);
            m.notificationExtras = extras.getString(JPushInterface.EXTRA_EXTRA);
            m.appId = context.getPackageName();
            if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                onNotifyMessageArrived(context, m);
            } else {
                onNotifyMessageOpened(context, m);
            }
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, extras.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, extras.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onPropertyOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
