/*
 * Collects the six-character withdrawal password for the amount passed in by WithdrawActivity. It
 * submits the password, encoded by PwdEncoder, as soon as the sixth character is entered. A
 * successful apiType 4 answer returns RESULT_OK and closes the page, and any failure clears the
 * input and shows the server message.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet.withdraw

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.request_body.WithdrawApplyBody
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityWithdrawPwdBinding
import com.pelmevo.usercenter.ui.usercenter.wallet.WalletViewModel
import widget.SecurityEditListener
import encrypt.PwdEncoder

//提现输入密码页面
@Route(path = "/user_center/ui/withdraw_pwd",name = "提现输入密码")
class WithdrawPwdActivity : CommonExActivity<ActivityWithdrawPwdBinding, WalletViewModel>() {
    //支付密码
    private var payPwd: String ?= null
    //提现金额
    private var money: Double = 0.0

    override fun initEventAndData() {
        // Falls back to 0.0 if the extra is missing; the caller puts it under the key money.
        money = intent.getDoubleExtra("money", 0.0)
        //忘记密码
        binding.tvForgetPayPwd.setOnClickListener(this)
        binding.etPayPwd.requestInputFocus()
        binding.etPayPwd.setSecurityEditCompileListener(object : SecurityEditListener {
            override fun onTextChanged(str:String) {
                // Keeps the latest text so the length callback can submit it.
                payPwd = str
            }

            override fun onLengthChanged(length:Int) {
                // Submission fires each time the length reaches 6; shorter lengths do nothing.
                when (length) {
                    6 -> {
                        showLoadingDialog()
                        viewModel.withdrawApply(WithdrawApplyBody(PwdEncoder.encode(payPwd), money))
                    }
                    else -> {

                    }
                }
            }
        })
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    4 -> { //提交申请
                        ToastUtil.show("申请成功")
                        // RESULT_OK makes WithdrawActivity clear the amount and reload cash info.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            } else {
                // Clearing drops the length below 6, so the next six characters submit again.
                binding.etPayPwd.clearInput()
                    ToastUtil.show(it.message)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.tv_forget_pay_pwd->{
                // Opens mobile verification by route without waiting for a result.
                ARouter.getInstance().build("/user_center/ui/verify_mobile").navigation()
            }
        }
    }

    override fun getLoadSirView(): View {
        return binding.root
    }
}
