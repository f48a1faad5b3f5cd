/*
 * Shows the wallet withdrawal form. It loads cash info through WalletViewModel and renders it:
 * WeChat binding, password state, rule text and balance. From here the user can bind or unbind
 * WeChat, set a withdrawal password or request a withdrawal. Every server answer arrives on one
 * liveData stream and is routed by apiType: 1 is cash info, 2 is bind and 3 is unbind. cashInfo
 * holds the last loaded bean and gates both the apply button and the click checks. Password setup
 * and the password-entry page are started through result launchers, and an OK result from either
 * one reloads the cash info.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet.withdraw

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import cn.jiguang.share.wechat.Wechat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.third_login.JAuthLogin
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.jg.JShareAuthInfo
import com.pelmevo.common.common.bean.request_body.ThirdPartPayBindBody
import com.pelmevo.common.common.bean.user.CashInfoBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityWithdrawBinding
import com.pelmevo.usercenter.ui.pwd.VerifyMobileActivity
import com.pelmevo.usercenter.ui.usercenter.wallet.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import auth.AuthCallbackHelper
import utils.FormatUtils

//提现申请页
@Route(path = "/user_center/ui/withdraw",name = "提现")
class WithdrawActivity : CommonExActivity<ActivityWithdrawBinding, WalletViewModel>() {
    //提现信息
    private var cashInfo: CashInfoBean? = null
    //注册 startActivityForResult
    private lateinit var resetLaunch: ActivityResultLauncher<Intent>
    /**
     * Starts WithdrawPwdActivity; a RESULT_OK from it means the application was accepted, so the
     * amount field is cleared and the data reloaded.
     */
    private lateinit var withdrawLaunch: ActivityResultLauncher<Intent>

    //绑定/解绑微信
    private fun bindWechat(action: String) {
        // Binding first runs a WeChat authorization and only then sends the returned user id, name
        // and avatar to the server; unbinding skips authorization and sends only the flag.
        if ("bind" == action) {
            JAuthLogin.getInstance().setPlatName(Wechat.Name)
                    .setType(1)
                    .setAuthListener(object : JAuthLogin.AuthVerificationListener {
                        override fun authSuccess(bean: JShareAuthInfo) {
                            // The auth callback is moved to the main dispatcher before it shows
                            // the loading dialog and calls the view model.
                            lifecycleScope.launch(Dispatchers.Main) {
                                showLoadingDialog()
                                viewModel.thirdPartPayBind(ThirdPartPayBindBody(bean.userId, action, bean.name, bean.userIcon))
                            }
                        }

                        override fun authCancel() {
                            AuthCallbackHelper.onCancel(this)
                        }

                        override fun authFail() {
                            ToastUtil.show("绑定失败")
                        }

                    })
                    .authorize()
        } else {
            showLoadingDialog()
            viewModel.thirdPartPayBind(ThirdPartPayBindBody(flag = action))
        }
    }

    /**
     * Stores the bean before rendering, so the click handlers and the FormCheck pass callback read
     * the same state; a null bean clears cashInfo but leaves the views as they were.
     */
    private fun showCashInfo(bean: CashInfoBean?) {
        cashInfo = bean
        bean?.apply {
            if (isbind) {
                Glide.with(this@WithdrawActivity)
                        .load(headimg)
                        .into(binding.imageUserHead)
                binding.tvBindWechat.text = "解除绑定"
                binding.tvUserName.text = nickname
                binding.tvUserName.visibility = View.VISIBLE
            } else {
                binding.imageUserHead.setImageResource(R.mipmap.icon_user_head_default)
                binding.tvBindWechat.text = "绑定微信"
                binding.tvUserName.visibility = View.GONE
            }

            // An empty paypass means no withdrawal password is set yet; onClick uses the same test
            // to decide whether applying opens password setup.
            if (paypass.isEmpty()) {
                binding.tvSetPayPwd.text = "设置提现密码"
            } else {
                binding.tvSetPayPwd.text = "修改提现密码"
            }
            if (cashable) {
                binding.tvWarnTips.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_warn_tips, 0, 0, 0)
            } else {
                binding.tvWarnTips.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_warn_tips_red, 0, 0, 0)
            }
            // Same rule as the FormCheck pass callback, recomputed here because a reload can
            // change cashable while the typed text stays the same.
            binding.tvApplyWithdraw.isEnabled = cashable && binding.etWithdrawMoney.text.toString().isNotEmpty()
            binding.tvWarnTips.text = rule
            binding.etWithdrawMoney.hint = "可提现" + FormatUtils.formatAmount(balance.toString()) + "元"
        }
    }

    override fun initEventAndData() {
        // Coming back OK from password setup only needs a reload, after which paypass is expected
        // to be filled.
        resetLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                apiQuest(false)
            }
        }
        withdrawLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                binding.etWithdrawMoney.setText("")
                apiQuest(false)
            }
        }

        binding.tvApplyWithdraw.setOnClickListener(this)
        binding.tvSetPayPwd.setOnClickListener(this)
        binding.tvBindWechat.setOnClickListener(this)
        // The first load passes true; every later reload in this class passes false.
        apiQuest(true)
        // showContent runs for every result before dispatch. Bind and unbind successes trigger a
        // reload so the header and button text follow the new isbind value; only a cash-info
        // failure goes to onRefreshFailure.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    1 -> showCashInfo(it.bean?.cashInfo)
                    2 -> {
                        apiQuest(false)
                        ToastUtil.show("绑定成功")
                    } //绑定
                    3 -> {
                        apiQuest(false)
                        ToastUtil.show("解绑成功")
                    } //解绑
                }
            } else {
                when (it.apiType) {
                    1 -> onRefreshFailure(it.message)
                    2 -> ToastUtil.show("绑定失败") //绑定
                    3 -> ToastUtil.show("解绑失败") //解绑
                }
            }
        }
        // The apply button is enabled only while the amount field is non-empty and the loaded info
        // is cashable; a missing cashInfo counts as not cashable.
        FormCheck().add(binding.etWithdrawMoney, FormCheck.EmptyCheck())
                .pass { binding.tvApplyWithdraw.isEnabled = cashInfo?.cashable == true }.fail { binding.tvApplyWithdraw.isEnabled = false }
        binding.etWithdrawMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Spaces are removed by rewriting the text. setText re-enters this watcher, but
                // the second pass finds no space and stops, and the cursor is put back at the end.
                if (!s.isNullOrEmpty()) {
                    if (s.toString().contains(" ")) {
                        binding.etWithdrawMoney.setText(s.toString().replace(" ", ""))
                        binding.etWithdrawMoney.setSelection(binding.etWithdrawMoney.text.length)
                    }
                }
                val str = s.toString()
                // A leading dot is rewritten, so typing "." first gives "0."; the rewrite
                // re-enters the watcher, but "0." no longer starts with a dot.
                if (str.isNotEmpty() && str.startsWith(".")) {
                    binding.etWithdrawMoney.setText("0.")
                    binding.etWithdrawMoney.setSelection(binding.etWithdrawMoney.text.length)
                }
            }

        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Rapid repeat taps are dropped after the base class handling, so a double tap cannot
        // launch two pages.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.tv_apply_withdraw -> { //申请提现
                // Nothing happens while cashInfo is null. The checks run in order: WeChat bound,
                // then password set, then amount between 1 and balance.
                cashInfo?.run {
                    if (isbind) { //已绑定微信
                        if (paypass.isEmpty()) { //未设置密码
                            ToastUtil.show("请设置支付密码")
                            resetLaunch.launch(Intent(this@WithdrawActivity, VerifyMobileActivity::class.java))
                        } else {
                            val input = binding.etWithdrawMoney.text.toString()
                            //去掉末尾的小数点再解析
                            val money = if (input.endsWith(".")) input.substring(0, input.lastIndex).toDouble() else input.toDouble()
                            // money is parsed after one trailing dot is cut off, so "12." becomes
                            // 12.0; 0.5 is refused here, and 12.0 passes when balance is at least
                            // 12.
                            if (money < 1) {
                                ToastUtil.show("提现金额不能小于一元")
                            } else if (money > balance) {
                                ToastUtil.show("提现金额超出余额")
                            } else {
                                // The amount goes as a Double extra under the key money, which
                                // WithdrawPwdActivity reads back.
                                Intent(this@WithdrawActivity, WithdrawPwdActivity::class.java).run {
                                    putExtra("money", money)
                                    withdrawLaunch.launch(this)
                                }
                            }
                        }
                    } else {
                        ToastUtil.show("提现请先绑定微信")
                    }
                }
            }
            R.id.tv_set_pay_pwd -> {//设置提现密码
                resetLaunch.launch(Intent(this@WithdrawActivity, VerifyMobileActivity::class.java))
            }
            R.id.tv_bind_wechat -> { //绑定微信
                // Reads isbind from the last loaded info; with no info loaded yet, this falls
                // through to binding.
                if (cashInfo?.isbind == true) { //解绑
                    bindWechat("unbind")
                } else { //绑定微信
                    bindWechat("bind")
                }
            }
        }
    }

    /**
     * Every load, first or later, asks the view model for cash info, and the apiType 1 branch
     * handles the answer.
     */
    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        viewModel.getCashInfo()
    }

    override fun getLoadSirView(): View {
        return binding.root
    }
}
