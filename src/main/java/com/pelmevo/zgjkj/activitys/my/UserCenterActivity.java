/*
 * Shows one member's profile page, picked by the "memCard" extra: header stats, tags, follow and
 * message controls, a strip of recommended users and a tab pager of that member's content.
 * onCreate wires the views, then starts loadUserData, which fills the shared userData field,
 * paints every section and builds the pager, and loadMemberAuth, which caches an auth dictionary.
 * onResume calls refreshFollowState, which shows the self-only edit and certification entries only
 * when the page belongs to the logged-in user. Click handlers, EventBus callbacks and
 * onActivityResult all read userData, so they depend on a finished load. A follow click redraws
 * both follow buttons at once, then sends the request; the callback from createFollowCallback
 * either confirms the new state from the server's follow status or redraws the old one from
 * userData.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.activitys.topic.FollowEvent;
import com.pelmevo.zgjkj.adapters.FollowRecommendAdapter;
import com.pelmevo.zgjkj.adapters.UserLabelAdapter2;
import com.pelmevo.zgjkj.adapters.usercenter.LabelAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.fragments.usercenterfrag.UserCenterH5Fragment;
import com.pelmevo.zgjkj.fragments.usercenterfrag.UserWanzhengFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.BusinessCardManager;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.ViewAnimationHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.CustomHeaderZhutai;
import com.pelmevo.zgjkj.weight.CustomRecyclerView;
import com.pelmevo.zgjkj.weight.MyLinearLayoutManage;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the single click listener for every button, routed by view id in onClick. It is also the
 * item-click listener of the recommendation adapter, whose handler here does nothing.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Id of the member whose page is shown. onCreate replaces the empty default with the "memCard"
     * extra, which is null when the extra is absent. It is compared with the session memcard to
     * decide between self and visitor views.
     */
    private String memCard = "";
    private CustomHeaderZhutai customHeader;
    private ImageView searchImage;
    private RelativeLayout actionbarTitleLayout, userIntoLayout;
    /**
     * Null until the first successful loadUserData, and replaced by each later success. Follow
     * clicks, events and results all mutate this object in place.
     */
    private UserCenterBean.DatasBean userData;

    private View toolbarBackground;
    /**
     * Set once, after the first layout pass, from the name view's position. onVerticalOffset adds
     * a scaled name height to it to scroll the small title into view.
     */
    private float titleScrollOffset;
    private RelativeLayout toolbarContentLayout;
    private BusinessCardManager shareHelper;
    /**
     * Copied from userData on each load. The share click refuses to act unless all four are
     * non-empty, although the actual share uses userData itself.
     */
    private String shareImg, shareUrl, shareDesc, shareTitle;
    private LinearLayout userTopInfoLayout;
    private TextView zhongyueNameText, pubNumText, likeNumText, authInfoText, userTitleText, summaryText, majorAuthText, applyAuthText;
    private TextView followsNumText, funsNumText, guanzhuText, guanzhuTopText, modifyUserButton, modifyUserTop, modifyUser1Text, sixinText;
    private ImageView vipIdentyLeftIcon, backButton, backButton1, shareButton, downDesButton, downArrowIcon, bgTopImage;
    private RelativeLayout recommendContainer, downLayout;
    private List<String> tabTitles;
    private RecyclerView labelRecycler;
    private LabelAdapter labelAdapter;
    private CollapsingToolbarLayout collapseToolbar;

    private LoadingView loadingView;
    private RelativeLayout parentLayout;

    private CustomRecyclerView followRecyclerView;

    /**
     * The same list instance is handed to FollowRecommendAdapter, so removing an item here and
     * then calling notifyItemRemoved keeps the list and the adapter in step.
     */
    private List<NewTopBean4001.DatasBean.FollowRecommendBean> followUsers;
    private FollowRecommendAdapter followAdapter;
    /**
     * Read only by the follow success callback: value 2 opens or closes recommendContainer after a
     * follow or unfollow, value 1 leaves it alone.
     */
    private int followAction;//1 顶部关注按钮  2 关注按钮
    /**
     * Taken from the "isform" extra. When it equals "live", tab switches, onPause and onDestroy
     * leave the shared video player running.
     */
    private String fromForm = "";
    private RecyclerView authTagRecycler;
    private UserLabelAdapter2 authTagAdapter;

    /**
     * Puts memCard under the same "memCard" key that onCreate reads. The new-task flag is added
     * only for non-Activity contexts, because Android refuses to start an activity from such a
     * context without it.
     */
    public static void start4(Context context, String memCard) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        if (!(context instanceof Activity)) { //不是activity会报错
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("memCard", memCard);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter);
        // Paints the status bar white with dark icons, then makes it translucent. For that reason
        // adjustToolbarHeight adds the status bar height to the toolbar content.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        // Registers for EventBus before any load. onDestroy unregisters, which is needed because
        // the bus would otherwise keep delivering to the dead activity.
        EventBus.getDefault().register(this);
        // Must run before loadUserData and loadMemberAuth, whose async callbacks write straight
        // into these views.
        initViews();

        shareHelper = new BusinessCardManager(this);
        memCard = getIntent().getStringExtra("memCard");

        fromForm = getIntent().getStringExtra("isform");
        // Stores the shown member id in app-wide preferences under "userinfo_memcard", overwriting
        // any earlier value.
        ApplicationData.instance.sharedPrefs.put("userinfo_memcard", memCard);
        loadUserData();
        loadMemberAuth();
        // Runs before bindListeners so that collapseToolbar is already set when the first app-bar
        // offset callback reads its height.
        initCollapseToolbar();
        bindListeners();
    }

    /**
     * 刷新当前用户信息及认证入口
     */
    private void refreshFollowState() {
        // A visitor never sees the edit or certification entries, and no request is made. A null
        // memCard also takes this branch, because equals(null) is false.
        if (!UserSession.getInstance().getMemcard().equals(memCard)) {
            modifyUserTop.setVisibility(View.GONE);
            majorAuthText.setVisibility(View.GONE);
            applyAuthText.setVisibility(View.GONE);
            return;
        }
        // Fetches the logged-in user's own info; on this path it is the same member as the page.
        ApiRepository.getInstance().fetchUserInfo(UserSession.getInstance().getMemcard()).subscribe(new NetGenericityObserver(getApplicationContext()) {
            @Override
            public void onSuccess(Object o, String msg) {
                UserInfo userInfo = (UserInfo) o;
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getDesktopIcon())) {
                        // Only a non-empty desktop icon is written, so an empty response leaves
                        // the stored "key_launcher_icon" as it was.
                        UserCenterActivity.this.prefs.put("key_launcher_icon", userInfo.getDesktopIcon());
                    }
                    // Sets the logined field to 2 on the fresh info before it replaces the
                    // session's copy.
                    userInfo.setLogined(2);
                    UserSession.getInstance().saveUserInfo(userInfo);
                    // Checked again inside the async callback because the session may have changed
                    // while the request ran.
                    if (UserSession.getInstance().isLogined() && UserSession.getInstance().getMemcard().equals(memCard)) {
                        // memIdStatus 0 shows the apply entry. Otherwise member types 1, 2, 3, 6
                        // and 7 hide the major-auth entry and every other type shows it. For
                        // example, status 1 with type 4 shows majorAuthText.
                        if (UserSession.getInstance().getMemIdStatus() == 0) {
                            applyAuthText.setVisibility(View.VISIBLE);
                            majorAuthText.setVisibility(View.GONE);
                        } else {
                            applyAuthText.setVisibility(View.GONE);
                            int userType = UserSession.getInstance().getMembertype();
                            if (userType == 1 || userType == 2 || userType == 3 || userType == 6 || userType == 7) {
                                majorAuthText.setVisibility(View.GONE);
                            } else {
                                majorAuthText.setVisibility(View.VISIBLE);
                            }
                        }
                        // Exactly one edit entry ends up visible: modifyUserTop when either auth
                        // entry shows, modifyUser1Text when neither does.
                        if (majorAuthText.getVisibility() == View.VISIBLE || applyAuthText.getVisibility() == View.VISIBLE) {
                            modifyUserTop.setVisibility(View.VISIBLE);
                            modifyUser1Text.setVisibility(View.GONE);
                        } else {
                            modifyUserTop.setVisibility(View.GONE);
                            modifyUser1Text.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Failures are ignored, so the entries keep whatever visibility they last had.
            @Override
            public void onFail(int code, @NotNull String msg, NetResultBean data) {

            }

            @Override
            public void onSubscribed(Disposable d) {
                // The inherited disposables container is created lazily on first use, then each
                // subscription is added so it can be disposed with the activity.
                if (UserCenterActivity.this.disposables == null) {
                    UserCenterActivity.this.disposables = new CompositeDisposable();
                }
                UserCenterActivity.this.disposables.add(d);
            }
        });
    }

    /**
     * Only for logged-in users: the member auth dictionary is serialized with Gson and cached as a
     * JSON string under "person_identity".
     */
    private void loadMemberAuth() {
        if (UserSession.getInstance().isLogined()) {
            ApiRepository.getInstance().fetchMemberAuthDic().subscribe(new BaseBeanObserver(getApplicationContext()) {
                @Override
                public void onSuccess(Object o, String msg) {
                    MemberAuthDic memberAuthDic = (MemberAuthDic) o;
                    String auths = GsonUtils.toJson(memberAuthDic);
                    SharedPrefs.getInstance().put("person_identity", auths);
                }

                @Override
                public void onSubscribed(Disposable d) {
                    UserCenterActivity.this.disposables.add(d);
                }

                @Override
                public void onFail(int code, String msg, NetResultBean data) {
                    // Failures only show the server message as a toast; the cached value is left
                    // untouched.
                    ToastUtils.showToast(UserCenterActivity.this.getApplicationContext(), msg);
                }
            });
        }
    }

    /**
     * 调整toolbar内容区的高度
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void adjustToolbarHeight() {
        // The cast assumes the content layout's parent is a Toolbar.
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbarContentLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is the 45dp bar plus the status bar, because the translucent status bar lets
        // content draw under it. For example, if dpToPx gives 135 and the status bar is 72px, the
        // height is 207px.
        params.height = ScreenUtils.dpToPx(getApplicationContext(), 45.0F) + getStatusBarHeight();
        toolbarContentLayout.setLayoutParams(params);
    }


    /**
     * Reads the default display's metrics into a local object; nothing is stored or returned. The
     * tv_desc click calls it.
     */
    public void showScreenMetrics() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
    }


    /**
     * 加载布局文件
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initViews() {
        //用户头像上面区域信息
        userTopInfoLayout = (LinearLayout) findViewById(R.id.ll_user_top_info);
        searchImage = (ImageView) findViewById(R.id.image_search);
        actionbarTitleLayout = (RelativeLayout) findViewById(R.id.rl_actionbar_title);
        userIntoLayout = (RelativeLayout) findViewById(R.id.rl_user_into);
        toolbarBackground = findViewById(R.id.toolbarBackground);
        toolbarContentLayout = (RelativeLayout) findViewById(R.id.rl_toolbar_content);
        pubNumText = (TextView) findViewById(R.id.tv_pub_num);
        likeNumText = (TextView) findViewById(R.id.tv_like_num);
        applyAuthText = (TextView) findViewById(R.id.tv_apply_auth);
        bgTopImage = (ImageView) findViewById(R.id.view_bg_top);
        guanzhuTopText = (TextView) findViewById(R.id.tv_actioin_guanzhu);
        guanzhuTopText.setOnClickListener(this);
        authInfoText = (TextView) findViewById(R.id.tv_authinfo);
        summaryText = (TextView) findViewById(R.id.tv_des);
        downDesButton = (ImageView) findViewById(R.id.iv_down_des);
        // Toggles the summary between full and clipped. The state lives in the listener's own
        // isSummaryShort field and starts as clipped.
        downDesButton.setOnClickListener(new View.OnClickListener() {

            boolean isSummaryShort = true;

            @Override
            public void onClick(View view) {
                if (isSummaryShort) {
                    isSummaryShort = false;
                    // Expanding lifts the line limit and removes the ellipsis, then hides the
                    // button itself.
                    summaryText.setMaxLines(Integer.MAX_VALUE);
                    summaryText.setEllipsize(null);
                    downDesButton.setVisibility(View.GONE);
                } else {
                    isSummaryShort = true;
                    // Collapsing restores three lines with the ellipsis at the end; valueOf("END")
                    // resolves to TruncateAt.END.
                    summaryText.setMaxLines(3);
                    summaryText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                }
            }
        });
        // Runs after bgTopImage has been looked up, because it rewrites that view's layout params.
        adjustBgHeight();
        applyAuthText.setOnClickListener(this);
        vipIdentyLeftIcon = (ImageView) findViewById(R.id.iv_vip_identy_left);
        majorAuthText = (TextView) findViewById(R.id.tv_mojor_auth);
        majorAuthText.setOnClickListener(this);
        funsNumText = (TextView) findViewById(R.id.tv_funs_num);
        followsNumText = (TextView) findViewById(R.id.tv_follows_num);
        ((LinearLayout) findViewById(R.id.ll_funs_clicks)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_follows_click)).setOnClickListener(this);
        customHeader = (CustomHeaderZhutai) findViewById(R.id.customheader);
        customHeader.setHeaderBorderColor(Color.WHITE);
        // Gives the avatar a white 3dp ring.
        customHeader.setBorderWidth(ScreenUtils.dpToPx(getApplicationContext(), 3.0F));
        modifyUserButton = (TextView) findViewById(R.id.tv_action_modify_user);
        modifyUserButton.setOnClickListener(this);
        zhongyueNameText = (TextView) findViewById(R.id.tv_actionv_zhongyue_name);
        // Posted so that it runs after layout, when getY and getHeight hold real values. For
        // example, with y 40 and height 20 the title first scrolls to 60, pushing the name out of
        // view, and titleScrollOffset becomes 20.
        zhongyueNameText.post(new Runnable() {
            @Override
            public void run() {
                actionbarTitleLayout.scrollTo(0, (int) (zhongyueNameText.getY() + zhongyueNameText.getHeight()));
                titleScrollOffset = zhongyueNameText.getY() - zhongyueNameText.getHeight();
            }
        });
        modifyUserTop = (TextView) findViewById(R.id.tv_modify_user);
        modifyUserTop.setOnClickListener(this);
        modifyUser1Text = (TextView) findViewById(R.id.tv_modify_user1);
        modifyUser1Text.setOnClickListener(this);
        userTitleText = (TextView) findViewById(R.id.tv_user_titel);
        sixinText = (TextView) findViewById(R.id.ll_sixin);
        // The loading overlay goes over the whole parent in state 1 until loadUserData succeeds.
        // On failure it switches to state 2, and its reload listener calls loadUserData again.
        loadingView = new LoadingView(getApplicationContext());
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        // Filled by setupViewPager in the same order as the pager fragments; tab text is read from
        // it by index.
        tabTitles = new ArrayList<>();
        shareButton = (ImageView) findViewById(R.id.tv_subscrib_click);
        guanzhuText = (TextView) findViewById(R.id.tv_guanzhu);
        guanzhuText.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton1 = (ImageView) findViewById(R.id.iv_back1);
        // Needs toolbarContentLayout, which is looked up earlier in this method.
        adjustToolbarHeight();
        // The user's labels appear as a horizontal strip; its content comes from loadUserData and
        // from code-5 EventMessage events.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecycler = (RecyclerView) findViewById(R.id.recyclerview_userlabe);
        labelRecycler.setLayoutManager(manager);
        labelAdapter = new LabelAdapter(getApplicationContext());
        labelRecycler.setAdapter(labelAdapter);

        labelRecycler = (RecyclerView) findViewById(R.id.recyclerview_userlabe);
        downArrowIcon = (ImageView) findViewById(R.id.iv_down);
        downLayout = (RelativeLayout) findViewById(R.id.rl_down);
        downLayout.setOnClickListener(this);
        // Horizontal strip of recommended users; its adapter is attached only once loadUserData
        // receives a non-empty users list.
        followRecyclerView = (CustomRecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager follow = new LinearLayoutManager(this);
        follow.setOrientation(LinearLayoutManager.HORIZONTAL);
        followRecyclerView.setLayoutManager(follow);
        recommendContainer = (RelativeLayout) findViewById(R.id.rl_recyclerView);
        authTagRecycler = (RecyclerView) findViewById(R.id.list_auth_tag);
        // Rank tags use MyLinearLayoutManage, horizontal and not reversed; their data comes from
        // userData's rank tags.
        authTagRecycler.setLayoutManager(new MyLinearLayoutManage(this, LinearLayoutManager.HORIZONTAL, false));
        authTagAdapter = new UserLabelAdapter2();
        authTagRecycler.setAdapter(authTagAdapter);
    }


    /**
     * 调整头部背景高度
     */
    private void adjustBgHeight() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The header background takes the full screen width and half that height, using integer
        // division. For example, width 1080 gives 540, and width 1081 also gives 540.
        int width = dm.widthPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgTopImage.getLayoutParams();
        params.width = width;
        params.height = width / 2;
        bgTopImage.setLayoutParams(params);
    }

    /**
     * 注册监听
     */
    private void bindListeners() {
        sixinText.setOnClickListener(this);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.mAppBarLayout);
        // The listener reports the raw offset on every change and a state only on transitions; see
        // AppBarOffsetListener.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, OffsetState state, int verticalOffset) {
                Log.d("STATE", state.name());
                // The expanded and idle states set the same back and share icons. The collapsed
                // state only recolors modifyUserTop's text.
                if (state == OffsetState.EXPANDED) {
                    backButton.setImageResource(R.drawable.back_black);
                    shareButton.setImageResource(R.drawable.icon_fenxiang1);
                } else if (state == OffsetState.COLLAPSED) {
                    modifyUserTop.setTextColor(Color.parseColor("#666666"));
                } else {
                    backButton.setImageResource(R.drawable.back_black);
                    shareButton.setImageResource(R.drawable.icon_fenxiang1);
                }
            }

            @Override
            public void onVerticalOffset(AppBarLayout appBarLayout, int verticalOffset) {
                // The top info row shows only at offset 0, when the bar is fully expanded, and
                // hides as soon as scrolling starts.
                if (verticalOffset == 0) {
                    userTopInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    userTopInfoLayout.setVisibility(View.GONE);
                }
                float verticalOffsetDP = ScreenUtils.dpToPx(getApplicationContext(), 45.0F) + getStatusBarHeight();
                // The offset is zero or negative while scrolling up, so negating it gives the
                // scrolled distance, which is divided by the height the bar can lose. For example,
                // a toolbar 600px tall with a 207px bar at offset -196 gives 196/393, about 0.5.
                float scaleValue = (-verticalOffset / (collapseToolbar.getHeight() - verticalOffsetDP));
                //alpha值渐变
                toolbarBackground.setAlpha(scaleValue);
                userIntoLayout.setAlpha(scaleValue);
                // At a fraction of 0 the title scrolls to titleScrollOffset; at 1 it scrolls a
                // full name height further, bringing the name fully into place.
                actionbarTitleLayout.scrollTo(0, (int) (titleScrollOffset + zhongyueNameText.getHeight() * scaleValue));
            }
        });

        backButton.setOnClickListener(this);
        backButton1.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        searchImage.setOnClickListener(this);

        // Retry from the loading overlay simply repeats the full page load.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadUserData();
            }
        });
    }

    /**
     * EventBus calls this on the main thread for posted String events. "from_picture_browing"
     * deletes the cached share card image and copies the session background into userData, so it
     * assumes the page has loaded.
     */
    public void onEventMainThread(String eventType) {
        if (eventType.equals("from_picture_browing")) {
            deleteShareImage();
            userData.setMybg(UserSession.getInstance().getMybg());
        }
    }

    /**
     * A code-5 message carries the new label list under "userlabel". A non-empty list replaces
     * userData's tags and refreshes the strip; an empty or missing list only hides the strip and
     * leaves userData's tags as they were.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getCode() == 5) {
            List tempTags = (List) message.getExtra("userlabel");
            if (tempTags != null && tempTags.size() > 0) {
                userData.setTags(tempTags);
                labelRecycler.setVisibility(View.VISIBLE);
                labelAdapter.setLabels(userData.getTags());
            } else {
                labelRecycler.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1001 result for request 1000 hides both certification entries.
        if (requestCode == 1000 && resultCode == 1001) {
            applyAuthText.setVisibility(View.GONE);
            majorAuthText.setVisibility(View.GONE);
        }
        // Request 1001 comes from the three edit-profile entries. The session already holds the
        // edited profile, so its fields are copied into userData and the name views.
        if (requestCode == 1001) {
            if (UserSession.getInstance().isLogined()) {
                if (userData != null) {
                    String oldNickName = userData.getNickname();
                    userData.setPhoto(UserSession.getInstance().getPhoto());
                    userData.setVip(UserSession.getInstance().getVipLevel());
                    userData.setNickname(UserSession.getInstance().getNickname());
                    userData.setSummary(UserSession.getInstance().getSummary());
                    userData.setShareImg(UserSession.getInstance().getPhoto());

                    String shareTitleStr = userData.getShareTitle();
                    // The old nickname inside the share title is swapped for the new one. For
                    // example, "X's page" becomes "Y's page" after renaming X to Y. Only
                    // userData's title changes; the shareTitle field keeps the value from the last
                    // load.
                    if (!TextUtils.isEmpty(shareTitleStr) && !TextUtils.isEmpty(oldNickName) && shareTitleStr.contains(oldNickName)) {
                        userData.setShareTitle(shareTitleStr.replace(oldNickName, userData.getNickname()));
                    }

                    zhongyueNameText.setText(userData.getNickname());
                    userTitleText.setText(userData.getNickname());
                    if (StringUtils.isNotEmpty(userData.getSummary())) {
                        // shareDesc follows the new summary only when that summary is non-empty.
                        shareDesc = userData.getSummary();
                    }
                }

            }
        }

        // Request 6 copies a non-empty session summary into userData and shareDesc; this assumes
        // userData has loaded.
        if (requestCode == 6 && StringUtils.isNotEmpty(UserSession.getInstance().getSummary())) {
            userData.setSummary(UserSession.getInstance().getSummary());
            shareDesc = userData.getSummary();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and on every return, for example after the account screen, so the
        // self-only entries follow the latest session info. It does not read userData, so it is
        // not affected by the page load's timing.
        refreshFollowState();
    }

    /**
     * view点击回调
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_type://认证点击 走认证流程

                if (!UserSession.getInstance().isLogined()) {
                    if (UserSession.getInstance().getMemcard().equals(memCard)) {
                        if (userData.getMemtype() == 0) {
                            EventReporter.reportEvent(UserCenterActivity.this, "person_click", "我的_认证");
                            PersonalCertificateActivity.start(this);
                        } else {
                            boolean ischangable = UserSession.getInstance().isIdentityChangable();
                            CertificationHelper.checkCertificationStatus(UserCenterActivity.this,ischangable, parentLayout);
                        }

                    }

                }
                break;
            case R.id.tv_apply_auth:
                // The click is reported under "person_click" before the certification screen
                // opens.
                EventReporter.reportEvent(UserCenterActivity.this, "person_click", "我的_认证");
                PersonalCertificateActivity.start(this);
                break;
            case R.id.tv_mojor_auth:
                // Passes whether the session's identity can still be changed, together with the
                // root layout, to CertificationHelper.
                boolean ischangable = UserSession.getInstance().isIdentityChangable();
                CertificationHelper.checkCertificationStatus(UserCenterActivity.this,ischangable, parentLayout);
                break;
            case R.id.ll_funs_clicks:
                // Requires login through LoginUtils. The list screen receives the page's member id
                // under the lowercase key "memcard".
                if (LoginUtils.checkLogin()) {
                    Intent intent = new Intent(getApplicationContext(), MyFunListActivity.class);
                    intent.putExtra("memcard", memCard);
                    startActivity(intent);
                }
                break;
            case R.id.ll_follows_click:
                if (LoginUtils.checkLogin()) {
                    Intent followIntent = new Intent(getApplicationContext(), FollowsFunsActivity.class);
                    // Opens the follows list with isFollows true and the new-task flag, keyed by
                    // the same "memcard" extra.
                    followIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    followIntent.putExtra("isFollows", true);
                    followIntent.putExtra("memcard", memCard);
                    startActivity(followIntent);
                }
                break;

            case R.id.tv_action_modify_user:
            case R.id.tv_modify_user:
            case R.id.tv_modify_user1:
                // All three edit entries share request code 1001, which onActivityResult handles
                // by copying session fields back into userData.
                startActivityForResult(new Intent(this, AccountActivity.class), 1001);
                break;
            case R.id.tv_desc:
                showScreenMetrics();
                break;
            case R.id.iv_back:
                // Before the page loads this back icon does nothing. Once loaded, it returns
                // result 1000 with the current follow status and memcard, then finishes.
                if (userData != null) {
                    //返回关注状态给发现页面
                    Intent in = new Intent();
                    in.putExtra("followStatus", userData.getIsfollow());
                    in.putExtra("memcard", userData.getMemcard());
                    setResult(1000, in);
                    finish();
                }

                break;
            case R.id.iv_back1:
                // The second back icon, shown when the load fails, finishes with no result because
                // there is no userData to report.
                finish();
                break;
            case R.id.image_search:
                //进入搜索界面
                MainSearchActivity.start(this, 0, "请输入关键词");
                break;
            case R.id.tv_subscrib_click:

                // All four share fields must be non-empty. The share itself runs only after
                // storage permission is granted, and it builds the card from userData.
                if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareDesc) || TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareImg)) {
                    ToastUtils.showToast(this, "分享内容为空");

                } else {
                    PermissionHelper permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted() {
                            shareHelper.setData(userData).shareCard();
                        }
                    });
                    permissionHelper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                }


                break;
            case R.id.tv_actioin_guanzhu:
                if (UserSession.getInstance().isLogined()) {
                    // The top follow button. Both buttons are redrawn at once from the pre-request
                    // isfollow, which stays unchanged until the server confirms. For example, with
                    // isfollow 0 the labels become "已关注" and a type 1 request is sent.
                    followAction = 1;
                    if (userData.getIsfollow() == 0) {
                        guanzhuText.setText("已关注");
                        guanzhuText.setTextColor(Color.parseColor("#222222"));
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                        guanzhuTopText.setText("已关注");
                        guanzhuTopText.setTextColor(Color.parseColor("#cccccc"));
                        guanzhuTopText.setBackgroundResource(R.drawable.uscerter_already_followed_bg);
                        // The arrow icon comes in two variants, chosen by whether the
                        // recommendation panel is currently open.
                        if (recommendContainer.getVisibility() == View.GONE) {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h);
                        } else {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h2);
                        }
                        downLayout.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                        // 延迟发送关注变化事件
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(500);
                                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }.start();
                    } else {
                        guanzhuText.setText("关注");
                        guanzhuText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                        guanzhuTopText.setText("关注");
                        guanzhuTopText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuTopText.setBackgroundResource(R.drawable.shape_my_daka);
                        if (recommendContainer.getVisibility() == View.GONE) {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b);
                        } else {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b2);
                        }
                        downLayout.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                        // 延迟发送关注变化事件
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(500);
                                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }.start();
                    }

                    //关注
                    ApiRequests.followUser(getApplicationContext(), createFollowCallback(), userData.getMemcard(), userData.getIsfollow() != 0 ? 2 : 1);

                } else {
                    // Visitors who are not logged in go to login, and nothing else changes.
                    QuicklyLoginActivity.startLogin(this);
                }
                break;
            case R.id.tv_guanzhu:
                if (UserSession.getInstance().isLogined()) {
                    // The main follow button behaves like the top one, but followAction 2 makes
                    // the success callback also open or close the recommendation panel.
                    followAction = 2;
                    if (userData.getIsfollow() == 0) {
                        guanzhuText.setText("已关注");
                        guanzhuText.setTextColor(Color.parseColor("#222222"));
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                        guanzhuTopText.setText("已关注");
                        guanzhuTopText.setTextColor(Color.parseColor("#cccccc"));
                        guanzhuTopText.setBackgroundResource(R.drawable.uscerter_already_followed_bg);
                        if (recommendContainer.getVisibility() == View.GONE) {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h);
                        } else {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h2);
                        }
                        downLayout.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                        // 延迟发送关注变化事件
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(500);
                                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }.start();
                    } else {
                        guanzhuText.setText("关注");
                        guanzhuText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                        guanzhuTopText.setText("关注");
                        guanzhuTopText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuTopText.setBackgroundResource(R.drawable.shape_my_daka);
                        if (recommendContainer.getVisibility() == View.GONE) {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b);
                        } else {
                            downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b2);
                        }
                        downLayout.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                        // 延迟发送关注变化事件
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    sleep(500);
                                    EventBus.getDefault().post(new ZhongshuohaoEvent(1));

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }.start();
                    }

                    //关注
                    ApiRequests.followUser(getApplicationContext(), createFollowCallback(), userData.getMemcard(), userData.getIsfollow() != 0 ? 2 : 1);

                } else {
                    QuicklyLoginActivity.startLogin(this);
                }
                break;
            case R.id.ll_sixin:
                if (UserSession.getInstance().isLogined()) {
                    if (userData != null) {
                        // Sending a message requires a loaded page and a non-zero isfollow. The
                        // chat screen gets the memcard with msgtype 1.
                        if (userData.getIsfollow() == 0) {
                            ToastUtils.showToast(this, "关注后才可发私信");
                        } else {
                            Intent in = new Intent(this, MsgDetailActivity.class);
                            in.putExtra("memcard", userData.getMemcard());
                            in.putExtra("msgtype", 1);
                            startActivity(in);
                        }

                    }
                } else {
                    QuicklyLoginActivity.startLogin(this);
                }
                break;
            case R.id.rl_down:

                // Nothing happens unless LoginUtils reports a logged-in user.
                if (!LoginUtils.checkLoginStatus()) {
                    return;
                }
                // The icon set is chosen from the follow button's current label rather than from
                // userData, so it matches the optimistic redraw. The panel opens or closes with a
                // 300 ms animation.
                if ("关注".equals(guanzhuText.getText().toString())) {
                    if (recommendContainer.getVisibility() == View.GONE) {
                        downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b2);
                        ViewAnimationHelper.expandOrCollapse(this, recommendContainer, true, 300);

                    } else {
                        downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b);
                        ViewAnimationHelper.expandOrCollapse(this, recommendContainer, false, 300);
                    }
                } else {
                    if (recommendContainer.getVisibility() == View.GONE) {
                        downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h2);
                        ViewAnimationHelper.expandOrCollapse(this, recommendContainer, true, 300);
                    } else {
                        ViewAnimationHelper.expandOrCollapse(this, recommendContainer, false, 300);
                        downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h);
                    }
                }
                break;
        }
    }

    /**
     * 关注/取消关注api回调
     */
    private ResponseListener createFollowCallback() {
        // The returned handler reacts only to what 17. It decides follow versus unfollow from
        // userData's isfollow, which still holds the pre-request value when the response arrives.
        return new ResponseHandler() {
            private BaseBean baseBean;

            @Override
            public void setFaild(int what, Response<BaseBean> response, int arg) {
                if (what == 17) {
                    // On failure, a toast is shown and both buttons are repainted from the
                    // unchanged isfollow, undoing the optimistic redraw. Status 1 shows "已关注" and
                    // any other non-zero status shows "互相关注".
                    if (userData.getIsfollow() == 0) {
                        ToastUtils.showToast(getApplicationContext(), "关注失败");
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "取消失败");
                    }
                    if (userData.getIsfollow() == 0) {
                        guanzhuText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuText.setText("关注");
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                        guanzhuTopText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuTopText.setText("关注");
                        guanzhuTopText.setBackgroundResource(R.drawable.shape_my_daka);
                    } else {
                        guanzhuText.setTextColor(Color.parseColor("#222222"));
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                        guanzhuTopText.setTextColor(Color.parseColor("#cccccc"));
                        guanzhuTopText.setBackgroundResource(R.drawable.uscerter_already_followed_bg);
                        if (userData.getIsfollow() == 1) {
                            guanzhuText.setText("已关注");
                            guanzhuTopText.setText("已关注");
                        } else {
                            guanzhuText.setText("互相关注");
                            guanzhuTopText.setText("互相关注");
                        }
                    }
                }
            }

            @Override
            public void setSucces(int what, Response response) {
                if (what == 17) {
                    // Success requires both HTTP 200 and a body code of 0; anything else gets a
                    // failure toast and no state change.
                    if (response.getHeaders().getResponseCode() == 200 && ((BaseBean) response.get()).getCode() == 0) {
                        baseBean = (BaseBean) response.get();
                        if (userData.getIsfollow() == 0) {
                            ToastUtils.showToast(getApplicationContext(), "关注成功");
                            // A FollowEvent carrying the server's follow status tells other
                            // screens about the change; enabled is true for a follow and false for
                            // an unfollow.
                            FollowEvent followEvent = new FollowEvent();
                            followEvent.setUserId(userData.getMemcard());
                            followEvent.setFollowStatus(baseBean.getFollowStatus());
                            followEvent.setEnabled(true);
                            Log.d("TAG", "关注成功，用户中心点击关注和取消关注接口返回关注状态：" + baseBean.getFollowStatus());
                            EventBus.getDefault().post(followEvent);
                            // Only the main button (followAction 2) opens the recommendation panel
                            // after a follow, and only if the panel is hidden.
                            if (followAction == 2 && recommendContainer.getVisibility() == View.GONE) {
                                downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h2);
                                ViewAnimationHelper.expandOrCollapse(UserCenterActivity.this, recommendContainer, true, 300);

                            }
                            // The push alias record is updated with the viewer, the followed
                            // member and the new direction.
                            PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), userData.getMemcard(), true);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "取消成功");
                            FollowEvent followEvent = new FollowEvent();
                            followEvent.setUserId(userData.getMemcard());
                            followEvent.setFollowStatus(baseBean.getFollowStatus());
                            followEvent.setEnabled(false);
                            Log.d("TAG", "取消关注成功，用户中心点击关注和取消关注接口返回关注状态：" + baseBean.getFollowStatus());
                            EventBus.getDefault().post(followEvent);
                            if (followAction == 2 && recommendContainer.getVisibility() == View.VISIBLE) {

                                downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b);
                                ViewAnimationHelper.expandOrCollapse(UserCenterActivity.this, recommendContainer, false, 300);
                            }
                            PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), userData.getMemcard(), false);

                        }
                        // isfollow takes the server status only on success, so the redraw below
                        // shows the confirmed state on success and the old state on failure.
                        userData.setIsfollow(baseBean.getFollowStatus());
                    } else {
                        if (userData.getIsfollow() == 0) {
                            ToastUtils.showToast(getApplicationContext(), "关注失败");
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "取消失败");
                        }

                    }
                    if (userData.getIsfollow() == 0) {
                        guanzhuTopText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuTopText.setText("关注");
                        guanzhuTopText.setBackgroundResource(R.drawable.shape_my_daka);

                        guanzhuText.setTextColor(Color.parseColor("#ffffff"));
                        guanzhuText.setText("关注");
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_followed_bg1);

                    } else {
                        guanzhuText.setTextColor(Color.parseColor("#222222"));
                        guanzhuText.setBackgroundResource(R.drawable.uscerter_operation_bg1);

                        guanzhuTopText.setTextColor(Color.parseColor("#cccccc"));
                        guanzhuTopText.setBackgroundResource(R.drawable.uscerter_already_followed_bg);
                        if (userData.getIsfollow() == 1) {
                            guanzhuText.setText("已关注");
                            guanzhuTopText.setText("已关注");
                        } else {
                            guanzhuText.setText("互相关注");
                            guanzhuTopText.setText("互相关注");
                        }
                        //积分弹窗
                        if (baseBean != null) {
                            int integralNum = baseBean.getScoreChange();
                            String descText = baseBean.getScoreTitle();
                            int uiType = baseBean.getUIType();
                            IntegralHelper.showAwardDialog(getSupportFragmentManager(), descText, integralNum, uiType);
                        }

                    }
                }

            }
        };
    }

    @Override
    public void onBackPressed() {
        // While a video is full screen, back is swallowed here.
        if (VideoPlayerManager.getInstance().isFullScreen()) {
            return;
        }
        // Reports the follow status and memcard back to the caller with result 1000, the same as
        // the back icon, but only once the page has loaded.
        if (userData != null) {
            //返回关注状态给发现页面
            Intent in = new Intent();
            in.putExtra("followStatus", userData.getIsfollow());
            in.putExtra("memcard", userData.getMemcard());
            setResult(1000, in);
        }
        finish();
        super.onBackPressed();

    }

    /**
     * 删除分享图片
     */
    public void deleteShareImage() {

        // The shared card image is stored in a fixed file under external storage. Only a regular
        // file is deleted, and the result of delete is ignored.
        File file = new File(Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/", "businesscard_share_img.jpg");
        if (file.exists() && file.isFile()) {
            file.delete();
        }

    }

    /**
     * 加载用户主页数据
     */
    public void loadUserData() {
        // The single page load, used both on create and on retry. The success callback paints
        // every header section from the response before building the pager and the recommendation
        // strip.
        ApiRepository.getInstance().fetchUserCenter(memCard).subscribe(new NetGenericityObserver(getApplicationContext()) {
            @Override
            public void onSuccess(Object o, String msg) {
                userData = (UserCenterBean.DatasBean) o;
                loadingView.setVisibility(View.GONE);
                // A vip value of 4 shows the vip badge; applyVipIcon later fills it from the icon
                // URL.
                if (userData.getVip() == 4) {
                    vipIdentyLeftIcon.setVisibility(View.VISIBLE);
                } else {
                    vipIdentyLeftIcon.setVisibility(View.GONE);
                }

                // vipType 2 picks one header background drawable; any other value picks the other.
                if (userData.getVipType() == 2) {
                    bgTopImage.setImageResource(R.drawable.tb_zty_bj);
                } else {
                    bgTopImage.setImageResource(R.drawable.tc_zty_bj);
                }
                // The auth line is hidden only when both unit and job are empty. For example, unit
                // "A" and job "B" give "认证：A B".
                if (TextUtils.isEmpty(userData.getUnit()) && TextUtils.isEmpty(userData.getJob())) {
                    authInfoText.setVisibility(View.GONE);
                } else {
                    authInfoText.setText(MessageFormat.format("认证：{0} {1}", userData.getUnit(), userData.getJob()));
                    authInfoText.setVisibility(View.VISIBLE);
                }
                // Posted so it runs after the summary text set below has been laid out. It shows
                // the expand button only when the last visible line is ellipsized. For example, a
                // five-line summary clipped to three lines shows the button; with no layout yet,
                // the button is hidden.
                summaryText.post(new Runnable() {
                    @Override
                    public void run() {
                        Layout layout = summaryText.getLayout();
                        int line = 0;
                        if (layout != null) {
                            line = layout.getLineCount();
                        } else {
                            downDesButton.setVisibility(View.GONE);
                        }
                        if (line > 0) {
                            if (layout.getEllipsisCount(line - 1) > 0) {
                                downDesButton.setVisibility(View.VISIBLE);
                            } else {
                                downDesButton.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                if (!TextUtils.isEmpty(userData.getSummary())) {
                    // A non-empty summary is shown with a "简介：" prefix; an empty one hides the
                    // view instead.
                    summaryText.setText(String.format("简介：%s", userData.getSummary()));
                } else {
                    summaryText.setVisibility(View.GONE);
                }
                // Rank tags and user labels each show their strip only when the list is non-null
                // and non-empty.
                if (userData.getRankTags() != null && !userData.getRankTags().isEmpty()) {
                    authTagRecycler.setVisibility(View.VISIBLE);
                    authTagAdapter.setLabels(userData.getRankTags());
                } else {
                    authTagRecycler.setVisibility(View.GONE);
                }

                customHeader.loadImages(userData.getPhoto(), userData.getAuthIcon());
                zhongyueNameText.setText(userData.getNickname());
                userTitleText.setText(userData.getNickname());
                if (userData.getTags() != null && userData.getTags().size() > 0) {
                    labelRecycler.setVisibility(View.VISIBLE);
                    labelAdapter.setLabels(userData.getTags());
                } else {
                    labelRecycler.setVisibility(View.GONE);
                }
                followsNumText.setText(DeviceInfo.formatCount(userData.getFollows()));
                funsNumText.setText(DeviceInfo.formatCount(userData.getFuns()));
                //发布总数
                int docNum = userData.getArticlenum() + userData.getDocnum() + userData.getVideonum() + userData.getWeishuonum() + userData.getCollegenum() + userData.getLivenum();
                int num = docNum;
                pubNumText.setText(DeviceInfo.formatCount(num));
                likeNumText.setText(DeviceInfo.formatCount(userData.getPraisenum()));
                // Share fields are refreshed from the response so the share click sees the latest
                // values.
                shareDesc = userData.getShareDesc();
                shareImg = userData.getShareImg();
                shareUrl = userData.getShareUrl();
                shareTitle = userData.getShareTitle();

                // Called before the recommendation block, which may override the dropdown
                // visibility it sets.
                applyVipIcon(userData);

                // isfollow 0 means not following. The next branch shows "已关注" for 1 and "互相关注" for
                // any other non-zero value, and both buttons plus the dropdown follow the same
                // state.
                if (userData.getIsfollow() == 0) {
                    guanzhuText.setTextColor(Color.parseColor("#ffffff"));
                    guanzhuText.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                    guanzhuText.setText("关注");
                    guanzhuTopText.setTextColor(Color.parseColor("#ffffff"));
                    guanzhuTopText.setBackgroundResource(R.drawable.shape_my_daka);
                    guanzhuTopText.setText("关注");

                    downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_b);
                    downLayout.setBackgroundResource(R.drawable.uscerter_followed_bg1);
                } else {
                    guanzhuText.setTextColor(Color.parseColor("#222222"));
                    guanzhuText.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                    guanzhuTopText.setTextColor(Color.parseColor("#cccccc"));
                    guanzhuTopText.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                    if (userData.getIsfollow() == 1) {
                        guanzhuText.setText("已关注");
                        guanzhuTopText.setText("已关注");
                    } else {
                        guanzhuText.setText("互相关注");
                        guanzhuTopText.setText("互相关注");
                    }
                    downArrowIcon.setImageResource(R.drawable.icon_kty_xiala_h);
                    downLayout.setBackgroundResource(R.drawable.uscerter_operation_bg1);
                }
                // Member types 0 and 4 leave the apply entry as it was; every other type hides it.
                if (userData.getMemtype() == 0 || userData.getMemtype() == 4) {
                } else {
                    applyAuthText.setVisibility(View.GONE);
                }

                // Builds the tabs from userData's URLs and counts, so it must run after userData
                // is set.
                setupViewPager();
                if (userData.getUsers() != null && userData.getUsers().size() > 0) {
                    // Only a non-empty recommendation list creates the adapter. Otherwise the
                    // dropdown row is hidden, overriding what applyVipIcon just set.
                    followUsers = userData.getUsers();
                    followAdapter = new FollowRecommendAdapter(followUsers);
                    followAdapter.setOnItemClickListener(UserCenterActivity.this);
                    followRecyclerView.setAdapter(followAdapter);
                    /**************关注操作*********start***********/
                    followRecyclerView.setFocusableInTouchMode(false);
                    followRecyclerView.requestFocus();
                    followAdapter.setOnFollowClickListener(new FollowRecommendAdapter.OnFollowClickListener() {
                        @Override
                        public void onItemChildClick(View view, int position) {
                            // The clicked user is read from the view's tag. Type 1 follows a user
                            // whose follow_stutus is 0 and type 2 unfollows anyone else. All
                            // recommended ids are sent along with the request.
                            NewTopBean4001.DatasBean.FollowRecommendBean followBean = (NewTopBean4001.DatasBean.FollowRecommendBean) view.getTag();
                            int type = followBean.getFollow_stutus() == 0 ? 1 : 2;
                            com.healthcare.app.request.ApiRequests.followUserWithMemcards(UserCenterActivity.this, new ResponseHandler(UserCenterActivity.this, messageHandler) {
                                @Override
                                public void setError(String s) {

                                    // Both error paths post message 5 with the clicked user, so
                                    // the handler only shows a failure toast and redraws the list.
                                    setNetError(s);

                                }

                                @Override
                                public void setNetError(String s) {
                                    Message message = new Message();
                                    message.what = 5;
                                    message.obj = followBean;
                                    messageHandler.sendMessage(message);
                                }

                                @Override
                                public void setData(Message message) {
                                    // The response message is reused. A code of 0 becomes message
                                    // 2, carrying the new follow status in arg1 and the adapter
                                    // position in arg2; any other code becomes message 5.
                                    if (message.getData().getInt("code") != 0) {
                                        message.what = 5;
                                    } else {
                                        message.what = 2;
                                        message.arg1 = message.getData().getInt("followStatus");
                                        message.arg2 = position;
                                    }
                                    message.obj = followBean;
                                    messageHandler.sendMessage(message);
                                }

                                @Override
                                public void setFaild(int what, Response<BaseBean> response, int arg) {

                                }

                            }, followBean.getMem_card(), type, joinRecommendIds());

                        }
                    });
                    /****************关注操作*****end***********/
                } else {
                    downLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onSubscribed(Disposable d) {
                if (UserCenterActivity.this.disposables == null) {
                    UserCenterActivity.this.disposables = new CompositeDisposable();
                }
                UserCenterActivity.this.disposables.add(d);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean data) {

                // On failure the overlay switches to state 2 with a tip chosen by the error code.
                // The spare back icon is shown because the normal one needs loaded data.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
                backButton1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            appData = ApplicationData.instance;
            switch (msg.what) {
                case 2: {

                    NewTopBean4001.DatasBean.FollowRecommendBean targetUser = (NewTopBean4001.DatasBean.FollowRecommendBean) msg.obj;
                    String targetUserId = targetUser.getMem_card();
                    // The branch goes by the user's status before the request, where 0 meant not
                    // followed. A successful follow shows the points dialog from the bundle, with
                    // -1 or null when a key is missing, and then removes the user from the strip.
                    if (targetUser.getFollow_stutus() == 0) {//0表示未关注  1表示关注  2互关
                        ToastUtils.showToast(UserCenterActivity.this, "关注成功");
                        int iScoreChange = -1;
                        String sScoreTitle = null;
                        int uiType = -1;
                        if (null != msg.getData()) {
                            iScoreChange = msg.getData().getInt("iscoreChange", -1);
                            sScoreTitle = msg.getData().getString("scoreTitle");
                            uiType = msg.getData().getInt("UIType", -1);
                        }
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), sScoreTitle, iScoreChange, uiType);
                        if (null != msg.getData()) {
                            try {
                                NewTopBean4001.DatasBean.FollowRecommendBean nextUser = (NewTopBean4001.DatasBean.FollowRecommendBean) msg.getData().getSerializable("nextUser");
                                // arg2 is the adapter position captured at click time. Any
                                // exception from the removal is printed and ignored.
                                followUsers.remove(msg.arg2);
                                followAdapter.notifyItemRemoved(msg.arg2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), targetUserId, true);
                    } else {
                        // A successful unfollow keeps the user in the strip and stores the new
                        // status from arg1, then redraws the whole list.
                        EventReporter.reportEvent(UserCenterActivity.this, EventReporter.EventNames.scrollHealthIdSource, "头像点击");
                        Toast.makeText(UserCenterActivity.this, "取消关注", Toast.LENGTH_SHORT).show();
                        targetUser.setFollow_stutus(msg.arg1);
                        followAdapter.notifyDataSetChanged();
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), targetUserId, false);
                    }
                    break;
                }
                case 5:
                    // On failure the whole list is redrawn so each follow control shows its
                    // unchanged status.
                    ToastUtils.showToast(UserCenterActivity.this, "操作失败");
                    followAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Joins every recommended id with commas and no trailing comma: ["a","b","c"] gives "a,b,c"
     * and an empty list gives "". It is called only from the follow listener, which exists only
     * after followUsers is set.
     */
    private String joinRecommendIds() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < followUsers.size(); i++) {
            sb.append(followUsers.get(i).getMem_card());
            if (i < followUsers.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @SuppressLint("SetTextI18n")
    private void applyVipIcon(UserCenterBean.DatasBean userData) {
        // The badge image is loaded by URL with Glide only when the URL is non-empty; otherwise
        // the view keeps its current drawable.
        String level = userData.getVipIcon();
        if (!TextUtils.isEmpty(level)) {
            Glide.with(getApplicationContext()).load(level).into(vipIdentyLeftIcon);
        }
        if (UserSession.getInstance().isLogined()) {
            // Viewing one's own page hides the message, follow and dropdown controls and shows
            // edit. A visitor, logged in or not, gets the reverse.
            if (UserSession.getInstance().getMemcard().equals(userData.getMemcard())) {
                sixinText.setVisibility(View.GONE);
                guanzhuText.setVisibility(View.GONE);
                guanzhuTopText.setVisibility(View.GONE);
                modifyUserButton.setVisibility(View.VISIBLE);
                downLayout.setVisibility(View.GONE);
            } else {
                guanzhuTopText.setVisibility(View.VISIBLE);
                sixinText.setVisibility(View.VISIBLE);
                guanzhuText.setVisibility(View.VISIBLE);
                modifyUserButton.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
            }
        } else {
            sixinText.setVisibility(View.VISIBLE);
            guanzhuText.setVisibility(View.VISIBLE);
            guanzhuTopText.setVisibility(View.VISIBLE);
            modifyUserButton.setVisibility(View.GONE);
            downLayout.setVisibility(View.VISIBLE);
        }
    }


    private void initCollapseToolbar() {
        collapseToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // Turns off the collapsing layout's own title, since the custom title row is scrolled into
        // place in onVerticalOffset.
        collapseToolbar.setTitleEnabled(false);
    }

    /**
     * 加载目录
     */
    private void setupViewPager() {
        // Tabs are added in a fixed order: the three web tabs only when their URL is set, articles
        // always, then live, courses, classmates and documents only when their count is above
        // zero. For example, an empty charts URL, a set synopsis URL and a live count of 2 give
        // the tabs 简介, 文章 and 直播.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        UserCenterPagerAdapter adapter = new UserCenterPagerAdapter(getSupportFragmentManager());
        if (!TextUtils.isEmpty(userData.getChartsUrl())) {
            tabTitles.add("荣誉榜");
            UserCenterH5Fragment honorFragment = new UserCenterH5Fragment();
            honorFragment.setUrl(userData.getChartsUrl());
            // The title string passed to addFragment is not stored. The visible text comes from
            // tabTitles, so each add must be paired with a tabTitles.add in the same order.
            adapter.addFragment(honorFragment, "荣誉榜");
        }
        if (!TextUtils.isEmpty(userData.getSynopsisUrl())) {
            tabTitles.add("简介");
            UserCenterH5Fragment synonpsisFragment = new UserCenterH5Fragment();
            synonpsisFragment.setUrl(userData.getSynopsisUrl());
            adapter.addFragment(synonpsisFragment, "简介");
        }
        if (!TextUtils.isEmpty(userData.getPersonUrl())) {
            UserCenterH5Fragment fragment = new UserCenterH5Fragment();
            fragment.setUrl(userData.getPersonUrl());
            tabTitles.add("人物");
            adapter.addFragment(fragment, "人物");
        }
        tabTitles.add("文章");
        UserWanzhengFragment wenzhengFragment = new UserWanzhengFragment();
        wenzhengFragment.setListType(1);
        adapter.addFragment(wenzhengFragment, "wenzheng");
        if (userData.getLivenum() > 0) {
            tabTitles.add("直播");
            UserWanzhengFragment liveFragment = new UserWanzhengFragment();
            liveFragment.setListType(5);
            adapter.addFragment(liveFragment, "live");
        }
        if (userData.getCollegenum() > 0) {
            tabTitles.add("课程");
            UserWanzhengFragment collegeFragment = new UserWanzhengFragment();
            collegeFragment.setListType(6);
            adapter.addFragment(collegeFragment, "college");
        }
        if (userData.getClassmateNum() > 0) {
            tabTitles.add("同学圈");
            UserWanzhengFragment classmateFragment = new UserWanzhengFragment();
            classmateFragment.setListType(9);
            adapter.addFragment(classmateFragment, "classmate");
        }
        if (userData.getDocnum() > 0) {
            tabTitles.add("文档");
            UserWanzhengFragment docFragment = new UserWanzhengFragment();
            docFragment.setListType(3);
            adapter.addFragment(docFragment, "doc");
        }
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The offscreen limit equals the page count, which keeps every page alive after it is
        // first created.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A missing tab stops the styling loop, and tabs after it keep the default look.
            if (tab == null) {
                return;
            }
            tab.setCustomView(R.layout.custom_zhongshuohaomore_tab);
            if (i == 0) {
                // Only the first tab starts selected, with 16sp text and its underline marked
                // selected.
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);   //设置第一个tab的TextView可用

                tab.getCustomView().findViewById(R.id.view_buttom).setSelected(true);  //选中底部线

                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tv_tab.setSelected(true);
                tv_tab.setTextSize(16);

            }
            ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(tabTitles.get(i));

            //设置底部线长与宽
            View v = tab.getCustomView().findViewById(R.id.view_buttom);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Every underline is sized to 20dp by 3dp; the selection listeners apply the same size
            // again.
            params.width = DeviceInfo.dpToPx(getApplicationContext(), 20.0F);
            params.height = DeviceInfo.dpToPx(getApplicationContext(), 3.0F);
            v.setLayoutParams(params);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //被选中时调用
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Switching tabs stops the current video unless the page was opened from "live".
                if (!"live".equals(fromForm)) {
                    if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                        VideoPlayerManager.getInstance().stopPlayer();
                    }
                }

                // Tabs without a custom view are skipped after the video check, so the pager does
                // not follow the selection for them.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                tab.getCustomView().findViewById(R.id.view_buttom).setSelected(true);
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tv_tab.setSelected(true);
                tv_tab.setTextSize(16);
                viewPager.setCurrentItem(tab.getPosition());

                //被选中后，底部线需要重置宽高
                View v = tab.getCustomView().findViewById(R.id.view_buttom);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.width = DeviceInfo.dpToPx(getApplicationContext(), 20.0F);
                params.height = DeviceInfo.dpToPx(getApplicationContext(), 3.0F);
                v.setLayoutParams(params);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                tab.getCustomView().findViewById(R.id.view_buttom).setSelected(false);
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tv_tab.setSelected(false);
                tv_tab.setTextSize(15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                tab.getCustomView().findViewById(R.id.view_buttom).setSelected(true);
                TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                tv_tab.setSelected(true);
                tv_tab.setTextSize(16);

                viewPager.setCurrentItem(tab.getPosition());
                //被选中后，底部线需要重置宽高
                View v = tab.getCustomView().findViewById(R.id.view_buttom);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.width = DeviceInfo.dpToPx(getApplicationContext(), 20.0F);
                params.height = DeviceInfo.dpToPx(getApplicationContext(), 3.0F);
                v.setLayoutParams(params);
            }
        });

        viewPager.setCurrentItem(0);
    }

    /**
     * Turns raw offsets into three states, reporting a state only when it changes. Offset 0 is
     * expanded; an absolute offset within 25dp of the total scroll range counts as collapsed;
     * anything else is idle. For example, with a range of 600 and 25dp equal to 75, offsets from
     * -525 to -600 count as collapsed.
     */
    public abstract static class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts as IDLE, so the first callback at offset 0 always reports EXPANDED.
         */
        private OffsetState currentState = OffsetState.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // The raw offset goes out before any state change on every callback.
            onVerticalOffset(appBarLayout, i);
            if (i == 0) {
                if (currentState != OffsetState.EXPANDED) {
                    onStateChanged(appBarLayout, OffsetState.EXPANDED, i);
                }
                currentState = OffsetState.EXPANDED;

            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange() - DeviceInfo.dpToPx(ApplicationData.instance.getApplicationContext(), 25.0F)) {
                if (currentState != OffsetState.COLLAPSED) {
                    onStateChanged(appBarLayout, OffsetState.COLLAPSED, i);
                }
                currentState = OffsetState.COLLAPSED;
            } else {
                if (currentState != OffsetState.IDLE) {
                    onStateChanged(appBarLayout, OffsetState.IDLE, i);
                }
                currentState = OffsetState.IDLE;
            }
        }

        public abstract void onVerticalOffset(AppBarLayout appBarLayout, int i);

        /**
         * Despite the parameter names, the second argument carries the new state and the third the
         * raw offset.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, OffsetState verticalOffset, int state);

        public enum OffsetState {
            EXPANDED, COLLAPSED, IDLE
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share helper is released, the EventBus registration removed and the video stopped
        // unless the page was opened from "live".
        if (null != shareHelper) {
            shareHelper.release();
        }
        EventBus.getDefault().unregister(this);

        if (!"live".equals(fromForm)) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                VideoPlayerManager.getInstance().stopPlayer();
            }
        }
    }

    /**
     * Holds the fragment instances in the order they were added and returns them by position; the
     * title argument of addFragment is discarded.
     */
    static class UserCenterPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public UserCenterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
        }
    }

    @Override
    public boolean isFastDoubleClick() {
        // Always answers false for this screen.
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses a playing video, without stopping it, unless the page was
        // opened from "live".
        if (!"live".equals(fromForm)) {

            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null && VideoPlayerManager.getInstance().getCurrentPlayer().isPlaying()) {
                VideoPlayerManager.getInstance().getCurrentPlayer().pause();
            }
        }
    }
}
