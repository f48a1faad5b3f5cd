/*
 * Feedback form screen: the send button is enabled only while FormCheck's length check on the
 * input passes, and a counter tracks typed characters. Sending shows a loading dialog and hands
 * the text to FeedbackViewModel, whose liveData result ends the loading state. Success shows a
 * thank-you toast and finishes the screen, while failure shows the server message and leaves the
 * text in place for another try. The two link buttons open a web page or a contact action using
 * values from UserManager's default config.
 */
package com.pelmevo.usercenter.ui.common.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.request_body.FeedBackBody
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityFeedbackBinding
import action.ActionHelper
import user.UserManager
import router.RouteNavigator

@Route(path = "/user_center/ui/feedback", name = "用户反馈")
class FeedbackActivity : CommonExActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun initEventAndData() {
        //文本验证
        FormCheck()
            .add(binding.etFeedBack, FormCheck.LengthCheck(10))
            .pass { binding.tvSendFeed.isEnabled = true }
            .fail { binding.tvSendFeed.isEnabled = false }
        // Clicks on all three buttons go to onClick below, which dispatches on the view id.
        binding.tvSendFeed.setOnClickListener(this)
        //字数统计
        binding.etFeedBack.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The label shows the current length over 200, so 15 typed characters give "15/200";
            // only the label changes, and the input is not cut here.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.tvTextNumber.text = s.toString().length.toString() + "/200"
                } else {
                    binding.tvTextNumber.text = "0/200"
                }
            }
        })
        //常见问题
        binding.tvCommonQuestion.setOnClickListener(this)
        //联系我们
        binding.tvContactUs.setOnClickListener(this)
        // The loading view is switched back to content for both outcomes before the result is
        // checked.
        viewModel.liveData.observe(this) { commonBean ->
            showContent()
            if (commonBean.isSuccess) {
                ToastUtil.show("感谢对示例应用的支持，您的反馈已收到")
                finish()
            } else {
                ToastUtil.show(commonBean.message)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_send_feed -> {
                // The dialog stays up until the liveData observer above reacts to the submit
                // result.
                showLoadingDialog()
                viewModel.feedback(FeedBackBody(binding.etFeedBack.text.toString()))
            }
            R.id.tv_common_question -> {
                // The page address comes from the config's regularProblem value and is passed to
                // the web route as the "url" extra.
                RouteNavigator.getInstance().build("/common/web/default")
                    .withString("url", UserManager.getDefaultConfig().commonConfigBean.regularProblem)
                    .navigation()
            }
            R.id.tv_contact_us -> {
                // With no contact value configured, the tap does nothing.
                UserManager.getDefaultConfig().commonConfigBean.contactUs?.let {
                    ActionHelper.openContact(it, this)
                }
            }
        }
    }

    /**
     * Supplies the view that the base activity uses for its loading and content states.
     */
    override fun getLoadSirView(): View {
        return binding.loadingView
    }

}
