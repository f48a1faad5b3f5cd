/*
 * Runs a two-step account deletion screen. On start it requests the deletion texts, and the
 * liveData observer handles two results: apiType 6, which loads the texts, and apiType 7, which
 * ends the session. In step one, clearAccountText is shown in the web view with an agreement
 * checkbox, and ticking it enables the next button. The first next tap swaps in confirmAccountText
 * and hides the checkbox. The second tap asks for confirmation before calling resignAccount.
 */
package com.pelmevo.usercenter.ui.account.resign

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.ResignAccountBean
import com.pelmevo.common.common.event.ChangeTabEvent
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityResignBinding
import com.pelmevo.usercenter.ui.account.AccountViewModel

import account.AccountApi

import router.RouteNavigator

import android.text.method.LinkMovementMethod

import user.UserManager

@Route(path = "/user_center/ui/resign_account", name = "注销账号")
class ResignActivity : CommonExActivity<ActivityResignBinding,AccountViewModel>() {
    /**
     * Forwards span taps to the given listener. It draws the text in a fixed link color with no
     * underline.
     */
    class LinkSpan(private val listener: View.OnClickListener, private val context: Context) : ClickableSpan(), View.OnClickListener {

        override fun updateDrawState(ds: TextPaint) {
            ds.color =
                ContextCompat.getColor(context, com.pelmevo.usercenter.R.color.color_0C95FF)
            ds.isUnderlineText = false
        }

        override fun onClick(v: View) {
            listener.onClick(v)
        }
    }

    /**
     * Stays null until a successful type 6 result arrives; while it is null, the next button does
     * nothing.
     */
    private var resignBean: ResignAccountBean? = null
    /**
     * Chooses what the next button does: it advances to the confirmation text while true, then
     * opens the confirm dialog.
     */
    private var firstStep = true

    /**
     * The result comes back through liveData as apiType 6.
     */
    override fun apiQuest(isHideLoading: Boolean) {
        super.apiQuest(isHideLoading)
        viewModel.resignAccountText()
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }



    override fun initEventAndData() {

        // Ties the next button's enabled state to the check registered for cbLogin: a pass enables
        // it and a fail disables it.
        FormCheck()
            .add(binding.cbLogin, FormCheck.CACheck(), null)
            .pass { enableNextStep() }
            .fail { disableNextStep() }
        apiQuest(true)
        viewModel.liveData.observe(this) { mBean: LiveDataBean<AccountApi> ->
            showContent()
            if (mBean.isSuccess) {
                // A type 6 result feeds showAgreement. A type 7 result clears the push alias and
                // user config, then routes home with a tab change.
                if (mBean.apiType == 6) {
                    showAgreement(mBean.bean?.resignAccount)
                } else if (mBean.apiType == 7) {
                    com.common.frame.utils.ToastUtil.show("注销成功")
                    JPushInterface.deleteAlias(MyApp.getInstance(), 999999); //注销的时候清除绑定的别名
                    UserManager.getConfig().clear()
                    RouteNavigator.getInstance().build("/app/home")
                        .withParcelable("changeTab", ChangeTabEvent(0, 0, 1000))
                        .navigation()
                }
            } else if (mBean.apiType == 6) {
                // Only a failed text load switches to the refresh failure view.
                onRefreshFailure(mBean.message)
            }
        }
        binding.tvCancelResign.setOnClickListener(this)
        binding.tvNextStep.setOnClickListener(this)
    }


    private fun enableNextStep() {
        binding.tvNextStep.isEnabled = true
    }

    private fun disableNextStep() {
        binding.tvNextStep.isEnabled = false
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Drops rapid repeat taps, so one burst of taps cannot advance both steps.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.tv_next_step -> {
                if(resignBean!=null) {
                    if (firstStep) {
                        // If confirmAccountText is null, nothing changes and the screen stays on
                        // the first step.
                        resignBean!!.confirmAccountText?.let {
                            binding.webView.loadDataWithBaseURL(
                                "",
                                it,
                                "text/html",
                                "utf-8",
                                null
                            )
                            binding.tvCancelResign.visibility = View.VISIBLE
                            binding.cbLogin.visibility = View.GONE
                            binding.tvCbLogin.visibility = View.GONE
                            firstStep = false
                            binding.tvNextStep.text = "确认注销"
                        }
                    } else {
                        // Deletion happens only after the user accepts this dialog.
                        XPopup.Builder(this)
                            .asConfirm(
                                null,
                                "您确定要注销登录中的帐号吗？"
                            ) { confirmResign() }
                            .show()
                    }
                }
            }
            R.id.tv_cancel_resign -> finish()
        }
    }

    private fun confirmResign() {
        showLoadingDialog()
        viewModel.resignAccount()
    }


    private fun showAgreement(baseEntity: ResignAccountBean?) {
        resignBean = baseEntity
        if (baseEntity != null) {
            // The span range 0 to 6 covers all six characters of this string, brackets included.
            val spannableString = SpannableString("《注销协议》")
            spannableString.setSpan(
                LinkSpan({ v: View -> openAgreement(baseEntity, v) }, this), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvCbLogin.text = "我已阅读并同意"
            binding.tvCbLogin.append(spannableString)
            // The movement method lets the span receive taps, and the transparent highlight
            // removes the pressed background.
            binding.tvCbLogin.movementMethod = LinkMovementMethod.getInstance()
            binding.tvCbLogin.highlightColor = ContextCompat.getColor(this,  com.pelmevo.usercenter.R.color.transparent)
            // The web view is filled only when the text is non-null, so a missing text leaves it
            // as it was.
            baseEntity.clearAccountText?.let {
                binding.webView.loadDataWithBaseURL(
                    "",
                    it,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    private fun openAgreement(baseEntity: ResignAccountBean, view: View) {
        // The web route opens only for a non-empty agreement URL; otherwise the tap does nothing.
        if (!TextUtils.isEmpty(baseEntity.cancellationAgreementUrl)) {
            RouteNavigator.getInstance().build("/common/web/default")
                .withString("url", baseEntity.cancellationAgreementUrl)
                .navigation()
        }
    }
}
