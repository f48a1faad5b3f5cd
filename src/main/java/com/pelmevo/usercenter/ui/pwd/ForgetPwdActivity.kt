/*
 * Handles the first step of a password reset. The user picks a country dialing code, enters a
 * phone number, requests an SMS code, and then taps Next to verify the code. One liveData observer
 * routes responses by apiType. On a successful type 5 response, it passes the phone, area code and
 * SMS code to ResetPwdActivity and clears the form. When that screen returns RESULT_OK with data,
 * this activity forwards the same intent as its own result and finishes. Failures either stop the
 * resend countdown or re-enable the Next button, depending on apiType.
 */
package com.pelmevo.usercenter.ui.pwd

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.common.common.widget.textview.CountDownButton
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityForgetPwdBinding
import com.pelmevo.usercenter.ui.login.LoginViewModel

/**
 * 忘记密码
 */
@Route(path = "/user_center/ui/forget_pwd", name = "忘记密码/修改密码")
class ForgetPwdActivity : CommonInputExActivity<ActivityForgetPwdBinding, LoginViewModel>() {


    /**
     * Dialing code without the "+", sent with both the SMS and verify requests. It stays "86"
     * until a country is picked.
     */
    private var areaCode = "86"
    private lateinit var countryLauncher: ActivityResultLauncher<Intent>
    private lateinit var resetLauncher: ActivityResultLauncher<Intent>

    override fun getLoadSirView(): View {
        return binding.root
    }

    override fun initEventAndData() {
        // When a country is picked, the code is shown with a "+" prefix but stored without it. A
        // cancelled or empty result changes nothing.
        countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val country: CountryBean? = it.data?.getParcelableExtra("country")
                if (country!=null) {
                    binding.tvCountryAreaCode.text = "+${country.code}"
                    areaCode = country.code.toString()
                }
            }
        }
        // Passes ResetPwdActivity's OK result on to whoever started this screen. A result without
        // data is ignored.
        resetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data != null) {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
        binding.tvChangeCountry.setOnClickListener(this)
        binding.tvNextStep.setOnClickListener(this)
        // Next is enabled only while both the code field and the phone field are non-empty.
        FormCheck()
            .add(binding.etLoginCode, FormCheck.EmptyCheck())
            .add(binding.etLoginPhone, FormCheck.EmptyCheck())
            .pass {
                binding.tvNextStep.isEnabled = true
            }
            .fail {
                binding.tvNextStep.isEnabled = false
            }
        binding.btnSendCode.setOnClickListener(CountDownButton.OnCountDownClickListener { view ->
            if (binding.etLoginPhone.text.toString().isEmpty()) {
                ToastUtil.show("请输入手机号～")
                return@OnCountDownClickListener
            }
            // The countdown starts before the request is sent. The observer stops it again on a
            // failure whose apiType is 0.
            binding.btnSendCode.startCountDown()
            showLoadingDialog()
            viewModel.sendMsgCode(binding.etLoginPhone.text.toString(), 5, areaCode)
        })
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                // The inputs are read into the extras before the fields are cleared, so the form
                // is empty when the user comes back.
                if (it.apiType == 5) {
                    val intent = Intent(this, ResetPwdActivity::class.java)
                    intent.putExtra("mobile", binding.etLoginPhone.text.toString())
                    intent.putExtra("areaCode", areaCode)
                    intent.putExtra("msgCode", binding.etLoginCode.text.toString())
                    resetLauncher.launch(intent)
                    binding.etLoginPhone.setText("")
                    binding.etLoginCode.setText("")
                } else if (it.apiType == 2) {

                } else if (it.apiType == 1) {

                }
            } else {
                if (it.apiType == 0) {
                    binding.btnSendCode.stopCountDown()
                } else if (it.apiType == 5) {
                    // Re-enables the Next button that onClick disabled before the verify request.
                    binding.tvNextStep.isEnabled = true
                    ToastUtil.show(it.message)
                }
            }
        }
        binding.etLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Removes spaces as they are typed or pasted, for example "12 34" becomes "1234".
                // The setText call triggers this watcher again, which finds no space the second
                // time and stops. The cursor is then moved to the end.
                if (s.isNullOrEmpty()) return
                if (s.contains(" ")) {
                    binding.etLoginPhone.setText(s.toString().replace(" ", ""))
                    binding.etLoginPhone.setSelection(binding.etLoginPhone.text.length)
                }
            }

        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (R.id.tv_next_step == v.id) {
            showLoadingDialog()
            // Next stays disabled until a response arrives, which blocks duplicate verify
            // requests.
            binding.tvNextStep.isEnabled =false
            viewModel.verifyMsgCode(
                binding.etLoginPhone.text.toString(),
                binding.etLoginCode.text.toString(),
                areaCode
            )
        } else if (R.id.tv_change_country == v.id) {
            countryLauncher.launch(Intent(this, SelectCountryActivity::class.java))
        }
    }


}
