/*
 * Builds the news home screen. It reads the subscribed columns (flag 1) from ColumnDao, creates
 * one child fragment and one tab view per column at the same index, and binds them to the custom
 * ViewPager through IndicatorViewPager. Lifecycle callbacks drive several side flows: a throttled
 * ad overlay, a first-run identity dialog followed by an add-column hint, hot search words, and a
 * once-a-day audio banner that slides down from the top and hides itself. When the column editor
 * returns result 1, or a MainEvent with flag 600 arrives, the old indicator is removed and
 * setupTabs rebuilds the tabs. EventBus is registered in initViews and unregistered in onDestroy.
 */
package com.pelmevo.zgjkj.fragments.zixun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.search.MainSearchActivity;
import com.pelmevo.zgjkj.activitys.zixun.AudioListActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewColumnActivity;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.common.common.bean.user.IdentityBean;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.News5ZaoxunmeiAdBean;
import com.pelmevo.zgjkj.beans.ReSearchBean;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.eventbusclick.MainEvent;
import com.pelmevo.zgjkj.eventbusclick.MusicAction;
import com.pelmevo.zgjkj.eventbusclick.UpdateSearchHotWordEvent;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.services.MusicService;
import com.pelmevo.zgjkj.ui.indicator.indicator.Indicator;
import com.pelmevo.zgjkj.ui.indicator.indicator.IndicatorViewPager;
import com.pelmevo.zgjkj.ui.indicator.indicator.ScrollIndicatorView;
import com.pelmevo.zgjkj.ui.indicator.indicator.slidebar.ColorBar;
import com.pelmevo.zgjkj.ui.pop.SelectIdentityDialog;
import com.pelmevo.zgjkj.utils.AlphaUtil;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ReportUploader;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.AuthPopup;
import com.pelmevo.zgjkj.weight.CtsScrollTextView;
import com.pelmevo.zgjkj.weight.NoticeDialogHelper;
import com.pelmevo.zgjkj.weight.ZixunCustomViewPager;
import com.pelmevo.zgjkj.weight.ZixunTabRelativeLayout;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.videoplayer.VideoPlayerManager;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 资讯主框架页面
 */
public class ZixunFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stays null until setupTabs runs with at least one column. setCurrentTab uses it without a
     * check, so callers must wait until the tabs exist; selectTabByColumnId does check it.
     */
    private IndicatorViewPager indicatorViewPager;
    private LinearLayout dropDownZaoxunLayout;
    private TextView dropDownTitleView;
    private TextView dropDownDescView;
    private TextView dropDownDateView;
    private LinearLayout dropDownListenLayout;
    private ZixunCustomViewPager contentViewPager;
    private FrameLayout indicatorContainer;
    /**
     * Holds the subscribed column names joined with no separator. It is sent as the "columnstr"
     * extra to NewColumnActivity and is rebuilt every time the column list is reloaded.
     */
    private StringBuffer columnNamesBuffer = new StringBuffer();
    private RelativeLayout searchLayout;
    // 跟新下标的图片
    private ImageView tabPointImage;
    private RelativeLayout vipRightLayout;
    private CtsScrollTextView hotWordTextView;
    // 跟新音频时图片
    private ImageView audioEntryImage;
    private LottieAnimationView wendaAnimView;
    // 栏目管理类的操作
    private ColumnDao columnManager;
    /**
     * Opened in initViews on the "zgjkj_sharepref" file. It only holds "hasShowIndex", which
     * limits the add-column popup to one showing. The inherited sharedPrefs holds the hot words
     * and the notice day, and SharedPrefs.getDefault() holds "isFirstShowIdentity".
     */
    private SharedPrefs sharedPrefs4;
    /**
     * Counts page-change callbacks. Nothing resets it when the tabs are rebuilt, so only the very
     * first selections go unreported.
     */
    private int switchCount = 0;
    // 声明获取的频道
    private String selectedChannel;
    /**
     * Set to the default column's name in setupTabs. After that it is overwritten with the
     * selected tab's text on each page change and used as the channel_click label.
     */
    private String currentColumnName;
    /**
     * When something sets this to true, the next onResume restarts the hot-word scroll and clears
     * the flag, so each set gives exactly one restart.
     */
    public static boolean restartScrollOnResume;
    /**
     * The page fragment shown now. refreshDefaultColumn acts on it only when it is a
     * ColumnDefaultFragment; other page types are not refreshed.
     */
    private Fragment currentFragment;
    /**
     * Full-screen overlay that hosts the ad view. It swallows every touch, so content underneath
     * gets none while it is visible. The back key and the ad callbacks hide and empty it.
     */
    private RelativeLayout adContainer;
    /**
     * The ad view from the previous response. It is removed before a new one is added, so the
     * container never holds two ad views from loadAdPopup.
     */
    private View adPopupView;
    /**
     * Time when the last ad request completed. It starts at 0, so the first eligible call always
     * passes the 30000 ms throttle in loadAdPopup.
     */
    private long lastAdRequestTime = 0;
    /**
     * Becomes true once an ad image has loaded. Nothing in this class resets it, so later
     * successful ad responses are ignored for the life of the fragment.
     */
    private boolean adShown = false;
    /**
     * Set by UserUpdateEvent. The refresh waits until the fragment is resumed or unhidden, and
     * refreshDefaultColumn clears the flag.
     */
    private boolean userUpdated = false;
    /**
     * Guards showNoticeDropDown so repeated resumes don't start overlapping requests. onFail
     * clears it so a later resume can try again.
     */
    boolean isLoadingNotice = false;
    /**
     * Slides the banner up by its measured height over 300 ms, then sets it to GONE. It falls back
     * to 120dp when the view has not been measured yet. It is posted 5000 ms after the banner
     * appears, and 500 ms after a listen click.
     */
    private Runnable hideDropDownRunnable = new Runnable() {
        @Override
        public void run() {
            int height = dropDownZaoxunLayout.getMeasuredHeight();
            if (height <= 0) {
                height = DeviceInfo.dpToPx(getAppContext(), 120);
            }
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0 - height);
            translateAnimation.setDuration(300);
            // The animation only starts while the banner is visible. Otherwise onAnimationEnd
            // never fires and the visibility is left as it is.
            if (dropDownZaoxunLayout.getVisibility() == View.VISIBLE) {
                dropDownZaoxunLayout.startAnimation(translateAnimation);
            }
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dropDownZaoxunLayout.setVisibility(View.GONE);
                    // Detaches the finished animation so the next slide-down starts from a clean
                    // state.
                    dropDownZaoxunLayout.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_zixun);
        sharedPrefs4 = SharedPrefs.open(getAppContext(), "zgjkj_sharepref", Context.MODE_PRIVATE);
        // Pairs with the unregister in onDestroy. This EventBus routes events by parameter type to
        // the onEventMainThread methods below, which run on the main thread.
        EventBus.getDefault().register(this);
        setPageName("资讯主框架页面");
    }

    /**
     * Only records that the user changed. The actual refresh waits for onResume or
     * onHiddenChanged, so a hidden fragment does no work.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        userUpdated = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadAdPopup();
            refreshIfUserUpdated();
        }
    }

    /**
     * The last OperationVipPopAD event that was handled. A repeat of the same event is ignored, so
     * the slide animation is not restarted.
     */
    private String lastPopEvent = "";

    /**
     * Shows a full-screen popup with a dimmed background. Tapping the outer area (rl_index_to_add)
     * just dismisses it. bt_to_add dismisses it and opens the column editor with request code 1,
     * the same code used by the fragment_zx_columns click, so onActivityResult handles both paths.
     */
    private void showAddColumnPopup() {
        View popView = LayoutInflater.from(requireContext()).inflate(R.layout.pop_index_column_layout, null);

        final AuthPopup authPopup = new AuthPopup.AuthPopupBuilder(requireContext())
                .setView(popView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.4F)
                .enableBackgroundDark(true)
                .create();
        authPopup.showAtLocation(popView, Gravity.CENTER, 0, 0);

        popView.findViewById(R.id.rl_index_to_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authPopup.dismiss();
            }
        });
        popView.findViewById(R.id.bt_to_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authPopup.dismiss();
                // A false result from LoginUtils.checkClick drops the click after the popup is
                // already gone.
                if (!LoginUtils.checkClick()) {
                    return;
                }
                // Reads the stored columns with a fresh ColumnDao, so it works even if the field
                // has not been set yet. The names are concatenated with no separator, the same
                // format as columnNamesBuffer.
                ColumnDao columnManager1 = new ColumnDao(requireContext());
                List<ColumnBean> columnLists = columnManager1.findByFlag(1);
                StringBuilder columnsBuffer = new StringBuilder();
                for (int i = 0; i < columnLists.size(); i++) {
                    columnsBuffer.append(columnLists.get(i).getName());
                }
                Intent intent = new Intent(requireContext(), NewColumnActivity.class);
                intent.putExtra("columnstr", columnsBuffer.toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Runs only while "isFirstShowIdentity" is still true (its default). An empty or null list, or
     * a failed request, falls back to the add-column popup, which hasShowIndex limits to one
     * showing. A non-empty list opens the identity dialog, which clears the flag, so the list is
     * never fetched again. After a failure the flag stays set, so the next onResume asks again.
     */
    private void loadIdentityList() {
        if (!SharedPrefs.getDefault().getBoolean("isFirstShowIdentity", true)) {
            return;
        }
        ApiRepository.getInstance().fetchIdentities()
                .subscribe(new NetGenericityObserver<List<IdentityBean>>(requireContext()) {
                    @Override
                    public void onSuccess(List<IdentityBean> value, String msg) {
                        if (value == null || value.size() == 0) {
                            if (sharedPrefs4.getBoolean("hasShowIndex", false) == false) {
                                showAddColumnPopup();
                                sharedPrefs4.put("hasShowIndex", true);
                            }
                            return;
                        }

                        showIdentityDialog(value);
                    }

                    @Override
                    public void onFail(int code, @NotNull String s, NetResultBean<List<IdentityBean>> resultBean) {
                        Log.e("getIdentityList", s);

                        if (sharedPrefs4.getBoolean("hasShowIndex", false) == false) {
                            showAddColumnPopup();
                            sharedPrefs4.put("hasShowIndex", true);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * The first-show flag is cleared before the dialog appears, so closing it without choosing
     * still stops it from coming back. The dialog starts with -1 selected; any other selectId is
     * used directly as an index into lists, so it must be a list position.
     */
    private void showIdentityDialog(List<IdentityBean> lists) {
        SharedPrefs.getDefault().put("isFirstShowIdentity", false);
        SelectIdentityDialog dialog = new SelectIdentityDialog(requireContext(), R.style.Dialog_Fullscreen);
        dialog.setDataList(lists, -1);
        dialog.show();
        dialog.setupListener(new SelectIdentityDialog.DialogListener() {
            @Override
            public void onOkClick(int selectId, String selectName) {
                if (selectId == -1) {
                    ToastUtils.show("请选择一种身份～");
                } else {
                    // The add-column hint is shown, at most once, before the identity is
                    // submitted.
                    if (sharedPrefs4.getBoolean("hasShowIndex", false) == false) {
                        showAddColumnPopup();
                        sharedPrefs4.put("hasShowIndex", true);
                    }

                    // An empty selectName skips the submit, though the hint above may still have
                    // been shown.
                    if (!TextUtils.isEmpty(selectName)) {
                        submitIdentity(lists.get(selectId).getId(), lists.get(selectId).getLabelids());
                    }
                }
            }
        });
    }

    /**
     * Sends the chosen identity id and its label ids. On success, if a member card is stored and
     * the user is logged in, the user info is reloaded. Failures are ignored.
     */
    private void submitIdentity(int id, String labelIds) {
        ApiRepository.getInstance().fetchDatiHomepageById(id, labelIds)
                .subscribe(new NetGenericityObserver<Object>(requireContext()) {
                    @Override
                    public void onSuccess(Object value, String msg) {
                        String memCard = UserSession.getInstance().getMemcard();
                        if (StringUtils.isNotEmpty(memCard) && UserSession.getInstance().isLogined()) {
                            DeviceInfo.getInstance(getAppContext()).loadUserInfo(memCard);
                        }
                    }

                    @Override
                    public void onFail(int code, @NotNull String s, NetResultBean<Object> resultBean) {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                    }
                });
    }

    private void refreshIfUserUpdated() {
        if (userUpdated) {
            refreshDefaultColumn();
        }
    }

    /**
     * Builds the whole view tree. The ad overlay starts GONE and consumes every touch, so taps
     * never pass through to the tabs underneath while it is shown.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adContainer = (RelativeLayout) findView(R.id.child_group);
        adContainer.setVisibility(View.GONE);
        adContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Kept in a field so onActivityResult and the MainEvent handler can reload the columns
        // later.
        columnManager = new ColumnDao(activity);
        // The fragment list, the tab list and the name buffer are filled in the same loop, so
        // index i in each refers to the same column. The adapter and the tab listeners rely on
        // that alignment.
        List<ColumnBean> columnLists = columnManager.findByFlag(1);
        List<Fragment> fragmentLists = new ArrayList<>();
        List<ZixunTabRelativeLayout> tabRelativeLayoutLists = new ArrayList<>();
        columnNamesBuffer = new StringBuffer();
        for (int i = 0; i < columnLists.size(); i++) {
            fragmentLists.add(createColumnFragment(columnLists.get(i)));
            tabRelativeLayoutLists.add(createTabLayout(columnLists.get(i)));
            columnNamesBuffer.append(columnLists.get(i).getName());
        }

        searchLayout = (RelativeLayout) findView(R.id.fragment_zx_shousuo);
        hotWordTextView = (CtsScrollTextView) findView(R.id.stv_example);
        // Must run after hotWordTextView is assigned on the line above.
        setupHotKeyWords();

        // Must run after searchLayout is assigned.
        applyStatusBarMargin();

        tabPointImage = (ImageView) findView(R.id.view_maintab_point);
        findView(R.id.fragment_zx_columns).setOnClickListener(this);
        findView(R.id.ll_search).setOnClickListener(this);
        findView(R.id.iv_search).setOnClickListener(this);

        audioEntryImage = (ImageView) findView(R.id.iv_zaoxunmei);
        audioEntryImage.setImageResource(R.drawable.icon_sy_ting);

        wendaAnimView = (LottieAnimationView) findView(R.id.iv_wenda);
        wendaAnimView.setVisibility(View.VISIBLE);
        wendaAnimView.setAnimation("lottie/shouyewendacc.json");
        wendaAnimView.playAnimation();
        // A repeat count of -1 loops the Lottie animation forever. The wenda click later jumps to
        // frame 125 and sets the count to 0 so it stops repeating.
        wendaAnimView.setRepeatCount(-1);

        findView(R.id.iv_zaoxunmei).setOnClickListener(this);
        findView(R.id.rl_zaoxunmei).setOnClickListener(this);
        findView(R.id.rl_wenda).setOnClickListener(this);
        contentViewPager = (ZixunCustomViewPager) findView(R.id.fragment_zx_viewPager);

        indicatorContainer = (FrameLayout) findView(R.id.indicator_content);
        // The drop-down banner views are assigned after this call. That order is fine because only
        // the later notice callbacks use them.
        setupTabs(columnLists, fragmentLists, tabRelativeLayoutLists);
        dropDownZaoxunLayout = (LinearLayout) findView(R.id.drop_down_zaoxun);
        // Records the Y of the down event and the last move. On up, a swipe of more than 25 px
        // upward hides the banner with the same animation as hideDropDownRunnable, and a downward
        // swipe of more than 25 px does nothing. Example: down at 80 and last move at 40 gives
        // -40, so the banner hides. Returning true consumes every event.
        dropDownZaoxunLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A downward drag past the threshold leaves the banner in place.
                        if (touchMoveY - touchDownY > 0 && Math.abs(touchMoveY - touchDownY) > 25) {
                            break;
                        }
                        if (touchMoveY - touchDownY < 0 && Math.abs(touchMoveY - touchDownY) > 25) {
                            int height = dropDownZaoxunLayout.getMeasuredHeight();
                            if (height <= 0) {
                                height = DeviceInfo.dpToPx(getAppContext(), 120);
                            }
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0 - height);
                            translateAnimation.setDuration(300);
                            if (dropDownZaoxunLayout.getVisibility() == View.VISIBLE) {
                                dropDownZaoxunLayout.startAnimation(translateAnimation);
                            }
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    dropDownZaoxunLayout.setVisibility(View.GONE);
                                    dropDownZaoxunLayout.clearAnimation();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoveY = event.getY();
                        break;
                }
                return true;
            }
        });
        dropDownZaoxunLayout.setOnClickListener(this);
        dropDownTitleView = (TextView) findView(R.id.drop_down_zaoxun_title);
        dropDownDescView = (TextView) findView(R.id.drop_down_zaoxun_desc);
        dropDownDateView = (TextView) findView(R.id.drop_down_zaoxun_date);
        dropDownListenLayout = (LinearLayout) findView(R.id.drop_down_zaoxun_listen);
        vipRightLayout = (RelativeLayout) findView(R.id.drop_right_vip);
        ImageView vipRightImageView = (ImageView) findView(R.id.drop_right_vip_iv);
        ImageView vipRightCloseImageView = (ImageView) findView(R.id.drop_right_vip_close);
        vipRightImageView.setOnClickListener(this);
        vipRightCloseImageView.setOnClickListener(this);
    }

    /**
     * Reads the hot words stored as a JSON list of ReSearchBean under "hotKeyWords". A random
     * start index is used: with 4 words and Math.random() giving 0.6, 0.6*4 = 2.4 becomes index 2.
     * The full list then scrolls with a still time of 3000. An empty string or an empty list shows
     * the placeholder "搜一搜" instead.
     */
    private void setupHotKeyWords() {
        String hotWordsString = sharedPrefs.getString("hotKeyWords", "");
        hotWordTextView.setTextColor(Color.parseColor("#999999"));
        if (!TextUtils.isEmpty(hotWordsString)) {
            java.util.List<ReSearchBean> hotList = (List<ReSearchBean>) GsonUtils.fromJson(hotWordsString, new TypeToken<List<ReSearchBean>>() {
            }.getType());
            if (hotList.size() > 0) {
                java.util.List<String> keyWords = new ArrayList<>(hotList.size());
                for (int i = 0; i < hotList.size(); i++) {
                    String word = hotList.get(i).getKeyword();
                    keyWords.add(word);
                }
                int index = (int) (Math.random() * hotList.size());
                String word = hotList.get(index).getKeyword();

                hotWordTextView.setText(word);
                hotWordTextView.setVisibility(View.VISIBLE);
                hotWordTextView.setStillTime(3000);
                hotWordTextView.setTextList(keyWords);
                hotWordTextView.startAutoScroll();
            } else {
                hotWordTextView.setText("搜一搜");
            }
        } else {
            hotWordTextView.setText("搜一搜");
        }
    }

    /**
     * Re-reads the stored hot words so a new set takes effect without recreating the view.
     */
    public void onEventMainThread(UpdateSearchHotWordEvent event) {
        setupHotKeyWords();
    }

    /**
     * 撑开状态栏
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void applyStatusBarMargin() {
        // The cast only works if searchLayout sits inside a LinearLayout. The top margin equals
        // the status bar height, which pushes the search bar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();
        int topMargin = getStatusBarHeight();
        layoutParams.setMargins(0, topMargin, 0, 0);
        searchLayout.setLayoutParams(layoutParams);
    }

    /**
     * With no columns this returns before touching anything, so the old indicatorViewPager and
     * tabLayouts stay as they were. Each call adds a new indicator view to the container, which is
     * why the rebuild paths call removeAllViews on indicatorContainer before calling this. The
     * slide bar is 3dp tall with 12dp padding on each side.
     */
    private void setupTabs(List<ColumnBean> columnLists, List<Fragment> fragmentLists, final List<ZixunTabRelativeLayout> tabRelativeLayoutLists) {
        if (columnLists.size() == 0) {
            return;
        }
        tabLayouts = tabRelativeLayoutLists;

        ScrollIndicatorView indicatorView = createIndicatorView();
        indicatorContainer.addView(indicatorView);
        final ColorBar colorBar = new ColorBar(getAppContext(), Color.parseColor("#3b83e1"), DeviceInfo.dpToPx(getAppContext(), 3));
        int dpToPx13 = DeviceInfo.dpToPx(getAppContext(), 12);
        int dpToPx13_1 = DeviceInfo.dpToPx(getAppContext(), 12);
        colorBar.setPadding(dpToPx13, 0, dpToPx13_1, 0);
        indicatorView.setScrollBar(colorBar);
        // Only runs its effects for tabs with flag 1. The alpha falls as the page offset grows: an
        // offset of 0.25 gives (int)(255 * 0.75) = 191, converted by AlphaUtil.toHexString. For
        // column id 1028 that alpha is placed before 0B95FF to fade the bar colour. The background
        // progress gets 100 * offset, and at an offset of exactly 1.0 the tab is scaled.
        indicatorView.setOnTransitionListener(new Indicator.OnTransitionListener() {
            @Override
            public void onTransition(View view, int position, float positionOffset, int i2) {
                if (tabRelativeLayoutLists.get(position).getFlag() == 1) {
                    String alpha = AlphaUtil.toHexString((int) (255 * (1.0f - positionOffset)));
                    if (tabRelativeLayoutLists.get(position).getColumnBean().getColumnid() == 1028) {
                        colorBar.setColor(Color.parseColor("#" + alpha + "0B95FF"));
                    }
                    tabRelativeLayoutLists.get(position).getIm_bg().setDirectionProgress(i2, (int) (100 * positionOffset));
                }
                if (positionOffset == 1.0f && tabRelativeLayoutLists.get(position).getFlag() == 1) {
                    tabRelativeLayoutLists.get(position).scaleLayout();
                }
            }
        });

        // Index 2 is the default tab both here and below, or the last column when there are
        // fewer than three.
        final int defaultIndex = Math.min(2, columnLists.size() - 1);
        currentColumnName = columnLists.get(defaultIndex).getName();
        // A limit equal to the column count keeps every page fragment alive on both sides, so
        // swiping never destroys and recreates them.
        contentViewPager.setOffscreenPageLimit(columnLists.size());
        indicatorViewPager = new IndicatorViewPager(indicatorView, contentViewPager);
        indicatorViewPager.setAdapter(new ColumnPagerAdapter(getChildFragmentManager(), tabRelativeLayoutLists, fragmentLists));
        // Chooses the bar drawable and padding for the selected column: column id 1040 uses the
        // vip drawable with 16dp padding, a column with a logo uses 21dp, and any other column
        // uses 12dp. The label is taken from the tab's text, not from the ColumnBean. The listener
        // keeps this call's columnLists and fragmentLists, while tabLayouts is read from the field
        // that was set at the top of this call.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int beforePosition, int currentPosition) {
                if (columnLists.get(currentPosition).getColumnid() == 1040) {
                    colorBar.setDrawablebg(R.drawable.tab_select_buttom_vip);
                    colorBar.setPadding(DeviceInfo.dpToPx(getAppContext(), 16), 0, DeviceInfo.dpToPx(getAppContext(), 16), 0);
                } else if (!TextUtils.isEmpty(columnLists.get(currentPosition).getLogo())) {
                    colorBar.setDrawablebg(R.drawable.shape_college_details_tab);
                    colorBar.setPadding(DeviceInfo.dpToPx(getAppContext(), 21), 0, DeviceInfo.dpToPx(getAppContext(), 21), 0);
                } else {
                    colorBar.setDrawablebg(R.drawable.shape_college_details_tab);
                    colorBar.setPadding(DeviceInfo.dpToPx(getAppContext(), 12), 0, DeviceInfo.dpToPx(getAppContext(), 12), 0);
                }
                switchCount++;
                // 获取的每一个栏目的名字
                currentColumnName = tabLayouts.get(currentPosition).getMainTextView().getText().toString();
                // 刚开始时不上报
                if (switchCount > 2) {
                    EventReporter.reportEvent(ZixunFragment.this.getActivity(), "channel_click", currentColumnName);
                }

                currentFragment = fragmentLists.get(currentPosition);

                updateTabTextStyle(tabLayouts, currentPosition, columnLists.get(currentPosition));
                updateTabStates(beforePosition, currentPosition);
            }
        });

        // After a return from the column editor, this selects the tab whose name equals the chosen
        // channel. If no name matches, nothing is selected explicitly and currentFragment keeps
        // its old value. selectedChannel is not cleared here, so later rebuilds through MainEvent
        // select it again.
        if (selectedChannel != null) {
            for (int i = 0; i < columnLists.size(); i++) {
                if (selectedChannel.equals(columnLists.get(i).getName())) {
                    if (i < fragmentLists.size()) {
                        currentFragment = fragmentLists.get(i);
                        updateTabTextStyle(tabLayouts, i, columnLists.get(i));
                        contentViewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        } else {
            currentFragment = fragmentLists.get(defaultIndex);
            updateTabTextStyle(tabLayouts, defaultIndex, columnLists.get(defaultIndex));
            contentViewPager.setCurrentItem(defaultIndex);
        }
    }

    /**
     * 跳转栏目时的动画
     *
     * @param beforePosition
     * @param currentPosition
     */
    private void updateTabStates(int beforePosition, int currentPosition) {
        if (tabLayouts.get(beforePosition).getFlag() == 1) {
            tabLayouts.get(beforePosition).resetLayout();
        } else if (tabLayouts.get(currentPosition).getFlag() == 1) {
            tabLayouts.get(currentPosition).scaleLayout();
        }
        if (tabLayouts.get(currentPosition).getFlag() == 0) {
            for (int i = 0; i < tabLayouts.size(); i++) {
                tabLayouts.get(i).resetLayout();
            }
        }
    }

    /**
     * 创建滚动组件
     *
     * @return
     */
    private ScrollIndicatorView createIndicatorView() {
        // A full-width strip 35dp high, created fresh on each setupTabs call.
        ScrollIndicatorView scrollIndicatorView = new ScrollIndicatorView(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DeviceInfo.dpToPx(activity, 35));
        scrollIndicatorView.setLayoutParams(layoutParams);
        return scrollIndicatorView;
    }

    /**
     * 刷新资讯页内容
     */
    public void refreshDefaultColumn() {
        userUpdated = false;
        if (currentFragment != null && currentFragment instanceof ColumnDefaultFragment) {
            ((ColumnDefaultFragment) currentFragment).startRefresh();
        }
    }

    /**
     * Jumps without animation. This throws if setupTabs has not yet created indicatorViewPager.
     */
    public void setCurrentTab(int tab) {
        indicatorViewPager.setCurrentItem(tab, false);
    }

    /**
     * Picks the page type from the column theme. Theme 5 gives ZiXunH5Fragment, theme 4 gives
     * FaxianListFragment with no arguments, and theme 3 or any other value gives
     * ColumnDefaultFragment. Pages that get arguments receive the ColumnBean as a Serializable
     * under the class name of ColumnBean.
     */
    public Fragment createColumnFragment(ColumnBean bean) {
        Fragment columnFragment;
        switch (bean.getTheme()) {
            case 5:
                columnFragment = new ZiXunH5Fragment();
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable(ColumnBean.class.getName(), bean);
                columnFragment.setArguments(bundle3);
                return columnFragment;
            case 3:
                columnFragment = new ColumnDefaultFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ColumnBean.class.getName(), bean);
                columnFragment.setArguments(bundle);
                return columnFragment;
            case 4:
                return new FaxianListFragment();
            default:
                columnFragment = new ColumnDefaultFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable(ColumnBean.class.getName(), bean);
                columnFragment.setArguments(bundle1);
                return columnFragment;
        }
    }

    /**
     * The tab is inflated without a parent, so the indicator supplies its layout params. Its
     * background image starts hidden; onTransition drives it later.
     */
    private ZixunTabRelativeLayout createTabLayout(ColumnBean columnBean) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ZixunTabRelativeLayout layout = (ZixunTabRelativeLayout) inflater.inflate(R.layout.layout_tab_column, null);
        //将栏目名称bindColumn到该model中
        layout.bindColumn(this.getActivity(), columnBean);
        layout.setImBgVisibility(View.GONE);
        return layout;
    }

    /**
     * Replaced on each setupTabs call. The page-change listener and updateTabStates index it by
     * page position.
     */
    private List<ZixunTabRelativeLayout> tabLayouts = new ArrayList<>();

    /**
     * First resets every tab to grey at size 15, then highlights the selected one at size 16.
     * Column id 1040 gets a gold colour and any other column dark grey. Callers must pass the bean
     * that belongs to currentPosition.
     */
    private void updateTabTextStyle(List<ZixunTabRelativeLayout> list, int currentPosition, ColumnBean beanStr) {
        for (int i = 0; i < list.size(); i++) {
            ZixunTabRelativeLayout zixunTabRelativeLayout = list.get(i);
            zixunTabRelativeLayout.getMainTextView().setTextColor(Color.parseColor("#FF666666"));
            zixunTabRelativeLayout.getMainTextView().setTextSize(15);
        }
        if (beanStr.getColumnid() == 1040) {
            list.get(currentPosition).getMainTextView().setTextColor(Color.parseColor("#FFE8BB78"));
            list.get(currentPosition).getMainTextView().setTextSize(16);
        } else {
            list.get(currentPosition).getMainTextView().setTextColor(Color.parseColor("#FF222222"));
            list.get(currentPosition).getMainTextView().setTextSize(16);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first use "isFirstShowIdentity" is still true, so this returns at once. The ad can
        // only appear on a later resume, after the identity dialog has cleared the flag.
        loadAdPopup();
        loadIdentityList();

        if (restartScrollOnResume) {
            hotWordTextView.startAutoScroll();
            restartScrollOnResume = false;
        }
        refreshIfUserUpdated();
        // The banner request runs last, after the ad and identity checks have been started.
        showNoticeDropDown();
    }

    /**
     * Formats today as yyyyMMdd and parses it to an int, which grows from day to day. A value less
     * than or equal to the stored one means the banner was already shown today. The stored day is
     * written only when the banner is actually displayed, so a response with nothing to show does
     * not use up the day.
     */
    private void showNoticeDropDown() {
        if (isLoadingNotice) {
            return;
        }

        isLoadingNotice = true;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date = simpleDateFormat.format(new Date());
        int currentDate = Integer.parseInt(date);
        int lastDate = sharedPrefs.getInt("columnTuijianZaoxunmeiNotici", 0);

        if (currentDate <= lastDate) {
            return;
        }

        ApiRepository.getInstance().fetchNews5Ad().subscribe(new NetGenericityObserver<News5ZaoxunmeiAdBean>(getActivity()) {
            @Override
            public void onSuccess(final News5ZaoxunmeiAdBean news, String msg) {
                // A news id of zero or less means there is nothing to show.
                if (news == null || news.getNewsid() <= 0) {
                    return;
                }
                dropDownTitleView.setText(news.getTitle());
                dropDownDescView.setText(news.getDesc());
                dropDownDateView.setText(news.getDate());
                // With a router URL, the click opens it directly. Otherwise any playing video is
                // stopped. If no music is loaded, MusicService is started with the news id and
                // column type; if other news is playing, a local broadcast asks the player to
                // switch. Only this path hides the banner, 500 ms later.
                dropDownListenLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginUtils.checkPlayClick()) {
                            return;
                        }
                        if (StringUtils.isNotEmpty(news.getRouterUrl())) {
                            DeepLinkRouter.route(getActivity(), news.getRouterUrl());
                        } else {
                            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                                VideoPlayerManager.getInstance().getCurrentPlayer().stopPlayback();
                            }
                            if (MusicPlayerManager.getInstance().getCurrentMusic() == null) {
                                //启动MusicService
                                Intent intent = new Intent(getActivity(), MusicService.class);
                                intent.putExtra("newsId", news.getNewsid());
                                intent.putExtra("columnType", news.getColumnType());
                                getActivity().startService(intent);
                            } else {
                                if (MusicPlayerManager.getInstance().getCurrentNewsId() != news.getNewsid()) {
                                    if (news.getNewsid() >= 0) {
                                        // 播放指定
                                        Intent intent = new Intent("ACTION_OPT_MUSIC_Specify");
                                        intent.putExtra("newsId", news.getNewsid());
                                        intent.putExtra("columnType", news.getColumnType());
                                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                    }
                                }
                            }
                            // Removing first drops the pending 5000 ms hide, so only one hide
                            // animation runs.
                            dropDownZaoxunLayout.removeCallbacks(hideDropDownRunnable);
                            dropDownZaoxunLayout.postDelayed(hideDropDownRunnable, 500);
                        }
                    }
                });

                // Waits 1000 ms, then makes the banner VISIBLE before measuring it. It falls back
                // to 120dp when no height is measured yet, slides down from -height to 0 over 300
                // ms and schedules the automatic hide 5000 ms later. Recording the day here is
                // what limits the banner to once per day.
                searchLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropDownZaoxunLayout.setVisibility(View.VISIBLE);
                        int height = dropDownZaoxunLayout.getMeasuredHeight();
                        if (height <= 0) {
                            height = DeviceInfo.dpToPx(getAppContext(), 120);
                        }
                        TranslateAnimation animation = new TranslateAnimation(0, 0, 0 - height, 0);
                        animation.setDuration(300);
                        dropDownZaoxunLayout.startAnimation(animation);
                        dropDownZaoxunLayout.postDelayed(hideDropDownRunnable, 5000);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                        String date = simpleDateFormat.format(new Date());
                        int currentDate = Integer.parseInt(date);
                        sharedPrefs.put("columnTuijianZaoxunmeiNotici", currentDate);
                    }
                }, 1000);
            }

            @Override
            public void onFail(int code, String message, NetResultBean<News5ZaoxunmeiAdBean> resultBean) {
                isLoadingNotice = false;
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Used only by the banner's touch listener. getY gives positions relative to the banner
     * itself.
     */
    private float touchDownY;
    private float touchMoveY;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Every click in this fragment goes through LoginUtils.checkClick first; a false result
        // drops it.
        if (!LoginUtils.checkClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.drop_right_vip_close:
                vipRightLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                EventReporter.reportEvent(getAppContext(), "news_click", "资讯-搜索入口");
                MainSearchActivity.start(getActivity(), 0, "请输入关键词");
                break;
            // 点击问答
            case R.id.rl_wenda:
            case R.id.iv_wenda:
                EventReporter.reportEvent(getAppContext(), "news_click", "资讯-问答入口");
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(activity);
                } else {
                    wendaAnimView.setFrame(125);
                    wendaAnimView.setRepeatCount(0);
                    // 跳转到H5问答页面
                    DeepLinkRouter.route(getActivity(), "native://web?url=http://score.newsportal.example/index/answer/index_view.html");
                }
                break;
            // Request code 1 is matched in onActivityResult together with result code 1.
            case R.id.fragment_zx_columns:
                EventReporter.reportEvent(getAppContext(), "news_click", "资讯-关注入口");
                //跳转到NewColumnActivity
                Intent intent = new Intent(activity, NewColumnActivity.class);
                intent.putExtra("columnstr", columnNamesBuffer.toString());
                startActivityForResult(intent, 1);

                break;
            case R.id.rl_zaoxunmei:
            case R.id.iv_zaoxunmei:
                // Opening the audio list resets the entry icon, hides the tab dot and stores 0
                // under "notic_p_12".
                EventReporter.reportEvent(getAppContext(), "news_click", "资讯-音频入口");
                audioEntryImage.setImageResource(R.drawable.icon_sy_ting);
                tabPointImage.setVisibility(View.GONE);
                sharedPrefs.put("notic_p_12", 0);
                AudioListActivity.start(activity);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reacts only to request code 1 with result code 1. It rebuilds the columns and sends their
     * ids as a list with a trailing comma, e.g. ids 3 and 7 give "3,7,", along with the "update"
     * action. The old indicator is removed before setupTabs adds a new one. With no result data,
     * selectedChannel keeps its previous value.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            List<ColumnBean> columnLists = columnManager.findByFlag(1);
            List<Fragment> fragmentLists = new ArrayList<>();
            List<ZixunTabRelativeLayout> tabRelativeLayoutLists = new ArrayList<>();
            columnNamesBuffer = new StringBuffer();
            StringBuilder columnIds = new StringBuilder();
            for (int i = 0; i < columnLists.size(); i++) {
                fragmentLists.add(createColumnFragment(columnLists.get(i)));
                tabRelativeLayoutLists.add(createTabLayout(columnLists.get(i)));
                columnNamesBuffer.append(columnLists.get(i).getName());
                columnIds.append(columnLists.get(i).getColumnid());
                columnIds.append(",");
            }
            ReportUploader.syncColumnsFromServer(getActivity(), "update", columnIds.toString());
            indicatorContainer.removeAllViews();
            // 获取所选的频道
            if (data != null) {
                selectedChannel = data.getStringExtra("selectChannel");
            }
            setupTabs(columnLists, fragmentLists, tabRelativeLayoutLists);
        }
    }

    public void updateAudioIcon(boolean isVisible) {
        // Does nothing until onActivityCreated has assigned the views.
        if (tabPointImage != null) {
            if (isVisible) {
                audioEntryImage.setImageResource(R.drawable.icon_sy_ting);
            } else {
                audioEntryImage.setImageResource(R.drawable.icon_sy_ting);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs tab views with page fragments by index. getCount is taken from the fragment list, so
     * the tab list must be at least as long.
     */
    static class ColumnPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private final List<ZixunTabRelativeLayout> tabLayouts;
        private final List<Fragment> fragments;

        public ColumnPagerAdapter(FragmentManager fragmentManager, List<ZixunTabRelativeLayout> tabLayouts, List<Fragment> lists) {
            super(fragmentManager);
            this.tabLayouts = tabLayouts;
            this.fragments = lists;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            return tabLayouts.get(position);
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }


        /**
         * A linear scan that returns the first page whose column id matches. ZhongShuoHaoFragment
         * and ColumnDefaultFragment are checked with getColumn, ZiXunH5Fragment with getColumnId,
         * and other page types never match. It returns -1 when nothing matches or the list is
         * empty.
         */
        public int findTabPosition(int column) {
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment f = fragments.get(i);
                    if (f instanceof ZhongShuoHaoFragment && ((ZhongShuoHaoFragment) f).getColumn() == column) {
                        return i;
                    }
                    if (f instanceof ZiXunH5Fragment && ((ZiXunH5Fragment) f).getColumnId() == column) {
                        return i;
                    }
                    if (f instanceof ColumnDefaultFragment && ((ColumnDefaultFragment) f).getColumn() == column) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    @Override
    public void handleMessage(Message message) {

    }

    public void onEventMainThread(MusicAction event) {
    }

    /**
     * Acts only while the vip panel is visible. Show slides it to translationX 0 and Hide slides
     * it 65dp to the right, both over 200 ms after cancelling any running animation. Any event
     * with the OperationVipPopAD prefix updates lastPopEvent, even one that moves nothing.
     */
    public void onEventMainThread(String event) {
        if (vipRightLayout.getVisibility() == View.VISIBLE) {
            if (event.startsWith("OperationVipPopAD")) {
                if (!lastPopEvent.equals(event)) {
                    lastPopEvent = event;
                    if ("OperationVipPopADShow".equals(event)) {
                        vipRightLayout.animate().cancel();
                        vipRightLayout.animate().translationX(0).setStartDelay(0).setDuration(200);
                    } else if ("OperationVipPopADHide".equals(event)) {
                        vipRightLayout.animate().cancel();
                        vipRightLayout.animate().translationX(DeviceInfo.dpToPx(getAppContext(), 65)).setStartDelay(0).setDuration(200);
                    }
                }
            }
        }
    }

    public void onEventMainThread(MainEvent event) {
        // 订阅栏目
        if (event.getFlag() == 600) {
            List<ColumnBean> columnLists = columnManager.findByFlag(1);
            List<Fragment> fragmentLists = new ArrayList<>();
            List<ZixunTabRelativeLayout> tabRelativeLayoutLists = new ArrayList<>();
            columnNamesBuffer = new StringBuffer();
            for (int i = 0; i < columnLists.size(); i++) {
                fragmentLists.add(createColumnFragment(columnLists.get(i)));
                tabRelativeLayoutLists.add(createTabLayout(columnLists.get(i)));
                columnNamesBuffer.append(columnLists.get(i).getName());
            }
            indicatorContainer.removeAllViews();
            setupTabs(columnLists, fragmentLists, tabRelativeLayoutLists);
        }
    }

    /**
     * Waits until the identity flow has cleared "isFirstShowIdentity", then throttles to one
     * request per 30000 ms. The throttle is measured from the time recorded in onComplete. A
     * response needs code 0 and non-null data; once an ad has been shown, later responses are
     * ignored.
     */
    private void loadAdPopup() {
        if (SharedPrefs.getDefault().getBoolean("isFirstShowIdentity", true)) {
            return;
        }
        if (System.currentTimeMillis() - lastAdRequestTime < 30000) {
            return;
        }
        ApiRepository.getInstance().fetchMainTabAd(0).subscribe(new BaseBeanObserver<MainTabAdInfo>(getActivity()) {
            @Override
            public void onSuccess(final MainTabAdInfo value, String msg) {
                if (value.getCode() == 0 && value.getDatas() != null) {
                    if (adShown) {
                        return;
                    }
                    adContainer.removeView(adPopupView);
                    // The container keeps its layout but shows nothing until the image result
                    // arrives.
                    adContainer.setVisibility(View.INVISIBLE);
                    adPopupView = NoticeDialogHelper.createNoticeView(ZixunFragment.this.getActivity(), value, new NoticeDialogHelper.NoticeDialogListener() {
                        @Override
                        public void onImageResult(int result) {
                            // Result 0 means the image loaded: the overlay becomes visible,
                            // adShown is set and an open event is reported. Any other result goes
                            // through onClose, which empties the overlay and reports a close.
                            if (result == 0) {
                                adContainer.setVisibility(View.VISIBLE);
                                adShown = true;
                                String eventName = EventReporter.callerFileName();
                                EventReporter.reportEvent(ZixunFragment.this.getActivity(), EventReporter.EventNames.popadSource, eventName + ":打开");
                            } else {
                                onClose();
                            }
                        }

                        @Override
                        public void onClose() {
                            adContainer.setVisibility(View.GONE);
                            adContainer.removeAllViews();
                            String eventName = EventReporter.callerFileName();
                            EventReporter.reportEvent(ZixunFragment.this.getActivity(), EventReporter.EventNames.popadSource, eventName + ":关闭");
                        }

                        @Override
                        public void onAdClick(MainTabAdInfo adInfo) {
                            if (adInfo != null && adInfo.getDatas() != null) {
                                // Opens the ad URL with mode 1 when the ad carries data, and hides
                                // the overlay either way.
                                DeviceInfo.handleUrl(getContext(), adInfo.getDatas().getUrl(), 1);
                            }
                            adContainer.setVisibility(View.GONE);
                            adContainer.removeAllViews();
                        }
                    });
                    adContainer.addView(adPopupView);
                }
            }

            @Override
            public void onFail(int code, String message, NetResultBean<MainTabAdInfo> resultBean) {

            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The throttle starts from completion, not from the request, so a slow response
                // pushes the next allowed request later.
                lastAdRequestTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the down event of a back press closes a visible ad; it reports the close and
        // consumes the key. The matching up event and every other key go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
                    adContainer.setVisibility(View.GONE);
                    adContainer.removeAllViews();
                    String eventName = EventReporter.callerFileName();
                    EventReporter.reportEvent(ZixunFragment.this.getActivity(), EventReporter.EventNames.popadSource, eventName + ":关闭");
                    return true;
                }
            }
        }
        return super.handleKeyEvent(keyCode, event);
    }

    public void selectTabByColumnId(int columnId) {
        if (indicatorViewPager != null) {
            // The cast relies on setupTabs having installed a ColumnPagerAdapter.
            ColumnPagerAdapter adapter = (ColumnPagerAdapter) indicatorViewPager.getAdapter();
            int position = adapter.findTabPosition(columnId);
            // Any found position is selected; not found (-1) is ignored.
            if (position >= 0) {
                // Selecting the tab that is already current returns early, so no page-change
                // callback or report fires.
                if (position == indicatorViewPager.getCurrentItem())
                    return;
                indicatorViewPager.setCurrentItem(position, false);
            }
        }
    }
}
