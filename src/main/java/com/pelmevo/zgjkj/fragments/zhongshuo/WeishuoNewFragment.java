/*
 * Hosts the main page for short posts: a ViewPager with a single hot-topic column, a badge for new
 * messages, a publish button and a pop-up ad overlay. EventBus delivers two kinds of events. A
 * UserUpdateEvent only sets needRefresh, and the reload waits for the next onResume or
 * onHiddenChanged(false). A String event shows or hides the badge. On resume or unhide, loadAd
 * requests an ad at most once per 30 s window and shows a given ad id at most once per calendar
 * day, recorded in sharedPrefs. The back key closes a visible ad before normal back handling.
 */
package com.pelmevo.zgjkj.fragments.zhongshuo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.PostImagesActivity;
import com.pelmevo.zgjkj.activitys.my.NewMyFriendsListActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.WeishuoColumBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.CommonUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.AdBannerView;
import com.ypy.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 微说 新版框架主页。
 * 此页面包含了热门栏目
 */

public class WeishuoNewFragment extends BaseFragment implements View.OnClickListener {
    /*布局视图控件*/
    private FrameLayout redPointLayout;
    private TextView msgNumView;
    private RelativeLayout adContainer;
    /*数据集*/
    private long lastLoadTime = 0;
    /**
     * Minimum gap between ad requests, 30 000 ms.
     */
    private long refreshIntervalMs = 30 * 1000;
    //热门话题用到的控件
    private ImageView hotTopicImage;
    private TextView titleView;
    private LottieAnimationView sendAnimView;
    ZuixinWeiShuoFragment zuixinFragment;//最新微说列表
    /**
     * The page refreshIfNeeded acts on; setupViewPager sets it to the first and only page.
     */
    private Fragment currentFragment;
    private ViewPager viewPager;
    /**
     * Set by UserUpdateEvent and cleared by refreshCurrentFragment, so several events before the
     * page returns cause one reload.
     */
    private boolean needRefresh = false;// 是否需要刷新

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.fragment_weishuo_new);
        // Registration here is paired with unregister in onDestroy; the two onEventMainThread
        // overloads receive the events.
        EventBus.getDefault().register(this);
        setPageName("微说主框架页面");
        //按钮动画
        sendAnimView = (LottieAnimationView) findView(R.id.iv_send_weishuo);
        sendAnimView.setImageAssetsFolder("lottie/img/");
        sendAnimView.setAnimation("lottie/xieweishuo.json");
        // Plays frames 2 through 27 once, since the repeat count is 0.
        sendAnimView.setMinFrame(2);
        sendAnimView.setMaxFrame(27);
        sendAnimView.setRepeatCount(0);
        sendAnimView.playAnimation();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        zuixinFragment = new ZuixinWeiShuoFragment();
        adContainer = (RelativeLayout) findView(R.id.child_group);
        hotTopicImage = (ImageView) findView(R.id.iv_hot_topic);
        titleView = (TextView) findView(R.id.tv_title);
        // Posting defers the alpha change until the view is attached; the title starts hidden and
        // the hot-topic image visible, and the list page later receives both through
        // setHeaderViews.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                titleView.setAlpha(0.f);
            }
        });
        hotTopicImage.post(new Runnable() {
            @Override
            public void run() {
                hotTopicImage.setAlpha(1.f);
            }
        });
        adContainer.setVisibility(View.GONE);
        // Returning true swallows every touch on the overlay, so taps on an open ad never reach
        // the content beneath.
        adContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        List<Fragment> list = new ArrayList<>();
        // titleView and hotTopicImage are assigned above because createColumnFragment passes them
        // to the new page; calling it earlier would hand over nulls.
        list.add(createColumnFragment(new WeishuoColumBean.CarouselBean(0, "热门话题", ""), 0));
        redPointLayout = (FrameLayout) findView(R.id.fragment_ws_point);
        redPointLayout.setOnClickListener(this);
        msgNumView = (TextView) findView(R.id.tv_msg_num);
        findView(R.id.fragment_zx_columns).setOnClickListener(this);
        viewPager = (ViewPager) findView(R.id.fragment_zx_viewPager);
        setupViewPager(list);
    }

    private void setupViewPager(List<Fragment> list) {
        this.currentFragment = list.get(0);
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        EventReporter.reportEvent(getActivity(), "channel_click", "热门话题");
    }

    public void refreshCurrentFragment() {
        // The flag is cleared first, so a pending refresh is consumed even when the current page
        // is not a ZuixinWeiShuoFragment.
        needRefresh = false;
        if (currentFragment != null) {
            if (currentFragment instanceof ZuixinWeiShuoFragment) {
                ((ZuixinWeiShuoFragment) currentFragment).finishRefreshAndReload();
            }
        }
    }

    public Fragment createColumnFragment(WeishuoColumBean.CarouselBean bean, int position) {
        ZuixinWeiShuoFragment fragment = new ZuixinWeiShuoFragment();
        fragment.setHeaderViews(titleView, hotTopicImage);
        Bundle args = new Bundle();
        // The entry is stored under its class name, and the column index under "position".
        args.putSerializable(WeishuoColumBean.CarouselBean.class.getName(), bean);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    /*
     * 对用户登录了。做出响应，刷新列表新数据*/
    public void onEventMainThread(UserUpdateEvent event) {
        // Only marks the page as stale; the reload is deferred until the page is shown again.
        needRefresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transitions do not call onResume, so the ad load, refresh and header
        // hand-off are repeated here.
        if (!hidden) {
            loadAd();
            refreshIfNeeded();
            //滚动热门话题布局显示隐藏
            if (currentFragment != null) {
                if (currentFragment instanceof ZuixinWeiShuoFragment) {
                    ((ZuixinWeiShuoFragment) currentFragment).setHeaderViews(titleView, hotTopicImage);
                }
            }
        }
    }

    private void refreshIfNeeded() {
        if (needRefresh) {
            refreshCurrentFragment();
        }
    }


    //接收 总的新消息数
    public void onEventMainThread(String msg) {
        // Ignores null or empty strings, and events that arrive before onActivityCreated has
        // assigned redPointLayout.
        if (StringUtils.isNotEmpty(msg) && redPointLayout != null) {
            if (msg.equals("zuixin_red_point_visible")) {
                if (sharedPrefs != null) {
                    int newSum = sharedPrefs.getInt("notic_p_8", 0);
                    String msgNumStr = newSum + "";
                    // The count is capped for display: 7 shows "7", while 150 shows "99+".
                    if (newSum > 99) {
                        msgNumStr = 99 + "+";
                    }
                    redPointLayout.setVisibility(View.VISIBLE);
                    msgNumView.setText(msgNumStr);
                }
            } else if (msg.equals("zuixin_red_point_gone")) {
                redPointLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAd();
        refreshIfNeeded();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_ws_point:
                // The badge is hidden at once on tap, before the friends list opens.
                redPointLayout.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), NewMyFriendsListActivity.class));
                break;

            case R.id.fragment_zx_columns:
                EventReporter.reportEvent(getActivity(), "vspeak_click", "微说_发布");
                // Opens the post screen with zero ids, an empty string and an empty image list.
                PostImagesActivity.launchFromWeishuo(getContext(), 0, 0, "", new ArrayList<String>());
                break;


        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadAd() {
        // 尝试加载广告
        long intervalMs = System.currentTimeMillis() - lastLoadTime;
        // Example: if the last request completed at time t, a call at t+10 s returns here, while a
        // call at t+31 s sends a request.
        if (intervalMs < refreshIntervalMs) {
            return;
        }
        ApiRepository.getInstance().fetchMainTabAd(1).subscribe(new BaseBeanObserver<MainTabAdInfo>(getActivity()) {
            @Override
            public void onSuccess(MainTabAdInfo data, String weekText) {
                // A nonzero code or missing datas leaves the overlay as it was.
                if (data.getCode() == 0 && data.getDatas() != null) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    // Formatting as yyyyMMdd and parsing to an int makes each later day a larger
                    // number, so days can be compared numerically.
                    final int todayDate = Integer.parseInt(sdf.format(new Date()));
                    int everLoadedDate = sharedPrefs.getInt("MAIN_TAB_AD_ID_TIME_" + data.getDatas().getId(), 0);
                    // Each ad id is shown at most once per day; the day is stored only after the
                    // banner actually loads (finishAction 0).
                    if (todayDate <= everLoadedDate) {
                        return;
                    }
                    // Removes the previous banner before a new one is built, so repeated loads do
                    // not stack views.
                    adContainer.removeView(adView);
                    // INVISIBLE keeps the container hidden while the banner loads; it becomes
                    // VISIBLE only on a successful load result.
                    adContainer.setVisibility(View.INVISIBLE);
                    adView = AdBannerView.create(WeishuoNewFragment.this.getActivity(), data, new AdBannerView.AdActionListener() {
                        @Override
                        public void onLoadResult(int finishAction) {
                            if (finishAction == 0) {
                                adContainer.setVisibility(View.VISIBLE);
                                sharedPrefs.put("MAIN_TAB_AD_ID_TIME_" + data.getDatas().getId(), todayDate);

                                String adTitle = EventReporter.callerFileName();
                                EventReporter.reportEvent(WeishuoNewFragment.this.getActivity(), EventReporter.EventNames.popadSource, adTitle + ":" + "打开");
                            } else {
                                // Any nonzero result takes the close path, which hides and clears
                                // the container and reports a close.
                                onClose();
                            }
                        }

                        @Override
                        public void onClose() {
                            adContainer.setVisibility(View.GONE);
                            adContainer.removeAllViews();

                            String adTitle = EventReporter.callerFileName();
                            EventReporter.reportEvent(WeishuoNewFragment.this.getActivity(), EventReporter.EventNames.popadSource, adTitle + ":" + "关闭");
                        }

                        @Override
                        public void onAdClick(MainTabAdInfo adInfo) {
                            if (adInfo != null && adInfo.getDatas() != null) {
                                CommonUtils.openLink(WeishuoNewFragment.this.getContext(), adInfo.getDatas().getUrl(), 1);
                            }
                            // A click hides and clears the container without sending the close
                            // report.
                            adContainer.setVisibility(View.GONE);
                            adContainer.removeAllViews();
                        }
                    });
                    adContainer.addView(adView);
                }
            }

            @Override
            public void onFail(int responseCode, String message, NetResultBean data) {

            }

            @Override
            public void onSubscribed(Disposable disposable) {
                // Hands the subscription to addDisposable.
                WeishuoNewFragment.this.addDisposable(disposable);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The throttle window is counted from when the request completes.
                lastLoadTime = System.currentTimeMillis();
            }
        });
    }


    /**
     * Keeps the last banner so that the next successful load can remove it.
     */
    private View adView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only a VISIBLE overlay is closed; an ad still loading (INVISIBLE) lets the back key
            // pass through.
            if (adContainer.getVisibility() == View.VISIBLE) {
                adContainer.setVisibility(View.GONE);
                adContainer.removeAllViews();

                String adTitle = EventReporter.callerFileName();
                EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, adTitle + ":" + "关闭");
                // Returning true consumes the back press, so closing the ad does not also leave
                // the page.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
