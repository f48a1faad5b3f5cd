/*
 * Shows one topic's detail screen: the intent's topic id drives a fetch that fills the collapsing
 * header (title, summary, heat count, cover, follow state) and builds the tab pager of module
 * fragments. Scrolling the app bar fades the compact toolbar in and the large follow button out. A
 * follow tap either toggles the follow state through the API or, when logged out, opens login and
 * remembers the tap, so the refresh that a later UserUpdateEvent triggers can complete the follow.
 * EventBus stays registered from onCreate to onDestroy so the login, tab-jump and follow-broadcast
 * handlers can fire.
 */
package com.pelmevo.zgjkj.activitys.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarTools;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.topic.fragment.NoDataFragment;
import com.pelmevo.zgjkj.activitys.topic.fragment.TopicDetailAllFragment;
import com.pelmevo.zgjkj.activitys.topic.fragment.TopicNewsFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.topic.TopicModuleBean;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.ErrorUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomTableLayout;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class TopicDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    private LoadingView loadingView;

    private ShareMenuPop sharePop;

    /**
     * Sentinel -120 means no id was supplied; onCreate uses the same value as the default for the
     * "ID" extra and skips the first fetch when it comes back.
     */
    private int topicId = -120;
    /**
     * Mirrors the server's follow flag and decides whether the next follow tap sends 1 (follow) or
     * 0 (unfollow).
     */
    private boolean isFollowed = false;
    /**
     * Set when a follow tap happened while logged out; refreshTopic reads it after login to send
     * the pending follow.
     */
    private boolean isLoginFollow = false;

    private TopicBean topicBean;
    private ConstraintLayout rootLayout;
    private AppBarLayout appBar;
    private ImageView coverImage;
    private RelativeLayout toolbarLayout;
    private View toolbarBackground;
    private ImageView backButton;
    private TextView userNameText;
    private CustomGuanzhuView titleFollow;
    private ImageView shareButton;
    private TextView titleText;
    private TextView dataText;
    private TextView introText;
    private CustomGuanzhuView followButton;
    private LinearLayout tabContainer;
    private CustomTableLayout tabs;
    private LinearLayout spaceContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);

        // Views must be bound before loadTopic, which uses the loading view and space container
        // right away.
        initViews();

        Intent intent = getIntent();
        topicId = intent.getIntExtra("ID", -120);
        if (topicId != -120) {
            loadTopic();
        }
        com.githang.statusbar.StatusBarCompat.setTranslucent(getWindow(), true);
        com.ypy.eventbus.EventBus.getDefault().register(this);

        setTranslucentStatus();

        // The toolbar height depends on the status bar height because the window was just made
        // translucent and content draws under the status bar.
        adjustToolbarHeight();

        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events posted after the screen is destroyed are not
        // delivered to it.
        com.ypy.eventbus.EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        View space = findViewById(R.id.space);
        spaceContainer = findViewById(R.id.spaceContainer);
        RelativeLayout loadingContainer = findViewById(R.id.loadingContainer);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) space.getLayoutParams();
        // The spacer is sized to the status bar height so the content below it clears the
        // translucent status bar.
        params.height = StatusBarTools.getStatusBarHeight(this);
        space.setLayoutParams(params);

        loadingView = new LoadingView(this);
        loadingView.setCURRENT_DATA_MODEL(118);
        loadingView.setLoadingViewState(1);
        // Retry from the error state reruns the full load, which also rebuilds the tabs.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadTopic();
            }
        });
        loadingContainer.addView(loadingView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        loadingView.setBackgroundResource(R.color.white);

        rootLayout = findViewById(R.id.activity_parent);
        appBar = findViewById(R.id.appBar);
        coverImage = findViewById(R.id.cover);
        toolbarLayout = findViewById(R.id.rl_toolbar);
        toolbarBackground = findViewById(R.id.toolbarBackground);
        backButton = findViewById(R.id.title_back);
        userNameText = findViewById(R.id.title_user_name);
        titleFollow = findViewById(R.id.title_follow);
        shareButton = findViewById(R.id.title_share);
        titleText = findViewById(com.hys.utils.R.id.title);
        dataText = findViewById(R.id.data);
        introText = findViewById(R.id.intro);
        followButton = findViewById(R.id.follow);
        tabContainer = findViewById(R.id.tabContainer);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
    }

    /**
     * Also receives the EventMessage this screen posts after a follow change; here it only logs.
     */
    public void onEventMainThread(EventMessage msg) {
        Log.d("TAG", "---------->onEventMainThread: ");

    }

    private void setListeners() {
        sharePop = new ShareMenuPop(this);

        // Fires on every app bar scroll step and drives all of the header fades and icon swaps.
        appBar.addOnOffsetChangedListener((appBarLayout, i) -> updateToolbarAlpha(appBarLayout, i));

        backButton.setOnClickListener(this);
        titleFollow.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    private void updateToolbarAlpha(AppBarLayout appBarLayout, int i) {
        int total = appBarLayout.getTotalScrollRange();
        // Offset i is 0 when expanded and minus the total scroll range when fully collapsed, so
        // percent runs from 0 to 1; e.g. total 600 and i -420 give 0.7.
        float percent = Math.abs(i) * 1.0f / total;
        Log.d("test", "onOffsetChanged: i:" + i + " total:" + total + "  percent:" + percent);

        toolbarBackground.setAlpha(percent);
        // Toolbar title and follow view fade in as percent rises, while the header follow button
        // fades with 1 - percent, so at 0.7 it is 0.3 opaque.
        userNameText.setAlpha(percent);
        titleFollow.setAlpha(percent);
        followButton.setAlpha(1 - percent);

        // At exactly 0.6 the white icons stay; at 0.61 the dark icons show, once the toolbar
        // background behind them is mostly opaque.
        if (percent > 0.6d) {
            backButton.setImageResource(R.drawable.back_black);
            shareButton.setImageResource(R.drawable.icon_fenxiang1);
        } else {
            backButton.setImageResource(R.drawable.back_white);
            shareButton.setImageResource(R.drawable.icon_fenxiang);
        }
        // Only near full collapse (above 0.98) does the tab strip drop its rounded top corners for
        // a plain white background.
        if (percent > 0.98d) {
            tabContainer.setBackgroundResource(R.drawable.bg_rect_white);
        } else {
            tabContainer.setBackgroundResource(R.drawable.bg_top_left_right_round);
        }
    }

    private void setupTabs(TopicBean topicBean) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // With modules there are three titles, but only the first page is certain; the other two
        // depend on a type-99 module. Without modules a single "全部" tab hosts the empty-state
        // fragment.
        if (topicBean.getMokuaicount() > 0) {
            titles.add("全部");
            titles.add("最新");
            titles.add("最热");

            ArrayList<TopicModuleBean> items = new ArrayList<>(topicBean.getMokuaiList());
            fragments.add(TopicDetailAllFragment.newInstance(items, topicId));

            // only the first module of type 99 gets the latest/hottest tabs
            for (Serializable serializable : items) {
                TopicModuleBean bean = (TopicModuleBean) serializable;
                if (bean.getType() == 99) {
                    // The last argument tells the two pages apart: 1 at the 最新 title position and
                    // 2 at 最热.
                    fragments.add(TopicNewsFragment.newInstance(bean.getId(), topicId, 1));
                    fragments.add(TopicNewsFragment.newInstance(bean.getId(), topicId, 2));
                    break;
                }
            }
        } else {
            titles.add("全部");
            fragments.add(NoDataFragment.newInstance());
        }
        TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        // Keeping as many offscreen pages as there are fragments keeps every tab alive, so
        // switching tabs never recreates one.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabs.setCustomTablelayout(new CustomTableLayout.TabCustomizer() {
            @Override
            public void customizeTab(TextView textView, View lineView, int position) {
                // Labels are taken from titles by page position, so titles needs at least as many
                // entries as the adapter has pages.
                textView.setText(titles.get(position));
            }
        });
        tabs.setupWithFragmentAdapter(adapter, true);
    }

    private void adjustToolbarHeight() {
        Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) toolbarLayout.getLayoutParams();
        layoutParams.width = Toolbar.LayoutParams.MATCH_PARENT;
        // 45 dp of toolbar content plus the status bar height, since the toolbar extends under the
        // translucent status bar.
        layoutParams.height = ScreenUtils.dpToPx(getApplicationContext(), 45.0F) + getStatusBarHeight();
        toolbarLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.back1:
                finish();
                break;

            case R.id.follow:
            case R.id.title_follow:
                // A logged-out tap only records the pending follow and opens login; the follow
                // itself is sent later from refreshTopic when a UserUpdateEvent arrives.
                if (!UserSession.getInstance().isLogined()) {
                    isLoginFollow = true;
                    QuicklyLoginActivity.startLogin(this);
                } else {
                    isLoginFollow = false;
                    // Toggles the state: a followed topic sends 0 and an unfollowed one sends 1.
                    changeFollow(!isFollowed ? 1 : 0, topicId);
                }
                break;

            case R.id.title_share:
            case R.id.share1:
                // topicBean stays null until the first successful fetch, so sharing before that
                // only asks the user to reload.
                if (topicBean == null) {
                    showToast("请重新加载");
                    return;
                }
                sharePop.setShareParams(topicBean.getTitle(), topicBean.getFenxiangpic(),
                        topicBean.getSummary(), topicBean.getFenxiangUrl());
                sharePop.setShowButtom(false);
                sharePop.setShareType(0);
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String platformType) {
                        ToastUtils.showToast("分享成功");
                    }
                });
                sharePop.show(rootLayout);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2210 with result 1 or 901 is matched, and it just logs; the post-login
        // refresh is driven by UserUpdateEvent instead.
        if (requestCode == 2210 && (
                resultCode == 1 || resultCode == 901)
        ) {
            Log.d("TAG", "主题页面onActivityResult: 登陆");
        }
    }

    /**
     * Full load: shows the loading overlay and fetches the topic. On success it hides the overlay,
     * fills the header and rebuilds the tabs; on failure the overlay switches to state 2 with a
     * reload tip for the error code.
     */
    private void loadTopic() {
        loadingView.setLoadingViewState(1);
        loadingView.setVisibility(View.VISIBLE);
        spaceContainer.setVisibility(View.VISIBLE);
        ApiRepository.getInstance().fetchTopic(topicId).subscribe((new NetGenericityObserver<TopicBean>(this) {

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(TopicBean bean, String s) {
                handleTopic(bean, s);
            }

            @Override
            public void onFail(int errorCode, @NonNull String errorMessage, NetResultBean resultBean) {
                spaceContainer.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(errorCode);
            }

            public void handleTopic(TopicBean bean, String s) {
                // A null body gets the same state as a failed request, so the retry listener can
                // reload.
                if (bean == null) {
                    loadingView.setLoadingViewState(2);
                    return;
                }
                loadingView.setVisibility(View.GONE);
                spaceContainer.setVisibility(View.GONE);

                topicBean = bean;
                titleText.setText(ErrorUtils.format(bean.getTitle()));
                // The title is shown twice: in the expanded header and in the collapsed toolbar.
                userNameText.setText(ErrorUtils.format(bean.getTitle()));
                introText.setText(ErrorUtils.format(bean.getSummary()));
                // isFollowed and both follow views come from the same flag, so the next tap
                // toggles from the server's state.
                isFollowed = bean.isGuanzhu();
                titleFollow.setData(bean.isGuanzhu() ? 1 : 0);
                followButton.setData(bean.isGuanzhu() ? 1 : 0);
                // Counts of 10000 or more are shown in units of 万 with two decimals, so 12345
                // becomes 1.2345 and prints as "1.23万热度"; 9999 stays "9999热度".
                if (bean.getClick() >= 10000) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    float rs = (float) bean.getClick() / 10000;
                    dataText.setText(ErrorUtils.format(df.format(rs) + "万热度"));
                } else {
                    dataText.setText(ErrorUtils.format(bean.getClick() + "热度"));
                }
                Glide.with(TopicDetailsActivity.this)
                        .load(bean.getLitPic())
                        .placeholder(R.drawable.yujiazai_5)
                        .fallback(R.drawable.yujiazai_5)
                        .into(coverImage);

                // Tabs are rebuilt after every successful load, including retries.
                setupTabs(bean);
            }
        }));
    }

    // 登陆成功后，刷新主题
    public void onEventMainThread(UserUpdateEvent updateEvent) {
        Log.d("TAG", "主题页面: 登陆通知事件回调");
        refreshTopic();
    }

    /**
     * Light refresh after login. Unlike loadTopic, it leaves the overlay, header texts and tabs
     * alone and only updates the cached topic and follow state. A failure is only logged.
     */
    private void refreshTopic() {
        ApiRepository.getInstance().fetchTopic(topicId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((new NetGenericityObserver<TopicBean>(this) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(TopicBean bean, String s) {
                        handleTopic(bean, s);
                    }

                    @Override
                    public void onFail(int errorCode, @NonNull String errorMessage, NetResultBean resultBean) {
                        Log.d("TAG", "onFail: 登陆刷新主题失败");
                    }

                    public void handleTopic(TopicBean bean, String s) {
                        if (bean == null) {
                            return;
                        }
                        topicBean = bean;
                        isFollowed = bean.isGuanzhu();
                        titleFollow.setData(bean.isGuanzhu() ? 1 : 0);
                        followButton.setData(bean.isGuanzhu() ? 1 : 0);

                        // The pending follow is sent only if the topic is still unfollowed after
                        // login, so an account that already follows it is not toggled off; the id
                        // comes from the fetched bean.
                        if (!bean.isGuanzhu()) {
                            if (isLoginFollow) {
                                Log.d("TAG", "onSuccess: 登陆后关注");
                                changeFollow(1, bean.getId());
                            }
                        }
                    }
                }));
    }

    /**
     * Only a successful response updates both follow views and isFollowed; a failure leaves the UI
     * unchanged and shows the error message as a toast.
     */
    private void changeFollow(final int followState, final int topicId) {
        ApiRepository.getInstance().updateCount(followState, topicId)
                .subscribe((new NetGenericityObserver(this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object o, String s) {
                        titleFollow.setData(followState == 1 ? 1 : 0);
                        followButton.setData(followState == 1 ? 1 : 0);
                        isFollowed = followState == 1;
                        // code: the topic id; data: the new follow state
                        EventMessage msg = new EventMessage(topicId, isFollowed);
                        // Posting on the default bus reaches every registered EventMessage
                        // handler, including this activity's logging one.
                        com.ypy.eventbus.EventBus.getDefault().post(msg);
                    }

                    @Override
                    public void onFail(int errorCode, @NonNull String errorMessage, NetResultBean resultBean) {
                        ToastUtils.showToast(ErrorUtils.format(errorMessage));
                    }
                }));
    }

    public void collapseAppBar() {
        // Collapses at once with no animation; the offset listener then sees the collapsed offset
        // and shows the compact toolbar.
        appBar.setExpanded(false, false);
    }

    public void onEventMainThread(String tag) {
        // Switches to page 1, which is the 最新 tab when the topic has modules.
        if (tag.equals("jump.tab.news")) {
            viewPager.setCurrentItem(1);
        }
    }
}
