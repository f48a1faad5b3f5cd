/*
 * Shows one classmate circle identified by the classId extra. It fetches the circle's detail and
 * fills the header, the intro and curriculum tabs and a bottom join button, and it lets the user
 * share, list members, open the owner's page, join, leave or call. Data flows one way: loadDetail
 * stores the response in classDetail and bindDetail pushes it into views and both fragments, while
 * the click handlers read classDetail and show a data-error toast while it is null. Later changes
 * (a UserUpdateEvent, a successful join or leave) go through onRefreshData, which shows the
 * loading view and fetches again.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.FragmentTabAdapter2;
import com.pelmevo.zgjkj.beans.AudioTabsBean;
import com.pelmevo.zgjkj.beans.ClassmateDetailBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.classmate.ClassmateMainCurriculumFragment;
import com.pelmevo.zgjkj.fragments.classmate.ClassmateMainDescFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ClassmateJoinUserPop;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.SearchViewPager;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassmateCircleDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the intent extra; the activity finishes when that extra is null or
     * empty, so later code works with a non-empty id.
     */
    private String classId = "";
    /**
     * Null until the first fetch returns, and set back to null when a fetch succeeds without a
     * body; the click handlers check it before use.
     */
    private ClassmateDetailBean classDetail;

    private LoadingView loadingView;
    private RelativeLayout rootLayout;
    private MyTextView titleView;
    private SearchViewPager viewPager;
    private MyTabLayout tabLayout;
    private View studyView;
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Expanded app-bar height in pixels, 0 until the first offset callback measures it; the scroll
     * listener divides by it.
     */
    private int headerHeight;
    private ShareMenuPop sharePop;
    private LinearLayout shareButton;
    /**
     * Filled by setupTabs and handed to pagerAdapter; index 0 is the intro fragment and index 1
     * the curriculum fragment, matching the two tab beans.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<AudioTabsBean> tabBeanList = new ArrayList<>();
    /**
     * Created once with the activity so bindDetail can push fresh data into the same instances the
     * pager shows.
     */
    private final ClassmateMainDescFragment descFragment = new ClassmateMainDescFragment();
    private final ClassmateMainCurriculumFragment curriculumFragment = new ClassmateMainCurriculumFragment();

    private TextView circleTitleView;
    private ZixunRadioImageView circleImageView;
    private CustomHeader headerView;
    private TextView pugcNameView, studentCountView;
    private TextView joinButton;
    private RelativeLayout bottomLayout;
    private WaitingPop waitingPop;

    /**
     * Starting an activity from a non-Activity context, such as an application context, needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void launch(Context context, String classId) {
        Intent intent = new Intent(context, ClassmateCircleDetailActivity.class);
        intent.putExtra("classId", classId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classmate_circle_detail);
        classId = getIntent().getStringExtra("classId");
        // An empty or missing id ends the activity before any view setup, request or event-bus
        // registration.
        if (TextUtils.isEmpty(classId)) {
            showToast("classId错误，请重试");
            finish();
            return;
        }

        waitingPop = new WaitingPop(this);
        // Order matters: initViews creates the views that the scroll listener, setupTabs and the
        // response handlers write to, and setupTabs needs pagerAdapter from initViews. Registering
        // with the event bus makes onEventMainThread receive UserUpdateEvent.
        initViews();
        initScrollListener();
        setupTabs();
        loadDetail();
        EventBusHelper.register(this);
    }

    private void initViews() {
        loadingView = new LoadingView(this);
        // The reload callback simply repeats loadDetail after a failure; state 1 is the same state
        // onRefreshData sets before each fetch.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadDetail();
            }
        });
        rootLayout = (RelativeLayout) findViewById(R.id.rl_parent);
        rootLayout.addView(loadingView);
        loadingView.setLoadingViewState(1);


        LinearLayout backLayout = (LinearLayout) findViewById(R.id.iv_back);
        backLayout.setOnClickListener(this);

        tabLayout = (MyTabLayout) findViewById(R.id.tablayout);
        tabLayout.setIndicatorWidth(ScreenUtils.dpToPx(this, 20.0F));
        tabLayout.setTabColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"));
        tabLayout.setmTabTextSize(ScreenUtils.dpToPx(this, 14.0F));
        tabLayout.setTabTextSelectedSize(ScreenUtils.dpToPx(this, 16.0F));

        viewPager = (SearchViewPager) findViewById(R.id.viewpager);
        viewPager.setCanScroll(false);
        studyView = findViewById(R.id.view_study);
        titleView = (MyTextView) findViewById(R.id.tv_subscrib_click);

        shareButton = (LinearLayout) findViewById(R.id.actionbar_share);
        shareButton.setOnClickListener(this);

        pagerAdapter = new FragmentTabAdapter2(getSupportFragmentManager(), fragmentList, tabBeanList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.refreshTabs();
        tabLayout.addOnTabSelectedListener(new MyTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {
                // Reaches into MyTabLayout's own view tree: child 0 is taken as the tab strip, its
                // child at the tab position as the tab, and that tab's child 1 as the label, so a
                // change in that layout breaks these casts. The local name tabLayout shadows the
                // field inside this method.
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabLayout = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabLayout.getChildAt(1);
                textView.setTextColor(Color.parseColor("#FF0C95FF"));

                // Tab taps are what move the pager to the matching page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout tabLayout = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
                TextView textView = (TextView) tabLayout.getChildAt(1);
                textView.setTextColor(Color.parseColor("#FF4A4A4A"));

            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);

        RelativeLayout allPeopleLayout = (RelativeLayout) findViewById(R.id.allpeople_rl);
        allPeopleLayout.setOnClickListener(this);

        circleTitleView = (TextView) findViewById(R.id.classmate_title);
        circleImageView = (ZixunRadioImageView) findViewById(R.id.classmate_img);
        headerView = (CustomHeader) findViewById(R.id.customheader);
        pugcNameView = (TextView) findViewById(R.id.classmate_pugc_name);
        studentCountView = (TextView) findViewById(R.id.user_list_count);

        joinButton = (TextView) findViewById(R.id.join_classmate);
        joinButton.setOnClickListener(this);
        headerView.setOnClickListener(this);

        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        LinearLayout pugcNameLayout = (LinearLayout) findViewById(R.id.user_name_layout);
        pugcNameLayout.setOnClickListener(this);

    }

    private void initScrollListener() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Measures the bar whenever it is fully expanded (offset 0) or not measured yet;
                // if the height is still 0, the check below is true for every offset, so the
                // division never runs with a zero height.
                if (verticalOffset == 0 || headerHeight == 0) {
                    headerHeight = appBarLayout.getMeasuredHeight();
                }

                if (Math.abs(verticalOffset) >= headerHeight) {
                    titleView.setTextColor(Color.parseColor("#333333"));
                } else {
                    // Alpha grows with scroll distance: with a 600 px header and an offset of
                    // -150, scale is 0.25 and alpha is (int)(0.25 * 255) = 63, which
                    // AlphaUtil.toHex turns into the AA part of an #AARRGGBB color over gray
                    // 333333. Once the bar has scrolled its full height the title is drawn fully
                    // opaque.
                    float scale = Math.abs(verticalOffset) / Float.parseFloat("" + headerHeight);
                    int alpha = (int) (scale * 255);
                    String hex = AlphaUtil.toHex(alpha);
                    titleView.setTextColor(Color.parseColor("#" + hex + "333333"));
                }
            }
        });

    }

    private void setupTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        studyView.setVisibility(View.VISIBLE);

        // Clearing first keeps a repeat call from doubling the tabs and pages.
        tabBeanList.clear();
        fragmentList.clear();

        // Both tabs carry classId as id and as column type; the titles are intro (简介) and
        // curriculum (课程), in the same order as the fragments added below.
        AudioTabsBean tab1 = new AudioTabsBean();
        tab1.setId(classId);
        tab1.setColumnTitle("简介");
        tab1.setColumnType(classId);
        tabBeanList.add(tab1);

        AudioTabsBean tab2 = new AudioTabsBean();
        tab2.setId(classId);
        tab2.setColumnTitle("课程");
        tab2.setColumnType(classId);
        tabBeanList.add(tab2);

        fragmentList.add(descFragment);
        fragmentList.add(curriculumFragment);
        // The pager is notified only after both lists are complete, and setupWithViewPager runs
        // again so the tab layout rebuilds its tabs from the updated adapter.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Runs through the event bus for each UserUpdateEvent, so the detail, including the
     * session-dependent join state, is fetched again.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // Showing the loading view again also decides how loadDetail reports errors: while it is
        // visible, failures go into the loading view instead of a toast.
        if (loadingView != null) {
            loadingView.setLoadingViewState(1);
            loadingView.setVisibility(View.VISIBLE);
        }

        loadDetail();
    }

    private void loadDetail() {
        // Requests the detail asynchronously; the disposable goes to addDisposable on subscribe,
        // and the result arrives in onSuccess or onFail.
        ApiRepository.getInstance().fetchClassmateDetail(classId).subscribe(new NetGenericityObserver<ClassmateDetailBean>(this) {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onSuccess(ClassmateDetailBean result, String message) {
                bindDetail(result, message);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void bindDetail(ClassmateDetailBean result, String message) {
                // Assigned before the null check, so a successful response without data also
                // clears any earlier detail.
                classDetail = result;
                if (result != null) {
                    {
                        //绑定数据
                        titleView.setText(result.getCircleName());
                        circleTitleView.setText(result.getCircleName());
                        pugcNameView.setText(result.getPugcNickname());
                        Glide.with(ClassmateCircleDetailActivity.this).load(result.getImgUrl()).into(circleImageView);
                        headerView.loadImages(result.getPugcImg(), "");
                        studentCountView.setText(result.getStudentsNums());

                        //分享
                        if (TextUtils.isEmpty(result.getShareUrl())) {
                            // INVISIBLE rather than GONE keeps the share button's space in the
                            // toolbar when there is no share URL.
                            shareButton.setVisibility(View.INVISIBLE);
                        } else {
                            shareButton.setVisibility(View.VISIBLE);
                        }

                        //简介
                        descFragment.loadHtml(result.getDesc());

                        //课程
                        curriculumFragment.showList(result.getData());

                        // The loading view is hidden only after every view is filled;
                        // updateJoinButton runs last and only in this branch because it
                        // dereferences classDetail.
                        loadingView.setVisibility(View.GONE);
                        updateJoinButton();
                    }
                } else {
                    // With the loading view still up (first load or refresh), the empty result
                    // becomes reload state 2 with tip code 0; otherwise the page keeps its old
                    // content and a toast reports the error.
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setLoadingViewState(2);
                        loadingView.setTvReloadtip(0);
                    } else {
                        ToastUtils.showToast("数据错误，请重试");
                    }
                }
            }

            @Override
            public void onFail(@NotNull int code, @NotNull String errMsg, NetResultBean<ClassmateDetailBean> netResultBean) {
                // Same split as the null-data case, but the server's code picks the reload tip and
                // errMsg is the toast text.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(code);
                } else {
                    ToastUtils.showToast(errMsg);
                }
            }
        });
    }

    private void updateJoinButton() {
        // Hides the whole bottom bar when the logged-in user's member card equals the circle's
        // pugcCard, so that user never sees the join button.
        if (UserSession.getInstance().isLogined() && UserSession.getInstance().getMemcard().equals(classDetail.getPugcCard())) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            String classState = classDetail.getClassState();
            // Maps classState to label, background and clickability: "0" join now, "1" under
            // review and not clickable, "2" joined, "3" requirements not met, and "4" or any
            // unknown value falls through to the enrollment-stopped default, not clickable. States
            // 2 and 3 stay clickable because onClick routes them to the leave and contact dialogs.
            switch (classState) {
                case "0":
                    //可以加入圈子
                    joinButton.setText("立即加入");
                    joinButton.setBackgroundResource(R.drawable.shape_wenda_main_answerbtn_p);
                    joinButton.setClickable(true);
                    break;
                case "1":
                    //审核中
                    joinButton.setText("审核中");
                    joinButton.setBackgroundResource(R.drawable.shape_background_sendwechat_disable_24);
                    joinButton.setClickable(false);
                    break;
                case "2":
                    //已加入
                    joinButton.setText("已加入");
                    joinButton.setBackgroundResource(R.drawable.shape_background_sendwechat_disable_24_n);
                    joinButton.setClickable(true);
                    break;
                case "3":
                    //暂不满足
                    joinButton.setText("暂不满足加入条件");
                    joinButton.setBackgroundResource(R.drawable.shape_background_sendwechat_disable_24_n);
                    joinButton.setClickable(true);
                    break;
                case "4":
                    //停止
                default:
                    joinButton.setText("已停止招生");
                    joinButton.setBackgroundResource(R.drawable.shape_background_sendwechat_disable_24_n);
                    joinButton.setClickable(false);
                    break;
            }
        }
    }

    private void showJoinDialog() {
        // Joining needs a session; without one the login screen opens and no popup is shown.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startLogin(this);
            return;
        }
        ClassmateJoinUserPop quoteForMePop = new ClassmateJoinUserPop(this, classDetail.getUserData(), new ClassmateJoinUserPop.OnUploadPingfenLinstener() {
            @Override
            public void onUploadSuccess(NetResultBean bean) {
                // Refreshes first so the join button follows the new state while the result dialog
                // is up. The dialog shows the server message; code 2 labels its only button 去学习
                // and every other code keeps 知道了, and either way the button only dismisses.
                onRefreshData();
                String rightButtonTitle = "知道了";
                if (bean.getCode() == 1) {
                    rightButtonTitle = "知道了";
                } else if (bean.getCode() == 2) {
                    rightButtonTitle = "去学习";
                }
                final com.bitter.copyiosdialog.AlertDialog dialog = new com.bitter.copyiosdialog.AlertDialog(ClassmateCircleDetailActivity.this);
                dialog.builder();
                dialog.setCancelable(true);
                dialog.setMsg(bean.getErrorMsg());
                dialog.setPositiveButton(rightButtonTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        quoteForMePop.show(joinButton);
    }

    private void showExitDialog() {
        final com.bitter.copyiosdialog.AlertDialog dialog = new com.bitter.copyiosdialog.AlertDialog(this);
        dialog.builder();
        dialog.setCancelable(true);
        dialog.setMsg("确定要退出吗？");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The waiting popup covers the window while the leave request is pending and is
                // closed on both success and failure.
                if (waitingPop != null) {
                    waitingPop.show(getWindow().getDecorView());
                }
                // Uses the id from the fetched detail rather than the classId extra; on success
                // onRefreshData fetches again so the bottom button reflects the new membership.
                ApiRepository.getInstance().removeClassmate(classDetail.getClassId()).subscribe(new NetGenericityObserver<Object>(ClassmateCircleDetailActivity.this) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result, String message) {
                        onRefreshData();
                        if (waitingPop != null) {
                            waitingPop.close();
                        }
                        ToastUtils.showToast("已成功退出");
                    }

                    @Override
                    public void onFail(@NonNull int code, @NonNull String errMsg, NetResultBean<Object> rspObject) {
                        if (waitingPop != null) {
                            waitingPop.close();
                        }
                        ToastUtils.showToast("退出失败");
                    }
                });
            }
        });

        dialog.show();
    }

    private void showContactDialog() {
        final com.bitter.copyiosdialog.AlertDialog dialog = new com.bitter.copyiosdialog.AlertDialog(this);
        dialog.builder();
        dialog.setCancelable(true);
        dialog.setMsg("暂未满足加入条件\n如有问题请咨询客服");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("拨打电话", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // ACTION_CALL dials directly and needs the phone-call permission, so the call
                // intent is built only inside granted(), reading the number from classDetail at
                // that moment.
                new PermissionHelper(ClassmateCircleDetailActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + classDetail.getPugcPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission());
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.actionbar_share:
                // Every action below except back requires LoginUtils.isLogin() and a loaded
                // classDetail; when the login check fails this branch does nothing further.
                if (LoginUtils.isLogin()) {
                    if (classDetail != null) {
                        // The share popup is created once and reused; its parameters and listener
                        // are set again on every tap so they follow the latest detail.
                        if (sharePop == null) {
                            sharePop = new ShareMenuPop(this);
                        }

                        sharePop.setShowButtom(false);
                        sharePop.setShareParams(classDetail.getShareTitle(), classDetail.getShareImg(), classDetail.getShareDesc(), classDetail.getShareUrl(), true);
                        sharePop.setShareListener(new ShareMenuPop.ShareListener() {
                            @Override
                            public void shareSuccess(String platform) {
                                if (sharePop != null) {
                                    sharePop.closeWaiting();
                                }
                                ToastUtils.showToast("分享成功");
                            }
                        });
                        sharePop.show(rootLayout);
                    } else {
                        showToast("分享数据错误，请重试");
                    }
                }

                break;
            case R.id.allpeople_rl:
                if (LoginUtils.isLogin()) {
                    if (classDetail != null) {
                        // Opens the member list through an in-app deep link whose query gives the
                        // list type, the title 全部同学 and the circle id.
                        String url = "native://multifunctionlist?viewType=tongxuequanallpeople&title=全部同学&id=" + classDetail.getClassId();
                        DeepLinkRouter.route(this, url);
                    } else {
                        showToast("数据错误，请重试");
                    }
                }
                break;
            case R.id.join_classmate:
                if (LoginUtils.isLogin()) {
                    if (classDetail != null) {
                        // Turns classState into an action: "0" joins, "2" (already joined) offers
                        // to leave, "3" offers to call; "1" and every other state keep -1, so the
                        // tap does nothing.
                        String classState = classDetail.getClassState();
                        int eventType = -1;
                        switch (classState) {
                            case "0":
                                //可以加入圈子
                                eventType = 0;
                                break;
                            case "1":
                                //审核中
                                break;
                            case "2":
                                //已加入
                                eventType = 1;
                                break;
                            case "3":
                                //暂不满足
                                eventType = 2;
                                break;
                            default:
                                //停止招生
                                break;
                        }

                        switch (eventType) {
                            case 0:
                                //立即加入
                                showJoinDialog();
                                break;
                            case 1:
                                //退出圈
                                showExitDialog();
                                break;
                            case 2:
                                //联系客服
                                showContactDialog();
                                break;
                        }
                    } else {
                        showToast("数据错误，请重试");
                    }
                }
                break;
            // Both the owner's name and the avatar open that user's center page, passing pugcCard
            // as memCard.
            case R.id.user_name_layout:
            case R.id.customheader:
                if (LoginUtils.isLogin()) {
                    if (classDetail != null) {
                        Intent intent = new Intent(this, UserCenterActivity.class);
                        intent.putExtra("memCard", classDetail.getPugcCard());
                        startActivity(intent);
                    } else {
                        showToast("数据错误，请重试");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no UserUpdateEvent reaches the activity once it is
        // torn down.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
