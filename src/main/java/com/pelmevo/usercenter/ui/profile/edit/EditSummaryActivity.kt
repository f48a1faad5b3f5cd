/*
 * Provides the screen for editing the user's profile summary. The field is pre-filled from
 * UserManager, the save button is on only while the field is not empty, and a counter shows the
 * length against 100. On save, an unchanged summary closes the screen at once without a request.
 * Otherwise the text goes through ProfileViewModel.updateUserInfo, and the observer finishes the
 * screen and enqueues UserSyncService on success.
 */
package com.pelmevo.usercenter.ui.profile.edit

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.request_body.UpdateUserInfoBody
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityEditSummaryBinding
import com.pelmevo.usercenter.service.UserSyncService
import com.pelmevo.usercenter.ui.profile.ProfileViewModel
import user.UserManager

@Route(path = "/user_center/ui/edit_summary", name = "修改个人简介")
class EditSummaryActivity : CommonExActivity<ActivityEditSummaryBinding, ProfileViewModel>() {
    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {
        //表单监听
        FormCheck()
            .add(binding.etInputSummary, FormCheck.EmptyCheck())
            .pass { enableSaveButton() }
            .fail { disableSaveButton() }
        binding.tvSaveSummary.setOnClickListener(this)
        binding.etInputSummary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length over 100, so 37 characters read "37/100".
                // Nothing here stops input beyond 100.
                binding.tvInputIndicator.text = "${s.toString().length}/100"
            }
        })
        val personality = UserManager.config().userInfo().summary
        if (!personality.isNullOrEmpty()) {
            binding.etInputSummary.setText(personality)
            val len = personality.length
            // Puts the cursor at the end of the pre-filled summary, capped at index 100.
            binding.etInputSummary.setSelection(if (len > 100) 100 else len)
        }
        viewModel.liveData.observe(this) {
            // Ends the loading state started by the save click before the result is handled.
            showContent()
            // Only a successful result with apiType 1 shows success and closes the screen, and
            // every other result shows its message.
            if (it.isSuccess && it.apiType == 1) {
                ToastUtil.show("简介修改成功")
                UserSyncService.enqueue(this, Intent())
                finish()
            } else {
                ToastUtil.show(it.message)
            }
        }
        // The keyboard opens 200 ms after setup.
        binding.etInputSummary.postDelayed({ showKeyboardDelayed() }, 200)
    }

    private fun showKeyboardDelayed() {
        InputUtils.showKeyboard(binding.etInputSummary)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.tv_save_summary) {
            // The same text goes into both checkText and summary.
            val editUserInfoBody = UpdateUserInfoBody(
                memcard = UserManager.config().userId(),
                checkText = binding.etInputSummary.text.toString(),
                summary = binding.etInputSummary.text.toString()
            )
            // If the text equals the stored summary, no request is sent: a success toast shows and
            // the screen closes without enqueueing UserSyncService.
            if (editUserInfoBody.summary == UserManager.config().userInfo().summary) {
                ToastUtil.show("简介修改成功")
                finish()
                return
            }
            showLoadingDialog()
            viewModel.updateUserInfo(editUserInfoBody)
        }
    }

    private fun enableSaveButton() {
        binding.tvSaveSummary.isEnabled = true
    }

    private fun disableSaveButton() {
        binding.tvSaveSummary.isEnabled = false
    }
}
