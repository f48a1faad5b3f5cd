/*
 * Shows a tabbed audio list. It fetches the tab definitions from the network, builds one fragment
 * per tab through AudioFragmentHelper, and links them to a ViewPager and MyTabLayout. A
 * LoadingView covers the screen until that fetch succeeds, and offers a reload if it fails. A
 * floating player bar is filled once at creation from the shared MusicPlayerManager state, then
 * slid in or out by scroll strings on the event bus and hidden by a close action. The activity
 * registers on the bus in onCreate and unregisters in onDestroy, and tab selections after the
 * first are reported through EventReporter.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.AudioPagerAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zixun.AudioBean;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.AudioFragmentHelper;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.SuspensionFrequencyView;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class AudioListActivity extends BaseActivity implements View.OnClickListener {

    private TextView dateText;

    /**
     * Rebuilt from the current tab list on every successful load and used only inside bindTabs.
     */
    private AudioFragmentHelper fragmentFactory;
    private List<Fragment> fragments;
    private List<AudioTabsBean> tabs;

    private ViewPager viewPager;
    private MyTabLayout tabLayout;
    private SuspensionFrequencyView suspensionView;
    private LoadingView loadingView;

    /**
     * Counts every onTabSelected call and is never reset, so only the first selection in the
     * activity's lifetime goes unreported.
     */
    private int tabClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setContentView(R.layout.activity_audio_list2);
        // initViews must run first because the loadTabs callbacks use loadingView, dateText,
        // viewPager and tabLayout, which it assigns.
        initViews(savedInstanceState);
        loadTabs(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always stores -1, so a recreated activity reads -1 in bindTabs and passes it to
        // selectTab rather than the default 0.
        outState.putInt("fragment_save_state_hidden_audio", -1);
    }

    private void loadTabs(final Bundle savedInstanceState) {
        ApiRepository.getInstance().fetchAudioTabs()
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<AudioTabsBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<AudioTabsBean> bean, String returnInfo) {
                        bindTabs(bean, returnInfo);
                    }

                    @Override
                    public void onSubscribed(final Disposable disposable) {
                        addDisposable(disposable);
                    }

                    public void bindTabs(ZhikuHomeBaseBean<AudioTabsBean> bean, String returnInfo) {
                        dateText.setText(bean.getTitle());
                        tabs = bean.getDatas();
                        fragmentFactory = new AudioFragmentHelper(AudioListActivity.this, tabs);
                        // A fresh start creates fragments only when none exist yet. A recreated
                        // activity asks selectTab for its set instead.
                        if (savedInstanceState == null) {
                            if (fragments == null || fragments.size() == 0) {
                                fragments = fragmentFactory.createFragments();
                            }
                        } else {
                            int index = savedInstanceState.getInt("fragment_save_state_hidden_audio", 0);
                            fragments = fragmentFactory.selectTab(index);
                        }
                        // The loading overlay is hidden only here, on success; onFail keeps it on
                        // screen in its reload state.
                        loadingView.setVisibility(View.GONE);

                        AudioPagerAdapter pagerAdapter = new AudioPagerAdapter(getSupportFragmentManager(), fragments, tabs);
                        viewPager.setAdapter(pagerAdapter);
                        // Existing tabs are cleared before the pager is linked again below.
                        tabLayout.removeAllTabs();
                        tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
                            // The casts assume the tab layout's first child is a LinearLayout
                            // holding one LinearLayout per tab, with the title TextView at index
                            // 1; a different tab view structure makes these casts throw
                            // ClassCastException.
                            @Override
                            public void onTabSelected(MyTabLayout.Tab tab) {
                                // tabView中的自定义布局
                                LinearLayout tabWrap = (LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                                // tabText
                                TextView textView = (TextView) tabWrap.getChildAt(1);
                                // 设置tab文字选中
                                textView.setTextColor(Color.parseColor("#FF0C95FF"));
                                // Keeps the pager page in step with the tapped tab.
                                viewPager.setCurrentItem(tab.getPosition());
                                tabClickCount++;
                                if (tabClickCount > 1) {
                                    // 首次选中不上报
                                    EventReporter.reportEvent(getApplicationContext(), EventReporter.EventNames.fmHomeClick, textView.getText().toString());
                                }
                            }

                            // Reverts the title colour using the same child lookup as
                            // onTabSelected.
                            @Override
                            public void onTabUnselected(MyTabLayout.Tab tab) {
                                // tabView中的自定义布局
                                TextView textView = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                                // 设置tab文字未选中
                                textView.setTextColor(Color.parseColor("#FF4A4A4A"));
                            }

                            @Override
                            public void onTabReselected(MyTabLayout.Tab tab) {

                            }
                        });
                        tabLayout.setupWithViewPager(viewPager);
                    }

                    @Override
                    public void onFail(int code, String returnInfo, NetResultBean netResultBean) {
                        // State 2 shows the reload prompt, and the code decides its message; the
                        // listener set in initViews then calls loadTabs again.
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(code);
                    }
                });
    }

    private void initViews(final Bundle savedInstanceState) {

        RelativeLayout parent = findViewById(R.id.parent);
        loadingView = new LoadingView(this);
        // State 1 is the in-progress look. The view is added in code to the root RelativeLayout so
        // it sits over the page.
        loadingView.setLoadingViewState(1);
        parent.addView(loadingView);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                // Retries with the same bundle captured at creation, so restore handling in
                // bindTabs behaves as on the first attempt.
                loadTabs(savedInstanceState);
            }

        });

        findViewById(R.id.iv_back_audio).setOnClickListener(this);
        dateText = findViewById(R.id.tv_audio_date);
        viewPager = findViewById(R.id.rl_pager);
        tabLayout = findViewById(R.id.tablayout);
        // Float division then truncation, e.g. a 1080 px wide screen gives 1080 / 15 = 72 px.
        tabLayout.setIndicatorWidth((int) (DeviceInfo.getInstance(this).getScreenWidth() / 15f));
        suspensionView = findViewById(R.id.main_suspension_frequency);
        final TextView tvmusic_name = suspensionView.findViewById(R.id.iv_music_name);
        final TextView tvmusictime = suspensionView.findViewById(R.id.iv_musictime);
        final TextView title = suspensionView.findViewById(R.id.tv_source);
        final ImageView pauseAndplay = suspensionView.findViewById(R.id.iv_pauseAndplay);
        // Title and column name are copied only when non-empty; otherwise the layout's own text
        // stays.
        if (StringUtils.isNotEmpty(MusicPlayerManager.getInstance().getTitle())) {
            tvmusic_name.setText(MusicPlayerManager.getInstance().getTitle());
        }
        if (StringUtils.isNotEmpty(MusicPlayerManager.getInstance().getColumnName())) {
            title.setText(MusicPlayerManager.getInstance().getColumnName());
        }
        // With no player in the manager, the time text and play button keep their layout defaults.
        if (MusicPlayerManager.getInstance().getPlayer() != null) {
            // MediaPlayer's isPlaying and getDuration throw IllegalStateException in some player
            // states. The catch lets the rest of initViews still run, including the bar details
            // and click listener.
            try {
                if (MusicPlayerManager.getInstance().getPlayer().isPlaying()) {
                    tvmusictime.setText(formatDuration(MusicPlayerManager.getInstance().getPlayer().getDuration()));
                    // The tag records the play state alongside the stop or play icon chosen below.
                    pauseAndplay.setTag("select");
                } else {
                    pauseAndplay.setTag("unSelect");
                }

                if (MusicPlayerManager.getInstance().getPlayer().isPlaying()) {
                    pauseAndplay.setImageResource(R.drawable.icon_1zx_zxm_stop);
                } else {
                    pauseAndplay.setImageResource(R.drawable.icon_1zx_zxm_play);
                }
                // The duration is written whether or not the player is playing.
                tvmusictime.setText(formatDuration(MusicPlayerManager.getInstance().getPlayer().getDuration()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A one-time snapshot of the manager's column name, title and next id; this class does not
        // refresh it later.
        AudioBean audioBean = new AudioBean();
        audioBean.setColumnName(MusicPlayerManager.getInstance().getColumnName());
        audioBean.setTitle(MusicPlayerManager.getInstance().getTitle());
        audioBean.setNextId(MusicPlayerManager.getInstance().getNextId());
        suspensionView.setDetails(audioBean);
        suspensionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bar opens FrequencyActivity with the bar's current column type.
                FrequencyActivity.launch(getApplicationContext(), 0, "S_F", "", suspensionView.getColumType());
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AudioListActivity.class);
        // if Context is not an Activity, set NEW_TASK flag to the Intent.
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without NEW_TASK makes
            // startActivity throw, so the flag is needed there.
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Takes milliseconds. For example, 125000 gives min 2 and sec 5, so "02:05". Minutes are not
     * wrapped into hours, so 3725000 gives "62:05".
     */
    private String formatDuration(int time) {
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;
        return (min < 10 ? "0" + min : min + "") + ":" + (sec < 10 ? "0" + sec : sec + "");
    }

    /**
     * 音频关闭时隐藏悬浮播放条
     */
    public void onEventMainThread(MusicAction event) {
        // Only the close flag is acted on; other MusicAction flags are ignored.
        if (event.getFlag().equals("ACTION_OPT_MUSIC_CLOSE")) {
            if (suspensionView != null) {
                suspensionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles list scroll strings. Scrolling up slides the bar out and scrolling down slides it
     * back, each only when the manager holds a player.
     */
    public void onEventMainThread(String action) {
        MediaPlayer player = MusicPlayerManager.getInstance().getPlayer();
        if (action.equals("list_scorller_up_audio")) {//向上滚动
            if (suspensionView.getVisibility() == View.VISIBLE && player != null) {
                // Moves the bar 45 dp downward over 100 ms while it is set to GONE. The
                // down-scroll branch plays the reverse while setting it VISIBLE.
                TranslateAnimation anim = new TranslateAnimation(0.0f, 0, 0.0f, DeviceInfo.dpToPx(getApplicationContext(), 45));
                anim.setDuration(100);
                suspensionView.startAnimation(anim);
                suspensionView.setVisibility(View.GONE);
            }
        } else if (action.equals("list_scorller_down_audio")) {//向下滚动
            if (suspensionView.getVisibility() == View.GONE && player != null) {
                TranslateAnimation anim = new TranslateAnimation(0.0f, 0, DeviceInfo.dpToPx(getApplicationContext(), 45), 0.0f);
                anim.setDuration(100);
                suspensionView.startAnimation(anim);
                suspensionView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, so it is the only case handled.
        switch (view.getId()) {
            case R.id.iv_back_audio:
                finish();
                break;
        }
    }
}
