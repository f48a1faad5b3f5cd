/*
 * Renders the user panel at the top of a "my" screen in one of two states: logged-out, with login
 * buttons and an agreement link, or logged-in, with avatar, counters, VIP, certification and
 * sign-in widgets. Every refresh reads the user from UserSession in showUserInfo, whether it
 * starts from setZmtBean or from the presenter's finishSynchronous callback. Clicks pass through a
 * single onClick that either starts other screens or begins a login. A third-party login runs
 * through ThirdPartyAuth and then LoginPresenter.loginByUserInfo. A phone login goes through a
 * permission request and then quickLogin. The host must supply the parent view and fragment before
 * loading popups or permission prompts are used.
 */
package com.pelmevo.zgjkj.ui.nlisthead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Integral.MonthCheckActivity;
import com.pelmevo.zgjkj.activitys.my.AgreementActivity;
import com.pelmevo.zgjkj.activitys.my.FollowsFunsActivity;
import com.pelmevo.zgjkj.activitys.my.MyFunListActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.my.coupon.MyCouponListActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.VerifyCodeBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.mvp.login.LoginContract;
import com.pelmevo.zgjkj.mvp.login.LoginPresenter;
import com.pelmevo.zgjkj.eventbusclick.IntegralTaskFinishEvent;
import com.pelmevo.zgjkj.login.ThirdPartyLoginUser;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.ActivityUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ThirdPartyAuth;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.scan.zxing.CaptureActivity;
import com.pelmevo.zgjkj.weight.CircleImageView;

import java.util.List;

/**
 * Acts as its own click listener for every interactive child and as the view side of
 * LoginPresenter, so the presenter reports loading and results back through the LoginView methods
 * below.
 */
public class MyUserHeader extends NListHeader implements View.OnClickListener, LoginContract.LoginView {
    private RelativeLayout ll_Sign_in, ll_Sign_in1, ll_logined, ll_nologin;
    private TextView qiandaotext;
    private LottieAnimationView iv_Sign_in;
    private ImageView img_Sign_in;
    private ImageView mIvPlatformTwo, mIvPlatformThree, mIvPlatformFour;
    private CircleImageView customheader;
    private TextView tv_user_name, tv_vip_type, tv_guanzhu_num, tv_jifen_num, tv_funs_num, tv_zhuanye_num, tv_juan_num;
    private ImageView iv_vip_flag, iv_user_img;
    private RelativeLayout layout_user_center_top;
    private TextView tv_user_type;
    private TextView tv_user_stuas;
    private LinearLayout ll_user_type;
    private LinearLayout linearLayout3, ll_sunUser;
    private TextView ll_sunUser_num1,ll_sunUser_num2,ll_sunUser_title;
    /**
     * Held as an Activity because it is used to start screens, show the waiting popup and load
     * images with Glide.
     */
    private final Activity context;
    private Fragment mFragment;
    /**
     * Set by performPlatformClick just before thirdLogin, because the auth success callback copies
     * it into the UserInfo sent to the presenter.
     */
    private String loginType = "";
    private UserInfo thirdUserInfo;
    private TextView tv_price_my;
    /**
     * Current user shown by the header, reloaded from UserSession on each showUserInfo call; click
     * handlers read memcard and action URLs from it.
     */
    private UserInfo zmtBean;
    private WaitingPop popWait;
    private LoginPresenter mLoginPresenter;
    /**
     * Anchor for the waiting popup and the view whose post() moves auth results onto the UI
     * thread; setParent must be called before any login starts, or showLoading and hindLoading
     * dereference null.
     */
    private View parent;
    private RelativeLayout rl_sm;

    /**
     * Optional; each call site checks for null, so without a listener the header simply skips the
     * refresh and login-screen requests.
     */
    private UserHeaderListener listener;
    private ImageView iv_mojorauth;

    /**
     * Needed for the camera and phone permission requests; the scan button does nothing while this
     * is unset.
     */
    public void setFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setParent(View parent) {
        this.parent = parent;
    }


    /**
     * Context is assigned before initView because the waiting popup and the login presenter
     * created there both use it.
     */
    public MyUserHeader(Activity context) {//代码时候
        super(context);
        this.context = context;
        setContentView(R.layout.my_user_header_layout);
        initView();
    }

    /**
     * Inflation from XML casts the context to Activity, so this view can only be declared in a
     * layout inflated with an Activity context; any other context throws ClassCastException.
     */
    public MyUserHeader(Context context, AttributeSet attrs, int defStyleAttr) {//布局创建使用
        super(context, attrs, defStyleAttr);
        this.context = (Activity) context;
        setContentView(R.layout.my_user_header_layout);
        initView();
    }

    public MyUserHeader(Context context, AttributeSet attrs) {//有时候使用布局创建
        super(context, attrs);
        this.context = (Activity) context;
        setContentView(R.layout.my_user_header_layout);
        initView();
    }

    /**
     * The stored argument is replaced straight away, because showUserInfo reloads zmtBean from
     * UserSession, so the header always reflects the session's copy.
     */
    public void setZmtBean(UserInfo zmtBean) {
        this.zmtBean = zmtBean;
        showUserInfo();
    }

    public void setUserHeaderListener(UserHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host refresh user data before a detail screen opens and route to its login screen
     * when a logged-in action is tapped while logged out.
     */
    public interface UserHeaderListener {
        void updateUserInfo();

        void startLoginActivity();
    }

    /**
     * Looks up every child of my_user_header_layout, so setContentView must run first; it wires
     * clicks, shows the login buttons, creates the presenter with this header as its view and
     * fills in the agreement text.
     */
    protected void initView() {
        popWait = new WaitingPop(context);
        ll_Sign_in = findViewById(R.id.ll_Sign_in);
        iv_mojorauth = findViewById(R.id.iv_mojorauth);
        ll_Sign_in.setOnClickListener(this);
        ll_Sign_in1 = findViewById(R.id.ll_Sign_in1);
        img_Sign_in = findViewById(R.id.img_Sign_in);
        iv_Sign_in = findViewById(R.id.tv_Sign_in);
        // The image folder is set before the animation so the Lottie file can resolve its image
        // assets when it loads.
        iv_Sign_in.setImageAssetsFolder("lottie/img/");
        iv_Sign_in.setAnimation("lottie/jifen.json");
        qiandaotext = findViewById(R.id.qiandaotext);
        ImageView imageView = findViewById(R.id.iv_platform_one);
        mIvPlatformTwo = findViewById(R.id.iv_platform_two);
        mIvPlatformThree = findViewById(R.id.iv_platform_three);
        mIvPlatformFour = findViewById(R.id.iv_platform_four);
        imageView.setOnClickListener(this);
        mIvPlatformTwo.setOnClickListener(this);
        mIvPlatformThree.setOnClickListener(this);
        mIvPlatformFour.setOnClickListener(this);
        layout_user_center_top = findViewById(R.id.layout_user_center_top);
        LinearLayout ll_guanzhu = findViewById(R.id.ll_guanzhu);
        LinearLayout ll_funs = findViewById(R.id.ll_funs);
        ll_funs.setOnClickListener(this);
        ll_guanzhu.setOnClickListener(this);
        ll_nologin = findViewById(R.id.ll_nologin);
        ll_logined = findViewById(R.id.ll_logined);
        customheader = findViewById(R.id.customheader);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_vip_type = findViewById(R.id.tv_vip_type);
        LinearLayout ll_vip_open = findViewById(R.id.ll_vip_open);
        iv_vip_flag = findViewById(R.id.iv_vip_flag);
        tv_user_type = findViewById(R.id.tv_user_type);
        ll_user_type = findViewById(R.id.ll_user_type);
        tv_user_stuas = findViewById(R.id.tv_user_stuas);
        linearLayout3 = findViewById(R.id.linearLayout3);
        tv_guanzhu_num = findViewById(R.id.tv_guanzhu_num);
        tv_jifen_num = findViewById(R.id.tv_jifen_num);
        tv_funs_num = findViewById(R.id.tv_funs_num);
        iv_user_img = findViewById(R.id.iv_user_img);
        ll_sunUser = findViewById(R.id.ll_sunUser);
        ll_sunUser_num1 = findViewById(R.id.ll_sunUser_num1);
        ll_sunUser_num2 = findViewById(R.id.ll_sunUser_num2);
        ll_sunUser_title = findViewById(R.id.ll_sunUser_title);
        ll_sunUser.setOnClickListener(this);
        rl_sm = findViewById(R.id.rl_sm);
        rl_sm.setOnClickListener(this);
        customheader.setOnClickListener(this);
        tv_user_name.setOnClickListener(this);

        LinearLayout ll_jifen_header = findViewById(R.id.ll_jifen_header);
        ll_jifen_header.setOnClickListener(this);

        tv_zhuanye_num = findViewById(R.id.tv_zhuanye_num);
        RelativeLayout rl_zhuanye_header = findViewById(R.id.rl_zhuanye_header);
        rl_zhuanye_header.setOnClickListener(this);

        tv_juan_num = findViewById(R.id.tv_juan_num);
        LinearLayout ll_quan_header = findViewById(R.id.ll_quan_header);
        ll_quan_header.setOnClickListener(this);

        ll_user_type.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        ll_vip_open.setOnClickListener(this);
        //渲染平台
        changePlatformState();
        // The first argument is null; results come back only through this header's LoginView
        // callbacks.
        mLoginPresenter = new LoginPresenter(null, this);
        TextView tv_title_tag_xieyi = findViewById(R.id.tv_title_tag_xieyi);
        tv_title_tag_xieyi.setOnClickListener(this);
        setUserAgreement(tv_title_tag_xieyi);
        tv_price_my = findViewById(R.id.tv_price_my);
        iv_xunzhang = findViewById(R.id.iv_xunzhang);
        tv_xunzhang_nums = findViewById(R.id.tv_xunzhang_nums);
        ll_xunzhang_nums = findViewById(R.id.ll_xunzhang_nums);

    }

    /**
     * Builds "prefix + agreement name" with the name coloured white across its full length;
     * INCLUSIVE_EXCLUSIVE means text typed right at the start of the span would take the colour,
     * but text at the end would not.
     */
    private void setUserAgreement(TextView tvShowSetting) {
        String content = "星辰汇用户协议";
        SpannableString spannableString = new SpannableString(content);//生成一个SpannableString对象
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white));
        spannableString.setSpan(span, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvShowSetting.setText("登录即代表同意 ");
        tvShowSetting.append(spannableString);
    }

    /**
     * 显示第三方登录平台按钮
     */
    private void changePlatformState() {
        // Only buttons two to four are switched here; the first button keeps whatever visibility
        // the layout gives it.
        mIvPlatformTwo.setVisibility(VISIBLE);
        mIvPlatformThree.setVisibility(VISIBLE);
        mIvPlatformFour.setVisibility(VISIBLE);
    }

    /**
     * Reacts only to task id 7: switches the sign-in area into its finished "查看" state and marks
     * the session user as signed in, so a later showUserInfo keeps that state.
     */
    public void stopSignIn(IntegralTaskFinishEvent event) {
        if (event.getTaskId() == 7) {
            if (iv_Sign_in != null) {
                img_Sign_in.setVisibility(GONE);
                iv_Sign_in.setVisibility(VISIBLE);
                ll_Sign_in.setVisibility(VISIBLE);
                ll_Sign_in1.setVisibility(GONE);
                // A repeat count of 0 lets the animation finish its current loop instead of
                // looping forever as set in showUserInfo.
                iv_Sign_in.setRepeatCount(0);
                qiandaotext.setText("查看");
                // Saving back into UserSession matters because showUserInfo reads isSignIn from
                // the session, not from this view.
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                userInfo.setSignIn(true);
                UserSession.getInstance().saveUserInfo(userInfo);
            }
            // Shows the cached score plus the task reward without changing zmtBean; for example a
            // stored score of 120 and an event score of 5 display formatCountW(125). It needs
            // zmtBean to be set, so setZmtBean must have run first.
            tv_jifen_num.setText(DeviceInfo.formatCountW(zmtBean.getScore() + event.getScore()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Rebuilds the whole header from the session user, first choosing between the logged-out and
     * logged-in layouts, then filling counters, sub-user info, sign-in state, certification label,
     * VIP label and background, and the medal badge.
     */
    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        // Reloaded on every call, so changes saved elsewhere in UserSession show up here.
        zmtBean = UserSession.getInstance().getUserInfo();
        // In the logged-out state every sign-in widget is hidden and the scan button is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (!UserSession.getInstance().isLogined()) {
            img_Sign_in.setVisibility(GONE);
            ll_Sign_in.setVisibility(GONE);
            iv_Sign_in.setVisibility(GONE);
            ll_Sign_in1.setVisibility(GONE);
            rl_sm.setVisibility(INVISIBLE);
            ll_nologin.setVisibility(VISIBLE);
            ll_logined.setVisibility(GONE);
            layout_user_center_top.setBackgroundResource(R.drawable.image_ucenter_ptbj);
        } else {
            rl_sm.setVisibility(VISIBLE);
            ll_nologin.setVisibility(GONE);
            ll_logined.setVisibility(VISIBLE);
            // Image loads are skipped for a missing or dead Activity, since Glide cannot be
            // started with a destroyed Activity.
            if (context != null && !ActivityUtils.isActivityDead(context)) {
                Glide.with(context).load(zmtBean.getPhoto()).placeholder(R.drawable.icon_user_header).dontAnimate().fitCenter().priority(Priority.HIGH).into(customheader);
                Glide.with(context).load(zmtBean.getAuthIcon()).dontAnimate().fitCenter().priority(Priority.HIGH).into(iv_mojorauth);
            }
            // The certification icon is shown only when the user has an icon URL; an empty or null
            // value hides it.
            iv_mojorauth.setVisibility(TextUtils.isEmpty(zmtBean.getAuthIcon())?GONE:VISIBLE);
            tv_user_name.setText(zmtBean.getNickname());
            tv_guanzhu_num.setText(DeviceInfo.formatCountW(zmtBean.getFollows()));
            tv_funs_num.setText(DeviceInfo.formatCountW(zmtBean.getFuns()));
            tv_jifen_num.setText(DeviceInfo.formatCountW(zmtBean.getScore()));

            // Concatenating with "" turns the numeric values into text, so setText is not given an
            // int that it would read as a string resource id.
            tv_zhuanye_num.setText("" + zmtBean.getProfessionalValue());
            tv_juan_num.setText("" + zmtBean.getCouponTotal());
            // The sub-user box appears only for vipType 2: areMainAccount 0 shows a count pair,
            // and otherwise it shows a rank when vip is 4; every other combination hides it.
            if (zmtBean.getVipType() == 2) {
                if (zmtBean.getAreMainAccount() == 0) {
                    ll_sunUser_title.setText("学员");
                    ll_sunUser_num1.setText(zmtBean.getSubUserNowNum());
                    // Current and total are split over two views, for example "3" and "/10", which
                    // together read as 3/10.
                    ll_sunUser_num2.setText("/" + zmtBean.getSubUserTotalNum());
                    ll_sunUser_num2.setVisibility(View.VISIBLE);
                    ll_sunUser.setVisibility(View.VISIBLE);
                } else {
                    if (zmtBean.getVip() == 4) {
                        ll_sunUser_title.setText("排行榜");
                        ll_sunUser_num1.setText(zmtBean.getSubUserVipRank());
                        ll_sunUser_num2.setVisibility(View.GONE);
                        ll_sunUser.setVisibility(View.VISIBLE);
                    } else {
                        ll_sunUser.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_sunUser.setVisibility(View.GONE);
            }
            // This check always holds here, because this branch is reached only when the session
            // is logged in.
            if (UserSession.getInstance().isLogined()) {
                if (!UserSession.getInstance().isSignIn()) {
                    img_Sign_in.setVisibility(VISIBLE);
                    iv_Sign_in.setVisibility(VISIBLE);
                    ll_Sign_in.setVisibility(VISIBLE);
                    ll_Sign_in1.setVisibility(GONE);
                    // -1 is Lottie's infinite repeat, so the animation keeps playing until the
                    // user signs in.
                    iv_Sign_in.setRepeatCount(-1);
                    iv_Sign_in.playAnimation();
                    qiandaotext.setText("签到");
                } else {
                    img_Sign_in.setVisibility(GONE);
                    iv_Sign_in.setVisibility(VISIBLE);
                    ll_Sign_in.setVisibility(VISIBLE);
                    ll_Sign_in1.setVisibility(GONE);
                    iv_Sign_in.setRepeatCount(0);
                    qiandaotext.setText("查看");
                }
            }


            //显示认证状态
            Integer membertype = zmtBean.getMembertype();
            // Review status only affects membertype 1 and 2, where values 1 and 2 show the two
            // status labels and 0, 3 and 4 hide the status text.
            int old_flag = zmtBean.getInformationStatus();
            // membertype is an Integer that gets unboxed for the switch, so a null from
            // getMembertype() throws NullPointerException.
            switch (membertype) {
                case 0:
                    tv_user_type.setText("未认证");
                    ll_user_type.setBackgroundResource(R.drawable.ucenter_vip_type_bg);
                    iv_user_img.setVisibility(VISIBLE);
                    break;
                case 1:
                case 2:

                    if (StringUtils.isNotEmpty(zmtBean.getOrgPropty())) {
                        tv_user_type.setText(zmtBean.getOrgPropty());
                        iv_user_img.setVisibility(GONE);
                    } else {
                        ll_user_type.setVisibility(GONE);
                    }
                    ll_user_type.setBackgroundResource(R.drawable.ucenter_vip_type_bg);
                    if (old_flag == 0) {
                        tv_user_stuas.setVisibility(GONE);
                    } else if (old_flag == 1) {//审核中
                        tv_user_stuas.setVisibility(VISIBLE);
                        tv_user_stuas.setText("审核中");
                    } else if (old_flag == 2) {//审核不通过
                        tv_user_stuas.setVisibility(VISIBLE);
                        tv_user_stuas.setText("未通过");
                    } else if (old_flag == 3) {
                        tv_user_stuas.setVisibility(GONE);
                    } else if (old_flag == 4) {
                        tv_user_stuas.setVisibility(GONE);
                    }
                    break;
                // Types 3, 6 and 7 show the pending label, and 4 and 5 show the rejected label; in
                // both groups the type badge is hidden.
                case 3:
                case 6:
                case 7:
                    ll_user_type.setVisibility(GONE);
                    tv_user_stuas.setVisibility(VISIBLE);
                    tv_user_stuas.setText("审核中");
                    break;
                case 4:
                case 5:
                    ll_user_type.setVisibility(GONE);
                    tv_user_stuas.setVisibility(VISIBLE);
                    tv_user_stuas.setText("未通过");
                    break;
                default:
                    if (StringUtils.isNotEmpty(zmtBean.getOrgPropty())) {
                        tv_user_type.setText(zmtBean.getOrgPropty());
                    } else {
                        ll_user_type.setVisibility(GONE);
                    }
                    ll_user_type.setBackgroundResource(R.drawable.ucenter_vip_type_bg);
                    break;
            }
            // With an empty VIP icon the flag keeps its previous image, since nothing clears it.
            if (!TextUtils.isEmpty(zmtBean.getVipIcon())) {
                Glide.with(context).load(zmtBean.getVipIcon()).dontAnimate().fitCenter().priority(Priority.HIGH).into(iv_vip_flag);
            }
            linearLayout3.setVisibility(VISIBLE);
            // The vip value picks both the label and the top background: 3 and 4 get their own
            // backgrounds, and 21 and all other values fall back to the plain background. For vip
            // 4, vipType 2 and areMainAccount 0, the sub-account label and team background are
            // used.
            switch (zmtBean.getVip()) {
                case 3:
                    tv_vip_type.setText("我的个人VIP Plus");
                    layout_user_center_top.setBackgroundResource(R.drawable.wd_vipplus_bijing);
                    break;
                case 4:
                    if (zmtBean.getVipType() == 2) {
                        if (zmtBean.getAreMainAccount() == 0) {
                            tv_vip_type.setText("北斗学苑会员");
                        } else {
                            tv_vip_type.setText("我的星辰汇VIP");
                        }

                        layout_user_center_top.setBackgroundResource(R.drawable.wd_viptuandui_bijing);
                    } else {
                        tv_vip_type.setText("我的星辰汇VIP");
                        layout_user_center_top.setBackgroundResource(R.drawable.icon_ucenter_viphybj);
                    }
                    break;
                // For 21, the sub-account expiry text is used only when vipType is 2 and the
                // account is not the main one; otherwise the general expiry text is used.
                case 21:
                    if (zmtBean.getVipType() == 2 && zmtBean.getAreMainAccount() == 0) {
                        tv_vip_type.setText("北斗学苑会员已过期");
                    } else {
                        tv_vip_type.setText("VIP会员已过期");
                    }
                    layout_user_center_top.setBackgroundResource(R.drawable.image_ucenter_ptbj);
                    break;
                default:
                    if (zmtBean.getAreMainAccount() == 0) {
                        tv_vip_type.setText("未开通北斗学苑会员");
                    } else {
                        tv_vip_type.setText("未开通VIP会员");
                    }
                    layout_user_center_top.setBackgroundResource(R.drawable.image_ucenter_ptbj);
                    break;
            }
            // INVISIBLE rather than GONE keeps the layout stable when there is no amount.
            if (StringUtils.isNotEmpty(zmtBean.getAboutMoney())) {
                tv_price_my.setVisibility(View.VISIBLE);
                tv_price_my.setText(zmtBean.getAboutMoney());
            } else {
                tv_price_my.setVisibility(View.INVISIBLE);
            }

            // Any positive count switches to the second icon and background; zero, or a negative
            // value, keeps the first. The label always shows the count, for example "0枚".
            if (zmtBean.getMedalCount() > 0) {
                iv_xunzhang.setImageResource(R.drawable.icon_xunzhang_02);
                ll_xunzhang_nums.setBackgroundResource(R.drawable.shape_xunzhang_02);
            } else {
                iv_xunzhang.setImageResource(R.drawable.icon_xunzhang_01);
                ll_xunzhang_nums.setBackgroundResource(R.drawable.shape_xunzhang_01);

            }

            tv_xunzhang_nums.setText(zmtBean.getMedalCount() + "枚");

        }
    }


    /**
     * Uses parent as the popup anchor, so setParent must have been called.
     */
    @Override
    public void showLoading() {
        popWait.show(parent);
    }

    @Override
    public void hindLoading() {
        // Posting through parent runs the close on the view's UI thread, so this can be called
        // from auth callbacks that are not on that thread.
        parent.post(new Runnable() {
            @Override
            public void run() {
                popWait.close();
            }
        });
    }

    /**
     * Called by the presenter after a login completes; refreshing through setZmtBean switches the
     * header to its logged-in layout.
     */
    @Override
    public void finishSynchronous(double money) {
        //更新用户信息
        if (UserSession.getInstance().isLogined()) {
            zmtBean = UserSession.getInstance().getUserInfo();
            setZmtBean(zmtBean);
        }
    }

    @Override
    public void errorHintView(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * This and the following LoginView callbacks are part of the interface but do nothing in this
     * header.
     */
    @Override
    public void loginFinishView() {
    }

    @Override
    public void loginStartView() {

    }

    @Override
    public void synchronous(double money) {

    }

    @Override
    public void setRecommendNews(List<ArticleBean> list) {

    }

    @Override
    public void setSummary(String summary) {

    }

    @Override
    public void setInfo(String info) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setLogo(String logo) {

    }

    @Override
    public void showNewPersonDialog(VerifyCodeBean verifyCodeBean) {
    }

    @Override
    public void setAutoScroll(boolean scroll) {

    }

    /**
     * 第三方登录
     *
     * @param platName
     */
    private void thirdLogin(String platName) {
        // Shows the waiting popup, then asks ThirdPartyAuth to authorize with the given platform
        // in mode 0; success hands the profile to the presenter, while failure or cancel only
        // closes the popup.
        showLoading();
        ThirdPartyAuth.getInstance()
                .setPlatform(platName)
                .setMode(0)
                .setCallback(new ThirdPartyAuth.AuthCallback() {
                    @Override
                    public void authSuccess(final ThirdPartyLoginUser authInfo) {
                        // The popup close and the presenter call are posted onto parent's UI
                        // thread before they touch views.
                        parent.post(new Runnable() {
                            @Override
                            public void run() {
                                popWait.close();
                                thirdUserInfo = new UserInfo();
                                // loginType comes from the field set just before this login
                                // started; the platform name from authInfo is passed separately to
                                // the presenter along with the same source code used for the
                                // UserInfo.
                                thirdUserInfo.setLoginType(loginType);
                                thirdUserInfo.setOtherId(authInfo.getUserId());
                                thirdUserInfo.setPhoto(authInfo.getHeadImgUrl());
                                thirdUserInfo.setNickname(authInfo.getNickname());
                                thirdUserInfo.setRegisterSource("10001");
                                mLoginPresenter.loginByUserInfo(context, thirdUserInfo, authInfo.getPlatName(), "10001");
                            }
                        });
                    }

                    @Override
                    public void authFail() {
                        // On failure or cancel no UserInfo is built and the presenter is not
                        // called.
                        hindLoading();
                    }

                    @Override
                    public void authCancel() {
                        hindLoading();
                    }
                })
                .authorize();
    }

    /**
     * Medal widgets are looked up at the end of initView and filled in by showUserInfo.
     */
    private ImageView iv_xunzhang;
    private TextView tv_xunzhang_nums;
    private LinearLayout ll_xunzhang_nums;

    /**
     * Returns true for a logged-in session; otherwise it asks the listener, if any, to open login
     * and returns false so the caller can stop.
     */
    private boolean isLogin() {
        if (UserSession.getInstance().isLogined()) {
            return true;
        }
        if (listener != null) {
            listener.startLoginActivity();
        }
        return false;
    }

    /**
     * 事件点击
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Every click is ignored while LoginUtils.canClick() returns false, and that check runs
        // before any branch.
        if (!LoginUtils.canClick()) {
            return;
        }
        int id = view.getId();
        // Each branch is picked by view id. Some branches call the listener's updateUserInfo
        // before starting a screen, and only the certification, avatar/name and coupon branches
        // stop when the user is not logged in.
        if (id == R.id.tv_title_tag_xieyi) {
            Intent intent = new Intent(context, AgreementActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (id == R.id.iv_platform_one) {
            // The four login buttons map to package-name keys that performPlatformClick turns into
            // a platform login; "phone" selects the one-tap phone login.
            performPlatformClick("com.tencent.mm");
        } else if (id == R.id.iv_platform_two) {
            performPlatformClick("com.sina.weibo");
        } else if (id == R.id.iv_platform_three) {
            performPlatformClick("com.tencent.mobileqq");
        } else if (id == R.id.iv_platform_four) {
            performPlatformClick("phone");
        } else if (id == R.id.ll_guanzhu) {
            // The follows and fans screens receive the user's memcard, so zmtBean must be set
            // before these buttons are tapped.
            if (listener != null) {
                listener.updateUserInfo();
            }
            EventReporter.reportEvent(context, "person_click", "我的_关注");
            Intent intent = new Intent(context, FollowsFunsActivity.class);
            intent.putExtra("memcard", zmtBean.getMemcard());
            intent.putExtra("isFollows", true);
            mContext.startActivity(intent);
        } else if (id == R.id.ll_funs) {
            if (listener != null) {
                listener.updateUserInfo();
            }
            EventReporter.reportEvent(context, "person_click", "我的_粉丝");
            Intent intent = new Intent(context, MyFunListActivity.class);
            intent.putExtra("memcard", zmtBean.getMemcard());
            mContext.startActivity(intent);
        } else if (id == R.id.ll_sunUser) {//学员列表
            if (listener != null) {
                listener.updateUserInfo();
            }
            if (zmtBean != null) {
                // Membertype 2 or 7 is reported as the students event and any other as the ranking
                // event; the screen opens only if the user has a non-empty sub-user action, which
                // DeepLinkRouter resolves.
                if ((zmtBean.getMembertype() == 2 || zmtBean.getMembertype() == 7)) {
                    EventReporter.reportEvent(context, "person_click", "我的_学员");
                } else {
                    EventReporter.reportEvent(context, "person_click", "我的_排行榜");
                }
                if (!TextUtils.isEmpty(zmtBean.getSubUserAction())) {
                    DeepLinkRouter.route(getContext(), zmtBean.getSubUserAction());
                }
            }

        } else if (id == R.id.ll_vip_open || id == R.id.linearLayout3) {
            if (listener != null) {
                listener.updateUserInfo();
            }
            if (view.getId() == R.id.customheader) {
                EventReporter.reportEvent(context, "person_click", "我的_VIP");//头像点击
            } else if (view.getId() == R.id.tv_user_name) {
                EventReporter.reportEvent(context, "person_click", "我的_VIP");//昵称点击
            }
            // The member page goes to users without VIP, and the VIP page to users whose session
            // isVip() is true.
            String vipUrl = "http://www.vipcenter.example/z/appvip/member.html?type=1";
            if (StringUtils.isNotEmpty(vipUrl)) {
                Intent intent = new Intent(getContext(), DefaultBrowserActivity.class);
                intent.putExtra("url", UserSession.getInstance().isVip() ? "http://www.vipcenter.example/z/appvip/vip.html" : vipUrl);
                intent.putExtra("isVip", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (id == R.id.ll_user_type) {//用户认证
            if (listener != null) {
                listener.updateUserInfo();
            }
            // The listener is asked to refresh before the login check, so it runs even when the
            // click ends in a login request.
            if (!isLogin()) {
                return;
            }
            // Only membertype 0 or 4 opens the certification screen; other types do nothing after
            // the login check.
            if (zmtBean.getMembertype() == 0 || zmtBean.getMembertype() == 4) {
                PersonalCertificateActivity.start(context);
            }
        } else if (id == R.id.customheader || id == R.id.tv_user_name) {//头像昵称点击
            if (listener != null) {
                listener.updateUserInfo();
            }
            if (!isLogin()) {
                return;
            }
            if (view.getId() == R.id.customheader) {
                EventReporter.reportEvent(context, "person_click", "我的_头像");//头像点击
            } else if (view.getId() == R.id.tv_user_name) {
                EventReporter.reportEvent(context, "person_click", "我的_头像");//昵称点击
            }
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("memCard", zmtBean.getMemcard());
            mContext.startActivity(intent);
        } else if (id == R.id.rl_sm) {//扫一扫
            // Without a fragment there is nowhere to host the permission request, so the scan
            // button does nothing.
            if (mFragment != null) {
                PermissionHelper permissionHelper = new PermissionHelper(mFragment, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        EventReporter.reportEvent(context, "person_click", "我的_扫一扫");
                        // Camera permission is checked again before the scanner opens, because
                        // granted() runs for the combined camera and storage request.
                        if (PermissionHelper.checkCameraPermission(context)) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
                permissionHelper.requestPermission(PermissionHelper.PermissionRequest.cameraStoragePermission());
            }
        } else if (id == R.id.ll_Sign_in) {//每日签到
            // Opens the monthly check-in screen without a login check, since this button is
            // visible only in the logged-in layout.
            EventReporter.reportEvent(context, "person_click", "我的_签到");
            MonthCheckActivity.start(context);

        } else if (id == R.id.ll_jifen_header) {//积分
            if (listener != null) {
                listener.updateUserInfo();
            }
            // The score centre opens only when the session has a non-empty URL for it.
            if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                DefaultBrowserActivity.launch(context, UserSession.getInstance().getScoreCenterUrl());
            }
        } else if (id == R.id.rl_zhuanye_header) {//专业值

            // No login or null check on zmtBean here, so the URL is routed as stored.
            DeepLinkRouter.route(getContext(), zmtBean.getProfessionalValueUrl());

        } else if (id == R.id.ll_quan_header) {//优惠券点击
            // Coupons require login; when logged out, the listener's login request replaces
            // opening the list.
            if (!isLogin()) {
                return;
            }
            MyCouponListActivity.start(context, "mycoupon", "我的优惠券");
        }


    }

    private void performPlatformClick(String packageName) {
        // A key that matches none of these cases does nothing. The three social cases set
        // loginType and call thirdLogin with the share library's platform name.
        switch (packageName) {
            case "com.tencent.mm":
                EventReporter.reportEvent(context, "person_click", "我的_微信登录");
                //微信登录
                loginType = "weixin";
                thirdLogin(Wechat.Name);
                break;
            case "com.tencent.mobileqq":
                EventReporter.reportEvent(context, "person_click", "我的_QQ登录");
                //qq登录
                loginType = "qq";
                thirdLogin(QQ.Name);
                break;
            case "com.sina.weibo":
                EventReporter.reportEvent(context, "person_click", "我的_新浪登录");
                //微博登录
                loginType = "sina";
                thirdLogin(SinaWeibo.Name);
                break;
            case "phone":
                EventReporter.reportEvent(context, "person_click", "我的_手机登录");
                //手机登录
                PermissionHelper permissionHelper = new PermissionHelper(mFragment, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        Log.d("TAG", "granted: " + "获取到权限");
                        mLoginPresenter.quickLogin(context, "10001");
                    }

                    @Override
                    public void refuse() {
                        Log.d("TAG", "granted: " + "未获取到权限");
                        mLoginPresenter.quickLogin(context, "10001");
                    }
                });
                // Both the granted and refused callbacks run quickLogin, so the phone-state
                // permission is only offered and never required; mFragment must have been set
                // through setFragment for this request.
                permissionHelper.requestPermission(PermissionHelper.PermissionRequest.phoneStatePermission());
                break;
        }
    }


    /**
     * Releases the presenter; the host should call this when it is destroyed, and no login
     * callback should be expected after that.
     */
    public void destory() {
        mLoginPresenter.onDestroy();
    }
}
