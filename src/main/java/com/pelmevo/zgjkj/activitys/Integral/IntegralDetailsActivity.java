/*
 * Shows the user's points header and a tabbed pager of point-detail pages, one tab per entry in
 * the server response. onCreate builds the views and a loading overlay, and every onResume fetches
 * the details again through ApiRepository. The success callback fills the header texts, builds
 * fragments through IntegralTabManager, sets a pager adapter and ties tab selection to the pager.
 * The tab index from the launching intent is applied to the tab bar after a short delay. On
 * failure the loading overlay serves as the retry control.
 */
package com.pelmevo.zgjkj.activitys.Integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.IntegralDetailsPagerAdapter;
import com.pelmevo.zgjkj.beans.IntegralDetailsBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.fragments.IntegralFragment.IntegralDetailsFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.IntegralTabManager;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.util.List;

/**
 * 积分明细页面
 */

public class IntegralDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView headTitle; //头布局标题
    private TextView headNum; //头布局分数
    private TextView headDetails;
    private TextView headNum02;
    private ViewPager viewPager;
    private MyTabLayout tabLayout;
    private TextView unitText, unitText1;
    private List<IntegralDetailsBean.IntegralDetailsDataBean> datas;
    private List<Fragment> fragments;
    private IntegralTabManager fragmentFactory;
    private LoadingView loadingView;
    private int tabIndex;

    /**
     * Opens the page on a given tab, passed as the "mIndex" extra that onCreate reads. Android
     * requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because such a context
     * has no task for the new screen to join.
     */
    public static void start(Context pContext, int index) {
        Intent intent = new Intent(pContext, IntegralDetailsActivity.class);
        if (!(pContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("mIndex", index);
        pContext.startActivity(intent);
    }

    /**
     * Same as above but with no extra, so onCreate falls back to tab 0.
     */
    public static void start(Context pContext) {
        Intent intent = new Intent(pContext, IntegralDetailsActivity.class);
        if (!(pContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        pContext.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves noIndex (-1) under the key that renderDetails reads after re-creation and passes
        // to IntegralTabManager.selectTab.
        outState.putInt("fragment_save_state_hidden", noIndex);
    }

    /**
     * Bundle given to onCreate, kept so onResume can pass it to loadData. It is null on a fresh
     * launch, and renderDetails picks its fragment-building branch by that.
     */
    private Bundle savedState;
    private final int noIndex = -1;
    private int savedIndex = 0;

    /**
     * Tab selections since the last onResume. Only selections after the first are reported, so the
     * first selection after resuming is never counted as a click.
     */
    private int tabClickCount = 0;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        savedState = pSavedInstanceState;

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setContentView(R.layout.activity_integral_details);
        // A missing extra gives 0, which the delayed select in renderDetails treats as leaving the
        // default tab.
        tabIndex = getIntent().getIntExtra("mIndex", 0);
        initViews(pSavedInstanceState);

        EventReporter.reportEvent(this,EventReporter.EventNames.scoreDetails,"总曝光量");
    }

    private void initViews(Bundle savedInstanceState) {
        // Shows the legacy container and hides the other one, so only one of the two layouts is
        // ever on screen.
        findViewById(R.id.ll_integral_legacy).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_integral_details).setVisibility(View.GONE);
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.parent);
        // Overlay added over the parent layout. State 1 is loading and state 2 is failure; its
        // reload listener calls loadData again with the same bundle.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        parent.addView(loadingView);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData(savedInstanceState);
            }
        });

        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        TextView actionButton = (TextView) findViewById(R.id.tv_action_right);
        actionButton.setOnClickListener(this);

        headTitle = (TextView) findViewById(R.id.tv_intergral_headtitle);
        headNum = (TextView) findViewById(R.id.tv_intergral_headnum);
        headDetails = (TextView) findViewById(R.id.tv_intergral_head_details);
        headNum02 = (TextView) findViewById(R.id.tv_intergral_headnum02);
        unitText = (TextView) findViewById(R.id.tv_intergral_unit);
        unitText1 = (TextView) findViewById(R.id.tv_intergral_unit1);

        viewPager = (ViewPager) findViewById(R.id.rl_pager);
        tabLayout = (MyTabLayout) findViewById(R.id.tab_layout);

        // Indicator width is one fifteenth of the screen width, for example 1080 px gives 72 px.
        tabLayout.setIndicatorWidth((int) (DeviceInfo.getInstance(this).getScreenWidth() / 15f));
    }

    @Override
    public void onResume() {
        super.onResume();
        tabClickCount = 0;
        // Data reloads on every resume, not only on create, so coming back from another screen
        // refreshes the score.
        loadData(savedState);
    }


    private void loadData(Bundle savedInstanceState) {
        ApiRepository.getInstance().fetchIntegralDetails().subscribe(new NetGenericityObserver<IntegralDetailsBean>(this) {
            @Override
            public void onSuccess(IntegralDetailsBean pContent, String pMessage) {
                renderDetails(pContent, pMessage);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable pD) {
                // Hands the subscription to BaseActivity.addDisposable.
                IntegralDetailsActivity.this.addDisposable(pD);
            }


            public void renderDetails(IntegralDetailsBean pContent, String pMessage) {
                headTitle.setText(pContent.getHeader().getTitle());
                // Appending "" turns the score into text. An int passed straight to setText would
                // be looked up as a string resource id.
                String num =pContent.getHeader().getScore()+"";
                    headNum.setText(num);
                    unitText.setText(pContent.getHeader().getUnit());
                headDetails.setText(pContent.getHeader().getSubTitle());
                headNum02.setText(pContent.getHeader().getSubScore()+"");

                // Both score lines show the same unit from the header.
                unitText1.setText(pContent.getHeader().getUnit());

                datas = pContent.getDatas();

                // A new manager is built on every load from the fresh datas list.
                fragmentFactory = new IntegralTabManager(IntegralDetailsActivity.this, datas);

                // On a fresh launch, fragments are created once and the list is kept for later
                // reloads. After re-creation, the saved value picks them through selectTab, with 0
                // if the key is absent.
                if (savedInstanceState == null) { // first time
                    if (fragments != null && fragments.size() > 0) {
                        for (int i = 0; i < fragments.size(); i++) {
                            IntegralDetailsFragment statisticsFragment = (IntegralDetailsFragment) fragments.get(i);
                        }
                    } else {
                        fragments = fragmentFactory.createAllFragments();
                    }
                } else {
                    int index = savedInstanceState.getInt("fragment_save_state_hidden", 0);
                    fragments = fragmentFactory.selectTab(index);
                    savedIndex = index;
                }

                // A new adapter is built on every load over the current fragments and datas, so
                // tab titles follow the latest response.
                IntegralDetailsPagerAdapter mAdapter = new IntegralDetailsPagerAdapter(getSupportFragmentManager(), fragments, datas);
                viewPager.setAdapter(mAdapter);
                // The launch index is applied 100 ms after the adapter and tabs are set up below.
                // An index of 0 or less leaves the current tab selected.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(tabIndex>0){
                            tabLayout.getTabAt(tabIndex).select();
                        }

                    }
                }, 100);
                // This code runs on every load, so old listeners are cleared first to keep them
                // from piling up.
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
                    @Override
                    public void onTabSelected(MyTabLayout.Tab tab) {
                        tabClickCount++;
                        if(tabClickCount > 1) {
                            // The event label is the title at the tab's position in datas, so tabs
                            // and datas must line up by index.
                            EventReporter.reportEvent(getApplicationContext(), EventReporter.EventNames.scoreDetails, datas.get(tab.getPosition()).getTitle());
                        }
                        ((TextView)((LinearLayout)((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
                        // Before this, the label of the selected tab is made bold: it is child 1
                        // of that tab's LinearLayout inside the strip, which is child 0 of
                        // tabLayout. The pager then moves to match the tab.
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(MyTabLayout.Tab tab) {
                        ((TextView)((LinearLayout)((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1)).setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onTabReselected(MyTabLayout.Tab tab) {

                    }
                });
                // Links tabs and pager after the listener is added, so pager swipes also go
                // through onTabSelected.
                tabLayout.setupWithViewPager(viewPager);

                // The overlay hides only once everything is bound; a failure leaves it visible in
                // state 2.
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int pCode, String pMessage, NetResultBean pNetResultBean) {
                // Switches the overlay to failure and shows a reload tip for the error code.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(pCode);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action_right:
                // Routes to the score-rule link stored in UserSession, and only when it is
                // non-empty. The application context is used for routing.
                if(StringUtils.isNotEmpty(UserSession.getInstance().getScoreRule())) DeepLinkRouter.route(getApplicationContext(),UserSession.getInstance().getScoreRule());
                break;
        }
    }
}
