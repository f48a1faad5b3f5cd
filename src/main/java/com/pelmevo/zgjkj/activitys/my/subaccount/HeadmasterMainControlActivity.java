/*
 * Shows a headmaster's control page for one class: the class home data fills the title and three
 * stat texts, and a fixed list of three entries is rendered through the shared list adapter.
 * loadHomePage stores the response in homePageBean before buildItems runs, because two entries
 * read the title and notice from it. An EventMessage with code 27 later rewrites the notice text
 * in the stored bean and in every entry. The action-bar help button routes to the help URL only
 * for a logged-in user.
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
import com.pelmevo.zgjkj.beans.JigouMainControlListBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.OrgVipHomePageBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class HeadmasterMainControlActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Class id as an int, -1 when the extra is absent; sent with the request and stored in each
     * list entry.
     */
    private int classId;
    private LinearLayout backLayout, shareLayout;
    private TextView titleText;
    private ImageView shareImage;
    private LoadingView loadingView;
    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<ZhikuSecondListBean> items = new ArrayList<>();
    private FrameLayout rootLayout;
    private TextView learningRateText, totalTimeText, weekTimeText;

    /**
     * Null until the first success; the event handler and the help click both check it.
     */
    private OrgVipHomePageBean homePageBean;

    public static void start(Context context, int classId) {
        Intent intent = new Intent(context, HeadmasterMainControlActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigou_main_control);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("班主任学习主账号界面");
        EventBusHelper.register(this);

        classId = getIntent().getIntExtra("classId", -1);
        initViews();
        loadHomePage();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.actionbar_back);
        backLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.actionbar_title);
        titleText.setText("");
        shareLayout = (LinearLayout) findViewById(R.id.actionbar_share);
        shareImage = (ImageView) findViewById(R.id.actionbar_share_img);
        // The action-bar share slot is reused as the help button with its own icon.
        shareImage.setImageResource(R.drawable.icon_td_bangzhu);
        shareLayout.setOnClickListener(this);
        rootLayout = (FrameLayout) findViewById(R.id.parent);

        learningRateText = (TextView) findViewById(R.id.title_10_time);
        totalTimeText = (TextView) findViewById(R.id.title_11_time);
        weekTimeText = (TextView) findViewById(R.id.title_12_time);

        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        adapter = new ZhikuSecondListAdapter(this, items);
        adapter.bindToRecyclerView(recyclerView);

        // Overlays the page until the first success removes it; its retry callback re-runs
        // loadHomePage.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadHomePage();
            }
        });
        rootLayout.addView(loadingView);
    }

    /**
     * Fetches the home data for classId; unlike the member screen it has no spinner and reports
     * progress only through the loading view.
     */
    private void loadHomePage() {
        ApiRepository.getInstance().fetchOrgVipHomePage(classId).subscribe(new NetGenericityObserver<OrgVipHomePageBean>(this) {
            @Override
            public void onSuccess(OrgVipHomePageBean data, String errorMsg) {
                handleSuccess(data, errorMsg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            public void handleSuccess(OrgVipHomePageBean data, String errorMsg) {
                // Must be stored before buildItems, which reads the title and notice from it.
                homePageBean = data;
                buildItems();
                titleText.setText(data.getTitle());
                learningRateText.setText(data.getLearningRate());
                totalTimeText.setText(data.getTotalTime());
                weekTimeText.setText(data.getWeekTime());
                // INVISIBLE keeps the button's space in the action bar while hiding it when there
                // is no help URL.
                if (TextUtils.isEmpty(data.getHelpPageUrl())) {
                    shareLayout.setVisibility(View.INVISIBLE);
                } else {
                    shareLayout.setVisibility(View.VISIBLE);
                }
                // After this the loading view stays GONE and is detached from the layout.
                loadingView.setVisibility(View.GONE);
                rootLayout.removeView(loadingView);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean data) {
                // A toast appears only when the loading view is already hidden; otherwise the
                // failure shows on the loading view as a reload tip with the error code.
                if (loadingView.getVisibility() == View.GONE) {
                    ToastUtils.showToast("加载失败");
                }
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(errorCode);
            }
        });
    }

    /**
     * Rebuilds items from scratch as three entries with ids 1, 3 and 4, each of type 1048 and
     * carrying classId, then notifies the adapter once.
     */
    private void buildItems() {
        items.clear();
        ZhikuSecondListBean courseBean = new ZhikuSecondListBean();
        JigouMainControlListBean control = new JigouMainControlListBean();
        control.setId(1);
        control.setImageRes(R.drawable.jg_icon_kcgl);
        control.setTitle("管理公共课程");
        control.setButtonText("去管理");
        control.setType(0);
        control.setOpen(false);
        control.setBanjiId(classId);
        courseBean.setJigouMainControlListBean(control);
        courseBean.setType(1048);
        items.add(courseBean);

        ZhikuSecondListBean classRank = new ZhikuSecondListBean();
        JigouMainControlListBean classRankControl = new JigouMainControlListBean();
        classRankControl.setId(3);
        classRankControl.setImageRes(R.drawable.jg_icon_xyphb);
        classRankControl.setTitle("学员排行榜");
        classRankControl.setButtonText("去查看");
        classRankControl.setType(0);
        classRankControl.setOpen(false);
        classRankControl.setBanjiId(classId);
        // Reads homePageBean, so this needs a stored response.
        classRankControl.setClassName(homePageBean.getTitle());
        classRank.setJigouMainControlListBean(classRankControl);
        classRank.setType(1048);
        items.add(classRank);

        ZhikuSecondListBean notice = new ZhikuSecondListBean();
        JigouMainControlListBean noticeContorl = new JigouMainControlListBean();
        noticeContorl.setId(4);
        noticeContorl.setImageRes(R.drawable.jg_icon_fbgg);
        noticeContorl.setTitle("发布公告");
        noticeContorl.setButtonText("去发布");
        // Seeds the notice entry with the current notice; later changes arrive through the code-27
        // event.
        noticeContorl.setNotice(homePageBean.getNotice());
        noticeContorl.setType(0);
        noticeContorl.setOpen(false);
        noticeContorl.setBanjiId(classId);
        notice.setJigouMainControlListBean(noticeContorl);
        notice.setType(1048);
        items.add(notice);
        adapter.notifyDataSetChanged();
    }

    /**
     * Null messages and codes other than 27 are ignored, and so is code 27 before the first load,
     * because homePageBean is still null.
     */
    public void onEventMainThread(EventMessage message) {
        if (message == null) {
            return;
        }
        if (27 == message.getCode()) {
            if (homePageBean == null) {
                return;
            }
            // The message data is cast to String, so a code-27 message carrying another type would
            // throw here.
            homePageBean.setNotice((String) message.getData());
            // Writes the same notice into every entry's control bean; all three entries built by
            // buildItems have one.
            for (int i = 0; i < items.size(); i++) {
                JigouMainControlListBean controlListBean = items.get(i).getJigouMainControlListBean();
                controlListBean.setNotice((String) message.getData());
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
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_share:
                // The help link opens only when checkLogin passes and a non-empty help URL was
                // loaded.
                if (LoginUtils.checkLogin()) {
                    if (homePageBean != null && !TextUtils.isEmpty(homePageBean.getHelpPageUrl())) {
                        DeepLinkRouter.route(HeadmasterMainControlActivity.this, homePageBean.getHelpPageUrl());
                    }
                }
                break;
            default:
                break;
        }
    }
}
