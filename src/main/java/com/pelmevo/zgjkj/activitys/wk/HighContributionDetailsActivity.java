/*
 * Shows one author's detail page: a collapsing header with a blurred background, the name, a
 * description and labels, a follow button in two places, and a paged list of the author's items
 * below. onCreate reads memcard and authorId from the launch intent, builds the views and then
 * requests the first page. The same request, sent with the stored refresh and load-more keys,
 * serves the first load, pull-to-refresh and retry, while loadMore appends later pages. Follow
 * clicks update a button at once and send a follow or unfollow request. The reply goes through
 * messageHandler, which sets followStatus and both buttons. An app bar listener fades the toolbar
 * in as the header collapses.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHighDetailsBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.views.HighContributionHeader;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.utils.FlowLayout;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HighContributionDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView nameText;
    private View titleLine;
    private ImageView backButton, backButtonTop, shareButton, backgroundImage;

    private TextView titleText, contentText;
    private CustomGuanzhuView followUpButton, followDownButton;


    /**
     * Number of pixels the app bar can collapse: its measured height minus the toolbar's. It stays
     * 0 until the offset listener first measures both views.
     */
    private int scrollRange = 0;
    private int appBarHeight;
    private int toolbarHeight;

    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView loadingView;

    private LoadMoreFooter loadMoreView;
    /**
     * Paging cursors passed to every details request. "" and "0" ask for the first page. Each
     * successful response replaces both with the keys it returns, and a pull-to-refresh resets
     * them to these values.
     */
    private String loadMoreKey = "";
    private String refreshKey = "0";
    /**
     * The adapter is built on this same list instance, so changes take effect by mutating it in
     * place and calling notifyDataSetChanged, never by reassigning it.
     */
    private final List<ZhikuSecondListBean> authorDatas = new ArrayList<>();

    private FlowLayout labelLayout;/*标签容器*/

    private HighContributionHeader header;//中间作者详情
    private ZhikuHighDetailsBean detailsBean;
    private ShareMenuPop sharePop;
    private String memcard;
    private String authorId;
    /**
     * Set only by pull-to-refresh and cleared by the next successful full load, so the sound
     * unload in requestDetails runs once per refresh and not on the first load or a reload.
     */
    private boolean refreshPending;
    /**
     * Follow state as this screen last applied it: 0 means not followed and 1 means followed.
     * showDetails sets it from the bean, and a successful follow reply flips it. requestFollow
     * reads it to choose between following and unfollowing.
     */
    private int followStatus;


    /**
     * Launch helper. The two extra keys must match the ones onCreate reads back, or memcard and
     * authorId arrive as null.
     */
    public static void start(Context context, String memcard, String authorId) {
        Intent intent = new Intent(context, HighContributionDetailsActivity.class);
        intent.putExtra("memcard", memcard);
        intent.putExtra("authorId", authorId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_contribution_details);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),
                true);
        setTranslucentStatus();
        setPageName("智库-优质贡献详情");
        memcard = getIntent().getStringExtra("memcard");
        authorId = getIntent().getStringExtra("authorId");
        // Views must exist before the request, because the response callbacks write straight into
        // them.
        initViews();
        requestDetails();
    }

    /**
     * Loads a full page with the current keys and replaces the list with it. It runs on the first
     * load, on pull-to-refresh and on the loading view's reload. Its disposable is registered with
     * the activity through addDisposable.
     */
    private void requestDetails() {
        ApiRepository.getInstance().fetchZhikuHighDetails(loadMoreKey, refreshKey, memcard, authorId)
                .subscribe(new NetGenericityObserver(HighContributionDetailsActivity.this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        HighContributionDetailsActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object data, String listJson) {
                        ZhikuHighDetailsBean bean = (ZhikuHighDetailsBean) data;
                        handleResult(bean, listJson);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean data) {
                        // Puts the loading view into state 2 with the failure code for its reload
                        // tip, stops the refresh spinner and shows the second back button. On
                        // success that button is hidden again.
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(code);
                        refreshLayout.setRefreshing(false);
                        backButtonTop.setVisibility(View.VISIBLE);
                    }

                    public void handleResult(ZhikuHighDetailsBean bean, String s) {
                        if (bean != null) {
                            showDetails(bean);
                            // A load-more key of "-1" is the end marker: the list is told loading
                            // is finished with no more data, and the footer shows the end-of-list
                            // text. Any other key leaves load-more enabled for the next page.
                            if ("-1".equalsIgnoreCase(bean.getLoadMore())) {
                                recyclerView.loadMoreFinish(true, false);
                                recyclerView.loadMoreError(400, "没有更多数据了");
                            } else {
                                recyclerView.loadMoreFinish(false, true);
                            }
                            // Clear before addAll, so a refresh replaces the list instead of
                            // adding a second copy of the first page.
                            authorDatas.clear();
                            authorDatas.addAll(bean.getAuthorDatas());
                            adapter.notifyDataSetChanged();
                            if (refreshPending) {
                                SoundPoolManager.getInstance().unloadSounds();
                                refreshPending = false; // Reset flag
                            }
                            // The keys are stored only after a successful response, so a failed
                            // request leaves the previous cursors in place for a retry.
                            refreshKey = bean.getRefresh();
                            loadMoreKey = bean.getLoadMore();
                            loadingView.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                            backButtonTop.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the next page with the current keys and appends it to authorDatas. Unlike
     * requestDetails, it does not touch the header views, the loading view or the refresh spinner.
     */
    private void loadMore() {
        ApiRepository.getInstance().fetchZhikuHighDetails(loadMoreKey, refreshKey, memcard, authorId)
                .subscribe(new NetGenericityObserver(HighContributionDetailsActivity.this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        HighContributionDetailsActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object data, String listJson) {
                        ZhikuHighDetailsBean bean = (ZhikuHighDetailsBean) data;
                        handleResult(bean, listJson);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean data) {
                        // On failure the footer gets a one-shot listener. When tapped, it first
                        // removes itself, then shows the loading state and calls loadMore again
                        // with the same unchanged keys.
                        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreView.onWaitToLoadMore(null);
                                loadMoreView.onLoading();
                                loadMore();
                            }
                        });
                        recyclerView.loadMoreError(404, "加载失败,点击重试");
                    }

                    public void handleResult(ZhikuHighDetailsBean bean, String s) {
                        if (bean != null) {
                            if ("-1".equalsIgnoreCase(bean.getLoadMore())) {
                                recyclerView.loadMoreFinish(true, false);
                                recyclerView.loadMoreError(400, "没有更多数据了");
                            } else {
                                recyclerView.loadMoreFinish(false, true);
                            }
                            authorDatas.addAll(bean.getAuthorDatas());
                            adapter.notifyDataSetChanged();
                            refreshKey = bean.getRefresh();
                            loadMoreKey = bean.getLoadMore();
                        }
                    }
                });
    }

    /**
     * Copies the bean into the header views, both follow buttons and the label row. It also keeps
     * the bean as detailsBean, which the click handlers read later.
     */
    private void showDetails(ZhikuHighDetailsBean memcardBean) {
        detailsBean = memcardBean;
        nameText.setText(memcardBean.getNick());

        Glide.with(this)
                .load(memcardBean.getImgUrl()).bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(this, 30)).into(backgroundImage);
        //顶部个人信息
        titleText.setText(memcardBean.getNick());
        contentText.setText(memcardBean.getHighDescribe());
        header.setDatas(memcardBean);
        //关注按钮
        followUpButton.setTag(memcardBean);
        followUpButton.updateState(memcardBean.getIsfollow(), "isup");
        followDownButton.setTag(memcardBean);
        followDownButton.updateState(memcardBean.getIsfollow(), "isdown");
        // Reduces isfollow to 0 or 1. Any nonzero value, such as 2, counts as followed.
        if (memcardBean.getIsfollow() == 0) {
            followStatus = 0;
        } else {
            followStatus = 1;
        }
        //标签
        labelLayout.removeAllViews();
        labelLayout.setmVerticalSpacing(ScreenUtils.dpToPx(this, 5.0F));
        labelLayout.setmHorizontalSpacing(ScreenUtils.dpToPx(this, 7.0F));

        // One styled TextView per doc label, in list order. FlowLayout places them with the
        // spacing set just above. An empty label list leaves the row empty.
        for (int i = 0; i < memcardBean.getDocLabels().size(); i++) {
            ZhikuHighDetailsBean.DocLabels docLabels = memcardBean.getDocLabels().get(i);
            TextView tv = new TextView(this);
            tv.setBackgroundResource(R.drawable.zhiku_high_details_lable_bg);
            tv.setTextColor(Color.parseColor("#66FFFFFF"));
            tv.setTextSize(10);
            tv.setPadding(ScreenUtils.dpToPx(this, 9.0F), ScreenUtils.dpToPx(this, 5.0F), ScreenUtils.dpToPx(this, 9.0F), ScreenUtils.dpToPx(this, 5.0F));
            tv.setText(docLabels.getTitle());
            tv.setTag(docLabels.getTitle());
            labelLayout.addView(tv);
        }

    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the activity. ResponseHandler also receives it, and the follow callbacks post
     * here with what set to 15 for failure or 12 for success.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure path. The toast text depends on the bean's isfollow, which only
                // showDetails updates. Both buttons are then set back to followStatus, which a
                // failure leaves unchanged.
                case 15:
                    ZhikuHighDetailsBean memcard = (ZhikuHighDetailsBean) msg.obj;
                    if (memcard != null) {
                        if (memcard.getIsfollow() == 0) {
                            ToastUtils.showToast(getApplicationContext(), "关注失败");
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "取消失败");
                        }
                    }
                    followUpButton.updateState(followStatus, "isup");
                    followDownButton.updateState(followStatus, "isdown");
                    break;
                // Success path. The action is taken from followStatus, not from the response. A
                // status of 0 means a follow just succeeded, and the award dialog then uses the
                // score extras, with -1 as the default for any missing int. Otherwise an unfollow
                // succeeded. Either way, the push alias update is told about the change for the
                // current user and this author's memcard.
                case 12:
                    ZhikuHighDetailsBean expertCard = (ZhikuHighDetailsBean) msg.obj;
                    String username = expertCard.getMemcard();
                    if (followStatus == 0) {
                        ToastUtils.showToast(getApplicationContext(), "关注成功");
                        followStatus = 1;
                        followUpButton.updateState(1, "isup");
                        followDownButton.updateState(1, "isdown");
                        int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                        String scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType = msg.getData().getInt("UIType", -1);
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        //关注/取消推送更新
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), username, true);
                    } else {
                        //取消关注
                        Toast.makeText(getApplicationContext(), "取消关注", Toast.LENGTH_SHORT).show();
                        followStatus = 0;
                        followUpButton.updateState(0, "isup");
                        followDownButton.updateState(0, "isdown");
                        adapter.notifyDataSetChanged();
                        //关注/取消推送更新
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(), username, false);
                    }
                    break;
            }
        }

    };

    /**
     * Sets up the views in dependency order. refreshLayout and the list are created here before
     * any offset callback or request reply can use them, and the header is added before the
     * adapter is attached.
     */
    private void initViews() {
        initActionViews();
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleLine = findViewById(R.id.titleLineView);
        followUpButton = (CustomGuanzhuView) findViewById(R.id.tv_high_guanzhu_up);
        followUpButton.setOnClickListener(this);
        followDownButton = (CustomGuanzhuView) findViewById(R.id.tv_high_guanzhu_down);
        followDownButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.high_details_titel);
        contentText = (TextView) findViewById(R.id.high_details_content);
        backgroundImage = (ImageView) findViewById(R.id.iv_layout_bg);
        LinearLayout like1 = (LinearLayout) findViewById(R.id.ll_his_details);
        like1.setOnClickListener(this);
        labelLayout = (FlowLayout) findViewById(R.id.high_lale);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded. Pull-to-refresh is enabled
                // only then, so a downward drag on a collapsed header scrolls it open instead of
                // starting a refresh. The heights are re-measured at that point too.
                if (verticalOffset == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // Fallback measurement for a first callback that arrives with a nonzero offset.
                if (appBarHeight == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                }
                // Once the collapsed distance reaches scrollRange, the toolbar becomes solid white
                // with dark icons and the top follow button appears. If scrollRange is 0, this
                // test always passes, so the fade branch and its division never run.
                if (Math.abs(verticalOffset) >= scrollRange) {
                    backButton.setImageResource(R.drawable.back_black);
                    toolbar.setBackgroundColor(Color.WHITE);
                    nameText.setTextColor(Color.parseColor("#333333"));
                    titleLine.setVisibility(View.VISIBLE);
                    shareButton.setImageResource(R.drawable.icon_fenxiang1);
                    followUpButton.setVisibility(View.VISIBLE);
                } else {
                    titleLine.setVisibility(View.INVISIBLE);
                    // Alpha grows linearly with the collapse. With scrollRange 450 and offset
                    // -225, this gives (int)(225 / 450 * 255) = 127, and its hex form becomes the
                    // alpha byte in front of FFFFFF and 333333.
                    String alpha = AlphaUtil.toHex((int) (Math.abs(verticalOffset) / Float.parseFloat(scrollRange + "") * 255));
                    toolbar.setBackgroundColor(Color.parseColor("#" + alpha + "FFFFFF"));
                    nameText.setTextColor(Color.parseColor("#" + alpha + "333333"));

                    backButton.setImageResource(R.drawable.back_white);
                    shareButton.setImageResource(R.drawable.icon_fenxiang);
                    followUpButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        ViewGroup content = (ViewGroup) findViewById(R.id.activity_msg_list_content);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshlayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.zhiku_high_details_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        header = new HighContributionHeader(this);
        recyclerView.addHeaderView(header);

        adapter = new ZhikuSecondListAdapter(this, authorDatas);
        recyclerView.setAdapter(adapter);
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets both cursors so the request fetches the first page, which the success
                // path then uses to replace the list.
                refreshPending = true;
                loadMoreKey = "";
                refreshKey = "0";
                requestDetails();
            }
        });
        //设置加载更多监听
        loadMoreView = new LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        loadingView = new LoadingView(this);
        // The loading view starts in state 1 and covers the content until the first successful
        // load hides it. Its reload action repeats requestDetails with the current keys.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                requestDetails();
            }
        });
        content.addView(loadingView);

    }

    private void initActionViews() {
        shareButton = (ImageView) findViewById(R.id.tv_subscrib_click);
        shareButton.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.tv_high_details_name);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        backButtonTop = (ImageView) findViewById(R.id.iv_back1);
        backButtonTop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back buttons close the screen. iv_back is the toolbar icon; iv_back1 is shown
            // only after a failed full load.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back1:
                finish();
                break;
            // Reads detailsBean, which is set only by showDetails, so this branch needs a page to
            // have loaded successfully.
            case R.id.ll_his_details://切换到个人主页
                Intent jintent = new Intent(getApplicationContext(), UserCenterActivity.class);
                jintent.putExtra("memCard", detailsBean.getMemcard());
                startActivity(jintent);
                break;
            case R.id.tv_high_guanzhu_down:
                // LoginUtils.isClickAllowed gates the click before anything else. A guest is sent
                // to the login screen and no request is made. Otherwise this button alone is
                // switched at once, from the bean's isfollow as last loaded by showDetails. The
                // handler later sets both buttons from followStatus.
                if (LoginUtils.isClickAllowed()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(getApplicationContext());
                        return;
                    }
                    if (detailsBean.getIsfollow() == 0) {
                        followDownButton.updateState(1, "isdown");
                    } else {
                        followDownButton.updateState(0, "isdown");
                    }
                    requestFollow(v);
                }
                break;
            case R.id.tv_high_guanzhu_up:
                if (LoginUtils.isClickAllowed()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(getApplicationContext());
                        return;
                    }
                    if (detailsBean.getIsfollow() == 0) {
                        followUpButton.updateState(1, "isup");
                    } else {
                        followUpButton.updateState(0, "isup");
                    }
                    requestFollow(v);
                }
                break;
            case R.id.tv_subscrib_click:

                // Sharing needs both a URL and a title, so the click does nothing if either is
                // empty.
                if (TextUtils.isEmpty(detailsBean.getShareUrl()) || TextUtils.isEmpty(detailsBean.getShareTitle())) {
                    return;
                }

                // The popup is created once and reused. Its settings and share data are reapplied
                // on every click, so it always shows the current detailsBean.
                if (sharePop == null) {
                    sharePop = new ShareMenuPop(this);
                }

                sharePop.setDownloadVisible(false);
                sharePop.setTextSizeVisible(false);
                sharePop.setHaiBaoShare(true);
                sharePop.setShareType(0);
                sharePop.setHighDetailsDatas(detailsBean);
                sharePop.setShowButtom(false);
                sharePop.setShareParams(detailsBean.getShareTitle(), detailsBean.getShareImg(), detailsBean.getShareDesc(), detailsBean.getShareUrl());

                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String to) {

                        ShareScoreHelper.shareScore(to, detailsBean.getAuthorId(), 13, activity);
                    }
                });
                sharePop.show(getWindow().getDecorView());
                break;
        }
    }


    /**
     * The bean comes from the clicked view's tag, which showDetails sets on both follow buttons.
     * followType 1 is sent when followStatus is 0, and 2 otherwise.
     */
    private void requestFollow(View v) {
        final ZhikuHighDetailsBean details = (ZhikuHighDetailsBean) v.getTag();
        int followType;
        if (followStatus == 0) {
            followType = 1;
        } else {
            followType = 2;
        }
        ApiRequests.followUser(HighContributionDetailsActivity.this, new ResponseHandler(HighContributionDetailsActivity.this, messageHandler) {

            @Override
            public void setError(String ErrorInfo) {
                setNetError(ErrorInfo);
            }

            @Override
            public void setNetError(String ErrorInfo) {
                Message msg = new Message();
                msg.what = 15;
                msg.obj = details;
                messageHandler.sendMessage(msg);
            }

            @Override
            public void setData(Message msg) {
                // A nonzero "code" in the response bundle counts as a failure. The same Message is
                // reused with its what changed, so its bundle, including the score extras read in
                // case 12, reaches the handler.
                if (msg.getData().getInt("code") != 0) {
                    msg.what = 15;
                } else {
                    msg.what = 12;
                    msg.arg1 = msg.getData().getInt("followStatus");
                }
                msg.obj = details;
                messageHandler.sendMessage(msg);
            }

            @Override
            public void setFaild(int errno, Response<BaseBean> response, int id) {
            }
        }, details.getMemcard(), followType);

    }

}
