/*
 * Asks for the login password before the phone change screen opens. FormCheck enables the verify
 * button only while the password field is non-empty, and a click disables the button and sends the
 * password through verifyLoginPwd. The observer does not check apiType, so any successful result
 * opens the "/user_center/ui/change_mobile" route and finishes this screen. Any failure shows the
 * message and re-enables the button.
 */
package com.pelmevo.usercenter.ui.account.phone

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityVerifyLoginPwdBinding
import com.pelmevo.usercenter.ui.login.LoginViewModel

/**
 * 验证登录密码
 */
@Route(
    path = "/user_center/ui/verify_login_pwd",
    name = "验证密码"
)
class VerifyLoginPwdActivity :
    CommonInputExActivity<ActivityVerifyLoginPwdBinding, LoginViewModel>() {

    override fun initEventAndData() {
        FormCheck()
            .add(binding.etInputPwd, FormCheck.EmptyCheck())
            .pass {
                enableVerifyButton()
            }
            .fail {
                disableVerifyButton()
            }
        binding.tvVerifyAction.setOnClickListener(this@VerifyLoginPwdActivity)
        // Both branches run showContent first, and a failure leaves the typed password in place
        // for a retry.
        viewModel.liveData.observe(this@VerifyLoginPwdActivity, Observer {
            showContent()
            if (it.isSuccess) {
                ARouter.getInstance().build("/user_center/ui/change_mobile").navigation()
                finish()
            } else {
                ToastUtil.show(it.message)
                enableVerifyButton()
            }
        })
    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_verify_action -> {
                showLoadingDialog()
                // Disabled until the observer re-enables it on failure; success leaves this
                // screen.
                binding.tvVerifyAction.isEnabled = false
                viewModel.verifyLoginPwd(binding.etInputPwd.text.toString())
            }
        }
    }

    private fun enableVerifyButton() {
        binding.tvVerifyAction.isEnabled = true
    }

    private fun disableVerifyButton() {
        binding.tvVerifyAction.isEnabled = false
    }
}
