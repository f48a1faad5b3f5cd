/*
 * Holds device, screen, storage and app-version queries, a cached session token and member card,
 * and the router that turns in-app URLs into screens, broadcasts and payments. A single instance
 * built from the first Context given to getInstance keeps a private SharedPrefs store and an input
 * manager. The token and memcard methods read and write that store and copy changes into
 * UserSession. After login, loadUserInfo saves the profile, starts the sync service, fetches
 * followed labels, then chains loadMyCollection into loadMyPurchases to fill lists on
 * ApplicationData. handleUrl runs dispatchUrl first and falls back to DeepLinkRouter; payment
 * links end in payOrder, which runs Alipay on a worker thread reporting through payHandler, or
 * sends a WeChat PayReq.
 */
package com.pelmevo.zgjkj.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.VideoDefault;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.faxian.FaXianDetailActivity;
import com.pelmevo.zgjkj.activitys.friends.PictureBrowsingActivity;
import com.pelmevo.zgjkj.activitys.my.MsgDetailActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewCommentActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.DemandBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.OrderPayInfoBean;
import com.pelmevo.zgjkj.beans.PayOrderBean;
import com.pelmevo.zgjkj.beans.SynLabelsBean;
import com.pelmevo.zgjkj.beans.TaskMineBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.MyBuyedBean;
import com.pelmevo.zgjkj.beans.shareku.MyCollectionBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.usercenter.UcenterAdsBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.eventbusclick.LogoutUserEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.request.parser.ResponseParser;
import com.pelmevo.zgjkj.services.AppService;
import com.pelmevo.zgjkj.ui.pop.Dialog999;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class DeviceInfo {
    /**
     * Shared singleton, created lazily by getInstance and never replaced afterwards.
     */
    private static DeviceInfo instance;
    /**
     * Context from the first getInstance call; contexts passed to later calls are ignored because
     * the instance already exists.
     */
    private Context context;
    /**
     * In-memory copy of the session token; an empty value means not loaded yet, so getToken falls
     * back to prefs and then UserSession.
     */
    private String token = "";
    /**
     * In-memory copy of the member card, filled lazily by getMemCard and overwritten by
     * setMemCard.
     */
    private String memCard = "";
    /**
     * Private store "zgjkj_sharepref" holding token, memcard, username, launcher icon and task
     * counters.
     */
    private final SharedPrefs prefs;
    /**
     * Receives the subscription of the task request started in loadUserInfo.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private final InputMethodManager inputMethodManager;

    /**
     * Created on the first WeChat payment and reused by later payOrder calls to parse order info.
     */
    private static Gson gson;

    private DeviceInfo(Context cx) {
        context = cx;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        prefs = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's cx is kept; every later call returns the same object whatever context
     * it passes.
     */
    public static DeviceInfo getInstance(Context cx) {
        if (instance == null)
            instance = new DeviceInfo(cx);
        return instance;
    }

    /**
     * No active network gives false; otherwise the result is whatever the active network reports
     * as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null)
            return info.isAvailable();
        return false;
    }

    /**
     * Starts two independent requests, profile and task counters; neither waits for the other and
     * their callbacks may arrive in any order.
     */
    public void loadUserInfo(String userId) {
        // Profile failures are ignored without any message; on success the result object is cast
        // to UserInfo.
        ApiRepository.getInstance().fetchUserInfo(userId).subscribe(new NetGenericityObserver(context) {

            @Override
            public void onSuccess(Object mBaseBean, String msg) {
                handleUserInfo((UserInfo) mBaseBean, msg);
            }

            @Override
            public void onSubscribed(Disposable d) {

            }

            @Override
            public void onFail(int code, @NotNull String errorMsg, NetResultBean netBean) {

            }

            // Order here: start the sync service, store the launcher icon only when non-empty so
            // an empty value keeps the old one, stamp the stored username, login state 2 and
            // current token, save the session, then fetch follows and collections and post
            // UserUpdateEvent.
            public void handleUserInfo(UserInfo mUserInfo, String msg) {
                if (mUserInfo == null)
                    return;
                startSyncService();
                if (!TextUtils.isEmpty(mUserInfo.getDesktopIcon())) {
                    prefs.put("key_launcher_icon", mUserInfo.getDesktopIcon());
                }
                // The user id saved in the session is taken from the "username" pref, empty when
                // none was stored, not from the server reply.
                mUserInfo.setUserid(prefs.get("username", ""));
                // State 2 marks a full login; handleResultCode lowers it to 1 when the server
                // answers 205.
                mUserInfo.setLogined(2);
                mUserInfo.setToken(getToken());
                UserSession.getInstance().saveUserInfo(mUserInfo);

                final FileStorage fileStorage = new FileStorage(context);
                // Follow-list request tagged with cancel sign 171; only an HTTP 200 reply whose
                // body code is 0 is written to disk.
                new ApiRequest(FilePaths.ApiUrls.ENDPOINT_MANAGER_FOLLOWS_TRUE).withCancelSign(171)
                        .setResponseType(SynLabelsBean.class).setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int requestCode, HttpResponse item) {
                        if (item.getResponseCode() == 200) {
                            SynLabelsBean synLabelsBean = (SynLabelsBean) item.getResult();

                            if (synLabelsBean.getCode() == 0) {
                                List<String> datas = synLabelsBean.getDatas();
                                // The labels are joined by StringListUtils into follows.txt before
                                // the push alias is refreshed with the user's memcard.
                                fileStorage.writeFile(StringListUtils.listToString(datas), "follows.txt");
                                PushAliasManager.getInstance().updateFollow(mUserInfo.getMemcard(), "", true);
                            }
                        }
                    }

                    @Override
                    public void onItemAction(int requestCode, HttpResponse item, int status) {

                    }
                }).execute();

                // The collection request runs asynchronously, so UserUpdateEvent is posted before
                // the collection and purchase lists are filled.
                loadMyCollection();
                EventBus.getDefault().post(new UserUpdateEvent());
            }

        });

        // Same store name and mode as the prefs field, looked up again for the task callback.
        SharedPrefs sharePrefs = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);
        ApiRepository.getInstance().fetchTaskMine().subscribe(new NetGenericityObserver(context) {

            @Override
            public void onSuccess(Object mBaseBean, String msg) {
                handleTaskMine((TaskMineBean) mBaseBean, msg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // Null check guards the field before adding, so the subscription can be disposed
                // with the others.
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            // Stores task count, integral count and the sign records serialized to a JSON string
            // under "MYSIGNS".
            public void handleTaskMine(TaskMineBean mTaskMine, String msg) {
                sharePrefs.put("taskNums", mTaskMine.getTaskNums());
                sharePrefs.put("integralNums", mTaskMine.getIntegralNums());
                sharePrefs.put("MYSIGNS", GsonUtils.toJson(mTaskMine.getSigns()));
            }

            @Override
            public void onFail(int code, @NotNull String errorMsg, NetResultBean netBean) {
                // Only the task request shows its error to the user; profile failures stay silent.
                ToastUtils.showToast(errorMsg);
            }

        });
    }

    /**
     * Refreshes five collection lists on ApplicationData and, on success only, continues with
     * purchases.
     */
    public void loadMyCollection() {
        ApiRequests.loadMyCollections(context, new BaseResponseListener() {

            @Override
            public void onSucceed(int what, Response<BaseBean> response) {

                // Requires a non-null body, HTTP 200 and body code 0 before casting; any other
                // reply leaves the lists unchanged.
                if (response.get() != null && response.getHeaders().getResponseCode() == 200) {
                    if (response.get().getCode() == 0) {
                        MyCollectionBean bean = (MyCollectionBean) response.get();
                        // Mapping as written: video to titleList, doc to contentList, news to
                        // pathList, periodcal to tagList, lesson to nameList.
                        ApplicationData.instance.titleList = StringUtils.toList(bean.getDatas().getVideo());
                        ApplicationData.instance.contentList = StringUtils.toList(bean.getDatas().getDoc());
                        ApplicationData.instance.pathList = StringUtils.toList(bean.getDatas().getNews());

                        ApplicationData.instance.tagList = StringUtils.toList(bean.getDatas().getPeriodcal());
                        ApplicationData.instance.nameList = StringUtils.toList(bean.getDatas().getLesson());
                        // Purchases are requested only after a successful collection reply, so a
                        // failed collection leaves the purchase lists as they were.
                        loadMyPurchases();
                    }
                }
                // The base listener runs after handling on every reply, successful or not.
                super.onSucceed(what, response);
            }

        });
    }

    /**
     * Fills four purchase lists: video to urlList, doc to idList, course to valueList, lesson to
     * keyList.
     */
    public void loadMyPurchases() {
        ApiRequests.loadMyBuyed(context, new BaseResponseListener() {
            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                // Same three checks as the collection reply, combined into one condition before
                // the cast.
                if (response.get() != null && response.getHeaders().getResponseCode() == 200 && response.get().getCode() == 0) {
                    MyBuyedBean bean = (MyBuyedBean) response.get();
                    ApplicationData.instance.urlList = StringUtils.toList(bean.getDatas().getVideo());
                    ApplicationData.instance.idList = StringUtils.toList(bean.getDatas().getDoc());
                    ApplicationData.instance.valueList = StringUtils.toList(bean.getDatas().getCourse());
                    ApplicationData.instance.keyList = StringUtils.toList(bean.getDatas().getLesson());
                }
                super.onSucceed(what, response);
            }

        });
    }

    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 when there is
     * none.
     */
    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null)
            return -1;
        return info.getType();
    }

    /**
     * Tries ANDROID_ID, then getDeviceUniqueId, then the fixed fallback string; an exception
     * returns whatever value was assigned last.
     */
    public String getDeviceId() {
        String devideId = "310260000000000";
        try {
            devideId = Settings.System.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(devideId)) {
                devideId = getDeviceUniqueId();
                if (TextUtils.isEmpty(devideId)) {
                    devideId = "310260000000000";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devideId;
    }

    /**
     * Hides the soft keyboard for the field's window, drops its focus, then blocks the calling
     * thread for 100 ms.
     */
    public void hideKeyboard(EditText editText) {
        try {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED; read-only or removed media
     * give false.
     */
    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? true : false;
    }

    public String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().toString();
    }

    /**
     * Prefers the first external cache directory when storage is mounted and the array is
     * non-empty, otherwise the internal cache directory.
     */
    public File getCacheDirectory() {
        if (isExternalStorageMounted()) {
            File[] dirs = ContextCompat.getExternalCacheDirs(context);
            if (dirs.length > 0) {
                return dirs[0];
            }
        }
        return context.getCacheDir();
    }

    public int getScreenWidth() {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

    public int getScreenHeight() {
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getHeight();
    }

    /**
     * Adds 0.5 before truncating to round to nearest; at density 3.0, 100 px gives 33.33 + 0.5 =
     * 33.83, returned as 33.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same rounding in the other direction; at density 2.75, 10 dp gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Alias kept for callers using this name; same result as dpToPx.
     */
    public static int dip2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    /**
     * scaledDensity includes the user's font size setting; at 2.0, 14 sp gives 28.5, truncated to
     * 28, and both values are logged.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        Log.i("DeviceInfo", "fontScale=******************==" + fontScale);
        float tmp = spValue * fontScale + 0.5f;
        Log.i("DeviceInfo", "fontScale=******************==" + tmp);
        return (int) tmp;
    }

    /**
     * Counts width in GB2312 bytes halved and rounded up: "ab" is 2 bytes giving 1, "abc" is 3
     * bytes giving 2, and one Chinese character is 2 bytes giving 1.
     */
    public static int getCharLength(String str) {
        int iRet = 0;
        try {
            int len;
            len = str.getBytes("gb2312").length;
            // len / 2 + len % 2 rounds odd byte counts up; an unsupported encoding leaves iRet at
            // 0.
            iRet = len / 2 + len % 2;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return iRet;
    }

    /**
     * Global receiver of the callback segment of non-zero jkjpay links; set by setCallback or
     * fetchParameter and invoked directly from dispatchUrl.
     */
    public static Callback callback;

    /**
     * Assigned before callback.onCallback runs, so the stored value matches the one just
     * delivered.
     */
    public static String lastCallbackData;// 最近一次支付链接带来的回调

    public static void setCallback(Callback callback) {
        DeviceInfo.callback = callback;
    }

    /**
     * Registers the callback exactly as setCallback does; nothing is fetched here.
     */
    public static void fetchParameter(Callback callback) {
        setCallback(callback);
    }

    /**
     * Implemented by screens that want the callback text carried by a payment link.
     */
    public interface Callback {
        void onCallback(String callback);
    }


    /**
     * Puts the longer side first whatever the orientation, so a 1080 by 2340 screen gives
     * "2340*1080".
     */
    public String getScreenSize() {
        int w = getScreenWidth();
        int h = getScreenHeight();
        if (w >= h)
            return w + "*" + h;
        return h + "*" + w;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Reads the packaging channel written into the APK by Walle; an empty result falls back to the
     * default channel string.
     */
    public String getChannel() {
        String channel = "";
        channel = WalleChannelReader.getChannel(context.getApplicationContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "zgjkj_8000001";
        }
        return channel;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns 0 when the package manager cannot find this package.
     */
    public int getVersionCode() {
        int iRet = 0;
        try {
            iRet = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("DeviceInfo", e.toString());
        }
        return iRet;
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public String getVersionName() {
        String strRet = "";
        try {
            strRet = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("DeviceInfo", e.toString());
        }
        return strRet;
    }


    /**
     * Uses its own prefs file "sid"; the first call stores the current time in milliseconds and
     * later calls return that same number, with 0 treated as unset.
     */
    public long getSessionId() {
        long sid = 0;
        SharedPrefs prefs = SharedPrefs.getInstance(context, "sid", Context.MODE_PRIVATE);
        sid = prefs.get("cn-healthcare_sid", 0L);
        if (sid == 0) {
            sid = System.currentTimeMillis();
            prefs.put("cn-healthcare_sid", sid);
        }
        return sid;
    }

    /**
     * Digest of the fixed prefix plus the session id, so the key stays the same while the stored
     * id survives.
     */
    public String getSessionKey() {
        return SignUtils.digest("cn-healthcare_" + getSessionId());
    }

    /**
     * Writes the card to prefs, AppDataManager and the saved session user when one exists, then
     * updates the cache, keeping all copies equal.
     */
    public void setMemCard(String memCard) {
        prefs.put("memcard", memCard);
        AppDataManager.getInstance().updateUserMemcard(memCard);
        UserInfo uf = UserSession.getInstance().getUserInfo();
        if (uf != null) {
            uf.setMemcard(memCard);
            UserSession.getInstance().saveUserInfo(uf);
        }
        this.memCard = memCard;
    }

    /**
     * Alias of setMemCard with identical effect.
     */
    public void syncMemberCard(String memCard) {
        setMemCard(memCard);
    }

    /**
     * Lookup order is cache, then prefs, then the login user from AppDataManager; the first
     * non-empty value is cached, and the result is empty when none exists.
     */
    public String getMemCard() {
        if (TextUtils.isEmpty(memCard)) {
            memCard = prefs.get("memcard", "");
            if (TextUtils.isEmpty(memCard)) {
                UserInfo uf = AppDataManager.getInstance().getLoginUserInfo();
                if (uf != null && uf.getMemcard() != null && !"".equals(uf.getMemcard()))
                    memCard = uf.getMemcard();
            }
        }
        return memCard;
    }

    /**
     * A null token is stored as an empty string in prefs, the cache and the saved session user.
     */
    public void setToken(String username, String token) {
        prefs.put("token", token == null ? "" : token);
        this.token = token == null ? "" : token;
        UserInfo uf = UserSession.getInstance().getUserInfo();
        if (uf != null) {
            uf.setToken(this.token);
            UserSession.getInstance().saveUserInfo(uf);
        }

    }

    /**
     * Lookup order is cache, then prefs, then UserSession; a null from the session is turned into
     * an empty string so callers never get null.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = prefs.get("token", "");
            if ((TextUtils.isEmpty(token))) {
                token = UserSession.getInstance().getToken();
            }
        }
        if (token == null) {
            token = "";
        }
        return token;
    }



    /**
     * Sends AppService a bundle under "datas" with code 59; from Android O a service started with
     * startForegroundService must call startForeground soon after starting.
     */
    public void startSyncService() {
        Intent iService = new Intent(context, AppService.class);
        Bundle data = new Bundle();
        data.putInt("code", 59);
        iService.putExtra("datas", data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(iService);      //  启动前台服务:
        } else {
            context.startService(iService);
        }
    }


    /**
     * 205 lowers the saved login state to 1 and toasts, 209 posts LogoutUserEvent and opens quick
     * login, 999 shows Dialog999, and other codes do nothing.
     */
    public static void handleResultCode(Context context, int code, String errorMsg) {
        switch (code) {
            case 205:
                UserInfo uf = UserSession.getInstance().getUserInfo();
                if (uf != null) {
                    uf.setLogined(1);
                    UserSession.getInstance().saveUserInfo(uf);
                }
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                break;
            case 209: {
                EventBus.getDefault().post(new LogoutUserEvent());
                QuicklyLoginActivity.startLogin(context);
            }
            break;
            case 999:
                Dialog999.setInfo(context, errorMsg);
                break;
            default:
                break;
        }
    }


    /**
     * Shortcut with directOnly false and no extra, so links dispatchUrl does not take still reach
     * DeepLinkRouter.
     */
    public static boolean handleUrl(Context context, String url, int from) {
        return handleUrlWithOptions(context, url, from, false, "", null);
    }

    /**
     * dispatchUrl runs first; DeepLinkRouter is tried only when it returns false and directOnly is
     * false.
     */
    public static boolean handleUrlWithOptions(Context context, String url, int from, boolean directOnly, String viewFrom, Object extra) {
        boolean result = dispatchUrl(context, url, from, extra, viewFrom);
        if (!result && !directOnly) {
            result = DeepLinkRouter.routeUrl(context, url, true);
        }
        return result;
    }

    /**
     * Returns true when the URL was consumed by opening a screen, sending an event or broadcast,
     * or starting a payment.
     */
    public static boolean dispatchUrl(Context context, String url, int from, Object extra, String viewFrom) {
        // When LoginUtils refuses dispatching, nothing opens and false is returned.
        if (!LoginUtils.canDispatchUrl()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        // With neither scheme nor authority it opens Main at tab 0, column 1000, yet returns
        // false, so handleUrlWithOptions may still try DeepLinkRouter.
        if (TextUtils.isEmpty(scheme) && TextUtils.isEmpty(host)) {
            Main.launchWithTabAndColumn(context, 0, 1000);
            return false;
        } else if (url.startsWith("tel:") || url.startsWith("mobile:")) {
            Uri ph_uri = Uri.parse(url);//指定拨打的电话号码
            Intent intent = new Intent(Intent.ACTION_DIAL, ph_uri);
            context.startActivity(intent);
            return true;
        } else if (url.startsWith("mailto:")) {
            Uri ph_uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_SENDTO, ph_uri);
            context.startActivity(intent);
            return true;
        } else {
            String[] hosturl;
            if (url.startsWith("image"))
                hosturl = url.split("://[?]");
            else
                hosturl = url.split("://");
            // The extra supplies the picture list; "corner" is getImgIndex of the value after "="
            // plus one, and any other extra type returns false.
            if ("image".equals(hosturl[0])) {
                Intent intent = new Intent(context, PictureBrowsingActivity.class);
                if (extra instanceof NewsDetailsBean.NewsDetailsData) {
                    NewsDetailsBean.NewsDetailsData datas = (NewsDetailsBean.NewsDetailsData) extra;
                    String[] imgsArray = datas.getImgsString().split("[|]");
                    ArrayList<String> imgList = new ArrayList<String>();
                    Collections.addAll(imgList, imgsArray);
                    // Values are 1-based: an image at index 0 in the details data is sent as
                    // corner 1.
                    intent.putExtra("corner", datas.getImgIndex(hosturl[1].split("=")[1]) + 1);
                    intent.putStringArrayListExtra("imagePath", imgList);
                } else if (extra instanceof DemandBean) {
                    DemandBean datas = (DemandBean) extra;
                    intent.putExtra("path", datas.getImgsString());
                    String[] imgsArray = datas.getImgsString().split("[|]");
                    ArrayList<String> imgList = new ArrayList<String>();
                    Collections.addAll(imgList, imgsArray);
                    intent.putExtra("corner", datas.getImgIndex(hosturl[1].split("=")[1]) + 1);
                    intent.putStringArrayListExtra("imagePath", imgList);
                } else return false;
                // The key spelling "falge" must match what PictureBrowsingActivity reads.
                intent.putExtra("falge", 1);
                context.startActivity(intent);
                return true;
            } else if ("http".equals(hosturl[0]) || "https".equals(hosturl[0])) {
                if (url.contains("inchain=1") && url.lastIndexOf("?") != -1) {
                    int index = url.lastIndexOf("?");
                    String end_url = url.substring(index);
                    if (!TextUtils.isEmpty(end_url) && end_url.contains("inchain=1")) {
                        Intent browserIntent = new Intent(context, DefaultBrowserActivity.class);
                        browserIntent.putExtra("url", url);
                        context.startActivity(browserIntent);
                        return true;
                    }
                }

                if (url.contains("/content-")) {
                    String[] ids = url.split("content-");
                    if (ids.length > 1 && ids[1].indexOf(".") != -1 && isNumericId(ids[1].substring(0, ids[1].indexOf(".")))) {
                        String id = ids[1].substring(0, ids[1].indexOf("."));
                        int type = Integer.parseInt(id);
                        Intent intent = new Intent();
                        intent.putExtra("viewfrom", viewFrom);
                        // Both sides of the 1000000 threshold select NewsDetailActivity.
                        if (type >= 1000000) {
                            intent.setClass(context, NewsDetailActivity.class);
                        } else {
                            if (type < 1000000) {
                                intent.setClass(context, NewsDetailActivity.class);
                            }
                        }
                        intent.putExtra("newsId", type);
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        return true;
                    }
                }

                // Only from == 1 opens other web links in the in-app browser; other values return
                // false so the caller can try DeepLinkRouter.
                if (from == 1) {// 直接跳转
                    // Ad clicks from the user center report an "ad_show" event with name_position
                    // and position.
                    if (extra != null && extra instanceof UcenterAdsBean) {
                        UcenterAdsBean ucenterAdsBean = (UcenterAdsBean) extra;
                        HashMap m = new HashMap();
                        m.put("标题_位置", ucenterAdsBean.getName() + "_" + ucenterAdsBean.getPosition());
                        m.put("位置", ucenterAdsBean.getPosition() + "");
                        EventReporter.reportEvent(context, "ad_show", m);
                    }

                    Intent browserIntent = new Intent(context, DefaultBrowserActivity.class);
                    browserIntent.putExtra("url", url);
                    if (!(context instanceof Activity)) {
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(browserIntent);
                    return true;
                } else {
                    return false;
                }
            } else if ("article".equals(hosturl[0])) {
                String[] ids = hosturl[1].split("[/]");
                String[] params = ids[1].split("[?]");
                Uri contentUri = Uri.parse(ids[1]);
                String type = contentUri.getQueryParameter("type");
                // Without a type nothing opens, but the link still counts as handled and returns
                // true.
                if (!TextUtils.isEmpty(type)) {
                    if (Integer.parseInt(type) == 9) {
                        ZhuanTiActivity.start(context, params[0]);
                    } else if (Integer.parseInt(type) == 8 || (Integer.parseInt(type) == 7)) {
                        ShortVideoDetailsActivity.start(context, params[0]);
                    } else if (Integer.parseInt(type) == 2) {
                        NewsPhotosDetailActivity.start(context, params[0]);
                    } else if (Integer.parseInt(type) == 4) {
                        // Types 3 and 4 pass their own type string; any other unlisted type is
                        // sent as "-1".
                        NewsDetailActivity.start5(context, type, params[0]);
                    } else if (Integer.parseInt(type) == 3) {
                        NewsDetailActivity.start5(context, type, params[0]);
                    } else {
                        NewsDetailActivity.start5(context, "-1", params[0]);
                    }
                }
                return true;
            } else if ("discover".equals(hosturl[0])) {
                String[] ids = hosturl[1].split("[/]");
                if ("activity".equals(ids[0])) {
                    Intent intent = new Intent(context, FaXianDetailActivity.class);
                    intent.putExtra("newsid", Integer.parseInt(ids[1]));
                    context.startActivity(intent);
                    return true;
                }
                return false;
            } else if ("guanzhu".equals(hosturl[0])) {
                // Needs a login; following one's own memcard returns true without a request.
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(context);
                    return true;
                } else {
                    if (UserSession.getInstance().isLogined() && UserSession.getInstance().getMemcard().equals(hosturl[1])) {
                        return true;
                    }
                }
                final String[] guanzhu = hosturl;
                // Follow request for the memcard after "://" with mode 1; its outcome is broadcast
                // on the GUANZ action rather than returned.
                com.healthcare.app.request.ApiRequests.followUser(context, new ResponseHandler(null, null) {
                    @Override
                    public void setError(String error) {
                        // Plain errors take the network-error path, so both send the same -8
                        // broadcast.
                        setNetError(error);
                    }

                    @Override
                    public void setFaild(int what, Response<BaseBean> response, int loadCacheState) {
                    }

                    @Override
                    public void setNetError(String error) {
                        // Failure broadcast puts code -8 and the memcard inside the "datas"
                        // bundle.
                        Bundle data = new Bundle();
                        data.putInt("code", -8);
                        data.putString("memcard", guanzhu[1]);
                        Intent iService = new Intent();
                        iService.putExtra("datas", data);
                        iService.setAction("com.pelmevo.zgjkj.receive.intent.GUANZ");
                        context.sendBroadcast(iService);
                    }

                    @Override
                    public void setData(Message msg) {
                        // Success broadcast forwards the server's bundle and sets "codes" 0 and
                        // the memcard on the intent itself.
                        Intent iService = new Intent();
                        iService.putExtra("datas", msg.getData());
                        iService.putExtra("codes", 0);
                        iService.putExtra("memcard", guanzhu[1]);
                        iService.setAction("com.pelmevo.zgjkj.receive.intent.GUANZ");
                        context.sendBroadcast(iService);
                    }
                }, hosturl[1], 1);
                return true;
            } else if ("qxguanzhu".equals(hosturl[0])) {
                // Opens the other user's center through start4 with the memcard after "://".
                UserCenterActivity.start4(context, hosturl[1]);
                return true;
            } else if ("special".equals(hosturl[0])) {
                ZhuanTiActivity.start(context, hosturl[1]);
                return true;
            } else if ("chat".equals(hosturl[0])) {
                // Same login and self checks as following; chatting with oneself does nothing but
                // returns true.
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(context);
                    return true;
                } else {
                    if (UserSession.getInstance().isLogined() && UserSession.getInstance().getMemcard().equals(hosturl[1])) {
                        return true;
                    }
                }
                Intent intent = new Intent(context, MsgDetailActivity.class);
                intent.putExtra("memcard", hosturl[1]);
                intent.putExtra("msgtype", 1);
                context.startActivity(intent);
                return true;
            } else if ("tacenter".equals(hosturl[0])) {
                Intent intent = new Intent();
                intent.putExtra("memCard", hosturl[1]);
                intent.setClass(context, UserCenterActivity.class);
                context.startActivity(intent);
                return true;
            } else if ("reward".equals(hosturl[0])) {
                // Only broadcasts code 5 on the GUANZ action; receivers decide what follows.
                Bundle data = new Bundle();
                data.putInt("code", 5);
                Intent iService = new Intent();
                iService.putExtra("datas", data);
                iService.setAction("com.pelmevo.zgjkj.receive.intent.GUANZ");
                context.sendBroadcast(iService);
                return true;
            } else if ("comment".equals(hosturl[0])) {
                String[] cts = hosturl[1].split("/");
                if ("like".equals(cts[0])) {
                    CommentEvent mCommentEvent = new CommentEvent(10000002, Integer.parseInt(cts[1]));
                    EventBus.getDefault().post(mCommentEvent);
                } else if ("reply".equals(cts[0])) {
                    String content = "";
                    if (cts.length == 3) {
                        content = cts[2];
                    }
                    CommentEvent mCommentEvent = new CommentEvent(10000001, Integer.parseInt(cts[1]), URLDecoder.decode(content));
                    EventBus.getDefault().post(mCommentEvent);
                } else if ("list".equals(cts[0])) {
                    Intent intent = new Intent();
                    intent.putExtra("newId", Integer.parseInt(cts[1]));
                    intent.setClass(context, NewCommentActivity.class);
                    context.startActivity(intent);
                }
                // Returned even when the action word matches none of the branches.
                return true;
            } else if ("news".equals(hosturl[0])) {
                String[] cts = hosturl[1].split("/");
                if ("like".equals(cts[0])) {
                    CommentEvent mCommentEvent = new CommentEvent(10000003, Integer.parseInt(cts[1]));
                    EventBus.getDefault().post(mCommentEvent);
                }
                return true;
            } else if ("search".equals(hosturl[0])) {
                try {
                    // The keyword after "://" is URL-decoded as UTF-8; a decode failure is logged
                    // and the link still counts as handled.
                    MainSearchActivity.startWithKeyword(context, 0, "请输入关键词", URLDecoder.decode(hosturl[1], "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if ("shareku".equals(hosturl[0])) {
                String[] cts = hosturl[1].split("/");
                // "detail" opens the document pager with docid and "video" opens the video screen
                // with videoid; ids must parse as ints.
                if ("detail".equals(cts[0])) {
                    Intent intent = new Intent();
                    intent.putExtra("docid", Integer.parseInt(cts[1]));
                    intent.setClass(context, ImagePagerActivity.class);
                    context.startActivity(intent);
                } else if ("video".equals(cts[0])) {
                    Intent intent = new Intent();
                    intent.putExtra("videoid", Integer.parseInt(cts[1]));
                    intent.setClass(context, VideoActivity.class);
                    context.startActivity(intent);
                }
                return true;
            } else if ("video".equals(hosturl[0])) {
                Intent intent = new Intent();
                intent.putExtra("videoUrl", "http://" + hosturl[1]);
                intent.setClass(context, VideoDefault.class);
                context.startActivity(intent);
                return true;
            } else if ("course".equals(hosturl[0])) {
                String[] types = hosturl[1].split("/");
                // "zhibo/12" starts live course 12; "dianbo/12" opens curriculum 12; any other
                // type opens nothing.
                if (types[0].equals("zhibo")) {
                    VideoLiveActivity.Launcher.start(context, Integer.parseInt(types[1]));
                } else if (types[0].equals("dianbo")) {
                    Intent intent = new Intent();
                    intent.putExtra("courseId", Integer.parseInt(types[1]));
                    intent.setClass(context, CollegeCurriculumActivity.class);
                    CollegeCurriculumActivity.launchActivity(context, intent);
                }

                return true;
            } else if ("auth".equals(hosturl[0])) {
                if (UserSession.getInstance().isLogined()) {
                    // Member types 1 and 2 are told they are certified, 3 is under review, 0 and 4
                    // open the certificate form, 6 and 7 are under modification review; other
                    // types get no reply.
                    int type = UserSession.getInstance().getMembertype();
                    if (type == 2 || type == 1) {
                        ToastUtils.showToast(context, "您已经是认证用户");
                    } else if (type == 3) {
                        ToastUtils.showToast(context, "审核中");
                    } else if (type == 4 || type == 0) {
                        PersonalCertificateActivity.start(context);
                    } else if (type == 6 || type == 7) {
                        ToastUtils.showToast(context, "修改审核中");
                    }
                } else {
                    QuicklyLoginActivity.startLogin(context);
                }
                return true;
            } else if ("jkjpay".equals(hosturl[0])) {
                String[] types = hosturl[1].split("/");//订单id 支付类型 客户端回调
                String order_id = types[0];
                String type = types[1];
                if ("0".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("isWebView", 2);
                    intent.putExtra("outTradeNo", order_id);
                    intent.putExtra("callback", types[2]);
                    intent.setClass(context, CheckstandActivity.class);
                    context.startActivity(intent);
                } else {
                    // The callback segment is stored and delivered to the registered callback
                    // before the payment request starts.
                    lastCallbackData = types[2];
                    callback.onCallback(lastCallbackData);
                    String useCount = "";
                    if (types.length > 3)
                        useCount = types[3];

                    payOrder(context, Integer.parseInt(type), order_id, useCount);
                }
                return true;
            } else if ("miniProgram".equals(hosturl[0])) {
                // Without WeChat installed only a toast is shown, and the link still returns true.
                if (!WxMiniProgramUtils.isWeChatInstalled()) {
                    ToastUtils.showToast("请安装微信后使用");
                    return true;
                }
                //拉起小程序
                if (hosturl.length > 1) {
                    String wholePath = hosturl[1];
                    String[] paths = wholePath.split("[?]");
                    // Only "mall?userName=...&path=...&miniProgramType=..." launches a mini
                    // program, using those three query values; other paths return true with no
                    // action.
                    if (paths.length > 1 && "mall".equals(paths[0])) {
                        Uri miniProUri = Uri.parse(wholePath);
                        WxMiniProgramUtils.launchMiniProgram(miniProUri.getQueryParameter("userName"), miniProUri.getQueryParameter("path"),miniProUri.getQueryParameter("miniProgramType"));
                        return true;
                    }
                }
                return true;
            } else if ("teacher".equals(hosturl[0])) {// 跳转作者
                // When LoginUtils denies access the link is swallowed silently: true is returned
                // and nothing opens.
                if (LoginUtils.canOpenLecturer()) {
                    String authorId = hosturl[1];
                    EventReporter.reportEvent(context, EventReporter.EventNames.courseDetailsClick, "作者");
                    LecturerDetailsActivity.start(context, authorId);
                }
                return true;
            }
            else
                return false;
        }
    }


    /**
     * Sends the request only when the installed WeChat supports at least the given API level;
     * otherwise nothing happens and the caller gets no feedback.
     */
    private static void sendWeChatPay(Context context, String appId, String partnerId, String packageValue, String nonceStr, String prepayId, String sign, long timeStamp) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId);
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;//判断微信版本是否支持微信支付
        if (isPaySupported) {
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.nonceStr = nonceStr;
            // PayReq takes the timestamp as a string, so the long is converted here.
            payReq.timeStamp = timeStamp + "";
            payReq.packageValue = packageValue;
            payReq.sign = sign;
            payReq.extData = "app data"; //在支付之后原样返回
            // The app id is registered with WeChat before the request is sent.
            msgApi.registerApp(appId);
            // 调起微信支付
            msgApi.sendReq(payReq);
        }
    }

    /**
     * type  支付类型定义 1- 支付宝  2- 微信
     */
    public static void payOrder(Context context, int type, String orderno, String useCount) {
        // Asks the server to create the order for this type, order number and useCount; on HTTP
        // 200 a body code of 0 starts the chosen payment, 102 shows the server message, and a
        // non-200 reply toasts that the server is busy.
        ApiRequests.createPayOrder(context, new ResponseHandler() {

            @Override
            public void setSucces(int what, Response response) {
                if (response.getHeaders().getResponseCode() == 200) {
                    PayOrderBean bean = (PayOrderBean) response.get();
                    if (bean == null) {
                        return;
                    }
                    switch (bean.getCode()) {
                        case 0:
                            //订单生成成功
                            if (type == 1) {
                                // Alipay order text arrives HTML-escaped and is unescaped before
                                // use.
                                final String orderInfo = HtmlUtils.unescape(bean.getOrderinfo());   // 订单信息
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks until the user finishes, so it runs on a
                                        // new thread; context must be an Activity for this cast,
                                        // and the result map goes to payHandler as what 1.
                                        PayTask alipay = new PayTask((Activity) context);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (type == 2) {
                                final String orderInfo = HtmlUtils.unescape(bean.getOrderinfo());   // 订单信息
                                // An empty order string stops here without any message.
                                if ("".equals(orderInfo)) {
                                    return;
                                }
                                if (gson == null) {
                                    gson = new Gson();
                                }
                                // The WeChat order arrives as JSON; its timestamp must parse as a
                                // long or Long.parseLong throws.
                                OrderPayInfoBean orderinfo = gson.fromJson(orderInfo, OrderPayInfoBean.class);
                                if (orderinfo != null) {
                                    sendWeChatPay(context, orderinfo.getAppid(), orderinfo.getPartnerid(), orderinfo.getPackageX(), orderinfo.getNoncestr(), orderinfo.getPrepayid(), orderinfo.getSign(), Long.parseLong(orderinfo.getTimestamp()));
                                }


                            }
                            break;
                        case 102:
                            // Last case in the switch, so codes other than 0 and 102 are ignored.
                            Toast.makeText(context, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(context, "服务器忙请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int loadCacheState) {
            }

            @Override
            public void setStart(int what) {

            }

            @Override
            public void setFinish(int what) {

            }
        }, type, orderno, useCount);
    }

    @SuppressLint("HandlerLeak")
    private static final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Wraps the Alipay result map; a status of "9000" posts WhatPayEvent(800, 1)
                    // and any other status posts WhatPayEvent(800, -1).
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new WhatPayEvent(800, 1));
                    } else {
                        EventBus.getDefault().post(new WhatPayEvent(800, -1));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Below 10000 the plain number; 10001 to 99999 keep one truncated decimal, so 12345 gives
     * "1.2万" and 20000 gives "2万"; exactly 10000 and 100000 upward use whole units, so 10000 gives
     * "1万" and 150000 gives "15万".
     */
    public static String formatCount(int num) {
        String result = "";
        if (num < 10000) {
            result = "" + num;
        } else if (num > 10000 && num < 100000) {
            // prepost is the ten-thousands digit and postpost the thousands digit; the hundreds
            // are dropped, not rounded.
            int prepost = (num / 1000) / 10;
            int postpost = (num / 1000) % 10;
            if (postpost > 0) {
                result = prepost + "." + postpost + "万";
            } else {
                result = prepost + "万";
            }

        } else {
            result = (num / 10000) + "万";
        }

        return result;
    }

    /**
     * Same thresholds and truncation as formatCount with "w" as the unit: 12345 gives "1.2w".
     */
    public static String formatCountW(int num) {
        String result = "";
        if (num < 10000) {
            result = "" + num;
        } else if (num > 10000 && num < 100000) {
            int prepost = (num / 1000) / 10;
            int postpost = (num / 1000) % 10;
            if (postpost > 0) {
                result = prepost + "." + postpost + "w";
            } else {
                result = prepost + "w";
            }

        } else {
            result = (num / 10000) + "w";
        }

        return result;
    }

    /**
     * Progress message: what 223 with the percentage in arg1.
     */
    private void sendProgress(Handler handler, int p) {
        Message msg = new Message();
        msg.arg1 = p;
        msg.what = 223;
        handler.sendMessage(msg);
    }

    /**
     * True only when the whole string parses as an int; a value too large for int, such as
     * "99999999999", gives false.
     */
    private static boolean isNumericId(String id) {
        try {
            Integer.parseInt(id);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Null is ignored and close errors are only logged, so the finally block of uploadFile can run
     * all three closes.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a new thread: multipart POST of the file as field "picFile", progress messages 223
     * while sending, then one message 0xde with the parsed reply, or with code -1 after any
     * exception.
     */
    public void uploadFile(final String url, final String file, final Handler handler) {
        new Thread() {
            public void run() {
                HttpURLConnection connection = null;
                DataOutputStream dos = null;
                FileInputStream fis = null;
                InputStream is = null;
                try {

                    int bytesRead = 0;
                    int bytesAvailable = 0;
                    int bufferSize = 0;
                    byte[] buffer;
                    // Reads the file in chunks of at most 10 KB; chunked streaming mode stops the
                    // connection from buffering the whole body to learn its length.
                    int maxBufferSize = 10 * 1024;

                    long sum = 0;
                    File upload = new File(file);
                    long totle = upload.length();

                    URL _url = new URL(url);
                    connection = (HttpURLConnection) _url
                            .openConnection();
                    connection.setChunkedStreamingMode(128 * 1024);// 128K
                    // 允许输入输出流
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    // 使用POST方法
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestProperty("Content-Type",
                            "multipart/form-data;" + "boundary=" + "*****");

                    dos = new DataOutputStream(
                            connection.getOutputStream());
                    // Body layout: boundary line, part header, blank line, file bytes, CRLF, then
                    // the closing boundary ending in "--"; the boundary "*****" matches the
                    // Content-Type header.
                    dos.writeBytes("--" + "*****" + "\r\n");
                    dos.writeBytes("Content-Disposition: form-data; "
                            + "name=\"picFile\";" + "filename=\""
                            + new File(file).getName() + "\"" + "\r\n");
                    dos.writeBytes("\r\n");
                    fis = new FileInputStream(file);
                    // Buffer size comes from available(); at end of file it becomes 0, the
                    // zero-length read returns 0, and the loop ends.
                    bufferSize = Math.min(fis.available(), maxBufferSize);
                    buffer = new byte[bufferSize];
                    bytesRead = fis.read(buffer, 0, bufferSize);
                    while (bytesRead > 0) {
                        dos.write(buffer, 0, bytesRead);
                        sum += bytesRead;
                        // Percentage of bytes sent: 25000 of 100000 gives 25; an empty file never
                        // enters the loop, so only the final 100 is sent.
                        int p = (int) ((sum * 100) / totle);
                        sendProgress(handler, p);
                        bytesAvailable = fis.available();
                        bufferSize = Math.min(bytesAvailable, maxBufferSize);
                        bytesRead = fis.read(buffer, 0, bufferSize);
                    }
                    dos.writeBytes("\r\n");
                    dos.writeBytes("--" + "*****" + "--" + "\r\n");
                    dos.flush();
                    dos.close();
                    is = connection.getInputStream();
                    InputStreamReader isr = new InputStreamReader(is, "utf-8");
                    BufferedReader br = new BufferedReader(isr);
                    // Only the first line of the server reply is read and parsed.
                    String result = br.readLine();
                    is.close();
                    fis.close();
                    sendProgress(handler, 100);
                    Log.e("DeviceInfo uploadFile", result);

                    // ResponseParser turns that line into the bundle delivered with what 0xde.
                    Bundle data = ResponseParser.parseImageUrl(result);
                    Message msg = new Message();
                    msg.what = 0xde;
                    msg.setData(data);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("DeviceInfo uploadFile", "failed ");
                    Bundle data = new Bundle();
                    data.putInt("code", -1);
                    Message msg = new Message();
                    msg.what = 0xde;
                    msg.setData(data);
                    handler.sendMessage(msg);
                } finally {
                    // Runs after success and failure alike, so streams and the connection are
                    // released on both paths.
                    closeQuietly(dos);
                    closeQuietly(fis);
                    closeQuietly(is);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

            }

        }.start();
    }


    /**
     * 方法描述：从url中获取指定的参数值
     *
     * @param url        URL
     * @param strQueName 参数名
     * @return String 参数值，没有返回null
     */
    public static String getUrlParam(String url, String strQueName) {
        // Same result as extractQueryParam: the value, or null when the parameter is missing.
        return extractQueryParam(url, strQueName);
    }

    public static String extractQueryParam(String url, String strQueName) {
        // The appended "&" lets the last parameter match the pattern's required trailing "&".
        url += "&";
        Pattern pat = Pattern.compile("(\\?|&){1}#{0,1}" + strQueName + "=[a-zA-Z0-9]*(&{1})");
        Matcher mc = pat.matcher(url);
        String strCol = null;
        // Returns after the first match; the matched text is also printed to standard output.
        while (mc.find()) {
            System.out.println(mc.group(0));
            strCol = mc.group(0);
            strCol = strCol.split("=")[1];
            strCol = strCol.replace("&", "");
            break;
        }
        return strCol;
    }


    public static String getDeviceUniqueId() {
        // "35" followed by 13 digits, each the last digit of the length of one Build field, hashed
        // below as the UUID's high half.
        String mInfo = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        // Stays "serial" when Android O or later lacks READ_PHONE_STATE or reading the serial
        // throws.
        String mSysInfo = "serial";
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (ActivityCompat.checkSelfPermission(ApplicationData.instance, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    mSysInfo = Build.getSerial();
                }
            } else {
                mSysInfo = Build.SERIAL;
            }
        } catch (Exception e) {
        }
        // Built from two String hash codes, so the same fields and serial always yield the same id
        // on a device.
        UUID mUUid = new UUID(mInfo.hashCode(), mSysInfo.hashCode());
        return mUUid.toString();
    }
}
