/*
 * Lists the members of one class, picked by the "classId" Intent extra, and lets the user add a
 * member, remove a member or open a member search. Every path that can change membership ends in
 * the same viewModel.subAccountList("alluser", classId) call: the first apiQuest, a RESULT_OK from
 * the add screen, a successful removal (apiType 4) and a UserManageEvent. That call's results come
 * back on viewModel.liveData as apiType 0 and go to showMembers, which replaces the adapter's
 * rows. Failures of the list call go to onRefreshFailure, and failures of other calls are only
 * shown as a toast.
 */
package com.pelmevo.usercenter.ui.college.class_manage.member

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.SubAccountDataBean
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityClassMemberBinding
import com.pelmevo.usercenter.ui.college.class_manage.member.add.AddClassMemberActivity
import com.pelmevo.usercenter.ui.college.member_manage.MemberViewModel
import adapter.ClassManageAdapter
import router.RouteNavigator
import event.UserManageEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 班级学员管理
 */
@Route(path = "/user_center/ui/class_member_manage", name = "班级学员管理")
class ClassMemberActivity : CommonExActivity<ActivityClassMemberBinding, MemberViewModel>() {
    private lateinit var addLauncher: ActivityResultLauncher<Intent>
    /**
     * Falls back to 0 without the extra. It is sent as a string, so an extra of 12 becomes "12" in
     * the list request, and it is also forwarded to the add screen.
     */
    private var classId: Int? = 0

    private val adapter: Lazy<ClassManageAdapter> = lazy {
        ClassManageAdapter(this)
    }
    private val memberAdapter: ClassManageAdapter
        get() = adapter.value

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {

        intent?.let {
            classId = intent.getIntExtra("classId", 0)
        }
        //注册创建班级成员活动
        addLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            //如果正常返回了
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                //刷新该班级的成员列表
                viewModel.subAccountList("alluser", classId.toString())
            }
        }

        //设置成员搜索按钮监听
        binding.imageSearchMember.setOnClickListener(this)
        //设置新增班级成员监听
        binding.tvAddMember.setOnClickListener(this)
        //设置班级成员列表
        val finalList = binding.listViewMember
        finalList.layoutManager = MyLinearLayoutManager(this)
        finalList.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_line), Utils.dip2px(0.5f, this),
                Utils.dip2px(15f, this),
                Utils.dip2px(15f, this)
            )
        )
        finalList.adapter = memberAdapter

        apiQuest(true)

        //观察数据变化并进行ui刷新
        viewModel.liveData.observe(this) { bean ->
            showContent()
            if (bean.isSuccess) {
                when (bean.apiType) {
                    //获取班级成员列表
                    0 -> {
                        showMembers(bean.bean?.data)
                    }

                    //移除班级学员结果
                    4 -> {
                        //再次刷新列表
                        viewModel.subAccountList("alluser", classId.toString())
                    }
                }
            } else {
                // Only a failed list request switches the page to the failure state; a failed
                // removal leaves the current rows in the adapter.
                if (bean.apiType == 0) {
                    onRefreshFailure(bean.message)
                } else {
                    ToastUtil.show(bean.message)
                }
            }
        }

        //设置班级成员管理的点击操作
        memberAdapter.setOnItemChildClickListener { view, position ->
            val bean = memberAdapter.allData[position] as ZhiKuSecondListBean
            when (view.id) {
                R.id.image_user_manage_action -> {
                    showMemberOptions(bean.subAccountData)
                }
            }
        }
    }

    /**
     * 班级成员操作显示
     */
    private fun showMemberOptions(memberBean: SubAccountDataBean?) {
        // A null member shows no popup. The popup has a single entry, so its index is ignored, and
        // the choice calls deleteStudent with the member's own classId rather than this screen's
        // classId.
        memberBean?.let { member ->
            XPopup.Builder(this)
                .asBottomList(null, arrayOf("移除该学员")) { _, _ ->
                    //移除该账号
                    showLoadingDialog()
                    //班级id、被移除的账号id
                    viewModel.deleteStudent(member.classId.toInt(), member.id)
                }.show()
        }
    }

    /**
     * 班级成员列表刷新
     */
    private fun showMembers(memberBean: SubAccountMemberManagerBean<ZhiKuSecondListBean>?) {
        memberBean?.let {
            //设置添加按钮文字显示
            binding.tvAddMember.text = it.buttonText
            //设置列表
            memberAdapter.clear()
            memberAdapter.addAll(it.datas)
            //如果是空结果，则进行下空结果提示
            if (memberAdapter.allData.isEmpty()) {
                onRefreshEmpty()
            }
        }
    }

    /**
     * isClear only reaches super; the request is the same full reload either way.
     */
    override fun apiQuest(isClear: Boolean) {
        super.apiQuest(isClear)
        viewModel.subAccountList("alluser", classId.toString())
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_add_member -> {
                val intent = Intent(this, AddClassMemberActivity::class.java)
                intent.putExtra("classId", classId)
                addLauncher.launch(intent)
            }
            R.id.image_search_member -> {
                // Passes the currently loaded rows to the search screen along with type 1, so the
                // search works on the list as of the last refresh.
                RouteNavigator.getInstance()
                    .build("/user_center/ui/member_search")
                    .withParcelableArrayList("list", memberAdapter.allData as java.util.ArrayList<out Parcelable?>)
                    .withInt("type", 1)
                    .navigation()
            }
        }
    }

    /**
     * EventBus delivers this on the main thread; any UserManageEvent, whatever it holds, triggers
     * a full reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserManageEvent(event: UserManageEvent) {
        viewModel.subAccountList("alluser", classId.toString())
    }

}
