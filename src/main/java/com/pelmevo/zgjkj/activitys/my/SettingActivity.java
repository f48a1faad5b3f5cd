/*
 * Runs the settings screen: it toggles push delivery, measures and clears cached files, checks for
 * a new app version, downloads and installs the APK, logs the user out, and opens the agreement
 * pages. A single Handler acts as the hub: background threads, network callbacks and download
 * callbacks post numbered messages to it, and it updates the UI on the main thread. The codes are
 * 2 for version info, 3 to install the APK, 4 to rebuild the download listener, 6 for an error
 * toast and 20 for the cache size. Download progress is shown twice, in the update dialog and in
 * notification id 1, and both are reset together on finish or error.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.beans.AppVersion;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.eventbusclick.MainEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.pop.RzMsgPop;
import com.pelmevo.zgjkj.ui.pop.UpdateDialog;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.DownloadStatusQuery;
import com.pelmevo.zgjkj.utils.FileStorage;
import com.pelmevo.zgjkj.utils.FileUtils;
import com.pelmevo.zgjkj.utils.NotificationChannels;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;


/**
 * Registered as the click listener for every clickable row, so one onClick switch routes on the
 * view id.
 */
public class SettingActivity extends BaseActivity implements android.view.View.OnClickListener {


    private CheckBox pushSwitch;
    /**
     * Push state persisted under "tuisongType": 0 means off, any other value shows the switch
     * checked; it is toggled between 0 and 1.
     */
    private int pushType;
    private TextView cacheSizeText;
    private UpdateDialog updateDialog;
    private WaitingPop waitingPop;
    private AppVersion appVersion;
    private Disposable disposable;
    /**
     * Target of the APK download; set when the user confirms the update and read when message 3
     * launches the installer.
     */
    private File apkFile;

    private WeishuoPop confirmPop;

    private LinearLayout exitLoginLayout;
    /**
     * Kept so progress callbacks can update the same notification in place rather than rebuilding
     * its title and icon.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Wraps the system DownloadManager so the completion receiver can check a finished download's
     * status.
     */
    private DownloadStatusQuery downloadManagerHelper;
    /**
     * Shared NoHttp download queue; the APK request is added here and its callbacks go to
     * downloadListener.
     */
    private final DownloadQueue downloadQueue = NoHttp.getDownloadQueueInstance();

    private Notification notification;
    private DownloadListener downloadListener;

    private NotificationManager notificationManager;


    /**
     * Listener handed to the update dialog; confirming starts or skips the download, and
     * cancelling only dismisses the dialog, so a queued download keeps running.
     */
    private final UpdateDialog.DialogListener dialogListener = new UpdateDialog.DialogListener() {
        @Override
        public void onOkClick() {
            // The file name embeds the version, e.g. version 3.2 gives medportal_3.2.apk in the
            // cache directory's zgjkj_android/all/file folder, so each version is downloaded at
            // most once into that folder.
            final String downloadDir = DeviceInfo.getInstance(SettingActivity.this).getCacheDirectory() + "/zgjkj_android/all/file/";
            final String fileName = "medportal_" + appVersion.getVersion() + ".apk";

            apkFile = new File(downloadDir, fileName);
            // An APK already on disk is installed right away through message 3, with no new
            // download.
            if (apkFile.exists()) {
                handler.sendEmptyMessage(3);
                return;
            }
            // Switches the dialog to its progress style and relabels cancel as "后台执行" (run in
            // background), since the dialog can now be closed while the download continues.
            updateDialog.setDialogStyle(2);
            updateDialog.setCancleText("后台执行");
            updateDialog.setProgressHeight(3.0f);

            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannels.updateChannelId);
            notificationBuilder.setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle("正在下载医讯通...")
                    .setContentText("迅雷正在加速").setContentInfo("0%").setProgress(100, 0, false);
            notification = notificationBuilder.build();
            //设置通知消息不会被清除
            notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
            Context context = getApplicationContext();
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 1 is reused by every progress update and by both cancel calls, so
            // they all act on this one entry.
            notificationManager.notify(1, notification);
            // The listener is rebuilt just before the request is queued, so it reads the current
            // notificationBuilder and notificationManager.
            initDownloadListener();
            DownloadRequest downloadRequest = NoHttp.createDownloadRequest(appVersion.getPath(),
                    downloadDir, fileName, true, false);
            // The what value 100 is passed back to each listener callback, but none of them reads
            // it.
            downloadQueue.add(100, downloadRequest, downloadListener);
        }

        @Override
        public void onCancleClick() {
            updateDialog.dismiss();
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void dispatchMessage(Message msg) {
            // super.dispatchMessage runs first, which calls handleMessage and any callback; the
            // switch below is the real handling.
            super.dispatchMessage(msg);
            // Any message, error or success, ends the waiting state by closing the waiting popup.
            if (waitingPop != null) {
                waitingPop.close();
            }
            switch (msg.what) {
                case 2:
                    appVersion = (AppVersion) msg.getData().getSerializable("datas");
                    assert appVersion != null;
                    // Flag 0 means no update and only shows a toast. A nonzero flag fills the
                    // dialog, and flag 2 also disables the back key and uses style 1, so that
                    // dialog cannot be dismissed with back.
                    if (appVersion.getFlag() != 0) {
                        updateDialog.setContentSet(appVersion.getNote(), appVersion.getVerName(), appVersion.getFlag());
                        if (appVersion.getFlag() == 2) {
                            updateDialog.setKeyBackEnable(false);
                            updateDialog.setDialogStyle(1);
                        }
                        updateDialog.setupListener(dialogListener);
                        updateDialog.show();
                    } else {
                        ToastUtils.showToast("已是最新版本");
                    }
                    break;
                case 3:
                    // Builds an ACTION_VIEW intent with the APK MIME type for apkFile through the
                    // image-selector FileUtils helper. NEW_TASK is added before the installer is
                    // started.
                    updateDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    me.nereo.multi_image_selector.utils.FileUtils.setIntentDataAndType(SettingActivity.this, intent, "application/vnd.android.package-archive", apkFile, true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case 4:
                    // Replaces downloadListener with a fresh instance; sent 500 ms after resume
                    // and after request errors.
                    initDownloadListener();
                    break;
                case 6:
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 20:
                    // Locale.US forces '.' as the decimal separator so parseDouble can read the
                    // string back. Example: 123.456 becomes "123.46" and shows "123.46M", 0.004
                    // rounds to "0.00" and shows "0M", and 612.3 shows "建议清理" (suggest cleanup).
                    String downFileSize = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format((Double) msg.obj);
                    double downsize = Double.parseDouble(downFileSize);
                    if (downsize == 0) {
                        cacheSizeText.setText("0M");
                    } else if (downsize > 0 && downsize < 500) {
                        cacheSizeText.setText(downFileSize + "M");
                    } else {
                        cacheSizeText.setText("建议清理");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        this.setPageName("设置详情页面");
        // Defaults to 1, so push shows as on until the user turns it off.
        pushType = prefs.getInt("tuisongType", 1);

        // The logout confirmation popup is built once here; its button listener is attached on
        // each logout click.
        confirmPop = new WeishuoPop(this);
        confirmPop.setContent("亲~您要退出吗?");
        confirmPop.setthem();
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManagerHelper = new DownloadStatusQuery(downloadManager);

        RxPermissions permission = new RxPermissions(this);
        // Sizes are measured only when read permission is already granted; otherwise the cache
        // label keeps its layout text until a clear.
        boolean isPermission = permission.isGranted("android.permission.READ_EXTERNAL_STORAGE");
        if (isPermission) {
            new Thread() {
                @Override
                public void run() {
                    double downFileSize;
                    String rootPath = DeviceInfo.getInstance(SettingActivity.this).
                            getExternalStoragePath() + "/zgjkj_android/all/file/";
                    File appCacheFile = new File(rootPath + "image");
                    // Adds the image folder under external storage to the app cache directory,
                    // both in megabytes, the same two locations the clear action deletes.
                    downFileSize = FileUtils.getFolderSizeMb(appCacheFile);
                    appCacheFile = DeviceInfo.getInstance(ApplicationData.app).getCacheDirectory();
                    downFileSize += FileUtils.getFolderSizeMb(appCacheFile);
                    Message msg = new Message();
                    msg.what = 20;
                    // The double is autoboxed to Double, which message 20 casts back from msg.obj.
                    msg.obj = downFileSize;
                    handler.sendMessage(msg);
                }
            }.start();
        }
        initView();
        initData();

        // Paired with unregisterReceiver in onDestroy; it listens for system DownloadManager
        // completions.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 初始化
     */
    private void initView() {
        RzMsgPop rzMsgPop = new RzMsgPop(this);
        rzMsgPop.setKeyBackEnable(false);
        initTitleBar();
        exitLoginLayout = findViewById(R.id.ll_exit_login_bt);
        // The logout row and the user row are visible only while logged in, and onActivityResult
        // refreshes the logout row.
        if (UserSession.getInstance().isLogined()) {
            exitLoginLayout.setVisibility(View.VISIBLE);
        } else {
            exitLoginLayout.setVisibility(View.GONE);
        }
        exitLoginLayout.setOnClickListener(this);
        findViewById(R.id.layout_setting_account_conceal).setOnClickListener(this);

        LinearLayout layout = (LinearLayout) findClickableView(R.id.ll_setting_user);
        if (UserSession.getInstance().isLogined()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        ImageView image = (ImageView) findClickableView(R.id.image_setting_point);
        // The red dot shows only when the stored version_code is above 6808. Example: 6809 shows
        // it, and a missing key falls back to 6808 and hides it.
        image.setVisibility(prefs.getInt("version_code",6808) > 6808 ? View.VISIBLE :View.GONE);
        pushSwitch = (CheckBox) findClickableView(R.id.layout_setting_system_tuisong_switch);
        setSwitchChecked(pushSwitch, pushType);
        cacheSizeText = (TextView) findViewById(R.id.layout_setting_system_clear_tv);
        // The update dialog and waiting popup are created once here, and the handler and download
        // listener later rely on them being non-null.
        updateDialog = new UpdateDialog(this, R.style.Dialog_Fullscreen);
        waitingPop = new WaitingPop(this);
        findViewById(R.id.layout_setting_xieyi_yinsi).setOnClickListener(this);
        findViewById(R.id.layout_setting_xieyi_ruanjian).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-evaluates the logout row after returning from another screen, since login state may
        // have changed there.
        if (UserSession.getInstance().isLogined()) {
            exitLoginLayout.setVisibility(View.VISIBLE);
        } else {
            exitLoginLayout.setVisibility(View.GONE);
        }
    }

    private void setSwitchChecked(final CheckBox checkBox, int index) {
        // Any nonzero index checks the box, and 0 unchecks it.
        checkBox.setChecked(index != 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delayed message 4 rebuilds the download listener after resume; onPause removes it so it
        // never fires while paused.
        handler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void onPause() {
        handler.removeMessages(4);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the cache-clearing subscription if it is still running, so its onNext does not
        // touch the finished activity's views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        unregisterReceiver(downloadReceiver);
    }

    /**
     * 设置点击事件
     */
    private View findClickableView(int id) {
        View view = findViewById(id);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("系统设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_setting_account_account:
                if (UserSession.getInstance().isLogined()) {
                    startActivity(new Intent(this, AccountActivity.class));
                } else {
                    QuicklyLoginActivity.startLogin(this);
                }
                break;
            case R.id.layout_setting_system_tuisong_switch:
                // Flips between 0 and 1, e.g. 1 gives (1+1)%2 = 0, which is saved, unchecks the
                // switch and stops JPush; 0 gives 1 and resumes it.
                pushType = (pushType + 1) % 2;
                prefs.put("tuisongType",pushType);
                setSwitchChecked(pushSwitch, pushType);
                if (pushType == 0) {
                    JPushInterface.stopPush(getApplicationContext());
                } else {
                    JPushInterface.resumePush(getApplicationContext());
                }
                break;
            case R.id.layout_setting_system_clear:
                // Clearing runs only after the helper grants the storage permission passed to
                // requestPermission below.
                PermissionHelper helper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                                String rootPath = DeviceInfo.getInstance(SettingActivity.this).
                                        getExternalStoragePath() + "/zgjkj_android/all/file/";
                                // Deletes the image folder and the cache directory, then removes
                                // stored messages and activities dated before the current time.
                                FileUtils.deleteFile(rootPath + "image");
                                FileUtils.deleteFile(DeviceInfo.getInstance(ApplicationData.app).getCacheDirectory().getAbsolutePath());
                                AppDataManager.getInstance().deleteOverDateMsg(System.currentTimeMillis());
                                AppDataManager.getInstance().deleteOverDatedActivities(System.currentTimeMillis());
                                // Deletion and database work run on the io scheduler, and the
                                // single onNext is observed on the main thread so the toast and
                                // label update are legal.
                                emitter.onNext("");
                                emitter.onComplete();
                            }

                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Kept so onDestroy can dispose the subscription.
                                disposable = d;
                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onNext(@NonNull Object o) {
                                Toast.makeText(SettingActivity.this, "缓存清理成功", Toast.LENGTH_SHORT).show();
                                cacheSizeText.setText("0M");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On failure the label is left unchanged and no toast is shown.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                });
                helper.requestPermission(PermissionHelper.PermissionRequest.cacheStoragePermission());

                break;
            case R.id.layout_setting_other_update:
                checkUpdate();
                break;
            case R.id.layout_setting_other_grade:
                // Opens the store page for this package through a market URI; the catch turns a
                // missing store app into a toast that no app market is installed.
                try {
                    Uri suri = Uri.parse("market://details?id=" + getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, suri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } catch (Exception e) {
                    Toast.makeText(SettingActivity.this, "本地未安装APP应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_exit_login_bt:
                confirmPop.setListener(new WeishuoPop.Listener() {
                    @Override
                    public void leftBtnClick(Button btn) {
                        confirmPop.close();
                    }

                    @Override
                    public void rightBtnClick(Button btn) {
                        // Logout first stops video downloads, signs off analytics, clears the app
                        // lists and blanks memcard and token in prefs and DeviceInfo.
                        VideoDownloader.stopAll();
                        MobclickAgent.onProfileSignOff();
                        appData.clearLists();
                        prefs.put("memcard", "");
                        prefs.put("token", "");
                        UserInfo userInfo = UserSession.getInstance().getUserInfo();
                        if (userInfo != null) {
                            // The saved user record is kept but written back with logined set to
                            // 1.
                            userInfo.setLogined(1);
                            UserSession.getInstance().saveUserInfo(userInfo);
                        }

                        DeviceInfo.getInstance(getApplicationContext()).setToken("", "");
                        DeviceInfo.getInstance(getApplicationContext()).setMemCard("");
                        new Thread() {
                            @Override
                            public void run() {
                                // "columnInitialization" holds comma-separated column ids. Each id
                                // found in ColumnDao gets flag 1 and is saved, then MainEvent(600,
                                // 2) is posted; an empty value skips all of this.
                                String allcolumn = prefs.getString("columnInitialization", "");
                                if (!"".equals(allcolumn)) {
                                    String[] columns = allcolumn.split(",");
                                    ColumnDao columnDao = new ColumnDao(SettingActivity.this);
                                    for (String columnId : columns) {
                                        ColumnBean columnBean = columnDao.findById(columnId);
                                        if (columnBean != null) {
                                            columnBean.setFlag(1);
                                            columnDao.save(columnBean);
                                        }
                                    }
                                    EventBus.getDefault().post(new MainEvent(600, 2));
                                }

                                super.run();
                            }
                        }.start();
                        // 清空本地关注文件
                        FileStorage fileStorage = new FileStorage(getApplicationContext());
                        // Overwrites follows.txt with an empty string so no follows remain in
                        // local storage.
                        fileStorage.writeFile("", "follows.txt");
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), "", false);
                        DeviceInfo.getInstance(getApplicationContext()).setMemCard("");
                        // UserUpdateEvent lets other subscribers refresh for the logged-out state
                        // before this screen finishes.
                        EventBus.getDefault().post(new UserUpdateEvent());
                        confirmPop.close();
                        finish();
                    }
                });
                confirmPop.show(v);
                break;
            case R.id.layout_setting_account_conceal:
                if (UserSession.getInstance().isLogined()) {
                    startActivity(new Intent(this, BindingActivity.class));
                } else {
                    QuicklyLoginActivity.startLogin(this);
                }
                break;
            case R.id.layout_setting_xieyi_yinsi:
                Intent intent = new Intent(getApplicationContext(), DefaultBrowserActivity.class);
                intent.putExtra("url","https://app.medportal.example/privacy");
                startActivity(intent);
                break;
            case R.id.layout_setting_xieyi_ruanjian:
                intent = new Intent(getApplicationContext(), DefaultBrowserActivity.class);
                intent.putExtra("url","http://www.medportal.example/z/appvip/license_agreement.html");
                startActivity(intent);
                break;
        }
    }

    private void initDownloadListener() {
        // Every call builds a new anonymous listener; only requests queued after that use it.
        downloadListener = new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                // On error the notification is removed and the dialog goes back to style 0 with
                // "稍后提醒" (remind later), so the user can start again.
                if (notificationManager != null) notificationManager.cancel(1);
                updateDialog.setDialogStyle(0);
                updateDialog.setProgressHeight(1.0f);
                updateDialog.setCancleText("稍后提醒");
                ToastUtils.showToast(getApplicationContext(), "下载失败，请重新操作");
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                // Progress is a percentage out of 100, mirrored into the dialog and the
                // notification. The notification is updated only if a builder exists, i.e. after a
                // download was started.
                updateDialog.setProgress(progress, 100);
                if (notificationBuilder != null) {
                    notificationBuilder.setContentInfo(progress + "%").setProgress(100, progress, false);
                    notification = notificationBuilder.build();
                    notificationManager.notify(1, notification);
                }
            }

            @Override
            public void onFinish(int what, String filePath) {
                // Message 3 installs the file before the dialog is reset and dismissed and the
                // notification cancelled.
                handler.sendEmptyMessage(3);
                updateDialog.setDialogStyle(0);
                updateDialog.setProgressHeight(1.0f);
                updateDialog.setCancleText("稍后提醒");
                updateDialog.dismiss();
                notificationManager.cancel(1);
            }

            @Override
            public void onCancel(int what) {

            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            }
        };
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // The fetched config comes back through the handler. setData picks code 2 or 6, and the
        // two error callbacks send 4 and then 6.
        ApiRequests.fetchAppConfig(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String msg) {
                handler.sendEmptyMessage(4);
                sendRequestError(msg);
            }

            @Override
            public void setError(String msg) {
                handler.sendEmptyMessage(4);
                sendRequestError(msg);
            }

            @Override
            public void setSucces(int what, Response<BaseBean> response) {

            }

            @Override
            public void setData(Message msg) {
                // Any nonzero code is treated as an error toast (6), and 0 as version data (2);
                // the same Message object is forwarded.
                if (msg.getData().getInt("code") != 0) {
                    msg.what = 6;
                } else {
                    msg.what = 2;
                }
                handler.sendMessage(msg);
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int code) {

            }
        });
    }

    /**
     * Puts the text under "errorMsg", the key that message 6 reads for its toast.
     */
    private void sendRequestError(String errorMsg) {
        Message m = handler.obtainMessage(6);
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMsg);
        m.setData(bundle);
        handler.sendMessage(m);
    }

    private void initData() {
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1 and an unset stored id yields 0, so those two defaults
            // never match each other.
            long downloadFinishId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long downloadId = prefs.getLong("downloadId", (long) 0);
            // The installer launches only when this completion matches the stored id and the
            // system reports STATUS_SUCCESSFUL.
            if (downloadFinishId == downloadId && downloadManagerHelper.getStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                handler.sendEmptyMessage(3);
            }
        }
    };
}
