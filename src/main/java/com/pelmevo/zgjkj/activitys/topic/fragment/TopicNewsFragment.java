package com.pelmevo.zgjkj.activitys.topic.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of one topic module (type 99), ordered by the mode: 1 最新, 2 最热. Pages are asked with the
 * server's loadMore token of the previous page (empty for the first).
 */
public class TopicNewsFragment extends BaseFragment {
    private static final String KEY_MODULE_ID = "MODULE_ID";
    private static final String KEY_TOPIC_ID = "TOPIC_ID";
    private static final String KEY_MODE = "MODE";
    private static final int PAGE_SIZE = 20;

    private final List<ZhikuSecondListBean> displayList = new ArrayList<>();
    private ZhikuSecondListAdapter adapter;
    private int moduleId;
    private int topicId;
    private int mode;
    private String loadMore = "";
    private boolean userVisible = false;
    private boolean viewReady = false;
    private boolean loaded = false;

    public static TopicNewsFragment newInstance(int moduleId, int topicId, int mode) {
        TopicNewsFragment fragment = new TopicNewsFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MODULE_ID, moduleId);
        args.putInt(KEY_TOPIC_ID, topicId);
        args.putInt(KEY_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            moduleId = getArguments().getInt(KEY_MODULE_ID);
            topicId = getArguments().getInt(KEY_TOPIC_ID);
            mode = getArguments().getInt(KEY_MODE);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_topic_detail);
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycler_detail_to_American_all);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ZhikuSecondListAdapter(getActivity(), displayList);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestPage(false);
            }
        }, recyclerView);
        viewReady = true;
        if (userVisible && !loaded) {
            requestPage(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible && viewReady && !loaded) {
            requestPage(true);
        }
    }

    private void requestPage(final boolean first) {
        loaded = true;
        if (first) {
            loadMore = "";
        }
        ApiRepository.getInstance().fetchZhikuListByPaging(moduleId, topicId, loadMore, PAGE_SIZE, first ? 1L : 0L, mode)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(getActivity()) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        List<ZhikuSecondListBean> datas = data == null ? null : data.getDatas();
                        if (first) {
                            displayList.clear();
                        }
                        if (datas != null) {
                            displayList.addAll(datas);
                        }
                        adapter.setNewData(displayList);
                        loadMore = data == null ? null : data.getLoadMore();
                        if (datas == null || datas.size() < PAGE_SIZE || TextUtils.isEmpty(loadMore)) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> info) {
                        Log.d("TAG", "主题资讯列表：" + errorCode + " " + errorMsg);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
