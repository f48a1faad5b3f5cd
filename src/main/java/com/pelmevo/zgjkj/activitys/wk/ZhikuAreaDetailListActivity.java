/*
 * Shows one zone's item list under a collapsing header whose title and background image come from
 * the server. start passes the zone id in the intent, and onCreate reads it and calls initLayout,
 * which fetches the first page, fills the header and replaces the list. Scrolling to the end calls
 * bindTopBarClicks, which sends the saved refresh and load-more tokens and appends the next page.
 * Both requests share dataList, which the adapter also holds, and the two tokens, which are only
 * rewritten after a successful response. Pull-to-refresh and the retry action both rerun
 * initLayout from the first page.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.base.CollapsingAndRecyclerBaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     专区列表
 * </p>
 */
@SuppressWarnings("unchecked") //泛型 强转警告
public class ZhikuAreaDetailListActivity extends CollapsingAndRecyclerBaseActivity {


    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 标题背景
     */
    private LinearLayout titleParent;
    /**
     * 分享popwindow
     */
    private ShareMenuPop sharePop;

    /**
     * 数据列表
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();
    /**
     * 列表适配器
     */
    private ZhikuSecondListAdapter listAdapter;

    /**
     * 专区id
     */
    private int areaId = 0;

    /**
     * Header data from the last successful first-page load. It stays null until then, so the share
     * button checks it before use.
     */
    private ZhikuHomeBaseBean homeBean;

    /**
     * 刷新后的下次刷新 请求 token
     */
    private String refreshToken = "0";
    /**
     * 加载更多 请求 token
     */
    private String loadMoreToken = "";

    /**
     * Footer that shows load-more progress, the end of the list and the tap-to-retry state; it is
     * created in onRecyclerReady.
     */
    private BaseActivity.LoadMoreFooter loadMoreView;
    /**
     * Set by a pull-to-refresh and cleared once that refresh succeeds, so the sound unloading runs
     * once per successful refresh.
     */
    private boolean refreshing;


    /**
     * A context that is not an Activity has no task to start into, so the new-task flag is added
     * for it. The zone id travels under the key "areaID".
     */
    public static void start(Context context, int areaId) {
        Intent intent = new Intent(context, ZhikuAreaDetailListActivity.class);
        intent.putExtra("areaID",areaId);
        if (!(context instanceof android.app.Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("智库-专区详情界面");
        areaId = getIntent().getIntExtra("areaID",areaId);
        setShareVisible(true);
        initLayout();
    }

    //创建Header
    @Override
    public View createHeaderView(FrameLayout headerParent) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zhiku_areadetaillist_title, headerParent, false);
        titleView = (TextView) view.findViewById(R.id.zhiku_second_big_title);
        titleParent = (LinearLayout) view.findViewById(R.id.activity_areadetaillist_title_parent);
         // 根据比例适配图片
        ViewGroup.LayoutParams params = titleParent.getLayoutParams();
        // Keeps the header at a 375:170 width-to-height ratio. On a 1080-pixel-wide screen, 1080 *
        // 170 / 375 = 183600 / 375, which integer division truncates to 489 pixels; multiplying
        // first matters, because 170 / 375 alone would be 0.
        params.height = ScreenUtils.getScreenWidth(this) * 170 / 375;
        titleParent.setLayoutParams(params);

        return view;
    }

    @Override
    public void onRecyclerReady(SwipeMenuRecyclerView recyclerView) {
        // 初始化适配器
        listAdapter = new ZhikuSecondListAdapter(this, dataList);
        // The adapter wraps dataList itself, so every load changes that list in place and then
        // calls notifyDataSetChanged.
        recyclerView.setAdapter(listAdapter);
        // The same footer object is both added as a footer and registered as the load-more view,
        // so its loading, finished and error states appear at the end of the list.
        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list fetches the next page with the saved tokens.
                bindTopBarClicks();
            }
        });

    }

    @Override
    public void onRefreshData() {
        // Marks this load as a refresh so the success handler unloads sounds and clears the flag.
        refreshing = true;
        initLayout();
    }

    @Override
    public void onLoadRetry() {
        initLayout();
    }


    /**
     * 初始化数据
     */
    private void initLayout() {
        // Every first-page request sends first-page tokens, so a refresh or retry always
        // starts from the top. The saved tokens change only if this request succeeds.
        String firstRefreshToken = "0";
        String firstLoadMoreToken = "";
        //第一次 拉取数据
        ApiRepository.getInstance()
                .fetchZhikuListByType(areaId,
                        firstRefreshToken, firstLoadMoreToken)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String message) {
                        // 刷新列表 数据
                        handleResult(data, message);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> homeBaseBean, String message) {
                        showAreaHeader(homeBaseBean);
                        // A load-more token of "-1" (case ignored) marks the last page: the footer
                        // is told there is no more data and shows the no-more-data message. Any
                        // other value keeps loading more enabled.
                        if ("-1".equalsIgnoreCase(homeBaseBean.getLoadMore())) {
                            getRecyclerView().loadMoreFinish(true, false);
                            getRecyclerView().loadMoreError(400, "没有更多数据了");
                        } else {
                            getRecyclerView().loadMoreFinish(false, true);
                        }
                        // Clearing before adding makes a refresh or retry replace the list instead
                        // of appending the first page again.
                        dataList.clear();
                        dataList.addAll(homeBaseBean.getDatas());
                        listAdapter.notifyDataSetChanged();
                        // 成功
                        setLoadingState(0, 0);
                        if (refreshing) {
                            SoundPoolManager.getInstance().unloadSounds();
                            refreshing = false;
                        }
                        setRefreshing(false);
                        // 加载成功后 记住 下次 刷新请求 token
                        refreshToken = homeBaseBean.getRefresh();
                        // 加载成功后 记住 下次 加载更多请求 token
                        loadMoreToken = homeBaseBean.getLoadMore();

                    }

                    // On failure the list and both tokens keep their old values, and the error
                    // code is handed to setLoadingState so that onLoadRetry can start the first
                    // page again.
                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // 失败
                        setLoadingState(1, code);
                        setRefreshing(false);
                    }
                });
    }
    //加载更多数据
    private void bindTopBarClicks() {

        // Sends the tokens saved by the last successful load, so each call asks for the page after
        // the ones already shown. A failure leaves the tokens unchanged, so a retry asks for the
        // same page again.
        ApiRepository.getInstance()
                .fetchZhikuListByType(areaId,
                        refreshToken, loadMoreToken)
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String message) {
                        // 刷新列表 数据
                        handleResult(data, message);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> homeBaseBean, String message) {
                        //处理没有更多数据的时候
                        if ("-1".equalsIgnoreCase(homeBaseBean.getLoadMore())) {
                            getRecyclerView().loadMoreFinish(true, false);
                            getRecyclerView().loadMoreError(400, "没有更多数据了");
                        } else {
                            getRecyclerView().loadMoreFinish(false, true);
                        }
                        // Appends instead of clearing, so earlier pages stay in the list; the
                        // header and loading state are left as they are.
                        dataList.addAll(homeBaseBean.getDatas());
                        listAdapter.notifyDataSetChanged();
                        // 加载成功后 记住 下次 刷新请求 token
                        refreshToken = homeBaseBean.getRefresh();
                        // 加载成功后 记住 下次 加载更多请求 token
                        loadMoreToken = homeBaseBean.getLoadMore();

                    }

                    // On failure the footer waits for a tap, and the 404 error shows the retry
                    // message. The tap removes the retry listener, switches the footer to loading
                    // and calls bindTopBarClicks again with the unchanged tokens.
                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // 失败
                        loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMoreView.onWaitToLoadMore( null);
                                loadMoreView.onLoading();
                                bindTopBarClicks();
                            }
                        });

                        getRecyclerView().loadMoreError(404, "加载失败,点击重试");

                    }
                });
    }

    /**
     * 头部背景
     * @param homeBaseBean 头部对象
     */
    private void showAreaHeader(ZhikuHomeBaseBean homeBaseBean) {
        // Stored for onShareImageClick, which takes the share title, image, description and link
        // from this object.
        this.homeBean = homeBaseBean;
        setHeaderTitle(homeBaseBean.getTitle());
        titleView.setText(homeBaseBean.getTitle());
        // The custom target sets the loaded drawable as titleParent's background, so the header's
        // title text stays drawn over the picture.
        Glide.with(this)
                .load(homeBaseBean.getImgUrl())
                .into(new ViewTarget(titleParent) {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation transition) {
                        setResource((com.bumptech.glide.load.resource.drawable.GlideDrawable) resource, transition);
                    }

                    public void setResource(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                            GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                        view.setBackground(resource.getCurrent());
                    }
                });


    }



    /**
     * 返回
     *
     * @param v 控件
     */
    @Override
    public void onBackImageClick(View v) {
        finish();
    }


    /**
     * 分享
     *
     * @param v 控件
     */
    @Override
    public void onShareImageClick(View v) {
        // homeBean is filled only by a successful first-page load, so sharing before that shows an
        // error toast and does nothing.
        if (homeBean == null) {
            showToast("数据异常");
            return;
        }
        // The pop is created once and then reused. Its parameters and listener are set again on
        // every click, so they reflect the latest homeBean.
        if (this.sharePop == null) {
            this.sharePop = new ShareMenuPop(this);
        }
        //专区详情分享
        sharePop.setShowButtom(false);
        sharePop.setShareParams(homeBean.getShareTitle(), homeBean.getShareImg(),
                homeBean.getDesc(), homeBean.getShareUrl(), true);

        sharePop.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String from) {
                ToastUtils.showToast("分享成功");
            }
        });
        sharePop.show(getRecyclerView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whenever an activity result returns, the waiting state of an existing share pop is
        // closed.
        if (sharePop != null) {
            sharePop.closeWaiting();
        }
    }

}
