/*
 * Account and privacy screen that shows the masked phone number and one switch per QQ, WeChat and
 * Weibo binding, all read from the session's stored user info. Tapping a platform row unbinds it
 * when the session holds a non-empty id for that platform, otherwise it runs third-party
 * authorization and binds. The view model reports each result on liveData. The observer flips the
 * matching switch by apiType and enqueues UserSyncService to refresh the session. Other rows
 * navigate by route path.
 */
package com.pelmevo.usercenter.ui.account

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.weibo.SinaWeibo

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.third_login.JAuthLogin
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.jg.JShareAuthInfo
import com.pelmevo.common.common.bean.request_body.ThirdPartBindBody
import com.pelmevo.usercenter.R
import auth.AuthCallbackHelper
import com.pelmevo.usercenter.databinding.ActivityAccountBinding
import com.pelmevo.usercenter.service.UserSyncService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import user.UserManager

import router.RouteNavigator

import util.getHidePhone

@Route(path = "/user_center/ui/account_privacy",name = "账号和隐私")
class AccountActivity : CommonExActivity<ActivityAccountBinding, AccountViewModel>() {

    /**
     * Authorizes with the platform first, and only on success sends the raw profile data and then
     * the bind request.
     */
    private fun bindThird(platform: String) {
        JAuthLogin.getInstance().setPlatName(platform)
                .setType(0)
                .setAuthListener(object : JAuthLogin.AuthVerificationListener {
                    override fun authSuccess(shareAuthInfo: JShareAuthInfo) {
                        // Launched on Main so the loading dialog is shown from the main thread,
                        // whatever thread the auth callback arrives on.
                        lifecycleScope.launch(Dispatchers.Main) { showLoadingDialog() }
                        viewModel.thirdPartRawData(shareAuthInfo)
                        val thirdPartBindBody = ThirdPartBindBody()
                        thirdPartBindBody.otherId = shareAuthInfo.userId
                        val platName = shareAuthInfo.platName
                        // Maps the SDK platform name to the server's platform string, the same
                        // mapping unbindThird uses; an unknown name sends a null platform.
                        thirdPartBindBody.platform = if (platName == QQ.Name) {
                            "qq"
                        } else if (platName == Wechat.Name) {
                            "weixin"
                        } else if (platName == SinaWeibo.Name) {
                            "sina"
                        } else {
                            null
                        }
                        viewModel.thirdPartBind(thirdPartBindBody)
                    }

                    override fun authCancel() {
                        AuthCallbackHelper.onCancel(this)
                    }

                    override fun authFail() {
                        // No loading dialog was shown before auth succeeds, so there is nothing to
                        // dismiss here.
                        ToastUtil.show("绑定失败")
                    }
                }).authorize()
    }

    private fun unbindThird(platform: String) {
        // The loading state is left when the result arrives and the observer calls showContent.
        showLoadingDialog()
        // Stays null if the name matches none of the three platforms, and is then sent as is.
        var platformStr: String? = null
        if (platform == QQ.Name) {
            platformStr = "qq"
        } else if (platform == Wechat.Name) {
            platformStr = "weixin"
        } else if (platform == SinaWeibo.Name) {
            platformStr = "sina"
        }
        val thirdPartBindBody = ThirdPartBindBody(platformStr)
        viewModel.thirdPartUnBind(thirdPartBindBody)
    }

    override fun getLoadSirView(): View? {
        return null
    }

    override fun initEventAndData() {
        // A null mobile passes null through, rather than a masked string.
        binding.itemPhone.setRightText(UserManager.session().getUserInfo().mobile?.let { getHidePhone(it, 4) })
        // Each switch is on exactly when the session holds a non-empty id for that platform.
        binding.itemQq.setSwitcherStatus(!UserManager.session().getUserInfo().qqid.isNullOrEmpty())
        binding.itemWechat.setSwitcherStatus(!UserManager.session().getUserInfo().wxid.isNullOrEmpty())
        binding.itemWeibo.setSwitcherStatus(!UserManager.session().getUserInfo().sinaid.isNullOrEmpty())
        binding.itemQq.setOnClickListener(this)
        binding.itemWechat.setOnClickListener(this)
        binding.itemWeibo.setOnClickListener(this)
        binding.itemPassword.setOnClickListener(this)
        binding.itemResign.setOnClickListener(this)
        binding.itemPhone.setOnClickListener(this)
        viewModel.liveData.observe(this) { it ->
            showContent()
            if (it.isSuccess) {
                // onClick picks bind or unbind from the session ids, not from the switch, and
                // those ids change only once this service saves the refreshed profile.
                UserSyncService.enqueue(this,Intent())
                // api types 0..2 are binds, 3..5 unbinds (QQ, WeChat, Weibo)
                when (it.apiType) {
                    0 -> {
                        binding.itemQq.setSwitcherStatus(true)
                        ToastUtil.show("绑定成功")
                    }
                    1 -> {
                        binding.itemWechat.setSwitcherStatus(true)
                        ToastUtil.show("绑定成功")
                    }
                    2 -> {
                        binding.itemWeibo.setSwitcherStatus(true)
                        ToastUtil.show("绑定成功")
                    }
                    3 -> {
                        binding.itemQq.setSwitcherStatus(false)
                        ToastUtil.show("解绑成功")
                    }
                    4 -> {
                        binding.itemWechat.setSwitcherStatus(false)
                        ToastUtil.show("解绑成功")
                    }
                    5 -> {
                        binding.itemWeibo.setSwitcherStatus(false)
                        ToastUtil.show("解绑成功")
                    }
                }
            } else {
                // A failed request leaves every switch as it was and shows the server's message.
                ToastUtil.show(it.message)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // super.onClick still runs for a rapid second tap; only the handling below is skipped.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.item_resign -> {
                RouteNavigator.getInstance().build("/user_center/ui/resign_account").navigation();
            }
            R.id.item_password -> {
                RouteNavigator.getInstance().build("/user_center/ui/forget_pwd").navigation();
            }
            R.id.item_phone -> {
                RouteNavigator.getInstance().build("/user_center/ui/verify_login_pwd").navigation();
            }
            R.id.item_qq -> {
                // Rechecked from the session on each tap, so a bound platform unbinds and an
                // unbound one starts authorization.
                if (!UserManager.session().getUserInfo().qqid.isNullOrEmpty()) {
                    unbindThird(QQ.Name)
                } else {
                    bindThird(QQ.Name)
                }
            }
            R.id.item_wechat -> {
                if (!UserManager.session().getUserInfo().wxid.isNullOrEmpty()) {
                    unbindThird(Wechat.Name)
                } else {
                    bindThird(Wechat.Name)
                }
            }
            R.id.item_weibo -> {
                if (!UserManager.session().getUserInfo().sinaid.isNullOrEmpty()) {
                    unbindThird(SinaWeibo.Name)
                } else {
                    bindThird(SinaWeibo.Name)
                }
            }
        }
    }


}
