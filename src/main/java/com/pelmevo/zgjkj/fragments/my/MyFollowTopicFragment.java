/*
 * Pages through the topics followed by the member card given to newInstance, 20 per page, and
 * opens a topic's details on tap. The fields refresh and page are shared by every trigger:
 * pull-to-refresh, the loading view's reload and a TabState event reset them to page 1, while
 * load-more sets append mode and moves to the next page. loadTopics captures both values when it
 * starts, so its callbacks restore the mode of that request and roll the page back on failure.
 * showTopics replaces or extends the topics list and tells the recycler whether another page
 * exists. The fragment listens to EventBus from onStart until onDestroy.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.topic.TabState;
import com.pelmevo.zgjkj.activitys.topic.TopicDetailsActivity;
import com.pelmevo.zgjkj.beans.FollowTopicResponse;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.interfaces.ResultCallback;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFollowTopicFragment extends BaseFragment {

    private LoadingView loadingView;

    /**
     * True means the next result replaces the list; false means it is appended to the rows already
     * shown.
     */
    private boolean refresh = true;

    /**
     * One-based page number sent with each request.
     */
    private int page = 1;

    private SwipeMenuRecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private final List<TopicBean> topics = new ArrayList<>();

    private TopicAdapter adapter;

    private String memCard;

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment starts again, so the check stops it from
        // registering a second time.
        if (!EventBus.getDefault().isRegistered(this))
            EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * The member card is read back from the arguments in initViews, so fragments meant to load
     * data should be created through this factory.
     */
    public static MyFollowTopicFragment newInstance(String memcard) {
        MyFollowTopicFragment fragment = new MyFollowTopicFragment();
        Bundle args = new Bundle();
        args.putString("memcard", memcard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by EventBus on the main thread for every posted TabState, whatever its content, and
     * reloads from the first page.
     */
    public void onEventMainThread(TabState tabStage) {
        refresh = true;
        page = 1;
        loadTopics();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_my_follow_topic);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        RelativeLayout relativeLayout = (RelativeLayout) findView(R.id.activity_msg_list_content);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.list_view_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new TopicAdapter();
        recyclerView.setAdapter(adapter);
        loadingView = new LoadingView(requireContext());
        relativeLayout.addView(loadingView);
        // Must be read before loadTopics at the end of this method, because the request sends
        // memCard.
        memCard = getArguments().getString("memcard");
        adapter.setOnItemClickListener(new ResultCallback<TopicBean>() {
            @Override
            public void onResult(TopicBean result) {
                Intent intent = new Intent(activity, TopicDetailsActivity.class);
                intent.putExtra("ID", result.getId());
                activity.startActivity(intent);
            }
        });

        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refresh = true;
                page = 1;
                loadTopics();
            }
        });
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and onFail lowers it again if the request
                // fails.
                refresh = false;
                page++;
                loadTopics();
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refresh = true;
                page = 1;
                loadTopics();
            }
        });
        // SmartRefreshLayout's own load-more is turned off because paging comes from the recycler
        // view's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        loadTopics();
    }

    private void loadTopics() {
        // Captured because another trigger can change refresh or page before the response arrives;
        // the callbacks write refresh back so showTopics and showError act in this request's mode.
        final boolean isRefresh = refresh;
        final int requestPage = page;
        ApiRepository
                .getInstance()
                .followTopic(page, 20, memCard)
                .subscribe(new NetGenericityObserver(requireContext()) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleResponse((FollowTopicResponse) data, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    public void handleResponse(FollowTopicResponse response, String msg) {
                        refresh = isRefresh;
                        showTopics(response.getZhutiList());
                    }

                    @Override
                    public void onFail(@NotNull int code, @NotNull String msg, NetResultBean data) {
                        refresh = isRefresh;
                        // Undoes only the raise made by this request, for example a failed
                        // load-more that moved page from 2 to 3 sets it back to 2; if a refresh
                        // has meanwhile reset page to 1, page no longer equals 3 and stays 1.
                        if (!isRefresh && page == requestPage)
                            page--;
                        showError(code);
                    }
                });
    }

    private void showTopics(List<TopicBean> list) {
        // A refresh empties the list first and shows the no-data view when nothing came back.
        if (refresh) {
            topics.clear();
            if (list != null && list.size() > 0) {
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setLoadingViewState(3);
                loadingView.setNoData(26);
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        // A null list adds nothing and leaves the footer's load-more state as it was.
        if (list != null) {
            topics.addAll(list);
            // A page shorter than 20 is taken as the last one, for example 13 items ends paging;
            // when the last page holds exactly 20, the next load-more returns fewer and ends it
            // then.
            if (list.size() < 20) {
                recyclerView.loadMoreFinish(true, false);// 没有更多数据
                recyclerView.loadMoreError(400, "没有更多数据了");
            } else {
                recyclerView.loadMoreFinish(false, true);// 还有更多数据
            }
        }
        // The adapter receives the whole accumulated list each time, not just the new page.
        adapter.setTopics(topics);
        if (refresh)
            refreshLayout.finishRefresh();
    }

    /**
     * A visible loading view shows the failure with its reload tip, otherwise a toast is shown; a
     * failed load-more is also reported to the footer, and the refresh spinner is stopped in every
     * case.
     */
    private void showError(int code) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setLoadingViewState(2);
            loadingView.setTvReloadtip(code);
        } else {
            showToast("请求失败，请重试");
        }
        if (!refresh)
            recyclerView.loadMoreError(code, "请求失败，请重试");
        refreshLayout.finishRefresh();
    }
}
