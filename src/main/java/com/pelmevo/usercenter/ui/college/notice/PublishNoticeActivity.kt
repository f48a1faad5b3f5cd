/*
 * Lets the user edit and submit a notice, either for one class or, when no "classId" extra is
 * given, without an id. The "notice" extra pre-fills the editor, and a character counter tracks
 * its length. The submit button sends the text through ClassManageViewModel.publishNotice. A
 * successful result with apiType 2 shows a toast, returns RESULT_OK and closes the screen, while a
 * failure shows the returned message.
 */
package com.pelmevo.usercenter.ui.college.notice

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.request_body.CreateClassBody
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityPublishNoticeBinding
import com.pelmevo.usercenter.ui.college.class_manage.ClassManageViewModel

@Route(path = "/user_center/ui/publish_notice", name = "发布公告")
class PublishNoticeActivity : CommonActivity<ActivityPublishNoticeBinding, ClassManageViewModel>() {
    /**
     * Raw "classId" extra: when null the request body is built without an id, otherwise the value
     * is parsed with toInt on submit, so it must be a decimal integer string.
     */
    private var classId: String? = null
    /**
     * Existing notice supplied by the caller, used only to pre-fill the editor.
     */
    private var notice: String? = null
    override fun getViewModel(): ClassManageViewModel {
        return setViewModel(ClassManageViewModel::class.java)
    }

    override fun initEventAndData() {
        classId = intent.getStringExtra("classId")
        notice = intent.getStringExtra("notice")
        notice?.run {
            binding.etNotice.setText(notice)
            // The counter is set by hand because the text watcher is registered afterwards and
            // does not see this setText; for example, a 12-character notice shows 12/500.
            binding.tvTextNumber.text = "${binding.etNotice.text.toString().length}/500"
        }
        // The submit button is only enabled while the notice text is not empty
        FormCheck().add(binding.etNotice, FormCheck.EmptyCheck())
                .pass { enableSubmit() }
                .fail { disableSubmit() }
        binding.etNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Refreshes the counter after every edit, for example typing "hello" shows 5/500, and
            // cleared text takes the else branch and shows 0/500.
            override fun afterTextChanged(text: Editable?) {
                if (text.toString().isNotEmpty()) {
                    binding.tvTextNumber.text = "${text.toString().length}/500"
                } else {
                    binding.tvTextNumber.text = "0/500"
                }

            }
        })
        binding.tvInputOk.setOnClickListener(this)
        // Every result first leaves the loading state through showContent; on success only apiType
        // 2 is treated as the publish response, and other success types are ignored.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    2 -> {
                        ToastUtil.show("发布成功")
                        // Reports success to a caller that started this screen for a result.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> {

                    }
                }
            } else {
                ToastUtil.show(it.message)
            }
        }
    }

    private fun enableSubmit() {
        binding.tvInputOk.isEnabled = true
    }

    private fun disableSubmit() {
        binding.tvInputOk.isEnabled = false
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Repeated taps inside the fast-click window are dropped so the same notice is not
        // submitted twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_input_ok -> {
                showLoadingDialog()
                // Without a class id the body carries only the notice text; with one, the id is
                // added as an Int alongside the text.
                if (classId == null) {
                    viewModel.publishNotice(CreateClassBody(notice = binding.etNotice.text.toString()))
                } else {
                    viewModel.publishNotice(CreateClassBody(id = classId?.toInt(), notice = binding.etNotice.text.toString()))
                }
            }
        }
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_notice
    }

}
