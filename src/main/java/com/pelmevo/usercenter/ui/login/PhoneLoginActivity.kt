/*
 * Runs the phone login screen, which switches between a text-message code mode and a password mode
 * held in the mode field. onClick flips the mode, opens the country picker or forget-password
 * screen for a result, or submits the form through LoginViewModel. Three launchers registered in
 * initEventAndData write the chosen area code, phone or account back into the form. Results come
 * back on the view model's liveData, where apiType separates send-code from login requests; a
 * successful type 2 posts an EventBus event, returns RESULT_OK and closes the screen.
 */
package com.pelmevo.usercenter.ui.login

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.common.MessageEvent
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.common.common.widget.textview.CountDownButton
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityPhoneLoginBinding
import com.pelmevo.usercenter.ui.pwd.ForgetPwdActivity
import com.pelmevo.usercenter.ui.pwd.SelectCountryActivity
import org.greenrobot.eventbus.EventBus
import util.AppConfig
import com.common.frame.utils.ToastUtil

@Route(path = "/user_center/ui/login")
class PhoneLoginActivity : CommonInputExActivity<ActivityPhoneLoginBinding, LoginViewModel>() {
    //0：验证码登录，1：密码登录
    private var mode = 0
    private lateinit var pwdLaunch: ActivityResultLauncher<Intent>
    private lateinit var selectAccount: ActivityResultLauncher<Intent>
    /**
     * Country calling code without the plus sign, 86 by default. The same value goes to
     * sendMsgCode and to both login calls, so tvCountryAreaCode has to be updated each time it
     * changes.
     */
    private var areaCode = "86"
    private lateinit var countryLaunch: ActivityResultLauncher<Intent>

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {
        // The launchers are registered here, during setup, because the Activity Result API rejects
        // registration once the activity is started; onClick only launches them.
        countryLaunch =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val country = data.getParcelableExtra<CountryBean>("country")
                        if (country != null) {
                            binding.tvCountryAreaCode.text = "+" + country.code
                            areaCode = country.code.toString()
                        }
                    }
                }
            }
        pwdLaunch =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val phone = data.getStringExtra("phone")
                        // The forget-password flow hands back its phone and area code, and focus
                        // moves to the second field so only the code or password is left to enter.
                        areaCode = data.getStringExtra("areaCode").toString()
                        binding.tvCountryAreaCode.text = "+$areaCode"
                        binding.etLoginMobile.setText(phone)
                        binding.etLoginCode.requestFocus()
                    }
                }
            }
        selectAccount =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Forces password mode with the same view changes as the toggle in onClick,
                    // then fills in the account's mobile and password and puts the cursor after
                    // the last character.
                    binding.tvLoginByPwd.text = "验证码登录"
                    binding.tvLoginType.text = "密码登录"
                    binding.btnSendCode.visibility = View.GONE
                    binding.etLoginCode.hint = "请输入密码"
                    binding.tvForgetPwd.visibility = View.VISIBLE
                    binding.etLoginCode.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                    mode = 1
                    val data = result.data
                    if (data != null) {
                        val mobile = data.getStringExtra("mobile")
                        val pwd = data.getStringExtra("pwd")
                        binding.etLoginMobile.setText(mobile)
                        binding.etLoginCode.setText(pwd)
                        binding.etLoginCode.requestFocus()
                        binding.etLoginCode.setSelection(binding.etLoginCode.length())
                    }
                }
            }
        binding.tvSelectAccount.visibility = View.GONE
        binding.tvLoginByPwd.setOnClickListener(this)
        binding.tvCancelLogin.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvChangeCountry.setOnClickListener(this)
        binding.cbLogin.setOnClickListener(this)
        binding.tvForgetPwd.setOnClickListener(this)
        binding.tvSelectAccount.setOnClickListener(this)
        // tvLogin is enabled from the pass callback and disabled from fail, with the mobile field,
        // the code or password field and the agreement checkbox all registered; each checkbox
        // result is also saved under isHaveAgreePrivacy.
        FormCheck()
            .add(binding.etLoginMobile, FormCheck.EmptyCheck())
            .add(binding.etLoginCode, FormCheck.EmptyCheck())
            .add(binding.cbLogin, FormCheck.CACheck()) { _: CompoundButton?, isPass: Boolean ->
                SpUtil.getInstance().setBoolean("isHaveAgreePrivacy", isPass)
            }
            .pass { binding.tvLogin.isEnabled = true }
            .fail { binding.tvLogin.isEnabled = false }
        // A mobile that is empty after trimming, such as three spaces, only shows a toast.
        // Otherwise the countdown starts before the request, and a failed type 0 result stops it
        // again.
        binding.btnSendCode.setOnClickListener(CountDownButton.OnCountDownClickListener { view: View? ->
            if (binding.etLoginMobile.text.toString().trim()
                    .isEmpty()
            ) {
                ToastUtil.show("请输入手机号～")
                return@OnCountDownClickListener
            }
            binding.btnSendCode.startCountDown()
            showLoadingDialog()
            viewModel.sendMsgCode(
                binding.etLoginMobile.text.toString().trim(),
                7,
                areaCode
            )
        })
        viewModel.liveData.observe(this) { bean: LiveDataBean<Any> ->
            showContent()
            if (bean.isSuccess) {
                // Only a successful type 2 result ends the screen; a successful result of any
                // other type changes nothing here.
                if (bean.apiType == 2) {
                    //登录成功
                    val event = MessageEvent<Any>()
                    // The event goes to the default EventBus before setResult and finish, so
                    // subscribers learn of the login even when no caller reads RESULT_OK.
                    event.type = 0xFFFFFFFC.toInt()
                    EventBus.getDefault().post(event)
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                // A failure undoes what was set when its request started: type 0 stops the
                // send-code countdown, and types 1 and 2 re-enable tvLogin, which onClick disabled
                // on submit.
                if (bean.apiType == 0) {
                    binding.btnSendCode.stopCountDown()
                } else if (bean.apiType == 2 || bean.apiType == 1) {
                    binding.tvLogin.isEnabled = true
                }
            }
        }
        binding.etLoginMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Strips spaces, so a pasted 138 0013 becomes 1380013 with the cursor at the end.
                // setText triggers this watcher again, but the cleaned text has no space, so it
                // stops after one extra pass.
                if (!s.isNullOrEmpty() && s.contains(" ")) {
                    binding.etLoginMobile.setText(s.toString().replace(" ", ""))
                    binding.etLoginMobile.setSelection(binding.etLoginMobile.text.length)
                }
            }
        })
        binding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The same space stripping for the code or password field, so no space typed there
                // is ever submitted.
                if (!s.isNullOrEmpty() && s.contains(" ")) {
                    binding.etLoginCode.setText(s.toString().replace(" ", ""))
                    binding.etLoginCode.setSelection(binding.etLoginCode.text.length)
                }
            }
        })
        // Restores the agreement choice saved by the checkbox callback above; on first launch it
        // defaults to unchecked.
        binding.cbLogin.isChecked = SpUtil.getInstance().getBoolean("isHaveAgreePrivacy", false)
    }

    override fun onClick(v: View) {
        // A click that ButtonUtils judges too soon after the previous one is dropped, which also
        // keeps a double tap on tvLogin from sending two requests.
        if (ButtonUtils.isFastDoubleClick()) return
        if (v.id == R.id.tv_cb_login) {
            binding.cbLogin.isChecked = !binding.cbLogin.isChecked
        } else if (v.id == R.id.tv_login_by_pwd) {
            // Each switch rewrites both labels, shows either the send-code button or the
            // forget-password link, and changes the keyboard: a numeric password in mode 0, a text
            // password in mode 1.
            if (mode == 0) {
                binding.tvLoginByPwd.text = "验证码登录"
                binding.tvLoginType.text = "密码登录"
                binding.btnSendCode.visibility = View.GONE
                binding.etLoginCode.hint = "请输入密码"
                binding.tvForgetPwd.visibility = View.VISIBLE
                binding.etLoginCode.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                mode = 1
            } else {
                binding.tvLoginByPwd.text = "密码登录"
                binding.tvLoginType.text = "验证码登录"
                binding.btnSendCode.visibility = View.VISIBLE
                binding.etLoginCode.hint = "请输入验证码"
                binding.tvForgetPwd.visibility = View.GONE
                binding.etLoginCode.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_VARIATION_PASSWORD
                mode = 0
            }
            // Clearing the field keeps a typed code from being sent as a password, and a password
            // from being sent as a code.
            binding.etLoginCode.setText("")
        } else if (v.id == R.id.tv_cancel_login) {
            finish()
        } else if (v.id == R.id.tv_forget_pwd) {
            pwdLaunch!!.launch(Intent(this, ForgetPwdActivity::class.java))
        } else if (v.id == R.id.tv_change_country) {
            countryLaunch!!.launch(Intent(this, SelectCountryActivity::class.java))
        } else if (v.id == R.id.tv_login) {
            // tvLogin stays disabled until the observer re-enables it on a failed type 1 or 2
            // result, or until the screen closes on success.
            showLoadingDialog()
            binding.tvLogin.isEnabled = false
            // Mode 0 sends mobile, area code and code as separate values; mode 1 wraps the mobile
            // as userid and the password in a UserInfoBean with loginType local.
            if (mode == 0) {
                viewModel.loginByCode(
                    binding.etLoginMobile.text.toString().trim(),
                    areaCode,
                    binding.etLoginCode.text.toString().trim()
                )
            } else {
                val bean = UserInfoBean()
                bean.loginType = "local"
                bean.userid = binding.etLoginMobile.text.toString().trim()
                bean.password = binding.etLoginCode.text.toString().trim()
                bean.areaCode = areaCode
                // registerSource is set only for this one channel value; every other channel
                // leaves it unset.
                if (AppConfig.getChannel() == "zgjkj_8000001") {
                    bean.registerSource = "51" //区分注册来源
                }
                viewModel.loginByPwd(bean)
            }
        } else if (v.id == R.id.tv_select_account) {
            // A RESULT_OK from this screen switches the form to password mode and fills in the
            // chosen account.
            selectAccount.launch(Intent(this, SelectLoginAccountActivity::class.java))
        }
    }
}
