/*
 * Shows the invite-friend page inside a WebView. Loading and progress handling are left to
 * CommonWebActivity, and this class supplies it the binding's loading view, WebView and
 * ProgressBar.
 */
package com.pelmevo.usercenter.ui.usercenter.invite

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonWebActivity
import com.pelmevo.usercenter.databinding.ActivityInviteFriendBinding
import com.pelmevo.usercenter.ui.web.WebViewModel

/**
 * 邀请好友
 */
@Route(path = "/user_center/ui/invite_friend")
class InviteFriendActivity : CommonWebActivity<ActivityInviteFriendBinding, WebViewModel>() {
    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Page titles coming from the web content are ignored.
     */
    override fun onTitleChanged(title: String?) {
    }

    override fun loginChanged() {
        // Reloading after a login change lets the page reflect the new account.
        binding.webView.reload()
    }

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun getProgressBar(): ProgressBar {
        return binding.progress
    }
}
