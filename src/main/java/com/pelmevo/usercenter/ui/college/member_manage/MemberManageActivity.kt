/*
 * Shows an organization's member list with pull-to-refresh, plus actions to add members, open
 * apply records, invite by share, search, and toggle a member's admin role. Every reload calls
 * subAccountList with "alluser" and an empty code, and all replies come back through one
 * LiveDataHandler that fills the header, buttons and adapter. Button callbacks, activity results
 * and EventBus events all end by reloading, or by patching a single adapter row. The row positions
 * they use are only valid against the order written by the last applyMemberInfo.
 */
package com.pelmevo.usercenter.ui.college.member_manage

import adapter.ClassManageAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.SharePopView
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.user.SubAccountDataBean
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityMemberManageBinding
import com.pelmevo.usercenter.ui.college.member_manage.add.AddMemberActivity
import com.pelmevo.usercenter.ui.college.member_manage.apply.ApplyRecordActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import bean.MemberListResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.AddMemberEvent
import event.UserManageEvent

/**
 * 机构学员管理
 */
@Route(path = "/user_center/ui/member_manage", name = "机构学员管理")
class MemberManageActivity : CommonExActivity<ActivityMemberManageBinding, MemberViewModel>(),
    OnRefreshListener {
    /**
     * Holds the last list reply, or null before the first load and after a reply without data; the
     * invite and search clicks read it.
     */
    private var memberInfo: SubAccountMemberManagerBean<ZhiKuSecondListBean>? = null
    private val memberAdapter: ClassManageAdapter by lazy {
        ClassManageAdapter(this)
    }

    private lateinit var addLauncher: ActivityResultLauncher<Intent>

    private lateinit var applyLauncher: ActivityResultLauncher<Intent>

    override fun initEventAndData() {
        // Both launchers are registered here because AndroidX only allows
        // registerForActivityResult before the activity reaches STARTED.
        addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshOnAddResult(it)
        }

        applyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshOnApplyResult(it)
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.llGuideToVip.setOnClickListener(this)
        binding.imageSearchMember.setOnClickListener(this)
        binding.tvInviteMember.setOnClickListener(this)
        binding.tvAddMember.setOnClickListener(this)
        binding.tvApplyRecord.setOnClickListener(this)
        binding.listViewMember.run {
            layoutManager = MyLinearLayoutManager(this@MemberManageActivity)
            addItemDecoration(
                DividerViewItemLine(
                    ContextCompat.getColor(
                        this@MemberManageActivity,
                        R.color.color_line
                    ), Utils.dip2px(0.5f, this@MemberManageActivity), Utils.dip2px(15f, this@MemberManageActivity), Utils.dip2px(15f, this@MemberManageActivity)
                )
            )
            adapter = memberAdapter
        }

        // The first request goes out before the observer is attached; LiveData still hands over a
        // value set in between once the activity is active.
        apiQuest(true)

        viewModel.liveData.observe(this, LiveDataObserver(LiveDataHandler()))

        memberAdapter.setOnItemChildClickListener { v: View, position: Int ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            // Positions index the adapter's current data, so they match the list written by the
            // latest applyMemberInfo.
            val item = memberAdapter.getAllData()[position] as ZhiKuSecondListBean
            when (v.id) {
                R.id.image_user_manage_action -> {//管理人员
                    showManageDialog(item.subAccountData, position)
                }
            }
        }
    }


    /**
     * Runs the base class's reload step first, then asks for the full member list.
     */
    override fun apiQuest(reload: Boolean) {
        super.apiQuest(reload)
        viewModel.subAccountList("alluser", "")
    }

    override fun getLoadSirView(): View = binding.loadingView

    /**
     * One observer serves every request type. apiType 0 is the list load. Other types surface
     * failures as a toast and reload the list so rows match the server state.
     */
    private inner class LiveDataHandler : (LiveDataBean<MemberListResponse>) -> Unit {
        override operator fun invoke(liveDataBean: LiveDataBean<MemberListResponse>) {
            // This runs for every reply, whatever its apiType, so the loading view and the
            // pull-to-refresh spinner always stop.
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (liveDataBean.isSuccess) {
                if (liveDataBean.apiType == 0) {
                    // A successful reply with no data passes null, which clears memberInfo and
                    // leaves the existing rows on screen.
                    applyMemberInfo(liveDataBean.bean?.data)
                }
            } else {
                if (liveDataBean.apiType == 0) {
                    onRefreshFailure(liveDataBean.message)
                } else {
                    ToastUtil.show(liveDataBean.message)
                    viewModel.subAccountList("alluser", "")
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // This shares the debounce guard with the item-child listener, so taps in quick succession
        // on either are dropped.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.ll_guide_to_vip -> {//跳转开通会员
                ARouter.getInstance().build("/common/web/default")
                    .withString("url", "https://www.vendor.example/z/membership_center/wap/buy_vip.html")
                    .navigation()
            }
            R.id.tv_add_member -> {//添加学员按钮
                addLauncher.launch(Intent(this, AddMemberActivity::class.java))
            }
            R.id.tv_apply_record -> {//申请记录
                val intent = Intent(this, ApplyRecordActivity::class.java)
                intent.putExtra("moreId", "jgxcysq")
                addLauncher.launch(intent)
            }
            R.id.tv_invite_member -> {//邀请学员
                //分享的内容
                val info = ShareInfoBean().apply {
                    // Before the first successful load memberInfo is null, so every share field is
                    // null.
                    shareContent = memberInfo?.shareDesc
                    shareImage = memberInfo?.shareImg
                    shareTitle = memberInfo?.shareTitle
                    shareUrl = memberInfo?.shareUrl
                    isNewsShare = true
                    newsId = 0
                }
                XPopup.Builder(this)
                    .asCustom(SharePopView(this).apply {
                        setShareInfo(info)
                    })
                    .show()
            }
            R.id.image_search_member -> {//搜索按钮
                // Search is skipped until a list has loaded. isAdd uses the same count check as
                // the add button: 3 of 5 gives true, 5 of 5 gives false.
                val info = memberInfo ?: return
                ARouter.getInstance().build("/user_center/ui/member_search")
                    .withParcelableArrayList(
                        "list",
                        memberAdapter.getAllData() as ArrayList<ZhiKuSecondListBean>
                    )
                    .withBoolean("isAdd", info.subUserNowNum < info.subUserTotalNum)
                    .withInt("type", 0)
                    .navigation()
            }
        }
    }

    //添加成员页面添加一个成员回调
    private fun refreshOnAddResult(result: ActivityResult) {
        // Cancelled or failed results leave the list as it is; only RESULT_OK triggers a reload.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        viewModel.subAccountList("alluser", "")
    }

    //申请记录页面回调
    private fun refreshOnApplyResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        viewModel.subAccountList("alluser", "")
    }

    //管理人员弹窗
    private fun showManageDialog(subAccountData: SubAccountDataBean?, position: Int) {
        if (subAccountData == null) {
            return
        }
        // The single menu entry is chosen from the current role: an admin is offered removal,
        // anyone else promotion.
        val strings = arrayOf(if (subAccountData.areAdmin) "取消管理员" else "设为管理员")
        XPopup.Builder(this)
            .asBottomList(null, strings) { i: Int, s: String ->
                showLoadingDialog()
                // Sends 0 to remove admin and 1 to grant it, computed before the local flag flips
                // below.
                viewModel.setUserManage(
                    if (subAccountData.areAdmin) 0 else 1,
                    subAccountData.memcard
                )
                // The row is flipped and redrawn before any reply arrives. If the request then
                // fails with a non-zero apiType, LiveDataHandler reloads the list from the server.
                subAccountData.areAdmin = !subAccountData.areAdmin
                memberAdapter.notifyItemRangeChanged(position, 1)
            }
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMemberEvent(addMemberEvent: AddMemberEvent) {
        // Any AddMemberEvent reloads the whole list; its contents are not read.
        viewModel.subAccountList("alluser", "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserManageEvent(userManageEvent: UserManageEvent) {
        // The event index is used directly against the current adapter data, so it must match the
        // list order at the time the event is posted; an event without one reloads the members.
        if (userManageEvent.index < 0) return viewModel.subAccountList("alluser", "")
        val item = memberAdapter.allData[userManageEvent.index] as ZhiKuSecondListBean
        (item.subAccountData ?: return).areAdmin = userManageEvent.isAdmin
        memberAdapter.notifyItemRangeChanged(userManageEvent.index, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.subAccountList("alluser", "")
    }

    private fun applyMemberInfo(memberInfo: SubAccountMemberManagerBean<ZhiKuSecondListBean>?) {
        // This is stored even when null, so later invite and search clicks see the cleared state.
        this.memberInfo = memberInfo
        if (memberInfo == null) {
            return
        }
        //判断tipType如果为1则显示提示购买会员
        if ("1" == memberInfo.tipType) {
            binding.llGuideToVip.visibility = View.VISIBLE
            if (memberInfo.tipImageUrl.isNullOrEmpty().not()) {
                binding.imageVipTag.setImageURI(memberInfo.tipImageUrl)
            }
            // INVISIBLE rather than GONE keeps the count line's space in the layout while the
            // banner is shown.
            binding.tvMemberNumber.visibility = View.INVISIBLE
        } else {
            binding.llGuideToVip.visibility = View.GONE
            binding.tvMemberNumber.visibility = View.VISIBLE
        }
        //底部提示文案
        binding.bottomHint.text = memberInfo.tipText
        //上面文案
        binding.tvMemberNumber.text = memberInfo.tipText
        //设置添加按钮是否可以点击
        binding.tvAddMember.isEnabled = memberInfo.subUserNowNum < memberInfo.subUserTotalNum
        //申请记录文案
        if (memberInfo.applyNums.isNullOrEmpty()) {
            binding.tvApplyRecord.text = "申请记录"
        } else {
            // The count is appended with no separator, e.g. "3" gives "申请记录3".
            binding.tvApplyRecord.text = "申请记录" + memberInfo.applyNums
        }
        //添加按钮文案
        binding.tvAddMember.text = memberInfo.buttonText
        memberAdapter.run {
            // Replaces the whole list, which resets the positions that the dialog and the events
            // rely on.
            clear()
            addAll(memberInfo.datas)
        }
    }
}
