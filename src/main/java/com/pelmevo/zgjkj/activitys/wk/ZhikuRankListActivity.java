/*
 * Shows a ranking list under a collapsing header. start passes the class type, position, module id
 * and colour as string extras. onCreate reads them, paints the header background in
 * bindTopBarClicks and then calls initLayout, which fetches the list and fills the header title,
 * description and grid column count. Refresh and retry both call initLayout again, each successful
 * load replaces the whole list, and no load-more is set up.
 */
package com.pelmevo.zgjkj.activitys.wk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.base.CollapsingAndRecyclerBaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     排行榜列表
 * </p>
 */
public class ZhikuRankListActivity extends CollapsingAndRecyclerBaseActivity {
    /**
     * 跳转参数
     */
    private String classType, position, moduleId, color;
    private View headerView;
    /**
     * Set by a pull-to-refresh and cleared when that refresh succeeds, so sounds are unloaded once
     * per successful refresh.
     */
    private boolean refreshing = false;

    /**
     * Shared with the adapter, so loads change this list in place and then notify the adapter.
     */
    private List<ZhikuSecondListBean> dataList =new ArrayList<>();
    private ZhikuSecondListAdapter listAdapter;
    private LinearLayout headerParent;
    private TextView titleView;
    private TextView descView;

    public static void start(Context context, String classType, String location,
                             String moduleId, String color) {
        Intent intent = new Intent(context, ZhikuRankListActivity.class);
        intent.putExtra("classType", classType);
        intent.putExtra("position", location);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("color", color);
        // Each extra is read back as a string in onCreate; a missing extra becomes null there.
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("智库-排行榜列表界面");
        classType = getIntent().getStringExtra("classType");
        position = getIntent().getStringExtra("position");
        moduleId = getIntent().getStringExtra("moduleId");
        color = getIntent().getStringExtra("color");
        setShareVisible(false);
        // bindTopBarClicks dereferences headerParent, so createHeaderView must already have run by
        // this point. The background is set once here and is not repainted on refresh.
        bindTopBarClicks();
        initLayout();
    }


    //创建Header
    @Override
    public View createHeaderView(FrameLayout headerParent) {
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_zhiku_ranklist_title, headerParent, false);
        this.headerParent = (LinearLayout) headerView.findViewById(R.id.activity_ranklist_title_parent);
        titleView = (TextView) headerView.findViewById(R.id.zhiku_second_big_title);
        descView = (TextView) headerView.findViewById(R.id.high_content);
        return headerView;
    }

    @Override
    public void onRecyclerReady(SwipeMenuRecyclerView recyclerView) {
        listAdapter = new ZhikuSecondListAdapter(this, dataList);
        listAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRefreshData() {
        refreshing = true;
        initLayout();
    }

    @Override
    public void onLoadRetry() {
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

    /**
     * 初始化数据
     */
    private void initLayout() {
        // Always asks for the first page, with refresh token "0" and an empty load-more token; the
        // returned tokens are not kept.
        ApiRepository.getInstance()
                .fetchZhikuSecondList(classType, moduleId,"0", "")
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

                    public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> homeBaseBean,String message) {
                        showRankHeader(homeBaseBean);
                        // Clearing first makes a refresh replace the list rather than add the same
                        // items again.
                        dataList.clear();
                        dataList.addAll(homeBaseBean.getDatas());
                        listAdapter.notifyDataSetChanged();
                        // 成功
                        setLoadingState(0,0);
                        if (refreshing) {
                            SoundPoolManager.getInstance().unloadSounds();
                            refreshing = false;
                        }
                        setRefreshing(false);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // 失败
                        setLoadingState(1, code);
                        setRefreshing(false);
                    }
                });
    }

    /**
     * 头部 标题 描述 及 列数
     *
     * @param homeBaseBean 头部对象
     */
    private void showRankHeader(ZhikuHomeBaseBean homeBaseBean) {
        setHeaderTitle(homeBaseBean.getTitle());
        // The column count comes from the response, so each load can change how many items share a
        // row.
        gridLayoutManager.setSpanCount(homeBaseBean.getColumnNumber());
        titleView.setText(homeBaseBean.getTitle());
        descView.setText(homeBaseBean.getDesc());
    }

    /**
     * 排行榜背景
     */
    private void bindTopBarClicks() {

        // An empty or missing colour falls back to one of six drawables chosen by position;
        // otherwise the colour is used directly.
        if (TextUtils.isEmpty(color)) {
            int positionInt = 0;
            try {
                // A missing, empty or non-numeric position leaves positionInt at 0, which picks
                // the first drawable.
                if (!TextUtils.isEmpty(position)) {
                    positionInt = Integer.parseInt(position);
                }
            } catch (Exception e) {

            }
            // Positions cycle through six drawables: position "8" gives 8 % 6 = 2 and so
            // zhiku_rank_top_3_1. A negative position gives a negative remainder in Java, which
            // matches no case, so the background is left as the layout set it.
            switch (positionInt % 6) {
                case 0:
                    headerParent.setBackgroundResource(R.drawable.zhiku_rank_top_1_1);
                    break;
                case 1:
                    headerParent.setBackgroundResource(R.drawable.zhiku_rank_top_2_1);
                    break;
                case 2:
                    headerParent.setBackgroundResource(R.drawable.zhiku_rank_top_3_1);
                    break;
                case 3:
                    headerParent.setBackgroundResource(R.drawable.zhiku_rank_top_4_1);
                    break;
                case 4:
                    headerParent.setBackgroundResource(R.drawable.zhiku_rank_top_5_1);
                    break;
                case 5:
                    headerParent.setBackgroundResource(R.drawable.zhiku_rank_top_6_1);
                    break;
            }
        } else {
            // The colour is expected as hex digits without the '#', so "FF8800" becomes "#FF8800".
            headerParent.setBackgroundColor(Color.parseColor("#" + color));
        }
    }


}
