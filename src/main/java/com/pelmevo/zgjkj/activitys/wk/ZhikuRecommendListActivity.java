/*
 * Shows a list of library items for one class type and module, with a collapsing header and a
 * paged RecyclerView. initLayout loads the first page and replaces the list. The load-more
 * listener calls bindTopBarClicks, which appends the next page. Both requests send the
 * refreshToken and loadMoreToken pair and store the pair the server returns, so each load-more
 * continues from the last successful response, and a loadMore token of "-1" marks the end of the
 * list. bindHeader fills the header from each first-page response, on top of the background that
 * applyTitleBackground chose from the position extra.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.base.CollapsingAndRecyclerBaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ZhikuRecommendListActivity extends CollapsingAndRecyclerBaseActivity {
    /**
     * Backing list shared with the adapter; first-page loads clear and refill it, and later pages
     * append to it.
     */
    private List<ZhikuSecondListBean> items = new ArrayList<>();
    private ZhikuSecondListAdapter adapter;
    /**
     * Paging cursors sent back to the server; they are reset to "0" and "" before each first-page
     * load and replaced from each successful response.
     */
    private String refreshToken = "0", loadMoreToken = "";
    private String classType = "";
    private View titleView;
    private LinearLayout titleParent;
    private TextView bigTitleView, highContentView;
    private ImageView vipImageView;

    private BaseActivity.LoadMoreFooter loadMoreView;


    private String position;
    private String moduleId;
    /**
     * Set by pull-to-refresh and cleared by the next successful first-page load once that load has
     * run its one-off step.
     */
    private boolean needScrollToTop;


    /**
     * Puts the three values under the keys onCreate reads back, so the key strings must match
     * there.
     */
    public static void start(Context context, String classType, String position, String moduleId) {
        Intent starter = new Intent(context, ZhikuRecommendListActivity.class);
        starter.putExtra("classType", classType);
        starter.putExtra("position", position);
        starter.putExtra("moduleId", moduleId);
        context.startActivity(starter);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("智库-推荐列表界面");
        // The extras are read before applyTitleBackground, which needs position, and before
        // initLayout, which sends classType and moduleId.
        classType = getIntent().getStringExtra("classType");
        position = getIntent().getStringExtra("position");
        moduleId = getIntent().getStringExtra("moduleId");
        setShareVisible(false);
        // Relies on titleParent already being set by createHeaderView.
        applyTitleBackground();
        initLayout();
    }

    @Override
    public View createHeaderView(FrameLayout container) {
        // Keeps references to the header's views so that bindHeader and applyTitleBackground can
        // update them later.
        titleView = LayoutInflater.from(this).inflate(R.layout.activity_zhiku_recommendlist_title, container, false);
        titleParent = titleView.findViewById(R.id.activity_recommendlist_title_parent);
        bigTitleView = titleView.findViewById(R.id.zhiku_second_big_title);
        highContentView = titleView.findViewById(R.id.high_content);
        vipImageView = titleView.findViewById(R.id.item_zhiku_recommendlist_vipduxiag);
        return titleView;
    }

    @Override
    public void onRecyclerReady(SwipeMenuRecyclerView recyclerView) {
        // The adapter holds the same items list, so changing items and then calling
        // notifyDataSetChanged updates the display directly.
        adapter = new ZhikuSecondListAdapter(this, items);
        adapter.bindToRecyclerView(recyclerView);
        // The footer is also the load-more view, so its state follows the loadMoreFinish and
        // loadMoreError calls and the tap-to-retry hook set in bindTopBarClicks.
        loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
        recyclerView.addFooterView(loadMoreView);
        recyclerView.setLoadMoreView(loadMoreView);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reaching the end of the list fetches the next page with the stored tokens.
                bindTopBarClicks();
            }
        });
    }

    @Override
    public void onRefreshData() {//下拉刷新
        // Marks that this reload came from a pull-down, so handleSuccess runs its one-off step.
        needScrollToTop = true;
        initLayout();
    }

    @Override
    public void onLoadRetry() {//失败后重试
        // Retries from the first page, resetting the tokens rather than resuming.
        initLayout();
    }

    @Override
    public void onBackImageClick(View v) {
        finish();
    }

    @Override
    public void onShareImageClick(View v) {
        showToast("分享");
    }

    private void initLayout() {
        // Resetting the cursors makes the request ask for the first page, whatever was loaded
        // before.
        refreshToken = "0";
        loadMoreToken = "";
        ApiRepository.getInstance().fetchZhikuSecondList(classType, moduleId, refreshToken, loadMoreToken).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean entity, String message) {
                handleSuccess(entity, message);

            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean netBaseEntity) {
                // State 1 carries the error code, and setRefreshing(false) ends the refresh
                // indicator whether the load succeeded or failed.
                setLoadingState(1, errorCode);
                setRefreshing(false);
            }

            public void handleSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> info, String message) {
                bindHeader(info);

                // Example: a loadMore of "-1" finishes loading with no more data and shows the
                // no-more message, while any other value, such as "20", leaves more to load.
                if ("-1".equalsIgnoreCase(info.getLoadMore())) {
                    getRecyclerView().loadMoreFinish(true, false);
                    getRecyclerView().loadMoreError(400, "没有更多数据了");
                } else {
                    getRecyclerView().loadMoreFinish(false, true);
                }
                // Clearing before adding makes a refresh replace the list instead of appending to
                // it.
                items.clear();
                items.addAll(info.getDatas());
                adapter.notifyDataSetChanged();
                setLoadingState(0, 0);
                if (needScrollToTop) {
                    SoundPoolManager.getInstance().unloadSounds();
                    needScrollToTop = false;
                }
                setRefreshing(false);
                // The tokens are stored only after a success, so a failed load keeps the previous
                // cursors.
                refreshToken = info.getRefresh();
                loadMoreToken = info.getLoadMore();
            }

        });
    }

    /**
     * Fetches the next page with the current tokens and appends it to items.
     */
    private void bindTopBarClicks() {
        ApiRepository.getInstance().fetchZhikuSecondList(classType, moduleId, refreshToken, loadMoreToken).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean entity, String message) {
                handleMoreSuccess(entity, message);

            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean netBaseEntity) {
                // On failure the footer waits for a tap; the tap clears that hook, shows loading
                // and repeats the request with the same tokens, because the tokens change only on
                // success.
                loadMoreView.onWaitToLoadMore(new SwipeMenuRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        loadMoreView.onWaitToLoadMore(null);
                        loadMoreView.onLoading();
                        bindTopBarClicks();
                    }
                });
                // The 404 is a fixed value passed to the footer, not the errorCode received.
                getRecyclerView().loadMoreError(404, "加载失败,点击重试");
            }

            public void handleMoreSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> info, String message) {
                if ("-1".equalsIgnoreCase(info.getLoadMore())) {
                    getRecyclerView().loadMoreFinish(true, false);
                    getRecyclerView().loadMoreError(400, "没有更多数据了");
                } else {
                    getRecyclerView().loadMoreFinish(false, true);
                }
                // Appends without clearing, unlike handleSuccess.
                items.addAll(info.getDatas());
                adapter.notifyDataSetChanged();
                refreshToken = info.getRefresh();
                loadMoreToken = info.getLoadMore();
            }
        });
    }


    /**
     * Fills the header from a first-page response: the title in both the collapsed bar and the big
     * title, the grid's column count, the description, the VIP badge and an optional background
     * image.
     */
    private void bindHeader(ZhikuHomeBaseBean info) {
        setHeaderTitle(info.getTitle());
        bigTitleView.setText(info.getTitle());
        // The server's column number sets the grid's span count, so each response can change the
        // layout.
        gridLayoutManager.setSpanCount(info.getColumnNumber());
        // An empty description hides the text view.
        if (TextUtils.isEmpty(info.getDesc())) {
            highContentView.setVisibility(View.GONE);
            highContentView.setText(info.getDesc());
        } else {
            highContentView.setText(info.getDesc());
        }

        // Values 0 to 3 pick the badge: 0 hides it but keeps its space, and 1 to 3 each show one
        // of three drawables; any other value leaves the badge as it was.
        if (info.getOnlyvip() == 0) {
            vipImageView.setVisibility(View.INVISIBLE);
        } else if (info.getOnlyvip() == 1) {
            vipImageView.setVisibility(View.VISIBLE);
            vipImageView.setImageResource(R.drawable.vip_duxiang);
        } else if (info.getOnlyvip() == 2) {
            vipImageView.setVisibility(View.VISIBLE);
            vipImageView.setImageResource(R.drawable.vip_zhuanxiang);
        } else if (info.getOnlyvip() == 3) {
            vipImageView.setVisibility(View.VISIBLE);
            vipImageView.setImageResource(R.drawable.jgvip_mianfeiguankan);
        }

        // When an image URL is present, the downloaded bitmap replaces the background set by
        // applyTitleBackground; with no URL that background stays.
        if (!TextUtils.isEmpty(info.getImgUrl())) {
            Glide.with(this)
                    .load(info.getImgUrl())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(bitmap);
                            titleParent.setBackground(bd);
                        }
                    });
        }
    }

    private void applyTitleBackground() {
        // Stays 0 when position is empty or not a number, since the parse error is ignored.
        int index = 0;
        try {
            if (!TextUtils.isEmpty(position)) {
                index = Integer.parseInt(position);
            }
        } catch (Exception e) {

        }
        // Cycles through six backgrounds by position; for example "7" gives 7 % 6 = 1 and the
        // second drawable, while a negative position gives a negative remainder such as -1, which
        // falls to the default case.
        switch (index % 6) {
            case 0:
                titleParent.setBackgroundResource(R.drawable.zhiku_dujia_bj);
                break;
            case 1:
                titleParent.setBackgroundResource(R.drawable.zhiku_huati_bj);
                break;
            case 2:
                titleParent.setBackgroundResource(R.drawable.zhiku_shendu_bj);
                break;
            case 3:
                titleParent.setBackgroundResource(R.drawable.zhiku_xingqu_bj);
                break;
            case 4:
                titleParent.setBackgroundResource(R.drawable.zhiku_shangxin_bj);
                break;
            case 5:
                titleParent.setBackgroundResource(R.drawable.zhiku_djzx_bj);
                break;
            default:
                titleParent.setBackgroundResource(R.drawable.zhiku_dujia_bj);
                break;
        }
    }


}
