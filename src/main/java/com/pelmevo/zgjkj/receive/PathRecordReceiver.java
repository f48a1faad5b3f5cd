/*
 * Records views into today's report. It loads the day's ReportBean through ReportUploader, adds
 * one entry chosen by the broadcast action, and saves the report. That entry is a news detail with
 * an id and map, a news activity, an activity, or a page path by name. An action matching none of
 * the four still saves the loaded report unchanged.
 */
package com.pelmevo.zgjkj.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelmevo.zgjkj.beans.ReportBean;
import com.pelmevo.zgjkj.utils.ReportUploader;

import java.util.Map;

public class PathRecordReceiver extends BroadcastReceiver
{
	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.e( PathRecordReceiver.class.getSimpleName(), intent.getAction());
		// The four matched actions need extras; without them getExtras returns null and reading
		// from buddle throws.
		Bundle buddle = intent.getExtras();
		
		ReportUploader uploader = new ReportUploader();
		ReportBean todayReport = uploader.getTodayReport();

		if ("com.pelmevo.zgjkj.receive.intent.NEWSDETAIL".equals(intent.getAction()))
		{// 新闻
			todayReport.newsDetail(buddle.getString("id"),
				(Map) buddle.getSerializable("map"));
		}
		else if ("com.pelmevo.zgjkj.receive.intent.NEWSACTIVITY".equals(intent.getAction()))
		{// 微讯
			todayReport.newsActivity(buddle.getString("id"));
		}
		else if ("com.pelmevo.zgjkj.receive.intent.ACTIVITY".equals(intent.getAction()))
		{// 活动
			todayReport.activity(buddle.getString("id"));
		}
		else if ("com.pelmevo.zgjkj.receive.intent.PATH".equals(intent.getAction()))
		{// 页面统计
			String str = buddle.getString("name");
			Log.e( PathRecordReceiver.class.getSimpleName(), str);
			todayReport.path(str);
		}
		uploader.saveTodayReport();
	}
}
