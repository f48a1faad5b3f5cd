/*
 * Shows one topic as a collapsing header (title, summary, participant count, blurred cover image,
 * follow button) above a paged feed of that topic's posts, with this account's local drafts placed
 * first. onCreate reads the topic id, loads drafts into cachedPosts, wires the views, then calls
 * loadData, which fetches page 1 and rebuilds the posts list that backs the adapter. loadMore then
 * appends later pages using the pushTime and page cursor that the previous successful response
 * left behind. Event-bus handlers change posts in place as drafts are uploaded, resent, deleted or
 * liked elsewhere. Score rewards that arrive while the screen is paused are held in fields until
 * onResume shows them.
 */
package com.pelmevo.zgjkj.activitys.zs.weishuo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.friends.PostImagesActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.TopicDetailAdapter;
import com.pelmevo.zgjkj.beans.MicroSaidServiceBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.TopicDetailInfo;
import com.pelmevo.zgjkj.data.MicroSaidDataStore;
import com.pelmevo.zgjkj.eventbusclick.CancelIntegralTaskDialogEvent;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.WeishuoClickeGuanzhu;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.RequestBuilder;
import com.pelmevo.zgjkj.nohttp.net4001.ResponseListener;
import com.pelmevo.zgjkj.services.SendFriendsService;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ColorUtils;
import com.pelmevo.zgjkj.utils.FeedRefreshHelper;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import user.UserManager;
import com.pelmevo.zgjkj.utils.ContentTextUtils;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TopicDetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Built from the class's simple name plus "delete", so its value is
     * "TopicDetailActivitydelete".
     */
    public static String deleteAction = TopicDetailActivity.class.getSimpleName() + "delete";
    private Activity activity;
    private ConstraintLayout rootLayout;
    private SmartRefreshLayout refreshLayout;

    private SwipeMenuRecyclerView recyclerView;
    private TopicDetailAdapter adapter;

    private LoadingView loadingView, emptyView;
    /**
     * 最顶上的title模块
     */
    private ConstraintLayout backLayout;
    private ImageView backButton, moreButton;
    private TextView contentText, joinText, titleText;
    private LinearLayout followLayout;
    private ImageView followIcon;
    private TextView followText;
    /**
     * 导航栏
     */
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private View titleLineView;
    /**
     * 分享弹窗
     */
    private ShareMenuPop shareMenu;
    /**
     * Read from the "TopicID" extra in onCreate, default 0; it filters drafts and incoming events
     * and is sent with every feed and follow request.
     */
    private int topicId = 0;
    /**
     * Replaced on every successful loadData; null until the first response arrives, which is why
     * the click handlers check it before use.
     */
    private TopicDetailInfo.TopicData topic;
    /**
     * The list handed to the adapter; this class only changes it in place (clear, add, remove) and
     * then notifies the adapter, never swaps in a new list.
     */
    private final List<MicroSaidBean.DatasBean> posts = new ArrayList<>();
    /**
     * Drafts for this topic from MicroSaidDataStore; loadData removes the ones belonging to other
     * accounts before prepending the rest to posts.
     */
    List<MicroSaidBean.DatasBean> cachedPosts;//草稿列表
    /**
     * 顶部模块的高度
     */
    private int appBarHeight;
    /**
     * 顶部工具栏的高度
     */
    private int toolbarHeight;
    /**
     * 滚动范围高度
     */
    private int scrollRange = 0;
    /**
     * 分页参数
     */
    private long pushTime = 0;
    /**
     * Starts at 1 and is raised by one after each successful page, so the first loadMore asks for
     * page 2; loadData resets it together with pushTime.
     */
    private int page = 1;
    /**
     * Set only by the pull-to-refresh listener and cleared in loadData once the refresh has been
     * reported to FeedRefreshHelper.
     */
    private boolean pullRefreshing;

    /**
     * Puts the topic id under the same "TopicID" key that onCreate reads back.
     */
    public static void start(Context context, int topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("TopicID", topicId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            // 如果不是Activity启动，添加这个FLAG
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        activity = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        setTranslucentStatus();
        // Registered before any loading so that upload events posted during the first request are
        // not missed; onDestroy unregisters.
        com.ypy.eventbus.EventBus.getDefault().register(this);
        topicId = getIntent().getIntExtra("TopicID", 0);
        setPageName("话题详情界面");
        // Drafts must be in cachedPosts before loadData runs, because its success callback merges
        // them into the first page.
        loadDrafts();
        // Views and listeners must exist before loadData, since its callbacks write to
        // loadingView, refreshLayout and the adapter.
        initViews();
        loadData();
    }

    /**
     * The value -1 means no reward is pending; the posting-success event fills these four fields,
     * and showScoreDialog shows a dialog only when scoreChange is above 0 and then resets them.
     */
    private int scoreChange = -1;
    private String scoreTitle = "";
    private int postId;
    private int uiType;

    /**
     * 加载草稿
     */
    private void loadDrafts() {
        // Clears and refills rather than appending, so calling this again after a delete or a
        // publish does not duplicate drafts.
        if (cachedPosts == null) {
            cachedPosts = new ArrayList<>();
        }
        cachedPosts.clear();
        List<MicroSaidBean.DatasBean> list = MicroSaidDataStore.getInstance().getAllPosts();
        for (int i = 0; i < list.size(); i++) {
            MicroSaidBean.DatasBean datasBean = list.get(i);
            // Type 0 drafts keep their pictures in a separate store keyed by pubtime, so both the
            // path list and the picture beans are attached to the draft here.
            if (datasBean.getType() == 0) {
                List<String> imgStringPaths = new ArrayList<>();
                List<MicroSaidBean.DatasBean.PictureBean> pictureDatas = MicroSaidDataStore.getInstance().getPictures(datasBean.getPubtime());
                for (MicroSaidBean.DatasBean.PictureBean pb : pictureDatas) {
                    imgStringPaths.add(pb.getPath());
                }
                datasBean.setImgs(imgStringPaths);
                datasBean.setPictureDatas(pictureDatas);
            }
            //只取和该话题有关的
            if (datasBean.getTopicDb().getId() == topicId) {
                cachedPosts.add(datasBean);
            }
        }
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // A pull marks pullRefreshing so that loadData, on success, also calls
        // FeedRefreshHelper.onPullRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshlayout) {
                pullRefreshing = true;
                loadData();
            }
        });
        rootLayout = findViewById(R.id.rl_parent);
        RelativeLayout recycerView_Parent = findViewById(R.id.recyclerView_Parent);
        toolbarTitle = findViewById(R.id.tv_actionv_zhongyue_name);
        titleLineView = findViewById(R.id.titleLineView);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        moreButton = findViewById(R.id.tv_subscrib_click);
        moreButton.setOnClickListener(this);

        backLayout = findViewById(R.id.tipic_detail_title_layout_back);
        TextView historyText = findViewById(R.id.tv_topicdetail_history);
        historyText.setOnClickListener(this);
        contentText = findViewById(R.id.tv_topicdetail_content);
        joinText = findViewById(R.id.tv_topicdetail_join);
        titleText = findViewById(R.id.tv_topicdetail_title);
        followLayout = findViewById(R.id.ll_topicdetail_addfocus);
        followIcon = findViewById(R.id.iv_topicdetail_addfocus);
        followText = findViewById(R.id.tv_topicdetail_addfocus);
        followLayout.setOnClickListener(this);
        LinearLayout canjiataolun = findViewById(R.id.ll_canjiataolun);
        canjiataolun.setOnClickListener(this);

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);

        toolbar = findViewById(R.id.toolbar);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        // Drives the toolbar fade: at offset 0 the header is fully open, and as the offset grows
        // more negative the toolbar goes from transparent to solid white.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only while the header is fully expanded; otherwise a
                // downward drag on the list would refresh instead of opening the header.
                if (verticalOffset == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // Fallback measurement for the case where the first callback arrives with a
                // nonzero offset, so scrollRange is not left at 0.
                if (appBarHeight == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollRange = appBarHeight - toolbarHeight;
                }
                //AppBarLayout最大折叠到顶部时
                if (Math.abs(verticalOffset) >= scrollRange) {
                    backButton.setImageResource(R.drawable.back);
                    moreButton.setImageResource(R.drawable.icon_wzxq_more_black);
                    toolbar.setBackgroundColor(Color.WHITE);

                    toolbarTitle.setTextColor(Color.BLACK);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    titleLineView.setVisibility(View.VISIBLE);
                } else {
                    titleLineView.setVisibility(View.INVISIBLE);
                    toolbarTitle.setVisibility(View.INVISIBLE);
                    // Alpha grows with scroll distance: with appBar 600 and toolbar 150,
                    // scrollRange is 450, and an offset of -225 gives 225/450*255 = 127.5, cast to
                    // 127 before ColorUtils.alphaToHex turns it into the alpha prefix of white.
                    float scrimAlpha = Math.abs(verticalOffset) / Float.parseFloat("" + scrollRange) * 255;
                    String asideAlpha = ColorUtils.alphaToHex((int) scrimAlpha);
                    toolbar.setBackgroundColor(Color.parseColor("#" + asideAlpha + "FFFFFF"));
                    backButton.setImageResource(R.drawable.back_white);
                    moreButton.setImageResource(R.drawable.icon_wzxq_more_white);
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        // Covers the whole screen until the first successful load; tapping reload in its error
        // state calls loadData again.
        loadingView = new LoadingView(this);
        //点击刷新界面重新加载
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        loadingView.setLoadingViewState(1);
        rootLayout.addView(loadingView);
        // Sits inside the list's parent and stays hidden until updateEmptyView finds no posts.
        emptyView = new LoadingView(this);
        emptyView.setLoadingViewState(3);
        emptyView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(layoutParams);
        recycerView_Parent.addView(emptyView);

        DividerItemDecoration itemDecoration;
        itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new TopicDetailAdapter(this, posts);
        adapter.setTopicLinkEnabled(false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Scrolling to the end calls onLoadMoreRequested, which runs loadMore.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showTopicInfo() {
        // Called from loadData after each successful response, so the texts and the follow button
        // always match the latest topic object.
        if (topic != null) {
            toolbarTitle.setText(topic.getTitle());
            titleText.setText(topic.getTitle());
            joinText.setText(topic.getParticipated());
            contentText.setText(topic.getSummary());
            refreshFollowState();
            // Glide refuses to start a load for a destroyed activity, so the load is skipped if
            // the response arrives after the screen has closed.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // The cover image is blurred (radius 20, sampling 1) and set as the header's
            // background rather than placed in an ImageView.
            com.bumptech.glide.Glide.with(activity).load(topic.getImage())
                    .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(TopicDetailActivity.this, 20, 1)}).into(new ViewTarget(backLayout) {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation transition) {
                    onDrawableReady((GlideDrawable) resource, transition);
                }

                public void onDrawableReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Checked again because the image can finish loading after the activity is
                    // destroyed.
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    view.setBackground(resource.getCurrent());
                }
            });
        }
    }

    /**
     * 首次加载数据
     */
    private void loadData() {
        // Resetting the cursor before building the request makes a full reload always send
        // pushtime 0 and page 1.
        pushTime = 0;
        page = 1;
        new RequestBuilder(FilePaths.ApiUrls.TOPIC_DETAIL).setWhat(184).setResultClass(TopicDetailInfo.class)
                .setListener(new ResponseListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    protected void onSucceed(int what, HttpResponse response) {
                        // A non-200 reply shows the full-screen error state if the first load
                        // never finished, or only a toast when a list is already on screen.
                        if (response.responseCode() != 200) {
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.setLoadingViewState(2);
                            } else {
                                showToast("刷新失败，请重试");
                            }
                            pullRefreshing = false;
                            refreshLayout.finishRefresh();
                            return;
                        }
                        TopicDetailInfo topicDetailInfo = (TopicDetailInfo) response.get();
                        // The topic header is updated even when the post list in the same reply is
                        // missing.
                        if (topicDetailInfo != null) {
                            topic = topicDetailInfo.getTopic();
                            showTopicInfo();
                        }
                        if (topicDetailInfo != null && topicDetailInfo.getDatas() != null) {
                            // The first page rebuilds posts from scratch: drafts first, then
                            // server posts.
                            posts.clear();
                            /**
                             * 将草稿列表里面的内容添加进去
                             */
                            if (cachedPosts != null && cachedPosts.size() > 0) {
                                //只显示当前账号的草稿
                                if (UserManager.getInstance().isLoggedIn()) {
                                    // Iterates backwards so that removing entries does not shift
                                    // the indices still to be visited; drafts whose memcard
                                    // differs from the logged-in account are dropped from
                                    // cachedPosts itself, and a logged-out user sees no drafts at
                                    // all.
                                    for (int i = cachedPosts.size() - 1; i >= 0; i--) {
                                        MicroSaidBean.DatasBean datasBean = cachedPosts.get(i);
                                        if (!TextUtils.equals(UserManager.getInstance().getMemcard(), datasBean.getMemcard())) {
                                            cachedPosts.remove(i);
                                        }
                                    }
                                    posts.addAll(0, cachedPosts);
                                }
                            }
                            //如果是下拉刷新，重置下拉刷新标记
                            if (pullRefreshing) {
                                FeedRefreshHelper.getInstance().onPullRefresh();
                                pullRefreshing = false;
                            }

                            // Server posts follow the drafts, e.g. 2 drafts and 10 server posts
                            // give rows 0 to 1 as drafts and rows 2 to 11 from the server.
                            posts.addAll(topicDetailInfo.getDatas());
                            adapter.notifyDataSetChanged();

                            // An empty first page tells the adapter there is nothing more to load,
                            // so scrolling does not trigger loadMore.
                            if (topicDetailInfo.getDatas().size() > 0) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }

                            // The server's errorMsg, if any, becomes the empty-view hint;
                            // otherwise updateEmptyView uses its default text.
                            updateEmptyView(topicDetailInfo.getErrorMsg());
                            loadingView.setVisibility(View.GONE);
                            // The server's gettime and the next page number become the cursor that
                            // loadMore sends.
                            pushTime = topicDetailInfo.getGettime();
                            page += 1;
                        } else {
                            // A 200 reply without a post list shows the error state with reload
                            // tip -2, but only while the full-screen loading view is still
                            // visible.
                            if (loadingView.getVisibility() == View.VISIBLE) {
                                loadingView.setLoadingViewState(2);
                                loadingView.setTvReloadtip(-2);
                            }
                        }

                        // Reached on every path past the non-200 check, so the refresh spinner
                        // always stops.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailed(int what, HttpResponse response, int responseCode) {
                        // The failure code is passed to the loading view as its reload tip; once
                        // content is shown, only a toast appears.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(responseCode);
                        } else {
                            showToast("请求失败，请重试");
                        }
                        refreshLayout.finishRefresh();
                    }
                }).addParam("pushtime", pushTime).addParam("page", page).addParam("topicId", topicId).request();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Same endpoint as loadData, but it sends the stored cursor and appends results instead of
        // replacing them.
        new RequestBuilder(FilePaths.ApiUrls.TOPIC_DETAIL).setWhat(184).setResultClass(TopicDetailInfo.class)
                .setListener(new ResponseListener() {
                    @Override
                    protected void onSucceed(int what, HttpResponse response) {
                        // loadMoreFail lets the adapter show its retry footer; the cursor is left
                        // unchanged, so a retry asks for the same page again.
                        if (response.responseCode() != 200) {
                            adapter.loadMoreFail();
                            return;
                        }
                        TopicDetailInfo topicDetailInfo = (TopicDetailInfo) response.get();

                        if (topicDetailInfo != null && topicDetailInfo.getDatas() != null) {
                            posts.addAll(topicDetailInfo.getDatas());

                            // An empty page ends paging, and no notify is needed since nothing was
                            // added.
                            if (topicDetailInfo.getDatas().size() > 0) {
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            loadingView.setVisibility(View.GONE);
                            // The cursor still advances after an empty page, although the adapter
                            // will not ask for more.
                            pushTime = topicDetailInfo.getGettime();
                            page += 1;
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailed(int what, HttpResponse response, int responseCode) {
                        adapter.loadMoreFail();
                    }
                }).addParam("pushtime", pushTime).addParam("page", page).addParam("topicId", topicId).request();
    }

    /**
     * 关注/取消关注
     */
    private void requestFollow(final boolean isfollow) {
        // The UI has already been switched by onClick before this request; every path below calls
        // refreshFollowState, which redraws the button from topic.getIsFollow().
        new RequestBuilder(FilePaths.ApiUrls.FOLLOW_TOPIC).setWhat(186).setResultClass(BaseBean.class)
                .setListener(new ResponseListener() {
                    @Override
                    protected void onSucceed(int what, HttpResponse response) {
                        // On failure the stored follow flag was never changed, so
                        // refreshFollowState puts the button back to its state before the click.
                        if (response.responseCode() != 200) {
                            refreshFollowState();
                            showToast("操作失败，请重试");
                            return;
                        }
                        BaseBean baseBean = (BaseBean) response.get();
                        // Only a code of 0 copies the server's follow flag into the topic; any
                        // other code keeps the old flag and shows the error toast.
                        if (baseBean != null && baseBean.getCode() == 0) {
                            topic.setIsFollow(baseBean.getIsFollow());
                        } else {
                            showToast("操作失败，请重试");
                        }
                        refreshFollowState();
                    }

                    @Override
                    public void onFailed(int what, HttpResponse response, int responseCode) {
                        refreshFollowState();
                        showToast("操作失败，请重试");
                    }

                    @Override
                    protected void onFinish(int what) {
                        super.onFinish(what);
                    }
                }).addParam("flag", isfollow ? 1 : 2).addParam("topicId", topicId).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == 1 && UserManager.getInstance().isLoggedIn()) {
            onLoggedIn();
        }
    }

    private void onLoggedIn() {
    }

    /**
     * 收到微说描述界面的通知后刷新
     */
    public void onEventMainThread(String nameStr) {
        // The refresh is posted to the layout's queue and started with autoRefresh, which goes
        // through the refresh listener, so pullRefreshing is set and loadData reloads from page 1.
        if (nameStr.equals(WeishuoDescriptionActivity.deleteEventTag)) {
            // 这个方法里面可以进行UI操作
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // 下拉刷新
                    refreshLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * 用户信息更新后刷新界面
     */
    public void onEventMainThread(UserUpdateEvent event) {
        // 下拉刷新
        refreshLayout.autoRefresh();
    }

    /**
     * A follow change for one author is copied onto every post by that memcard, followed by a full
     * list redraw.
     */
    public void onEventMainThread(WeishuoClickeGuanzhu event) {
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getMemcard().equals(event.getMemcard())) {
                posts.get(i).setIsfollow(event.getFollowStatus());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * False until the first onResume and again after each onPause; it decides whether a reward
     * dialog can show now or must wait.
     */
    private boolean resumed = false;//是否处于前台

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    public void onEventMainThread(CommentEvent event) {
        // Flag 65537 is handled only while this screen is not in the foreground: the first post
        // with the matching id gets one more like and is marked liked, and only its row is
        // redrawn.
        if (event.getFlag() == 65537 && !resumed) {
            for (int i = 0; i < posts.size(); i++) {
                MicroSaidBean.DatasBean datasBean = posts.get(i);
                if (event.getId() == datasBean.getId()) {
                    datasBean.setLikenum(datasBean.getLikenum() + 1);
                    datasBean.setIslike(true);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        } else if (event.getFlag() == 65538) {//删除了这条帖子
            //先删除推送的这条数据，重新加载草稿，然后刷新列表
            for (int i = 0; i < posts.size(); i++) {
                // Flag 65538 matches by pubtime rather than id, so entries that are still drafts
                // can be removed; only the first match is removed.
                if (posts.get(i).getPubtime().longValue() == event.getLongid()) {
                    posts.remove(i);
                    // Re-reads drafts so cachedPosts no longer holds the deleted one before the
                    // next loadData merges them.
                    loadDrafts();
                    adapter.notifyDataSetChanged();
                    updateEmptyView(null);
                    return;
                }
            }
        } else if (event.getFlag() == 65539) {//发布成功
            // Flag 65539 marks a successful publish; events for other topics are ignored.
            if (event.getDatasBean().getTopicDb().getId() != this.topicId) return;
            //删除数据存储中的这条记录
            MicroSaidDataStore.getInstance().deletePost(event.getDatasBean().getPubtime().longValue());
            //然后修改微说列表的这条数据
            for (int i = 0; i < cachedPosts.size(); i++) {
                // Drops the published draft from cachedPosts so the reload below does not add it
                // back as a draft.
                if (cachedPosts.get(i).getPubtime().longValue() == event.getDatasBean().getPubtime().longValue()) {
                    cachedPosts.remove(i);
                    break;
                }
            }
            //列表中如果存在，则重新配置
            for (int i = 0; i < posts.size(); i++) {
                // Marks the matching row as sent and gives it the server id and the current
                // account's memcard, so it matches server data until the reload.
                if (posts.get(i).getPubtime().longValue() == event.getDatasBean().getPubtime().longValue()) {
                    posts.get(i).setSuccess(true);
                    posts.get(i).setSendstatus(0);//更改发送状态
                    posts.get(i).setId(event.getDatasBean().getId());
                    posts.get(i).setMemcard(UserManager.getInstance().getMemcard());//更改memcard
                    break;
                }
            }
            MicroSaidBean.DatasBean datasBean = event.getDatasBean();
            scoreChange = datasBean.getScoreChange();
            scoreTitle = datasBean.getScoreTitle();
            uiType = datasBean.getUIType();
            postId = datasBean.getId();
            // In the foreground the reward dialog shows at once; otherwise the stored fields wait
            // for onResume.
            if (resumed) {
                showScoreDialog();
            }
            updateEmptyView(null);

            // Drafts are reloaded before the full reload so the first page is rebuilt from the
            // store after the delete above.
            loadDrafts();
            loadData();
        } else if (event.getFlag() == 65540) {//开始上传数据
            // Flag 65540 gives only a pubtime, so the topic check reads the stored post with that
            // pubtime; the matching row gets send status 1.
            if (MicroSaidDataStore.getInstance().getPost(event.getLongid()).getTopicDb().getId() != this.topicId)
                return;
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).getPubtime().longValue() == event.getLongid()) {
                    posts.get(i).setSendstatus(1);
                    posts.get(i).setMemcard(UserManager.getInstance().getMemcard());//更改memcard
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            updateEmptyView(null);
        } else if (event.getFlag() == 65542) {//更新发送状态，不在列表中则插入到顶部
            // Flag 65542 carries a full post; it is stamped with the current account's memcard,
            // unit and title before it is matched or inserted.
            if (event.getDatasBean().getTopicDb().getId() != this.topicId) return;
            MicroSaidBean.DatasBean datasBean = event.getDatasBean();
            //更新为当前登录人的memcard
            datasBean.setMemcard(UserManager.getInstance().getMemcard());
            datasBean.setP_unit(UserManager.getInstance().getUnit());
            datasBean.setP_title(UserManager.getInstance().getPositionTitle());
            //如果在数据中原来有正在发送的数据，那修改状态，如果没有，则新插入的数据
            boolean exist = false;
            // Every row with the same pubtime gets send status 2; when none matches, the event's
            // post is inserted at the top with status 2.
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).getPubtime().longValue() == datasBean.getPubtime().longValue()) {
                    posts.get(i).setSendstatus(2);
                    posts.get(i).setMemcard(UserManager.getInstance().getMemcard());//更改memcard
                    exist = true;
                }
            }
            if (!exist) {
                datasBean.setSendstatus(2);
                posts.add(0, datasBean);
            }
            adapter.notifyDataSetChanged();
            updateEmptyView(null);
        } else if (event.getFlag() == 65541) {//手动点击重新发送
            // Flag 65541 carries a list position in its id field instead of a post id, and that
            // row is sent again.
            if (event.getDatasBean().getTopicDb().getId() != this.topicId) return;
            int postion = event.getId();
            if (posts != null && posts.size() > 0) {
                MicroSaidBean.DatasBean datasBean = posts.get(postion);
                String content = "";
                // Empty content stays as ""; otherwise it is passed through
                // ContentTextUtils.formatContent before resending.
                if (!TextUtils.isEmpty(datasBean.getContent())) {
                    content = ContentTextUtils.formatContent(datasBean.getContent());
                }
                // Type 0 posts are resent with their image paths and topic details; type 1 posts
                // are resent with the linked news item's id, image and title.
                if (datasBean.getType() == 0) {
                    MicroSaidBean.DatasBean.Topic topic = datasBean.getTopicDb();
                    MicroSaidServiceBean microSaidServiceBean = new MicroSaidServiceBean(datasBean.getClassifyId(), topic.getId(), datasBean.getAnonymous(), topic.getTitle());
                    SendFriendsService.startWithPictures(this, (ArrayList<String>) datasBean.getImgs(),
                            content, datasBean.getPubtime().longValue(), 1, microSaidServiceBean);
                } else if (datasBean.getType() == 1) {
                    SendFriendsService.startFromPop(this, datasBean.getPubtime().longValue(), datasBean.getNews().getId(),
                            content, datasBean.getNews().getImgurl(), datasBean.getNews().getTitle(), 0, "");
                }
            }
        }
    }

    //声明一个分享的回调对象
    private final Handler shareHandler = new Handler(){
        //在这个方法内处理信息
        @Override
        public void handleMessage(Message msg) {
            // The handler is built when the activity is constructed on the main thread, so these
            // toasts run on the UI thread; only messages with what 2 are handled.
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (shareMenu != null) {
                    shareMenu.closeWaiting();
                }

                // arg1 is the share result: 0 failed, 1 succeeded (which also reports the share
                // through ShareScoreHelper with the topic id), 2 cancelled.
                if (msg.arg1 == 0) {
                    // 失败:分享失败
                    int hint = R.string.share_failed;
                    // 可能是微信客户端或者微信朋友圈出错
                    String simpleName = msg.obj.getClass().getSimpleName();
                    // The error object in msg.obj is checked by class name; two client-specific
                    // exception names switch the toast to a different hint.
                    if ("WechatClientNotExistException".equals(simpleName) || "WechatTimelineNotSupportedException".equals
                            (simpleName)) {
                        hint = R.string.wechat_client_inavailable;
                    }
                    Toast.makeText(TopicDetailActivity.this, hint, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {
                    //分享成功
                    ShareScoreHelper.shareScore(String.valueOf(topicId), 0, 8, TopicDetailActivity.this);
                    // 成功
                    showToast("分享成功");
                } else if (msg.arg1 == 2) {
                    // 取消
                    Toast.makeText(TopicDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
    }

    /**
     * 加载到最底后，开始加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the last row is reached, while loadMoreEnd has not yet been
        // signalled.
        loadMore();
    }

    /**
     * 设置空页面样式
     */
    private void updateEmptyView(String hintStr) {
        // An empty list gets a white background and the visible empty view; a null or empty hint
        // falls back to the default prompt. Event handlers pass null, so only loadData can show a
        // server message.
        if (emptyView == null || posts == null || posts.size() <= 0) {
            recyclerView.setBackgroundColor(Color.parseColor("#ffffffff"));
            if (TextUtils.isEmpty(hintStr)) {
                emptyView.tv_content.setText("快来发表你的观点吧！");
            } else {
                emptyView.tv_content.setText(hintStr);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // With posts present, the list gets its grey background and the empty view is hidden.
            recyclerView.setBackgroundColor(Color.parseColor("#fff5f6f8"));
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils.isValidClick rejects are dropped before any action runs.
        if (!ClickUtils.isValidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_subscrib_click://分享
                showSharePop();
                break;
            case R.id.tv_topicdetail_history://历史话题按钮
                // History, follow, share and join all need the topic from a successful loadData,
                // and show a retry toast when it is still null.
                if (topic == null) {
                    showToast("话题数据错误，刷新后重试");
                    return;
                }
                HistoryTopicActivity.start(this, topic.getClassId());
                break;
            case R.id.ll_topicdetail_addfocus://关注按钮
                if (UserManager.getInstance().isLoggedIn()) {
                    if (topic == null) {
                        showToast("话题数据错误，刷新后重试");
                        return;
                    }
                    // The button and the toast change at once, before the server answers;
                    // requestFollow's callbacks later redraw the button from the server result.
                    if (topic.getIsFollow() != 0) {
                        requestFollow(false);
                        setFollowState(false);
                        showToast("取消关注");
                    } else {
                        requestFollow(true);
                        setFollowState(true);
                        showToast("关注成功");
                    }
                } else {
                    // A logged-out user is sent to the login screen instead of sending a follow
                    // request.
                    QuicklyLoginActivity.startLogin(this);
                }
                break;
            case R.id.ll_canjiataolun://参加讨论
                if (topic == null) {
                    showToast("话题数据错误，刷新后重试");
                    return;
                }
                // Opens the post editor tied to this topic's class, id and title, with an empty
                // image list.
                PostImagesActivity.launchFromWeishuo(
                        this, topic.getClassId(), topic.getId(), topic.getTitle(), new ArrayList<String>());
                break;
        }
    }

    /**
     * 分享弹窗
     */
    private void showSharePop() {
        if (topic == null) {
            showToast("话题数据错误，刷新后重试");
            return;
        }
        // The popup is built once and reused; its share content is set again on every show,
        // because a refresh may have replaced topic.
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(this, shareHandler);
            shareMenu.setDownloadVisible(false);
            shareMenu.setTextSizeVisible(false);
            shareMenu.setHaiBaoShare(false);
            shareMenu.setShareType(0);
            shareMenu.setShowJubao(false);
        }
        shareMenu.setShowButtom(true);
        shareMenu.setShareParams(topic.getShareTitle(), topic.getShareImage(),
                topic.getShareSummary(), topic.getLinkShareText(), topic.getId(), 0);
        shareMenu.show(rootLayout);
    }

    /**
     * 关注或未关注设置不同状态
     */
    private void setFollowState(boolean isFollow) {
        // Changes only the button's look; the stored follow flag in topic is changed only by a
        // successful follow reply.
        if (isFollow) {
            followIcon.setVisibility(View.GONE);
            followText.setText("已关注");
            followText.setTextColor(Color.parseColor("#0C95FF"));
            followLayout.setBackgroundResource(R.drawable.guanzhu_huati_layout_bg_white);
        } else {
            followIcon.setVisibility(View.VISIBLE);
            followText.setText("关注话题");
            followText.setTextColor(Color.parseColor("#FFFFFF"));
            followLayout.setBackgroundResource(R.drawable.guanzhu_huati_layout_bg_blue);
        }
    }

    private void refreshFollowState() {
        // Any nonzero follow flag counts as followed, and a null topic is drawn as not followed.
        if (topic != null && topic.getIsFollow() != 0) {
            setFollowState(true);
        } else {
            setFollowState(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A share that hands off to another app leaves the popup's waiting state on; returning to
        // the screen clears it.
        if (shareMenu != null && shareMenu.isShowing()) {
            shareMenu.closeWaiting();
        }
        resumed = true;
        // Shows any reward stored by a publish event that arrived while paused.
        showScoreDialog();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onDestroy() {
        // Pauses this screen's image loads before teardown, skipped when the activity already
        // reports itself destroyed.
        if (activity != null && !activity.isDestroyed()) {
            com.bumptech.glide.Glide.with(activity).pauseRequests();
        }
        super.onDestroy();
        com.ypy.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * resume后显示积分弹窗
     */
    private void showScoreDialog() {
        // A positive change first posts a CancelIntegralTaskDialogEvent with 13 and the post id,
        // then shows the award dialog; e.g. a stored change of 5 shows once on resume.
        if (scoreChange > 0) {//有积分变化时显示弹窗
            com.ypy.eventbus.EventBus.getDefault().post(new CancelIntegralTaskDialogEvent<>(13, Integer.valueOf(postId)));
            IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, scoreChange, uiType);
        }
        // Resetting on every call, even when nothing was shown, means each reward appears at most
        // once.
        scoreChange = -1;
        uiType = -1;
        scoreTitle = "";
    }
}
