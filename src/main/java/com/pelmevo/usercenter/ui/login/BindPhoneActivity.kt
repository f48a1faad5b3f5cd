/*
 * Screen for binding a phone number, with the rest of the request coming from the "bindPhoneBody"
 * intent extra. The user picks an area code in SelectCountryActivity, requests an SMS code, types
 * the code and ticks the agreement box. A FormCheck keeps the bind button enabled only while that
 * form is complete. Results from LoginViewModel.liveData drive the rest: a successful apiType 2
 * posts an EventBus event, returns RESULT_OK and closes the screen, and failures re-enable the
 * controls.
 */
package com.pelmevo.usercenter.ui.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.common.MessageEvent
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityBindPhoneBinding
import com.pelmevo.usercenter.ui.pwd.SelectCountryActivity
import org.greenrobot.eventbus.EventBus
import com.common.frame.utils.ToastUtil

@Route(name = "绑定手机号", path = "/user_center/ui/bind_phone")
class BindPhoneActivity : CommonExActivity<ActivityBindPhoneBinding, LoginViewModel>() {
    /**
     * Filled with the typed mobile, SMS code and area code when bind is tapped; if the extra is
     * missing this stays null and no bind request is sent.
     */
    private var bindPhoneBody: BindPhoneBody? = null
    private lateinit var countryLaunch: ActivityResultLauncher<Intent>
    /**
     * Stored without a plus sign and sent with both the SMS request and the bind body; replaced
     * when a country is picked.
     */
    private var areaCode = "86"

    override fun initEventAndData() {
        bindPhoneBody = intent.getParcelableExtra("bindPhoneBody")
        //选择地区码
        countryLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The picker's result is used only with RESULT_OK and a non-null "country" extra;
                // otherwise the previous area code stays.
                it.data?.let {  data ->
                    val country = data.getParcelableExtra<CountryBean>("country")
                    country?.run {
                        // The label shows the plus but areaCode does not, e.g. code 44 displays
                        // "+44" and sends "44".
                        binding.tvCountryAreaCode.text = "+$code"
                        areaCode = code.toString()
                    }
                }
            }
        }
        // The mobile and code fields must be non-empty and the agreement box must pass CACheck;
        // the box's listener also saves each change under "isHaveAgreePrivacy".
        FormCheck().add(
            binding.etBindMobile,
            FormCheck.EmptyCheck()
        ).add(binding.etBindCode, FormCheck.EmptyCheck())
            .add(binding.cbLogin, FormCheck.CACheck())
            { compoundButton, isChecked ->
                SpUtil.getInstance().setBoolean("isHaveAgreePrivacy", isChecked)
            }
            .pass {
                binding.tvBind.isEnabled = true
            }
            .fail {
                binding.tvBind.isEnabled = false
            }

        //获取验证码
        binding.tvChangeCountry.setOnClickListener(this)
        binding.tvBind.setOnClickListener(this)
        binding.tvCancelBind.setOnClickListener(this)
        // Only empty input is rejected here; the countdown starts before the request and is
        // stopped again only by a failure reported with apiType 0.
        binding.btnSendCode.setOnClickListener {
            if (binding.etBindMobile.text.toString().isEmpty()) {
                ToastUtil.show("请输入手机号～")
                return@setOnClickListener
            }
            binding.btnSendCode.startCountDown()
            showLoadingDialog()
            viewModel.sendMsgCode(binding.etBindMobile.text.toString().trim(), 7, areaCode)
        }

        // Every result first hides the loading state via showContent, whichever request it
        // answers.
        viewModel.liveData.observe(this, FunctionObserver {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    2 -> {
                        EventBus.getDefault().post(MessageEvent<Any>().apply {
                            type = -4
                        })
                        // Tells the launching screen that binding succeeded before this screen
                        // closes.
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            } else {
                when (it.apiType) {
                    0 -> {
                        binding.btnSendCode.stopCountDown()
                    }
                    7, 2 -> {
                        // Undoes the disable done on the bind tap, so the user can retry after a
                        // failed request.
                        binding.tvBind.isEnabled = true
                    }
                }
            }
        })
        binding.etBindMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Removes spaces as they are typed, e.g. "138 0013" becomes "1380013"; setText
                // fires this watcher again, but the new text has no space, so the loop stops
                // there. The cursor is then moved to the end.
                if (s != null && s.isNotEmpty() && s.contains(" ")) {
                    binding.etBindMobile.setText(s.toString().replace(" ", ""))
                    binding.etBindMobile.setSelection(binding.etBindMobile.text.length)
                }
            }
        })
        binding.etBindCode.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty() && s.contains(" ")) {
                    binding.etBindCode.setText(s.toString().replace(" ", ""))
                    binding.etBindCode.setSelection(binding.etBindCode.text.length)
                }
            }
        })
        // Restores the saved agreement choice, unchecked if none was saved.
        binding.cbLogin.isChecked = SpUtil.getInstance().getBoolean("isHaveAgreePrivacy", false)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Taps that ButtonUtils reports as too quick are ignored, after super.onClick has already
        // run.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_bind -> {
                showLoadingDialog()
                // Disabled before the request so a second bind cannot be sent until a failure
                // re-enables it or success closes the screen.
                binding.tvBind.isEnabled = false
                bindPhoneBody?.let {
                    it.mobile = binding.etBindMobile.text.toString().trim()
                    it.smsnumber = binding.etBindCode.text.toString().trim()
                    it.areaCode = areaCode
                    viewModel.loginByBind(it)
                }

            }
            //取消绑定
            R.id.tv_cancel_bind -> {
                finish()
            }
            //选择地区
            R.id.tv_change_country -> {
                // The chosen country comes back through countryLaunch's callback.
                countryLaunch.launch(Intent(this, SelectCountryActivity::class.java))
            }
        }
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }
}
