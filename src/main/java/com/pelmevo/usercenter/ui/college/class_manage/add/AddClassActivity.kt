/*
 * Builds a CreateClassBody from a class name and a headmaster phone number and sends it to
 * ClassManageViewModel.createClass. Values from the launching Intent prefill both fields and
 * supply the id sent with the request. The confirm button is enabled only while the form check
 * passes for both fields. The result arrives through viewModel.liveData: on success the screen
 * returns RESULT_OK to its caller and closes, otherwise it shows the message and stays open.
 */
package com.pelmevo.usercenter.ui.college.class_manage.add

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.request_body.CreateClassBody
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityAddClassBinding
import com.pelmevo.usercenter.ui.college.class_manage.ClassManageViewModel

/**
 * @Description 新增班级
 */
@Route(path = "/user_center/ui/class_add", name = "班级创建")
class AddClassActivity : CommonActivity<ActivityAddClassBinding, ClassManageViewModel>() {
    private var className: String? = null
    private var phoneNumber: String? = null
    /**
     * Stays 0 when the Intent has no "classId" extra, because getIntExtra falls back to 0, and
     * this value is sent unchanged as the body's id.
     */
    private var classId: Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_add_class
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): ClassManageViewModel {
        return setViewModel(ClassManageViewModel::class.java)
    }

    override fun initEventAndData() {

        intent?.let {
            classId = intent.getIntExtra("classId", 0)
            className = intent.getStringExtra("className")
            phoneNumber = intent.getStringExtra("phoneNumber")
        }

        //创建表单校验
        FormCheck().add(binding.etClassName, FormCheck.EmptyCheck())
            .add(binding.etHeadmasterPhone, FormCheck.EmptyCheck())
            .pass {
                binding.tvInputOk.isEnabled = true
            }
            .fail {
                binding.tvInputOk.isEnabled = false
            }

        binding.tvInputOk.setOnClickListener(this)
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                ToastUtil.show("保存成功")
                setResult(AppCompatActivity.RESULT_OK)
                finish()
            } else {
                ToastUtil.show(it.message)

            }
        }

        className?.let {
            binding.etClassName.setText(it)
        }

        phoneNumber?.let {
            binding.etHeadmasterPhone.setText(it)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // super.onClick has already run at this point; a rapid second tap stops here, so a second
        // createClass request is not sent for the same form.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_input_ok -> {
                showLoadingDialog()
                // The text is read at click time, so the request carries whatever the fields hold
                // now, including prefilled values the user left unchanged.
                val className = binding.etClassName.text.toString()
                val headmasterPhone = binding.etHeadmasterPhone.text.toString()
                viewModel.createClass(CreateClassBody(className = className, phoneNum = headmasterPhone, id = classId))
            }
        }
    }

}
