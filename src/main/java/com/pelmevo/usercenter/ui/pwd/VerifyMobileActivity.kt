/*
 * Lets the signed-in user confirm their stored mobile number with an SMS code before opening the
 * reset-password screen. Tapping send starts the countdown and asks the view model for a code, and
 * tapping verify sends the typed code. Both replies come back on the one shared liveData and are
 * told apart by apiType. A successful verification launches ResetPwdActivity for a result, and an
 * OK result from it closes this screen with OK as well.
 */
package com.pelmevo.usercenter.ui.pwd

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.widget.textview.CountDownButton
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityVerifyMobileBinding
import com.pelmevo.usercenter.ui.login.LoginViewModel
import user.UserManager

@Route(name = "验证手机号", path = "/user_center/ui/verify_mobile")
class VerifyMobileActivity : CommonExActivity<ActivityVerifyMobileBinding, LoginViewModel>() {
    override fun getLoadSirView(): View {
        return binding.root
    }

    private lateinit var resetLaunch: ActivityResultLauncher<Intent>
    override fun initEventAndData() {
        // The launcher is registered during initialization because the Activity Result API throws
        // if registration happens once the activity is already started.
        resetLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onResetPwdResult(result)
        }
        // An empty check on the code field drives the verify button: pass enables it and fail
        // disables it.
        FormCheck()
            .add(binding.etBindCode, FormCheck.EmptyCheck())
            .pass {
                enableVerifyButton()
            }
            .fail {
                disableVerifyButton()
            }
        binding.tvCurrentMobile.text = "当前手机号：${UserManager.getUserStore().getUser().mobile}"
        binding.tvVerify.setOnClickListener(this)
        binding.btnSendCode.setOnClickListener(CountDownButton.OnCountDownClickListener { v ->
            onSendCodeClick(
                v
            )
        })


        // showContent runs first for every reply, whether it succeeded or failed and whatever its
        // apiType.
        viewModel.liveData.observe(this) { result: LiveDataBean<Any> ->
            showContent()
            if (result.isSuccess) { //成功
                if (result.apiType == 5) {
                    // The stored mobile and the typed code go to the next screen as extras
                    // together with type 1. The field is cleared only after launch, because the
                    // extras already hold the code.
                    val intent = Intent(this, ResetPwdActivity::class.java)
                    intent.putExtra("mobile", UserManager.getUserStore().getUser().mobile)
                    intent.putExtra("msgCode", binding.etBindCode.text.toString())
                    intent.putExtra("type", 1)
                    resetLaunch.launch(intent)
                    binding.etBindCode.setText("")
                }
            } else {
                // A failed apiType 0 reply stops the countdown so a new code can be requested. A
                // failed apiType 5 reply re-enables the verify button that onClick disabled and
                // shows the server message.
                if (result.apiType == 0) {
                    binding.btnSendCode.stopCountDown()
                } else if (result.apiType == 5) {
                    binding.tvVerify.isEnabled = true
                    ToastUtil.show(result.message)
                }
            }
        }
    }

    private fun onResetPwdResult(result: ActivityResult) {
        // Only RESULT_OK is passed back. Any other result leaves the user here to try again.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_verify) {
            showLoadingDialog()
            // Verify stays disabled until a reply arrives, so repeated taps cannot send duplicate
            // requests.
            binding.tvVerify.isEnabled = false
            viewModel.verifyMsgCode(
                UserManager.getUserStore().getUser().mobile,
                binding.etBindCode.text.toString(),
                null
            )
        }
    }

    /**
     * A null stored mobile does nothing: there is no countdown and no request. Otherwise the
     * countdown starts before the request, and sendMsgCode is passed 6.
     */
    private fun onSendCodeClick(v: View) {
        val mobile = UserManager.getUserStore().getUser().mobile
        if (mobile != null) {
            binding.btnSendCode.startCountDown()
            showLoadingDialog()
            viewModel.sendMsgCode(mobile, 6, null)
        }
    }


    private fun enableVerifyButton() {
        binding.tvVerify.isEnabled = true
    }

    private fun disableVerifyButton() {
        binding.tvVerify.isEnabled = false
    }
}
