/*
 * Sets up the process-wide Android application object: onCreate starts the analytics, push, HTTP,
 * image-loading, player, download and reader libraries in a fixed order, then publishes itself
 * through the static app and instance fields. Shared state lives in public fields that screens
 * read and write directly, such as the string lists, pageFlags, stringMap and the networkAvailable
 * flag, which a registered connectivity receiver keeps current. A Timer started from onCreate
 * periodically runs a follow update while the app is in the background. The reader library service
 * is bound once through a static holder.
 */
package com.pelmevo.zgjkj;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.alivc.player.AliVcMediaPlayer;
import com.arialyy.aria.core.Aria;
import com.baidu.mobstat.StatService;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.pelmevo.common.common.MyApp;
import com.pelmevo.zgjkj.data.AppDataManager;

import com.pelmevo.zgjkj.push.PushAliasManager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevo.zgjkj.utils.ThirdPartyAuth;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.appmonitor.AppForegroundTracker;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;

public class ApplicationData extends MyApp {
    public static Application app;
    public static ApplicationData instance;
    public static BookCollectionShadow libraryService;
    /**
     * Written only by NetWorkBroadcastReceiver; it stays false until the first connectivity
     * broadcast arrives.
     */
    public static boolean networkAvailable;
    /**
     * pageFlags and stringMap stay null until onCreate creates them.
     */
    public HashMap<Integer, Boolean> pageFlags;
    public int pendingCount = 0;
    public SharedPrefs sharedPrefs;
    public HashMap<String, String> stringMap;
    private Typeface typeface;

    /**
     * Returns true when the top task's top activity belongs to another package, and false when
     * that activity is ours or no task is returned; 'true ^ x' is the negation of x.
     */
    public static boolean isAppInBackground(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            return true ^ runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    public static class NetWorkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action, including a null one, leaves the flag unchanged.
            if (action == null || !action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                return;
            }
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A missing active network counts as unavailable.
            if (networkInfo != null && networkInfo.isAvailable()) {
                ApplicationData.networkAvailable = true;
            } else {
                ApplicationData.networkAvailable = false;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes from secondary dex files can
        // load during application setup.
        MultiDex.install(base);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate() {
        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();
        try {
            // If the security provider cannot be installed or updated, the failure is only logged
            // and startup continues with the existing provider.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        // Loaded once per process; getTypeface returns this object, or null if onCreate has not
        // run.
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/Oswald_Regular.ttf");
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", DeviceInfo.getInstance(getApplicationContext()).getChannel());
        initSdks();
        // The static references are set only after initSdks, so code reached from initSdks would
        // see ApplicationData.app and instance as null.
        app = this;
        instance = this;
        this.netWorkReceiver = new NetWorkBroadcastReceiver();
        registerNetworkReceiver();
        initNoHttp();
        // sizeMode is forced to 2 on every launch, overwriting any stored value.
        this.sharedPrefs = SharedPrefs.getInstance(getApplicationContext(), "zgjkj_sharepref", Context.MODE_PRIVATE);
        this.sharedPrefs.put("sizeMode", Integer.valueOf(2));
        // Counts launches since the last version change. When the installed version code exceeds
        // the stored one (0 if none is stored), the counter resets to 0 and the new code is saved;
        // otherwise the counter grows by 1. For example, with 0 stored and version 12 the counter
        // becomes 0 and 12 is stored; on the next launch 12 is not greater than 12, so the counter
        // becomes 1.
        int marketCommentVersionCode = this.sharedPrefs.getInt("marketCommentVersionCode", 0);
        if (DeviceInfo.getInstance(getApplicationContext()).getVersionCode() > marketCommentVersionCode) {
            this.sharedPrefs.put("marketCommentNum", Integer.valueOf(0));
            this.sharedPrefs.put("marketCommentVersionCode", Integer.valueOf(DeviceInfo.getInstance(getApplicationContext()).getVersionCode()));
        } else {
            this.sharedPrefs.put("marketCommentNum", Integer.valueOf(this.sharedPrefs.getInt("marketCommentNum", 0) + 1));
        }
        this.stringMap = new HashMap<>();
        AliVcMediaPlayer.init(getApplicationContext());
        this.pageFlags = new HashMap<>();
        AppDataManager.getInstance().setDebug(false);
        // By default images are kept on disk but not in memory, decoded as RGB_565 and scaled
        // exactly to the target size. The loader uses three threads and weak references for its
        // memory cache, and limits the disk cache to 52428800 bytes (50 MB) and 100 files.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(options).threadPoolSize(3).memoryCache(new WeakMemoryCache()).diskCacheSize(52428800).diskCacheFileCount(100).denyCacheImageMultipleSizesInMemory().build();
        ImageLoader.getInstance().init(config);
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(AppForegroundTracker.getInstance());
        Aria.init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JPushInterface.getAlias(this, 0);
        scheduleStatsUpload();
        JVerificationInterface.init(this);
        JVerificationInterface.setDebugMode(false);
        StatService.setDebugOn(false);
        StatService.setAuthorizedState(this, true);
        StatService.autoTrace(this);
        StatService.start(this);
        ZLAndroidApplication.init(this);
        initLibraryService(this);
    }

    /**
     * Lazily creates one BookCollectionShadow per process and binds it with a null callback; later
     * calls, from any context, return without binding again.
     */
    public static void initLibraryService(Context context) {
        if (libraryService == null) {
            libraryService = new BookCollectionShadow();
            libraryService.bindToService(context, null);
        }
    }

    private void initSdks() {
        ThirdPartyAuth.getInstance().init(this);
        JMLinkAPI.getInstance().setDebugMode(false);
        JMLinkAPI.getInstance().init(this);
    }

    private void initNoHttp() {
        // Configures the HTTP client: 20-second connect and read timeouts, response cache and
        // cookie store both disabled, the platform default SSL socket factory and hostname
        // verifier, and an OkHttp-based executor.
        NoHttp.initialize(InitializationConfig.newBuilder(getApplicationContext()).connectionTimeout(20000).readTimeout(20000).cacheStore(new DBCacheStore(getApplicationContext()).setEnable(false)).sslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory()).hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).cookieStore(new DBCookieStore(getApplicationContext()).setEnable(false)).networkExecutor(new OkHttpNetworkExecutor()).build());
    }

    public ApplicationData getInstance() {
        return instance;
    }

    /**
     * Shared lists that screens fill and read; clearLists empties seven of them and leaves
     * valueList and keyList as they are.
     */
    public List<String> titleList = new ArrayList();
    public List<String> contentList = new ArrayList();
    public List<String> pathList = new ArrayList();
    public List<String> tagList = new ArrayList();
    public List<String> nameList = new ArrayList();
    public List<String> urlList = new ArrayList();
    public List<String> idList = new ArrayList();
    public List<String> valueList = new ArrayList();
    public List<String> keyList = new ArrayList();
    public boolean initialized = false;
    /** The style of the video list screen opened last (set before it starts). */
    public int styleType;
    /**
     * Assigned in onCreate and again in registerNetworkReceiver; onTerminate unregisters the
     * object assigned last, which is the one that was registered.
     */
    private NetWorkBroadcastReceiver netWorkReceiver;

    public void clearLists() {
        this.contentList.clear();
        this.titleList.clear();
        this.tagList.clear();
        this.pathList.clear();
        this.urlList.clear();
        this.idList.clear();
        this.nameList.clear();
    }

    // Runs immediately and then every 30 minutes; only acts while the app is in the background.
    public void scheduleStatsUpload() {
        // Each call creates a new Timer with its own non-daemon thread, so calling this again adds
        // a second schedule. The catch is needed because an exception escaping run would cancel
        // the Timer and stop all later runs.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (ApplicationData.isAppInBackground(ApplicationData.this.getApplicationContext())) {
                    try {
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), "", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0L, 1800000L);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the registration made during onCreate.
        unregisterReceiver(this.netWorkReceiver);
    }

    private void registerNetworkReceiver() {
        this.netWorkReceiver = new NetWorkBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.netWorkReceiver, intentFilter);
    }

    /**
     * Builds <files dir>/download/ebook/ in internal storage, creating any missing directories and
     * an empty .nomedia file so the media scanner skips the folder. Failures are not reported: the
     * result of mkdirs is ignored and an IOException is only logged. The returned path ends with
     * '/', so callers can append a file name directly. It reads the static instance, so onCreate
     * must have run first.
     */
    public String getEbookDownloadDir() {
        String str = instance.getFilesDir().getAbsolutePath() + "/download/ebook/";
        File file2 = new File(str);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file3 = new File(str + ".nomedia");
        if (!file3.exists()) {
            try {
                file3.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }
}
