/*
 * Lists the user's orders of one order type, paged by tokens that the server returns with each
 * page. Every response stores a refresh and a load-more token that are sent with the next request,
 * and a refresh first resets them to "0" and "" so the first page comes back. The first request is
 * sent while the views are being built. Tapping a row opens a browser page for type "5" orders,
 * the checkout for status 2 orders and the order details otherwise; the last two, and the pay
 * button, start activities with request code 102, whose return reloads the list.
 */
package com.pelmevo.zgjkj.fragments.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.orderinfo.OrderDescriptionActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.adapters.usercenter.OrderDescriptionAdapter;
import com.pelmevo.zgjkj.adapters.usercenter.orderinfo.OrderInfoView.OrderPayListener;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.common.common.bean.user.OrderDescriptionBean;
import com.pelmevo.zgjkj.beans.usercenter.OrderListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.activitys.BaseActivity.LoadMoreFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderListFragment extends BaseFragment implements View.OnClickListener {
    private OrderDescriptionAdapter adapter;
    private SwipeMenuRecyclerView recyclerView;
    private LoadingView loadingView;
    /**
     * Sent with every request, so setOrderType must be called before the view is created;
     * otherwise it stays 0.
     */
    private int orderType;
    /**
     * True makes requestOrders reset both tokens and makes showOrders replace the rows; false
     * keeps the tokens and appends.
     */
    private boolean refreshing = true;
    /**
     * Token pair from the last response, sent back with the next request.
     */
    private String refreshToken = "0";
    private String loadMoreToken;
    private SmartRefreshLayout refreshLayout;
    LoadMoreFooter loadMoreFooter;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_my_orderlist);
        // This overload builds the loading view, refresh layout, recycler and adapter, which the
        // request callbacks use, so it must run before requestOrders.
        initViews();
        requestOrders();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only positive result codes reload, so RESULT_OK (-1) and RESULT_CANCELED (0) do not.
        // loadData sets refreshing, so even after a load-more the reload starts from the first
        // page.
        if (requestCode == 102 && resultCode > 0) loadData();
    }

    @Override
    public void loadData() {
        // Forces the first page even after several load-mores, because requestOrders resets the
        // tokens when refreshing is true.
        refreshing = true;
        requestOrders();
    }

    private void initListener() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refreshing = true;
                requestOrders();
            }
        });
    }

    private void requestOrders() {
        // A refresh restarts from the initial token pair instead of continuing from the last
        // response's tokens.
        if (refreshing) {
            refreshToken = "0";
            loadMoreToken = "";
        }
        ApiRepository.getInstance().fetchOrderList(orderType, refreshToken, loadMoreToken).subscribe(new NetGenericityObserver(getAppContext()) {
            @Override
            public void onSuccess(Object data, String msg) {
                handleResponse((OrderListBean) data, msg);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                // Creates the container on first use so the subscription can still be tracked and
                // disposed.
                if (disposables == null) disposables = new io.reactivex.disposables.CompositeDisposable();
                disposables.add(d);
            }

            public void handleResponse(OrderListBean data, String msg) {
                showOrders(data);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean data) {
                refreshLayout.finishRefresh();
                // The full-screen failure state is used only when a refresh fails with no rows
                // shown; otherwise the loading view is hidden so existing rows stay visible.
                if (refreshing && adapter.getItems().size() == 0) {
                    loadingView.setLoadingViewState(2); //请求失败
                    loadingView.setTvReloadtip(code);
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    loadingView.setVisibility(View.GONE);
                }
                // The footer is left in its "more data" state so scrolling to the end can try the
                // same page again.
                recyclerView.loadMoreFinish(false, true);// 还有更多数据
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void showOrders(OrderListBean bean) {
        // The tokens are stored from every response, before the mode is checked, so the next
        // load-more continues after this page.
        refreshToken = bean.getRefresh();
        loadMoreToken = bean.getLoadMore();
        // After a refresh the footer always allows more; the end of the list is detected only when
        // a load-more returns an empty page.
        if (refreshing) {
            if (bean.getDatas().size() > 0) {
                loadingView.setVisibility(View.GONE);
            } else {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setLoadingViewState(3);
            }
            adapter.setItems(bean.getDatas());
            recyclerView.loadMoreFinish(false, true);// 还有更多数据
        } else {
            if (bean.getDatas().size() > 0) {
                adapter.addItems(bean.getDatas());
                recyclerView.loadMoreFinish(false, true);// 还有更多数据
            } else {
                recyclerView.loadMoreFinish(true, false);// 没有更多数据
            }
        }
    }

    private void initViews() {
        loadingView = new LoadingView(getAppContext());
        // Set once here, so every later no-data state uses the same setting.
        loadingView.setNoData(5);
        RelativeLayout rl_parent = (RelativeLayout) findView(R.id.parent);
        rl_parent.addView(loadingView);
        loadingView.setLoadingViewState(1); //请求中
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.recycleviewrOrderlist);
        loadMoreFooter = new LoadMoreFooter(getAppContext());
        recyclerView.addFooterView(loadMoreFooter);
        recyclerView.setLoadMoreView(loadMoreFooter);
        recyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Append mode keeps the stored tokens, so the request continues after the last
                // page received.
                refreshing = false;
                requestOrders();
            }
        });
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getAppContext());
        recyclerView.setLayoutManager(linearlayoutmanager);
        // Load-more fires on its own when the list is scrolled to the end, without a tap on the
        // footer.
        recyclerView.setAutoLoadMore(true);
        adapter = new OrderDescriptionAdapter();
        adapter.setOnChildClickListener(new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                // Calling equals on the constant also handles a null type, which falls through to
                // the branches below.
                if ("5".equals(adapter.getItems().get(position).getType())) {
                    Intent intent = new Intent(getActivity(), DefaultBrowserActivity.class);
                    intent.putExtra("url", adapter.getItems().get(position).getRouterUrl());
                    startActivity(intent);
                } else {
                    // Status 2 opens the checkout with the order id as outTradeNo, with the same
                    // extras as the pay button below.
                    if (adapter.getItems().get(position).getStatus() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("isWebView", 2);
                        intent.putExtra("outTradeNo", adapter.getItems().get(position).getOrderId());
                        intent.setClass(getContext(), CheckstandActivity.class);
                        startActivityForResult(intent, 102);
                    } else {
                        Intent intent = new Intent(activity, OrderDescriptionActivity.class);
                        intent.putExtra("orderId", adapter.getItems().get(position).getOrderId());
                        startActivityForResult(intent, 102);
                    }
                }
            }
        });
        // The pay button inside a row opens the checkout directly, with request code 102 so that
        // coming back with a positive result reloads the list.
        adapter.setOrderPay(new OrderPayListener() {
            @Override
            public void onOrderPay(OrderDescriptionBean order) {
                Intent intent = new Intent();
                intent.putExtra("isWebView", 2);
                intent.putExtra("outTradeNo", order.getOrderId());
                intent.setClass(getContext(), CheckstandActivity.class);
                startActivityForResult(intent, 102);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }
}
