package com.pelmevo.zgjkj.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.beans.ArticleBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsService extends Service {
	private String newsId;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				List<ArticleBean> list = (List<ArticleBean>) msg.obj;
				if (list != null && list.size() > 0) {
					for (ArticleBean bean : list) {
						showNotification(R.mipmap.app_logo, bean.getTitle(),
								bean.getTitle(), bean.getSummary(), bean);
					}
				}
				break;
			case 2:
				break;
			case 3:
				openUrl(newsId);
				break;
			default:
				break;
			}
		};
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	NotificationManager notificationManager;

	public void onCreate() {
		Log.d("GetNewsService",
				"*********************************GetNewsService.onCreate******************************");
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("GetNewsService",
				"*********************************GetNewsService.onStartCommand******************************");
		if (intent != null) {
			String push = intent.getStringExtra("content");

			processCommand(push);
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void processCommand(String info) {
		try {
			JSONObject cmd = new JSONObject(info);
			int type = cmd.getInt("type");
			newsId = cmd.getString("id");
			if (type == 1) {
				new Thread(new Runnable() {

					@Override
					public void run() {
					}
				}).start();

			} else if (type == 2) {
				handler.sendEmptyMessage(2);
			} else if (type == 3) {
				handler.sendEmptyMessage(3);
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	int notifyIdBase = 19172439;

	public void showNotification(int icon, String tickerText, String title,
			String message, ArticleBean articleBean) {

		int notifactionId = articleBean.getNewsId();

		Notification notification = new Notification(icon, tickerText,
				System.currentTimeMillis());
		notification.defaults = Notification.DEFAULT_ALL;// 调用系统默认声音、震动、闪光
		// 点击后自动消失
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		Intent intent = new Intent();
		intent.putExtra("notifiction_id", notifactionId);
		intent.putExtra("news", articleBean);

		intent.putExtra("news_type", "notify");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notification.contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		notificationManager.notify(notifactionId, notification);
	}

	public void openUrl(String id) {
		Intent intent = new Intent(this, DefaultBrowserActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", id);
		startActivity(intent);
	}
}
