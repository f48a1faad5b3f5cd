/*
 * Provides the screen for changing the user's nickname. The field is pre-filled from UserManager,
 * a FormCheck rule turns the save button on or off, and a clear icon shows only while there is
 * text. On save, the text must match a character pattern before ProfileViewModel.updateUserInfo is
 * called. The LiveData observer then closes the screen and enqueues UserSyncService only for a
 * successful result tagged apiType 1, and it shows the message of any failure.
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
import com.pelmevo.usercenter.databinding.ActivityEditNicknameBinding
import com.pelmevo.usercenter.service.UserSyncService
import com.pelmevo.usercenter.ui.profile.ProfileViewModel
import user.UserManager

@Route(path = "/user_center/ui/edit_nickname", name = "修改昵称")
class EditNicknameActivity : CommonExActivity<ActivityEditNicknameBinding, ProfileViewModel>() {
    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * The form check and the listeners are set up before the text is pre-filled, so the pre-filled
     * nickname already drives the save button and the clear icon.
     */
    override fun initEventAndData() {
        //表单监听
        FormCheck()
            .add(binding.etInputNickname, FormCheck.LengthCheck(2))
            .pass { enableSaveButton() }
            .fail { disableSaveButton() }
        binding.tvSaveNickname.setOnClickListener(this)
        binding.imageClearEdit.setOnClickListener(this)
        binding.etInputNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon appears whenever the field holds any text and disappears once it
                // is empty.
                binding.imageClearEdit.visibility = if (s.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        val net = UserManager.config().userInfo().nickname
        if (!net.isNullOrEmpty()) {
            binding.etInputNickname.setText(net)
            val len = net.length
            // Puts the cursor at the end but never past index 10, so a 14-character nickname gets
            // its cursor at 10.
            binding.etInputNickname.setSelection(if (len > 10) 10 else len)
        }
        // showContent ends the loading state that save started; a successful result with any
        // apiType other than 1 is ignored without a toast.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 1) {
                    ToastUtil.show("昵称修改成功")
                    UserSyncService.enqueue(this, Intent())
                    finish()
                }
            } else {
                ToastUtil.show(it.message)
            }
        }
        // The keyboard opens 200 ms after setup rather than at once.
        binding.etInputNickname.postDelayed({ showKeyboardDelayed() }, 200)
    }

    private fun showKeyboardDelayed() {
        InputUtils.showKeyboard(binding.etInputNickname)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Rapid repeat taps are dropped before either action, so the clear and save actions cannot
        // run twice in a row.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.image_clear_edit) {
            binding.etInputNickname.setText("")
        } else if (v.id == R.id.tv_save_nickname) {
            // The first character must be a Latin letter, hyphen, underscore or CJK ideograph in
            // U+4E00–U+9FA5, and up to 19 more may follow that also allow digits, so "9abc" fails
            // while "张三_01" passes.
            val p = "^[a-zA-Z\\-_\\u4E00-\\u9FA5][a-zA-Z0-9\\-_\\u4E00-\\u9FA5]{0,19}$"
            if (!Regex(p).matches(binding.etInputNickname.text.toString())) {
                ToastUtil.show("昵称包含特殊符号")
                return
            }
            // memcard is filled with the current user's id, and only the nickname is changed.
            val editUserInfoBody = UpdateUserInfoBody(
                memcard = UserManager.config().userId(),
                nickname = binding.etInputNickname.text.toString()
            )
            showLoadingDialog()
            viewModel.updateUserInfo(editUserInfoBody)
        }
    }

    private fun enableSaveButton() {
        binding.tvSaveNickname.isEnabled = true
    }

    private fun disableSaveButton() {
        binding.tvSaveNickname.isEnabled = false
    }
}
