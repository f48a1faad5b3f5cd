/*
 * Builds an organisation home screen. A single request for the home page data fills the title and
 * three summary fields, and a fixed five-row action menu is then rebuilt locally from that
 * response and shown through the shared list adapter. A LoadingView overlay covers the screen
 * until the first success, switches to an error state on failure, and reruns the request on retry.
 * The action-bar help button appears only when the response has a help URL and routes to it for a
 * logged-in user. An event with code 27 carries new notice text that is copied into the stored
 * response and every menu row.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.JigouMainControlListBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.OrgVipHomePageBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JigouMainControlActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleText;
    private LinearLayout shareLayout;
    private ImageView shareImage;
    private FrameLayout rootLayout;
    private LoadingView loadingView;
    private TextView learningRateText;
    private TextView totalTimeText;
    private TextView weekTimeText;
    private SwipeMenuRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ZhikuSecondListAdapter adapter;
    /**
     * Rows for the adapter, rebuilt in place by buildMenuItems rather than loaded from the server.
     */
    private List<ZhikuSecondListBean> items = new ArrayList<>();
    /**
     * Sent as the organisation id for the home page request; no code in this class assigns another
     * value, so every request passes -1.
     */
    private int orgId = -1;
    /**
     * Latest home page response; it stays null until the first success, and both the help button
     * and event code 27 handling check it.
     */
    private OrgVipHomePageBean homePageBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, JigouMainControlActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigou_main_control);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("机构学习主账号界面");
        // Registered for the lifetime of the screen, matching the unregister in onDestroy.
        EventBusHelper.register(this);
        initViews();
        loadData();
    }

    private void initViews() {
        backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        titleText = findViewById(R.id.title_text);
        titleText.setText("");
        shareLayout = findViewById(R.id.actionbar_share);
        shareImage = findViewById(R.id.actionbar_share_img);
        // The share slot of the action bar is reused as a help button by swapping its icon.
        shareImage.setImageResource(R.drawable.icon_td_bangzhu);
        shareLayout.setOnClickListener(this);
        rootLayout = findViewById(R.id.parent);
        learningRateText = findViewById(R.id.title_10_time);
        totalTimeText = findViewById(R.id.title_11_time);
        weekTimeText = findViewById(R.id.title_12_time);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        adapter = new ZhikuSecondListAdapter(this, items);
        adapter.bindToRecyclerView(recyclerView);

        // The overlay stays on top of the content until bindResult detaches it; its retry reruns
        // loadData.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        rootLayout.addView(loadingView);
    }

    private void loadData() {
        // The only callers are onCreate and the overlay's retry; this screen has no
        // pull-to-refresh.
        ApiRepository.getInstance().fetchOrgVipHomePage(orgId).subscribe(new NetGenericityObserver<OrgVipHomePageBean>(this) {
            @Override
            public void onSuccess(OrgVipHomePageBean data, String msg) {
                bindResult(data, msg);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                JigouMainControlActivity.this.addDisposable(d);
            }

            public void bindResult(OrgVipHomePageBean data, String msg) {
                // The response must be stored before buildMenuItems runs, since that method reads
                // the notice from homePageBean.
                homePageBean = data;
                buildMenuItems();
                titleText.setText(data.getTitle());
                learningRateText.setText(data.getLearningRate());
                totalTimeText.setText(data.getTotalTime());
                weekTimeText.setText(data.getWeekTime());
                // INVISIBLE rather than GONE keeps the action-bar slot's space when there is no
                // help URL.
                if (TextUtils.isEmpty(data.getHelpPageUrl())) {
                    shareLayout.setVisibility(View.INVISIBLE);
                } else {
                    shareLayout.setVisibility(View.VISIBLE);
                }
                // Once removed from rootLayout the overlay stays GONE, which onFail uses to tell
                // whether content had already been shown.
                loadingView.setVisibility(View.GONE);
                rootLayout.removeView(loadingView);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean data) {
                // The toast fires only when the overlay is already hidden; on the initial load the
                // overlay's error state alone reports the failure.
                if (loadingView.getVisibility() == View.GONE) {
                    ToastUtils.showToast("加载失败");
                }
                // State 2 with the code lets the user retry through the overlay listener.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
            }
        });
    }

    /**
     * Clears and rebuilds five rows on each call, so repeated successes never duplicate them. Each
     * row wraps a JigouMainControlListBean in a ZhikuSecondListBean of type 1048, and the ids run
     * 1, 2, 3, 4 and 7, not consecutively. Requires homePageBean to be non-null because the fourth
     * row copies its notice.
     */
    private void buildMenuItems() {
        items.clear();
        ZhikuSecondListBean secondListBean1 = new ZhikuSecondListBean();
        JigouMainControlListBean controlListBean1 = new JigouMainControlListBean();
        controlListBean1.setId(1);
        controlListBean1.setImageRes(R.drawable.jg_icon_kcgl);
        controlListBean1.setTitle("管理公共课程");
        controlListBean1.setButtonText("去管理");
        controlListBean1.setType(0);
        controlListBean1.setOpen(false);
        secondListBean1.setJigouMainControlListBean(controlListBean1);
        secondListBean1.setType(1048);
        items.add(secondListBean1);

        ZhikuSecondListBean secondListBean2 = new ZhikuSecondListBean();
        JigouMainControlListBean controlListBean2 = new JigouMainControlListBean();
        controlListBean2.setId(2);
        controlListBean2.setImageRes(R.drawable.jg_icon_xygl);
        controlListBean2.setTitle("学员管理");
        controlListBean2.setButtonText("去管理");
        controlListBean2.setType(0);
        controlListBean2.setOpen(false);
        secondListBean2.setJigouMainControlListBean(controlListBean2);
        secondListBean2.setType(1048);
        items.add(secondListBean2);

        ZhikuSecondListBean secondListBean3 = new ZhikuSecondListBean();
        JigouMainControlListBean controlListBean3 = new JigouMainControlListBean();
        controlListBean3.setId(3);
        controlListBean3.setImageRes(R.drawable.jg_icon_xyphb);
        controlListBean3.setTitle("学员排行榜");
        controlListBean3.setButtonText("去查看");
        controlListBean3.setType(0);
        controlListBean3.setOpen(false);
        secondListBean3.setJigouMainControlListBean(controlListBean3);
        secondListBean3.setType(1048);
        items.add(secondListBean3);

        ZhikuSecondListBean secondListBean4 = new ZhikuSecondListBean();
        JigouMainControlListBean controlListBean4 = new JigouMainControlListBean();
        controlListBean4.setId(4);
        controlListBean4.setImageRes(R.drawable.jg_icon_fbgg);
        controlListBean4.setTitle("发布公告");
        controlListBean4.setButtonText("去发布");
        // Only this row starts with the server's notice text; the others receive it only through
        // event code 27.
        controlListBean4.setNotice(homePageBean.getNotice());
        controlListBean4.setType(0);
        controlListBean4.setOpen(false);
        secondListBean4.setJigouMainControlListBean(controlListBean4);
        secondListBean4.setType(1048);
        items.add(secondListBean4);

        ZhikuSecondListBean secondListBean5 = new ZhikuSecondListBean();
        JigouMainControlListBean controlListBean5 = new JigouMainControlListBean();
        controlListBean5.setId(7);
        controlListBean5.setImageRes(R.drawable.jg_icon_xzgl);
        controlListBean5.setTitle("班级管理");
        controlListBean5.setButtonText("去管理");
        controlListBean5.setType(0);
        controlListBean5.setOpen(false);
        secondListBean5.setJigouMainControlListBean(controlListBean5);
        secondListBean5.setType(1048);
        items.add(secondListBean5);
        // A single notify covers all five inserts once the list is complete.
        adapter.notifyDataSetChanged();
    }

    /**
     * Code 27 is posted by JigouMainSendNoticeActivity after a successful send, with the sent text
     * as its data.
     */
    public void onEventMainThread(EventMessage event) {
        if (event == null) return;
        if (27 == event.getCode()) {
            // Events arriving before the first load are dropped, since there is no response to
            // update and the list is still empty.
            if (homePageBean == null) {
                return;
            }
            homePageBean.setNotice((String) event.getData());
            // Every row built by buildMenuItems has a control bean, so each one can be updated
            // here without a null check.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).getJigouMainControlListBean().setNotice((String) event.getData());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.actionbar_share:
                // Help opens only for a logged-in user with a loaded, non-empty help URL;
                // otherwise the tap does nothing.
                if (LoginUtils.isLoggedIn()) {
                    if (homePageBean != null && !TextUtils.isEmpty(homePageBean.getHelpPageUrl())) {
                        DeepLinkRouter.route(JigouMainControlActivity.this, homePageBean.getHelpPageUrl());
                    }
                }
                break;
        }
    }
}
