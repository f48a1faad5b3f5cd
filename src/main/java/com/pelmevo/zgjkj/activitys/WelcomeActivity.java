/*
 * Runs the launch splash screen: it picks one ad whose file is already cached, shows it as a
 * picture or a video, and then opens Main and closes itself. onCreate calls scheduleFinish, which
 * calls showAd to filter and pick the ad by weight; showAdView builds the views, createSkipButton
 * starts a one-second countdown thread, and scheduleFinish may start a timer thread. Each exit
 * (timer, countdown at zero, skip click, ad tap, video end or error, missing file) clears
 * countingDown and posts message 1001 to the handler. adFinished, countingDown and countdown are
 * shared between the UI thread and these worker threads.
 */
package com.pelmevo.zgjkj.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.appmonitor.AdManager;
import com.pelmevo.zgjkj.utils.download.AdCache;
import com.pelmevo.zgjkj.weight.WrapContentVideoView;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {
    public ApplicationData appData2;
    private ImageView adImageView;
    private WrapContentVideoView adVideoView;
    private Button skipButton;
    private RelativeLayout bannerLayout;
    /**
     * Set true by each path that ends the ad on its own, so the scheduleFinish timer thread sees
     * it on waking and does not post a second 1001.
     */
    private boolean adFinished = false;
    /**
     * Seconds left on the skip countdown; the countdown thread lowers it once per second and
     * skipAd sets it back to 5.
     */
    private int countdown = 5;
    /**
     * Loop condition of the countdown thread in createSkipButton; each exit path clears it so that
     * thread stops posting ticks.
     */
    private boolean countingDown = false;
    /**
     * Read from preferences in onCreate; when true the skip button is still built and still counts
     * down, but it is not added to the layout.
     */
    private boolean isThirdAd = false;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void handleMessage(Message msg) {
            // The handler is created while the activity is constructed on the main thread, so
            // messages posted here by worker threads run on the UI thread.
            if (!Thread.currentThread().isInterrupted()) {
                // 1 is a countdown tick, 1001 opens Main and finishes (opening msg.obj as an ad above
                // Main if present), 1002 finishes, 1003 shows a video frame.
                switch (msg.what) {
                    case 1:
                        // Each tick only resets the label; at zero skipAd posts 1001. With
                        // countdown starting at 5, the tick seen at 0 comes about five seconds
                        // after the button is created.
                        if (countdown == 0) {
                            skipAd();
                        } else {
                            skipButton.setText("跳过");
                        }
                        break;
                    case 1001:
                        // Listeners are dropped so that a late touch or click during the switch
                        // cannot queue another 1001.
                        if (adVideoView != null) {
                            adVideoView.setOnTouchListener(null);
                        }
                        if (skipButton != null) {
                            skipButton.setOnClickListener(null);
                        }
                        startActivity(new Intent(WelcomeActivity.this, Main.class));
                        if (msg.obj != null) {
                            try {
                                AdBean adBean = (AdBean) msg.obj;
                                onAdClick(adBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                        break;
                    case 1002:
                        finish();
                        break;
                    case 1003:
                        if (adImageView != null) {
                            adImageView.setImageBitmap((Bitmap) msg.obj);
                            EventBus.getDefault().post("changeAdUIview");
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Records the show time through AdManager before starting the screen.
     */
    public static void start2(Context context) {
        AdManager.getInstance().saveShowTime();
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Left empty so back cannot dismiss the ad; the screen ends only through its own exit paths.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and home key events are consumed; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only raised an existing task to the front, the screen closes at once
        // without showing any ad.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.layout_welcome);
        com.githang.statusbar.StatusBarCompat.setTranslucent(getWindow(), true);
        setTranslucentStatus();
        this.appData2 = ApplicationData.instance;
        TextView copyRight = findViewById(R.id.tv_copy_right);
        copyRight.setText(getString(R.string.copyright_2012_2019_cn_healthcare_all_rights_reserved, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        bannerLayout = findViewById(R.id.layout_welcome_banner);
        isThirdAd = SharedPrefs.getInstance().getBoolean("REPORT_ISTHIRDAD", false);
        // Registration needs the onEventMainThread subscriber below; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        setPageName("启动页");

        // Logged-in users get their collection loaded; otherwise user info is loaded only when a
        // member card is stored and getLogined() returns 2.
        if (UserSession.getInstance().isLogined()) {
            DeviceInfo.getInstance(this.getApplicationContext()).loadMyCollection();
        } else {
            String memCard = UserSession.getInstance().getMemcard();
            if (StringUtils.isNotEmpty(memCard)) {
                if (UserSession.getInstance().getLogined() == 2)
                    DeviceInfo.getInstance(this.getApplicationContext()).loadUserInfo(memCard);
            }
        }
        // scheduleFinish runs showAd on this thread, so the ad views exist before onCreate
        // returns.
        scheduleFinish();
        setFloatingVisible(false);
    }

    /**
     * 按广告停留时间计划退出，默认3秒
     */
    private void scheduleFinish() {
        // showAd gives 0 for a video (its listeners end the screen), -1 when nothing was shown, or
        // a stay time in seconds. For 0 no timer starts; for -1 the wait is 3000 ms; a stay time
        // of 4 gives 4000 ms.
        int stopTime = showAd();
        if (stopTime != 0) {
            long adTime = 3000;
            if (stopTime > 0) {
                adTime = stopTime * 1000L;
            }
            final long tempTime = adTime;
            new Thread() {
                @Override
                public void run() {
                    try {
                        // If interrupted, the thread still goes on and posts 1001.
                        Thread.sleep(tempTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!adFinished) {
                        countingDown = false;   // else the countdown ends the ad a second time at 0
                        handler.sendEmptyMessage(1001);
                    }
                }
            }.start();
        }
    }

    /**
     * 获得广告
     */
    private int showAd() {
        try {
            // Candidate ads come from AppDataManager for the current time; null is allowed and
            // handled below.
            List<AdBean> ads = AppDataManager.getInstance().getAdsByPosition(1, 100, System.currentTimeMillis());
            if (null != ads) {
                // The loop runs backwards so remove(i) does not shift entries that are still to be
                // checked.
                for (int i = ads.size() - 1; i >= 0; i--) {
                    // The cached file is named by the last path segment of the image, slash
                    // included: an image "a/b/c.jpg" maps to adDir + "/c.jpg". An image with no
                    // slash makes substring throw, and the outer catch then returns -1.
                    String bannerFilePath = AdCache.adDir + ads.get(i).getImage().substring(ads.get(i).getImage().lastIndexOf("/"));
                    File existBannerFile = new File(bannerFilePath);
                    if (!existBannerFile.exists()) {
                        ads.remove(i);
                    }
                }
            }
            if (null != ads && ads.size() > 0) {
                int sumWeight = 0;
                for (int i = 0; i < ads.size(); i++) {
                    sumWeight += ads.get(i).getWeight();
                }
                // rand falls in 0..sumWeight inclusive. For weights 2 and 3 (sum 5), rand 0 to 2
                // picks the first ad and 3 to 5 picks the second.
                int rand = (int) Math.round(Math.random() * sumWeight);
                AdBean selectedAd = pickAdByWeight(ads, rand);
                if (null != selectedAd) {
                    // showAdView returns 5 for a picture, 6 for a video and -1 when it ended the
                    // screen itself.
                    int adType = showAdView(selectedAd);
                    // Returns null when the ad's button position is not positive; otherwise the
                    // countdown thread is already running.
                    skipButton = createSkipButton(selectedAd.getButton());
                    if (null != skipButton) {
                        skipButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Any pending 1001 is removed first, so the skip leaves at once
                                // and only one switch is queued.
                                handler.removeMessages(1001);
                                adFinished = true;
                                countingDown = false;
                                handler.sendEmptyMessage(1001);
                                skipButton.setOnClickListener(null);
                            }
                        });
                        RelativeLayout layout = findViewById(R.id.layout_welcome_btn_parent);
                        if (!isThirdAd) {
                            layout.addView(skipButton);
                        }
                    } else if (adType != 6 && selectedAd.getStoptime() == 0) {
                        // With no button there is no countdown either, so a picture ad with no
                        // stay time of its own stays 5 seconds.
                        return 5;
                    }
                    // A video needs no timer thread, so 0 makes scheduleFinish skip it.
                    if (adType == 6)
                        return 0;
                    // A picture ad with a button and stay time 0 gets no timer, so the five-second
                    // countdown is what ends it.
                    return selectedAd.getStoptime();
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        // Also reached when no cached ad remains, when the pick returns null, or on any exception;
        // scheduleFinish then waits 3 seconds.
        return -1;
    }

    //权重计算
    public static AdBean pickAdByWeight(List<AdBean> ads, int randomValue) {
        // Walks a running total of weights and returns the first ad whose total reaches
        // randomValue. For weights [2, 3] and value 4: 2 < 4, then 5 >= 4, so the second ad is
        // returned. A value above the total weight returns null.
        int totalWeight = 0;
        for (AdBean adOption : ads) {
            totalWeight += adOption.getWeight();
            if (totalWeight >= randomValue) {
                return adOption;
            }
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    protected int showAdView(final AdBean ad) {
        // The show is logged and reported to the server before the file check, so it is counted
        // even when the file is missing.
        Map<String, String> map = new HashMap<String, String>();
        map.put("标题_位置", ad.getName() + "_" + ad.getPosition());
        map.put("位置", ad.getPosition() + "");
        EventReporter.reportEvent(this, ("ad_show"), map);
        reportAdShown(ad.getId()+"");
        String bannerFilePath = AdCache.adDir + ad.getImage().substring(ad.getImage().lastIndexOf("/"));
        File existBannerFile = new File(bannerFilePath);
        // A missing file ends the screen at once and returns -1, which makes showAd return the
        // ad's stay time.
        if (!existBannerFile.exists()) {
            adFinished = true;
            countingDown = false;
            handler.sendEmptyMessage(1001);
            return -1;
        }
        // Types 0 and 5 are shown as pictures and type 6 as a video; any other type ends the
        // screen at once.
        if (ad.getType() == 0 || ad.getType() == 5) {
            // 图片类广告
            final ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            // A tap passes the ad as msg.obj, so the 1001 handler opens its URL above Main; the
            // listener is removed after the first tap.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adFinished = true;
                    countingDown = false;
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = ad;
                    handler.sendMessage(message);
                    imageView.setOnClickListener(null);
                }
            });
            bannerLayout.addView(imageView);
            // Glide decodes the file off the UI thread; onResourceReady hands the drawable to
            // setResourceDrawable, which sets it and posts "changeAdUIview".
            Glide.with(this).load(new File(bannerFilePath))
                    .fitCenter()
                    .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        public void setResourceDrawable(com.bumptech.glide.load.resource.drawable.GlideDrawable dw, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            imageView.setImageDrawable(dw);
                            EventBus.getDefault().post("changeAdUIview");
                        }

                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                            setResourceDrawable(resource, transition);
                        }
                    });
            return 5;
        } else if (ad.getType() == 6) {
            //视频广告
            adImageView = new ImageView(this);
            adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            adImageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            bannerLayout.addView(adImageView);

            // The frame is read on a worker thread and arrives later as message 1003.
            loadVideoFrame(bannerFilePath);

            adVideoView = new WrapContentVideoView(this);
            adVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            adVideoView.setBackgroundColor(Color.TRANSPARENT);
            adVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Clearing countingDown stops the skip countdown, so a video with a button is
                    // not cut off when the count reaches zero.
                    countingDown = false;
                    adVideoView.seekTo(0);
                    adVideoView.start();
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
                            // Only the first rendered frame is handled here; other info codes
                            // return false.
                            if (arg1 == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                //如果需要去掉播放前的黑色背景，可以加上这个if语句
                                adVideoView.setBackgroundColor(Color.TRANSPARENT);
                                EventBus.getDefault().post("changeAdUIview");
                                return true;
                            }
                            return false;
                        }
                    });
                }
            });
            adVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // After playback the screen waits the ad's stay time, or 1 ms when none is
                    // set. A stay time of 2 gives 1001 after 2000 ms.
                    adFinished = true;
                    countingDown = false;
                    //延时跳转
                    long adTime = 1;
                    if (ad.getStoptime() > 0) {
                        adTime = ad.getStoptime() * 1000L;
                    }
                    handler.sendEmptyMessageDelayed(1001, adTime);
                }
            });
            adVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    adFinished = true;
                    countingDown = false;
                    handler.sendEmptyMessage(1001);
                    return true;
                }
            });
            // A touch cancels any pending delayed 1001 and sends one carrying the ad. Returning
            // false leaves the event unconsumed.
            adVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    handler.removeMessages(1001);
                    adFinished = true;
                    countingDown = false;
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = ad;
                    handler.sendMessage(message);
                    adVideoView.setOnTouchListener(null);
                    return false;
                }
            });
            bannerLayout.addView(adVideoView);
            try {
                // The cached file path is passed to the video view as a URI; a failure here ends
                // the screen.
                Uri uri = Uri.parse(bannerFilePath);
                adVideoView.setVideoURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
                adFinished = true;
                countingDown = false;
                handler.sendEmptyMessage(1001);
            }
            return 6;
        } else {
            // Unknown ad types leave at once through the same path as a failure.
            adFinished = true;
            countingDown = false;
            handler.sendEmptyMessage(1001);
            return -1;
        }

    }

    /**
     * Only an ad with a non-empty URL does anything: it sends report event "10001" with the ad id,
     * opens the URL through DeviceInfo.handleUrl and logs "ad_click".
     */
    private void onAdClick(AdBean adCfg) {
        if (null != adCfg) {
            if (!TextUtils.isEmpty(adCfg.getUrl())) {
                ReportEvent event = new ReportEvent("10001", String.valueOf(adCfg.getId()));
                ReportSender.sendReport(event);
                DeviceInfo.handleUrl(this, adCfg.getUrl(), 1);
                Map<String, String> map = new HashMap<String, String>();
                map.put("标题_位置", adCfg.getName() + "_" + adCfg.getPosition());
                map.put("位置", adCfg.getPosition() + "");
                EventReporter.reportEvent(this, ("ad_click"), map);
            }
        }
    }

    /**
     * 读取视频缩略图
     */
    private void loadVideoFrame(final String path) {
        // MediaMetadataRetriever runs off the UI thread; on an exception no frame is posted and
        // the image view stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    Bitmap bitmap = retriever.getFrameAtTime();
                    handler.sendMessage(handler.obtainMessage(1003, bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Tells the server this ad was shown. The Disposable is added to disposables, and both success
     * and failure are ignored.
     */
    private void reportAdShown(String adId) {
        ApiRepository.getInstance().markAsRead(adId)
                .subscribe(new NetGenericityObserver<Object>(this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object response, String msg) {

                    }

                    @Override
                    public void onFail(int errCode, String errText, NetResultBean<Object> response) {

                    }
                });
    }

    /**
     * Subscriber for the strings posted on EventBus, such as "changeAdUIview"; it does nothing
     * with them.
     */
    public void onEventMainThread(String what) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (adVideoView != null) {
                adVideoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Also stores the new button in skipButton and sets countingDown before the thread starts, so
     * the loop runs at least once.
     */
    private Button createSkipButton(int position) {
        if (position <= 0)
            return null;
        skipButton = new MyButton(WelcomeActivity.this);
        RelativeLayout.LayoutParams layoutParams = createSkipButtonParams(position);
        skipButton.setLayoutParams(layoutParams);
        int divide = DeviceInfo.dpToPx(WelcomeActivity.this, 5f);
        skipButton.setPadding(divide, divide / 2, divide, divide / 2);
        skipButton.setTextColor(Color.parseColor("#ffffff"));
        skipButton.setTextSize(16);
        skipButton.setBackgroundResource(R.drawable.btn_pass);
        countingDown = true;
        new Thread() {
            @Override
            public void run() {
                // Each pass posts a tick, then sleeps a second and lowers countdown; from 5 the
                // tick carrying 0 is posted after five sleeps, and the loop then breaks.
                while (countingDown) {
                    try {
                        handler.sendEmptyMessage(1);
                        if (countdown == 0) {
                            break;
                        }
                        sleep(1000);
                        countdown--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        return skipButton;
    }

    /**
     * 跳过按钮
     */
    protected RelativeLayout.LayoutParams createSkipButtonParams(int position) {
        // The button is 70x40 dp with 10 dp margins; in addRule, -1 is RelativeLayout.TRUE.
        // Positions 1 to 4 pick a corner and 5 picks bottom center; any other value adds no rule.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int marginSkip = DeviceInfo.dpToPx(WelcomeActivity.this, 10f);
        layoutParams.setMargins(marginSkip, marginSkip, marginSkip, marginSkip);
        layoutParams.width = DeviceInfo.dpToPx(WelcomeActivity.this, 70f);
        layoutParams.height = DeviceInfo.dpToPx(WelcomeActivity.this, 40f);
        switch (position) {
            case 1:
                // 左上角
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                break;
            case 2:
                // 右上角
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                break;
            case 3:
                // 左下角
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                break;
            case 4:
                // 右下角
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                break;
            case 5:
                // 底部中间
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                break;
            default:
                break;
        }
        return layoutParams;
    }

    /**
     * 跳过广告
     */
    private void skipAd() {
        // countdown is set back to 5 only after 1001 is posted.
        adFinished = true;
        countingDown = false;
        handler.sendEmptyMessage(1001);
        countdown = 5;
    }
}
