/*
 * Runs the phone-number change screen, where the user picks an area code, requests a verification
 * code and submits the new number with that code. The area code is kept in areaCode and sent with
 * both requests, and the country picker result is the only thing that updates it. Both requests
 * report to one liveData observer, which branches on apiType. A successful apiType 8 result stores
 * the new number locally, queues a user sync and closes the screen. A failed apiType 0 result
 * stops the countdown, and a failed apiType 8 result re-enables the bind button.
 */
package com.pelmevo.usercenter.ui.account.phone

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.FormCheck
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.common.common.widget.textview.CountDownButton
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityChangePhoneBinding
import com.pelmevo.usercenter.service.UserSyncService
import com.pelmevo.usercenter.ui.login.LoginViewModel
import com.pelmevo.usercenter.ui.pwd.SelectCountryActivity
import user.UserManager
import com.common.frame.utils.ToastUtil

/**
 * 修改手机号
 */
@Route(
    path = "/user_center/ui/change_mobile",
    name = "修改手机号"
)
class ChangePhoneActivity :
    CommonInputExActivity<ActivityChangePhoneBinding, LoginViewModel>() {
    /**
     * Holds the code without a leading "+", while tvCountryAreaCode shows it with one; a picked
     * code of 44 makes this "44" and the label "+44".
     */
    private var areaCode = "86"
    /**
     * Assigned in initEventAndData, so a tv_change_country click that came before that assignment
     * would find this property uninitialised.
     */
    private lateinit var countryLaunch: ActivityResultLauncher<Intent>

    /**
     * Nothing changes unless the result is RESULT_OK and carries a "country" extra, so a cancelled
     * picker keeps the previous label and areaCode.
     */
    private fun handleCountryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.getParcelableExtra<CountryBean>("country")
                ?.let { country ->
                    binding.tvCountryAreaCode.text = "+${country.code}"
                    areaCode = country.code.toString()
                }
        }
    }

    private fun onSendCodeClick(v: View) {
        // Only emptiness is checked here, and there is no format check; the send request trims the
        // number.
        if (binding.etNumberInput.text.toString().isEmpty()) {
            ToastUtil.show("请输入手机号～")
            return
        }
        // The countdown starts before the request is sent, and a failed apiType 0 result stops it
        // in the observer.
        binding.btnSendCode.startCountDown()
        showLoadingDialog()
        viewModel.sendMsgCode(binding.etNumberInput.text.toString().trim(), 3, areaCode)
    }

    override fun initEventAndData() {
        countryLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleCountryResult(result)
            }

        // tvBind is enabled only while both the number and the code fields are non-empty.
        FormCheck()
            .add(binding.etNumberInput, FormCheck.EmptyCheck())
            .add(binding.etBindCode, FormCheck.EmptyCheck())
            .pass {
                binding.tvBind.isEnabled = true
            }
            .fail {
                binding.tvBind.isEnabled = false
            }
        // Both views are handled by this activity's onClick override.
        binding.tvChangeCountry.setOnClickListener(this@ChangePhoneActivity)
        binding.tvBind.setOnClickListener(this@ChangePhoneActivity)
        binding.btnSendCode.setOnClickListener(CountDownButton.ClickListener { v ->
            onSendCodeClick(v)
        })
        binding.etNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Removes every space, so "138 0013" becomes "1380013". The setText call fires this
            // watcher again, but that second pass finds no space and stops, and the cursor then
            // moves to the end.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (s.isNotEmpty() && s.contains(" ")) {
                    val result = s.toString().replace(" ", "")
                    binding.etNumberInput.setText(result)
                    binding.etNumberInput.setSelection(binding.etNumberInput.text.length)
                }
            }
        })
        binding.etBindCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Applies the same space stripping and cursor handling to the verification code field.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (s.isNotEmpty() && s.contains(" ")) {
                    val result = s.toString().replace(" ", "")
                    binding.etBindCode.setText(result)
                    binding.etBindCode.setSelection(binding.etBindCode.text.length)
                }
            }
        })

        // Every result from this screen arrives here, and showContent runs before the success and
        // failure branches.
        viewModel.liveData.observe(this@ChangePhoneActivity, Observer {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    8 -> {
                        ToastUtil.show("修改成功")
                        // Stores the field text without the area code or trimming, the same value
                        // that modifyMobile was given.
                        val mobile = binding.etNumberInput.text.toString()
                        val userInfo = UserManager.getUserStore().getUserInfo()
                        userInfo.mobile = mobile
                        UserManager.getUserStore().saveUserInfo(userInfo)
                        //同步更新用户信息数据
                        UserSyncService.enqueue(this@ChangePhoneActivity, Intent())
                        // Closes the screen only after the local user info has been saved and the
                        // sync has been queued.
                        finish()
                    }
                }
            }else {
                when (it.apiType) {
                    0 -> {
                        binding.btnSendCode.stopCountDown()
                    }
                    8 -> {
                        // Undoes the disabling done on submit so that the user can retry.
                        binding.tvBind.isEnabled = true
                    }
                }
            }
        })
        // Reads the stored number once during setup, so it is not refreshed while the screen stays
        // open.
        binding.tvChangeTips2.text = "当前手机号：" + UserManager.getUserStore().getUserInfo().mobile
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_change_country -> {
                countryLaunch.launch(
                    Intent(
                        this@ChangePhoneActivity,
                        SelectCountryActivity::class.java
                    )
                )
            }

            R.id.tv_bind -> {
                showLoadingDialog()
                // Disabled to block repeated submits until a result arrives. Success then finishes
                // the screen, and a failed apiType 8 result re-enables the button.
                binding.tvBind.isEnabled = false
                viewModel.modifyMobile(
                    binding.etNumberInput.text.toString(),
                    binding.etBindCode.text.toString(),
                    areaCode
                )
            }
        }
    }
}
