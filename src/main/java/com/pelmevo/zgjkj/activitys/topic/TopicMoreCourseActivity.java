/*
 * Lists more items under a topic: the intent's "TYPE" extra picks the screen title and which of
 * two list requests to run, and both requests feed the same success and error handlers. Paging
 * follows the cursor in loadMoreFlag, where "1" asks for the first page. Pull-to-refresh and the
 * ZhongshuohaoEvent reset it to "1", and each successful page stores the value the server returns,
 * with "-1" meaning there is nothing more. A first-page result replaces the adapter data or shows
 * an empty or error overlay, while later pages are appended.
 */
package com.pelmevo.zgjkj.activitys.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.ZhongshuohaoEvent;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicMoreCourseActivity extends BaseActivity {

    private ImageView titleBack;
    private TextView titleName;
    private RelativeLayout loadingContainer;
    private SmartRefreshLayout refreshLayout;
    private SwipeMenuRecyclerView recyclerView;
    private LoadingView loadingView;
    private ZhikuSecondListAdapter courseAdapter;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private final List<ZhikuSecondListBean> courseList = new ArrayList<>();
    private BaseActivity.LoadMoreFooter loadMoreView;
    private int listType;//类型 -1 未获取到类型； -101 优质创作者 ； 2 更多课程 ；  3 更多文档 ； 4 更多电子书
    /**
     * Paging cursor sent with each request. It changes only on success or on an explicit reset to
     * "1", so a retry after a failure asks for the same page again.
     */
    private String loadMoreFlag = "1";
    private int topicId;
    private int moduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.ypy.eventbus.EventBus.getDefault().register(this);
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setContentView(R.layout.activity_topic_detail_more);
        titleBack = findViewById(R.id.title_back);
        titleName = findViewById(R.id.title_name);
        titleBack.setOnClickListener(view -> onBackClick(view));
        loadingContainer = findViewById(R.id.loadingContainer);

        loadingView = new LoadingView(this);
        // The overlay's retry reloads with the current cursor, which is still "1" if the first
        // page failed.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadByType();
            }
        });
        loadingContainer.addView(loadingView);
        loadingView.setCURRENT_DATA_MODEL(108);
        loadingView.setLoadingViewState(1);

        refreshLayout = findViewById(R.id.refreshLayout);
        // The refresh layout's own load-more is off; paging is triggered by the recycler's footer
        // instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMoreFlag = "1";
                loadByType();
            }
        });

        recyclerView = findViewById(R.id.ry_list);
        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        // Reaching the end loads the next page with the cursor the previous success stored.
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadByType();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);

        courseAdapter = new ZhikuSecondListAdapter(this, courseList);
        courseAdapter.bindToRecyclerView(recyclerView);

        Intent intent = getIntent();
        // Extras must be read before loadByType, which does nothing while listType is -1.
        listType = intent.getIntExtra("TYPE", -1);
        moduleId = intent.getIntExtra("MODULE_ID", -1);
        topicId = intent.getIntExtra("TOPIC_ID", -1);

        loadByType();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.ypy.eventbus.EventBus.getDefault().unregister(this);
    }

    private void loadByType() {
        // A missing "TYPE" extra leaves listType at -1, so nothing loads and the overlay keeps its
        // initial state; any other value without a case also loads nothing.
        if (listType == -1) return;

        switch (listType) {
            // Types 2, 3 and 4 share the module endpoint and differ only in title; -101 uses the
            // topic-wide offset endpoint.
            case 2:
                titleName.setText("更多课程");
                loadModuleCourses(moduleId);
                break;

            case 3:
                titleName.setText("更多文档");
                loadModuleCourses(moduleId);
                break;

            case 4:
                titleName.setText("更多电子书");
                loadModuleCourses(moduleId);
                break;

            case -101://优质创作者
                titleName.setText("优质创作者");
                loadTopicCourses();
                break;
        }
    }

    private void handleListResult(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String s) {
        if (bean == null) return;
        // Footer state follows the server flag: anything but "-1" reports more pages, while "-1"
        // marks the end and shows "没有更多数据了".
        if (!"-1".equals(bean.getLoadMore())) {
            recyclerView.loadMoreFinish(false, true);
        } else {
            recyclerView.loadMoreFinish(true, false);
            recyclerView.loadMoreError(400, "没有更多数据了");
        }
        loadingView.setVisibility(View.GONE);

        // The cursor still holds "1" here only for a first-page response, because the end of this
        // method overwrites it.
        if ("1".equals(loadMoreFlag)) {
            // An empty or missing first page shows the no-data overlay and returns before the
            // cursor is updated, so the cursor stays at "1".
            if (bean.getDatas() == null || bean.getDatas().size() == 0) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingViewState(3);
                loadingView.setNoData(1);
                loadingView.setTvReloadtip(0, "没有发现数据");
                refreshLayout.finishRefresh();
                return;
            }
            courseList.clear();
            List<ZhikuSecondListBean> list = bean.getDatas();
            // E-book lists (type 4) retag items in both the first-page and append paths, so every
            // row shares one style.
            if (listType == 4){
                setItemType(list);
            }
            courseAdapter.setNewData(list);

        } else {
            List<ZhikuSecondListBean> list = bean.getDatas();
            if (listType == 4){
                setItemType(list);
            }
            courseAdapter.addData(list);
        }
        // Storing the returned flag makes the next load-more fetch the following page; a "-1" here
        // stops paging until a refresh resets it to "1".
        loadMoreFlag = bean.getLoadMore();
        refreshLayout.finishRefresh();
    }


    /**
     * 电子书设置不同的样式
     */
    private List<ZhikuSecondListBean> setItemType(List<ZhikuSecondListBean> list) {
        if (list == null) return null;
        for (ZhikuSecondListBean bean : list) {
            bean.setType(100007);
        }
        return list;
    }

    /**
     * A first-page failure shows the error overlay with a reload tip. A later-page failure keeps
     * the loaded rows, leaves load-more enabled for another try, and toasts the message. Either
     * way the refresh spinner stops.
     */
    private void handleLoadError(int errorCode, String errorMessage, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> resultBean) {
        if ("1".equals(loadMoreFlag)) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(errorCode);
        } else {
            recyclerView.loadMoreFinish(false, true);
            showToast(errorMessage);
        }
        refreshLayout.finishRefresh();
    }

    private void loadTopicCourses() {
        ApiRepository.getInstance().fetchZhikuListByOffset(topicId, loadMoreFlag, 10)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String s) {
                        handleResult(bean, s);
                    }

                    @Override
                    public void onFail(@io.reactivex.annotations.NonNull int errorCode,
                            @io.reactivex.annotations.NonNull String errorMessage, NetResultBean resultBean) {
                        handleLoadError(errorCode, errorMessage, resultBean);
                    }

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String s) {
                        handleListResult(bean, s);
                    }
                });
    }

    private void loadModuleCourses(int moduleId) {
        ApiRepository.getInstance().fetchZhikuListByPaging(moduleId, topicId, loadMoreFlag, 10, 0L, 1)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String s) {
                        handleResult(bean, s);
                    }

                    @Override
                    public void onFail(@io.reactivex.annotations.NonNull int errorCode,
                            @io.reactivex.annotations.NonNull String errorMessage, NetResultBean resultBean) {
                        handleLoadError(errorCode, errorMessage, resultBean);
                    }

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String s) {
                        handleListResult(bean, s);
                    }
                });
    }

    /**
     * Only the creators list (-101) reacts, and only to flag 1, by reloading from the first page.
     */
    public void onEventMainThread(ZhongshuohaoEvent zhongshuohaoEvent) {
        if (listType == -101 && zhongshuohaoEvent.getFlag() == 1) {
            loadMoreFlag = "1";
            loadByType();
        }
    }
}
