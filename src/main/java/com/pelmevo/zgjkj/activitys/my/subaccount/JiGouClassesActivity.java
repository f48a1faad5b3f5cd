/*
 * Shows the organisation's class list. On creation, pull-to-refresh, overlay retry, a matching
 * activity result or event code 28, it fetches every sub-account member entry and fills the title,
 * an optional tip row, the bottom add button and the list from that one response. A full-screen
 * LoadingView overlay is added at start and detached after the first success; on failure it
 * switches to an error state showing the code. The swipe spinner is switched on at each request
 * and off shortly after the result, and EventBus registration spans onCreate to onDestroy.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SubAccountMemberManagerBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JiGouClassesActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private RelativeLayout rootLayout;
    private LoadingView loadingView;
    private SwipeRefreshLayout swipeRefresh;
    private SwipeMenuRecyclerView recyclerView;
    private ZhikuSecondListAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; bindResult refills this same instance
     * rather than replacing it, then notifies the adapter.
     */
    private List<ZhikuSecondListBean> classes = new ArrayList<>();
    private LinearLayout backLayout;
    private TextView tipOneText;
    private LinearLayout tipTwoLayout;
    private ImageView tipTwoImage;
    private TextView tipTwoText;
    /**
     * Most recent successful response, null until the first load completes; onClick reads its tip
     * action from here.
     */
    private SubAccountMemberManagerBean<ZhikuSecondListBean> managerBean;
    private TextView addButton;
    private LoadingView noDataView;

    public static void start(Context context) {
        Intent intent = new Intent(context, JiGouClassesActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_jigou);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);

        setPageName("机构班级");
        // Pairs with the unregister in onDestroy so onEventMainThread stops receiving once the
        // screen is gone.
        EventBusHelper.register(this);

        // Views and the adapter must exist before loadData, because its callbacks write straight
        // into them.
        initViews();
        loadData();
    }

    private void initViews() {
        titleText = findViewById(R.id.title_text);
        tipOneText = findViewById(R.id.manager_tip_one_text);
        tipTwoLayout = findViewById(R.id.manager_tip_two_ll);
        tipTwoImage = findViewById(R.id.manager_tip_two_img);
        tipTwoText = findViewById(R.id.manager_tip_two_text);
        addButton = findViewById(R.id.tv_bottom_add);
        backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        tipTwoLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.zixun_tab_select));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ZhikuSecondListAdapter(this, classes);
        adapter.bindToRecyclerView(recyclerView);

        noDataView = findViewById(R.id.nodata_view);
        // The empty-state view is only configured here; whether it shows is decided for each
        // response in bindResult.
        noDataView.setNoData(21);
        noDataView.setLoadingViewState(3);

        // Overlay built in code and stacked on the root layout; its retry callback reruns the same
        // request, and updateLoadingState removes it after a success.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        rootLayout = findViewById(R.id.parent);
        rootLayout.addView(loadingView);
    }

    private void loadData() {
        // The spinner is switched on for every request, including the first, and both callback
        // paths switch it off through showRefresh(false).
        showRefresh(true);
        ApiRepository.getInstance().fetchSubAccountMembersAll().subscribe(new NetGenericityObserver<SubAccountMemberManagerBean<ZhikuSecondListBean>>(this) {
            @Override
            public void onSuccess(SubAccountMemberManagerBean<ZhikuSecondListBean> data, String msg) {
                bindResult(data, msg);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                JiGouClassesActivity.this.addDisposable(d);
            }

            public void bindResult(SubAccountMemberManagerBean<ZhikuSecondListBean> data, String msg) {
                managerBean = data;
                // Only tip type "1" shows the second tip row; any other value, including null,
                // hides it. The image is loaded only when a URL is given, so an empty URL leaves
                // whatever the image view already held.
                if ("1".equals(data.getTipType())) {
                    tipTwoText.setText(data.getTipText());
                    if (!TextUtils.isEmpty(data.getTipImageUrl())) {
                        Glide.with(JiGouClassesActivity.this).load(data.getTipImageUrl()).into(tipTwoImage);
                    }
                    tipTwoLayout.setVisibility(View.VISIBLE);
                } else {
                    tipTwoLayout.setVisibility(View.GONE);
                }
                addButton.setText(data.getButtonText());
                titleText.setText(data.getTitle());
                // Replaces the list contents wholesale, so a refresh never duplicates rows; for
                // example, 3 old rows and 2 returned rows leave 2.
                classes.clear();
                classes.addAll(data.getDatas());
                adapter.notifyDataSetChanged();
                // An empty result shows the no-data view with the create-a-class prompt instead of
                // a blank list.
                if (data.getDatas().size() > 0) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setContext("还没有班级，去创建班级吧～");
                }
                // State 0 detaches the initial loading overlay; later successes find it already
                // removed.
                updateLoadingState(0, 0);
                showRefresh(false);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean data) {
                // Failure keeps the overlay and switches it to its error state with the server
                // code, letting the user retry through its listener.
                updateLoadingState(1, code);
                showRefresh(false);
            }
        });
    }

    /**
     * Drives the overlay by state: 0 hides it and removes it from rootLayout, 1 shows the error
     * state with errorCode, and any other value does nothing. The null check covers calls made
     * before initViews has run.
     */
    public void updateLoadingState(int state, int errorCode) {
        if (loadingView != null && rootLayout != null) {
            if (state == 0) {
                loadingView.setVisibility(View.GONE);
                rootLayout.removeView(loadingView);
            } else if (state == 1) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(errorCode);
            }
        }
    }

    public void showRefresh(boolean isShow) {
        if (swipeRefresh != null) {
            if (isShow) {
                swipeRefresh.setRefreshing(true);
            } else {
                // Turning the spinner off is posted 300 ms later, so it stays visible for at least
                // that long after the result is handled.
                swipeRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.actionbar_search:
                break;
            case R.id.manager_tip_two_ll:
                // The tip row only routes once a response has been stored and that response
                // carries a non-empty action.
                if (managerBean != null && !TextUtils.isEmpty(managerBean.getTipAction())) {
                    DeepLinkRouter.route(this, managerBean.getTipAction());
                }
                break;
            case R.id.tv_bottom_add:
                ClassEstablishActivity.start(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 0 returning result code 2; any other result leaves the
        // list as it is.
        if (requestCode == 0) {
            if (resultCode == 2) {
                loadData();
            }
        }
    }

    public void onEventMainThread(EventMessage event) {
        // Every posted event reaches here; only code 28 triggers a reload.
        if (event.getCode() == 28) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
