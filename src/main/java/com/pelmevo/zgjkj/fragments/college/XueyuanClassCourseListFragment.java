/*
 * Shows one label's course list in pages fetched through ApiRepository. The request filters come
 * from the fragment arguments, and the class of the host activity chooses the list type and the
 * top margin. The first load runs once, after the views exist and, when the fragment is inside a
 * ViewPager, once the page is visible; loadIfReady joins these two conditions. refreshList fetches
 * the first page and replaces the items, while loadMore appends the next page using the cursors
 * saved from the last response. A loading view covers the list until data arrives and also shows
 * the failure and no-data states.
 */
package com.pelmevo.zgjkj.fragments.college;

import com.pelmevo.zgjkj.mvp.BaseView;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.college.CollgeListActivity;
import com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 课程列表
 */
public class XueyuanClassCourseListFragment extends BaseFragment<BaseView> {
    private TextView docCountText;
    private SwipeMenuRecyclerView zhikuFragment2_content;
    private LoadingView loadingView;
    private final List<ZhikuSecondListBean> items = new ArrayList<>();
    /**
     * Read only for a CollgeListActivity host: 1 selects list type "2", and any other value
     * selects "0".
     */
    private int xuanXiuOrBiXiuFlag;
    /**
     * These are paging cursors returned by the server. A refresh requests with "0" and "", and
     * loadMore() sends the last pair it received. A loadMore value of "-1" marks the last page.
     */
    private String refreshParam = "0";
    private String loadMoreParam = "";
    /**
     * When false, the first load starts as soon as the views are built, without waiting for a
     * visibility hint.
     */
    private boolean isViewPager = true;
    /**
     * Set at the end of initViews and cleared by loadIfReady, so the automatic first load happens
     * once.
     */
    private boolean needLoad = false;
    private ViewGroup contentLayout;
    private int childItemType = 0;
    private boolean visibleNow = false;
    private SmartRefreshLayout refreshLayout;
    private BaseActivity.LoadMoreFooter loadMoreView;
    private ZhikuSecondListAdapter adapter;
    private String listType = "1";//请求的列表类型，由所在页面决定
    /**
     * Filter values from the arguments, passed unchanged in every list request; the defaults apply
     * when an argument is missing.
     */
    private int banjiId = -1;
    private int activitiesFlag = 0;
    private int hospitalId = 0;
    private int topPage = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // getArguments must be non-null here. A missing label leaves labelBean null, and both
        // refreshList and loadMore then return without sending a request.
        labelBean = (ZhikuDocItemBean.LabelBean) getArguments().getSerializable("LableBean");

        isViewPager = getArguments().getBoolean("IsViewPager", true);
        childItemType = getArguments().getInt("ChildItemType", 0);
        xuanXiuOrBiXiuFlag = getArguments().getInt("IsXuanXiuOrBiXiu", 0);
        banjiId = getArguments().getInt("BanjiId", -1);
        activitiesFlag = getArguments().getInt("activitiesFlag", 0);
        hospitalId = getArguments().getInt("hospitalId", 0);
        topPage = getArguments().getInt("topPage", 0);

        inflateLayout(R.layout.fragment_zhiku_doclabe_llist);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this arrives before initViews, needLoad is still false, so only the flag is kept and
        // the load happens when initViews calls loadIfReady.
        if (isVisibleToUser) {
            visibleNow = true;
            loadIfReady();
        } else {
            visibleNow = false;
        }
    }

    private ZhikuDocItemBean.LabelBean labelBean;

    private void initViews() {
        contentLayout = findView(R.id.activity_msg_list_content);
        docCountText = findView(R.id.allDocNum);

        refreshLayout = findView(R.id.refresh_layout);
        zhikuFragment2_content = findView(R.id.zhikuFragment2_content);
        zhikuFragment2_content.setHasFixedSize(true);
        zhikuFragment2_content.setItemViewCacheSize(0);
        zhikuFragment2_content.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        zhikuFragment2_content.setLayoutManager(layoutManager);
        adapter = new ZhikuSecondListAdapter(getActivity(), items, childItemType);
        zhikuFragment2_content.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Marks the refresh as started by the user, so handleResult unloads sounds only in
                // that case.
                isPullRefresh = true;
                refreshList();
            }
        });
        loadMoreView = new BaseActivity.LoadMoreFooter(getAppContext());
        // The same footer serves as the list's footer and as its load-more view, and loadMore's
        // failure handler works with it directly.
        zhikuFragment2_content.addFooterView(loadMoreView);
        zhikuFragment2_content.setLoadMoreView(loadMoreView);
        zhikuFragment2_content.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingViewState(1);
        // A retry from the loading view runs the first-page request again.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refreshList();
            }
        });
        // handleResult may take this view out of contentLayout and add it back later, so its
        // parent changes over time.
        contentLayout.addView(loadingView);


        // Setup depends on the host. FileClassificationActivity gets list type "0" and a -15dp top
        // margin. CollgeListActivity gets "2" or "0" from the flag and no margin. Any other host
        // keeps type "1", a different count background and no margin. Each branch casts the list's
        // layout params, so the list must sit in a RelativeLayout or a ClassCastException follows.
        if (getActivity() instanceof FileClassificationActivity) {
            docCountText.setBackgroundColor(Color.parseColor("#ffffff"));
            listType = "0";

            ViewGroup.LayoutParams lp = zhikuFragment2_content.getLayoutParams();
            ((RelativeLayout.LayoutParams) lp).topMargin = ScreenUtils.dpToPx(getActivity(), -15f);
            zhikuFragment2_content.setLayoutParams(lp);
        } else if (getActivity() instanceof CollgeListActivity) {
            docCountText.setBackgroundColor(Color.parseColor("#ffffff"));
            if (xuanXiuOrBiXiuFlag == 1) {
                listType = "2";
            } else {
                listType = "0";
            }

            ViewGroup.LayoutParams lp = zhikuFragment2_content.getLayoutParams();
            ((RelativeLayout.LayoutParams) lp).topMargin = ScreenUtils.dpToPx(getActivity(), 0f);
            zhikuFragment2_content.setLayoutParams(lp);
        } else {
            docCountText.setBackgroundColor(Color.parseColor("#F5F6F8"));
            listType = "1";

            ViewGroup.LayoutParams lp = zhikuFragment2_content.getLayoutParams();
            ((RelativeLayout.LayoutParams) lp).topMargin = ScreenUtils.dpToPx(getActivity(), 0f);
            zhikuFragment2_content.setLayoutParams(lp);
        }

        // Loads now if the page is already visible or not in a ViewPager; otherwise the next
        // visible hint starts the load.
        needLoad = true;
        loadIfReady();
    }

    private void loadIfReady() {
        // Example: with isViewPager true and visibleNow false, needLoad stays set; a later visible
        // hint sets visibleNow and the same check passes. Resetting visibleNow means that a later
        // hint, with needLoad now false, does nothing.
        if (needLoad && (visibleNow || !isViewPager)) {
            refreshList();
            needLoad = false;
            visibleNow = false;
        }
    }

    private boolean isPullRefresh = false;

    /**
     * A refresh always starts from the first page by sending the initial cursors in the request.
     */
    private void refreshList() {
        if (labelBean == null) {
            return;
        }
        String firstRefreshParam = "0";
        String firstLoadMoreParam = "";
        ApiRepository.getInstance().fetchZhikuListFiltered(labelBean.getCid(), firstRefreshParam, firstLoadMoreParam, listType, banjiId, activitiesFlag,hospitalId, topPage)
                .subscribe(new NetGenericityObserver(getActivity()) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // The observer hands back an untyped result, which is cast here; if data
                        // is not a ZhikuHomeBaseBean the cast throws.
                        ZhikuHomeBaseBean<ZhikuSecondListBean> dataMain = (ZhikuHomeBaseBean<ZhikuSecondListBean>) data;
                        handleResult(dataMain, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        XueyuanClassCourseListFragment.this.addDisposable(disposable);
                    }

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> zhikuListBean, String netMsg) {
                        docCountText.setText(zhikuListBean.getDesc());
                        // A loadMore cursor of "-1" means no page follows, so paging is closed and
                        // the end message is shown; any other value keeps load-more open.
                        if ("-1".equalsIgnoreCase(zhikuListBean.getLoadMore())) {
                            zhikuFragment2_content.loadMoreFinish(true, false);
                            zhikuFragment2_content.loadMoreError(400, "没有更多数据了");
                        } else {
                            zhikuFragment2_content.loadMoreFinish(false, true);
                        }
                        // Replaces rather than appends, so a refresh after several loadMore pages
                        // drops back to the first page.
                        items.clear();
                        items.addAll(zhikuListBean.getDatas());
                        adapter.notifyDataSetChanged();

                        if (isPullRefresh) {
                            SoundPoolManager.getInstance().unloadSounds();
                            isPullRefresh = false;
                        }
                        // Ends the pull indicator after a 500 ms delay.
                        refreshLayout.finishRefresh(500);
                        // Saving both cursors here lets the next loadMore request the page after
                        // this one.
                        refreshParam = zhikuListBean.getRefresh();
                        loadMoreParam = zhikuListBean.getLoadMore();

                        // On data, the loading view is removed from the layout. Once gone, later
                        // failures go to the toast branch of onFail. With none, it is shown in
                        // state 3 showing no-data.
                        if (items.size() > 0) {
                            loadingView.setVisibility(View.GONE);
                            contentLayout.removeView(loadingView);
                        } else {
                            // The view is re-added only when it is detached, because
                            // ViewGroup.addView throws for a view that already has a parent.
                            if (loadingView.getParent() == null) {
                                contentLayout.addView(loadingView);
                            }
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(3);
                            loadingView.setNoData(15);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, NetResultBean bean) {
                        // A loading view that is still visible means no data has been shown yet,
                        // so the failure appears there with the error code, and its retry calls
                        // refreshList.
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(errCode);
                        } else {
                            XueyuanClassCourseListFragment.this.showToast("刷新失败，请重试");
                        }
                        // Called on both outcomes so that the pull indicator does not stay open
                        // after a failure.
                        refreshLayout.finishRefresh(500);
                    }
                });
    }

    private void loadMore() {
        if (labelBean == null) {
            return;
        }
        // Sends the cursors from the last response; before any successful response they still hold
        // their initial values.
        ApiRepository.getInstance().fetchZhikuListFiltered(labelBean.getCid(), refreshParam, loadMoreParam, listType, banjiId, activitiesFlag, hospitalId, topPage)
                .subscribe(new NetGenericityObserver(requireActivity()) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        final ZhikuHomeBaseBean<ZhikuSecondListBean> dataMain = (ZhikuHomeBaseBean<ZhikuSecondListBean>) data;
                        handleResult(dataMain, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        XueyuanClassCourseListFragment.this.addDisposable(disposable);
                    }

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> zhikuListBean, String s) {

                        // Same end-of-list check as in the refresh path.
                        if ("-1".equalsIgnoreCase(zhikuListBean.getLoadMore())) {
                            zhikuFragment2_content.loadMoreFinish(true, false);
                            zhikuFragment2_content.loadMoreError(400, "没有更多数据了");
                        } else {
                            zhikuFragment2_content.loadMoreFinish(false, true);
                        }
                        // Appends to what is already shown: a first page of 20 followed by a page
                        // of 20 leaves 40 items.
                        items.addAll(zhikuListBean.getDatas());
                        adapter.notifyDataSetChanged();
                        // Advancing both cursors makes the following loadMore ask for the next
                        // page.
                        refreshParam = zhikuListBean.getRefresh();
                        loadMoreParam = zhikuListBean.getLoadMore();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, NetResultBean netResultBean) {
                        // On failure the footer waits for a tap. The tap clears that listener,
                        // shows loading and calls loadMore again with the cursors unchanged.
                        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreView.onWaitToLoadMore(null);
                                loadMoreView.onLoading();
                                loadMore();
                            }
                        });
                        // The error text tells the user to tap to retry.
                        zhikuFragment2_content.loadMoreError(404, "加载失败,点击重试");
                    }
                });
    }
}
