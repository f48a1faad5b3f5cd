/*
 * Base for paged list pages driven by a presenter that takes request maps. initViews inflates a
 * shared list layout and bindViews wires the title, loading, refresh and RecyclerView widgets, so
 * subclasses supply only the adapter, parsing and click hooks. A first page is requested through
 * presenter.follow, from the loading view's retry or from pull-to-refresh; onSuccess2 replaces the
 * list and arms a load-more footer whose requests go through presenter.unfollow, and
 * onOperateSuccess appends a page. The page counter and lastItemTime are shared by all these paths
 * and are rolled back when a page fails or comes back empty.
 */
package com.pelmevo.zgjkj.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.pelmevo.zgjkj.fragments.zixun.HealthNumFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListFragment<P extends FollowFunsContract.FollowActions, RESPONSE, ITEMBEAN> extends BaseFragment<P> implements FollowFunsContract.FollowCallback<RESPONSE> {

    protected SwipeMenuRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BaseRecyclerAdapter<ITEMBEAN> adapter;
    /**
     * Mirror of the rows shown: onSuccess2 replaces it, onOperateSuccess appends to it, and
     * onError checks it to decide whether to show the error view.
     */
    protected List<ITEMBEAN> items = new ArrayList<>();
    public LoadingView loadingView;
    public RelativeLayout parentLayout;
    public RelativeLayout animationLayout;

    /**
     * 1-based page for the next request; raised before each load-more request and lowered again
     * when that page fails or is empty, so the next attempt asks for the same page.
     */
    public int page = 1;

    protected SmartRefreshLayout refreshLayout;

    /**
     * True from a pull-to-refresh request until onSuccess2 handles a code-0 response.
     */
    private boolean pendingRefresh = false;

    //用来区分刷新和上拉加载时候不同类型使用
    public boolean hasMoreData = false;

    public boolean userVisible = false;
    protected SuperLikeLayout superLikeLayout;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before the view exists, so the hooks must not assume bound
        // views.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    public abstract void onUserVisible();

    public abstract void onUserInvisible();

    protected StatusBarView statusBarView;
    protected ImageView titleAddButton;
    protected RelativeLayout zhikuDocLayout;
    protected TextView fileNumText;
    protected TextView timeText;
    protected RelativeLayout childGroup;
    protected RelativeLayout titleLayout;
    protected TextView newsCountText;
    protected LinearLayout topicLayout;
    protected TextView topicCountText;
    protected ZixunRadioImageView topicImage;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Inflation must come first: every findView call in bindViews reads the content view it
        // sets.
        inflateLayout(R.layout.layout_listview);
        bindViews();
    }

    @Override
    public void onFinish() {
        refreshLayout.finishRefresh();
    }

    protected void bindViews() {
        timeText = (TextView) findView(R.id.tv_time1);
        titleLayout = (RelativeLayout) findView(R.id.rl_titel);
        childGroup = (RelativeLayout) findView(R.id.child_group);
        // Returning true consumes every touch on this group, so taps never reach the views
        // underneath it.
        childGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        superLikeLayout = (SuperLikeLayout)findView(R.id.super_like_layout) ;
        superLikeLayout.setProvider(SuperLikeProvider.create(requireContext()));
        statusBarView = (StatusBarView) findView(R.id.statusBarView);
        titleAddButton = (ImageView) findView(R.id.rl_titel_add);
        zhikuDocLayout = (RelativeLayout) findView(R.id.rl_zhiku_doc);
        fileNumText = (TextView) findView(R.id.tv_file_num);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        // Pull-up loading in the refresh layout stays off; paging uses the RecyclerView's
        // load-more footer set up in onSuccess2.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recyclerview);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag changes only for a step beyond 30 pixels: dy 40 sets it, dy -35 clears
                // it, dy 10 leaves it as it was, so small jitters don't toggle it; both hooks
                // below still fire on every scroll event.
                if (dy > 30) {//向上滚动
                    isScrolledDown = true;
                } else if (dy < -30) {
                    isScrolledDown = false;
                }
                onScrollTopChanged(isScrolledDown);
                onListScrolled(recyclerView, dy);
            }
        });

        newsCountText = (TextView) findView(R.id.drop_down_counts_news);
        topicLayout = (LinearLayout) findView(R.id.drop_down_counts_topic);
        topicCountText = (TextView) findView(R.id.drop_down_counts_topic_tv);
        topicImage = (ZixunRadioImageView) findView(R.id.drop_down_counts_topic_iv);

        loadingView = new LoadingView(getAppContext());
        parentLayout = (RelativeLayout) findView(R.id.parent);
        parent2Layout = (RelativeLayout) findView(R.id.parent2);
        animationLayout = (RelativeLayout) findView(R.id.animation_parent);
        // HealthNumFragment puts the loading view in the second parent with data model 1; every
        // other subclass uses the main parent with 108.
        if (this instanceof HealthNumFragment) {
            parent2Layout.addView(loadingView);
            loadingView.setCURRENT_DATA_MODEL(1);
        } else {
            parentLayout.addView(loadingView);
            loadingView.setCURRENT_DATA_MODEL(108);
        }
        // Starts in state 1, the same state retry sets; responses later switch it to 2 on failure,
        // to 3 when the first page is empty, or hide it.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Retry always restarts at page 1, unlike pull-to-refresh, which advances the page
                // for some columns.
                page = 1;
                lastItemTime = 0;
                items.clear();
                // pushtime and last_item_time are both 0 for a first-page request; load-more
                // requests send lastItemTime in both.
                Map<String, Object> map = new HashMap<>();
                map.put("column", getColumn());
                map.put("page", page);
                map.put("pushtime", 0);
                map.put("memcard", getMemcard2());
                map.put("last_item_time", lastItemTime);
                // presenter is read when retry happens, not during bindViews, since it is only
                // created in onActivityCreated.
                presenter.follow(map);
                loadingView.setLoadingViewState(1);
            }
        });

        initRefresh();

        recyclerView.setHasFixedSize(true);
        // With no cache of detached views, rows scrolled off go straight to the recycled pool, so
        // onItemRecycled runs as soon as a row leaves the screen.
        recyclerView.setItemViewCacheSize(0);
        // Runs before the adapter and layout manager are set, so subclasses see the bare
        // RecyclerView.
        setupRecycler();
        adapter = createAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View v) {
                onItemClick(v);
            }
        });
        adapter.setOnChildClickListener(new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View v, int position) {
                onItemPositionClick(v, position);
            }
        });
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                onItemRecycled(holder);
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getAppContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public abstract void onItemRecycled(RecyclerView.ViewHolder holder);


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshlayout) {
                pendingRefresh = true;
                //1000、1002栏目刷新时页码自增
                if (getColumn() == 1000 || getColumn() == 1002) {
                    // With page at 1, the first refresh requests page 2 and the next one page 3,
                    // since nothing here resets it for these columns.
                    page++;
                } else {
                    page = 1;
                }
                // Reset on every refresh, so a first-page request never carries a cursor from an
                // earlier page.
                lastItemTime = 0;
                Map<String, Object> map = new HashMap<>();
                map.put("column", getColumn());
                map.put("page", page);
                map.put("pushtime", 0);
                map.put("memcard", getMemcard2());
                map.put("last_item_time", lastItemTime);
                presenter.follow(map);
            }
        });
        // Created once here, before any response, so onSuccess2 always has this footer to add or
        // remove.
        loadMoreFooter = new RefreshBaseFragment.LoadMoreFooter(getAppContext());


    }

    public abstract void onListScrolled(RecyclerView view, int dy);

    @Override
    public void onOperateSuccess(RESPONSE response) {
        // RESPONSE must be a BaseBean or this throws ClassCastException; a nonzero code undoes the
        // load-more page increment and lets the footer offer loading again.
        BaseBean bean = ((BaseBean) response);
        if (bean.getCode() != 0) {
            page--;
            recyclerView.loadMoreFinish(false, true);
            ToastUtils.showToast(getAppContext(), bean.getErrorMsg());
        } else {
            hasMoreData = false;
            List<ITEMBEAN> beans = getItemList(response);
            // Read before the emptiness check, so even an empty page updates the cursor sent by
            // the next load-more.
            lastItemTime = getLastItemTime(response);
            // A null or empty page ends paging: a request for page 3 leaves page at 2, and the
            // footer is told no more data remains.
            if (beans != null && beans.size() != 0) {
                items.addAll(beans);
                adapter.addItems(beans);
                recyclerView.loadMoreFinish(false, true);
            } else {
                page--;
                recyclerView.loadMoreFinish(true, false);
            }
        }

    }

    private long lastItemTime = 0;
    private RefreshBaseFragment.LoadMoreFooter loadMoreFooter;

    @Override
    public void onSuccess2(RESPONSE response) {
        BaseBean bean = (BaseBean) response;
        if (bean.getCode() != 0) {
            // A failed first page shows the loading view's state 2 and leaves the current list and
            // footer as they were.
            loadingView.setLoadingViewState(2);
        } else {
            hasMoreData = true;
            List<ITEMBEAN> beans = getItemList(response);
            // getItemList must return a non-null list here, because it is added and sized without
            // a check.
            items.clear();
            items.addAll(beans);
            adapter.setItems(beans);
            // Header items come from getHeaderItems, which is null unless a subclass overrides it.
            adapter.onDataChanged((List) getHeaderItems(response), (List) beans);
            lastItemTime = getLastItemTime(response);
            String nextCursor = getNextCursor(response);
            // Any old footer and its listener are removed first, so each first page starts with no
            // load-more wired.
            if (recyclerView.getFooterItemCount() > 0) {
                recyclerView.removeFooterView(loadMoreFooter);
                recyclerView.setLoadMoreListener(null);
            }
            if (StringUtils.isNotEmpty(nextCursor)) {
                // A cursor of "0" leaves the footer off and ends load-more; any other non-empty
                // cursor, or an empty one below, re-adds it with a listener that advances page and
                // sends lastItemTime as both pushtime and last_item_time.
                if (!nextCursor.equals("0") && recyclerView.getFooterItemCount() == 0) {
                    recyclerView.addFooterView(loadMoreFooter);
                    recyclerView.setLoadMoreView(loadMoreFooter);
                    recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            page++;
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushtime", lastItemTime);
                            map.put("page", page);
                            map.put("memcard", getMemcard2());
                            map.put("last_item_time", lastItemTime);
                            map.put("column", getColumn());
                            presenter.unfollow(map);
                        }
                    });
                }
            } else {
                if (recyclerView.getFooterItemCount() == 0) {
                    recyclerView.addFooterView(loadMoreFooter);
                    recyclerView.setLoadMoreView(loadMoreFooter);
                    recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            page++;
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushtime", lastItemTime);
                            map.put("page", page);
                            map.put("memcard", getMemcard2());
                            map.put("last_item_time", lastItemTime);
                            map.put("column", getColumn());
                            presenter.unfollow(map);
                        }
                    });
                }
            }
            recyclerView.loadMoreFinish(false, true);
            loadingView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
            // An empty first page switches the footer to no-more-data and puts the loading view in
            // state 3.
            if (beans.size() == 0) {
                recyclerView.loadMoreFinish(true, false);
                loadingView.setLoadingViewState(3);
            } else {
                recyclerView.loadMoreFinish(false, true);
                loadingView.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
            }
            // Runs only for code-0 responses, after the list, footer and loading view are updated.
            onDataLoaded(response);
            pendingRefresh = false;
        }
    }

    @Override
    public void onError(int type, String msg, int code) {
        // This fixed toast appears for every error; a non-null msg adds a second one.
        ToastUtils.showToast(getAppContext(), "网络错误");
        switch (type) {
            //首次加载
            case 1:
                // Type 1, a first-page load: stop the refresh spinner, and show the error view
                // only when nothing is listed yet, so an existing list stays visible.
                refreshLayout.finishRefresh();
                if (items.size() == 0) {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                }
                break;
            //上拉加载
            case 2:
                // Type 2, a load-more failure: undo its page increment so the next attempt asks
                // for the same page.
                page--;
                recyclerView.loadMoreFinish(false, true);
                break;

            default:
                break;
        }

        if (msg != null)
            ToastUtils.showToast(getAppContext(), msg);
    }

    protected List<ITEMBEAN> getHeaderItems(RESPONSE response) {
        return null;
    }

    public abstract void setupRecycler();

    public abstract void onDataLoaded(RESPONSE response);

    protected abstract List<ITEMBEAN> getItemList(RESPONSE response);

    protected abstract long getLastItemTime(RESPONSE response);

    protected abstract String getNextCursor(RESPONSE response);

    protected abstract BaseRecyclerAdapter<ITEMBEAN> createAdapter();

    public abstract void onItemClick(View v);

    protected int getColumn() {
        // -1 means no column; subclasses return their own id, which goes into every request and
        // decides the refresh paging rule.
        return -1;
    }

    public String getMemcard2() { return "";}

    public abstract void onItemPositionClick(View v, int position);

    public abstract void onScrollTopChanged(boolean isScrolledDown);

    /**
     * Shared across scroll events; it keeps its last value while scroll steps stay within 30
     * pixels.
     */
    public boolean isScrolledDown = false;

    /**
     * Holds the loading view only for HealthNumFragment.
     */
    private RelativeLayout parent2Layout;
}
