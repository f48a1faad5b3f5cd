/*
 * Runs the question-and-answer home screen: it builds the views, lays a LoadingView over the page,
 * then loadHomeData fetches the homepage data through ApiRepository. On success, handleHomeData
 * fills the user header, score, reward and rank texts and the answers list, may show a notice
 * dialog, and then requests the barrage items that feed MyBarrageView. The URLs from the last
 * successful load drive the click handlers, and each click except back first needs
 * LoginUtils.checkLogin to pass. A reload happens on the loading view's retry or on an EventBus
 * message with code 11, and each subscription is handed to addDisposable.
 */
package com.pelmevo.zgjkj.activitys.wenda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.DatiHomePageAdapter;
import com.pelmevo.zgjkj.beans.DatiDamuBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.wenda.DatiHomepageBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.MyBarrageView;
import com.pelmevo.zgjkj.weight.NoticeDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 问答首页
 */

public class WendaMainActivity extends BaseActivity implements View.OnClickListener,BaseQuickAdapter.OnItemClickListener {

    
    private TextView myRewardText,rankText;//我的奖励，排名
    private CircleImageView customerImage;//用户头像
    private Button datiButton;//开始答题
    private RelativeLayout parentLayout;//父布局
    private LoadingView loadingView;//加载view
    private LinearLayout scoreLayout;//积分详情
    private TextView nameText, studyText, scoreText, challengeNumText,rulerText;//姓名，学豆，积分
    private LinearLayout rewardLayout,rankLayout;//我的奖励，排行榜
    private RecyclerView recyclerView;
    private DatiHomePageAdapter adapter;
    /**
     * The adapter is built on this same list instance, and handleHomeData clears and refills it in
     * place rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<DatiHomepageBean.DatiAnswersBean>  answers = new ArrayList<>();
    /**
     * These stay null until the homepage request succeeds, so a click before then passes null to
     * DeepLinkRouter.route; each later load overwrites them, even with null.
     */
    private String ruleUrl,myHomeUrl;//活动规则
    private MyBarrageView barrageView;
    private ImageView topImage;
    private String scoreRedirectUrl;//积分查看详情

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, WendaMainActivity.class));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_wenda_main);
        // Registration lets onEventMainThread receive reload messages; onDestroy unregisters, so
        // the two calls must stay paired.
        EventBusHelper.register(this);

        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        setPageName("问答首页");
        initBackButton();
        // initViews must run before loadHomeData, because the request callbacks write to
        // loadingView, adapter and the text views it assigns.
        initViews();
        loadHomeData();

    }

    private void initViews() {
        parentLayout = findViewById(R.id.activity_parent);
        // The overlay is added on top of the parent layout in state 1 before the first request;
        // onFail later switches it to state 2 and an empty answer list to state 3.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        parentLayout.addView(loadingView);
        // The retry action re-runs the whole homepage load, including the dialog and barrage steps
        // that follow it.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                loadHomeData();
            }
        });
        myRewardText = findViewById(R.id.tv_my_titel);
        rankText = findViewById(R.id.tv_num_titel);
        datiButton = findViewById(R.id.dati_main_button);
        datiButton.setOnClickListener(this);
        customerImage = findViewById(R.id.card_customer);
        customerImage.setOnClickListener(this);
        scoreLayout = findViewById(R.id.ll_jifen);
        scoreLayout.setOnClickListener(this);
        nameText = findViewById(R.id.tv_qrl_name);
        studyText = findViewById(R.id.tv_studys);
        scoreText = findViewById(R.id.tv_jifen);
        challengeNumText = findViewById(R.id.tv_dati_buttom);
        rulerText = findViewById(R.id.bt_dati_ruler);
        rulerText.setOnClickListener(this);
        rewardLayout = findViewById(R.id.ll_my_jiangli);
        rewardLayout.setOnClickListener(this);
        rankLayout = findViewById(R.id.ll_my_paihang);
        rankLayout.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DatiHomePageAdapter(answers, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //弹幕view
        barrageView = findViewById(R.id.bv);
        topImage = findViewById(R.id.iv_top_titel);
    }

    private void initBackButton() {
        findViewById(R.id.back_button).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("");
    }

    /**
     * Shared between handleHomeData, which replaces it on each load, and the dialog button's
     * listener, which dismisses whichever instance is current.
     */
    private NoticeDialog rewardDialog;

    @Override
    public void onClick(View v) {
        // Every branch except back returns without navigating when LoginUtils.checkLogin is false;
        // the three URL branches use fields set by the last successful load.
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.bt_dati_ruler://活动规则
                if (!LoginUtils.checkLogin()) return;
                DeepLinkRouter.route(this,ruleUrl);
                break;
            case R.id.card_customer://我的主页
                if (!LoginUtils.checkLogin()) return;
                DeepLinkRouter.route(this,myHomeUrl);
                break;
            case R.id.ll_jifen://积分详情页
                if (!LoginUtils.checkLogin()) return;
                DeepLinkRouter.route(this,scoreRedirectUrl);

                break;
            case R.id.ll_my_jiangli://我的奖励
                if (!LoginUtils.checkLogin()) return;
                WedaMyRewardActivity.Companion.start(this);
                break;
            case R.id.ll_my_paihang://排行榜
                if (!LoginUtils.checkLogin()) return;
                QuestionsRankingListActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the answers list that backs the adapter, and routing happens only when
        // that item's route URL is non-empty.
        if (!LoginUtils.checkLogin()) return;
        if(StringUtils.isNotEmpty(answers.get(position).getRouteUrl()))
        DeepLinkRouter.route(this,answers.get(position).getRouteUrl());
    }

    /**
     * 获取首页数据
     */
    private void loadHomeData() {
        // The homepage request must succeed before the barrage request starts, because the barrage
        // request is only issued from handleHomeData.
        ApiRepository.getInstance().fetchDatiHomepage().subscribe(new NetGenericityObserver(getApplicationContext()) {

            @Override
            public void onSuccess(Object object, String msg) {
                handleHomeData((DatiHomepageBean) object, msg);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean netResultBean) {
                // On failure the overlay shows state 2 and receives the error code for its reload
                // tip; the fields and the list keep their earlier values.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
            }

            void handleHomeData(DatiHomepageBean bean, String msg) {
                ruleUrl = bean.getRuleOfActivityUrl();
                myHomeUrl = bean.getMyHomeUrl();
                scoreRedirectUrl = bean.getScoreRedirectUrl();
                // Reward and rank texts are only replaced when non-empty, so the existing text
                // stays otherwise; name, learning value and score are always overwritten.
                if (StringUtils.isNotEmpty(bean.getMyReward()))
                    myRewardText.setText(bean.getMyReward());
                if (StringUtils.isNotEmpty(bean.getRank()))
                    rankText.setText(bean.getRank());
                nameText.setText(bean.getNickName());
                // Appending an empty string turns the values into text, so setText receives a
                // CharSequence.
                studyText.setText(bean.getLearningValue() + "");
                scoreText.setText(bean.getScore() + "");
                challengeNumText.setText(bean.getAlreadyChallengeNum());
                if (StringUtils.isNotEmpty(bean.getBackgroundPic()))
                    Glide.with(WendaMainActivity.this).load(bean.getBackgroundPic()).placeholder(R.drawable.souye_bannermoren).into(topImage);
                // The avatar loads as a bitmap with a placeholder during the load and a fallback
                // image on error; the custom target puts the bitmap straight into the
                // CircleImageView.
                Glide.with(WendaMainActivity.this).load(bean.getHeadImg()).asBitmap().dontAnimate()
                        .placeholder(R.drawable.icon_user_header)
                        .error(R.drawable.icon_user_kbheader)
                        .priority(Priority.HIGH)//优先级
                        .centerCrop()
                        .into(new BitmapImageViewTarget(customerImage) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                customerImage.setImageBitmap(resource);
                            }
                        });
                // Clearing first means a reload that returns no answers empties the list; in that
                // case the overlay shows state 3 with setNoData(1) instead of being hidden.
                answers.clear();
                if (bean.getAnswers() != null && bean.getAnswers().size() > 0) {
                    loadingView.setVisibility(View.GONE);
                    answers.addAll(bean.getAnswers());
                } else {
                    loadingView.setLoadingViewState(3);
                    loadingView.setNoData(1);
                }
                adapter.notifyDataSetChanged();
                // The dialog appears only when the alert exists and both its description and its
                // button text are non-empty; an alert with text but an empty button label shows
                // nothing.
                if (bean.getAlert() != null && StringUtils.isNotEmpty(bean.getAlert().getAlertDesc()) && StringUtils.isNotEmpty(bean.getAlert().getAlertButton())) {//挑战弹窗
                    View mDialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wenda_shot_layout, null);
                    TextView title = mDialogView.findViewById(R.id.tv_titel);
                    TextView centenr = mDialogView.findViewById(R.id.tv_des);
                    TextView button = mDialogView.findViewById(R.id.tv_bt);
                    title.setText(bean.getAlert().getAlertDesc());
                    button.setText(bean.getAlert().getAlertButton());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rewardDialog != null) {
                                rewardDialog.dismiss();
                            }
                        }
                    });
                    mDialogView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    // One dialog is kept per activity and replaced on each load with the new content.
                    if (rewardDialog != null && rewardDialog.isShowing()) {
                        rewardDialog.dismiss();
                    }
                    // A fresh dialog is built around the newly inflated view each time and shown
                    // with its close button hidden, so the only way out is the button wired above.
                    rewardDialog = new NoticeDialog(WendaMainActivity.this, mDialogView);
                    rewardDialog.hideCloseButton();
                    if (!rewardDialog.isShowing())
                        rewardDialog.show();
                }
                // Barrage loading is chained here, after the homepage data arrives; its failures
                // are ignored and leave the barrage view unchanged.
                ApiRepository.getInstance().fetchDatiDamu().subscribe(new NetGenericityObserver(WendaMainActivity.this) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        handleDamu((DatiDamuBean) object, msg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean netResultBean) {
                    }

                    void handleDamu(DatiDamuBean bean, String msg) {
                        // Each data entry becomes one Barrage, so three entries give a three-item
                        // list; an empty or missing list leaves the previous barrages in place.
                        if (bean.getDatas() != null && bean.getDatas().size() > 0) {
                            List<com.kd.easybarrage.Barrage> list = new ArrayList<>();
                            for (int i = 0; i < bean.getDatas().size(); i++) {
                                list.add(new com.kd.easybarrage.Barrage(bean.getDatas().get(i)));
                            }
                            barrageView.setBarrages(list);
                        }
                    }
                });
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Code 11 re-runs loadHomeData, which refreshes every field, the list, the dialog and the
     * barrages; other codes are ignored.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getCode() == 11){
            loadHomeData();
        }
    }

    @Override
    protected void onDestroy() {
        // The EventBus unregistration and the barrage view's destroy call come after
        // super.onDestroy; the null check covers the case where initViews never assigned the view.
        super.onDestroy();
        EventBusHelper.unregister(this);
        if(barrageView != null){
            barrageView.destroy();
        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }

}
