/*
 * Lets a user set a new login password or, when started with type 1, a six-digit withdrawal
 * password. initEventAndData reads the phone number, message code, area code and mode from the
 * launching intent and adapts the two input fields to the mode. It also links both fields to the
 * submit button through FormCheck and removes spaces as they are typed. onClick checks that the
 * entries match and pass the rule for the mode, then disables the button and calls the view model.
 * The liveData observer ends the flow: it re-enables the button on failure, or sets RESULT_OK and
 * finishes on success.
 */
package com.pelmevo.usercenter.ui.pwd

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.request_body.ResetPwdBody
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityResetPwdBinding
import com.pelmevo.usercenter.ui.login.LoginViewModel
import codec.md5
import util.isPayPwd
import util.isPwdRule

/**
 *@Description: 重置密码
 */

@Route(name = "重置密码", path = "/user_center/ui/reset_pwd")
class ResetPwdActivity : CommonExActivity<ActivityResetPwdBinding, LoginViewModel>() {

    /** 重置密码Type，1：设置提现密码 */
    private var type = 0

    /**
     * Values from the launching intent: mobile goes into both requests, while msgCode and areaCode
     * go only into the login-password request.
     */
    private var msgCode: String? = null
    private var mobile: String? = null
    private var areaCode: String? = null

    protected override fun initEventAndData() {

        val intent = intent
        if (intent != null) {
            mobile = intent.getStringExtra("mobile")
            msgCode = intent.getStringExtra("msgCode")
            areaCode = intent.getStringExtra("areaCode")
            // A missing extra leaves type at 0, which takes the login-password path in onClick.
            type = intent.getIntExtra("type", 0)
        }

        // Withdrawal mode switches both fields to a numeric password keyboard with a six-character
        // limit, so longer input cannot be typed.
        if (type == 1) {
            binding.tvLoginType.text = "设置提现密码"
            binding.etNewPwd.hint = "请输入6位数字提现密码"
            binding.etNewPwd.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
            binding.etNewPwd.inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
            binding.etNewPwdConfirm.hint = "请再次输入提现密码"
            binding.etNewPwdConfirm.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6)))
            binding.etNewPwdConfirm.inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER
            binding.tvOkStep.text = "确定"
        }

        // The pass and fail callbacks are the only places here, apart from submit and error
        // handling, that change whether the button is enabled.
        FormCheck()
            .add(binding.etNewPwd, FormCheck.EmptyCheck())
            .add(binding.etNewPwdConfirm, FormCheck.EmptyCheck())
            .pass { enableOkStep() }
            .fail { disableOkStep() }

        binding.tvOkStep.setOnClickListener(this)

        binding.cbPwdVisible.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) { // 显示密码
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else { // 隐藏密码
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // After the display mode changes, the cursor is moved back to the end of the typed
            // text.
            binding.etNewPwd.setSelection(binding.etNewPwd.text.length)
        }
        binding.cbPwdConfirmVisible.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) { // 显示密码
                binding.etNewPwdConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else { // 隐藏密码
                binding.etNewPwdConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.etNewPwdConfirm.setSelection(binding.etNewPwdConfirm.text.length)
        }

        // showContent clears the loading state for every response. apiType 6 is the login-password
        // reset result and apiType 10 is the withdrawal-password result.
        viewModel.liveData.observe(this) { bean ->
            showContent()
            if (bean.isSuccess) {
                if (bean.apiType == 6) { // 密码修改成功
                    ToastUtil.show("密码修改成功")
                    val intent = Intent()
                    // Hands the phone number and area code back to the caller, so the result
                    // carries the account that was just reset.
                    intent.putExtra("phone", mobile)
                    intent.putExtra("areaCode", areaCode)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (bean.apiType == 10) { // 密码设置成功
                    ToastUtil.show("密码设置成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                // Re-enables the button that onClick disabled before sending the request, so the
                // user can retry.
                binding.tvOkStep.isEnabled = true
                ToastUtil.show(bean.message)
            }
        }

        //自定义限制内容逻辑
        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // setText here fires this watcher again. On the second pass there is no space, so it
            // stops: "ab c" becomes "abc" after one extra call.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length != 0) {
                    if (s.contains(" ")) {
                        binding.etNewPwd.setText(s.toString().replace(" ",""))
                        // setText moves the cursor to the start, so it is placed back at the end.
                        binding.etNewPwd.setSelection(binding.etNewPwd.text.length)
                    }
                }

            }
        })
        //自定义限制内容逻辑
        binding.etNewPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length != 0) {
                    if (s.contains(" ")) {
                        binding.etNewPwdConfirm.setText(s.toString().replace(" ",""))
                        binding.etNewPwdConfirm.setSelection(binding.etNewPwdConfirm.text.length)
                    }
                }

            }
        })
    }

    /**
     * super.onClick runs first, before the submit button is handled.
     */
    override fun onClick(v: View) {
        super.onClick(v)

        /** 提交 */
        if (v.id == R.id.tv_ok_step) {

            // Spaces are already stripped by the watchers, so trimming rarely changes anything.
            // Unequal entries stop the request before any loading state is shown.
            val newPwd = binding.etNewPwd.text.trim().toString()
            val newPwdConfirm = binding.etNewPwdConfirm.text.trim().toString()

            if (newPwd != newPwdConfirm) {
                ToastUtil.show("密码不一致，请重新输入～")
                return
            }

            if (type == 1) {
                val payPwd = binding.etNewPwd.text.trim().toString()
                // If util.isPayPwd rejects the value, the request is not sent and a toast tells
                // the user why.
                if (!payPwd.isPayPwd()) {
                    ToastUtil.show("请输入6位数字密码～")
                    return
                }
                // The loading dialog and the disabled button stop repeated submits until the
                // observer receives a response.
                showLoadingDialog()
                binding.tvOkStep.isEnabled = false
                // The withdrawal request sends only the phone number and an md5() hash of the
                // password. The other fields are null.
                viewModel.resetPayPwd(
                    ResetPwdBody(
                        mobile, null, null,
                        binding.etNewPwd.text.toString().md5(), null
                    )
                )
            } else {
                // The login-password path checks the value with isPwdRule instead of isPayPwd.
                val pwd = binding.etNewPwd.text.trim().toString()
                if (!pwd.isPwdRule()) {
                    ToastUtil.show("密码由20位字母和数字或符号组合～")
                    return
                }

                showLoadingDialog()
                binding.tvOkStep.isEnabled = false
                // This request sends the password as typed, together with the phone number,
                // message code and area code from the intent.
                viewModel.resetPwd(
                    ResetPwdBody(
                        mobile, msgCode,
                        binding.etNewPwd.text.toString(), null, areaCode
                    )
                )
            }

        }
    }

    /** 下一步按钮变亮 */
    private fun enableOkStep() {
        binding.tvOkStep.isEnabled = true
    }

    /** 下一步按钮变灰 */
    private fun disableOkStep() {
        binding.tvOkStep.isEnabled = false
    }

    /**
     * The loading and status views cover the whole screen.
     */
    override fun getLoadSirView() = binding.root
}
