/*
 * Shows a pull-to-refresh list of ZhikuSecondListBean items from ApiRepository, with an optional
 * ad overlay placed inside childLayout. initViews builds the views and sends the first list and ad
 * requests. onResume, and onHiddenChanged when the page is shown, send both requests again: the
 * list is always fetched anew, while loadAd skips its request unless 30 seconds have passed since
 * lastRequestTime. List results go into the shared dataList that the adapter was built on. A Back
 * press closes a visible ad overlay before the default key handling runs.
 */
package com.pelmevo.zgjkj.fragments.xueyuan;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.NoticeDialogHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 首页同学主框架页面
 */
public class TongxueHomeFragment extends BaseFragment implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    /**
     * Holds the most recent ad view built by showAd, so it can be removed before the next one is
     * built.
     */
    private View adView;
    /**
     * Container for the ad overlay; handleKeyEvent uses its visibility to decide whether Back
     * closes the ad.
     */
    private RelativeLayout childLayout;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again: the list always reloads, and loadAd
        // applies its own throttle.
        if (!hidden) {
            loadData11();
            loadAd();
        }
    }

    /**
     * Minimum gap between ad requests: 30 * 1000 = 30000 ms.
     */
    private static final long REFRESH_INTERVAL_Five = 30 * 1000;
    /**
     * Starting at 0 makes the first check pass, because the current time minus 0 is far above
     * 30000.
     */
    private long lastRequestTime = 0;
    /**
     * Set once an ad has opened and never reset in this class, so showAd ignores every later
     * response.
     */
    private boolean isShowAd = false;

    private void loadAd() {
        // Example: last completion at t=100000 ms and a call at t=120000 gives 20000 < 30000, so
        // the call returns; at t=131000 the gap is 31000 and the request goes out. Calls made
        // while a request is still running are not blocked, because the stamp only moves in
        // onComplete.
        if (System.currentTimeMillis() - lastRequestTime < REFRESH_INTERVAL_Five) {
            return;
        }
        ApiRepository.getInstance()
                .fetchMainTabAd(7)
                .subscribe(new BaseBeanObserver(getActivity()) {
          @Override
          public void onSuccess(Object t, String message) {
              showAd((MainTabAdInfo) t, message);
          }

          @Override
          public void onSubscribed(Disposable d) {
              TongxueHomeFragment.this.addDisposable(d);
          }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stamped on completion rather than on subscribe; an RxJava stream that ends in an
                // error never calls onComplete, so in that case the throttle stays open.
                lastRequestTime = System.currentTimeMillis();
            }

          public void showAd(MainTabAdInfo bean, String message) {
              // A non-zero code or missing datas leaves the overlay exactly as it was.
              if (bean.getCode() != 0 || bean.getDatas() == null) {
                  return;
              }
              if (isShowAd) return;
              // Drops the previous ad view, then keeps the container INVISIBLE until the image
              // result decides whether to show it.
              childLayout.removeView(adView);
              childLayout.setVisibility(View.INVISIBLE);

              adView = NoticeDialogHelper.createNoticeView(TongxueHomeFragment.this.getActivity(), bean, new NoticeDialogHelper.NoticeDialogListener() {
                  @Override
                  public void onImageResult(int openState) {

                      // Only openState 0 reveals the overlay and marks the ad as shown; any other
                      // value goes through the same path as a user close.
                      if (openState == 0) {
                          childLayout.setVisibility(View.VISIBLE);
                          isShowAd = true;
                          String clickSource= EventReporter.callerFileName();
                          EventReporter.reportEvent(TongxueHomeFragment.this.getActivity(), EventReporter.EventNames.popadSource, clickSource+":打开");
                      } else {
                          onClose();
                      }
                  }

                  @Override
                  public void onClose() {
                      // isShowAd is not cleared here, so an ad that had opened still blocks later
                      // ones after it is closed.
                      childLayout.setVisibility(View.GONE);
                      childLayout.removeAllViews();
                      String clickSource= EventReporter.callerFileName();
                      EventReporter.reportEvent(TongxueHomeFragment.this.getActivity(), EventReporter.EventNames.popadSource, clickSource+":关闭");
                  }

                  @Override
                  public void onAdClick(MainTabAdInfo bean) {

                      // The URL is handled only when the clicked bean carries datas; the overlay
                      // is dismissed either way, and no close event is reported on this path.
                      if (bean != null && bean.getDatas() != null) {
                          DeviceInfo.handleUrl(TongxueHomeFragment.this.getContext(), bean.getDatas().getUrl(), 1);
                      }
                      childLayout.setVisibility(View.GONE);
                      childLayout.removeAllViews();
                  }
              });
              childLayout.addView(adView);

          }

          @Override
          public void onFail(int code, String message, NetResultBean resultBean) {

          }
      });
    }

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the key-down of Back is checked, so the matching key-up falls through to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 返回键关闭广告层
            if (childLayout.getVisibility() == View.VISIBLE) {
                // Consumes the press only when the overlay is VISIBLE; an INVISIBLE overlay that
                // is still waiting for its image does not count.
                childLayout.setVisibility(View.GONE);
                childLayout.removeAllViews();
                // Unlike the listener's close event, which sends a caller-file-name string, this
                // reports a map keyed by the page label.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("首页同学", "关闭");
                EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, hashMap);

                return true;
            }

        }
        return super.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refetched each time, while the ad request may be
        // skipped by the throttle.
        loadData11();
        loadAd();
    }

    /**
     * Order matters: setupViews must run before loadData11 and loadAd, because their callbacks use
     * adapter, loadingView, refreshLayout and childLayout, which setupViews assigns.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_tongxue_home);
        setPageName("首页同学主框架页面");
        setupViews();
        loadData11();
        loadAd();
        // Paired with the unregister in onDestroyView.
        EventBusHelper.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parentLayout = (RelativeLayout) findView(R.id.ll_parent);
        applyTopMargin();
    }

    private void applyTopMargin() {
        // The cast requires ll_parent's parent to be a RelativeLayout; the left, right and bottom
        // margins are reset to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(), 0, 0);  // 上边margin设置为statusBar高度
        parentLayout.setLayoutParams(params);
    }

    private void setupViews() {
        childLayout = (RelativeLayout) findView(R.id.child_group);
        // The loading view is created in code and added to loading_parent, and its reload action
        // calls loadData11 again.
        loadingView = new LoadingView(getAppContext());
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData11();
            }
        });
        RelativeLayout loadingParentView = (RelativeLayout) findView(R.id.loading_parent);
        loadingParentView.addView(loadingView);
        // Stays in state 1 until the first response arrives: onFail switches it to state 2, and a
        // success hides it.
        loadingView.setLoadingViewState(1);

        SwipeMenuRecyclerView rvListTask = (SwipeMenuRecyclerView) findView(R.id.recyclerview);
        rvListTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListTask.setHasFixedSize(true);
        rvListTask.setItemViewCacheSize(0);
        // The adapter holds the final dataList itself, so loadData11 refills it in place and only
        // needs notifyDataSetChanged.
        adapter = new ZhikuSecondListAdapter(getActivity(), dataList);
        adapter.bindToRecyclerView(rvListTask);

        //下拉刷新
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the list, not the ad.
                loadData11();
            }
        });
    }

    public void onEmptyAction() {

    }

    /**
     * Initialized when the object is constructed, so it already exists when setupViews hands it to
     * the adapter, even though it is declared further down.
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();

    /**
     * Has no throttle: each call sends a new request, and each response clears and refills
     * dataList, so the last one to arrive wins.
     */
    private void loadData11() {
        ApiRepository.getInstance()
                .fetchZhikuListDefault()
                .subscribe(new NetGenericityObserver(getActivity()) {

                    @Override
                    public void onSuccess(Object object, String message) {
                        handleHomeData((ZhikuHomeBaseBean) object, message);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        TongxueHomeFragment.this.addDisposable(d);
                    }

                    public void handleHomeData(ZhikuHomeBaseBean<ZhikuSecondListBean> res, String message) {
                        // Clearing first means a null or empty datas result leaves an empty list
                        // rather than stale rows.
                        dataList.clear();
                        if (res.getDatas() != null && res.getDatas().size() > 0) {
                            dataList.addAll(res.getDatas());
                        }
                        adapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.GONE);
                        // The refresh header is closed on failure as well, so a pull-to-refresh
                        // always ends.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean resultBean) {
                        // Shows the loading view again even after an earlier success hid it, with
                        // a reload tip chosen from the error code.
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(code);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super.onDestroyView, matching the register call in initViews.
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * EventBus subscriber method; it ignores every message.
     */
    public void onEventMainThread(EventMessage message) {
    }
}
