/*
 * Shows the points center as a web page through the shared web activity base, supplying this
 * layout's loading view, progress bar and WebView, and adds a rule link that opens the user's
 * score rule through the router.
 */
package com.pelmevo.usercenter.ui.usercenter.integral

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.pelmevo.common.common.acfg.CommonWebActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityIntegralCenterBinding
import com.pelmevo.usercenter.ui.web.WebViewModel

import router.openLink

import user.UserManager

/**
 * Description:积分中心
 */
@Route(path = "/user_center/ui/user_integral_center")
class IntegralCenterActivity : CommonWebActivity<ActivityIntegralCenterBinding, WebViewModel>() {

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getProgressBar(): ProgressBar =
        binding.progress

    override fun getWebView(): WebView =
        binding.webView

    /**
     * Left empty, so page title changes do not alter the screen's title.
     */
    override fun onTitleChanged(title: String?) {}

    override fun initEventAndData() {
        super.initEventAndData()
        binding.tvIntegralRule.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Rapid repeat taps are dropped before any navigation, though super.onClick has already
        // run for them.
        if (ButtonUtils.isFastDoubleClick()) return
        if (v.id == R.id.tv_integral_rule) {
            // When the cached user info has no scoreRule, the tap does nothing.
            UserManager.getInstance().getUserInfo().scoreRule?.apply {
                this.openLink(where = this@IntegralCenterActivity)
            }
        }
    }

}
