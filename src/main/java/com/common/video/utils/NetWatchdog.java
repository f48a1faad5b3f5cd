package com.common.video.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network (CONNECTIVITY_ACTION) while started and tells the player of Wi-Fi / mobile
 * switches and of losing or regaining the connection.
 */
public class NetWatchdog {
    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    private NetConnectedListener mNetConnectedListener;
    private boolean mWatching;
    private boolean mIsReconnect;
    private int mLastType = -2;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = activeInfo(context);
            int type = info != null && info.isConnected() ? info.getType() : -1;
            if (type == ConnectivityManager.TYPE_WIFI && mLastType != ConnectivityManager.TYPE_WIFI) {
                if (mNetChangeListener != null) mNetChangeListener.on4GToWifi();
            } else if (type == ConnectivityManager.TYPE_MOBILE && mLastType != ConnectivityManager.TYPE_MOBILE) {
                if (mNetChangeListener != null) mNetChangeListener.onWifiTo4G();
            } else if (type == -1 && mLastType != -1) {
                if (mNetChangeListener != null) mNetChangeListener.onNetDisconnected();
            }
            if (type == -1) {
                mIsReconnect = true;
                if (mNetConnectedListener != null) mNetConnectedListener.onNetUnConnected();
            } else if (mLastType == -1 || mLastType == -2) {
                if (mNetConnectedListener != null) mNetConnectedListener.onReNetConnected(mIsReconnect);
                mIsReconnect = false;
            }
            mLastType = type;
        }
    };

    public NetWatchdog(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void startWatch() {
        if (mWatching) return;
        mWatching = true;
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!mWatching) return;
        mWatching = false;
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when the active connection is a mobile (cellular) one. */
    public static boolean is4GConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
