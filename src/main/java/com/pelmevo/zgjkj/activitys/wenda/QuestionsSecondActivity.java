/*
 * Shows one organisation's ranking page: a header filled from the server and a paged list of
 * ZhikuSecondListBean rows. onCreate reads orgId and posts an automatic pull-to-refresh, whose
 * listener clears both cursors and calls loadData, which is also used for load-more and for
 * retries. Each successful response fills the header, replaces or extends the list, and stores the
 * refresh and load-more cursors sent back, so the next request continues from them. The last
 * response is kept in homeBean, and the invite button uses it to fill the share popup.
 */
package com.pelmevo.zgjkj.activitys.wenda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuestionsSecondActivity extends BaseActivity implements View.OnClickListener {

    private TextView rankNumText,groupRankText,studyValueText,inviteView;
    private LoadingView loadingView;
    private LinearLayout numsLayout;
    private SwipeMenuRecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private List<ZhikuSecondListBean> secondList;
    private ZhikuSecondListAdapter secondListAdapter;

    private TextView descText,titleText;

    private LoadMoreFooter loadMoreFooter;
    /**
     * Both cursors start empty; an empty refreshCursor is how the callbacks tell a first-page or
     * pull-to-refresh request from a load-more request.
     */
    private String refreshCursor = "";
    private String loadMoreCursor = "";
    /**
     * Set by pull-to-refresh; on a first-page response it decides whether SoundPoolManager unloads
     * its sounds.
     */
    private boolean isRefreshing = false;
    private int orgId;

    /**
     * Holds the latest non-null response for the share action in onClick.
     */
    private ZhikuHomeBaseBean homeBean;
    private ShareMenuPop sharePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_wenda_bg), true);
        setContentView(R.layout.activity_questions_second);
        setPageName("问答组织排行榜");
        // Defaults to 0 when the caller passed no "orgId" extra; the value goes into every list
        // request.
        orgId = getIntent().getIntExtra("orgId",0);
        initViews();
        autoRefresh();
    }

    public static void start(Context context,int orgId){
        Intent intent = new Intent(context,QuestionsSecondActivity.class);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("orgId",orgId);
        context.startActivity(intent);
    }

    private void initViews() {
        // initHeader must run first because handleHomeData writes to descText, which only
        // initHeader looks up.
        initHeader();
        RelativeLayout relativeLayout = findViewById(R.id.parent);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        relativeLayout.addView(loadingView);

        // A retry from the loading view keeps the current cursors, so after a failed first load
        // both are still empty and the first page is fetched again.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });

        titleText = findViewById(R.id.tv_titel);
        studyValueText = findViewById(R.id.tv_studys);
        rankNumText = findViewById(R.id.tv_nums);
        groupRankText = findViewById(R.id.tv_groups);
        numsLayout = findViewById(R.id.ll_nums);

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycleviewrAudiolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        // With a cache size of 0, rows scrolled off screen go back to the recycler pool instead of
        // being kept bound.
        recyclerView.setItemViewCacheSize(0);

        secondList = new ArrayList<>();
        secondListAdapter = new ZhikuSecondListAdapter(this,secondList);
        recyclerView.setAdapter(secondListAdapter);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadMoreCursor = "";
                refreshCursor = "";
                reload();
            }
        });

        // 拉动加载更多的footerView
        loadMoreFooter = new LoadMoreFooter(getApplicationContext());
        loadMoreFooter.setMinimumHeight(DeviceInfo.dpToPx(this,50.0F));
        loadMoreFooter.setBackgroundResource(R.drawable.bg_paihangbang_list);
        // Before any data the list reports itself empty with nothing more to load, so no load-more
        // fires until a response allows it.
        recyclerView.loadMoreFinish(true,false);

        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        // This static footer is added after the load-more footer, so it always stays below the
        // loading indicator.
        View view = View.inflate(this, R.layout.questions_list_footer, null);
        recyclerView.addFooterView(view);

        inviteView = findViewById(R.id.tv_yaoqing);
        inviteView.setOnClickListener(this);
    }

    private void loadData(){
        // clearDisposables and addDisposable come from BaseActivity; earlier subscriptions are
        // cleared before this request's Disposable is registered in onSubscribed.
        clearDisposables();
        ApiRepository.getInstance().fetchZhikuListByScope("",
                orgId, refreshCursor, loadMoreCursor).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean zhikuHomeListBean, String msg) {
                handleHomeData(zhikuHomeListBean,msg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean bean) {
                // An empty refreshCursor means the failure hit the first page, so the full-screen
                // loading view shows the error; otherwise the footer turns into a tap-to-retry
                // control.
                if ("".equals(refreshCursor)) {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                    mRefreshLayout.finishRefresh();
                } else {
                    // On tap the listener removes itself, shows the loading state and repeats the
                    // same request, because the cursors were not changed by the failure.
                    loadMoreFooter.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMoreFooter.onWaitToLoadMore(null);
                            loadMoreFooter.onLoading();
                            loadData();
                        }
                    });
                    recyclerView.loadMoreError(404, "加载失败,点击重试");
                }
                ToastUtils.showToast(msg);
            }

            public void handleHomeData(ZhikuHomeBaseBean homeBaseBean,String msg){
                // Header fields update only when a response arrives, and the personal rank row and
                // invite button are shown only when the user's rank text is non-empty.
                if(homeBaseBean!=null){
                    homeBean = homeBaseBean;
                    descText.setText( homeBaseBean.getDesc());
                    titleText.setText(homeBaseBean.getOrgName());
                    groupRankText.setText(homeBaseBean.getOrgRankNumText());
                    studyValueText.setText(homeBaseBean.getLearningValueText());
                    if(!TextUtils.isEmpty(homeBaseBean.getMyRankNumText())){
                        numsLayout.setVisibility(View.VISIBLE);
                        rankNumText.setText(homeBaseBean.getMyRankNumText());
                        inviteView.setVisibility(View.VISIBLE);
                    }else{
                        numsLayout.setVisibility(View.INVISIBLE);
                        inviteView.setVisibility(View.GONE);
                    }
                }

                if (homeBaseBean == null) {
                    // A null response clears nothing and leaves both cursors as they were; on the
                    // first page it switches the loading view to its no-data state.
                    if ("".equals(refreshCursor)) {
                        loadingView.setLoadingViewState(3);
                        loadingView.setNoData(1);
                    }
                    return;
                }
                // A load-more cursor of "-1" marks the last page: loadMoreFinish(true,false) stops
                // further onLoadMore calls and the footer shows the end message; any other value
                // keeps paging open.
                if ("-1".equalsIgnoreCase(homeBaseBean.getLoadMore())) {
                    recyclerView.loadMoreFinish(true,false);
                    recyclerView.loadMoreError(400, "没有更多数据了");
                } else {
                    recyclerView.loadMoreFinish(false,true);
                }
                // A first-page response replaces the list, while a load-more response appends to
                // it.
                if ("".equals(refreshCursor)) {
                    secondList.clear();
                    if (isRefreshing) {
                        SoundPoolManager.getInstance().unloadSounds();
                    }
                }
                if (homeBaseBean.getDatas() != null && homeBaseBean.getDatas().size() > 0) {
                    loadingView.setVisibility(View.GONE);
                    secondList.addAll(homeBaseBean.getDatas());
                } else {
                    loadingView.setLoadingViewState(3);
                    loadingView.setNoData(1);
                }
                secondListAdapter.notifyDataSetChanged();
                // Example: a first refresh sends "" and "", gets refresh "r1" and loadMore "m1",
                // and the next scroll sends "r1" and "m1"; if that reply's loadMore is "-1",
                // paging stops.
                refreshCursor = homeBaseBean.getRefresh();
                loadMoreCursor = homeBaseBean.getLoadMore();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the pull-to-refresh animation after a successful response; onFail does the
                // same itself for first-page failures.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /** 加载数据，自动刷新*/
    private void autoRefresh() {
        // Posting delays autoRefresh until onCreate has returned and the layout is attached, and
        // the resulting onRefresh call starts the first request.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }
    //重新加载数据
    private void reload() {
        loadData();
    }

    private void initHeader() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        descText = findViewById(R.id.tv_desc);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yaoqing:
                // Sharing needs a logged-in user and a share URL and title from the last response;
                // if either is missing, the tap does nothing.
                if(!LoginUtils.checkLogin())
                    return;
                if(TextUtils.isEmpty(homeBean.getShareUrl()) || TextUtils.isEmpty(homeBean.getShareTitle()))
                    return;
                // The popup is built once and reused, but it is reconfigured on every tap so it
                // always shares the values from the newest homeBean.
                if (sharePop == null) {
                    sharePop = new ShareMenuPop(this);
                }
                sharePop.setDownloadVisible(false);
                sharePop.setTextSizeVisible(false);
                sharePop.setShareType(0);
                sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                    @Override
                    public void shareSuccess(String text) {
                        ToastUtils.showToast("分享成功");
                    }
                });
                sharePop.setShowButtom(false);

                sharePop.setShareParams(homeBean.getShareTitle(), homeBean.getShareImg(),
                        homeBean.getShareDesc(), homeBean.getShareUrl());
                sharePop.show(getWindow().getDecorView());
                break;
            default:
                break;
        }
    }

}
