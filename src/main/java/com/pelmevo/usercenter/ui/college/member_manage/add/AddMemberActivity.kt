/*
 * Runs the screen for adding a sub-account from a name, a phone number and a dial code. Tapping
 * submit sends a lookup through selectSubAccount. An apiType 1 result either shows a toast or
 * opens a confirm dialog. Confirming a type "0" result calls addSubAccount. An apiType 2 success
 * reports RESULT_OK and closes the screen. areaCode starts at 86, changes when the country picker
 * returns a country, and is sent with both requests.
 */
package com.pelmevo.usercenter.ui.college.member_manage.add

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.FormCheck
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.CountryBean
import com.pelmevo.common.common.bean.user.SubAccountBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityAddMemberBinding
import com.pelmevo.usercenter.ui.college.member_manage.MemberViewModel
import com.pelmevo.usercenter.ui.pwd.SelectCountryActivity

@Route(name = "新增子账号", path = "/user_center/ui/member_add")
class AddMemberActivity : CommonActivity<ActivityAddMemberBinding, MemberViewModel>() {

    /**
     * Registered in initEventAndData, so tapping tv_change_country depends on that method having
     * run first.
     */
    private lateinit var countryLaunch: ActivityResultLauncher<Intent>
    /**
     * Sent as a string, so the default 86 becomes "86".
     */
    private var areaCode :Int=86

    override fun initEventAndData() {
        // The code and its "+code" label change only on RESULT_OK with a "country" extra; a
        // cancelled pick keeps the previous code.
        countryLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getParcelableExtra<CountryBean?>("country")?.apply {
                    binding.tvCountryAreaCode.text = "+$code"
                    areaCode = code
                }
            }
        }
        //姓名
        FormCheck()
                .add(binding.etMemberName, FormCheck.EmptyCheck())
                //手机号
                .add(binding.etMemberPhone, FormCheck.EmptyCheck())
                .pass { //通过检查提交
                    // pass and fail toggle the submit button, so a click is only possible while
                    // both field checks pass.
                    binding.tvAddMemberAction.isEnabled=true
                }
                .fail {
                    binding.tvAddMemberAction.isEnabled=false
                }

        binding.tvAddMemberAction.setOnClickListener(this)
        binding.tvChangeCountry.setOnClickListener(this)

        viewModel.liveData.observe(this) {
            // Clears the loading state whatever the outcome.
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 1) {
                    // Type "2" shows only the message text, with no dialog and no further request.
                    if (it.bean?.subAccount?.addAccountType == "2") {
                        ToastUtil.show(it.bean?.subAccount?.messageText)
                    } else {
                        showConfirmDialog(it.bean?.subAccount)
                    }
                } else if (it.apiType == 2) {
                    //成功
                    ToastUtil.show(it.bean?.subAccount?.messageText)
                    // Tells the starting activity that an account was added.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                ToastUtil.show(it.message)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // super.onClick still runs on rapid double taps; only the actions below are skipped.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.tv_add_member_action -> {
                //先判断一遍查询接口
                showLoadingDialog()
                // Reads the field text at click time.
                viewModel.selectSubAccount(binding.etMemberPhone.text.toString(), areaCode.toString(), binding.etMemberName.text.toString())
            }
            R.id.tv_change_country -> {
                countryLaunch.launch(Intent(this,SelectCountryActivity::class.java))
            }
        }
    }

    /**
     * Opens nothing for a null bean. For type "0" the confirm button reads "确认添加" and triggers the
     * add. Any other type shows "确定" and sends no request. The final argument is true for every
     * type except "0".
     */
    private fun showConfirmDialog(bean: SubAccountBean?) {
        if(bean!=null){
            XPopup.Builder(this).asConfirm(null, bean.messageText, "取消", if(bean.addAccountType=="0"){"确认添加"}else{"确定"},
                    {
                        //确认操作
                        if (bean.addAccountType == "0") {
                            //新增
                            showLoadingDialog()
                            // Name, phone and memcard come from the lookup result, not from the
                            // input fields; only areaCode is taken from this screen.
                            viewModel.addSubAccount(bean.memcard, bean.phoneNumber, areaCode.toString(), bean.realName)
                        }
                    },
                    {
                        //取消操作
                    },bean.addAccountType!="0").show()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_member
    }

    override fun getViewModel(): MemberViewModel {
        return setViewModel(MemberViewModel::class.java)
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }
}
