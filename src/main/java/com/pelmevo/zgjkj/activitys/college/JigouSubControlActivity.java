/*
 * Shows a study dashboard for one class. onCreate builds the views, covers them with a loading
 * overlay, then fetches tab data with an empty class id, so the server's class list marks which
 * class is selected. Each successful fetch rewrites shared state (homeBean, classList,
 * headTeacher, classId, className) and refills the tab and fragment lists in place. The pager
 * adapter reads those same lists. Picking a class in the action sheet stores its id in
 * currentClassId and reloads, and the overlay's retry reloads with that same id. The click
 * handlers then use the stored values to open the manage, class, ranking and help screens.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bitter.copyiosdialog.ActionSheetDialog;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.HeadmasterMainControlActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainControlActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountRankManagerActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter2;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.common.common.bean.zhiku.MyStudyClassListBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.fragments.my.MyCollegeStudyFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.SearchViewPager;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class JigouSubControlActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout, expandLayout, rankingLayout, shareLayout, studyListLayout;
    private View studyDivider;
    private TextView expandText, descText, manageText, classText, courseNumText, continuousDaysText, studyHoursText, weekLearningTimeText;
    private ImageView expandImage, shareImage, rankingImage;
    private MyTabLayout tabLayout;
    private SearchViewPager viewPager;
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * fragments and tabs are the same list objects handed to FragmentTabAdapter2 in initViews.
     * bindData clears and refills them rather than reassigning them, then calls
     * notifyDataSetChanged.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<AudioTabsBean> tabs = new ArrayList<>();
    /**
     * Replaced wholesale by each successful load with the server's list, which may be null; every
     * reader checks for null and empty before use.
     */
    private List<MyStudyClassListBean> classList = new ArrayList<>();
    private ActionSheetDialog studyDialog;
    /**
     * classId and className come from the last list item flagged isSelect, or from an action sheet
     * pick; the class text click passes them on.
     */
    private int classId;
    private String className;
    private boolean headTeacher;
    private MyTextView classSelectorText;
    private ZhikuHomeBaseBean<AudioTabsBean> homeBean;
    private LoadingView loadingView;
    private RelativeLayout parentLayout, guideLayout, announcementLayout;
    /**
     * Empty for the first load. After a pick it holds the picked banjiId as decimal text, and the
     * overlay's retry reuses it.
     */
    private String currentClassId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_college_study);

        initViews();

        loadData(currentClassId);
    }

    /**
     * 加载数据
     */
    private void loadData(String banjiId) {
        // The first argument is always "-1"; only the class id varies. Results arrive in onSuccess
        // or onFail, and the subscription is registered through addDisposable.
        ApiRepository.getInstance().fetchAudioTabsByKey("-1", banjiId).subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<AudioTabsBean>>(this) {
            @Override
            public void onSuccess(ZhikuHomeBaseBean<AudioTabsBean> zhikuHomeBaseBean, String tip) {
                bindData(zhikuHomeBaseBean, tip);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                JigouSubControlActivity.this.addDisposable(disposable);
            }

            public void bindData(final ZhikuHomeBaseBean<AudioTabsBean> zhikuHomeBaseBean, String tip) {
                homeBean = zhikuHomeBaseBean;
                classList = zhikuHomeBaseBean.getMyClassList();
                headTeacher = zhikuHomeBaseBean.isHeadTeacher();
                // The loop does not break, so if several items are flagged the last one wins. If
                // none is flagged, the selector text, classId and className keep their previous
                // values.
                if (classList != null && classList.size() > 0) {
                    for (int i = 0; i < classList.size(); i++) {
                        if (classList.get(i).isSelect()) {
                            classSelectorText.setText(classList.get(i).getName());
                            classId = classList.get(i).getBanjiId();
                            className = classList.get(i).getName();
                        }
                    }
                }
                // The help button shows only when the response carries a help page url; the click
                // handler checks the url again before routing.
                if (TextUtils.isEmpty(zhikuHomeBaseBean.getHelpPageUrl())){
                    shareLayout.setVisibility(View.GONE);
                }else {
                    shareLayout.setVisibility(View.VISIBLE);
                }
                // Hiding the overlay here matters to onFail, which uses its visibility to choose
                // between an error state and a toast.
                loadingView.setVisibility(View.GONE);
                // Each statistic is written only when non-empty, so an empty value leaves the text
                // from an earlier load on screen.
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getWeekLearningTime())) {
                    weekLearningTimeText.setText(zhikuHomeBaseBean.getWeekLearningTime());
                }
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getAlreadyLearnedCourseNum())) {
                    courseNumText.setText(zhikuHomeBaseBean.getAlreadyLearnedCourseNum());
                }
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getContinuousDays())) {
                    continuousDaysText.setText(zhikuHomeBaseBean.getContinuousDays());
                }
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getStudyHours())) {
                    studyHoursText.setText(zhikuHomeBaseBean.getStudyHours());
                }
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getManageText())) {
                    manageText.setVisibility(View.VISIBLE);
                    manageText.setText(zhikuHomeBaseBean.getManageText());
                } else {
                    manageText.setVisibility(View.GONE);
                }
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getClassText())) {
                    classText.setVisibility(View.VISIBLE);
                    classText.setText(zhikuHomeBaseBean.getClassText());
                } else {
                    classText.setVisibility(View.GONE);
                }
                // This visibility is overwritten further down by the datas check. The final tab
                // bar state therefore follows whether datas is non-empty, not isStudy.
                if (!zhikuHomeBaseBean.isStudy()) {
                    tabLayout.setVisibility(View.GONE);
                    studyDivider.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    studyDivider.setVisibility(View.VISIBLE);
                }
                if (StringUtils.isNotEmpty(zhikuHomeBaseBean.getDesc())) {
                    descText.setText(zhikuHomeBaseBean.getDesc());
                    announcementLayout.setVisibility(View.VISIBLE);
                    // Posted so the line count is read after the TextView lays out the new text;
                    // before layout getLayout can be null. For example, a desc wrapping to 5 lines
                    // shows the expand control, and one of 3 lines hides it.
                    descText.post(new Runnable() {
                        @Override
                        public void run() {
                            Layout l = descText.getLayout();
                            if (l != null) {
                                int lines = l.getLineCount();
                                if (lines > 3) {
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
                    // An empty desc hides the announcement until a later load returns one.
                    announcementLayout.setVisibility(View.GONE);
                }
                tabs.clear();
                fragments.clear();
                // With no tab data, a single placeholder tab with empty title and type is added,
                // so the pager still gets one fragment while the tab bar stays hidden.
                if ((zhikuHomeBaseBean.getDatas() != null) && (zhikuHomeBaseBean.getDatas().size() > 0)) {
                    tabLayout.setVisibility(View.VISIBLE);
                    studyDivider.setVisibility(View.VISIBLE);
                    tabs.addAll(zhikuHomeBaseBean.getDatas());
                } else {
                    tabLayout.setVisibility(View.GONE);
                    studyDivider.setVisibility(View.GONE);
                    AudioTabsBean audioTabsBean = new AudioTabsBean();
                    audioTabsBean.setColumnTitle("");
                    audioTabsBean.setColumnType("");
                    tabs.add(audioTabsBean);
                }
                for (int i = 0; i < tabs.size(); i++) {
                    MyCollegeStudyFragment fg = new MyCollegeStudyFragment();
                    Bundle bundleCircle = new Bundle();
                    // Integer.parseInt needs a numeric id. currentClassId is built from an int, so
                    // picked ids parse; any non-numeric text would throw NumberFormatException.
                    if (StringUtils.isNotEmpty(banjiId)) {
                        tabs.get(i).setBanjiId(Integer.parseInt(banjiId));
                    }
                    // Each fragment receives its tab bean under the key "DATA". The cast needs
                    // AudioTabsBean to be Serializable, or it throws ClassCastException.
                    bundleCircle.putSerializable("DATA", (Serializable) tabs.get(i));
                    fg.setArguments(bundleCircle);
                    fragments.add(fg);
                }
                // The adapter is notified first so it sees the new fragment count. The tab layout
                // is then re-linked, so its tabs are rebuilt from the refreshed pager.
                pagerAdapter.notifyDataSetChanged();
                tabLayout.setupWithViewPager(viewPager);
                // notifyAll wakes any thread waiting on the tabLayout monitor. It must run while
                // holding that monitor, or it throws IllegalMonitorStateException.
                synchronized (tabLayout) {
                    tabLayout.notifyAll();
                }
            }

            @Override
            public void onFail(int code, String msg, NetResultBean netResultBean) {
                // The overlay is still visible on the first load or after a failed retry, so it
                // switches to failed state 2 with the code. Once data is shown, as after a class
                // switch, the failure is only toasted.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    // 加载失败
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // The overlay is added on top of rl_parent and starts in state 1; its reload callback
        // fetches again with currentClassId.
        loadingView = new LoadingView(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                JigouSubControlActivity.this.loadData(currentClassId);
            }
        });
        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        parentLayout.addView(loadingView);
        // 加载中
        loadingView.setLoadingViewState(1);

        backLayout = findViewById(R.id.actionbar_home_layout);
        backLayout.setOnClickListener(this);
        weekLearningTimeText = findViewById(R.id.title_12_time);
        courseNumText = findViewById(R.id.title_10_time);
        continuousDaysText = findViewById(R.id.title_11_time);
        studyHoursText = findViewById(R.id.title_13_time);
        descText = (TextView) findViewById(R.id.tv_gonggao_des);
        expandLayout = (LinearLayout) findViewById(R.id.ll_xila);
        expandLayout.setOnClickListener(this);
        expandText = (TextView) findViewById(R.id.tv_xiala);
        expandImage = (ImageView) findViewById(R.id.iv_xiala);
        tabLayout = findViewById(R.id.tl_2);
        // Indicator width and text sizes are given in dp and converted to pixels for the current
        // screen.
        tabLayout.setIndicatorWidth(ScreenUtils.dpToPx(this, 20.0F));
        tabLayout.setIndicatorColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"));
        tabLayout.setmTabTextSize(ScreenUtils.dpToPx(this, 14.0F));
        tabLayout.setTabTextSelectedSize(ScreenUtils.dpToPx(this, 16.0F));
        viewPager = findViewById(R.id.viewpager);
        // Swiping is turned off here; onTabSelected moves the pager to the chosen page instead.
        viewPager.setCanScroll(false);
        announcementLayout = (RelativeLayout) findViewById(R.id.rl_jigou_gonggao);
        studyDivider = findViewById(R.id.view_study);
        studyListLayout = findViewById(R.id.ll_my_studyList);
        studyListLayout.setOnClickListener(this);
        manageText = (TextView) findViewById(R.id.tv_my_guanli);
        manageText.setOnClickListener(this);
        classText = findViewById(R.id.tv_my_banji);
        classText.setOnClickListener(this);
        classSelectorText = findViewById(R.id.tv_class_selector);
        shareLayout = findViewById(R.id.actionbar_share);
        shareImage = findViewById(R.id.actionbar_share_img);
        shareImage.setImageResource(R.drawable.icon_td_bangzhu);
        shareLayout.setOnClickListener(this);
        rankingLayout = findViewById(R.id.actionbar_RankingList);
        guideLayout = findViewById(R.id.rl_yindao);
        guideLayout.setOnClickListener(this);
        rankingImage = findViewById(R.id.actionbar_RankingList_img);
        rankingImage.setImageResource(R.drawable.icon_tuandui_phb);
        rankingLayout.setOnClickListener(this);

        // The adapter starts with the empty shared lists, and bindData fills them after the first
        // response.
        pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.refreshTabs();
        tabLayout.addTabSelectedListener(new MyTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                // Relies on MyTabLayout's view tree: first child is the tab strip, its child at
                // the tab position is the tab, and that tab's second child is its TextView. A
                // different layout would break these casts.
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);
                textView.setTextColor(Color.parseColor("#FF0C95FF"));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView textView = (TextView) linearLayout2.getChildAt(1);
                textView.setTextColor(Color.parseColor("#FF4A4A4A"));
            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_home_layout:
                finish();
                break;
            case R.id.ll_my_studyList:
                // A new sheet is built on every click from the current classList, with the
                // selected class in blue and the others in black.
                studyDialog = new ActionSheetDialog(this).builder();
                if (classList != null && classList.size() > 0) {
                    for (int i = 0; i < classList.size(); i++) {
                        studyDialog.addSheetItem(classList.get(i).getName(), classList.get(i).isSelect() ? ActionSheetDialog.SheetItemColor.Blue : ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // 弹窗条目序号从1开始
                                currentClassId = classList.get(which - 1).getBanjiId() + "";
                                // Kept so the class text click opens the class the user picked.
                                classId = classList.get(which - 1).getBanjiId();
                                className = classList.get(which - 1).getName();
                                // The reload response runs the isSelect loop again, which can
                                // overwrite the classId and className set here.
                                JigouSubControlActivity.this.loadData(currentClassId);
                            }
                        });
                    }
                }
                studyDialog.show();
                break;
            case R.id.ll_xila:
                // expanded starts true. The first click clears the ellipsis and calls
                // setSingleLine(false) to lift the line cap. The next click restores end ellipsis
                // with a 3-line limit, and later clicks alternate between the two.
                if (expanded) {
                    expanded = false;
                    descText.setEllipsize(null);
                    descText.setSingleLine(expanded);
                    expandText.setText("收起");
                    expandImage.setImageResource(R.drawable.down_shou);
                } else {
                    expanded = true;
                    // valueOf("END") resolves to TextUtils.TruncateAt.END.
                    descText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                    descText.setMaxLines(3);
                    expandText.setText("展开");
                    expandImage.setImageResource(R.drawable.icon_xiala);
                }
                break;
            case R.id.tv_my_guanli:
                JigouMainControlActivity.start(this);
                break;
            case R.id.tv_my_banji:
                // headTeacher comes from the last successful load. Head teachers open the head
                // teacher screen with the class id alone; others open the rank manager with id and
                // name.
                if (headTeacher) {
                    HeadmasterMainControlActivity.start(this, classId);
                } else {
                    SubAccountRankManagerActivity.start(this, classId, className);
                }
                break;
            case R.id.actionbar_share:
                // Nothing happens unless the user is logged in, a response has loaded, and it
                // carried a non-empty help url.
                if (LoginUtils.isLoggedIn() && (homeBean != null) && !TextUtils.isEmpty(homeBean.getHelpPageUrl())){
                    DeepLinkRouter.route(this, homeBean.getHelpPageUrl());
                }
                break;
            case R.id.actionbar_RankingList:
                if (LoginUtils.isLoggedIn()) {
                    // Opens the rank manager with class id -1 and a fixed title, and only for
                    // logged-in users.
                    SubAccountRankManagerActivity.start(this, -1, "学员管理");
                }
                break;
            case R.id.rl_yindao:
                // Tapping the guide overlay hides it; nothing in this activity shows it again.
                guideLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Initial value true sends the first expand click into the branch that removes the 3-line
     * limit.
     */
    boolean expanded = true;
}
