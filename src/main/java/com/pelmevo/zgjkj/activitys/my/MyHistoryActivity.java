/*
 * Shows the user's browsing history as a paged, pull-to-refresh list and opens the matching detail
 * screen when an entry is tapped. onCreate builds the views, then posts a refresh. refresh resets
 * the cursor and bumps a generation counter before calling loadPage, which requests one page from
 * ApiRepository keyed by lastTime. The observer appends each page into historyItems, the list the
 * adapter reads directly, recomputes the time-header flags and updates the footer. Failures put
 * the loading overlay and footer into reload states; the pull-down flag refreshPending links the
 * gesture to a sound cleanup on the next first-page response.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.MyHistoryRecordAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.HistroyRecordBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 浏览历史
 */

public class MyHistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    /**
     * Overlay added over the parent layout; it is put in state 1 at creation, 2 on a failed
     * request, and 3 with a no-data hint when the list ends up empty.
     */
    private LoadingView loadingView;
    //历史时间线布局
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private MyHistoryRecordAdapter adapter;
    private LinearLayout backButton;
    /**
     * Paging cursor sent with each request; 0 marks a first-page load, which makes bindRecords
     * clear the list, and after each success it is replaced by the response's getLastTime.
     */
    private long lastTime = 0;
    /**
     * Raised by each refresh so that responses to requests sent before it are ignored.
     */
    private int requestGeneration;
    /**
     * Data of the most recent page as returned; only bindRecords reads it.
     */
    private List<HistroyRecordBean.HistroyItemBean> pageRecords;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll rather than reassigned, which keeps the adapter pointing at current data.
     */
    private final List<HistroyRecordBean.HistroyItemBean> historyItems = new ArrayList<>();
    private LoadMoreFooter loadMoreView;
    /**
     * Set only by the pull-down gesture, not by autoRefresh or the overlay's reload, so the sound
     * unload in bindRecords runs only after a user pull.
     */
    private boolean refreshPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history);
        //设置欢软件状态栏的文字颜色和背景
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("历史");
        initViews();
        bindListeners();
        // Called after initViews and bindListeners because refresh uses the refresh layout,
        // recycler view and adapter set up there.
        autoRefresh();
    }

    private void initViews() {
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.ll_histroy_parent);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Reload from the overlay restarts from the first page through refresh rather than
                // retrying the last loadPage.
                refresh();
            }
        });

        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color, color, color);
        loadingView.setVisibility(View.VISIBLE);
        TextView tvProductTitle = (TextView) findViewById(R.id.tv_product_title_name);
        tvProductTitle.setText("浏览历史");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // The refresh layout's own load-more is off; paging is driven by the recycler view's
        // load-more footer instead.
        refreshLayout.setEnableLoadMore(false);
        //刷新列表
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        // 优化RecyclerView,使内部不去requestLayout
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyHistoryRecordAdapter(historyItems, getApplicationContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshPending = true;
                MyHistoryActivity.this.refresh();
            }
        });
        loadMoreView = new LoadMoreFooter(getApplicationContext());
        loadMoreView.setBackgroundColor(Color.parseColor("#F5F6F8"));
        // Starts the footer as empty with nothing more to load, so load-more cannot fire before
        // the first page has arrived.
        recyclerView.loadMoreFinish(true, false);
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Continues from the current lastTime without bumping the generation, so this
                // request counts as part of the current refresh.
                loadPage();
            }
        });

        backButton = (LinearLayout) findViewById(R.id.backlayout);

    }

    private void autoRefresh() {
        // Posting to the view's queue delays the first request until the view has been attached
        // and laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                MyHistoryActivity.this.refresh();
            }
        });
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void refresh() {
        // Any page still in flight keeps its old generation; for example a request sent at
        // generation 2 returns after a pull has made it 3, so its callbacks return early.
        requestGeneration++;
        // Resetting the cursor makes the response be handled as a first page.
        lastTime = 0;
        loadPage();
    }

    private void loadPage() {
        // Captured at send time so the callbacks can compare it with the counter when the response
        // arrives.
        final int generation = requestGeneration;
        ApiRepository.getInstance().fetchHistoryRecord(lastTime).subscribe(new NetGenericityObserver(this) {
            @Override
            public void onSuccess(Object o, String msg) {
                if (generation != requestGeneration) {
                    return;
                }
                bindRecords((HistroyRecordBean) o, msg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                // The subscription is handed to BaseActivity's addDisposable along with the
                // activity's others.
                MyHistoryActivity.this.addDisposable(d);
            }

            public void bindRecords(
                    HistroyRecordBean records,
            String msg) {
                if (records != null) {
                    pageRecords = records.getDatas();
                    // The list is cleared here, when the first page arrives, rather than when the
                    // request is sent, so old entries stay visible during a refresh.
                    if (lastTime == 0) {
                        refreshLayout.finishRefresh();
                        historyItems.clear();
                        //  清除下拉刷新缓存的声音资源
                        if (refreshPending) {
                            SoundPoolManager.getInstance().unloadSounds();
                            refreshPending = false;
                        }
                    }
                    if (pageRecords != null) {
                        // A page of 20 or more items means more may follow; for example 20 items
                        // leave load-more enabled, while 7 mark the end and show the no-more-data
                        // message.
                        if (pageRecords.size() >= 20) {
                            recyclerView.loadMoreFinish(false, true);
                        } else {
                            recyclerView.loadMoreFinish(true, false);
                            recyclerView.loadMoreError(400, "没有更多数据了");
                        }
                        historyItems.addAll(pageRecords);
                    }
                    // The cursor advances even when the page has no data list, and the next
                    // load-more sends this value.
                    lastTime = records.getLastTime();
                    if (historyItems.size() == 0) {
                        loadingView.setLoadingViewState(3);
                        loadingView.setNoData(9);
                    }

                        // For each adjacent pair the later item gets flag 1 if its view time
                        // equals the one before it, else 0; with times A, A, B the second item
                        // gets 1 and the third 0, while the first item's flag is never set here.
                        // The whole list is rescanned on every page, so the pair spanning two
                        // pages is also handled.
                        for (int i = 0; i < historyItems.size(); i++) {
                            if (i < historyItems.size() - 1) {
                                HistroyRecordBean.HistroyItemBean s = historyItems.get(i + 1);
                                //设置时间标题
                                if(historyItems.get(i).getViewTime().equals(historyItems.get(i + 1).getViewTime())) {
                                    s.setTitelFlag(1);
                                }else{
                                    s.setTitelFlag(0);
                                }
                                historyItems.set(i + 1, s);

                            }

                        }

                    // A full redraw is needed because flags on earlier items may have changed, not
                    // just the appended range.
                    adapter.notifyDataSetChanged();
                    // 列表为空时保留无数据提示
                    if (historyItems.size() > 0) {
                        // The overlay is hidden only once there is something to show, so an empty
                        // result keeps the no-data hint.
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int statu, String msg, NetResultBean bean) {
                // A failure from a request older than the latest refresh is dropped the same way
                // as a stale success.
                if (generation != requestGeneration) {
                    return;
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(statu);
                // A non-zero cursor means a later page failed, so the footer offers tap-to-retry
                // from the same cursor; the listener removes itself before retrying so repeated
                // taps do not send extra requests.
                if (lastTime != 0) {
                    recyclerView.loadMoreError(404, "加载失败,点击重试");
                    loadMoreView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreView.setLoadMoreListener(null);
                            loadMoreView.onLoading();
                            loadPage();
                        }
                    });
                } else {
                    // A first-page failure stops the refresh spinner and leaves the footer in an
                    // empty, no-more state.
                    refreshLayout.finishRefresh();
                    recyclerView.loadMoreFinish(true, false);
                    recyclerView.loadMoreError(404, "加载失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player held by the shared VideoPlayerManager when this screen is destroyed.
        if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
            VideoPlayerManager.getInstance().getCurrentPlayer().release();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored when the user is not logged in or the list is empty.
        if (LoginUtils.isLogin()&&historyItems.size()>0) {

            HistroyRecordBean.HistroyItemBean item = historyItems.get(position);
            if (!(item != null)) {
                return;
            }
            // The history type picks the destination screen and the extras it receives; a type not
            // matched below leaves the tap with no effect. Types 1, 8 and 11 all open
            // NewsDetailActivity, without newType or with 3 or 4; types 3 and 5 both open
            // ImagePagerActivity, with 5 adding the peri extra; types 6 and 13 take the same
            // course path.
            int type = item.getHistoryType();
            if (type == 1) {
                Intent intent1 = new Intent(this, NewsDetailActivity.class);
                intent1.putExtra("newsId", item.getId());
                startActivity(intent1);
            } else if (type == 2) {
                Intent intent1 = new Intent(getApplicationContext(), ZhuanTiActivity.class);
                intent1.putExtra("newsId", item.getId());
                startActivity(intent1);
            } else if (type == 3) {
                Intent intent1 = new Intent();
                intent1.putExtra("docid", item.getId());
                intent1.setClass(MyHistoryActivity.this, ImagePagerActivity.class);
                startActivity(intent1);
            } else if (type == 4) {
                Intent intent1 = new Intent(this, VideoActivity.class);
                intent1.putExtra("videoid", item.getId());
                startActivity(intent1);
            } else if (type == 5) {
                Intent intent1 = new Intent();
                intent1.putExtra("docid", item.getId());
                intent1.putExtra("peri", "peri");
                intent1.setClass(MyHistoryActivity.this, ImagePagerActivity.class);
                startActivity(intent1);
            } else if (type == 6) {
                Intent intent1 = new Intent(this, CollegeCurriculumActivity.class);
                intent1.putExtra("courseId", item.getId());
                // Started through CollegeCurriculumActivity's launchActivity helper instead of
                // startActivity.
                CollegeCurriculumActivity.launchActivity(this,intent1);
            } else if (type == 7) {
                VideoLiveActivity.Launcher.start(this, item.getId());
            } else if (type == 8) {
                Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);

                intent.putExtra("newsId", item.getId());
                intent.putExtra("newType", 3);
                startActivity(intent);
            } else if (type == 9) {
                // 资讯短视频
                Intent intent = new Intent(getApplicationContext(), ShortVideoDetailsActivity.class);
                intent.putExtra("newsId", item.getId());
                startActivity(intent);
            } else if (type == 10) {
                // 新闻相册组图
                Intent intent = new Intent(getApplicationContext(), NewsPhotosDetailActivity.class);
                intent.putExtra("newsId", item.getId());
                startActivity(intent);
            } else if (type == 11) {
                Intent intent1 = new Intent(this, NewsDetailActivity.class);
                intent1.putExtra("newType", 4);
                intent1.putExtra("newsId", item.getId());
                startActivity(intent1);
            } else if (type == 12) {
                EBookDetailActivity.Launcher.start(this, item.getId());
            }else if (type == 13 ) {
                Intent intent1 = new Intent(this, CollegeCurriculumActivity.class);
                intent1.putExtra("courseId", item.getId());
                CollegeCurriculumActivity.launchActivity(this,intent1);
            }
        }


    }



}
