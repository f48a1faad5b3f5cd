/*
 * Runs a one-tap phone login or binding through the JVerification SDK and hands the verified phone
 * number to a LoginCallback. startVerify records the context, mode and source, configures the
 * SDK's authorization page, then starts loginAuth. A usable result is exchanged through
 * ApiRepository for the phone number. An unavailable SDK, an unhandled SDK code, a failed exchange
 * or a tap on the custom link each end in onFallback, so the caller can switch to SMS
 * verification. The callback also receives the exchange subscription and onReset notices, and
 * release detaches it.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.usercenter.JPushCertPhoneBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.api.ApiRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 一键登录相关
 */

public class OneClickLoginHelper {

    public UserInfo userInfo;
    public Context context;
    /**
     * Set by startVerify. It also decides actionName, which is appended to the button, link and
     * toast texts.
     */
    public boolean isLogin;
    public String phone;
    private String source;
    /**
     * This is null after release, and every use checks for null first.
     */
    private LoginCallback callback;
    private String actionName;

    public OneClickLoginHelper(LoginCallback callback) {
        this.callback = callback;
    }


    public void setUserInfo(UserInfo userInfo, String phone) {
        this.userInfo = userInfo;
        this.phone = phone;
    }

    /**
     * 开启一键登录
     *
     * @param isLogin true 一键登录，false 一键绑定
     */
    public void startVerify(Context context, boolean isLogin, String source) {
        this.isLogin = isLogin;
        this.context = context;
        this.source = source;
        // If one-tap verification is unavailable, no page is built and the caller goes straight to
        // the SMS path.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(ApplicationData.app);
        if (!verifyEnable) {
            Log.d("TAG", "手机号 JVerificationInterface.checkVerifyEnable");
            switchToSmsLogin();
            return;
        }
        if (callback != null) {
            callback.onReset();
        }
        // This is the login word when isLogin is true and the binding word otherwise.
        actionName = isLogin ? "登录" : "绑定";

        //添加自定义控件区域
        //第一条横线
        View viewLine = new View(context);
        viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.e5e5e5));
        // A full-width divider one pixel high, added to the page without a click handler.
        viewLine.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1));

        //短信验证登录按钮 code Login button
        TextView codeLogin = new TextView(context);
        codeLogin.setText("输入其他号码" + actionName);
        codeLogin.setTextSize(12f);
        codeLogin.setTextColor(ContextCompat.getColor(context, R.color.zixun_buttom));


        RelativeLayout.LayoutParams codeViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The link is placed with a 290 dp top margin and centered horizontally. Tapping it goes
        // to the SMS path through the click callback registered in the config.
        codeViewParams.setMargins(0, ScreenUtils.dpToPx(context, 290), 0, 0);
        codeViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        codeLogin.setLayoutParams(codeViewParams);
        List<PrivacyBean> list = new ArrayList<>();
        list.add(new PrivacyBean("晨光用户协议", "https://app.sample.example/contract", "、"));
        list.add(new PrivacyBean("隐私政策", "https://app.sample.example/privacy", "、"));
        // The privacy checkbox starts checked only if the stored isHaveAgreePrivacy flag is true,
        // and that flag is written only after code 6000.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")
                .setNavColor(0xffffffff)     //设置导航栏颜色
                .setNavText("")     //设置导航栏标题文字
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(true)
                .setNavTextColor(0xffffffff)    //设置导航栏标题文字颜色
                .setNavReturnImgPath("close")   //设置导航栏返回按钮图标
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoHidden(false)
                .setNumberColor(0xff222222)
                .setLogBtnText("本机号码一键" + actionName)
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("icon_bgs")
                .setUncheckedImgPath("icon_fxkh")
                .setCheckedImgPath("icon_fxk")
                .setSloganTextColor(0xff999999)//设置隐私条款的运营商字体颜色
                .setLogoOffsetY(58)
                .setNumFieldOffsetY(178)
                .setSloganOffsetY(208)
                .setLogBtnOffsetY(244)
                .setLogoImgPath("ic_app")
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyStatusBarColorWithNav(true)//设置隐私页面状态栏颜色
                .setPrivacyState(SharedPrefs.getInstance().getBoolean("isHaveAgreePrivacy", false))
                .setPrivacyCheckboxSize(16)
                .setPrivacyText("我已阅读并同意", "")
                .enableHintToast(true, Toast.makeText(context, "请先勾选下方我已阅读并同意《中国移动认证服务条款》，《晨光用户协议》和《隐私政策》", Toast.LENGTH_SHORT))//设置取消隐私条款勾选后弹出提示条进行提示
                .setAppPrivacyOne("晨光用户协议", "https://app.sample.example/contract")//设置app隐私条款 名称和跳转url
                .setAppPrivacyTwo("隐私政策", "https://app.sample.example/privacy")

                .setPrivacyNameAndUrlBeanList(list) //一次全部设置多个条款
                .setAppPrivacyColor(0xff999999, 0xff0c95ff)//设置app隐私条款的两种字体颜色
                .setPrivacyTextCenterGravity(true)
                .addCustomView(viewLine, false, null)
                .addCustomView(codeLogin, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        switchToSmsLogin();
                    }
                })
                .setPrivacyOffsetY(35)
                .build();
        // The config has to be applied before loginAuth so that the authorization page uses it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 6000 leads to the token exchange and records privacy agreement. Code
                // 6002 calls onReset, 6004 only logs, and any other code shows a toast and falls
                // back to SMS.
                if (code == 6000) {
                    Log.d("TAG", "激光登陆验证loginAuth code 6000：" + " operator：" + operator);
                    exchangeToken(content);
                    SharedPrefs.getInstance().put("isHaveAgreePrivacy", true);
                } else if (code == 6002) {
                    if (callback != null) {
                        callback.onReset();
                    }
                } else if (code == 6004) {
                    Log.d("TAG", "正在登录中，稍后再试");
                } else {
                    Log.d("TAG", "激光登陆返回 失败----code：" + code + " content:" + content + " operator：" + operator);
                    ToastUtils.showToast("快速" + actionName + "暂时不能使用,请使用验证码" + actionName);
                    switchToSmsLogin();
                }
            }
        });
    }

    /**
     * Hands the caller the source given to startVerify; without a callback nothing happens.
     */
    private void switchToSmsLogin() {
        if (callback != null) {
            callback.onFallback(source);
        }
    }

    /**
     * 交换token
     */
    private void exchangeToken(String content) {
        Log.d("TAG", "exchangeToken");
        // The SDK token in content is sent to the server, which answers with the phone number. The
        // subscription goes to the callback so its owner can dispose of it.
        ApiRepository.getInstance()
                .fetchJPushCertPhone(content)
                .subscribe(new Observer<NetResultBean<JPushCertPhoneBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.addDisposable(d);
                        }

                    }

                    @Override
                    public void onNext(NetResultBean<JPushCertPhoneBean> netResultBean) {
                        handleTokenResult(netResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exchange error is handled like an SDK failure: a toast, then the SMS
                        // fallback.
                        Log.d("TAG", "交换token 失败 exchangeToken onError");
                        ToastUtils.showToast("快速" + actionName + "暂时不能使用,请使用验证码" + actionName);
                        switchToSmsLogin();
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handleTokenResult(NetResultBean<JPushCertPhoneBean> result) {
                        Log.d("TAG", "exchangeToken onNext");
                        // This needs both a callback and data. A null data field, or a callback
                        // already released, produces the parse-error toast instead. The context
                        // passed on is the one stored by startVerify.
                        if (callback != null && result.getData() != null) {
                            callback.onPhoneVerified(context, result.getData().getPhoneNumber(), source);
                        } else {
                            ToastUtils.showToast("数据解析错误");
                        }
                    }

                });
    }

    /**
     * 释放
     */
    public void release() {
        // Only the callback reference is dropped. A running SDK session or exchange is not stopped
        // here, but its callback calls are skipped.
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * Implemented by the caller. onPhoneVerified gets the number, addDisposable gets the exchange
     * subscription, and onFallback signals the SMS switch. onReset is called when verification
     * starts and when the SDK returns 6002.
     */
    public interface LoginCallback {
        void onPhoneVerified(Context context, String phone, String source);

        void addDisposable(Disposable d);

        void onFallback(String source);

        void onReset();
    }
}
