/*
 * Shows a monthly sign-in page from a single request whose MonthCheckBean fills three
 * RecyclerViews (a prize row, a seven-column calendar grid and a horizontal ad strip) along with
 * title, score and status texts. onCreate runs initTopView, then initViews, then loadData. That
 * order matters because initViews creates the loading overlay, the Lottie view, the backing lists
 * and the adapters that bindData later writes into. Sign-in status 1 reveals the prizes with an
 * animation before showing the prize row, and status 2 shows the row at once. The overlay's retry
 * reruns loadData, and taps on prizes or ads route their URL through DeepLinkRouter only when
 * logged in.
 */
package com.pelmevo.zgjkj.activitys.Integral;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.MonthCheckDateAdapter;
import com.pelmevo.zgjkj.adapters.MonthCheckGuangGaoAdapter;
import com.pelmevo.zgjkj.adapters.MonthCheckTopAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.MonthCheckBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.eventbusclick.IntegralTaskFinishEvent;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.CustomRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MonthCheckActivity extends BaseActivity implements View.OnClickListener {

    private TextView scoreText;
    private RelativeLayout parentLayout;
    private LoadingView loadingView;
    private RecyclerView topRecycler;
    /**
     * Backing list handed to topAdapter by reference; bindData clears and refills it in place
     * before notifying, so it must not be reassigned after initViews.
     */
    private List<MonthCheckBean.Prize> prizeList;
    private MonthCheckTopAdapter topAdapter;
    private TextView dateTitleText;
    private CustomRecyclerView adRecycler;
    /**
     * Same in-place sharing with adAdapter as prizeList; item clicks index this list by adapter
     * position.
     */
    private List<MonthCheckBean.AdList> adList;
    private MonthCheckGuangGaoAdapter adAdapter;
    private RecyclerView dateRecycler;
    /**
     * Shared by reference with dateAdapter; it is only replaced when a response carries at least
     * one calendar detail.
     */
    private List<MonthCheckBean.Calendar.Detail> dateList;
    private MonthCheckDateAdapter dateAdapter;
    private TextView statusText;
    /**
     * Plays the multi-prize reveal; its end callback is what swaps it out for topRecycler in that
     * case.
     */
    private LottieAnimationView lottieView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_check);
        // Must come before initViews only for statusText; loadData must come last because its
        // callbacks touch views and lists created in initViews.
        initTopView();
        initViews();
        loadData();
    }

    private void loadData() {
        // The Disposable is registered through addDisposable in onSubscribed; on success the bean
        // goes to bindData, on failure the overlay switches to its reload state.
        ApiRepository.getInstance().fetchMonthCheck().subscribe(new NetGenericityObserver<MonthCheckBean>(this) {
            @Override
            public void onSuccess(MonthCheckBean bean, String msg) {
                bindData(bean,msg);
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            public void bindData(MonthCheckBean bean,String message){
                // The overlay is hidden first; the status 0 branch below shows it again in state
                // 2.
                loadingView.setVisibility(View.GONE);

                if (bean.getCalendar() != null) {
                    dateTitleText.setText(bean.getCalendar().getTitle());
                    scoreText.setText("可用积分："+bean.getCalendar().getAvaiableScore());
                }

                //日历数据
                if (bean.getCalendar() != null && bean.getCalendar().getDetail() != null && bean.getCalendar().getDetail().size() > 0) {
                    dateList.clear();
                    dateList.addAll(bean.getCalendar().getDetail());
                    dateAdapter.notifyDataSetChanged();
                }

                //广告数据
                if (bean.getAdList() != null && bean.getAdList().size() > 0) {
                    adList.clear();
                    adList.addAll(bean.getAdList());
                    adAdapter.notifyDataSetChanged();
                }

                //toplist数据
                if (bean.getPrize() != null && bean.getPrize().size() > 0) {
                    // The span count equals the prize count, which puts every prize in one row;
                    // for example, 4 prizes give 4 columns, replacing the 3-span manager set in
                    // initViews.
                    topRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), bean.getPrize().size()));
                    prizeList.clear();
                    prizeList.addAll(bean.getPrize());

                    // Status 1 hides the row first so it appears only after the reveal; with more
                    // than one prize the Lottie end callback later shows it, animates it and
                    // notifies, while with one prize the same steps run here directly.
                    if (bean.getSignInStatus() == 1) {//刚签到成功
                        //设置状态栏颜色
                        StatusBarCompat.setStatusBarColor(MonthCheckActivity.this, Color.parseColor("#FFFFD76A"), true);
                        statusText.setText("签到成功，恭喜你获得");
                        //发送积分任务完成通知
                        com.ypy.eventbus.EventBus.getDefault().post(new IntegralTaskFinishEvent(7, 0));

                        topRecycler.setVisibility(View.GONE);
                        if (bean.getPrize().size() > 1) {
                            //珍宝的弹出动画
                            lottieView.setVisibility(View.VISIBLE);
                            lottieView.playAnimation();
                        } else {
                            //获得单个珍宝的逻辑
                            lottieView.setVisibility(View.GONE);
                            topRecycler.setVisibility(View.VISIBLE);
                            //top珍宝动画
                            playTopAnimation();
                            topAdapter.notifyDataSetChanged();
                        }
                    } else if (bean.getSignInStatus() == 2) {//已签过到
                        StatusBarCompat.setStatusBarColor(MonthCheckActivity.this, Color.parseColor("#FFFFD76A"), true);
                        statusText.setText("签到成功，恭喜你获得");

                        lottieView.setVisibility(View.GONE);
                        topRecycler.setVisibility(View.VISIBLE);
                        topAdapter.notifyDataSetChanged();
                    } else if (bean.getSignInStatus() == 0) {
                        // Status 0 puts the overlay back in state 2 with a toast; the overlay's
                        // retry then calls loadData again.
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingViewState(2);
                        ToastUtils.showToast("签到失败");
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String tips, NetResultBean resultBean) {
                // The overlay is given state 2 and the error code as its reload tip; retry from it
                // reruns loadData.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(errorCode);
                ToastUtils.showToast(tips);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MonthCheckActivity.class);
        // A non-Activity context such as the application context needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initViews() {
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        // Created in code and added as the parent's last child so it draws over the page content;
        // its listener reruns loadData.
        loadingView = new LoadingView(this);
        loadingView.setCURRENT_DATA_MODEL(114);
        parentLayout.addView(loadingView);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        lottieView = (LottieAnimationView) findViewById(R.id.lav_month_check);
        // Asset paths for the image folder and animation JSON; the end callback below is the only
        // place the multi-prize branch reveals topRecycler.
        lottieView.setImageAssetsFolder("lottie/qiandao/");
        lottieView.setAnimation("lottie/qiandao_main.json");
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                lottieView.setVisibility(View.GONE);
                topRecycler.setVisibility(View.VISIBLE);
                playTopAnimation();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        topAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        dateTitleText = (TextView) findViewById(R.id.tv_qiandao_date);
        scoreText = (TextView) findViewById(R.id.tv_jifens);
        topRecycler = (RecyclerView) findViewById(R.id.rlv_month_check_top);
        // Initial 3-span grid; bindData replaces it with one sized to the prize count.
        topRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        topRecycler.setHasFixedSize(true);
        topRecycler.setNestedScrollingEnabled(false);
        topRecycler.setItemViewCacheSize(0);
        prizeList = new ArrayList<MonthCheckBean.Prize>();
        topAdapter = new MonthCheckTopAdapter(prizeList, this);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing when not logged in; position indexes prizeList, the same list
                // the adapter displays.
                if (LoginUtils.isLogin()) {
                    DeepLinkRouter.route(MonthCheckActivity.this, prizeList.get(position).getUrl());
                }

            }
        });
        topRecycler.setAdapter(topAdapter);


        dateRecycler = (RecyclerView) findViewById(R.id.rlv_month_check_date);
        // Seven columns, so calendar details fill the grid seven per row in list order.
        dateRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        dateRecycler.setHasFixedSize(true);
        dateRecycler.setItemViewCacheSize(0);
        dateList = new ArrayList<MonthCheckBean.Calendar.Detail>();
        dateAdapter = new MonthCheckDateAdapter(dateList, this);
        dateRecycler.setAdapter(dateAdapter);

        adRecycler = (CustomRecyclerView) findViewById(R.id.rlv_month_check_guanggao);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        adRecycler.setLayoutManager(lm);
        adRecycler.setHasFixedSize(true);
        adRecycler.setItemViewCacheSize(0);
        adList = new ArrayList<MonthCheckBean.AdList>();
        adAdapter = new MonthCheckGuangGaoAdapter(adList, this);
        adAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.isLogin()) {
                    // Same login gate as the prize row, routing the tapped ad's URL.
                    DeepLinkRouter.route(MonthCheckActivity.this, adList.get(position).getUrl());
                }

            }
        });
        adRecycler.setAdapter(adAdapter);
    }

    private void initTopView() {
        // This is the only view registered with this activity as click listener, which is why
        // onClick finishes without checking the view.
        View closeButton = findViewById(R.id.btn_assessVIP);
        closeButton.setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.tv_errcode_prompt);
    }

    /**
     * Builds a layout animation from R.anim.month_check_top_anim, applied to children in order; a
     * 0.3 delay staggers each item by 30% of the animation's duration, so a 500 ms animation would
     * start items at 0, 150 and 300 ms.
     */
    private void playTopAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.month_check_top_anim);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.3f);

        topRecycler.setLayoutAnimation(controller);
    }

    @Override
    public void onClick(View view) {
        // Closes the page on any click routed here.
        finish();
    }

    @Override
    public boolean isFastDoubleClick() {
        // Unconditionally returns false instead of BaseActivity's check.
        return false;
    }
}
