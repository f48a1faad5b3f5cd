/*
 * Runs the quick sign-in screen: it offers one-tap login through WeChat, QQ or Sina Weibo, picking
 * the first installed one, plus a phone-number route through JVerifyLoginHelper. Third-party
 * authorization fills a UserInfoBean, which goes to LoginViewModel. The answers come back through
 * viewModel.liveData, keyed by apiType. The observer then finishes the screen, chains a follow-up
 * request, or opens PhoneLoginActivity or BindPhoneActivity through the two result launchers. As
 * the ICertPhone implementation, the activity also receives the JVerify callbacks that drive the
 * loading view and choose which screen to open.
 */
package com.pelmevo.usercenter.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.weibo.SinaWeibo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.common.MessageEvent
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.login.JVerifyLoginHelper
import com.common.jgpushlib.third_login.JShareLogin
import com.common.jgpushlib.util.SDKUtils
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.jg.JShareAuthInfo
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.user.JPushCertPhoneBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.usercenter.R
import auth.AuthCallbackHelper
import com.pelmevo.usercenter.databinding.ActivityLoginFastBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 处理所有与登陆相关的回调和请求方法都在此中
 */
@Route(path = "/user_center/ui/login_fast", name = "快速登录")
class LoginFastActivity :
    CommonActivity<ActivityLoginFastBinding, LoginViewModel>(), JVerifyLoginHelper.ICertPhone {

    /**
     * Registered in initEventAndData and launched by the observer's apiType 4 fallback and by
     * enableWork("login"). Because it is lateinit, nothing may launch it before that registration
     * has run.
     */
    private lateinit var phoneLoginLaunch: ActivityResultLauncher<Intent>
    /**
     * Opens BindPhoneActivity with bindPhoneBody. It is used by the apiType -4 failure and by
     * enableWork for any checkType other than "login".
     */
    private lateinit var phoneBindLaunch: ActivityResultLauncher<Intent>

    /**
     * Stays null until a third-party authorization succeeds in authorizeThirdParty. While it is
     * null, the -5 success branch does nothing and BindPhoneActivity receives a null
     * "bindPhoneBody" extra.
     */
    private var bindPhoneBody: BindPhoneBody? = null

    override fun getViewModel(): LoginViewModel {
        return setViewModel(LoginViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_login_fast

    override fun getLoadSirView(): View = binding.loadingView

    /**
     * Order matters here. The platform check may redirect and return early, so the listeners and
     * launchers below it are only set up when at least one supported app is installed.
     */
    override fun initEventAndData() {
        binding.tvCancelLogin.setOnClickListener(this)
        binding.tvLoginAction.setOnClickListener(this)
        // This listener is attached before the stored agreement flag is applied. Restoring a
        // changed state therefore also runs onPrivacyCheckChanged, though CompoundButton only
        // fires it when the state actually changes.
        binding.cbLogin.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrivacyCheckChanged(buttonView, isChecked)
        }
        binding.tvFastLogin.setOnClickListener(this)
        //是否同意隐私协议
        binding.cbLogin.isChecked = SpUtil.getInstance().getBoolean("isHaveAgreePrivacy", false)
        //是否安装QQ
        if (SDKUtils.isQQInstall()) {
            binding.imageQqLogin.visibility = View.VISIBLE
        } else {
            binding.imageQqLogin.visibility = View.GONE
        }
        //是否安装新浪微博
        if (SDKUtils.isSinaInstall()) {
            binding.imageSinaLogin.visibility = View.VISIBLE
        } else {
            binding.imageSinaLogin.visibility = View.GONE
        }
        when {
            // The priority is WeChat, then QQ, then Sina. The small icon of whichever platform
            // takes the main button is hidden so it is not offered twice. For example, with QQ and
            // Sina installed but not WeChat, the main button reads QQ, the QQ icon is hidden and
            // the Sina icon stays visible.
            SDKUtils.isWeChatInstall() -> {
                binding.tvFastLogin.text = "微信一键登录"
                binding.tvFastLogin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_wechat_white,
                    0,
                    0,
                    0
                )
            }
            SDKUtils.isQQInstall() -> {
                binding.tvFastLogin.text = "QQ一键登录"
                binding.tvFastLogin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_qq_white,
                    0,
                    0,
                    0
                )
                binding.imageQqLogin.visibility = View.GONE
            }
            SDKUtils.isSinaInstall() -> {
                binding.tvFastLogin.text = "微博一键登录"
                binding.tvFastLogin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_sina_white,
                    0,
                    0,
                    0
                )
                binding.imageSinaLogin.visibility = View.GONE
            }
            else -> {
                // No supported app is installed, so the user is sent to the regular login route
                // instead. This screen closes, and the return skips all remaining setup.
                ARouter.getInstance().build("/user_center/ui/login").navigation()
                finish()
                return
            }
        }
        binding.imageSinaLogin.setOnClickListener(this)
        binding.imageQqLogin.setOnClickListener(this)
        binding.imagePhoneLogin.setOnClickListener(this)
        phoneLoginLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onPhoneLoginResult(it)
            }
        phoneBindLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onPhoneBindResult(it)
            }
        // showContent runs first, so the loading view is cleared for every response, whether it
        // succeeded or failed.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    2 -> {
                        // A successful apiType 2 response broadcasts a MessageEvent of type -4 on
                        // EventBus. The screen then closes with RESULT_OK.
                        EventBus.getDefault().post(MessageEvent<Any>().apply {
                            type = -4
                        })
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    -5 -> {
                        // The phone number from the certification response becomes the userId of
                        // the stored bind body, which is then sent to bindMobileOneKey.
                        bindPhoneBody?.let { bindPhoneBody ->
                            bindPhoneBody.userId =
                                (it.bean as DataBean<JPushCertPhoneBean>).data.phoneNumber
                            viewModel.bindMobileOneKey(bindPhoneBody)
                        }
                    }
                    5 -> {
                        // A successful apiType 5 logs in with loginType "jiguang". The certified
                        // phone number is used as userid.
                        val userInfoBean = UserInfoBean()
                        userInfoBean.loginType = "jiguang"
                        userInfoBean.userid =
                            (it.bean as DataBean<JPushCertPhoneBean>).data.phoneNumber
                        userInfoBean.registerSource = "10001"
                        viewModel.thirdLogin(userInfoBean)
                    }
                }
            } else {
                if (it.apiType == 4) {
                    // A failed apiType 4 with apiCode 207 starts JVerify in "bind" mode. Any other
                    // code opens the phone login screen. The return keeps this failure out of the
                    // -4 check below.
                    if (it.apiCode == 207) {
                        runOnUiThread {
                            JVerifyLoginHelper.instance
                                .setCertPhone(this)
                                .setType("bind")
                                .loginAuth(this, "10001")
                        }
                    } else {
                        phoneLoginLaunch.launch(Intent(this, PhoneLoginActivity::class.java))
                    }
                    return@observe
                }
                if (it.apiType == -4) {
                    // A failed apiType -4 hands the stored third-party details to
                    // BindPhoneActivity so the user can finish binding there.
                    val intent = Intent(this, BindPhoneActivity::class.java)
                    intent.putExtra("bindPhoneBody", bindPhoneBody)
                    phoneBindLaunch.launch(intent)
                }
            }
        }
    }

    //监听隐私协议是否勾选
    private fun onPrivacyCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // This swaps the main button's background to match the checkbox. It also persists the
        // choice, so the next visit restores it in initEventAndData.
        if (isChecked) {
            binding.tvFastLogin.setBackgroundResource(R.drawable.shape_color_0c95ff_r24)
        } else {
            binding.tvFastLogin.setBackgroundResource(R.drawable.shape_color_acc9ef_r25)
        }
        //设置隐私政策协议是否勾选，供下次使用(存私有共享参数)
        SpUtil.getInstance().setBoolean("isHaveAgreePrivacy", isChecked)
    }

    /**
     * Only RESULT_OK is passed back to the caller and closes this screen. A cancelled phone login
     * leaves the user here to pick another way in.
     */
    private fun onPhoneLoginResult(result: ActivityResult) {
        val code = result.resultCode
        if (code == Activity.RESULT_OK) {
            setResult(code)
            finish()
        }
    }

    /**
     * This mirrors onPhoneLoginResult for the bind flow.
     */
    private fun onPhoneBindResult(result: ActivityResult) {
        val code = result.resultCode
        if (code == Activity.RESULT_OK) {
            setResult(code)
            finish()
        }
    }

    /**
     * The base handler runs first. After that, rapid repeated taps are dropped by ButtonUtils
     * before any login flow can start twice.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            // The login needs the privacy checkbox to be ticked. The platform order matches
            // initEventAndData, so the button authorizes with the platform its label names.
            R.id.tv_fast_login -> {
                if (binding.cbLogin.isChecked.not()) {
                    ToastUtil.show("请先勾选我已阅读并同意《示例应用用户协议》和《隐私政策》")
                    return
                }
                when {
                    SDKUtils.isWeChatInstall() -> {
                        authorizeThirdParty(Wechat.Name, "weixin")
                    }
                    SDKUtils.isQQInstall() -> {
                        authorizeThirdParty(QQ.Name, "qq")
                    }
                    SDKUtils.isSinaInstall() -> {
                        authorizeThirdParty(SinaWeibo.Name, "sina")
                    }
                }
            }
            // Closes the screen with RESULT_CANCELED so the caller can tell the user backed out.
            R.id.tv_cancel_login -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.tv_login_action -> {
                if (binding.cbLogin.isChecked.not()) {
                    ToastUtil.show("请先勾选我已阅读并同意《示例应用用户协议》和《隐私政策》")
                    return
                }
                when {
                    SDKUtils.isWeChatInstall() -> {
                        authorizeThirdParty(Wechat.Name, "weixin")
                    }
                    SDKUtils.isQQInstall() -> {
                        authorizeThirdParty(QQ.Name, "qq")
                    }
                    SDKUtils.isSinaInstall() -> {
                        authorizeThirdParty(SinaWeibo.Name, "sina")
                    }
                }
            }
            // The side icons skip the platform priority and authorize their own platform directly,
            // after the same privacy check.
            R.id.image_sina_login -> {
                if (binding.cbLogin.isChecked.not()) {
                    ToastUtil.show("请先勾选我已阅读并同意《示例应用用户协议》和《隐私政策》")
                    return
                }
                authorizeThirdParty(SinaWeibo.Name, "sina")
            }
            R.id.image_qq_login -> {
                if (binding.cbLogin.isChecked.not()) {
                    ToastUtil.show("请先勾选我已阅读并同意《示例应用用户协议》和《隐私政策》")
                    return
                }
                authorizeThirdParty(QQ.Name, "qq")
            }
            // Starts JVerify phone certification in "login" mode. Unlike the other actions, this
            // one is not gated on the privacy checkbox.
            R.id.image_phone_login -> {
                JVerifyLoginHelper.instance.setCertPhone(this).setType("login")
                    .loginAuth(this, "10001")
            }
        }
    }


    /**
     * 调用第三方授权
     */
    private fun authorizeThirdParty(platName: String, checkType: String) {
        // checkType becomes both the UserInfoBean loginType and the BindPhoneBody platform.
        // Examples are "weixin", "qq" and "sina".
        JShareLogin.getInstance().setPlatName(platName)
            .setAuthListener(object : JShareLogin.LoginVerificationListener {
                override fun authSuccess(jShareAuthInfo: JShareAuthInfo) {
                    val userInfoBean = UserInfoBean()
                    userInfoBean.loginType = checkType
                    userInfoBean.otherId = jShareAuthInfo.userId
                    userInfoBean.photo = jShareAuthInfo.userIcon
                    userInfoBean.nickname = jShareAuthInfo.name
                    userInfoBean.registerSource = "10001"
                    // The success callback moves onto the main dispatcher to show loading.
                    // bindPhoneBody is stored before thirdLogin is called, so a later -4 failure
                    // can forward it to BindPhoneActivity.
                    lifecycleScope.launch(Dispatchers.Main) {
                        showLoadingDialog()
                        bindPhoneBody = BindPhoneBody(
                            platform = userInfoBean.loginType,
                            otherId = userInfoBean.otherId,
                            headimg = userInfoBean.photo,
                            nickname = userInfoBean.nickname,
                            registerSource = userInfoBean.registerSource
                        )
                        viewModel.thirdLogin(userInfoBean)
                    }
                }

                override fun authCancel() {
                    AuthCallbackHelper.onCancel(this)
                }

                // A failed third-party authorization falls back to JVerify phone certification in
                // "login" mode, started on the UI thread.
                override fun authFail() {
                    runOnUiThread {
                        startCertAuth(this@LoginFastActivity)
                    }
                }
            }).authorize()
    }

    /**
     * The user dismissed JVerify, so the loading view is cleared and the screen is usable again.
     */
    override fun jVerifyCancel() {
        showContent()
    }

    /**
     * The loading dialog is shown on the main dispatcher, so the JVerify helper may call this from
     * any thread.
     */
    override fun startAuth() {
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
        }
    }

    private fun startCertAuth(activity: LoginFastActivity) {
        JVerifyLoginHelper.instance.setCertPhone(activity).setType("login")
            .loginAuth(activity, "10001")
    }

    /**
     * Passes the JVerify token and openId to the view model. The result arrives later through the
     * liveData observer.
     */
    override fun exchangeToken(token: String?, openId: String?) {
        viewModel.exchangeToken(token, openId)
    }

    override fun endAuth() {
        showContent()
    }

    /**
     * Clears loading and then opens a follow-up screen. A checkType of "login" opens phone login.
     * Any other value, null included, opens the bind screen with the current bindPhoneBody.
     */
    override fun enableWork(platName: String?, checkType: String?) {
        showContent()
        if (checkType == "login") {
            phoneLoginLaunch.launch(Intent(this, PhoneLoginActivity::class.java))
        } else {
            val intent = Intent(this, BindPhoneActivity::class.java)
            intent.putExtra("bindPhoneBody", bindPhoneBody)
            phoneBindLaunch.launch(intent)
        }
    }
}
