/*
 * Shows the membership task list for one of two membership kinds, picked by the "vipType" extra (5
 * or 6), under a header built from the current user's info. Results come back through the view
 * model's single liveData, where apiType 0 marks the task list request and 1 marks a reward claim.
 * Tapping an item's unclaimed button sends a claim; a successful claim shows a reward dialog and
 * enqueues a user sync. A UserInfoBean event on the main thread refreshes the header and reloads
 * the list. vipType must be read before updateUserInfo and loadData run, since both depend on it.
 */
package com.pelmevo.usercenter.ui.vip

import adapter.VipTaskAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.common.common.bean.user.VipTaskBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityVipTaskBinding
import com.pelmevo.usercenter.service.UserSyncService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.UserManager

@Route(path = "/user_center/ui/vip_task", name = "会员任务")
class VipTaskActivity : CommonActivity<ActivityVipTaskBinding, VipTaskViewModel>() {

    /**
     * Falls back to 5 when the extra is missing.
     */
    private var vipType: Int = 5
    private val adapter by lazy {
        VipTaskAdapter(this)
    }

    override fun loadData() {
        super.loadData()
        // 获取任务列表
        viewModel.getVipTaskList(vipType)
    }


    override fun getViewModel(): VipTaskViewModel {
        return setViewModel(VipTaskViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_task
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {
        binding.imageRuleTips.setOnClickListener(this)
        // Any value other than 5 or 6 leaves the title and background unset, and the rule tips
        // button does nothing.
        vipType = intent.getIntExtra("vipType", 5)
        when (vipType) {
            5 -> {
                binding.vipTaskTopBar.setTitle("免费领 个人会员")
                binding.imageVipBg.setImageResource(R.mipmap.icon_personal_vip)
            }
            6 -> {
                binding.vipTaskTopBar.setTitle("免费领 团队会员")
                binding.imageVipBg.setImageResource(R.mipmap.icon_team_vip)
            }
        }

        binding.vipTaskListView.apply {
            layoutManager = MyLinearLayoutManager(this@VipTaskActivity)
            adapter = this@VipTaskActivity.adapter
        }
        // 获取用户信息数据
        updateUserInfo(UserManager.getInstance().userInfo)
        // 获取任务列表
        loadData()
        // Both outcomes first call showContent to leave the loading state. On a list result the
        // adapter is cleared before the new items are added. An empty or null list then shows the
        // empty page.
        viewModel.liveData.observe(this) { bean ->
            showContent()
            if (bean.isSuccess) {
                if (bean.apiType == 0) {
                    adapter.clear()
                    adapter.addAll(bean.bean?.taskList)
                    if (bean.bean?.taskList.isNullOrEmpty()) {
                        onRefreshEmpty()
                    }
                } else if (bean.apiType == 1) {
                    showRewardDialog(bean.bean?.tips)
                }
            } else {
                // A failed list load shows the failure page, while a failed claim only shows a
                // toast.
                if (bean.apiType == 0) {
                    onRefreshFailure(bean.message)
                } else {
                    ToastUtil.show(bean.message)
                }
            }

        }
        // item条目的点击事件
        adapter.setOnItemChildClickListener { view, position ->
            val bean: VipTaskBean = adapter.allData[position]
            // Only the unclaimed button sends a claim. It passes 1 as the source and the item's
            // taskLevel as the model's vipType argument.
            if (view.id == R.id.tv_not_received) {
                showLoadingDialog()
                viewModel.receiveTaskReward(bean.scoreCode, 1, bean.taskLevel, bean.scoreDescription)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The super call still runs before the fast double click check, which only guards the
        // dialogs below.
        if (ButtonUtils.isFastDoubleClick()) return
        if (v.id == R.id.image_rule_tips) {
            if (vipType == 5) {
                val ruleTipsDialogFragment = RuleTipsDialogFragment()
                ruleTipsDialogFragment.show(supportFragmentManager, "ruleTipsDialogFragment")
            } else if (vipType == 6) {
                val teamDialogFragment = TeamDialogFragment()
                teamDialogFragment.show(supportFragmentManager, "teamDialogFragment")
            }
        }
    }

    /**
     * The list is reloaded as well, so task states match the new user data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChange(userInfoBean: UserInfoBean) {
        updateUserInfo(userInfoBean)
        viewModel.getVipTaskList(vipType)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(userInfo: UserInfoBean) {
        binding.tvUserName.text = userInfo.nickname
        binding.imageUserHead.setAvatarAndVip(userInfo.photo, userInfo.authIcon)
        binding.tvVipExpireDate.text = userInfo.expiryDate
        // The expiry date is shown only when the user's vip level matches this page: 3 for kind 5,
        // 4 for kind 6. For example, vip 4 on a kind 5 page shows the task prompt instead.
        if (userInfo.vip == 3) {
            if (vipType == 5) {
                binding.tvVipExpireDate.text = "会员于" + userInfo.expiryDate + "到期"
            } else {
                binding.tvVipExpireDate.text = "做任务领取会员"
            }
        } else if (userInfo.vip == 4) {
            if (vipType == 6) {
                binding.tvVipExpireDate.text = "会员于" + userInfo.expiryDate + "到期"
            } else {
                binding.tvVipExpireDate.text = "做任务领取会员"
            }
        } else {
            binding.tvVipExpireDate.text = "做任务领取会员"
        }
    }

    // 显示做任务领取成功的奖励弹框
    private fun showRewardDialog(msg: String?) {
        val personalTipsDialogFragment = PersonalTipsDialogFragment()
        val bundle = Bundle()
        bundle.putInt("type", vipType)
        // Both a null and an empty tip fall back to the default congratulation text.
        if (TextUtils.isEmpty(msg)) {
            bundle.putString("content", "恭喜获得示例平台会员")
        } else {
            bundle.putString("content", msg)
        }
        personalTipsDialogFragment.arguments = bundle
        personalTipsDialogFragment.show(supportFragmentManager, "PersonalTipsDialogFragment")
        // Asks UserSyncService to refresh the user data after the reward, passing an empty Intent.
        UserSyncService.enqueue(this, Intent())
    }

}
