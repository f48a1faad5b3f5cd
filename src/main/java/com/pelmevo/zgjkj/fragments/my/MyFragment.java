/*
 * Builds and drives the user-center screen: a user header, an ad banner, sign-in and task, shop,
 * games and menu sections, a member-interest pager and a popup ad overlay, filled from cached JSON
 * in sharedPrefs2 and from network requests. Clicks that need a login store a pendingAction code
 * and call ensureLoggedIn; when a UserUpdateEvent arrives on the main thread, the stored action is
 * replayed once and reset to ACTION_NONE. Refreshes go through the fragment's handler:
 * scheduleRefresh queues message 12 (re-fetch user info) and message 13 (redraw from UserSession),
 * and hiding the fragment drops both. initViews(Bundle) inflates the layout and sets sharedPrefs2,
 * and initViews() binds the views, so both must run before the other methods touch those fields.
 */
package com.pelmevo.zgjkj.fragments.my;

import com.pelmevo.zgjkj.mvp.BaseView;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bigman.wmzx.customcardview.library.CardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.ColumnActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Integral.IntegralTaskActivity;
import com.pelmevo.zgjkj.activitys.Integral.MonthCheckActivity;
import com.pelmevo.zgjkj.activitys.college.EBookReadHistoryListActivity;
import com.pelmevo.zgjkj.activitys.college.JigouSubControlNoTabActivity;
import com.pelmevo.zgjkj.activitys.my.AboutActivity;
import com.pelmevo.zgjkj.activitys.my.FeedbackActivity;
import com.pelmevo.zgjkj.activitys.my.MyCollection;
import com.pelmevo.zgjkj.activitys.my.MyHistoryActivity;
import com.pelmevo.zgjkj.activitys.my.MyMessageActivity;
import com.pelmevo.zgjkj.activitys.my.MyWalletActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.SettingActivity;
import com.pelmevo.zgjkj.activitys.my.orderinfo.OrderListActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.activitys.team.TeamActivity;
import com.pelmevo.zgjkj.adapters.MyFragmentCommodityAdapter;
import com.pelmevo.zgjkj.adapters.MyFragmentDaKaAdapter;
import com.pelmevo.zgjkj.adapters.MyFragmentGamesAdapter;
import com.pelmevo.zgjkj.adapters.MyFragmentMenuAdapter;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.MyFragmentMenuBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SynLabelsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.usercenter.UcenterMemRollData;
import com.pelmevo.zgjkj.beans.usercenter.UserSynsInfo;
import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmentBannerBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.eventbusclick.IntegralTaskFinishEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.nlisthead.MyUserHeader;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.FileStorage;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringListUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.FilePaths.ApiUrls;
import com.pelmevo.zgjkj.weight.AuthPopup;
import com.pelmevo.zgjkj.weight.CtsScrollTextView;
import com.pelmevo.zgjkj.weight.MemberInterestsPagerView;
import com.pelmevo.zgjkj.weight.MyRecycleView;
import com.pelmevo.zgjkj.weight.NoticeDialogHelper;
import com.pelmevo.zgjkj.weight.UserCenterScrollview;
import com.pelmevo.zgjkj.weight.myfragmentbanner.MyFragmentWheelAdHeader;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Also the click listener for every fixed view wired up in initViews(); onClick dispatches on the
 * view id.
 */
public class MyFragment extends BaseFragment<BaseView> implements View.OnClickListener {
   
    /**
     * Dot on the settings entry; setNoticeCount shows it only when the stored version_code exceeds
     * 6808.
     */
    private ImageView settingPoint;
    private RelativeLayout headerLayout;
    private UserCenterScrollview scrollView;
    /**
     * Preferences holding the cached section lists, notice counters and task numbers; assigned in
     * initViews(Bundle), so every reader must run after that.
     */
    private SharedPrefs sharedPrefs2;
    /**
     * Unread-message badge; hidden whenever the count is 0 or below.
     */
    private TextView msgRadio;

    /**
     * The badge total is notic_p_10 plus notic_p_11, each defaulting to 0; for example 2 and 3
     * give a badge of 5.
     */
    protected void updateNoticeCount() {

        int notice10 = sharedPrefs2.getInt("notic_p_10", 0);
        int notice11 = sharedPrefs2.getInt("notic_p_11", 0);
        int notice12 = sharedPrefs2.getInt("notic_p_12", 0);
        setNoticeCount(notice11 + notice10);
    }

    /**
     * Both views are null until initViews() binds them, which is why each is guarded; the first
     * call from initViews(Bundle) changes nothing on screen.
     */
    public void setNoticeCount(int noticeCount) {

        if (msgRadio != null) {
            if (noticeCount > 0) {
                // Formats with a fixed locale, so the digits do not depend on the device language.
                msgRadio.setText(String.format(Locale.CHINA, "%d", noticeCount));
                msgRadio.setVisibility(View.VISIBLE);
            } else {
                msgRadio.setVisibility(View.GONE);
            }
        }

        if (settingPoint != null) {
            // The default equals the threshold, so a missing key keeps the dot hidden; only a
            // stored value of 6809 or more shows it.
            int versionCode = sharedPrefs2.getInt("version_code", 6808);
            settingPoint.setVisibility(versionCode > 6808 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Only logs the visibility hint before handing it to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.logErrorTagged("setUserVisibleHint", "MyFragment" + isVisibleToUser);
    }

    /**
     * Runs on every UserUpdateEvent: reloads the member-interest data, queues a user refresh, then
     * opens the screen for the action stored before the login was requested. pendingAction starts
     * at 0, which matches no case, so an event without a prior click opens nothing.
     */
    public void onEventMainThread(final UserUpdateEvent e) {
        loadMemberRoll();
        scheduleRefresh();

        switch (pendingAction) {
            case ACTION_CERTIFICATE: // 身份认证
                // Member type 0 opens the personal certificate screen; type 1 with isYijianrenshi
                // set runs the certification status check anchored on parentLayout; any other
                // combination opens nothing.
                if (UserSession.getInstance().getMembertype() == 0) {
                    PersonalCertificateActivity.start(getActivity());
                    break;
                }
                if (UserSession.getInstance().getMembertype() == 1 && UserSession.getInstance().isYijianrenshi()) {
                    CertificationHelper.checkCertificationStatus(getActivity(), UserSession.getInstance().isIdentityChangable(), parentLayout);
                }

                break;
            case ACTION_COLLECTION:
                Intent it = new Intent(getActivity(), MyCollection.class);
                it.putExtra(UserInfo.class.getName(), UserSession.getInstance().getUserInfo());
                getActivity().startActivity(it);
                break;
            case ACTION_MESSAGE:
                startActivity(new Intent(activity, MyMessageActivity.class));
                break;
            case ACTION_ORDER:
                OrderListActivity.start(getActivity());
                break;
            case ACTION_WALLET:
                startActivity(new Intent(activity, MyWalletActivity.class));
                break;
            case ACTION_QUESTION:
                DeepLinkRouter.route(getActivity(),"native://web?url=http://score.cn-healthcare.com/index/answer/index_view.html");
                break;
            case ACTION_POINTS:
                if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                    DefaultBrowserActivity.launch(getActivity(), UserSession.getInstance().getScoreCenterUrl());
                }
                break;
            case ACTION_COLUMN:
                ColumnActivity.start(activity, true);
                break;
            case ACTION_INVITE:
                if (StringUtils.isNotEmpty(UserSession.getInstance().getInviteUrl())) {
                    Intent inviteIntent = new Intent(getActivity(), DefaultBrowserActivity.class);
                    inviteIntent.putExtra("url", UserSession.getInstance().getInviteUrl());
                    startActivity(inviteIntent);
                }
                break;

            case ACTION_COUPON:
                DeepLinkRouter.route(getActivity(),"native://wode/coupon?type=mycoupon");
                break;

            // Opens only while the session reports a login; otherwise the action is simply dropped
            // by the reset below.
            case ACTION_JIGOU:
                if (UserSession.getInstance().isLogined()) {
                    JigouSubControlNoTabActivity.start(getActivity(),"-1");
                }
                break;
            case ACTION_EBOOK:
                EBookReadHistoryListActivity.start(getActivity());
                break;

            case ACTION_INTEGRAL_TASK:
                IntegralTaskActivity.start(requireContext());
                break;
        }

        // Reset after every branch so the same screen is not opened again by a later
        // UserUpdateEvent.
        pendingAction = ACTION_NONE;

        // Login state and the session's ad list may have changed with the update, so the banner is
        // re-evaluated.
        updateBanner();
    }

    /**
     * Shows the banner only for a logged-in user whose session ad list is non-null and non-empty,
     * and hands that list to the pager; otherwise hides it. Needs bannerHeader, so it may run only
     * after initViews() has bound it.
     */
    private void updateBanner() {
        if (UserSession.getInstance().isLogined() && UserSession.getInstance().getAdList() != null && UserSession.getInstance().getAdList().size() > 0) {
            bannerHeader.setVisibility(View.VISIBLE);
            bannerHeader.setImgUrlData(UserSession.getInstance().getAdList());
        } else {
            bannerHeader.setVisibility(View.GONE);
        }
    }


    /**
     * Stops the header's sign-in state, then switches the task card: once signed in it shows the
     * task prompt with the task layout and hides the sign-in grid; otherwise it shows the sign-in
     * prompt and the grid. refreshUserState applies the same switch for logged-in users.
     */
    public void onEventMainThread(IntegralTaskFinishEvent e) {
        if (userHeader != null) userHeader.stopSignIn(e);

        if (UserSession.getInstance().isSignIn()) {
            taskTitle.setText("轻松做任务，天天赚积分");
            taskSubtitle.setVisibility(View.GONE);
            dakaButton.setText("去做任务");
            myTaskLayout.setVisibility(View.VISIBLE);
            dakaRecycler.setVisibility(View.GONE);
        } else {
            taskTitle.setText("我的日签打卡");
            taskSubtitle.setVisibility(View.VISIBLE);
            dakaButton.setText("立即打卡");
            myTaskLayout.setVisibility(View.GONE);
            dakaRecycler.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Fetches the user info for a member card and, on success, saves it to UserSession, sets the
     * team entry, redraws header and banner, and then syncs follow labels. It returns at once when
     * the fragment has no activity. A transport failure or a non-200 response shows a
     * network-error toast and redraws from the current session.
     */
    private void requestUserInfo(String memCard) {
        if (activity == null)
            return;
        ApiRequests.loadMemCardInfo(getAppContext(), new ResponseHandler() {
            @Override
            public void setFaild(int what, Response<BaseBean> response, int error) {
                ToastUtils.showToast(getAppContext(), "网络错误");
                refreshUserState();
            }

            @Override
            public void setSucces(final int what, Response response) {
                switch (what) {
                    // Only request id 33 is handled; responses for any other id are ignored.
                    case 33:
                        if (response.getHeaders().getResponseCode() == 200) {
                            BaseBean baseBean = (BaseBean) response.get();
                            // A non-zero result code ends the handler here, without a toast or a
                            // redraw.
                            if (baseBean.code != 0) {
                                return;
                            }

                            UserSynsInfo data = (UserSynsInfo) response.get();
                            if (data != null && data.getCode() == 0) {
                                final UserInfo userInfo = data.getUserinfo();
                                if (userInfo != null) {

                                    // The desktop icon name is stored only when present, so an
                                    // empty value leaves the previously stored one in place.
                                    if (!TextUtils.isEmpty(userInfo.getDesktopIcon())) {
                                        sharedPrefs2.put("key_launcher_icon", userInfo.getDesktopIcon());
                                    }
                                    // countyFlag 1 shows the team entry; any other value hides it.
                                    int countyFlag = userInfo.getCountyFlag();
                                    if (countyFlag == 1) {
                                        teamEnter.setVisibility(View.VISIBLE);
                                    } else {
                                        teamEnter.setVisibility(View.GONE);
                                    }
                                    // Saved before the redraw because refreshUserState and
                                    // updateBanner both read from UserSession.
                                    UserSession.getInstance().saveUserInfo(userInfo);
                                    refreshUserState();
                                    updateBanner();

                                    // Follow labels are requested only after a successful
                                    // user-info sync; userInfo and storage are final so the
                                    // callback below can reach them.
                                    final FileStorage storage = new FileStorage(getAppContext());
                                    ApiRequest ar = new ApiRequest(ApiUrls.SYN_LABELS)
                                            .withCancelSign(171)
                                            .setResponseType(SynLabelsBean.class);
                                    ar.setCallback(new ItemCallback() {
                                        @Override
                                        public void onItemAction(int what, HttpResponse response, int object) {
                                        }

                                        @Override
                                        protected void onItemBound(int what, HttpResponse response) {
                                            // On HTTP 200 and code 0 the label list is joined into
                                            // one string and written to follows.txt, then the push
                                            // follow state is updated for this member card; any
                                            // other status or code writes nothing.
                                            if (response.getStatusCode() == 200) {
                                                SynLabelsBean sb = (SynLabelsBean) response.getBody();
                                                if (sb.getCode() == 0) {
                                                    List<String> labels = sb.getDatas();
                                                    String s = StringListUtils.listToString(labels);
                                                    storage.writeFile(s, "follows.txt");
                                                    PushAliasManager.getInstance().updateFollow(userInfo.getMemcard(), "", false);
                                                }
                                            }
                                        }
                                    });
                                    ar.execute();
                                }
                            } else {
                                // Falls back to the generic network-error text when there is no
                                // parsed body to take a message from.
                                String des = "网络错误";
                                if (data != null) {
                                    des = data.getErrorMsg();
                                }
                                ToastUtils.showToast(getAppContext(), des);
                            }
                        } else {
                            ToastUtils.showToast(getAppContext(), "网络错误");
                            refreshUserState();
                        }
                        break;
                }
            }
        }, memCard);
    }


    /**
     * Popup shared with the package's listeners: the click listeners dismiss it only when it is
     * non-null, and PopupDismissListener sets it back to null on dismissal.
     */
    AuthPopup popup;

    /**
     * Currently just redraws the user-dependent views from UserSession.
     */
    private void refreshAll() {
        refreshUserState();
    }

    /**
     * Inflates the layout and prepares the preferences and the integral dialog helper; initViews()
     * and most other methods read what is set here.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        inflateLayout(R.layout.fragment_my);

        setPageName("我的详情页面");

        sharedPrefs2 = SharedPrefs.getInstance(getActivity(), "zgjkj_sharepref", Context.MODE_PRIVATE);
        // Dialog helper bound to the child fragment manager; released in onDestroyView.
        dialogManager = new IntegralHelper().withFragmentManager(getChildFragmentManager());
        updateNoticeCount();
    }

    /**
     * Unregisters from EventBus and releases the dialog helper and the header; onStart registers
     * again if the fragment returns.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        dialogManager.release();
        userHeader.destory();

    }

    /**
     * Order matters: initViews() binds the views that refreshAll, loadAd and updateNoticeCount
     * use. updateNoticeCount is repeated here because the call in initViews(Bundle) runs before
     * msgRadio and settingPoint exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        refreshAll();
        loadAd();
        updateNoticeCount();

    }


    /**
     * Full-screen overlay holding the popup ad: GONE with no ad, INVISIBLE while the ad image
     * loads, VISIBLE once it is shown.
     */
    private RelativeLayout childGroup;
    private MyFragmentWheelAdHeader bannerHeader;
    private LottieAnimationView friendCardAnim;
    private LinearLayout dakaLayout;
    private MyRecycleView dakaRecycler;
    /**
     * Kept as a field because the shop item click listener reads the clicked entry by position.
     */
    private List<MyFragmentMenuBean> commodityList;
    /**
     * Kept as a field: the games click listener reads entries by position, and handleMemRoll
     * checks it to pick a padding view.
     */
    private List<MyFragmentMenuBean> gamesList;
    /**
     * Under the member-interest card exactly one of these shows: cardActivesPadding1 when games
     * exist, cardActivesPadding otherwise; both are hidden when there are no interests.
     */
    private View cardActivesPadding,cardActivesPadding1  ;
    private CardView activesCard;
    private MemberInterestsPagerView memberRollView;
    private ConstraintLayout teamEnter;
    private TextView vipStatusTitle;
    private CtsScrollTextView vipDate;
    private LinearLayout myTaskLayout;
    private TextView dakaButton;
    private TextView taskTitle;
    private TextView taskSubtitle;

    /**
     * Binds every section of the inflated layout, fills the sign-in, shop, games and menu lists
     * from cached JSON in sharedPrefs2, and requests fresh user info when a logged-in member card
     * exists. Must run after initViews(Bundle) and before any method that touches the view fields.
     */
    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        childGroup = findView(R.id.child_group);
        childGroup.setVisibility(View.GONE);
        // Consumes every touch so taps on the ad overlay never reach the content beneath it; the
        // overlay gets touches only while VISIBLE.
        childGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        bannerHeader = findView(R.id.header_myfragment_banner);

        ViewGroup.LayoutParams params = bannerHeader.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        // Keeps the banner at a 375:90 ratio to the screen width; for example a 1080 px screen
        // gives 1080 * 90 / 375 = 259 px after integer division.
        params.height = params.width * 90 / 375;
        bannerHeader.setLayoutParams(params);
        bannerHeader.setViewpagerHeight(params.height);
        bannerHeader.setOnPagerCliclListener(new MyFragmentWheelAdHeader.OnPagerClickListener() {
            @Override
            public void onBannerClick(MyFragmentBannerBean info) {
                // The three authentication deep links store ACTION_CERTIFICATE, so the
                // certification flow runs again from onEventMainThread after the next user update;
                // every other link clears the pending action. The link is routed in both cases.
                if (LoginUtils.isClickAllowed()) {

                    if ("native://authentication/selectIdentity".equals(info.getUrl())) {//身份认证
                        pendingAction = ACTION_CERTIFICATE;
                    } else if ("native://authentication/edit".equals(info.getUrl())) {//身份认证
                        pendingAction = ACTION_CERTIFICATE;

                    } else  if("native://authentication/realPerson".equals(info.getUrl())){
                        pendingAction = ACTION_CERTIFICATE;
                    } else {
                        pendingAction = ACTION_NONE;
                    }
                    DeepLinkRouter.route(getActivity(),info.getUrl());
                }
            }
        });


        vipStatusTitle = findView(R.id.tv_vip_status_title);
        vipDate = findView(R.id.tv_vipdate);

        // Sets the banner's initial state from the session; only bannerHeader is needed, and it is
        // bound above.
        updateBanner();

        teamEnter = findView(R.id.cl_team_enter);
        teamEnter.setOnClickListener(this);
        activesCard = findView(R.id.card_actives);
        cardActivesPadding = findView(R.id.card_actives_paddingview);
        cardActivesPadding1 = findView(R.id.card_actives_paddingview1);

        activesCard.setOnClickListener(this);
        scrollView = findView(R.id.scrollview);
        scrollView.setScrollViewListener(new UserCenterScrollview.ScrollListener() {
            @Override
            public void onScrolled(UserCenterScrollview scrollView, int x, int y, int oldX, int oldY) {
                // Direction events fire only for moves over 10 px: y going from 500 to 480 posts
                // list_scorller_down, 480 to 500 posts list_scorller_up, and a move of exactly 10
                // posts nothing.
                if (oldY > y && (oldY - y) > 10) {
                    EventBus.getDefault().post("list_scorller_down");
                } else if (oldY < y && (y - oldY) > 10) {
                    EventBus.getDefault().post("list_scorller_up");
                }
            }

            @Override
            public void onOverScrollY(boolean isVisible) {

            }
        });

        msgRadio = findView(R.id.view_msg_radio);

        headerLayout = findView(R.id.rl_header);
        // The header is built in code and added into rl_header, with its height fixed at 205 dp
        // below.
        userHeader = new MyUserHeader(requireActivity());
        userHeader.setFragment(this);
        userHeader.setUserHeaderListener(new MyUserHeader.UserHeaderListener() {
            @Override
            public void startLoginActivity() {
                // Login from the header uses request code 1, so onActivityResult clears
                // pendingAction when the result comes back.
                startActivityForResult(new Intent(getAppContext(), QuicklyLoginActivity.class), 1);
            }

            @Override
            public void updateUserInfo() {
            }

        });
        headerLayout.addView(userHeader);
        ViewGroup.LayoutParams headerLayoutLp = userHeader.getLayoutParams();
        headerLayoutLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headerLayoutLp.height = DeviceInfo.dpToPx(getAppContext(), 205F);
        userHeader.setLayoutParams(headerLayoutLp);

        dakaButton = findView(R.id.tv_my_daka);
        dakaButton.setOnClickListener(this);
        dakaLayout = findView(R.id.ll_my_daka);
        dakaRecycler = findView(R.id.rv_my_daka);
        dakaRecycler.setNestedScrollingEnabled(true);
        // Sign-in entries are laid out seven to a row.
        dakaRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 7));

        // The sign-in grid is built only for a logged-in user whose cached list parses to a
        // non-empty list; otherwise the whole section is hidden. Clicking any entry opens the
        // monthly check-in screen.
        String dakaArray = sharedPrefs2.getString("MYSIGNS", "");
        List<MyFragmentMenuBean> dakaList = (List<MyFragmentMenuBean>) GsonUtils.fromJson(dakaArray, new TypeToken<List<MyFragmentMenuBean>>() {
        }.getType());

        if (UserSession.getInstance().isLogined()) {
            if (dakaList != null && dakaList.size() > 0) {
                MyFragmentDaKaAdapter myFragmentDakaAdapter = new MyFragmentDaKaAdapter(getActivity(), dakaList);
                myFragmentDakaAdapter.bindToRecyclerView(dakaRecycler);
                myFragmentDakaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MonthCheckActivity.start(getActivity());
                    }
                });
            } else {
                dakaLayout.setVisibility(View.GONE);
            }
        } else {
            dakaLayout.setVisibility(View.GONE);
        }

        //商城
         LinearLayout shangcheng = findView(R.id.ll_my_shangcheng);
         RecyclerView shangchengRecycler = findView(R.id.rv_my_shangcheng);
         // Shop entries scroll horizontally in a single row.
         LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
         linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
         shangchengRecycler.setLayoutManager(linearLayout);
         String temp3 = sharedPrefs2.getString("MYCOMMODITY", "");
         commodityList = (List<MyFragmentMenuBean>) GsonUtils.fromJson(temp3, new TypeToken<List<MyFragmentMenuBean>>() {
        }.getType());
         // The shop section shows only when its cached list is non-empty; an item click routes
         // that entry's action URL.
         if (commodityList != null && commodityList.size() > 0) {
            shangcheng.setVisibility(View.VISIBLE);
            MyFragmentCommodityAdapter myFragmentCommodityAdapter = new MyFragmentCommodityAdapter(getActivity(), commodityList);
            myFragmentCommodityAdapter.bindToRecyclerView(shangchengRecycler);
            myFragmentCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   DeepLinkRouter.route(getActivity(),commodityList.get(position).getActionUrl());
                }
            });
        } else {
            shangcheng.setVisibility(View.GONE);
        }

        //游戏
        View youxi = findView(R.id.ll_youxi);
        RecyclerView youxiRecycler = findView(R.id.my_fragment_games_recycler);
        youxiRecycler.setNestedScrollingEnabled(true);
        // Games are laid out four to a row; a click needs a login but stores no pending action, so
        // the game does not open by itself after logging in.
        youxiRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        String temp2 = sharedPrefs2.getString("MYGAMESLIST", "");
        gamesList = (List<MyFragmentMenuBean>) GsonUtils.fromJson(temp2, new TypeToken<List<MyFragmentMenuBean>>() {
        }.getType());
        if (gamesList != null && gamesList.size() > 0) {
            MyFragmentGamesAdapter myFragmentGamesdapter = new MyFragmentGamesAdapter(getActivity(), gamesList);
            myFragmentGamesdapter.bindToRecyclerView(youxiRecycler);
            myFragmentGamesdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (UserSession.getInstance().isLogined()) {
                        DeepLinkRouter.route(getActivity(),gamesList.get(position).getUrl());
                    } else {
                        QuicklyLoginActivity.startLogin(getActivity());
                    }
                }
            });
            youxi.setVisibility(View.VISIBLE);
        } else {
            youxi.setVisibility(View.GONE);
        }

        //菜单
        RecyclerView menuRecycler = findView(R.id.my_fragment_menu_recycler);
        menuRecycler.setNestedScrollingEnabled(true);
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Fills menuList from the cache before the menu adapter is created over it.
        loadMiniPrograms();
        MyFragmentMenuAdapter myFragmentMenuAdapter = new MyFragmentMenuAdapter(getActivity(), menuList);
        myFragmentMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ids below 100 are built-in entries handled by the switch (0 to 4; other ids
                // below 100 do nothing); ids of 100 or more are opened from their URL through
                // DeviceInfo.handleUrl.
                if (menuList.get(position).getId()<100){
                    switch (menuList.get(position).getId()) {

                        case 0: //兴趣爱好
                            if (LoginUtils.isClickAllowed()) {
                                EventReporter.reportEvent(getActivity(), "person_click", "我的_兴趣");
                                pendingAction = ACTION_COLUMN;
                                // When logged in, ensureLoggedIn clears the pending action and the
                                // screen opens at once; otherwise ACTION_COLUMN stays stored for
                                // the next UserUpdateEvent.
                                if (ensureLoggedIn())
                                    ColumnActivity.start(activity, true);
                            }
                            break;
                        case 1: //用户反馈
                            if (LoginUtils.isClickAllowed()) {
                                pendingAction = ACTION_NONE;
                                EventReporter.reportEvent(getActivity(), "person_click", "我的_用户反馈");
                                Intent intent = new Intent(activity, FeedbackActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 2: //邀请好友
                            if (LoginUtils.isClickAllowedStrict()) {
                                EventReporter.reportEvent(getActivity(), "person_click", "我的_邀请好友");
                                pendingAction = ACTION_INVITE;
                                if (!ensureLoggedIn())
                                    return;
                                if (StringUtils.isNotEmpty(UserSession.getInstance().getInviteUrl())) {
                                    Intent inviteIntent = new Intent(getActivity(), DefaultBrowserActivity.class);
                                    inviteIntent.putExtra("url", UserSession.getInstance().getInviteUrl());
                                    startActivity(inviteIntent);
                                }
                            }
                            break;
                        case 3: //系统设置
                            if (LoginUtils.isClickAllowed()) {
                                pendingAction = ACTION_NONE;
                                EventReporter.reportEvent(getActivity(), "person_click", "我的_系统设置");
                                Intent settings = new Intent(getActivity(), SettingActivity.class);
                                // Request code 3; onActivityResult redraws the user state for
                                // every request code, so changes made in settings show on return.
                                startActivityForResult(settings, 3);
                            }
                            break;
                        case 4: //关于我们
                            if (LoginUtils.isClickAllowed()) {
                                pendingAction = ACTION_NONE;
                                EventReporter.reportEvent(getActivity(), "person_click", "关于我们");
                                Intent intent = new Intent(getActivity(), AboutActivity.class);
                                startActivity(intent);
                            }
                            break;
                    }
                }else {
                    EventReporter.reportEvent(getActivity(), "person_click", menuList.get(position).getName());
                    pendingAction = ACTION_NONE;
                    DeviceInfo.handleUrl(getActivity(),menuList.get(position).getUrl(),1);
                }
            }
        });
        myFragmentMenuAdapter.bindToRecyclerView(menuRecycler);

        LinearLayout shujia = findView(R.id.ll_shujia);
        LinearLayout order = findView(R.id.ll_order);
        LinearLayout money = findView(R.id.ll_money);
        RelativeLayout friend = findView(R.id.ll_friend);
        LinearLayout jifen = findView(R.id.ll_jifen);
        shujia.setOnClickListener(this);
        order.setOnClickListener(this);
        money.setOnClickListener(this);
        friend.setOnClickListener(this);
        jifen.setOnClickListener(this);

        friendCardAnim = findView(R.id.iv_friend_card);
        // The intro plays frames 1 to 20 once; each end then replays frames 20 to 75, so the
        // listener keeps that segment looping until the ll_friend click stops it on frame 75.
        friendCardAnim.setAnimation("lottie/wodewenda.json");
        friendCardAnim.setMinFrame(1);
        friendCardAnim.setMaxFrame(20);
        friendCardAnim.playAnimation();
        friendCardAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                friendCardAnim.setMinFrame(20);
                friendCardAnim.setMaxFrame(75);
                friendCardAnim.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        LinearLayout history = findView(R.id.ll_history);
        LinearLayout collection = findView(R.id.ll_collection);
        collection.setOnClickListener(this);
        history.setOnClickListener(this);
        findView(R.id.ll_msg).setOnClickListener(this);

        activesLayout = findView(R.id.ll_actives);
        activesLayout.setOnClickListener(this);

        findView(R.id.ll_fankui).setOnClickListener(this);
        findView(R.id.ll_shezhi).setOnClickListener(this);
        settingPoint = findView(R.id.image_setting_point);
        findView(R.id.ll_guanyu).setOnClickListener(this);

        findView(R.id.ll_task_score).setOnClickListener(this);


        // The member-interest pager is created in code; its first load is wrapped so an exception
        // thrown while subscribing is printed and the pager is still added to rl_actives.
        memberRollView = new MemberInterestsPagerView(getAppContext());
        try {
            loadMemberRoll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout rl_memberRollView = findView(R.id.rl_actives);
        rl_memberRollView.addView(memberRollView);


        // Must be bound before setParent below and before onEventMainThread uses it as the anchor
        // for the certification check.
        parentLayout = findView(R.id.rl_parent);



        userHeader.setParent(parentLayout);

        // Refreshes user info at startup only for a logged-in session with a non-empty member
        // card.
        if (UserSession.getInstance().isLogined() && !TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
            requestUserInfo(UserSession.getInstance().getMemcard());
        }


        LinearLayout jigouxuexi = findView(R.id.ll_jigouxuexi);
        LinearLayout youhuiquan = findView(R.id.ll_youhuiquan);
        jigouxuexi.setOnClickListener(this);
        youhuiquan.setOnClickListener(this);

        ImageView iv_dati1=findView(R.id.iv_dati1);
        ImageView iv_dati2=findView(R.id.iv_dati2);
        ImageView iv_dati3=findView(R.id.iv_dati3);
        TextView tv_dati_all=findView(R.id.tv_dati_all);
        iv_dati1.setOnClickListener(this);
        iv_dati2.setOnClickListener(this);
        iv_dati3.setOnClickListener(this);
        tv_dati_all.setOnClickListener(this);

        LinearLayout mianhongbao = findView(R.id.ll_mian_hongbao);
        LinearLayout youhongbao = findView(R.id.ll_you_hongbao);
        LinearLayout haoyouyaoqing = findView(R.id.ll_haoyou_yaoqing);
        LinearLayout tixian = findView(R.id.ll_tixian);
        mianhongbao.setOnClickListener(this);
        youhongbao.setOnClickListener(this);
        haoyouyaoqing.setOnClickListener(this);
        tixian.setOnClickListener(this);

        TextView tv_my_shangcheng_all=findView(R.id.tv_my_shangcheng_all);
        tv_my_shangcheng_all.setOnClickListener(this);

        myTaskLayout = findView(R.id.ll_my_task);
        taskTitle = findView(R.id.tv_text1);
        taskSubtitle = findView(R.id.tv_text2);
        // Task and points counts come from cached strings, each defaulting to "0", and are drawn
        // in the bundled font with fake bold.
        String taskNum = sharedPrefs2.getString("taskNums", "0");
        String jifenNum = sharedPrefs2.getString("integralNums", "0");
        TextView taskNums = findView(R.id.tv_task_nums);
        TextView jifenNums = findView(R.id.tv_jifen_nums);
        Typeface mTypeface = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/Oswald_Regular.ttf");
        taskNums.setTypeface(mTypeface);
        taskNums.getPaint().setFakeBoldText(true);
        jifenNums.setTypeface(mTypeface);
        jifenNums.getPaint().setFakeBoldText(true);
        taskNums.setText(taskNum);
        jifenNums.setText(jifenNum);
    }

    /**
     * Pending-action codes: a click stores one in pendingAction before calling ensureLoggedIn, and
     * onEventMainThread(UserUpdateEvent) opens the matching screen. ACTION_NONE (10) means nothing
     * to replay; the values are only compared for equality.
     */
    private final int ACTION_CERTIFICATE = 1;          //身份认证
    private final int ACTION_COLLECTION = 2;          //我的收藏
    private final int ACTION_MESSAGE = 3;             //消息
    private final int ACTION_ORDER = 4;               //订单
    private final int ACTION_WALLET = 5;              //钱包
    private final int ACTION_QUESTION = 6;            //问答
    private final int ACTION_POINTS = 7;              //积分
    private final int ACTION_COLUMN = 8;              //栏目
    private final int ACTION_INVITE = 9;              //邀请好友
    private final int ACTION_NONE = 10;               //无
    private final int ACTION_JIGOU = 11;              //机构练习
    private final int ACTION_COUPON = 12;             //优惠券
    private final int ACTION_EBOOK = 13;              //我的书架
    private final int ACTION_INTEGRAL_TASK = 14; //积分任务

    private MyUserHeader userHeader;
    /**
     * Action to replay after the next UserUpdateEvent; starts at 0, which no case matches.
     */
    private int pendingAction;


    /**
     * Final, so the menu click listener always reads the same list that loadMiniPrograms clears
     * and refills.
     */
    private final List<MyFragmentMenuBean> menuList = new ArrayList<>();

    /**
     * Clears menuList, then refills it from the cached key_miniprograms_5650 JSON; the list stays
     * empty when parsing gives null or an empty list.
     */
    private void loadMiniPrograms() {
        menuList.clear();
        String mMiniPrograms = sharedPrefs2.getString("key_miniprograms_5650", "");
        List<MyFragmentMenuBean> miniPrograms = (List<MyFragmentMenuBean>) GsonUtils.fromJson(mMiniPrograms, new TypeToken<List<MyFragmentMenuBean>>() {
        }.getType());
        if (miniPrograms != null && miniPrograms.size() > 0) {
            menuList.addAll(miniPrograms);
        }
    }

    /**
     * Redraws the user-dependent parts from UserSession; it uses scrollView, dakaLayout, teamEnter
     * and the task views, so it may run only after initViews().
     */
    protected void refreshUserState() {
        updateBanner();
        if (!UserSession.getInstance().isLogined()) {
            if (userHeader != null) {
                // The scroll to the top is posted so it runs after any pending layout pass.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
                userHeader.setZmtBean(null);
            }
            // teamEnter is shown again only when requestUserInfo sees countyFlag 1.
            dakaLayout.setVisibility(View.GONE);
            teamEnter.setVisibility(View.GONE);
        } else {
            if (userHeader != null) userHeader.setZmtBean(UserSession.getInstance().getUserInfo());

            if (UserSession.getInstance().isSignIn()) {
                taskTitle.setText("轻松做任务，天天赚积分");
                taskSubtitle.setVisibility(View.GONE);
                dakaButton.setText("去做任务");
                myTaskLayout.setVisibility(View.VISIBLE);
                dakaRecycler.setVisibility(View.GONE);
            } else {
                taskTitle.setText("我的日签打卡");
                taskSubtitle.setVisibility(View.VISIBLE);
                dakaButton.setText("立即打卡");
                myTaskLayout.setVisibility(View.GONE);
                dakaRecycler.setVisibility(View.VISIBLE);

            }
        }
    }
    /**
     * Fetches the member status and interests; each subscription goes into disposables, which is
     * created on first use. Called from initViews() and on every UserUpdateEvent, so handleMemRoll
     * resets the scrolling text before applying new data.
     */
    private void loadMemberRoll() {
        ApiRepository.getInstance().fetchUcenterMemRoll().subscribe(new NetGenericityObserver(getAppContext()) {
            @Override
            public void onSuccess(Object o, String msg) {
                handleMemRoll((UcenterMemRollData) o,msg);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                if (disposables == null) disposables = new CompositeDisposable();
                disposables.add(disposable);
            }

            public void handleMemRoll(UcenterMemRollData bean, String msg) {

                vipStatusTitle.setText(bean.getUserMemberStatus().getTitle());
                vipDate.setTextSize(12);
                vipDate.applyTextStyle();
                vipDate.setTextColor(Color.parseColor("#ff999999"));
                // Stops and clears any earlier alternation first, so a reload without a
                // remaining-days text shows only the subtitle.
                vipDate.stopAutoScroll();
                vipDate.setTextList(null);
                vipDate.setText(bean.getUserMemberStatus().getSubTitle());

                // With a remaining-days text, alternate between the subtitle and the remaining days
                if (!TextUtils.isEmpty(bean.getUserMemberStatus().getExpireLeftDayStr())){
                    List<String> list = new ArrayList<>();
                    list.add(bean.getUserMemberStatus().getSubTitle());
                    list.add(bean.getUserMemberStatus().getExpireLeftDayStr());
                    vipDate.setStillTime(3000);
                    vipDate.setTextList(list);
                    vipDate.startAutoScroll();
                }

                memberRollView.setUcenterMemeRollData(bean);

                // With interests the card shows and a padding view is chosen from gamesList;
                // without them the card and both padding views are hidden. Both branches set the
                // header container to 205 dp.
                if (bean.getMemberInterests().size() > 0){

                    memberRollView.setImgUrlData(bean.getMemberInterests());
                    activesCard.setVisibility(View.VISIBLE);
                    if (gamesList!=null&& gamesList.size()>0){
                        cardActivesPadding1.setVisibility(View.VISIBLE);
                        cardActivesPadding.setVisibility(View.GONE);
                    }else {
                        cardActivesPadding1.setVisibility(View.GONE);
                        cardActivesPadding.setVisibility(View.VISIBLE);
                    }

                    ViewGroup.LayoutParams headerLayoutLp = headerLayout.getLayoutParams();
                    headerLayoutLp.height = DeviceInfo.dpToPx(getAppContext(), 205F);
                    headerLayout.setLayoutParams(headerLayoutLp);
                }else {
                    activesCard.setVisibility(View.GONE);
                    cardActivesPadding.setVisibility(View.GONE);
                    cardActivesPadding1.setVisibility(View.GONE);
                    ViewGroup.LayoutParams headerLayoutLp = headerLayout.getLayoutParams();
                    headerLayoutLp.height = DeviceInfo.dpToPx(getAppContext(), 205F);
                    headerLayout.setLayoutParams(headerLayoutLp);
                }
            }

            @Override
            public void onFail(int errorCode, String msg, NetResultBean bean) {
                // Shows the server message as a toast; the views keep their previous content.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }


    private RelativeLayout parentLayout;


    /**
     * Request code 1 is the header's login screen; its result clears the pending action so the
     * next UserUpdateEvent replays nothing. Every result then redraws the user state.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            pendingAction = ACTION_NONE;
        }
        refreshUserState();
        super.onActivityResult(requestCode, resultCode, data);
    }


    private LinearLayout activesLayout;
    /**
     * Completion time of the last ad request; 0 lets the first call through.
     */
    private long lastAdTime = 0;
    private View adView;
    /**
     * Set once an ad image has loaded; later ad responses return early, so the popup appears at
     * most once per fragment instance.
     */
    private boolean adShown = false;
    /**
     * Only delegates to the base class.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Dispatched by the fragment's handler. what 2 reports a share result through arg1: 0 failure,
     * 1 success, 2 cancelled; other arg1 values show nothing.
     */
    @Override
    public void handleMessage(Message message) {

        switch (message.what) {
            case 2:

                if (message.arg1 == 0) {
                    // On failure obj is the error object; its simple class name picks the text:
                    // the two Wechat client exception names give the client-unavailable message,
                    // anything else the generic share-failure message.
                    Class<?> clazz = message.obj.getClass();
                    String cls = clazz.getSimpleName();
                    int error = !"WechatClientNotExistException".equals(cls) && !"WechatTimelineNotSupportedException".equals(cls) ? R.string.share_failed : R.string.wechat_client_inavailable;
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                } else if (message.arg1 == 1) { // 成功
                    // On success obj is a String, passed on to the share-score helper.
                    ShareScoreHelper.shareScore((String) message.obj, 0, 11, getActivity());
                    Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                } else if (message.arg1 == 2) {
                    Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
                }
                break;
            // Re-requests user info only when the session holds a member card; an empty card skips
            // the request.
            case MESSAGE_REQUEST_USERINFO_12:
                if (!TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
                    Log.d("CHECK", "handler dispatcher userTongBu  用户信息");
                    requestUserInfo(UserSession.getInstance().getMemcard());
                }
                break;
            case MESSAGE_REQUEST_USERSTATE_13:
                refreshUserState();
                break;
            default:
                break;
        }
    }

    /**
     * Message ids queued by scheduleRefresh and removed from the handler when the fragment is
     * hidden.
     */
    private final static int MESSAGE_REQUEST_USERINFO_12 = 12;
    private final static int MESSAGE_REQUEST_USERSTATE_13 = 13;

    /**
     * Showing the fragment reloads the ad (throttled), queues a refresh, recounts notices and
     * restarts the interest pager; hiding stops the pager.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.d("CHECK", "onHiddenChanged: 显示");
            loadAd();
            scheduleRefresh();
            updateNoticeCount();
            if (memberRollView != null) {
                memberRollView.startAutoScroll();
            }
        } else {
            Log.d("CHECK", "onHiddenChanged: 隐藏");
            if (memberRollView != null) {
                memberRollView.stopAutoScroll();
            }
            // Drops queued refreshes so a hidden fragment neither fetches nor redraws; showing it
            // again queues new ones.
            handler.removeMessages(MESSAGE_REQUEST_USERINFO_12);
            handler.removeMessages(MESSAGE_REQUEST_USERSTATE_13);
        }
    }

    /**
     * Throttled from the last completion: if one finished at t = 100000 ms, a call at 115000
     * returns (15000 < 20000) and a call at 121000 sends a request.
     */
    private void loadAd() {
        // At most one ad request every 20 seconds
        if ((System.currentTimeMillis() - lastAdTime) < 20000) {
            return;
        }
        ApiRepository.getInstance().fetchMainTabAd(3).subscribe(new BaseBeanObserver(getActivity()) {
            @Override
            public void onSuccess(Object o, String msg) {
                handleAdInfo((MainTabAdInfo) o, msg);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                // Hands the subscription to the base class's disposable tracking.
                addDisposable(disposable);
            }

            public void handleAdInfo(MainTabAdInfo adInfo, String msg) {
                if (adInfo.getCode() == 0) {
                    if (adInfo.getDatas() != null && !TextUtils.isEmpty(adInfo.getDatas().getImageUrl())) {
                        // Once an ad has been shown, later responses are ignored.
                        if (adShown)
                            return;
                        // Replaces any earlier ad view and keeps the overlay INVISIBLE until the
                        // image result arrives.
                        childGroup.removeView(adView);
                        childGroup.setVisibility(View.INVISIBLE);
                        adView = NoticeDialogHelper.createNoticeView(getActivity(), adInfo, new NoticeDialogHelper.NoticeDialogListener() {
                            @Override
                            public void onImageResult(int state) {
                                // State 0 means the image loaded: the overlay becomes visible,
                                // adShown is set and an open is reported; any other state closes
                                // as if the user had dismissed it.
                                if (state == 0) {
                                    childGroup.setVisibility(View.VISIBLE);
                                    adShown = true;
                                    String source = EventReporter.callerFileName();
                                    EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, source + ":打开");

                                } else {
                                    onClose();
                                }
                            }

                            @Override
                            public void onClose() {
                                // Hides and empties the overlay, then reports a close.
                                childGroup.setVisibility(View.GONE);
                                childGroup.removeAllViews();
                                String source = EventReporter.callerFileName();
                                EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, source + ":关闭");
                            }

                            @Override
                            public void onAdClick(MainTabAdInfo info) {
                                // Routes the ad's URL when the info and its data are present, then
                                // hides and empties the overlay without reporting a close.
                                if (null != info) {
                                    if (null != info.getDatas()) {
                                        DeviceInfo.handleUrl(getContext(), info.getDatas().getUrl(), 1);
                                    }
                                }
                                childGroup.setVisibility(View.GONE);
                                childGroup.removeAllViews();
                            }
                        });
                        childGroup.addView(adView);
                    }
                }

            }

            @Override
            public void onFail(int code, String msg, NetResultBean fail) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stamped at completion, so the 20-second window starts when a response finishes,
                // not when it was sent.
                lastAdTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Back closes the ad overlay when it is visible, reports a close and consumes the key;
     * otherwise the base class decides.
     */
    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && (childGroup.getVisibility() == View.VISIBLE)) {
            childGroup.setVisibility(View.GONE);
            childGroup.removeAllViews();
            String source = EventReporter.callerFileName();
            EventReporter.reportEvent(getActivity(), EventReporter.EventNames.popadSource, source + ":关闭");
            return true;
        }
        return super.handleKeyEvent(keyCode, event);
    }

    /**
     * Each resume reloads the ad, subject to the 20-second throttle, and queues a user refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("CHECK", "onResume");
        loadAd();
        scheduleRefresh();
    }

    /**
     * Message 12 (re-fetch user info) is queued only while logged in; message 13 (redraw) always
     * is; both run later on the handler's thread.
     */
    private void scheduleRefresh() {
        if (UserSession.getInstance().isLogined()) {
            handler.sendEmptyMessage(MESSAGE_REQUEST_USERINFO_12);
        }
        handler.sendEmptyMessage(MESSAGE_REQUEST_USERSTATE_13);
    }

    /**
     * onStart runs on every return to the screen, so registration is guarded to avoid registering
     * twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBusHelper.register(this);
    }


    /**
     * Most cases pass a LoginUtils click check first; those needing a login store pendingAction,
     * then call ensureLoggedIn, which either lets the screen open now or starts login and leaves
     * the action for onEventMainThread.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.card_actives:
                if (LoginUtils.isClickAllowed()) {
                    pendingAction = ACTION_NONE;
                    Intent intent = new Intent(getActivity(), DefaultBrowserActivity.class);
                    // The session's VIP flag chooses which of two member pages opens.
                    intent.putExtra("url", UserSession.getInstance().isVip()?"http://www.cn-healthcare.com/z/appvip/vip.html":"http://www.cn-healthcare.com/z/appvip/member.html?type=1");
                    startActivity(intent);
                }
                break;
            case R.id.cl_team_enter:
                startActivity(new Intent(getActivity(), TeamActivity.class));
                break;
            // The quiz entries pass only the strict click check; no login is required before
            // routing.
            case R.id.iv_dati1:
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                DeepLinkRouter.route(getActivity(),"native://web?url=http://score.cn-healthcare.com/index/answer/sense_view.html?typeid=26");
                break;
            case R.id.iv_dati2:
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                DeepLinkRouter.route(getActivity(),"native://web?url=http://score.cn-healthcare.com/index/answer/sense_view.html?typeid=27");
                break;
            case R.id.iv_dati3:
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                DeepLinkRouter.route(getActivity(),"native://web?url=http://score.cn-healthcare.com/index/answer/challenge_view.html?typeid=29");
                break;
            case R.id.ll_actives:
                if (LoginUtils.isClickAllowed()) {
                    // Unlike ll_haoyou_yaoqing, the pending action stays ACTION_NONE, so logging
                    // in from here does not open the invite page afterwards.
                    pendingAction = ACTION_NONE;
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_邀请好友");
                    if (!ensureLoggedIn())
                        return;
                    if (StringUtils.isNotEmpty(UserSession.getInstance().getInviteUrl())) {
                        Intent inviteIntent = new Intent(getActivity(), DefaultBrowserActivity.class);
                        inviteIntent.putExtra("url", UserSession.getInstance().getInviteUrl());
                        startActivity(inviteIntent);
                    }
                }
                break;
            case R.id.ll_collection: //我的收藏
                if (LoginUtils.isClickAllowed()) {
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_收藏");
                    pendingAction = ACTION_COLLECTION;
                    if (!ensureLoggedIn())
                        return;
                    Intent it = new Intent(getActivity(), MyCollection.class);
                    it.putExtra(UserInfo.class.getName(), UserSession.getInstance().getUserInfo());
                    getActivity().startActivity(it);
                }
                break;
            case R.id.ll_fankui: // 用户反馈
                if (LoginUtils.isClickAllowed()) {
                    pendingAction = ACTION_NONE;
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_用户反馈");
                    Intent intent = new Intent(activity, FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_friend:
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                pendingAction = ACTION_QUESTION;
                if (!ensureLoggedIn())
                    return;
                // Stops the looping card animation on its last frame once the user opens the
                // question page.
                friendCardAnim.setFrame(75);
                friendCardAnim.setRepeatCount(0);
                friendCardAnim.cancelAnimation();
                EventReporter.reportEvent(getActivity(), "person_click", "我的_问答");
                DeepLinkRouter.route(getActivity(),"native://web?url=http://score.cn-healthcare.com/index/answer/index_view.html");
                break;
            case R.id.ll_guanyu: // 关于我们
                if (LoginUtils.isClickAllowed()) {
                    pendingAction = ACTION_NONE;
                    EventReporter.reportEvent(getActivity(), "person_click", "关于我们");
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                }
                break;
            case R.id.ll_haoyou_yaoqing:
                if (LoginUtils.isClickAllowedStrict()) {
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_邀请好友");
                    pendingAction = ACTION_INVITE;
                    if (!ensureLoggedIn())
                        return;
                    if (StringUtils.isNotEmpty(UserSession.getInstance().getInviteUrl())) {
                        Intent inviteIntent = new Intent(getActivity(), DefaultBrowserActivity.class);
                        inviteIntent.putExtra("url", UserSession.getInstance().getInviteUrl());
                        startActivity(inviteIntent);
                    }
                }
                break;
            case R.id.ll_history: // 我的历史
                if (LoginUtils.isClickAllowed()) {
                    pendingAction = ACTION_NONE;
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_历史");
                    Intent intent = new Intent();
                    intent.setClass(getAppContext(), MyHistoryActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_jifen:
                if (LoginUtils.isClickAllowedStrict()) {
                    pendingAction = ACTION_POINTS;
                    if (!ensureLoggedIn())
                        return;
                    if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                        DefaultBrowserActivity.launch(getActivity(), UserSession.getInstance().getScoreCenterUrl());
                    }
                }
                break;
            case R.id.ll_jigouxuexi:// 机构学习

                if (LoginUtils.isClickAllowedStrict()) {

                    pendingAction = ACTION_JIGOU;
                    if (!ensureLoggedIn())
                        return;

                    UserSession.getInstance().getMembertype();
                    JigouSubControlNoTabActivity.start(getActivity(),"-1");
                }

                break;
            case R.id.ll_mian_hongbao:
            case R.id.ll_you_hongbao:
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                break;
            case R.id.ll_money:
                if (LoginUtils.isClickAllowed()) {
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_钱包");
                    pendingAction = ACTION_WALLET;
                    if (!ensureLoggedIn())
                        return;

                    startActivity(new Intent(activity, MyWalletActivity.class));
                }
                break;
            case R.id.ll_msg:
                if (LoginUtils.isClickAllowed()) {
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_消息");
                    pendingAction = ACTION_MESSAGE;
                    if (!ensureLoggedIn())
                        return;

                    startActivity(new Intent(activity, MyMessageActivity.class));
                }
                break;
            case R.id.ll_order:
                if (LoginUtils.isClickAllowed()) {

                    pendingAction = ACTION_ORDER;
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_订单");
                    if (!ensureLoggedIn())
                        return;

                    OrderListActivity.start(getActivity());
                }
                break;
            case R.id.ll_shezhi:
                if (LoginUtils.isClickAllowed()) {
                    pendingAction = ACTION_NONE;
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_系统设置");
                    Intent settings = new Intent(getActivity(), SettingActivity.class);
                    startActivityForResult(settings, 3);
                }
                break;
            case R.id.ll_shujia:
                if (LoginUtils.isClickAllowed()) {

                    pendingAction = ACTION_EBOOK;
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_书架");
                    if (!ensureLoggedIn())
                        return;

                    EBookReadHistoryListActivity.start(getActivity());
                }
                break;

            case R.id.ll_task_score:
                if (LoginUtils.isClickAllowed()) {
                    EventReporter.reportEvent(getActivity(), "person_click", "我的_积分任务");
                    pendingAction = ACTION_INTEGRAL_TASK;
                    if (ensureLoggedIn())
                        IntegralTaskActivity.start(requireContext());
                }
                break;
            // Withdraw and the shop's see-all button both open the score-center page, and only
            // when its URL is non-empty.
            case R.id.ll_tixian:
            case R.id.tv_my_shangcheng_all://商城的全部按钮
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                    DefaultBrowserActivity.launch(getActivity(), UserSession.getInstance().getScoreCenterUrl());
                }
                break;
            case R.id.ll_youhuiquan:
                pendingAction = ACTION_COUPON;
                if (!ensureLoggedIn())
                    return;
                DeepLinkRouter.route(getActivity(),"native://wode/coupon?type=mycoupon");
                break;
            case R.id.tv_dati_all: //答题的全部按钮
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                pendingAction = ACTION_QUESTION;
                if (!ensureLoggedIn())
                    return;
                DeepLinkRouter.route(getActivity(),"native://web?url=http://score.cn-healthcare.com/index/answer/index_view.html");
                break;
            case R.id.tv_my_daka:
                if (!LoginUtils.isClickAllowedStrict())
                    return;
                // A signed-in user goes to the score-center page; otherwise the monthly check-in
                // screen opens.
                if (UserSession.getInstance().isSignIn()) {
                    if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                        DefaultBrowserActivity.launch(getActivity(), UserSession.getInstance().getScoreCenterUrl());
                    }
                } else {
                    MonthCheckActivity.start(getActivity());
                }
                break;
        }
    }

    /**
     * Created in initViews(Bundle) and released in onDestroyView.
     */
    private IntegralHelper dialogManager;

    // Returns true when logged in; otherwise opens the login screen and returns false
    private boolean ensureLoggedIn() {
        // Clearing pendingAction when already logged in stops a later UserUpdateEvent from opening
        // the same screen a second time after the caller opens it now.
        if (UserSession.getInstance().isLogined()) {
            pendingAction = ACTION_NONE;
            return true;
        } else {
            // Login starts from the host activity with request code 1, and the stored
            // pendingAction is kept for the replay.
            QuicklyLoginActivity.startForResult(requireActivity(), 1);
            return false;
        }
    }

}
