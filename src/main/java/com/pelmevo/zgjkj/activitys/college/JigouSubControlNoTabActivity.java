/*
 * Shows a study home screen: a header with a class picker, rank, hours and scholarship figures and
 * a foldable notice, above a list of course entries. For a logged-in user with vip 4 and vipType
 * 2, loadHomeData fetches the header for the selected class and, only on success, calls
 * loadListData. Every other user skips the header request, gets the list from a different endpoint
 * and has the stats block hidden. tdid and selectedClassId are shared by both requests, and
 * picking a class from the action sheet updates them and reruns the chain. Two LoadingView
 * overlays, one per request, both retry through loadHomeData.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bitter.copyiosdialog.ActionSheetDialog;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.HeadmasterMainControlActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainControlActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountRankManagerActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuHomeAdapter;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.common.common.bean.zhiku.MyStudyClassListBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeSecondBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every clickable view registers this activity as its listener, and onClick dispatches on the view
 * id.
 */
public class JigouSubControlNoTabActivity extends BaseActivity implements View.OnClickListener {
    private MyTextView classNameText;//班级名称
    private LinearLayout helpLayout;
    private LinearLayout rankingLayout;
    private RelativeLayout guideLayout;

    private LoadingView listLoadingView;

    private LoadingView headerLoadingView;

    private ZhikuHomeAdapter adapter;

    private TextView descText;
    private LinearLayout expandLayout;
    private TextView manageText;
    private TextView classText;

    private TextView expandText;
    private ImageView expandIcon;
    private RelativeLayout descContainer;
    /**
     * Sent as the key to both requests; it stays "0" until the user picks a class in the action
     * sheet.
     */
    private String selectedClassId = "0";
    private String selectedClassName;
    /**
     * Last successful header response, read by the help click; null until the first success.
     */
    private ZhikuHomeBaseBean<AudioTabsBean> homeBean;

    /**
     * Replaced by each header response and may become null if that response carries no list;
     * onClick and onClassSelected index into it.
     */
    private List<MyStudyClassListBean> classList = new ArrayList<>();

    private boolean headTeacher; // 是否是班主任
    private TextView totalCourseRankText, totalCourseRankDescText, mainCourseRankText, mainCourseRankDescText, scholarshipText, scholarshipDescText, studyHoursText, studyHoursDescText;

    /**
     * Integer form of the picked class id passed to the class screens; 0 until a class is picked.
     */
    private int classId;

    private String tdid = "0";
    /**
     * Final because the adapter holds this same list; it is cleared and refilled in place rather
     * than reassigned.
     */
    private final List<ZhikuHomeSecondBean> dataList = new ArrayList<>();
    /**
     * onClick treats true as the truncated state: the first tap on the toggle unfolds the notice
     * and sets this to false.
     */
    private boolean expanded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_college_study_notab);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        // A missing or empty "tdidKey" extra falls back to "0", so the requests never receive
        // null.
        tdid = getIntent().getStringExtra("tdidKey");
        if (TextUtils.isEmpty(tdid)) {
            tdid = "0";
        }
        // Order matters: initViews creates headerLoadingView and initListView creates
        // listLoadingView, and loadHomeData and loadListData use both.
        initViews();
        initListView();
        loadHomeData(selectedClassId);
    }

    private void initListView() {
        listLoadingView = new LoadingView(getApplicationContext());
        listLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadHomeData(selectedClassId);
            }
        });
        RelativeLayout rl_parent = findViewById(R.id.rl_parent);
        // Added after the header overlay in the same parent, so this list overlay draws above it.
        rl_parent.addView(listLoadingView);
        // State 1 is set before every request; failures switch to 2 with the error code, and an
        // empty list switches to 3 with no-data content.
        listLoadingView.setLoadingViewState(1);
        SwipeMenuRecyclerView recyclerView = findViewById(R.id.recycleviewrAudiolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);

        adapter = new ZhikuHomeAdapter(this, dataList, Integer.parseInt("10000"));
        adapter.bindToRecyclerView(recyclerView);
    }

    private void loadHomeData(String key) {
        // The same vip 4 / vipType 2 gate appears in loadListData and initViews, so all three must
        // change together or the header and list would disagree.
        if (UserSession.getInstance().isLogined() && UserSession.getInstance().getUserInfo().getVip() == 4 && UserSession.getInstance().getUserInfo().getVipType() == 2) {
            headerLoadingView.setLoadingViewState(1);
            // Each subscription is registered through addDisposable, which lets loadListData's
            // disposables.clear() cancel it.
            ApiRepository.getInstance().fetchAudioTabsByKey(tdid, key).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<AudioTabsBean>>(this) {
                @Override
                public void onSuccess(ZhikuHomeBaseBean<AudioTabsBean> data, String msg) {
                    bindHomeData(data, msg);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                    JigouSubControlNoTabActivity.this.addDisposable(d);
                }

                private void bindHomeData(ZhikuHomeBaseBean<AudioTabsBean> data, String msg) {
                    homeBean = data;
                    // Only the header response refreshes classList and headTeacher, so users
                    // outside the gate keep an empty list and false.
                    classList = data.getMyClassList();
                    headTeacher = data.isHeadTeacher();//是否是班主任
                    // Shows the name of each item flagged as selected, so if several are flagged
                    // the last one wins. If none is flagged the label keeps its old text, and the
                    // flag never updates selectedClassId or classId.
                    if (classList != null && classList.size() > 0) {
                        for (int i = 0; i < classList.size(); i++) {
                            if (classList.get(i).isSelect()) {
                                classNameText.setText(classList.get(i).getName());
                            }
                        }
                    }

                    rankingLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.getHelpPageUrl())) {
                        helpLayout.setVisibility(View.GONE);
                    } else {
                        helpLayout.setVisibility(View.VISIBLE);
                    }
                    // The header overlay is hidden only on success; on failure it stays up to
                    // offer a retry.
                    headerLoadingView.setVisibility(View.GONE);

                    // Only a non-empty value overwrites the text, so an empty field leaves the
                    // previous or layout text in place.
                    if (StringUtils.isNotEmpty(data.getStudyHours())) {
                        studyHoursText.setText(data.getStudyHours());

                    }
                    // MessageFormat turns a null argument into the text "null", and a numeric
                    // argument gets locale grouping, for example 1234 becoming "1,234" with comma
                    // grouping.
                    studyHoursDescText.setText(MessageFormat.format("{0}", data.getStudyHoursDesc()));

                    if (StringUtils.isNotEmpty(data.getTotalCourseRank() + "")) {
                        totalCourseRankText.setText(MessageFormat.format("{0}", data.getTotalCourseRank()));

                    }

                    totalCourseRankDescText.setText(MessageFormat.format("{0}", data.getTotalCourseRankDesc()));

                    if (StringUtils.isNotEmpty(data.getMainCourseRank() + "")) {
                        mainCourseRankText.setText(MessageFormat.format("{0}", data.getMainCourseRank()));

                    }
                    mainCourseRankDescText.setText(MessageFormat.format("{0}", data.getMainCourseRankDesc()));


                    if (StringUtils.isNotEmpty(data.getTotalScholarship())) {
                        scholarshipText.setText(data.getTotalScholarship());

                    }

                    scholarshipDescText.setText(MessageFormat.format("{0}", data.getTotalScholarshipDesc()));
                    // Each action link shows only when the server sends text for it; otherwise it
                    // is hidden and cannot be tapped.
                    if (StringUtils.isNotEmpty(data.getManageText())) {
                        manageText.setVisibility(View.VISIBLE);
                        manageText.setText(data.getManageText());
                    } else {
                        manageText.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(data.getClassText())) {
                        classText.setVisibility(View.VISIBLE);
                        classText.setText(data.getClassText());
                    } else {
                        classText.setVisibility(View.GONE);
                    }

                    if (StringUtils.isNotEmpty(data.getDesc())) {
                        descContainer.setVisibility(View.VISIBLE);
                        descText.setText(data.getDesc());

                        // Posted so it runs after the new text is laid out; before that
                        // getLayout() is null and the toggle stays hidden. Five lines shows the
                        // toggle and three hides it, matching the three-line limit used when
                        // folding.
                        descText.post(new Runnable() {
                            @Override
                            public void run() {
                                Layout layout = descText.getLayout();
                                if (layout != null) {
                                    int l = layout.getLineCount();
                                    if (l > 3) {
                                        expandLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        expandLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    expandLayout.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        descContainer.setVisibility(View.GONE);
                    }
                    // The list loads only after a header success, so after a header failure the
                    // list waits until the user retries.
                    loadListData(tdid);
                }

                @Override
                public void onFail(int errorCode, String msg, NetResultBean result) {
                    // While the overlay is visible it switches to the error state with the code;
                    // otherwise the message is shown as a toast.
                    if (headerLoadingView.getVisibility() == View.VISIBLE) {
                        headerLoadingView.setLoadingViewState(2);
                        headerLoadingView.setTvReloadtip(errorCode);
                    } else {
                        ToastUtils.showToast(msg);
                    }
                }
            });
        } else {
            // Users outside the gate go straight to the list, with selectedClassId not used by
            // that endpoint.
            loadListData(tdid);
        }

    }

    private void loadListData(String tdid) {
        // Disposes every subscription the activity has registered, so a list request still in
        // flight from an earlier call delivers nothing to the shared dataList.
        disposables.clear();
        listLoadingView.setLoadingViewState(1);
        (UserSession.getInstance().isLogined() && UserSession.getInstance().getUserInfo().getVip() == 4 && UserSession.getInstance().getUserInfo().getVipType() == 2
                ? ApiRepository.getInstance().fetchZhikuHomeSecondByKey(tdid, "studying", selectedClassId)
                : ApiRepository.getInstance().fetchZhikuHomeSecond()).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuHomeSecondBean>>(getApplicationContext()) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean<ZhikuHomeSecondBean> data, String msg) {
                bindListData(data, msg);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                JigouSubControlNoTabActivity.this.addDisposable(d);
            }

            @Override
            public void onFail(int errorCode, String msg, NetResultBean result) {
                // A list failure also clears the header overlay, because the non-gated path never
                // hides it any other way.
                headerLoadingView.setVisibility(View.GONE);
                if (listLoadingView.getVisibility() == View.VISIBLE) {
                    listLoadingView.setLoadingViewState(2);
                    listLoadingView.setTvReloadtip(errorCode);
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            private void bindListData(ZhikuHomeBaseBean<ZhikuHomeSecondBean> data, String msg) {
                headerLoadingView.setVisibility(View.GONE);
                // On a null or empty result dataList is not cleared, so the previous entries stay
                // in the adapter beneath the no-data overlay.
                if (data.getDatas() != null && data.getDatas().size() > 0) {
                    dataList.clear();
                    dataList.addAll(data.getDatas());
                    adapter.notifyDataSetChanged();
                    listLoadingView.setVisibility(View.GONE);
                } else {
                    listLoadingView.setLoadingViewState(3);
                    listLoadingView.setNoData(19);
                    listLoadingView.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty("暂无数据")) {
                        listLoadingView.setContext("暂无数据");
                    }
                }
                // The guide overlay appears at most once per stored preference: only for
                // AreCountyPlanUser 0 or 1, and the flag is saved as soon as it is shown.
                if ((UserSession.getInstance().getUserInfo().getAreCountyPlanUser() == 0 || UserSession.getInstance().getUserInfo().getAreCountyPlanUser() == 1)
                        && !prefs.getBoolean("JIGOU_MAIN_YINDAO_SHOWED", false)) {
                    guideLayout.setVisibility(View.VISIBLE);
                    prefs.put("JIGOU_MAIN_YINDAO_SHOWED", Boolean.valueOf(true));
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Launches this screen with tdid under the "tdidKey" extra that onCreate reads.
     */
    public static void start(Context context, String tdid) {
        Intent intent = new Intent(context, JigouSubControlNoTabActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android rejects the call.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tdidKey", tdid);
        context.startActivity(intent);
    }

    private void initViews() {
        // Created with the activity context and added to rl_parent first, so the list overlay
        // added later sits on top of it.
        headerLoadingView = new LoadingView(this);
        headerLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadHomeData(selectedClassId);
            }
        });
        RelativeLayout rl_parent = findViewById(R.id.rl_parent);
        rl_parent.addView(headerLoadingView);
        LinearLayout backBar = findViewById(R.id.actionbar_back_btn);
        backBar.setOnClickListener(this);

        studyHoursText = findViewById(R.id.title_12_time);
        studyHoursDescText = findViewById(R.id.title_12_time_desc);


        totalCourseRankText = findViewById(R.id.title_10_time);
        totalCourseRankDescText = findViewById(R.id.title_10_time_desc);

        mainCourseRankText = findViewById(R.id.title_11_time);
        mainCourseRankDescText = findViewById(R.id.title_11_time_desc);

        scholarshipText = findViewById(R.id.title_13_time);
        scholarshipDescText = findViewById(R.id.title_13_time_desc);

        descText = findViewById(R.id.tv_gonggao_des);

        expandLayout = findViewById(R.id.ll_xila);
        expandLayout.setOnClickListener(this);

        expandText = findViewById(R.id.tv_xiala);

        expandIcon = findViewById(R.id.iv_xiala);

        descContainer = findViewById(R.id.rl_jigou_gonggao);


        LinearLayout ll_my_banji = findViewById(R.id.ll_my_studyList);
        ll_my_banji.setOnClickListener(this);

        manageText = findViewById(R.id.tv_my_guanli);
        manageText.setOnClickListener(this);

        classText = findViewById(R.id.tv_my_banji);
        classText.setOnClickListener(this);

        classNameText = findViewById(R.id.class_name_text);


        helpLayout = findViewById(R.id.actionbar_share);

        ImageView helpIcon = findViewById(R.id.actionbar_share_img);
        helpIcon.setImageResource(R.drawable.icon_td_bangzhu);
        helpLayout.setOnClickListener(this);

        rankingLayout = findViewById(R.id.actionbar_RankingList);

        guideLayout = findViewById(R.id.rl_yindao);
        guideLayout.setOnClickListener(this);

        ImageView rankingIcon = findViewById(R.id.actionbar_RankingList_img);
        rankingIcon.setImageResource(R.drawable.icon_tuandui_phb);
        rankingLayout.setOnClickListener(this);


        RelativeLayout topLayout = findViewById(R.id.rl_my_study_data);
        ImageView arrow = findViewById(R.id.actionbar_title_icon);
        // Users outside the gate lose the stats block and title arrow, get a disabled ranking
        // button and see a fixed title.
        if (UserSession.getInstance().isLogined() && UserSession.getInstance().getUserInfo().getVip() == 4 && UserSession.getInstance().getUserInfo().getVipType() == 2) {
            topLayout.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);

        } else {
            topLayout.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            rankingLayout.setEnabled(false);
            classNameText.setText("北斗学苑");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.actionbar_back_btn) {
            finish();
        } else if (id == R.id.ll_xila) {//展开介绍
            // Unfolding removes the ellipsis and calls setSingleLine(false), which lifts the line
            // limit; folding restores END truncation at three lines, the same threshold that
            // decides whether the toggle shows.
            if (expanded) {
                expanded = false;
                descText.setEllipsize(null);
                descText.setSingleLine(expanded);
                expandText.setText("收起");
                expandIcon.setImageResource(R.drawable.down_shou);
            } else {
                expanded = true;
                descText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                descText.setMaxLines(3);
                expandText.setText("展开");
                expandIcon.setImageResource(R.drawable.icon_xiala);

            }
        } else if (id == R.id.ll_my_studyList) {
            // Items follow classList order, and the selected class is drawn blue. When classList
            // is null or empty the sheet opens with no items.
            ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
            if (classList != null && classList.size() > 0) {
                for (int i = 0; i < classList.size(); i++) {
                    String name = classList.get(i).getName();
                    ActionSheetDialog.SheetItemColor color = classList.get(i).isSelect() ? ActionSheetDialog.SheetItemColor.Blue : ActionSheetDialog.SheetItemColor.Black;
                    // Each item shares one callback that receives the tapped position, which
                    // onClassSelected converts to an index.
                    dialog.addSheetItem(name, color, this::onClassSelected);
                }
            }
            dialog.show();
        } else if (id == R.id.tv_my_guanli) {//管理
            JigouMainControlActivity.start(this);
        } else if (id == R.id.tv_my_banji) {//班级
            // classId is still 0 here unless a class was picked from the sheet during this
            // screen's lifetime.
            if (headTeacher) {
                HeadmasterMainControlActivity.start(this, classId);
            } else {
                SubAccountRankManagerActivity.start(this, classId, selectedClassName);
            }
        } else if (id == R.id.actionbar_share) {
            //帮助
            if (LoginUtils.checkLogin()) {
                // Routes only when logged in and a header response supplied a non-empty help URL.
                if (homeBean != null && !TextUtils.isEmpty(homeBean.getHelpPageUrl())) {
                    DeepLinkRouter.route(this, homeBean.getHelpPageUrl());
                }
            }
        } else if (id == R.id.actionbar_RankingList) {
            //排行榜
            if (LoginUtils.checkLogin()) {
                // Opens the management screen with -1 as the class id and a fixed title instead of
                // the picked class.
                SubAccountRankManagerActivity.start(this, -1, "学员管理");
            }
        } else if (id == R.id.rl_yindao) {
            guideLayout.setVisibility(View.GONE);
        }
    }

    private void onClassSelected(int which) {
        // The sheet numbers items from 1, so tapping the first entry gives which = 1 and reads
        // index 0. The same banjiId is kept as a string for requests and as an int for the class
        // screens.
        selectedClassId = classList.get(which - 1).getBanjiId() + "";
        classId = classList.get(which - 1).getBanjiId();
        selectedClassName = classList.get(which - 1).getName();
        // Reruns the full chain: the header for the new class, then its list.
        loadHomeData(selectedClassId);
    }


    @Override
    public void onBackPressed() {
        // Back first dismisses a visible guide overlay and only leaves the screen when none is
        // showing.
        if (guideLayout != null && guideLayout.getVisibility() == View.VISIBLE) {
            guideLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
