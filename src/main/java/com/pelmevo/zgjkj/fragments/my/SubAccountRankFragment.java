/*
 * Shows a ranked list of sub-account members for one column type and class id, and lets the user
 * rank them either by login count or by online time. initViews reads the "DATA" tab bean and
 * "banjiId" from the arguments, builds the views in setupViews, then requestData calls
 * loadRankList. On success, the observer keeps the response in memberManagerBean, and updateTabs
 * rebuilds dataList from sortAndRank, which sorts a copy in descending order and assigns ranks
 * where ties share a rank. Pull-to-refresh, the loading view's retry and loadData each send the
 * request again, while tab clicks only re-sort the response already held.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SubAccountMemberManagerBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SubAccountRankFragment extends BaseFragment implements View.OnClickListener {
    private LoadingView loadingView;
    private SmartRefreshLayout refreshLayout;
    private ZhikuSecondListAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();

    private AudioTabsBean tabsBean;
    private String columnType;
    /**
     * Defaults to -1 when the argument is absent, and is sent to the server as a string.
     */
    private int banjiId;
    /**
     * Holds the last response whose list was non-empty; while it is null, updateTabs does nothing.
     */
    private SubAccountMemberManagerBean memberManagerBean;
    private TextView headerNicknameView;
    private TextView loginCountTab;
    private TextView onlineTimeTab;

    /**
     * A successful load forces 1 when columnType is "mainCourse"; for other column types the
     * user's choice survives reloads.
     */
    private int sortMode = 0;//0:登陆次数  1：在线时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_subaccount_ranklist);
        Bundle arguments = getArguments();
        // setupViews and requestData both call getColumnType on tabsBean, so it must be set before
        // either runs.
        tabsBean = (AudioTabsBean) arguments.getSerializable("DATA");
        banjiId = arguments.getInt("banjiId", -1);

        // Must run before requestData, because the request callbacks touch loadingView,
        // refreshLayout and the tab views.
        setupViews();
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    private void requestData() {
        // Caches the type so that loadData, the retry button and the click handler use the same
        // value later.
        columnType = tabsBean.getColumnType();
        loadRankList(tabsBean.getColumnType());
    }

    private void loadRankList(String columnType) {
        // Runs before each request so only the newest subscription stays tracked; onSubscribed
        // adds the new Disposable back.
        disposables.clear();
        ApiRepository.getInstance()
                .fetchSubAccountMembers(columnType, banjiId+"")
                .subscribe(new NetGenericityObserver(getAppContext()) {
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        handleRankData((SubAccountMemberManagerBean) obj, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean bean) {
                        // While the loading view is still showing (first load or empty state), the
                        // error goes into it with the code; otherwise a toast appears and the
                        // current list stays.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                        // Called both here and in onComplete so that the refresh spinner stops
                        // whether the request fails or succeeds.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLayout.finishRefresh();
                    }

                    public void handleRankData(SubAccountMemberManagerBean bean, String msg) {
                        // The header and online-time labels are updated even when the list comes
                        // back empty.
                        headerNicknameView.setText(bean.getHeaderText());
                        onlineTimeTab.setText(bean.getButtonOnlineText());

                        // An empty result shows the no-data state but keeps the previous
                        // memberManagerBean and dataList behind it.
                        if (bean.getDatas() != null && bean.getDatas().size() > 0) {
                            memberManagerBean = bean;

                            // For "mainCourse" the ranking is always by online time, and onClick
                            // ignores the online-time tab for that type.
                            if ("mainCourse".equals(columnType)){
                                sortMode = 1;
                            }
                            updateTabs();

                            loadingView.setVisibility(View.GONE);
                        } else {
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(19);
                            loadingView.setVisibility(View.VISIBLE);
                            if (StringUtils.isNotEmpty("暂无数据")) {
                                loadingView.setContext("暂无数据");
                            }

                        }
                    }

                });
    }

    /**
     * Restyles the two tabs and rebuilds dataList from memberManagerBean, then redraws the list;
     * it makes no network call.
     */
    private void updateTabs() {
        if (memberManagerBean == null) {
            return;
        }

        dataList.clear();

        // With account type 1, both tabs are usable and sortMode picks the key. Any other value
        // hides the login tab, disables the online tab and always ranks by online time.
        if (memberManagerBean.getAccountType() == 1) {

            onlineTimeTab.setEnabled(true);

            if (sortMode==0){
                loginCountTab.setBackgroundResource(R.drawable.subaccount_ranklist_select);
                loginCountTab.setTextColor(Color.parseColor("#FFFFFF"));

                onlineTimeTab.setBackgroundResource(R.drawable.subaccount_ranklist_normal);
                onlineTimeTab.setTextColor(Color.parseColor("#333333"));
            }else{
                onlineTimeTab.setBackgroundResource(R.drawable.subaccount_ranklist_select);
                onlineTimeTab.setTextColor(Color.parseColor("#FFFFFF"));

                loginCountTab.setBackgroundResource(R.drawable.subaccount_ranklist_normal);
                loginCountTab.setTextColor(Color.parseColor("#333333"));
            }

            dataList.addAll(sortAndRank(sortMode));

        }else{

            // INVISIBLE rather than GONE, so the hidden tab keeps its space in the layout.
            loginCountTab.setVisibility(View.INVISIBLE);

            onlineTimeTab.setEnabled(false);
            onlineTimeTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
            onlineTimeTab.setTextColor(Color.parseColor("#333333"));

            dataList.addAll(sortAndRank(1));

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts a copy so the server order inside memberManagerBean is kept. The rank indices,
     * however, are written onto the shared SubAccountData objects, so those beans carry the latest
     * ranking too.
     */
    private List<ZhikuSecondListBean> sortAndRank(int mode) {
        List<ZhikuSecondListBean> tempList = new ArrayList<>();
        tempList.addAll(memberManagerBean.getDatas());

        //按降序排序
        Collections.sort(tempList, (left, right) -> {
            // Subtracting left from right gives descending order, and a tie on the main key falls
            // back to the other key, also descending. For example, with mode 0 and (logins, time)
            // pairs (5,10), (3,1), (5,20), the result is (5,20), (5,10), (3,1).
            if (mode == 0) {
                int a = right.getSubAccountData().getLoginCount() - left.getSubAccountData().getLoginCount();
                if (a == 0) {
                    return right.getSubAccountData().getOnlineTime() - left.getSubAccountData().getOnlineTime();
                }
                return a;
            } else {
                int a = right.getSubAccountData().getOnlineTime() - left.getSubAccountData().getOnlineTime();
                if (a == 0) {
                    return right.getSubAccountData().getLoginCount() - left.getSubAccountData().getLoginCount();
                }
                return a;
            }


        });

        // Each rank compares only the main key with the item before it. An item that is strictly
        // lower gets its 1-based position, and an equal one copies the previous rank. For example,
        // counts 9, 7, 7, 4 give ranks 1, 2, 2, 4, and the tie-break used in sorting never splits
        // a rank.
        for (int i = 0; i < tempList.size(); i++) {
            if (i == 0) {
                tempList.get(0).getSubAccountData().setRankIndex(1);
            } else {
                if (mode == 0) {
                    if (tempList.get(i).getSubAccountData().getLoginCount() < tempList.get(i - 1).getSubAccountData().getLoginCount()) {
                        tempList.get(i).getSubAccountData().setRankIndex(i + 1);
                    } else {
                        tempList.get(i).getSubAccountData().setRankIndex(tempList.get(i - 1).getSubAccountData().getRankIndex());
                    }
                }else {
                    if (tempList.get(i).getSubAccountData().getOnlineTime() < tempList.get(i - 1).getSubAccountData().getOnlineTime()) {
                        tempList.get(i).getSubAccountData().setRankIndex(i + 1);
                    } else {
                        tempList.get(i).getSubAccountData().setRankIndex(tempList.get(i - 1).getSubAccountData().getRankIndex());
                    }
                }
            }
        }

        return tempList;
    }

    /**
     * Reloads with the cached columnType, which is null until requestData has run once.
     */
    @Override
    public void loadData() {
        super.loadData();
        loadRankList(columnType);
    }

    private void setupViews() {
        // The loading view is added over rl_parent and set to state 1 before the first response
        // arrives; its retry reloads with the cached columnType.
        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadRankList(columnType);
            }
        });

        RelativeLayout rl_parent = (RelativeLayout) findView(R.id.rl_parent);
        rl_parent.addView(loadingView);

        loadingView.setLoadingViewState(1);

        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        SwipeMenuRecyclerView recyclerViewraudio = (SwipeMenuRecyclerView) findView(R.id.recycleviewrAudiolist);
        headerNicknameView = (TextView) findView(R.id.headerimg_and_nickname);
        loginCountTab = (TextView) findView(R.id.login_count);
        onlineTimeTab = (TextView) findView(R.id.online_time);

        loginCountTab.setOnClickListener(this);
        onlineTimeTab.setOnClickListener(this);

        recyclerViewraudio.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewraudio.setHasFixedSize(true);
        // With no off-screen view cache, every row that scrolls back into view is bound again.
        recyclerViewraudio.setItemViewCacheSize(0);

        adapter = new ZhikuSecondListAdapter(getActivity(), dataList);
        adapter.setColumnType(tabsBean.getColumnType());

        recyclerViewraudio.setAdapter(adapter);
        // Pull-to-refresh goes through requestData, so the column type is read again from
        // tabsBean.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
    }

    /**
     * Tab clicks only re-sort the cached response, and clicking the tab already selected does
     * nothing. The online-time tab is ignored for "mainCourse", because loads already force
     * sortMode 1 for that type.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_count:
                if (sortMode!=0) {
                    sortMode = 0;
                    updateTabs();
                }
                break;
            case R.id.online_time:
                if (!"mainCourse".equals(columnType)){
                    if (sortMode!=1) {
                        sortMode = 1;
                        updateTabs();
                    }
                }
                break;
        }
    }
}
