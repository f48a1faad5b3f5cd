/*
 * Shows a pull-to-refresh list of items that this fragment does not fetch itself. Each refresh
 * goes through autoRefresh to the refresh listener, which asks a hosting BaseActivity to reload
 * through onRefreshData; a refresh starts on first layout, from loadData or from the loading
 * view's retry. Results come back through showList, which refills the shared item list, hides the
 * loading view and ends the refresh. A loading view covers the list until the first showList call
 * gets that far.
 */
package com.pelmevo.zgjkj.fragments.classmate;

import com.pelmevo.zgjkj.mvp.BaseView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @ Description 课程列表
 */
public class ClassmateMainCurriculumFragment extends BaseFragment<BaseView> implements View.OnClickListener {
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private ZhikuSecondListAdapter adapter;
    /**
     * Handed to the adapter at construction and only cleared and refilled afterwards, never
     * reassigned.
     */
    private final List<ZhikuSecondListBean> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
    }

    @Override
    protected void initViews(Bundle onSavedInstanceState) {
        super.initViews(onSavedInstanceState);
        // Must run before initViews, whose findView lookups need the inflated layout.
        inflateLayout(R.layout.fragment_classnamte_main_curriculum);
        initViews();
        // Runs after initViews because autoRefresh uses refreshLayout, which is assigned there.
        loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void loadList() {
        autoRefresh();
    }

    private void autoRefresh(){
        // Starting a refresh in code calls the OnRefreshListener set in initViews, so every path
        // that reaches here ends in onRefreshData on a BaseActivity host.
        refreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        autoRefresh();
    }

    private void initViews() {

        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                autoRefresh();
            }
        });
        ((RelativeLayout)findView(R.id.rl_parent)).addView(loadingView);
        loadingView.setLoadingViewState(1);

        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setEnabled(false);
        SwipeMenuRecyclerView classNamteMainDescTabCurriculumRv = findView(R.id.recycleviewrAudiolist);
        classNamteMainDescTabCurriculumRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        classNamteMainDescTabCurriculumRv.setHasFixedSize(true);
        classNamteMainDescTabCurriculumRv.setItemViewCacheSize(0);
        adapter = new ZhikuSecondListAdapter(getActivity(),items);
        adapter.bindToRecyclerView(classNamteMainDescTabCurriculumRv);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The list comes with the host screen's detail, so a refresh asks it to load again.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).onRefreshData();
                }
            }
        });

    }

    /**
     * Replaces the whole list rather than appending. If the bean or its data list is null, or the
     * views are not built yet, the exception is caught and the remaining steps are skipped, so the
     * loading view stays shown and the refresh is not finished.
     */
    public void showList(ZhikuHomeBaseBean<ZhikuSecondListBean> mZhikuListBean){
        try {
            items.clear();
            items.addAll(mZhikuListBean.getDatas());
            adapter.notifyDataSetChanged();
            loadingView.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
    }
}
