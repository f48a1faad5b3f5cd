/*
 * Shows one topic page: a collapsing header with title, summary, date and cover image above a
 * RecyclerView of the topic's news items, fetched by loadData. For topic type 1 the items become
 * group header rows, each followed by at most five entries and an expand row, and a tab strip
 * stays in two-way sync with the list. Tapping a tab scrolls to its group through
 * scrollToPosition; scrolling selects the tab of the first fully visible row. The tabScrolling and
 * selectedTab fields stop each direction from setting off the other. Item taps open screens chosen
 * by item type, and off-screen video players are released.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ZhuantiDetailBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ImagePayDialog;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerHelper;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView2;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ZhuanTiActivity extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout rootLayout;
    /**
     * Stays -1 when the intent carries no "newsId" extra; loadData passes it to the request
     * unchanged.
     */
    private int newsId = -1;
    private LoadingView loadingView;
    private SwipeMenuRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private NewsListAdapter adapter;
    private Toolbar toolbar;
    private MyTabLayout tabLayout;
    private LinearLayout tabsLayout;
    private View topHeaderView;

    private TextView headerTitle, headerSummary, headerInfo;
    private ImageView headerImage;
    private String titleText;
    /**
     * Makes the tab listener ignore exactly one onTabSelected call, the first one; every later
     * selection may scroll the list.
     */
    private boolean skipFirstTabSelect = true;
    private TextView actionbarTitle;
    private AppBarLayout appBar;
    private int appBarHeight;
    private int toolbarHeight;
    /**
     * Collapsed offset of the app bar, computed as appBarHeight - toolbarHeight in the offset
     * listener. It is 0 until the first measurement, so every offset counts as collapsed until
     * then.
     */
    private int collapseThreshold = 0;
    private ImageView subscribeButton;
    private View titleLine;
    private ZhuantiDetailBean zhuantiDetail;
    private ArrayList<NewTopBean4001.DatasBean> dataList;
    private String baiWenBaiDaFlag;
    private ShareMenuPop sharePop;

    private ImagePayDialog imagePayDialog;

    /**
     * Only read in onScrollStateChanged; scrollToPosition sets it to false.
     */
    private boolean scrollPending;
    private int pendingScrollPosition;
    /**
     * Copied from the detail's type on load. Value 1 enables grouped rows, folding and tab
     * syncing; any other value builds a flat list with a zero-height tab bar.
     */
    private int zhuantiType;
    /**
     * Adapter position of each group's header row, indexed by tab position. It is filled only for
     * type 1 (otherwise all zeros) and shifted when a group is expanded.
     */
    private int[] tabStartPositions;
    /**
     * Last first-fully-visible position seen by onScrolled, so a tab is looked up only when that
     * position changes.
     */
    private int lastFirstVisible = -1;
    private List<MyTabLayout.Tab> tabs;
    /**
     * Tab chosen most recently, either by tap or by scroll sync. The tab listener compares against
     * it to drop selections that need no scroll.
     */
    private MyTabLayout.Tab selectedTab;
    /**
     * True from a tab-driven scroll start until the list goes idle. While set, onScrolled does not
     * move the tab selection, so the indicator does not jump through the groups being passed.
     */
    private boolean tabScrolling;
    /**
     * Created in onCreate with SNAP_TO_START, so an item reached through it ends aligned to the
     * top of the list.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Same as the three-argument form with an empty baiwenbaida flag.
     */
    public static void start(Context context, String newsId) {
        start(context, newsId, "");
    }

    public static void start(Context context, String newsId, String isBaiWenBaiDa) {
        Intent intent = new Intent(context, ZhuanTiActivity.class);
        int id = -1;
        try {
            // A null or non-numeric id throws here and is only logged, leaving id at -1.
            id = Integer.parseInt(newsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Negative ids, including the -1 left by a failed parse, return without starting anything.
        if (id < 0) return;
        intent.putExtra("newsId", id);
        intent.putExtra("isBaiWenBaiDa", isBaiWenBaiDa);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imagePayDialog = new ImagePayDialog(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("专题页面");
        Intent intent = getIntent();
        newsId = intent.getIntExtra("newsId", -1);
        baiWenBaiDaFlag = getIntent().getStringExtra("isBaiWenBaiDa");
        initViews();
        // Built after initViews but before any tab can be tapped. Tabs exist only after loadData
        // succeeds, so scrollToPosition never finds this field null.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        initListeners();
        initExtra();
        // Runs last, once views, adapter and listeners exist, because the success callback writes
        // into all of them.
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a player that is actually playing is paused; onResume calls resume on whichever
        // player the manager still holds.
        if (VideoPlayerManager.instance().getCurrentPlayer() != null && VideoPlayerManager.instance().getCurrentPlayer().isPlaying()) {
            VideoPlayerManager.instance().getCurrentPlayer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (VideoPlayerManager.instance().getCurrentPlayer() != null) {
            VideoPlayerManager.instance().getCurrentPlayer().resume();
        }
        // Clears any waiting state the share popup shows while the user is away in a share target;
        // onActivityResult does the same.
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
        if (imagePayDialog != null) {
            imagePayDialog.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (sharePop != null) sharePop.closeWaiting();
    }

    private void initViews() {
        // Must run first: it sets actionbarTitle and subscribeButton, which the offset listener
        // and loadData use.
        initTopViews();
        rootLayout = (ConstraintLayout) findViewById(R.id.parent);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.activity_zhuanti_rl);
        loadingView = new LoadingView(this);
        // The view starts in state 1 and is added over the content; onFail switches it to state 2
        // and a successful load hides it.
        loadingView.setLoadingViewState(1);
        rl.addView(loadingView);
        tabsLayout = (LinearLayout) findViewById(R.id.tabs_layout);
        topHeaderView = findViewById(R.id.zhuanti_top_header);
        toolbar = (Toolbar) findViewById(R.id.scroll_toolbar);
        tabLayout = (MyTabLayout) findViewById(R.id.tabLayout_zhuanti);

        tabLayout.setIndicatorWidth(-2);
        // dpToPx converts the 16dp selected-tab text size to pixels for this device.
        tabLayout.setTabTextSelectedSize(DeviceInfo.dpToPx(this, 16.0F));
        adapter = new NewsListAdapter(this);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.pull_refresh_list);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // 添加视频自动暂停监听器
        recyclerView.addOnScrollListener(new VideoAutoPauseListener());
        recyclerView.setAdapter(adapter);

        // onTabSelected fires both for taps and for the select() call made by scroll sync. Scroll
        // sync assigns selectedTab before calling select(), so the position check below returns
        // early and no extra scroll starts.
        tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                if (skipFirstTabSelect) {
                    skipFirstTabSelect = false;
                    return;
                }

                // 防止同一位置的重复点击
                if (selectedTab != null && selectedTab.getPosition() == tab.getPosition()) {
                    return;
                }

                // Set before the scroll starts, so the onScrolled calls it causes are ignored
                // until the list goes idle.
                tabScrolling = true;
                selectedTab = tab;
                int index = tab.getPosition();
                // tabStartPositions holds the header row of the tapped group. Example: groups of 3
                // and 8 items give [0, 4], so the second tab scrolls to row 4.
                int targetPos = tabStartPositions[index];

                scrollToPosition(layoutManager, recyclerView, targetPos);
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {
            }
        });

        // 添加滚动监听器，以便在滚动停止时处理待处理的滚动操作
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A tab-driven scroll is over once the list is idle; user scrolling then drives
                // the tabs again.
                if (tabScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabScrolling = false;
                }

                // 当滚动停止时，检查是否有待处理的滚动
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Re-issues the stored target with tabScrolling raised, so this second scroll
                    // also leaves the tabs alone.
                    scrollPending = false;
                    tabScrolling = true;
                    scrollToPosition(layoutManager, recyclerView, pendingScrollPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 点击标签引起的滚动期间不同步标签
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                // -1 means no row is completely visible, for example a row taller than the list.
                if (first < 0) return;
                if (tabScrolling) {
                    return;
                }

                if (lastFirstVisible == first) {
                    return; // 防止相同位置的多余调用
                }

                lastFirstVisible = first;

                // Every row in a type 1 list, headers, children, expand rows and expanded
                // children, carries its group index in zhuanti_position, so any visible row maps
                // to a tab.
                if (zhuantiType == 1) {
                    int position = dataList.get(first).getZhuanti_position();

                    if (selectedTab != null && selectedTab.getPosition() == position) {
                        return; // 标签无需切换
                    }

                    // selectedTab must be assigned before select(): the tab listener sees the same
                    // position, returns, and starts no scroll.
                    selectedTab = tabs.get(position);
                    selectedTab.select();
                }
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);
        titleLine = findViewById(R.id.titleLineView);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // At offset 0 the bar is fully expanded, so heights are measured again and the
                // header spacer is resized to toolbarHeight minus the tab row. Example: toolbar
                // 200px, tab row 80px gives a 120px spacer.
                if (verticalOffset == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    collapseThreshold = appBarHeight - toolbarHeight;
                    ViewGroup.LayoutParams params = topHeaderView.getLayoutParams();
                    params.height = toolbarHeight - tabsLayout.getMeasuredHeight();
                    topHeaderView.setLayoutParams(params);
                }
                // Covers the first callback arriving while the bar is already partly collapsed, so
                // collapseThreshold is not left at 0.
                if (appBarHeight == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    collapseThreshold = appBarHeight - toolbarHeight;
                    ViewGroup.LayoutParams params = topHeaderView.getLayoutParams();
                    params.height = toolbarHeight - tabsLayout.getMeasuredHeight();
                    topHeaderView.setLayoutParams(params);
                }
                // Example: app bar 900px and toolbar 200px give a threshold of 700, so offsets of
                // -700 or beyond count as collapsed and show the divider line.
                if (Math.abs(verticalOffset) >= collapseThreshold) {
                    titleLine.setVisibility(View.VISIBLE);
                } else {
                    titleLine.setVisibility(View.INVISIBLE);
                }
                // For any non-zero type the title and tab row appear only when collapsed. Type 1
                // shows its tabs there; other types keep the tab layout at zero height.
                if (zhuantiType != 0) {
                    if (Math.abs(verticalOffset) >= collapseThreshold) {
                        actionbarTitle.setText(titleText);
                        tabsLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabsLayout.setVisibility(View.INVISIBLE);
                        actionbarTitle.setText("");
                    }
                }
            }
        });
        headerTitle = (TextView) findViewById(R.id.layout_nlist_zhuanti_header_title);
        headerInfo = (TextView) findViewById(R.id.layout_nlist_zhuanti_header_info);
        headerSummary = (TextView) findViewById(R.id.layout_nlist_zhuanti_header_summary);
        headerImage = (ImageView) findViewById(R.id.layout_nlist_zhuanti_header_img);

        // Placeholder height at a 750:424 ratio until the real image size is known. Example: a
        // 1080px wide screen gives 1080 * 424 / 750 = 610 with integer division.
        int ivHeight = DeviceInfo.getInstance(this).getScreenWidth() * 424 / 750;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ivHeight);
        headerImage.setLayoutParams(params);
    }

    /** 滚动到指定位置 */
    public void scrollToPosition(LinearLayoutManager layoutManager, RecyclerView recyclerView, int pos) {
        // Layout positions of the first and last attached children mark the range currently on
        // screen.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        //要跳转的位置在第一个可见item之前
        if (pos <= firstItem) {
            // LinearLayoutManager's smooth scroll stops once a target above the viewport becomes
            // visible, which leaves it at the top edge.
            recyclerView.smoothScrollToPosition(pos);
            return;
        } else if (pos <= lastItem) {
            //当前屏幕看到的子item的位置
            int n = pos - firstItem;
            // Child index n matches layout position firstItem + n because attached children are
            // contiguous. Example: firstItem 10 and pos 13 give n = 3, and scrolling by that
            // child's top (say 450px) brings it to the top.
            if (n >= 0 && n < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(n).getTop());
            }
        } else {
            //当前屏幕没有显示需要跳转的item，滚动到该item并置顶
            smoothScroller.setTargetPosition(pos);
            // SNAP_TO_START makes an item below the screen stop at the top instead of at the
            // bottom edge.
            layoutManager.startSmoothScroll(smoothScroller);
            //记录需要跳转的位置
            pendingScrollPosition = pos;
            scrollPending = false;
        }
    }

    /**
     * Called after initViews, because both loadingView and adapter must already exist.
     */
    private void initListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View view) {
                // Each row view carries its DatasBean as its tag.
                NewTopBean4001.DatasBean item = (NewTopBean4001.DatasBean) view.getTag();
                // The login check comes first, so no row type opens anything for a user who is not
                // logged in.
                if (!LoginUtils.checkLogin()) {
                    return;
                }

                // 分组标题不响应点击
                if (item.getType() == 1001) {
                    return;
                }

                // 处理外部链接
                if (StringUtils.isNotEmpty(item.getUrl())) {
                    // A non-empty URL on any type other than 8, 7, 6 or 4 is handed to
                    // DeviceInfo.handleUrl and nothing else runs. Types 8, 7 and 4 fall through to
                    // their own handling below.
                    if (item.getType() != 8 && item.getType() != 7
                            && item.getType() != 6 && item.getType() != 4) {
                        DeviceInfo.handleUrl(getApplicationContext(), item.getUrl(), 1);
                        return;
                    }
                    // A type 6 row with a URL does nothing on tap.
                    if (item.getType() == 6) {
                        return;
                    }
                }

                // 处理专题类型
                if (item.isZhuanti()) {
                    // A nested topic opens a new instance of this activity, passing the item's
                    // newsid as the "newsId" extra.
                    Intent intent = new Intent(getApplicationContext(), ZhuanTiActivity.class);
                    intent.putExtra("newsId", item.getNewsid());
                    startActivity(intent);
                    return;
                }

                // 处理不同新闻类型
                if (item.getType() == 8 || item.getType() == 7) {
                    // 处理视频新闻与播放状态保存
                    TxVideoPlayerController controller = (TxVideoPlayerController) view
                            .findViewById(R.id.short_video_news);
                    // Video rows pass the embedded player's state under "staus" with the current
                    // position as "progress". The state is sent only when the player is playing or
                    // paused.
                    Intent intent = new Intent(getApplicationContext(), ShortVideoDetailsActivity.class);
                    intent.putExtra("methodId", item.getMethodId());

                    // 保存视频播放状态
                    if (controller != null) {
                        // The position is cast to int for the extra.
                        if (controller.isPlaying()) {
                            intent.putExtra("staus", "isplay");
                            intent.putExtra("progress", (int) controller.getCurrentPosition());
                        } else if (controller.isPaused()) {
                            intent.putExtra("staus", "ispause");
                            intent.putExtra("progress", (int) controller.getCurrentPosition());
                        }
                    }
                    // 添加视频数据和图片
                    if (item.getImgsurl() != null && item.getImgsurl().size() > 0) {
                        // Only the first image URL is passed, as the cover.
                        intent.putExtra("imageurl", item.getImgsurl().get(0));
                    }
                    intent.putExtra("video_url", item.getUrl());
                    intent.putExtra("newsId", item.getNewsid());
                    startActivity(intent);
                } else if (item.getType() == 3) {
                    // Types 3 and 4 also pass "newType"; the final else branch does not.
                    Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("newsId", item.getNewsid());
                    intent.putExtra("newType", item.getType());
                    intent.putExtra("methodId", item.getMethodId());
                    startActivity(intent);
                } else if (item.getType() == 2) {
                    Intent intent = new Intent(getApplicationContext(), NewsPhotosDetailActivity.class);
                    intent.putExtra("newsId", item.getNewsid());
                    intent.putExtra("methodId", item.getMethodId());
                    startActivity(intent);
                } else if (item.getType() == 4) {
                    Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("methodId", item.getMethodId());
                    intent.putExtra("newsId", item.getNewsid());
                    intent.putExtra("newType", item.getType());
                    startActivity(intent);
                } else if (item.getType() == 1002){
                    // 找到展开按钮的位置，其余元素插入到该位置
                    int position = dataList.indexOf(item);

                    // 获取所有该分区的元素
                    List<NewTopBean4001.DatasBean> subList = zhuantiDetail.getList().get(item.getZhuanti_position()).getSublist();

                    // 在展开按钮的位置插入第5项之后的元素
                    for (int i = subList.size() - 1; i >= 5; i--) {
                        // Inserting from the last index down to 5 at one fixed index leaves the
                        // items in ascending order. Example: size 8 inserts 7, 6, 5 at p, giving
                        // 5, 6, 7 at p..p+2 and pushing the expand row to p+3. Only the first five
                        // entries got zhuanti_position during load, so it is set here for the
                        // rest.
                        NewTopBean4001.DatasBean originalItem = subList.get(i);
                        originalItem.setZhuanti_position(item.getZhuanti_position());
                        dataList.add(position, originalItem);
                    }

                    // 删除展开按钮本身
                    dataList.remove(item);

                    // 更新选项卡位置以考虑额外的项
                    for (int i = 0; i < tabStartPositions.length; i++) {
                        // Only groups that start after the expand row move. The expanded group's
                        // own header and earlier groups keep their positions.
                        if (tabStartPositions[i] > position) {
                            // Example: size 8 adds 3 rows and removes 1, so later group starts
                            // shift by 8 - 6 = 2.
                            tabStartPositions[i] += subList.size() - 6; // 新增(size-5)个元素，删除1个展开按钮
                        }
                    }

                    // 更新适配器中的数据
                    adapter.setItems(dataList);
                } else if (item.getType() == 66) {
                    // CollegeCurriculumActivity.launchActivity receives the intent, with the
                    // newsid as "courseId".
                    Intent intent = new Intent(ZhuanTiActivity.this, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", item.getNewsid());
                    CollegeCurriculumActivity.launchActivity(ZhuanTiActivity.this, intent);
                } else {
                    // Covers every type not matched above, including 1003 headers from untyped
                    // topics and URL rows of types 8, 7 or 4 that are not topics.
                    Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                    intent.putExtra("methodId", item.getMethodId());
                    intent.putExtra("newsId", item.getNewsid());
                    startActivity(intent);
                }
            }
        });
    }

    private void initTopViews() {
        titleLine = findViewById(R.id.titleLineView);
        actionbarTitle = (TextView) findViewById(R.id.tv_actionv_zhongyue_name);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        findViewById(R.id.iv_back).setOnClickListener(this);
        subscribeButton = (ImageView) findViewById(R.id.tv_subscrib_click);
        subscribeButton.setOnClickListener(this);
        // Hidden until a detail has loaded, because onClick reads zhuantiDetail's fields for
        // sharing.
        subscribeButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Edge positions and edge views from the previous scroll, kept by VideoAutoPauseListener. The
     * initial -1 makes the first scroll take the first branch, where passing a null view to
     * pauseOffscreenVideo does nothing.
     */
    private int firstVisibleIndex = -1;
    private int lastVisibleIndex;
    private View firstVisibleView;
    private View lastVisibleView;

    /**
     * 视频自动暂停的滚动监听器
     */
    public class VideoAutoPauseListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Works only with a LinearLayoutManager; any other layout manager skips the check.
            RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
            if (mLayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
                int lastItem = layoutManager.findLastVisibleItemPosition();
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                // getChildCount counts attached children, so index totalItem - 1 is the last
                // attached view.
                int totalItem = layoutManager.getChildCount();

                // A larger first position means the old top row has scrolled off, so its player is
                // released. A smaller last position means the old bottom row has left, and the
                // else branch releases that one.
                if (firstVisibleIndex < firstItem) {
                    firstVisibleIndex = firstItem;
                    lastVisibleIndex = lastItem;
                    pauseOffscreenVideo(firstVisibleView);
                    firstVisibleView = recyclerView.getChildAt(0);
                    lastVisibleView = recyclerView.getChildAt(totalItem - 1);
                } else if (lastVisibleIndex > lastItem) {
                    // Both edges and both views are refreshed after each release, so the next
                    // comparison uses the current screen.
                    firstVisibleIndex = firstItem;
                    lastVisibleIndex = lastItem;
                    pauseOffscreenVideo(lastVisibleView);
                    firstVisibleView = recyclerView.getChildAt(0);
                    lastVisibleView = recyclerView.getChildAt(totalItem - 1);
                }
            }
        }

        /**
         * 处理滑出屏幕的视频
         */
        public void pauseOffscreenVideo(View view) {
            // Each row class keeps its controller under a different view id, so each branch looks
            // up its own id.
            if (view instanceof ShortVideoNewsView2 && view.findViewById(R.id.short_video_news) != null) {
                TxVideoPlayerController controller = (TxVideoPlayerController) view.findViewById(R.id.short_video_news);
                if (controller != null) {
                    // Only controllers reporting mode 1, 3 or 4 are released; any other mode is
                    // left untouched.
                    if (controller.getmCurrentMode() == 3
                            || controller.getmCurrentMode() == 1
                            || controller.getmCurrentMode() == 4) {
                        Activity activity = VideoPlayerHelper.scanForActivity(ZhuanTiActivity.this);
                        // Release happens only while the requested orientation is portrait; with
                        // any other requested orientation the player is kept.
                        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            controller.release();
                        }
                    }
                }
            } else if (view instanceof ShortVideoNewsView
                    && view.findViewById(R.id.img_advertisement_news) != null) {
                // Same check as the first branch, using the id this row class gives its
                // controller.
                TxVideoPlayerController controller = (TxVideoPlayerController) view
                        .findViewById(R.id.img_advertisement_news);
                if (controller != null) {
                    if (controller.getmCurrentMode() == 3
                            || controller.getmCurrentMode() == 1
                            || controller.getmCurrentMode() == 4) {
                        Activity activity = VideoPlayerHelper.scanForActivity(ZhuanTiActivity.this);
                        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            controller.release();
                        }
                    }
                }
            } else if (view instanceof AdvertNewsView
                    && view.findViewById(R.id.video_advertisement_news) != null) {
                // Same check again, for advert rows.
                TxVideoPlayerController controller = (TxVideoPlayerController) view
                        .findViewById(R.id.video_advertisement_news);
                if (controller != null) {
                    if (controller.getmCurrentMode() == 3
                            || controller.getmCurrentMode() == 1
                            || controller.getmCurrentMode() == 4) {
                        Activity activity = VideoPlayerHelper.scanForActivity(ZhuanTiActivity.this);
                        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            controller.release();
                        }
                    }
                }
            }
        }
    }

    private void loadData() {
        // The baiwenbaida flag from the intent is sent along with the topic id; the result reaches
        // onSuccess or onFail.
        ApiRepository.getInstance().fetchZhuantiDetail(newsId, baiWenBaiDaFlag).subscribe(new NetGenericityObserver(this) {

            @Override
            public void onSubscribed(Disposable disposable) {
                // The subscription is handed to the base activity's addDisposable.
                ZhuanTiActivity.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(Object result, String message) {
                // The result is cast straight to ZhuantiDetailBean.
                bindZhuantiDetail((ZhuantiDetailBean) result, message);
            }

            public void bindZhuantiDetail(ZhuantiDetailBean detail, String message) {
                // On a null detail nothing is bound, but the loading view is still hidden and the
                // share button stays hidden.
                if (detail != null) {
                    zhuantiDetail = detail;
                    titleText = detail.getTitle();
                    zhuantiType = detail.getType();
                    headerTitle.setText(detail.getTitle());
                    headerSummary.setText(detail.getSummary());
                    // The published time is shown with the pattern year/month/day hour:minute.
                    String date = DateUtils.formatTime(detail.getPublishedtime(), "yyyy/MM/dd HH:mm");
                    headerInfo.setText(date);
                    if (detail.getImg() != null && !detail.getImg().equals("")) {
                        // The image is fetched once as a bitmap only to learn its size, then
                        // loaded again into the view.
                        Glide.with(ApplicationData.app).load(detail.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Guards against the callback arriving after headerImage has been
                                // cleared.
                                if (headerImage == null) return;
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                // Height follows the bitmap's aspect ratio at full screen width.
                                // Example: a 750x424 bitmap on a 1080px screen gives 1080 * 424 /
                                // 750 = 610.
                                int tempHeight = DeviceInfo.getInstance(ZhuanTiActivity.this).getScreenWidth() * height / width;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tempHeight);
                                headerImage.setLayoutParams(params);
                                // The same placeholder drawable serves as placeholder and
                                // fallback.
                                Glide.with(ApplicationData.app).load(detail.getImg()).dontAnimate().placeholder(R.drawable.yujiazai_3).fallback(R.drawable.yujiazai_3).into(headerImage);
                            }
                        });
                    }

                    // One tab per group in detail order, so tab position i equals group index i
                    // and zhuanti_position i.
                    tabs = new ArrayList<>();
                    for (int i = 0; i < detail.getList().size(); i++) {
                        MyTabLayout.Tab tab = tabLayout.newTab().setText(detail.getList().get(i).getTitle());

                        // Limits each tab label to one line of at most 10 ems.
                        tab.getTextView().setMaxEms(10);
                        tab.getTextView().setMaxLines(1);
                        tabLayout.addTab(tab);
                        tabs.add(tab);
                    }

                    // Sized to the tab count for every type; only type 1 fills it, so other types
                    // keep all zeros.
                    tabStartPositions = new int[tabs.size()];
                    if (zhuantiType == 1) {
                        tabsLayout.setVisibility(View.VISIBLE);
                        dataList = new ArrayList<>();
                        for (int i = 0; i < detail.getList().size(); i++) {
                            NewTopBean4001.DatasBean item = new NewTopBean4001.DatasBean();
                            // Type 1001 rows are group headers; the click listener ignores them.
                            item.setType(1001);
                            item.setZhuanti_position(i);
                            item.setTitle(detail.getList().get(i).getTitle());
                            // Records the header's row index before adding it. Example: groups of
                            // 3 and 8 put headers at 0 and 4.
                            tabStartPositions[i] = dataList.size();
                            dataList.add(item);

                            // Adds children until the fifth one. If the group has more than five,
                            // an expand row follows and the loop stops; otherwise every child is
                            // added.
                            for (int j = 0; j < detail.getList().get(i).getSublist().size(); j++) {
                                NewTopBean4001.DatasBean items = detail.getList().get(i).getSublist().get(j);
                                items.setZhuanti_position(i);
                                dataList.add(items);
                                // 添加展开按钮（如果超过5个局部列表项并且j == 4）
                                if (j == 4 && detail.getList().get(i).getSublist().size() > 5) {
                                    // Type 1002 is the expand row; its click handler inserts the
                                    // rest of the group from zhuantiDetail.
                                    NewTopBean4001.DatasBean folderItem = new NewTopBean4001.DatasBean();
                                    folderItem.setType(1002);
                                    folderItem.setZhuanti_position(i);
                                    dataList.add(folderItem);
                                    break; // 这样就跳过其余的项，它们默认会隐藏
                                }
                            }
                        }
                    } else {
                        // 通过将高度设置为0，隐藏tablayout
                        ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
                        // The tabs were still added above, but a zero height keeps them from
                        // taking up room.
                        params.height = 0;
                        tabLayout.setLayoutParams(params);
                        dataList = new ArrayList<>();
                        for (int i = 0; i < detail.getList().size(); i++) {
                            NewTopBean4001.DatasBean item = new NewTopBean4001.DatasBean();
                            // Type 1003 header rows are added with all of their group's children,
                            // unfolded and without zhuanti_position.
                            item.setType(1003);
                            item.setTitle(detail.getList().get(i).getTitle());
                            dataList.add(item);
                            dataList.addAll(detail.getList().get(i).getSublist());

                        }
                        tabsLayout.setVisibility(View.INVISIBLE);
                    }

                    // dataList was built in both branches above, so the adapter always gets the
                    // new list.
                    if (dataList != null) adapter.setItems(dataList);
                }
                loadingView.setVisibility(View.GONE);
                // The share button is shown only once a detail is stored, so onClick can read
                // zhuantiDetail.
                if (zhuantiDetail != null) subscribeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int code, String message, NetResultBean bean) {
                // State 2 is the failure state; the loading view's reload listener calls loadData
                // again.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }else if (id == R.id.actionbar_close) {
            finish();
        }else if (id == R.id.tv_subscrib_click) {
            // The popup is created on first use and reused; the params and listener are set again
            // on every tap.
            if (sharePop == null) sharePop = new ShareMenuPop(this);
            sharePop.setShowButtom(false);
            // zhuantiDetail is non-null here because tv_subscrib_click is visible only after a
            // successful load.
            sharePop.setShareParams(zhuantiDetail.getTitle(), zhuantiDetail.getImg(), zhuantiDetail.getSummary(), zhuantiDetail.getUrl(), zhuantiDetail.getId(), 9);
            sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String by) {
                    // Score for a successful share is tied to the newsId from the intent, not to
                    // the id in zhuantiDetail.
                    ShareScoreHelper.shareScore(by, newsId, 1, ZhuanTiActivity.this);
                }
            });
            sharePop.show(rootLayout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super.onKeyDown is never called. The video manager gets the first
        // chance to handle it, and the activity finishes only if the manager declines.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VideoPlayerManager instance = VideoPlayerManager.instance();
            if (!instance.handleBackPressed()) {
                exitVideoAndFinish();
            }
            // False is returned whether or not the manager handled the key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitVideoAndFinish() {
        // The shared player is released before finishing, so it does not keep playing after the
        // page closes.
        VideoPlayerManager.instance().releasePlayer();
        finish();
    }

    private void initExtra() {
    }

}
