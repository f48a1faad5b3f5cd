/*
 * Handles network-change broadcasts. When NetworkUtils reports the network available and
 * UserSession holds a member card, that card's unfinished Aria downloads in state -1, 0 or 2 are
 * resumed. When the network is unavailable, VideoDownloader.stopAll is called. Either way, it then
 * updates isFirst from the stored tb3 time and sets FilePaths.isWifi from DeviceInfo's network
 * type.
 */
package com.pelmevo.zgjkj.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NetReceiver extends BroadcastReceiver {

	private SharedPrefs sharedPrefs;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("###", "网络状态改变...........................");
		boolean wifiState = NetworkUtils.isNetworkAvailable(context);
		if (wifiState) {
			// An available network with no member card does nothing here; stopAll runs only in the
			// unavailable branch.
			if (!TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
				List<DownloadEntity> downloadEntityList = VideoDownloader.findUnfinishedTasks(UserSession.getInstance().getMemcard());
				if (downloadEntityList != null && !downloadEntityList.isEmpty()) {
					for (int i = 0; i < downloadEntityList.size(); i++) {
						switch (downloadEntityList.get(i).getState()) {
							case -1:
							case 0:
							case 2:
								Aria.download(this)
										.load(downloadEntityList.get(i).getId())
										.resume();
								break;
						}
					}
				}
			}
		} else {//暂停所有下载任务
			VideoDownloader.stopAll();
		}
		sharedPrefs = SharedPrefs.getInstance(context,
				"zgjkj_sharepref", Context.MODE_PRIVATE);
		// With no stored tb3, the default 0 maps to the epoch, which falls on a different day from
		// now, so the first online broadcast sets isFirst.
		long lastRequestSystemDirTime = sharedPrefs.get("tb3", 0L);
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(new Date(lastRequestSystemDirTime));
		Calendar calendar2 = Calendar.getInstance();
		// Both YEAR and DAY_OF_YEAR are compared, so day 69 of one year and day 69 of the next
		// still count as different days.
		calendar2.setTime(new Date(System.currentTimeMillis()));
		// isFirst is set only when online and the stored time falls on a different day
		// than now. It is never cleared here.
		if (DeviceInfo.getInstance(context).isNetworkAvailable() &&
				(calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)
						|| calendar1.get(Calendar.DAY_OF_YEAR) != calendar2.get(Calendar.DAY_OF_YEAR))) {
			sharedPrefs.put("isFirst", true);
		}
		// Only network type 1 sets isWifi true; every other value sets it false.
		if (DeviceInfo.getInstance(context).getNetworkType() == 1) {
			FilePaths.isWifi = true;
		} else {
			FilePaths.isWifi = false;
		}
	}
}
