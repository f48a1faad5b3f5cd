/*
 * Shows one list of items fetched for the column type and class id carried by the AudioTabsBean in
 * the fragment's "DATA" argument. initViews reads that argument, then builds the loading view and
 * the recycler whose adapter is bound to dataList, and only then starts the first request. Each
 * successful response either refills dataList and notifies the adapter, or leaves it as is and
 * switches the loading view to its no-data state. The same request is repeated by loadData and by
 * the loading view's reload callback, and each run first disposes the subscriptions collected so
 * far.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuHomeAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeSecondBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyCollegeStudyFragment
 * @Description: 学习
 */
public class MyCollegeStudyFragment extends BaseFragment implements View.OnClickListener {

    private String columnType;
    private ZhikuHomeAdapter adapter;
    /**
     * The adapter is constructed with this very list, so responses refill it in place with clear
     * and addAll and then call notifyDataSetChanged instead of handing the adapter a new list.
     */
    private final List<ZhikuHomeSecondBean> dataList = new ArrayList<>();
    /**
     * Sent to the server as a decimal string, for example 42 becomes "42"; it stays 0 when the tab
     * has no class id set.
     */
    private int classId;
    private LoadingView loadingView;

    private AudioTabsBean audioTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_myt_studylist);
        // The argument stored under "DATA" must be an AudioTabsBean, otherwise the cast throws
        // ClassCastException.
        audioTab = (AudioTabsBean) getArguments().getSerializable("DATA");
        if (audioTab != null)
            classId = audioTab.getBanjiId();
        // initRecycler must run before initData because the response callbacks use the adapter and
        // loadingView that it creates.
        initRecycler();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initData() {
        // Kept in a field so that loadData and the reload callback can repeat the same request
        // later.
        columnType = audioTab.getColumnType();
        requestList(columnType);
    }

    private void requestList(String columnType1) {
        // Clearing the composite disposes every earlier subscription, so a slower, older response
        // cannot overwrite the result of this one.
        disposables.clear();
        ApiRepository.getInstance().fetchZhikuHomeSecondByKey("-1", columnType1, "" + classId)
                .subscribe(new NetGenericityObserver(getAppContext()) {

                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleResponse((ZhikuHomeBaseBean) data, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean data) {
                        // The loading view is visible during the first load or after an empty
                        // result, so the failure is shown there with its reload tip; once a list
                        // is on screen a toast is used instead.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2); //请求失败
                            loadingView.setTvReloadtip(code);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }

                    // Only a non-empty list replaces the rows; an empty or null list leaves
                    // dataList unchanged and covers it with the no-data view.
                    public void handleResponse(ZhikuHomeBaseBean<ZhikuHomeSecondBean> bean, String msg) {
                        if (bean.getDatas() != null && bean.getDatas().size() > 0) {
                            dataList.clear();
                            dataList.addAll(bean.getDatas());
                            adapter.notifyDataSetChanged();
                            loadingView.setVisibility(View.GONE);
                        } else {
                            loadingView.setLoadingViewState(3); //无数据
                            loadingView.setNoData(19);
                            loadingView.setVisibility(View.VISIBLE);
                            if (StringUtils.isNotEmpty("暂无数据"))
                                loadingView.setContext("暂无数据");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    @Override
    public void loadData() {
        super.loadData();
        // Reuses the column type saved by initData, so it must not run before initViews.
        requestList(columnType);
    }

    private void initRecycler() {
        // The loading view is built in code, added on top of rl_parent and starts in state 1, so
        // it covers the list until the first response arrives.
        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                requestList(columnType);
            }
        });
        RelativeLayout rl_parent = (RelativeLayout) findView(R.id.rl_parent);
        rl_parent.addView(loadingView);
        loadingView.setLoadingViewState(1); //请求中
        SwipeMenuRecyclerView recycleviewrNeedClue = (SwipeMenuRecyclerView) findView(R.id.recycleviewrAudiolist);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
        recycleviewrNeedClue.setLayoutManager(linearlayoutmanager);
        recycleviewrNeedClue.setHasFixedSize(true);//如果Item够简单，高度是确定的，打开FixSize将提高性能
        // A cache size of 0 makes off-screen item views go straight to the recycled pool instead
        // of being kept for quick reuse.
        recycleviewrNeedClue.setItemViewCacheSize(0);
        adapter = new ZhikuHomeAdapter(getActivity(), dataList, Integer.parseInt("10000"));
        recycleviewrNeedClue.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
