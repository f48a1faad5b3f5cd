/*
 * Uses activity lifecycle callbacks to track whether the app is in the foreground, and drives the
 * ad check and time accounting from that. startedCount counts started activities, so dropping to
 * zero on a non-configuration stop means the app went to the background. At that point the
 * launcher icon is reapplied, TimeStatistics is flushed and floating windows are dismissed. Pause
 * records which instance paused and when; the next resume or stop of that same instance adds the
 * gap to the stored duration. A resume with the screen on starts the TimeStatistics span.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.ui.floating.FloatingController;
import com.pelmevo.zgjkj.utils.LauncherIconSwitcher;
import com.pelmevo.zgjkj.utils.SharedPrefs;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundTracker instance;
    /**
     * Number of started and not yet stopped activities; zero means no activity of the app is
     * visible.
     */
    private int startedCount = 0;
    /**
     * Set when a stop comes from a configuration change, so the matching start is not counted a
     * second time.
     */
    private boolean configChanging = false;

    private Activity currentActivity;
    /**
     * Set on entering the foreground and kept until a resume with the screen on starts timing.
     */
    private boolean needAdCheck = false;
    /**
     * True once timing has started in the current foreground stretch; cleared when startedCount
     * reaches zero.
     */
    private boolean screenAdShown = false;
    private long totalForegroundMs = 0L;
    /**
     * Identity and time of the last pause, consumed and cleared by accumulateForeground.
     */
    private String lastActivityName;
    private int lastActivityHash;
    private long pausedAt;
    private final TimeStatistics timeStats = TimeStatistics.getInstance();

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public static AppForegroundTracker getInstance() {
        if (instance == null) {
            instance = new AppForegroundTracker();
        }
        return instance;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The check runs before the increment, so on the first start of a foreground stretch
        // startedCount is still 0; it also reruns on later starts while no screen-on resume has
        // been seen.
        if (startedCount == 0 || !screenAdShown) {
            needAdCheck = true;//前台
            showAdIfNeeded(activity);
        }

        // A stop from a configuration change left the count untouched, so this start is not
        // counted either; rotating with one activity keeps the count at 1.
        if (configChanging) {  //如果是配置改变，如果是横屏切换，就不会进入前后台切换的逻辑
            configChanging = false;
        } else {
            startedCount++;
        }

    }


    @Override
    public void onActivityStopped(Activity activity) {
        // Adds the pause-to-stop gap when this is the instance that was last paused.
        accumulateForeground(activity);
        if (activity.isChangingConfigurations()) {//配置是否改变了，比如横屏切换
            configChanging = true;
        } else {//这一步执行回到桌面。
            startedCount--;
            if (startedCount == 0) {
                //如果a打开b时，在a界面开启了一个对话框、频繁打开多个activity，就会频繁进入，启动和停止，所以需要加个判断，如果启动的数量是0才算不在前台。
                LauncherIconSwitcher instance = LauncherIconSwitcher.getInstance(activity.getPackageManager());
                // Applies the icon saved under key_launcher_icon; an empty string is passed when
                // nothing is stored.
                instance.setLauncherIcon(activity, SharedPrefs.getInstance().get("key_launcher_icon", ""));
                screenAdShown = false;
                // Stores the span timed in this foreground stretch and may upload the running
                // total.
                timeStats.flush();
                Log.d("MASON", "onActivityStopped: 后台");
                FloatingController.Companion.getInstance(ApplicationData.app).dismissAll();

            }

        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // markStop runs on every resume, so stopTime holds the latest resume or pause time when
        // flush runs.
        timeStats.markStop();
        accumulateForeground(activity);
        if (needAdCheck) {
            //满足条件的（前台），需要判断屏幕是否处于可交互状态
            if (isScreenOn(activity)) {//判断是解锁的。
                // Timing starts only when the screen is interactive, so a resume behind the lock
                // screen waits for a later resume with the screen on.
                screenAdShown = true;
                timeStats.markStart();
            }
        }
        // needAdCheck stays set until a screen-on resume has happened.
        if (screenAdShown) {
            needAdCheck = false;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        timeStats.markStop();
        // Class name and hash identify the exact instance, so the gap is counted only when that
        // same instance comes back.
        lastActivityName = getActivityName(activity);
        lastActivityHash = activity.hashCode();
        pausedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void showAdIfNeeded(final Activity activity) {
        AdManager.getInstance().showAdIfExpired(activity);
    }
    private void accumulateForeground(Activity activity){
        //同一页面的不同实例也会进入，所以同时比较类名和hashCode
        if (getActivityName(activity).equals(lastActivityName) &&activity.hashCode()==lastActivityHash){
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - pausedAt > 1000) {
                totalForegroundMs += currentTimeMillis - pausedAt;
            }
        }
        // The pause record is cleared on every call, so a gap is counted at most once.
        lastActivityHash=-1;
        lastActivityName = null;
        pausedAt = 0;
        // Anything collected is passed straight to TimeStatistics, and the counter goes back to
        // zero.
        if (totalForegroundMs > 0) {
            timeStats.addDuration(totalForegroundMs);
            totalForegroundMs = 0;
        }
    }

    private boolean isScreenOn(final Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isInteractive(); // 一般用这个
        } else {
            return false;
        }
    }

    private String getActivityName(Activity activity) {
        return activity.getClass().getCanonicalName();
    }
}
