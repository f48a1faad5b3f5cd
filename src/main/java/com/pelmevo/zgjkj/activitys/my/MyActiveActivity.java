/*
 * Lists the current member's activity messages in a pull-to-refresh list backed by
 * ActiveMessageAdapter. Each load sends the member card, the lastTime cursor and pageIndex. A
 * successful reply updates the cursor, passes the items to the adapter and sets hasMore from
 * whether any items came back. The refresh gesture and the loading view's retry both reset the
 * cursor and the page and clear firstLoad before loading again, so only the load started from
 * onCreate passes firstLoad as true. Failures and non-zero result codes switch the loading view to
 * state 2.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.ActiveMessageAdapter;
import com.pelmevo.zgjkj.beans.ActiveMessageBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class MyActiveActivity extends BaseActivity implements View.OnClickListener {

    private ActiveMessageAdapter adapter;
    /**
     * Last parsed reply; replaced on each HTTP 200 response.
     */
    private ActiveMessageBean activeData;
    /**
     * True when the last successful reply held at least one item.
     */
    private boolean hasMore = true;
    private int pageCount = 0;
    private long lastTime = 0; //上一次刷新的时间 时间戳

    private int pageIndex = 1;//上下拉刷新时候的参数

    private boolean firstLoad = true; //是否是第一次加载列表数据
    private LoadingView loadingView;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private View footerView;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_active);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),
                true);

        initViews();
        loadData();

    }

    private void initViews() {
        RelativeLayout rl_list = (RelativeLayout) findViewById(R.id.rl_list);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        refreshLayout.setOnRefreshListener(refreshListener);

        // Footer spinner labelled for loading older messages; setFinish removes it whenever the
        // list has any footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView footerLoadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        footerLoadingView.setCircleColors(color, color, color);
        footerLoadingView.setVisibility(View.VISIBLE);

        TextView tv_bottom = (TextView) footerView.findViewById(R.id.tv_buttom_text);

        tv_bottom.setText("加载历史消息");

        loadingView = new LoadingView(this);
        loadingView.setContext("还没有消息，快去发表一些文章吧～");
        loadingView.setLoadingViewState(1);
        rl_list.addView(loadingView);

        findViewById(R.id.tv_common_actionbar_back).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.pull_refresh_list);

        adapter = new ActiveMessageAdapter(this, this);
        listView.setAdapter(adapter);

        // A retry from the error state resets the same paging fields as a pull refresh before
        // loading.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                pageIndex = 1;
                firstLoad = false;
                lastTime = 0;
                loadData();
            }
        });
    }



    private void loadData() {

        ApiRequests.loadActiveMessages(this, new ResponseHandler() {


            @Override
            public void setFaild(int reason, Response<BaseBean> response, int loadingType) {
                loadingView.setLoadingViewState(2);

                loadingView.setTvReloadtip(loadingType);
            }

            @Override
            public void setStart(int loadingType) {

            }

            @Override
            public void setSucces(int what, Response response) {
                // Only an HTTP 200 reply is parsed; any other status shows a network error toast
                // and state 2.
                if (response.getHeaders().getResponseCode() == 200) {
                    activeData = (ActiveMessageBean) response.get();
                    if (activeData != null) {
                        if (activeData.getCode() == 0) {
                            // The reply's gettime becomes the cursor for the next request.
                            lastTime = activeData.getGettime();

                            List<ActiveMessageBean.Datas> all_datas = activeData.getDatas();

                            if (all_datas != null && all_datas.size() > 0) {

                                // After a refresh that returns data, and not on the first load,
                                // the refreshing flag is cleared and SoundPoolManager unloads its
                                // sounds.
                                if (!firstLoad && refreshing) {
                                    SoundPoolManager.getInstance().unloadSounds();
                                    refreshing = false;
                                }

                                adapter.updateData(all_datas, firstLoad);
                                loadingView.setVisibility(View.GONE);
                            } else {
                                // An empty result sets the loading view to state 0 and then to
                                // state 3.
                                loadingView.setLoadingViewState(0);
                                loadingView.setLoadingViewState(3);
                            }

                            // Follows whether this page had any item; for example, 0 items or a
                            // null list makes hasMore false.
                            hasMore = all_datas != null && all_datas.size() != 0;

                        } else {
                            ToastUtils.showToast(MyActiveActivity.this, activeData.getErrorMsg());
                            loadingView.setLoadingViewState(2);
                        }
                    }

                } else {
                    ToastUtils.showToast(getApplicationContext(), "网络错误");
                    loadingView.setLoadingViewState(2);
                }
                // Reset at the end of every success callback, whatever the result code.
                loading = false;
            }

            @Override
            public void setFinish(int what) {
                // Ends the pull-refresh animation and removes the footer spinner if the list has
                // any footer.
                refreshLayout.finishRefresh();
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footerView);
                }
            }
        }, UserSession.getInstance().getMemcard(), lastTime, pageIndex);

    }

    /**
     * A refresh passes firstLoad as false to the adapter update and sends lastTime 0 with page 1,
     * the same values the first request used.
     */
    @Override
    public void onRefreshData() {
        pageIndex = 1;
        firstLoad = false;
        lastTime = 0;
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_common_actionbar_back:

                finish();

                break;

            default:
                break;
        }
    }

}
