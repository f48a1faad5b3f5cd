/*
 * Abstract base for screens with a collapsing header above a pull-to-refresh
 * SwipeMenuRecyclerView. onCreate sets the layout and status bar, then initLayout builds the top
 * bar and asks the subclass for a header through createHeaderView. It also wires an app-bar offset
 * listener that fades the toolbar from transparent to white and allows pull-to-refresh only while
 * the app bar is fully expanded. Last, it sets up a one-column grid, the refresh listener and a
 * loading overlay, after which onRecyclerReady hands the list to the subclass. Subclasses report
 * progress through setRefreshing and setLoadingState and supply refresh, retry, back and share
 * handling.
 */
package com.pelmevo.zgjkj.activitys.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 说明:可展开、折叠的头部布局，加 SwipeMenuRecyclerView, 支持下拉刷新
 * *      请在{@link #createHeaderView(FrameLayout)}, {@link #onRecyclerReady(SwipeMenuRecyclerView)},{@link #onRefreshData()}和{@link #onLoadRetry()}做相应的逻辑实现
 * * 可使用该函数对 RecyclerView 实施自定义操作(如设置布局管理器等) {@link #onRecyclerReady(SwipeMenuRecyclerView)}
 */

public abstract class CollapsingAndRecyclerBaseActivity extends BaseActivity {


    private TextView titleText;
    private SwipeMenuRecyclerView recyclerView;
    /**
     * Protected so subclasses can change the span count or swap the manager in onRecyclerReady.
     */
    protected GridLayoutManager gridLayoutManager;
    private int appBarHeight;
    private int toolbarHeight;
    private Toolbar toolbar;
    private View titleLineView;
    private ImageView backImage;
    private ImageView shareImage;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private ViewGroup contentLayout;
    /**
     * One shared instance, so setRefreshing(true) can cancel a hide that is still pending with
     * removeCallbacks.
     */
    private final Runnable hideRefreshRunnable = new Runnable() {
        @Override public void run() {
            refreshLayout.setRefreshing(false);
        }
    };

    //滚动阈值=appbarLayout高度 - toolbar高度
    private int scrollThreshold = 0;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_and_recycler_base);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        setPageName(getClass().getName());
        // initLayout assigns recyclerView, so it must run before onRecyclerReady; createHeaderView
        // is called inside it, so subclasses build the header before they get the list.
        initLayout();
        // 可使用该函数对 RecyclerView 实施自定义操作(如设置布局管理器等)
        onRecyclerReady(recyclerView);
    }

    private void initLayout() {

        bindTopBarClicks();
        //可折叠工具栏
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleLineView = findViewById(R.id.titleLineView);
        //头布局控件
        FrameLayout flTitleArea = (FrameLayout) findViewById(R.id.title_parent);
        View contentView = createHeaderView(flTitleArea);
        // The returned view is attached here, so createHeaderView must return a view without a
        // parent, otherwise addView throws.
        flTitleArea.addView(contentView);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded; it re-measures the threshold and enables
                // refresh there, and any other offset disables refresh so a downward drag
                // collapses or expands the bar instead.
                if (verticalOffset == 0) {
                    //展开状态
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollThreshold = appBarHeight - toolbarHeight;
                    refreshLayout.setEnabled(true);//下拉刷新
                } else {
                    refreshLayout.setEnabled(false);
                }
                // Fallback for when the first callback arrives with a non-zero offset; until
                // measured, the threshold is 0 and every offset passes the check below.
                if (appBarHeight == 0) {
                    appBarHeight = appBarLayout.getMeasuredHeight();
                    toolbarHeight = toolbar.getMeasuredHeight();
                    scrollThreshold = appBarHeight - toolbarHeight;
                }
                // verticalOffset grows negative while collapsing; for example, a 300 px app bar
                // with a 100 px toolbar gives a threshold of 200, so the bar turns solid white
                // from offset -200 on.
                if (Math.abs(verticalOffset) >= scrollThreshold) {//超过滚动阈值 变色
                    backImage.setImageResource(R.drawable.back_black);
                    shareImage.setImageResource(R.drawable.icon_fenxiang1);
                    toolbar.setBackgroundColor(Color.WHITE);
                    titleText.setTextColor(Color.parseColor("#333333"));
                    titleLineView.setVisibility(View.VISIBLE);
                } else {
                    titleLineView.setVisibility(View.INVISIBLE);
                    // The offset fraction times 255 becomes the alpha byte, which AlphaUtil.toHex
                    // turns into the AA part of an #AARRGGBB color; offset -100 with threshold 200
                    // gives 127, about half-opaque. The float conversion avoids integer division.
                    String alpha = AlphaUtil.toHex((int) ((Math.abs(verticalOffset) / Float.parseFloat(scrollThreshold + "")) * 255));
                    toolbar.setBackgroundColor(Color.parseColor("#" + alpha + "FFFFFF"));
                    titleText.setTextColor(Color.parseColor("#" + alpha + "333333"));
                    backImage.setImageResource(R.drawable.back_white);
                    shareImage.setImageResource(R.drawable.icon_fenxiang);
                }

            }
        });

        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With a single span the grid behaves as a one-column list.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        int refreshDistance = ScreenUtils.dpToPx(this, 20);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_container);
        // Moves both the spinner's start and end positions down by 20 dp.
        refreshLayout.setProgressViewOffset(false, refreshDistance, refreshLayout.getProgressViewEndOffset() + refreshDistance);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets the inherited refreshing flag before handing off to the subclass.
                refreshing = true;
                onRefreshData();
            }
        });

        loadingView = new LoadingView(this);
        // The overlay starts in state 1 and is added to the content layout; retry from it calls
        // onLoadRetry.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {//加载有问题
            @Override
            public void load() {
                onLoadRetry();
            }
        });

        contentLayout = (ViewGroup) findViewById(R.id.activity_msg_list_content);
        contentLayout.addView(loadingView);
    }

    private void bindTopBarClicks() {
        titleText = (TextView) findViewById(R.id.tv_actionv_zhongyue_name);
        backImage = (ImageView) findViewById(R.id.iv_back);
        shareImage = (ImageView) findViewById(R.id.tv_subscrib_click);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackImageClick(view);
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareImageClick(view);
            }
        });
    }


    public SwipeMenuRecyclerView getRecyclerView() {
        // Null until onCreate has run initLayout.
        return recyclerView;
    }

    /** The page's content layout (under the app bar), e.g. as the parent of a pop. */
    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    /*创建头布局*/
    public abstract View createHeaderView(FrameLayout flTitleArea);

    /* 可使用该函数对 RecyclerView 实施自定义操作(如设置布局管理器等) */
    public abstract void onRecyclerReady(SwipeMenuRecyclerView recyclerView);

    /**
     * 刷新数据
     */
    public abstract void onRefreshData();

    /**
     * 重新加载数据
     */
    public abstract void onLoadRetry();


    public abstract void onBackImageClick(View backView);

    public  abstract void onShareImageClick(View shareView);

    /**
     * 顶部条的标题
     */
    public void setHeaderTitle(@NonNull String title) {
        // Guards against calls made before bindTopBarClicks has looked up the view.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setShareVisible(boolean visible){
        if (shareImage != null) {
            // INVISIBLE rather than GONE keeps the share icon's space in the top bar.
            shareImage.setVisibility(visible?View.VISIBLE:View.INVISIBLE );
        }
    }

    /**
     * 设置刷新状态
     */
    public void setRefreshing(boolean isFlush) {
        if (refreshLayout != null) {
            // Showing cancels any pending delayed hide; hiding is posted 300 ms later, so a show
            // within that window keeps the spinner on.
            if (isFlush == true) {
                refreshLayout.removeCallbacks(hideRefreshRunnable);
                refreshLayout.setRefreshing(true);
            } else {
                refreshLayout.postDelayed(hideRefreshRunnable, 300);
            }
        }
    }

    /**
     * 设置 loading 的设置
     */
    public void setLoadingState(int status, int rest) {
        if (loadingView != null && contentLayout != null) {
            // Status 0 detaches the overlay from contentLayout, and nothing here adds it back, so
            // later status 1 calls only update the detached view; status 1 puts it in state 2 with
            // rest as the reload tip.
            if (status == 0) {
                loadingView.setVisibility(View.GONE);
                contentLayout.removeView(loadingView);
            } else if (status == 1) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(rest);
            }
        }
    }
}
