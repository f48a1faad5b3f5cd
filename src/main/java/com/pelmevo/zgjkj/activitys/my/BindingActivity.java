/*
 * Shows whether the user's QQ, Sina Weibo and WeChat accounts are linked, lets each be linked or
 * unlinked with a tap, and opens the phone, password and account-cancellation screens. onCreate
 * copies the three platform ids from UserSession into fields, and refreshSwitchStates draws each
 * switch from whether its id is non-empty. A platform tap goes through onClick to bindPlatform,
 * which either unlinks through ApiRequests.checkPlatformBind or runs ThirdPartyAuth and then
 * ApiRequests.bindThirdParty. On server code 0, both paths write the new id, or "", to the field
 * and to the saved UserInfo, so the screen and the session stay in step. The activity is
 * registered with EventBus from onCreate to onDestroy so that a posted "is_mobile_is" message
 * refreshes the masked phone summary.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.weibo.SinaWeibo;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.login.ThirdPartyLoginUser;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.AuthStore;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ThirdPartyAuth;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.ypy.eventbus.EventBus;
import com.yanzhenjie.nohttp.rest.Response;

public class BindingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 微信、新浪、QQ绑定入口
     */
    private View pyqItem, sinaItem, qqItem;
    /**
     * 绑定状态开关图标
     */
    private ImageView wxSwitch, sinaSwitch, qqSwitch;
    /**
     * A null or "" id means the platform is not linked. Each successful bind or unbind rewrites
     * both the field and the session's UserInfo.
     */
    private String qqId, wxId, sinaId;
    private TextView summaryText;
    /*跳转验证密码*/
    private LinearLayout modifyPhoneLayout;
    /*跳转忘记密码*/
    private LinearLayout accountPhoneLayout;
    /*注销账号*/
    private RelativeLayout cancellationLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("绑定账户页面");
        // This registration pairs with the unregister in onDestroy. Without it, onEventMainThread
        // would never receive the phone-updated message.
        EventBus.getDefault().register(this);
        appData = (ApplicationData) getApplication();
        // The ids are read only once, here. After that, only the bind and unbind response
        // callbacks change them.
        qqId = UserSession.getInstance().getQqid();
        wxId = UserSession.getInstance().getWxid();
        sinaId = UserSession.getInstance().getSinaid();
        initViews();
        setClickListeners();
        // This must come after initViews, because it needs the switch ImageViews to be found
        // first.
        refreshSwitchStates();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * State 0 draws the open icon and any other value draws the closed icon. For example, qqId
     * null or "" gives setSwitchImage(1, qqSwitch), which shows the closed icon.
     */
    private void refreshSwitchStates() {
        if (qqId != null && !"".equals(qqId)) {
            setSwitchImage(0, qqSwitch);
        } else {
            setSwitchImage(1, qqSwitch);
        }
        if (sinaId != null && !"".equals(sinaId)) {
            setSwitchImage(0, sinaSwitch);
        } else {
            setSwitchImage(1, sinaSwitch);
        }
        if (wxId != null && !"".equals(wxId)) {
            setSwitchImage(0, wxSwitch);
        } else {
            setSwitchImage(1, wxSwitch);
        }
    }


    /**
     * Both fields are set in the authorizePlatform callback and read again inside the
     * bindThirdParty response. They carry the pending link across the async request. If the
     * platform name matches none of the three, platformType keeps its earlier value.
     */
    private String platformType = "";
    private String platformUserId = "";

    /** 0 表示已绑定，其他值表示未绑定 */
    private void showBindResult(int i, ImageView view) {
        if (i == 0) {
            view.setImageResource(R.drawable.open_icon);
            ToastUtils.showToast(getApplicationContext(), "绑定成功");
        } else {
            view.setImageResource(R.drawable.close_icon);
            ToastUtils.showToast(getApplicationContext(), "解绑成功");
        }
    }

    /**
     * This is the toast-free variant, used for the first drawing of the switches.
     */
    private void setSwitchImage(int i, ImageView view) {
        if (i == 0) {
            view.setImageResource(R.drawable.open_icon);
        } else {
            view.setImageResource(R.drawable.close_icon);
        }
    }

    private void setClickListeners() {
        pyqItem.setOnClickListener(this);
        sinaItem.setOnClickListener(this);
        qqItem.setOnClickListener(this);
        /*验证密码*/
        modifyPhoneLayout.setOnClickListener(this);
        /*忘记密码*/
        accountPhoneLayout.setOnClickListener(this);
        /*注销账号*/
        cancellationLayout.setOnClickListener(this);
    }

    private void initViews() {

        // The header wiring routes back_page taps to this activity's onClick, where they become
        // onBackPressed.
        initHeaderViews();
        pyqItem = findViewById(R.id.activity_binding_pyq);
        sinaItem = findViewById(R.id.activity_binding_sina);
        qqItem = findViewById(R.id.activity_binding_qq);
        wxSwitch = (ImageView) findViewById(R.id.layout_setting_system_weixin_switch);
        sinaSwitch = (ImageView) findViewById(R.id.layout_setting_system_xinlang_switch);
        qqSwitch = (ImageView) findViewById(R.id.layout_setting_system_qq_switch);
        modifyPhoneLayout = (LinearLayout) findViewById(R.id.ll_modify_phone);
        accountPhoneLayout = (LinearLayout) findViewById(R.id.activity_account_phone_btn);
        cancellationLayout = (RelativeLayout) findViewById(R.id.activity_cancellationAccount);

        summaryText = (TextView) findViewById(R.id.activity_account_summary);
        // When not logged in, the summary keeps whatever text the layout gives it. When logged in,
        // a valid phone number is shown masked in darker grey, and any other value shows the
        // set-up prompt in lighter grey.
        if (UserSession.getInstance().isLogined()) {
            if (StringUtils.isPhoneNumber(UserSession.getInstance().getMobile())) {
                String summary = StringUtils.maskPhone(UserSession.getInstance().getMobile(), 4);
                summaryText.setText(summary);
                summaryText.setTextColor(Color.parseColor("#666666"));
            } else {
                summaryText.setText("请设置");
                summaryText.setTextColor(Color.parseColor("#999999"));
            }

        }

    }

    private void initHeaderViews() {
        findViewById(R.id.back_page).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_title)).setText("账号与隐私");
    }

    /**
     * EventBus calls this on the main thread for every posted String, and only "is_mobile_is" is
     * acted on. If the user is logged in but the mobile is not a valid phone number, the summary
     * is left unchanged.
     */
    public void onEventMainThread(String message) {
        if (message.equals("is_mobile_is")) {
            if (UserSession.getInstance().isLogined()) {
                if (StringUtils.isPhoneNumber(UserSession.getInstance().getMobile())) {
                    String summary = StringUtils.maskPhone(UserSession.getInstance().getMobile(), 4);
                    summaryText.setText(summary);
                }
            } else {
                summaryText.setText("去设置");
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Every tap, including back, is dropped whenever LoginUtils.isClickable returns false.
        if (!LoginUtils.isClickable()) return;
        switch (v.getId()) {
            case R.id.back_page:
                onBackPressed();
                break;
            case R.id.activity_binding_pyq:
                bindPlatform("weixin");
                break;
            case R.id.activity_binding_sina:
                bindPlatform("sina");
                break;

            case R.id.activity_binding_qq:
                bindPlatform("qq");
                break;
            /*验证密码*/
            case R.id.ll_modify_phone:
                startActivity(new Intent(this,MyVerifypasswordActivity.class));
                break;
            /*忘记密码*/
            case R.id.activity_account_phone_btn:
                // The is_from_where extra set to "binding" tells ForgetPwActivity where it was
                // opened from. It is started for a result with request code 4.
                Intent intent = new Intent(this, ForgetPwActivity.class);
                intent.putExtra("is_from_where", "binding");
                startActivityForResult(intent, 4);
                break;
            /*注销账号*/
            case R.id.activity_cancellationAccount:
                CancelLationAccountActivity.start(this);
                break;
        }


    }

    /**
     * Each platform acts as a toggle. A non-empty stored id unlinks it and an empty one starts
     * authorization. For example, wxId "abc" calls unbindPlatform("weixin"), while wxId "" calls
     * authorizePlatform(Wechat.Name).
     */
    private void bindPlatform(String platformName) {
        switch (platformName) {
            case "weixin":
                if (wxId != null && !"".equals(wxId)) {
                    unbindPlatform("weixin");
                } else {
                    authorizePlatform(Wechat.Name);
                }
                break;
            case "sina":
                if (sinaId != null && !"".equals(sinaId)) {
                    unbindPlatform("sina");
                } else {
                    authorizePlatform(SinaWeibo.Name);
                }
                break;
            case "qq":
                if (qqId != null && !"".equals(qqId)) {
                    unbindPlatform("qq");
                } else {
                    authorizePlatform(QQ.Name);
                }
                break;
        }
    }

    /**
     * The platform key is sent as the request parameter. The final parameter lets the callback
     * pick which id to clear.
     */
    private void unbindPlatform(final String platform) {
        ApiRequests.checkPlatformBind(this, new ResponseHandler() {
            @Override
            public void setStart(int taskCode) {

            }

            @Override
            public void setSucces(int taskCode, Response result) {
                // Only HTTP 200 is handled. Bean code 0 clears the link, 102 shows the server's
                // message and 209 opens quick login. Other codes, non-200 responses and setFaild
                // produce no visible change.
                if (result.getHeaders().getResponseCode() == 200) {
                    BaseBean bean = (BaseBean) result.get();
                    if (bean == null) {
                        ToastUtils.showToast("数据返回异常");
                    } else if (bean.getCode() == 0) {
                        if ("qq".equals(platform)) {
                            qqId = "";
                            // The cleared id is persisted by fetching the session's UserInfo,
                            // blanking the field and saving it back. That way the next onCreate
                            // also reads the platform as unlinked.
                            UserInfo user1 = UserSession.getInstance().getUserInfo();
                            user1.setQqid("");
                            UserSession.getInstance().saveUserInfo(user1);
                            showBindResult(1, qqSwitch);
                        } else if ("sina".equals(platform)) {
                            sinaId = "";
                            UserInfo user1 = UserSession.getInstance().getUserInfo();
                            user1.setSinaid("");
                            UserSession.getInstance().saveUserInfo(user1);
                            showBindResult(1, sinaSwitch);
                        } else if ("weixin".equals(platform)) {
                            wxId = "";
                            UserInfo user1 = UserSession.getInstance().getUserInfo();
                            user1.setWxid("");
                            UserSession.getInstance().saveUserInfo(user1);
                            showBindResult(1, wxSwitch);

                        }
                    } else if (bean.getCode() == 102) {
                        ToastUtils.showToast(BindingActivity.this, bean.getErrorMsg());
                    } else if (bean.getCode() == 209) {
                        QuicklyLoginActivity.startLogin(BindingActivity.this);
                    }
                }
            }

            @Override
            public void setFaild(int taskCode,
                                 Response<BaseBean> result, int httpCode) {

            }

            @Override
            public void setFinish(int taskCode) {

            }

        }, platform);
    }

    /**
     * The builder is configured with type 0, the chosen platform name and a callback, and
     * authorize() starts the third-party sign-in. Only a successful auth goes on to the server
     * bind request.
     */
    private void authorizePlatform(String platformName) {
        ThirdPartyAuth
                .getInstance()
                .setType(0)
                .setPlatform(platformName)
                .setAuthCallback(new ThirdPartyAuth.AuthCallback() {
                    @Override
                    public void authSuccess(ThirdPartyLoginUser user) {
                        // The authorized user is saved to AuthStore before the id check, so it is
                        // stored even when the id is empty.
                        AuthStore.save(user);
                        platformUserId = user.getUserId();
                        // A null or empty platform user id ends the flow here, with no request and
                        // no toast.
                        if (platformUserId != null && !platformUserId.equals("")) {
                            if (user.getPlatName().equals(QQ.Name))
                                platformType = "qq";
                            else if (user.getPlatName().equals(SinaWeibo.Name))
                                platformType = "sina";
                            else if (user.getPlatName().equals(Wechat.Name))
                                platformType = "weixin";

                            // platformType and platformUserId are fields rather than locals, so
                            // the nested response handler reads the values captured for this auth.
                            ApiRequests
                                    .bindThirdParty(BindingActivity.this, new ResponseHandler() {
                                        @Override
                                        public void setSucces(int taskCode, Response result) {
                                            // This handling mirrors unbindPlatform. Code 0 stores
                                            // platformUserId as the new id in the field and the
                                            // session, 102 shows the server message and 209 opens
                                            // quick login.
                                            if (result.getHeaders().getResponseCode() == 200) {
                                                BaseBean bean = (BaseBean) result.get();
                                                if (bean == null) {
                                                    ToastUtils.showToast("数据返回异常");
                                                } else if (bean.getCode() == 0) {
                                                    if ("qq".equals(platformType)) {
                                                        qqId = platformUserId;
                                                        UserInfo user1 = UserSession.getInstance().getUserInfo();
                                                        user1.setQqid(qqId);
                                                        UserSession.getInstance().saveUserInfo(user1);
                                                        showBindResult(0, qqSwitch);
                                                    } else if ("sina".equals(platformType)) {
                                                        sinaId = platformUserId;
                                                        UserInfo user1 = UserSession.getInstance().getUserInfo();
                                                        user1.setSinaid(sinaId);
                                                        UserSession.getInstance().saveUserInfo(user1);
                                                        showBindResult(0, sinaSwitch);
                                                    } else if ("weixin".equals(platformType)) {
                                                        wxId = platformUserId;
                                                        UserInfo user1 = UserSession.getInstance().getUserInfo();
                                                        user1.setWxid(wxId);
                                                        UserSession.getInstance().saveUserInfo(user1);
                                                        showBindResult(0, wxSwitch);
                                                    }
                                                    // After any code-0 bind, the award dialog is shown
                                                    // using the score title, score change and UI type
                                                    // carried in the response bean.
                                                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), bean.getScoreTitle(), bean.getScoreChange(), bean.getUIType());
                                                } else if (bean.getCode() == 102) {
                                                    ToastUtils.showToast(BindingActivity.this, bean.getErrorMsg());
                                                } else if (bean.getCode() == 209) {
                                                    QuicklyLoginActivity.startLogin(BindingActivity.this);
                                                }
                                            }
                                        }

                                        @Override
                                        public void setFaild(int taskCode,
                                                             Response<BaseBean> result, int httpCode) {

                                        }

                                    }, platformType,
                                            platformUserId);
                        }
                    }
                })
                .authorize();
    }

}
