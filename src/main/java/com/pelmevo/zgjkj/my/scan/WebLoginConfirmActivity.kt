/*
 * Confirms a web login started by scanning a code. The URL comes in as the "extraUrl" extra;
 * confirming shows a loading dialog and passes the URL to SettingsViewModel.webLogin, and the page
 * closes when the view model's liveData emits, with a toast that reports success or failure.
 * Cancel closes the page without sending anything.
 */
package com.pelmevo.zgjkj.my.scan

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.ActivityWebLoginConfirmBinding
import com.pelmevo.zgjkj.my.settings.SettingsViewModel

/**
 * describe：Web端扫码登录确认页
 *
 */
@Route(name = "web确认登录", path = "/app/web_login")
class WebLoginConfirmActivity : CommonExActivity<ActivityWebLoginConfirmBinding, SettingsViewModel>() {

    private var loginUrl: String? = null

    override fun initEventAndData() {
        loginUrl = intent.getStringExtra("extraUrl")
        // Every emission ends the page, success or not, so one result is all this observer
        // handles.
        viewModel.liveData.observe(this) {
            if (it.isSuccess) {
                ToastUtil.show("登录成功～")
            } else {
                ToastUtil.show("登录失败～")
            }
            finish()
        }
        binding.tvConfirmLogin.setOnClickListener(this)
        binding.tvCancelLogin.setOnClickListener(this)
    }

    override fun getLoadSirView(): View? {
        return null
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tvConfirmLogin) {
            showLoadingDialog()
            // loginUrl is passed as is, null included when the extra was missing.
            viewModel.webLogin(loginUrl)
        } else if (v.id == R.id.tvCancelLogin) {
            finish()
        }
    }
}
