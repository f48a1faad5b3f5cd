/*
 * Keeps the app's accumulated reading time in a private preferences file and uploads it as a log
 * entry. markStart and markStop mark the ends of a span; flush adds that span to the stored total
 * and then uploads if the total is over 5 seconds. A successful upload resets the total to zero.
 * The record is stored as the write time and the total in milliseconds, separated by a comma. The
 * first getInstance also opens the preferences file and installs CrashHandler, which flushes on a
 * crash.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.SaveLogs;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class TimeStatistics {//阅读时长统计类。

    private static TimeStatistics instance;
    /**
     * A startTime of 0 means no span is being timed.
     */
    private long stopTime = 0;
    private long startTime = 0;
    /**
     * Set only by the first getInstance, so the methods that read or write the record need
     * getInstance to have run first.
     */
    private static SharedPrefs prefs;


    public static TimeStatistics getInstance() {
        if (null == instance) {
            instance = new TimeStatistics();
            prefs = SharedPrefs.create(ApplicationData.app, "zgjkj_sharepref", Context.MODE_PRIVATE);
            CrashHandler.getInstance().install();
        }
        return instance;
    }


    public void markStop() {
        this.stopTime = System.currentTimeMillis();
    }


    public void addDuration(long duration) {//加到已保存的时长上
        TimeRecord timeRecord = loadSavedTimes();
        // A stored total of 4000 plus a duration of 3000 writes 7000 together with a new
        // timestamp.
        persistTimes(duration + timeRecord.reducedTime);
    }

    public void persistTimes(long reducedTime) {//当前时间  逗号  对应的总时长
        // Each write replaces the whole record.
        String data = System.currentTimeMillis() + "," + reducedTime;
        prefs.put("statistical_time_reduce_time", data);
    }

    public TimeRecord loadSavedTimes() {
        String times = "";
        try {
            // The default 0,0 stands for no stored time and no total.
            times = prefs.get("statistical_time_reduce_time", "0,0");
        } catch (Exception e) {
            e.printStackTrace();

        }
        return TimeRecord.parse(times);
    }

    public void flush() { //回到后台时保存时长并尝试上传
        // A start at 1000 and a stop at 8000 add 7000 ms.
        long duration = startTime == 0 ? 0 : stopTime - startTime;//未开始计时（如熄屏时回到前台）不计时长
        addDuration(duration);//每次退到后台 就得往sp里存一个值
        stopTime = 0;
        startTime = 0;
        //这里需要操作上传
        uploadIfLong();
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void uploadIfLong() {//大于5秒上传，取出保存的时间，如果符合就上传时长日志
        TimeRecord record = loadSavedTimes();
        // The check is strictly more than 5000 ms, so exactly 5000 waits for more time.
        if (record.reducedTime > 5000) {
            //上传
            List<SaveLogs.SaveLog> saveLogList = new ArrayList<>();
            // The stored timestamp fills two fields, and the total is sent as text.
            SaveLogs.SaveLog saveLog =new SaveLogs.SaveLog("read", "100","",record.getTotalTime(), ""+record.getReducedTime(), ""+record.getTotalTime());
            saveLogList.add(saveLog);
            ApiRequests.uploadLogs(new SaveLogs(saveLogList), new BaseResponseListener() {

                @Override
                public void onSucceed(int what, Response<BaseBean> response) {
                    super.onSucceed(what, response);
                    // The total is zeroed only on success, so after a failed upload it stays
                    // stored for the next flush.
                    persistTimes(0);//保存在本地的数据抹掉
                    Log.d("MASON", ""+record.getTotalTime()+"上传时长成功"+record.getReducedTime());
                }

            });
        }
    }


    /**
     * Parsed form of the stored pair: the write timestamp and the accumulated milliseconds.
     */
    public static class TimeRecord {
        private long totalTime;
        private long reducedTime;

        public TimeRecord(long total, long reduced) {
            this.totalTime = total;
            this.reducedTime = reduced;
        }

        public long getTotalTime() {
            return totalTime;
        }
        public long getReducedTime() {
            return reducedTime;
        }

        @Override
        public String toString() {
            return totalTime + "," + reducedTime;
        }

        public static TimeRecord parse(@NonNull String raw) {
            // Expects two comma-separated numbers: "123,4500" gives total 123 and reduced 4500.
            // Long.valueOf throws NumberFormatException if a part is not a number.
            String[] ts = raw.split(",");
            long total = 0, reduced = 0;
            if (ts.length > 0) {
                total = Long.valueOf(ts[0]);
                reduced = Long.valueOf(ts[1]);
            }
            return new TimeRecord(total, reduced);
        }
    }
}
