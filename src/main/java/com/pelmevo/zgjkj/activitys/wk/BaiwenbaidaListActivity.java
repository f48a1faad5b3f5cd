/*
 * Fetches one 百问百答 list from ApiRepository and shows it under a collapsing header. The header's
 * background image, title and share data come from the same response. onCreate, pull-to-refresh
 * and load retry all call loadList. Its observer fills the items list that the adapter shows,
 * stores the header bean, and updates the base class's loading and refreshing states. The share
 * button opens a ShareMenuPop that is created once and fed from that header bean. Share outcomes
 * come back as messages to shareHandler, which closes the menu's waiting state and shows a toast.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.base.CollapsingAndRecyclerBaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DensityUtils;
import com.pelmevo.zgjkj.utils.FeedRefreshHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 智库-百问百答列表界面
 */
public class BaiwenbaidaListActivity extends CollapsingAndRecyclerBaseActivity {

    /**
     * Set only by onRefreshData and cleared after the next successful load, so FeedRefreshHelper
     * is notified for pull-to-refresh but not for the first load or a retry.
     */
    private boolean refreshing = false;
    private View titleView;
    private LinearLayout titleParent;
    private TextView bigTitleText;
    private TextView descText;

    private ShareMenuPop shareMenu;
    /**
     * Set by bindHeader from the last successful response; it stays null until then, which is how
     * onShareImageClick detects that there is no share data yet.
     */
    private ZhikuHomeBaseBean headerBean;
    private ZhikuSecondListAdapter listAdapter;
    /**
     * The same list instance is given to listAdapter and refilled in place on each load, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<ZhikuSecondListBean> items = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BaiwenbaidaListActivity.class));
    }

    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (shareMenu != null) shareMenu.closeWaiting();
            if (msg.what == 2) {
                if (shareMenu != null) shareMenu.closeWaiting();
                if (msg.arg1 == 0) {
                    // Chooses the text by the exception's simple class name: the two WeChat
                    // exceptions map to wechat_client_inavailable, and any other failure maps to
                    // share_failed.
                    int strId = !"WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())
                            && !"WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName()) ? R.string.share_failed
                            : R.string.wechat_client_inavailable;
                    Toast.makeText(BaiwenbaidaListActivity.this, strId, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {
                    Platform platformSHare = (Platform) msg.obj;
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 2) {
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("智库-百问百答列表界面");
        setShareVisible(true);
        loadList();
    }

    @Override
    public View createHeaderView(FrameLayout parent) {
        titleView = LayoutInflater.from(this).inflate(R.layout.activity_zhiku_ranklist_title, parent, false);
        // The same drawable is Glide's placeholder in loadList, so the header looks the same
        // before the image request starts and while it runs.
        titleView.setBackgroundResource(R.drawable.bwbd_loading_img);
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        // Keeps a 375:212 width-to-height ratio; on a screen 1080 pixels wide, 1080 * 212 =
        // 228960, and 228960 / 375 gives 610 after integer division.
        layoutParams.height = DensityUtils.getScreenWidth(this) * 212 / 375;
        titleView.setLayoutParams(layoutParams);
        titleParent = (LinearLayout) titleView.findViewById(R.id.activity_ranklist_title_parent);
        bigTitleText = (TextView) titleView.findViewById(R.id.zhiku_second_big_title);
        descText = (TextView) titleView.findViewById(R.id.high_content);
        // Both views stay hidden, although bindHeader still writes their text; the visible title
        // comes from setHeaderTitle.
        bigTitleText.setVisibility(View.GONE);
        descText.setVisibility(View.GONE);
        return titleView;
    }

    @Override
    public void onRecyclerReady(SwipeMenuRecyclerView recyclerView) {
        // The adapter wraps items, the same list that onDataLoaded clears and refills before
        // calling notifyDataSetChanged on it.
        listAdapter = new ZhikuSecondListAdapter(this, items);
        listAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRefreshData() {
        refreshing = true;
        loadList();
    }

    @Override
    public void onLoadRetry() {
        loadList();
    }

    @Override
    public void onBackImageClick(View v) {
        finish();
    }

    @Override
    public void onShareImageClick(View v) {
        // headerBean exists only after a successful load, so sharing before then shows a toast and
        // returns.
        if (headerBean == null) {
            showToast("数据异常");
            return;
        }
        // Built once and reused; the share parameters are set again before every show so they
        // always match the current headerBean.
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(this, shareHandler);
        }
        shareMenu.setHaiBaoShare(false);
        shareMenu.setShowButtom(false);
        shareMenu.setShareParams(headerBean.getShareTitle(), headerBean.getShareImg(), headerBean.getDesc(), headerBean.getShareUrl(), true);
        shareMenu.show(getContentLayout());
    }

    private void loadList() {
        // Each call makes a new subscription; the result reaches onSuccess and is cast to
        // ZhikuHomeBaseBean, and errors reach onFail.
        ApiRepository.getInstance().fetchZhikuSecondList("bwbdList", "0", "0", "").subscribe(
                new NetGenericityObserver(this) {

                    @Override
                    public void onSuccess(Object result, String msg) {
                        onDataLoaded((ZhikuHomeBaseBean) result, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // Passes the subscription to the activity's addDisposable, so the activity
                        // keeps hold of it.
                        BaiwenbaidaListActivity.this.addDisposable(disposable);
                    }

                    public void onDataLoaded(ZhikuHomeBaseBean<ZhikuSecondListBean> result, String msg) {
                        // Only a non-empty image URL replaces the header background; otherwise the
                        // loading drawable set in createHeaderView stays.
                        if (!TextUtils.isEmpty(result.getImgUrl())) {
                            // A ViewTarget is used rather than an image target because the loaded
                            // image is applied as the background of titleParent.
                            Glide.with(BaiwenbaidaListActivity.this).load(result.getImgUrl()).placeholder(R.drawable.bwbd_loading_img).into(new ViewTarget(titleParent) {
                                @Override
                                public void onResourceReady(Object resource, GlideAnimation transition) {
                                    setDrawable((com.bumptech.glide.load.resource.drawable.GlideDrawable) resource, transition);
                                }

                                public void setDrawable(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                    view.setBackground(resource.getCurrent());
                                }
                            });
                        }
                        bindHeader(result);
                        // Clearing before adding makes a refresh replace the rows instead of
                        // appending a second copy.
                        items.clear();
                        items.addAll(result.getDatas());
                        listAdapter.notifyDataSetChanged();
                        // Called with 0, 0 on success, while onFail passes 1 and the error code,
                        // so the base class can tell the two outcomes apart.
                        setLoadingState(0, 0);
                        if (refreshing) {
                            FeedRefreshHelper.getInstance().notifyRefreshDone();
                            refreshing = false;
                        }
                        // The refresh indicator is stopped on both success and failure.
                        setRefreshing(false);
                    }

                    @Override
                    public void onFail(int errorCode, String msg, NetResultBean result) {
                        setLoadingState(1, errorCode);
                        setRefreshing(false);
                    }
                });
    }

    private void bindHeader(ZhikuHomeBaseBean header) {
        // Kept for sharing: onShareImageClick reads its share title, image, description and URL.
        headerBean = header;
        setHeaderTitle(header.getTitle());
        bigTitleText.setText(header.getTitle());
        descText.setText(header.getDesc());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity result closes the share menu's waiting state, just as every
        // shareHandler message does.
        if (shareMenu != null) shareMenu.closeWaiting();
    }
}
