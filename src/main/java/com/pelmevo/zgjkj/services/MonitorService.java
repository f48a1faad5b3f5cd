package com.pelmevo.zgjkj.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.pelmevo.zgjkj.utils.Logger;

public class MonitorService extends Service {
	private BroadcastReceiver restartReceiver;
	private IntentFilter receiverFilter;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		this.restartReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.logErrorTagged("MonitorService", "BroadcastReceiver");
				Intent intent2 = new Intent(MonitorService.this,
						MonitorService.class);// 重启自己
				startService(intent2);
			}
		};
		this.receiverFilter = new IntentFilter();
		this.receiverFilter.addAction("listener");
		registerReceiver(this.restartReceiver, this.receiverFilter);
		Logger.logErrorTagged("MonitorService", "onCreate");
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	public void onDestroy() {
		super.onDestroy();
		Logger.logErrorTagged("MonitorService", "onDestroy");
		Intent intent = new Intent();
		intent.setAction("listener");
		sendBroadcast(intent);
		unregisterReceiver(this.restartReceiver);
	}

}
