/*
 * Shows a menu screen with two entries that open other user-center pages by route: one to manage
 * sub-accounts and one to see the leaderboard. It has no view model or load-state view, since both
 * getters return null.
 */
package com.pelmevo.usercenter.ui.college.sub_account

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.model.BaseModel
import com.common.frame.utils.ButtonUtils
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySubAccountManageBinding
import router.RouteNavigator

@Route(path = "/user_center/ui/sub_account_manage",name = "子账号管理")
class SubAccountManageActivity :
    CommonActivity<ActivitySubAccountManageBinding, MvvmBaseViewModel<BaseModel<Any>>>() {

    override fun getLayoutId(): Int = R.layout.activity_sub_account_manage

    override fun getLoadSirView(): View? = null

    override fun getViewModel(): MvvmBaseViewModel<BaseModel<Any>>? = null

    override fun initEventAndData() {
        // Both views send their clicks to this activity's onClick.
        binding.tvToManage.setOnClickListener(this)
        binding.tvToCheck.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Returns early when ButtonUtils reports a fast double click, so a quick second tap does
        // not open the target page again.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (view.id == R.id.tv_to_manage){
            //前往管理子账号
            RouteNavigator.getInstance().build("/user_center/ui/member_manage").navigation()
        }else if (view.id == R.id.tv_to_check){
            //前往查看排名
            RouteNavigator.getInstance().build("/user_center/ui/leaderboard").navigation()
        }
    }
}
