/*
 * Runs a one-tap phone-number login or binding through the JVerification SDK and reports each
 * outcome to a caller-supplied ICertPhone. Callers set certPhone and type on the shared instance
 * before loginAuth, because both are read there and again in the async result callback. loginAuth
 * checks that the SDK is usable, builds and installs a custom auth page, then starts auth. The
 * result code then decides between a token exchange, a cancel, or the enableWork fallback.
 */
package com.common.jgpushlib.login

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.common.frame.preference.SpUtil
import com.common.frame.utils.LogUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.R

class JVerifyLoginHelper {
    companion object {
        /**
         * Java sees this getter as sharedInstance(). The value is built once, under a lock, by
         * InstanceFactory.
         */
        @get:JvmName("sharedInstance")
        val instance: JVerifyLoginHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory)

        @JvmStatic
        fun getInstance(): JVerifyLoginHelper = instance
    }
    /**
     * While this is null, every callback is skipped silently through the safe calls.
     */
    private var certPhone: ICertPhone? = null
    /**
     * Only the exact string "login" picks login wording; any other value, null included, picks
     * binding wording.
     */
    private var type: String? = null

    /**
     * 调用极光核心能力类 登录框方法
     */
    fun loginAuth(context: Context,source:String) {
        // If the environment can't do one-tap verification, go straight to the fallback and skip
        // building the page.
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            LogUtils.d("TAG", "手机号 JVerificationInterface.checkVerifyEnable")
            certPhone?.enableWork(source,type)
            return
        }

        // Tells the caller that auth is starting, before the page is built.
        certPhone?.startAuth()

        /*登录自定义布局*/
        val tv = TextView(context)
        tv.text = if (type=="login") "输入其他号码登录" else  "输入其他号码绑定"
        tv.textSize = 12f
        tv.setTextColor(ContextCompat.getColor(context,
            R.color.color_999999
        ))
        val lp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, Utils.dip2px(290f, context), 0, 0)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tv.layoutParams = lp

        /*协议——支持多协议样式*/
        val clauseList: ArrayList<PrivacyBean> = ArrayList<PrivacyBean>()
        val clause1 = PrivacyBean(
            "示例用户协议",
            "https://app.example/contract",
            "、"
        )
        val clause2 = PrivacyBean(
            "隐私政策",
            "https://app.example/privacy",
            "、");
        clauseList.add(clause1)
        clauseList.add(clause2)

        /*布局*/
        val uiConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("main_bg")   //状态栏和导航栏和窗口背景
            .setStatusBarColorWithNav(false)

            .setNavColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            .setNavText("")  //标题
            .setNavTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            .setNavReturnImgPath("icon_back_gray")


            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoHidden(false)
            .setNumberColor(ContextCompat.getColor(context, R.color.color_222222))
            .setLogBtnText(if (type == "login") "本机号码一键登录" else  "本机号码一键绑定")
            .setLogBtnTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            .setLogBtnImgPath("icon_bgs")
            .setUncheckedImgPath("icon_fxkh")
            .setCheckedImgPath("icon_fxk")

            .setSloganTextColor(ContextCompat.getColor(context,R.color.color_999999))

            //控件纵向偏移
            .setLogoOffsetY(58)
            .setNumFieldOffsetY(178)
            .setSloganOffsetY(208)
            .setLogBtnOffsetY(244)

            .setLogoImgPath("ic_app")


            //状态栏亮色模式，设置状态栏和状态栏字体颜色是否为暗色
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyStatusBarColorWithNav(true)

        // The flag defaults to false, so the checkbox starts unchecked until a token handoff has
        // stored true.
        val isHaveAgreePrivacy= SpUtil.getInstance().getBoolean("isHaveAgreePrivacy",false)
        // Unchecked-box taps show the hint toast. Tapping the custom text view calls enableWork
        // with the same source and type as the failure paths.
        val uiconfig= uiConfig.setPrivacyState(isHaveAgreePrivacy)
            .setPrivacyCheckboxSize(16)
            .setPrivacyText("我已阅读并同意","")//隐私条款协议
            .enableHintToast(true,
                Toast.makeText(context, "请先勾选下方我已阅读并同意《中国移动认证服务条款》，《示例用户协议》和《隐私政策》",Toast.LENGTH_SHORT))//未勾选协议显示提示
            //隐私政策
            .setAppPrivacyOne("示例用户协议","https://app.example/contract")
            .setAppPrivacyTwo("隐私政策","https://app.example/privacy")
            .setPrivacyNameAndUrlBeanList(clauseList)
            .setAppPrivacyColor(ContextCompat.getColor(context, R.color.color_999999),
                ContextCompat.getColor(context, R.color.color_0C95FF))
            .setPrivacyTextCenterGravity(true)    //隐私条款文字水平内对齐方式
            .addCustomView(tv, true) { context, view -> //自定义控件
                certPhone?.enableWork(source,type)
            }
            .setPrivacyOffsetY(35)
        JVerificationInterface.setCustomUIWithConfig(uiconfig.build())

        // The lambda runs later, so it reads certPhone and type as they are at that moment, not as
        // they were when loginAuth was called.
        JVerificationInterface.loginAuth(context) { code, content, operator ->
            when(code){
                //操作成功
                6000-> {
                    LogUtils.d("极光登陆验证loginAuth code 6000：content：$content operator：$operator")
                    // A 6000 result with an empty or null token gets the same handling as a
                    // failure: a toast, then the fallback.
                    if (content.isNullOrEmpty()){
                        ToastUtil.show(if (type !="login") "快速绑定暂时不能使用,请使用验证码绑定" else "快速登录暂时不能使用,请使用验证码登录")
                        certPhone?.enableWork(source,type)
                    }else{
                        // Privacy agreement is saved only after a token is handed over, so the
                        // checkbox starts checked on the next run.
                        certPhone?.exchangeToken(content,type)
                        SpUtil.getInstance().setBoolean("isHaveAgreePrivacy",true)
                    }
                }
                // The cancel goes to the caller with no toast and no fallback.
                6002-> certPhone?.jVerifyCancel()
                // This only logs, so the caller gets no outcome for this code.
                6004-> { LogUtils.d("TAG", "正在登录中，稍后再试")  }
                else->{
                    // Any other code shows the type-specific toast and falls back to enableWork.
                    LogUtils.d("TAG", "激光登陆返回 失败----code：$code content:$content operator：$operator")
                    ToastUtil.show(if (type !="login") "快速绑定暂时不能使用,请使用验证码绑定" else "快速登录暂时不能使用,请使用验证码登录")
                    certPhone?.enableWork(source,type)
                }
            }


        }
    }

    /**
     * Returns this so calls chain, e.g.
     * getInstance().setCertPhone(cb).setType("login").loginAuth(ctx, src).
     */
    fun setCertPhone(certPhone: ICertPhone): JVerifyLoginHelper {
        this.certPhone = certPhone
        return this
    }

    fun setType(type: String): JVerifyLoginHelper {
        this.type = type
        return this
    }

    /**
     * enableWork receives the source string given to loginAuth as its vcUrl.
     */
    interface ICertPhone {
        fun enableWork(vcUrl: String?, type: String?)
        fun startAuth()
        fun endAuth()
        fun exchangeToken(token: String?, type: String?)
        fun jVerifyCancel()

    }

}
