/*
 * Decides whether the timed ad is due again and opens the welcome screen when it is. The last show
 * time is kept in shared preferences under one key. saveShowTime writes it, isAdExpired reads it,
 * and showAdIfExpired combines that check with a check of the current screen.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

import android.content.Context;

import com.pelmevo.zgjkj.activitys.WelcomeActivity;
import com.pelmevo.zgjkj.activitys.my.AccountActivity;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.SharedPrefs;

public class AdManager {

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AdManager INSTANCE = new AdManager();
    }

    public boolean isAdExpired() {//大于半个小时显示广告
        // When no time is saved yet, the default is now, so the difference is about zero and no ad
        // is due until saveShowTime has run once; 1800000 ms is 30 minutes, so a time saved 31
        // minutes ago counts as expired.
        long lasShowAdTs = SharedPrefs.getInstance().get("lase_show_ad_ts", System.currentTimeMillis());
        return System.currentTimeMillis() - lasShowAdTs > 1800000L;
    }

    void showAdIfExpired(Context context) {//这里具体的去跳转
        if (isAdExpired()) {
            // No jump happens when the context is itself the welcome or account screen.
            if (context instanceof WelcomeActivity || context instanceof AccountActivity) {
                return;
            }
            WelcomeActivity.start2(context);
        }
    }

    public void saveShowTime() {
        Logger.logDebug("saveShowTs");
        SharedPrefs.getInstance().put("lase_show_ad_ts", System.currentTimeMillis());//使用sp存储时间，从这个时间点开始有效。倒计时30分钟。
    }
}
