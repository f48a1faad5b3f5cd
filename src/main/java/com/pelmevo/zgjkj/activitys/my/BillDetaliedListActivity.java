/*
 * Shows the user's wallet transaction records in a paged ListView. loadData requests one page
 * through ApiRequests.loadMyWallet and fills a WithdrawalsAdapter; a scroll listener asks for the
 * next page near the end of the list, and a footer view serves both as a spinner and as a guard
 * against overlapping requests. A full-screen LoadingView covers the list until the first page
 * arrives and offers a retry that restarts at the first page.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.WithdrawalsAdapter;
import com.pelmevo.zgjkj.beans.MyWalletBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 账单明细
 */
public class BillDetaliedListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backButton;
    private TextView titleText;
    private ListView listView;

    private WithdrawalsAdapter adapter;
    private MyWalletBean walletBean;


    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    /**
     * Zero-based page counter; requests send pageIndex + 1, so the first request asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * One past the last visible row, updated on every scroll.
     */
    private int lastVisibleIndex = 0;
    /**
     * Cleared when a page returns fewer than 20 records; it stays true when a response carries no
     * data list.
     */
    private boolean hasMore = true;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detalied_list);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("账单明细页面");
        initViews();
        bindListeners();
        loadData();
    }




    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.layout_back);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("交易记录");
        listView = (ListView) findViewById(R.id.lv_bill_detalied);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        loadingView = new LoadingView(BillDetaliedListActivity.this);
        loadingView.setNoData(5);
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);

        // Footer shown while a next page loads; while it is attached, no further page request is
        // made.
        footerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView mLoadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        mLoadingView.setCircleColors(color, color, color);
        mLoadingView.setVisibility(View.VISIBLE);

        adapter = new WithdrawalsAdapter(this);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                pageIndex = 0;
                loadData();
            }
        });
        backButton.setOnClickListener(this);
        //滚动监听，滚动到底部查询数据
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (hasMore) {
                    // The next page loads when scrolling stops within 10 rows of the end and no
                    // footer is attached. Example: 20 rows give listLastItem 19, so
                    // lastVisibleIndex must exceed 9; with rows 5 to 10 visible it is 11,
                    // pageIndex goes from 0 to 1 and page 2 is requested.
                    int listLastItem = adapter.getCount() - 1;
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            && lastVisibleIndex > listLastItem - 10
                            && listView.getFooterViewsCount() == 0) {
                        pageIndex += 1;
                        loadData();
                        listView.addFooterView(footerView);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
            }
        });
    }

    private void loadData() {
        ApiRequests.loadMyWallet(this, new BaseResponseListener() {

            @Override
            public void onFinish(int what) {
                // Removing the footer when the request ends lets the next scroll request again.
                listView.removeFooterView(footerView);
            }

            @Override
            public void onFailed(int what, final Response response) {
                showToast("您的网络不太给力阿");
                // A failed later page rolls pageIndex back so the next scroll retries the same
                // page; a failed first page switches the loading view to state 2 instead.
                if (pageIndex > 0) {
                    pageIndex -= 1;
                } else {
                    loadingView.setLoadingViewState(2);
                }
            }

            @Override
            public void onSucceed(int what, final com.yanzhenjie.nohttp.rest.Response<BaseBean> response) {
                // Code 0 is the success case: a null or empty list puts the loading view in state
                // 3, otherwise the view is hidden to reveal the list. Any other code shows the
                // server's error message and state 2.
                if (response.get().getCode() == 0) {
                    walletBean = (MyWalletBean) response.get();
                    if (walletBean.getDatas() != null) {
                        adapter.setData(walletBean.getDatas(),
                                true);
                        if (walletBean.getDatas().size() < 20) {
                            hasMore = false;
                        }

                    }
                    if (walletBean.getDatas() == null || walletBean.getDatas().size() < 1) {
                        loadingView.setLoadingViewState(3);
                    } else {
                        loadingView.setVisibility(View.GONE);
                    }
                } else {
                    showToast(response.get().getErrorMsg());
                    loadingView.setLoadingViewState(2);
                }
                super.onSucceed(what, response);
            }

        }, pageIndex + 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;

            default:
                break;
        }
    }


}
