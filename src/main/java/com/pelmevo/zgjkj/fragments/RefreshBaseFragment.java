/*
 * An abstract base for refreshable list fragments whose rows are items of type T. initViews
 * registers with EventBus, inflates a layout chosen by layoutType, then wires the
 * SmartRefreshLayout, the SwipeMenuRecyclerView, a LoadMoreFooter and a placeholder LoadingView.
 * Subclasses supply loading, load-more, item clicks, visibility and scroll-direction hooks through
 * the abstract methods, and the shared listeners only forward to them. The EventBus registration
 * made in initViews is undone in onDestroy. The paging fields are public so that subclasses can
 * keep their own page state.
 */
package com.pelmevo.zgjkj.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshBaseFragment<T> extends CompatHomeKeyFragment {
    /**
     * pageIndex, pageSize, pageOffset and lastItemId are left to subclasses; nothing in this class
     * reads or updates them.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public int pageOffset = 0;
    public long lastItemId = 0;
    public SwipeMenuRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public boolean isLoading = false;
    /**
     * Updated by onScrolled with a 30px dead zone.
     */
    public boolean isScrolledDown = false;//是否向下划动列表
    public boolean isUserVisible = false;
    public RelativeLayout rootLayout;
    public LoadingView loadingView;//没有数据，或者加载失败时的占位图
    public List<T> items = new ArrayList<>();
    /**
     * Taken when the fragment object is constructed, not when its views are created.
     */
    public long createTime = System.currentTimeMillis();
    /**
     * Read in initViews, so a subclass must set it before then: 1, 2 and 3 pick a layout, and any
     * other value inflates nothing here.
     */
    public int layoutType = 1;
    //加载更多
    public SwipeMenuRecyclerView.LoadMoreListener loadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadMore();
        }
    };
    /**
     * RecyclerView item点击
     */
    public SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            onItemClick2(view, adapterPosition);
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //开启EventBus
        com.ypy.eventbus.EventBus.getDefault().register(this);
        if (layoutType == 1) {
            inflateLayout(R.layout.activity);
        } else if (layoutType == 2) {
            inflateLayout(R.layout.activity2);
        } else if (layoutType == 3) {
            inflateLayout(R.layout.college_fragment2);
        }
        // Runs after inflation because it looks views up by id.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.ypy.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化组件
     */
    protected void initViews() {
        // Attaches refreshListener to the refresh layout before the recycler is configured.
        initRefreshLayout();
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setSwipeItemClickListener(itemClickListener);
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                onItemRecycled(holder);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Movement between -30 and 30 keeps the previous direction: dy 40 sets true, and a
                // later dy 10 leaves it true.
                if (dy > 30) {
                    //向下滑动
                    isScrolledDown = true;
                } else if (dy < -30) {
                    //向上滑动
                    isScrolledDown = false;
                }

                // Called on every scroll event, whether or not the direction flipped.
                onScrollDirectionChanged(isScrolledDown);
            }

        });

        // Hook for subclasses, called once the layout manager and listeners are set and before the
        // load-more footer is attached.
        onRecyclerReady();

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getActivity());
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(loadMoreListener);

        rootLayout = (RelativeLayout) findView(R.id.rl_parent);
        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // The placeholder's reload button runs the subclass's loadData4.
                loadData4();
            }

        });
        rootLayout.addView(loadingView);//增加占位图
    }

    public void initRefreshLayout() {

        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    /**
     * A pager can call this before initViews has run, so onVisible and onInvisible may run while
     * no views exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 对用户可见时执行的操作
            isUserVisible = true;
            onVisible();
        } else {
            // 对用户不可见时执行的操作
            isUserVisible = false;
            onInvisible();
        }
    }


    /**
     * 当Fragment可见时调用
     */
    public abstract void onVisible();

    /**
     * 当Fragment不可见时调用
     */
    public abstract void onInvisible();

    public abstract void loadMore();

    public abstract void onItemClick2(View view, int adapterPosition);

    /**
     * 加载更多
     */
    public static final class LoadMoreFooter extends LinearLayout implements View.OnClickListener, SwipeMenuRecyclerView.LoadMoreView {

        private final com.yanzhenjie.loading.LoadingView loadingView;
        private final TextView messageView;

        /**
         * Armed by onWaitToLoadMore and run by onClick; null means a tap does nothing.
         */
        private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;

        public LoadMoreFooter(Context context) {
            super(context);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(params);
            setGravity(Gravity.CENTER);
            // Hidden until the recycler reports a load-more state.
            setVisibility(GONE);
            // 60dp in pixels, rounded: at density 3.0, 60 * 3.0 + 0.5 = 180.5, which truncates to
            // 180.
            int dp60 = (int) (60 * getResources().getDisplayMetrics().density + 0.5);
            setMinimumHeight(dp60);

            View.inflate(context, R.layout.layout_fotter_loadmore, this);

            loadingView = findViewById(R.id.loading_view);
            messageView = findViewById(R.id.tv_message);

            loadingView.setCircleColors(ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon),
                    ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon),
                    ContextCompat.getColor(getContext(), R.color.viceo_desc_press_dwon));


            setOnClickListener(this);
        }

        @Override
        public void onLoading() {
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("正在加载");
        }

        @Override
        public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
            // With no more data the footer shows the finished message, and both branches set the
            // same views and text. When more data exists it turns INVISIBLE, so it keeps its space
            // but shows nothing.
            if (!hasMore) {
                setVisibility(View.VISIBLE);
                if (dataEmpty) {
                    loadingView.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText("已经全部加载完毕");
                } else {
                    loadingView.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText("已经全部加载完毕");
                }
            } else {
                setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onWaitToLoadMore(SwipeMenuRecyclerView.LoadMoreListener loadMoreListener) {
            // Passing null disarms the tap-to-load behaviour while the footer still shows its
            // prompt.
            this.loadMoreListener = loadMoreListener;
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("点我加载更多");
        }

        @Override
        public void onLoadError(int errorCode, String errorMessage) {
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(errorMessage);
        }

        @Override
        public void onClick(View v) {
            if (loadMoreListener != null)
                loadMoreListener.onLoadMore();
        }
    }

    /**
     * 加载数据
     */
    public abstract void loadData4();

    /**
     * 当RecyclerView初始化时回调
     */
    protected void onRecyclerReady() {

    }

    /**
     * No-op by default; subclasses override it to release state held by recycled holders.
     */
    public void onItemRecycled(RecyclerView.ViewHolder vh) {

    }

    /**
     * Receives the direction flag on every scroll event, including repeats of the same value.
     */
    public abstract void onScrollDirectionChanged(boolean scrolledDown);


}
