/*
 * Lists point tasks in a tabbed pager, one tab per task group from the server. The list can be
 * narrowed by the type of a details entry passed in the launch bundle. Every onResume and every
 * IntegralTaskFinishEvent from EventBus fetches the tasks again through ApiRepository. On success,
 * existing fragments get the new data along with a refresh type (1 from resume, 0 from the event);
 * on the first load they are created through IntegralTaskPager. The pager then moves to the task
 * marked selected, and the EventBus registration made in onCreate is removed in onDestroy.
 */
package com.pelmevo.zgjkj.activitys.Integral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.IntegralTaskPagerAdapter;
import com.pelmevo.zgjkj.beans.IntegralDetailsBean;
import com.pelmevo.zgjkj.beans.IntegralTaskBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.eventbusclick.IntegralTaskFinishEvent;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.fragments.IntegralFragment.IntegralTaskFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.IntegralTaskPager;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.util.List;

/**
 * 积分任务页面
 */

public class IntegralTaskActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout backButton;
    private TextView actionButton;
    private ViewPager viewPager;
    private MyTabLayout tabLayout;
    private List<IntegralTaskBean.IntegralTasDataskBean> tasks;
    private List<Fragment> fragments;
    private IntegralTaskPager fragmentFactory;
    private LoadingView loadingView;
    private RelativeLayout rootLayout;
    /**
     * Written into the saved state under the key that renderTasks reads after re-creation. It
     * starts at -1.
     */
    private int tabIndex = -1;
    /**
     * Entry from the launch bundle. Only its type is used, as the filter for fetchIntegralTask.
     */
    private IntegralDetailsBean.IntegralDetailsDataBean details;
    public static void start(Context pContext) {
        // With a null bundle the "extra" is null, details stays null, and the fetch uses type 0.
        start(pContext, null);
    }

    public static void start(Context pContext, Bundle pBundle) {
        Intent intent = new Intent(pContext, IntegralTaskActivity.class);
        if (!(pContext instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra", pBundle);
        pContext.startActivity(intent);
    }


    private Bundle savedState;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        savedState = pSavedInstanceState;

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setContentView(R.layout.activity_integral_task);
        // Registration lets EventBus deliver IntegralTaskFinishEvent to onEventMainThread. It must
        // stay paired with the unregister in onDestroy.
        com.ypy.eventbus.EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getBundleExtra("extra");
        if (bundle != null) {
            // Reads a Serializable under "datas"; a value of any other type fails at this cast.
            details = (IntegralDetailsBean.IntegralDetailsDataBean) bundle.getSerializable("datas");
        }

        initViews(pSavedInstanceState);

        EventReporter.reportEvent(this,EventReporter.EventNames.scoreTaskList,"总曝光量");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the click count so reporting restarts for this resume, and marks the reload as
        // resume-driven with 1.
        clickCount = 0;
        refreshType = 1;
        loadTasks(savedState);
    }

    /**
     * 积分任务完成后刷新列表
     */
    public void onEventMainThread(IntegralTaskFinishEvent event) {

        // 0 marks a reload triggered by a finished task. The ypy EventBus finds onEventMainThread
        // by its name and runs it on the main thread.
        refreshType = 0;
        loadTasks(savedState);
    }

    /**
     * Tab selections since the last resume; only selections after the first are reported.
     */
    private int clickCount = 0;

    private void loadTasks(Bundle savedInstanceState) {
        // Type 0 is the request value when no details entry was passed.
        int type = 0;
        if(details != null) {
             type = details.getType();
        }
        ApiRepository.getInstance().fetchIntegralTask(type).subscribe(new NetGenericityObserver<IntegralTaskBean>(this) {

            @Override
            public void onSuccess(IntegralTaskBean content, String message) {
                renderTasks(content, message);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                IntegralTaskActivity.this.addDisposable(disposable);
            }

            public void renderTasks(IntegralTaskBean pContent, String pMessage) {
                tasks = pContent.getDatas();


                Log.i("IntegralTask", "onSuccess: ");
                // A null or empty task list shows the failure state instead of building an empty
                // pager.
                if(tasks != null && tasks.size() > 0) {
                    fragmentFactory = new IntegralTaskPager(IntegralTaskActivity.this, tasks);

                    if (savedInstanceState == null) { // first time
                        // On later loads the existing fragments are reused and each gets
                        // tasks.get(i) with the current refreshType. If the new list is shorter,
                        // get throws, and the catch logs it and moves on.
                        if (fragments != null && fragments.size() > 0) {
                            for (int i = 0; i < fragments.size(); i++) {
                                IntegralTaskFragment statisticsFragment = (IntegralTaskFragment) fragments.get(i);
                                try {
                                    statisticsFragment.setTaskData(tasks.get(i), refreshType);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            fragments = fragmentFactory.getAllFragments();
                        }
                    } else {
                        // After re-creation, the saved value chooses fragments through showTab,
                        // with 0 if the key is absent.
                        int index = savedInstanceState.getInt("fragment_save_state_hidden", 0);
                        fragments = fragmentFactory.showTab(index);
                        savedIndex = index;
                    }

                    IntegralTaskPagerAdapter adapter = new IntegralTaskPagerAdapter(getSupportFragmentManager(), fragments, tasks);
                    viewPager.setAdapter(adapter);
                    // This code runs on every load, so old listeners are cleared before the new
                    // one is added.
                    tabLayout.clearOnTabSelectedListeners();
                    tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
                        @Override
                        public void onTabSelected(MyTabLayout.Tab tab) {
                            clickCount++;
                            if(clickCount > 1) {
                                // The event label is the title at the tab's position, so tasks and
                                // tabs must line up by index.
                                EventReporter.reportEvent(getApplicationContext(), EventReporter.EventNames.scoreTaskList, tasks.get(tab.getPosition()).getTitle());
                            }
                            ((TextView)((LinearLayout)((LinearLayout)tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
                            // Before this, the selected tab's label (child 1 of its LinearLayout
                            // in the tab strip) is made bold; the pager then follows the tab.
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
                    tabLayout.setupWithViewPager(viewPager);
                    // Moves the pager to each selected task in turn, so when several are flagged
                    // the last one wins. If none is flagged, the current page stays.
                    for(int i = 0 ; i < tasks.size() ; i++) {
                        if(tasks.get(i).isSelected()) {
                            viewPager.setCurrentItem(i);
                        }
                    }
                    loadingView.setVisibility(View.GONE);
                }else {
                    // An empty result shows the failure state without an error code.
                    loadingView.setLoadingViewState(2);
                }

            }

            @Override
            public void onFail(int pCode, String pMessage, NetResultBean pNetResultBean) {
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(pCode);
            }
        });
    }

    /**
     * Passed to fragments as setTaskData's second argument: 1 from onResume, 0 from
     * IntegralTaskFinishEvent.
     */
    private int refreshType = 0;


    @Override
    protected void onSaveInstanceState(Bundle pOutState) {
        super.onSaveInstanceState(pOutState);
        // Stores tabIndex, which renderTasks reads back as the index for showTab.
        pOutState.putInt("fragment_save_state_hidden", tabIndex);
    }

    private int savedIndex = 0;

    private void initViews(Bundle savedInstanceState) {
        findViewById(R.id.ll_integral_task_legacy).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_integral_task).setVisibility(View.GONE);

        rootLayout = (RelativeLayout) findViewById(R.id.parent);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        rootLayout.addView(loadingView);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadTasks(savedInstanceState);
            }
        });
        backButton = (RelativeLayout) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        actionButton = (TextView) findViewById(R.id.tv_action_right);
        actionButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.rl_pager);
        // Keeps up to four pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout = (MyTabLayout) findViewById(R.id.tab_layout);
        tabLayout.setIndicatorWidth((int) (DeviceInfo.getInstance(this).getScreenWidth() / 15f));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in onCreate, so no events reach this activity
        // once it is destroyed.
        com.ypy.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action_right:
                // Routes to the score-rule link stored in UserSession, and only when it is
                // non-empty.
                if(StringUtils.isNotEmpty(UserSession.getInstance().getScoreRule())) DeepLinkRouter.route(getApplicationContext(),UserSession.getInstance().getScoreRule());
                break;
        }
    }
}
