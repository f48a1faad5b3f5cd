/*
 * Runs the academy home page: a search bar, a three-tab pager of XueyuanTabFragment pages, and an
 * ad overlay throttled to one request every 30 seconds. initViews inflates the layout, wires the
 * search bar and tab styling in setupViews, builds the tabs in loadTabs, and requests the ad.
 * onResume, and onHiddenChanged when the page is shown, request the ad again. EventBus messages
 * with code 4 switch the pager to the page named by their tab_position extra. A Back press closes
 * a visible ad overlay before the default key handling runs.
 */
package com.pelmevo.zgjkj.fragments.xueyuan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.NoticeDialogHelper;
import com.pelmevo.zgjkj.weight.SearchViewPager;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XueyuanHomeFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout searchLayout;
    private SearchViewPager viewPager;
    private MyTabLayout tabLayout;
    private View adView;
    private RelativeLayout childLayout;

    @Override
    public void onStart() {
        super.onStart();
        // The check lets repeated onStart calls register only once, since unregistering happens
        // only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after super.onDestroyView; onStart registers again when the fragment
        // restarts.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the ad is requested when the page is shown again; the tabs are built just once, in
        // initViews.
        if (!hidden) {
            loadAd();
        }
    }

    private long lastRequestTime = 0;
    /**
     * 30 * 1000 = 30000 ms between ad requests.
     */
    private static final long REFRESH_INTERVAL_Five = 30 * 1000;
    /**
     * Set when an ad opens and never cleared in this class, so later responses build nothing.
     */
    private boolean isShowAd = false;

    private void loadAd() {
        // Example: with lastRequestTime still 0, the first call always passes; if a request
        // completes at t=50000, calls until t=80000 return here, and calls made while that request
        // is still running pass.
        if (System.currentTimeMillis() - lastRequestTime < REFRESH_INTERVAL_Five) {
            return;
        }
        ApiRepository.getInstance()
                .fetchMainTabAd(2)
                .subscribe(new BaseBeanObserver(getActivity()) {
          @Override
          public void onSuccess(Object t, String message) {
              showAd((MainTabAdInfo) t, message);
          }

                    @Override
                    public void onSubscribed(Disposable d) {
                        XueyuanHomeFragment.this.addDisposable(d);
                    }

                    @Override
            public void onComplete() {
                super.onComplete();
                // The timestamp moves only when the stream completes, so a stream that errors
                // leaves the next call free to retry.
                lastRequestTime = System.currentTimeMillis();
            }

          public void showAd(MainTabAdInfo bean, String message) {
              // A non-zero code or missing datas leaves the current overlay untouched.
              if (bean.getCode() != 0 || bean.getDatas() == null) {
                  return;
              }
              if (isShowAd) return;
              // The old ad view is removed, and the container stays INVISIBLE until onImageResult
              // reports the image outcome.
              childLayout.removeView(adView);
              childLayout.setVisibility(View.INVISIBLE);

              adView = NoticeDialogHelper.createNoticeView(XueyuanHomeFragment.this.getActivity(), bean, new NoticeDialogHelper.NoticeDialogListener() {
                  @Override
                  public void onImageResult(int openState) {

                      // openState 0 shows the overlay and sets isShowAd; every other value runs
                      // onClose, which hides it and reports a close.
                      if (openState == 0) {
                          childLayout.setVisibility(View.VISIBLE);
                          isShowAd = true;
                          String clickSource = EventReporter.callerFileName();
                          EventReporter.reportEvent(XueyuanHomeFragment.this.getActivity(), EventReporter.EventNames.popadSource, clickSource + ":打开");

                      } else {
                          onClose();
                      }
                  }

                  @Override
                  public void onClose() {
                      // Emptying the container also drops adView, so the next showAd starts from
                      // an empty container.
                      childLayout.setVisibility(View.GONE);
                      childLayout.removeAllViews();
                      String clickSource = EventReporter.callerFileName();
                      EventReporter.reportEvent(XueyuanHomeFragment.this.getActivity(), EventReporter.EventNames.popadSource, clickSource + ":关闭");
                  }

                  @Override
                  public void onAdClick(MainTabAdInfo bean) {

                      // Opens the ad URL only when datas is present, then dismisses the overlay
                      // without sending a close event.
                      if (bean != null && bean.getDatas() != null) {
                          DeviceInfo.handleUrl(XueyuanHomeFragment.this.getContext(), bean.getDatas().getUrl(), 1);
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
        // Only the Back key-down is examined; every other key, and the key-up, goes to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 返回键关闭广告层
            if (childLayout.getVisibility() == View.VISIBLE) {
                // Returns true only when the overlay is VISIBLE; an ad still waiting for its image
                // leaves the container INVISIBLE, so Back passes through.
                childLayout.setVisibility(View.GONE);
                childLayout.removeAllViews();
                HashMap<String, String> hashMap = new HashMap<>();
                // Reports a map keyed by the page label, unlike the caller-file-name string sent
                // by the listener's close.
                hashMap.put("学院", "关闭");
                EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, hashMap);
                return true;
            }

        }
        return super.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // May be skipped inside loadAd if a request completed within the last 30 seconds.
        loadAd();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // setupViews must run first: it assigns viewPager, tabLayout and childLayout, which
        // loadTabs and the ad callbacks use.
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_xueyuan_home);
        setPageName("学院主框架页面");
        setupViews();
        loadTabs();
        loadAd();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchLayout = (RelativeLayout) findView(R.id.rl_zhiku_home_search);
        applyTopMargin();
    }

    private void applyTopMargin() {
        // The cast requires rl_zhiku_home_search's parent to be a RelativeLayout; its left, right
        // and bottom margins become 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(), 0, 0);  // 上边margin设置为statusBar高度
        searchLayout.setLayoutParams(params);
    }

    public void onEmptyAction() {
    }

    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<AudioTabsBean> tabBeans = new ArrayList<>();

    /**
     * Messages with any code other than 4 are ignored.
     */
    public void onEventMainThread(EventMessage message) {
        switch (message.getCode()) {
            case 4:
                // The extra is cast to String and equals is called on it, so a code-4 message
                // needs a non-null tab_position; "1" selects page 0, "3" selects page 2, and any
                // other value leaves the pager where it is.
                String tab_position = (String) message.getExtra("tab_position");
                if (tab_position.equals("1")) {
                    viewPager.setCurrentItem(0);
                } else if (tab_position.equals("3")) {
                    viewPager.setCurrentItem(2);
                }
                break;
        }
    }

    private void setupViews() {
        childLayout = (RelativeLayout) findView(R.id.child_group);
        // Starts hidden; showAd later makes it INVISIBLE and then VISIBLE.
        childLayout.setVisibility(View.GONE);
        childLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the overlay is showing, it takes every touch, so the views behind it
                // receive none.
                return true; // 返回 true 表示事件已被消耗
            }
        });
        LinearLayout ll_search = (LinearLayout) findView(R.id.ll_search);
        ll_search.setOnClickListener(this);
        TextView tv_main_title = (TextView) findView(R.id.tv_main_title);
        tv_main_title.setText("请输入关键词");
        LinearLayout ll_right = (LinearLayout) findView(R.id.ll_right);
        ll_right.setOnClickListener(this);
        // ll_right stays wired to onClick, which only shows a toast for it, even though it is
        // hidden here.
        ll_right.setVisibility(View.GONE);
        // 设置搜索框的右边距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_search.getLayoutParams();
        // The right margin is 15 dp converted to pixels, replacing the value from the layout.
        params.rightMargin = ScreenUtils.dpToPx(requireContext(), 15.0F);
        ll_search.setLayoutParams(params);
        viewPager = (SearchViewPager) findView(R.id.rl_pager);
        tabLayout = (MyTabLayout) findView(R.id.tabLayout);
        // The indicator is one fifteenth of the screen width; for example, 1080 px gives 72 px.
        tabLayout.setIndicatorWidth((int) (DeviceInfo.getInstance(getActivity()).getScreenWidth() / 15f));
        tabLayout.setGradientColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"));
        // Both text sizes are passed in pixels: 14 dp for normal tabs and 16 dp for the selected
        // one, converted for the current density.
        tabLayout.setmTabTextSize(ScreenUtils.dpToPx(requireActivity(), 14.0F));
        tabLayout.setTabTextSelectedSize(ScreenUtils.dpToPx(requireActivity(), 16.0F));
    }

    private void loadTabs() {
        // The three tabs are fixed in code, with column types "1", "2" and "3", and each bean is
        // passed to its page under the "DATA" argument key.
        AudioTabsBean bean0 = new AudioTabsBean();
        bean0.setColumnTitle("文档");
        bean0.setColumnType("1");
        tabBeans.add(bean0);

        AudioTabsBean bean1 = new AudioTabsBean();
        bean1.setColumnTitle("课程");
        bean1.setColumnType("2");
        tabBeans.add(bean1);

        AudioTabsBean bean2 = new AudioTabsBean();
        bean2.setColumnTitle("电子书");
        bean2.setColumnType("3");
        tabBeans.add(bean2);

        // fragments and tabBeans are filled in the same order, so page i matches tab title i;
        // loadTabs appends without clearing, so it must run only once per instance.
        for (int i = 0; i < tabBeans.size(); i++) {
            BaseFragment fragment = new XueyuanTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", tabBeans.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        XueyuanTabPagerAdapter adapter = new XueyuanTabPagerAdapter<>(getChildFragmentManager(), fragments, tabBeans);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // An offscreen limit equal to the page count (3) keeps every tab fragment alive once it
        // has been created.
        viewPager.setOffscreenPageLimit(tabBeans.size());
        // Opens on the middle tab, index 1, whose column type is "2".
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Reports the search click, then opens MainSearchActivity with the same hint text
                // that the title shows.
                EventReporter.reportEvent(getAppContext(), "repository_click", "搜索入口");
                MainSearchActivity.start(getActivity(), 0, "请输入关键词");
                break;
            case R.id.ll_right:
                showToast("暂未开启此功能");
                break;
        }
    }
}
