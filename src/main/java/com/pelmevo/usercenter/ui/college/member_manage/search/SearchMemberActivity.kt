/*
 * Searches a list of members passed in the launching Intent by phone-number substring, and lets
 * the user change a member's admin flag or remove a member from the results. The text watcher
 * filters the in-memory memberList into the adapter. Each action icon opens a bottom list whose
 * choice calls MemberViewModel and updates the row at once, posting UserManageEvent so the member
 * screen follows. pendingAdminBean links an admin change to the liveData observer, which undoes
 * the flag when an apiType 3 request fails. A RESULT_OK from the add screen posts AddMemberEvent
 * and closes this screen.
 */
package com.pelmevo.usercenter.ui.college.member_manage.search

import adapter.ClassManageAdapter
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.user.SubAccountDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySearchMemberBinding
import com.pelmevo.usercenter.ui.college.member_manage.MemberViewModel
import com.pelmevo.usercenter.ui.college.member_manage.add.AddMemberActivity
import bean.MemberListResponse
import org.greenrobot.eventbus.EventBus
import event.AddMemberEvent
import event.UserManageEvent

@Route(path = "/user_center/ui/member_search", name = "搜索学员")
class SearchMemberActivity : CommonExActivity<ActivitySearchMemberBinding, MemberViewModel>() {

    /**
     * Read once from the "list" extra. When it is null, searches show nothing and removal skips
     * the list and adapter update.
     */
    private var memberList: ArrayList<ZhiKuSecondListBean>? = null
    /**
     * Value 0 sends the action icon to the admin dialog and 1 to the remove dialog; any other
     * value makes the icon do nothing.
     */
    private var listType = 0

    // 为true时显示添加按钮
    private var addMode = false

    private val adapter: ClassManageAdapter by lazy {
        ClassManageAdapter(this)
    }

    private lateinit var addLauncher: ActivityResultLauncher<Intent>
    /**
     * Only the latest admin change is kept, so a second change made before the first reply
     * replaces it here.
     */
    private var pendingAdminBean: SubAccountDataBean? = null

    override fun initEventAndData() {
        addLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(AddMemberEvent())
                    finish()
                }
            }
        memberList = intent.getParcelableArrayListExtra("list")
        listType = intent.getIntExtra("type", 0)
        addMode = intent.getBooleanExtra("isAdd", false)
        binding.listViewSearchMember.layoutManager = MyLinearLayoutManager(this)
        binding.listViewSearchMember.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_line),
                Utils.dip2px(0.5f, this),
                Utils.dip2px(15f, this),
                Utils.dip2px(15f, this)
            )
        )
        binding.listViewSearchMember.adapter = adapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit rebuilds the results from memberList; for example, "138" keeps
            // "13812345678" and drops entries whose subAccountData or phone number is null.
            // Clearing the text empties the adapter but leaves the list and no-data views as they
            // were.
            override fun afterTextChanged(s: Editable?) {
                adapter.clear()
                val length = s.toString().length
                if (length > 0) {
                    val searchList = memberList?.filter {
                        val phoneNumber = it.subAccountData?.phoneNumber
                        phoneNumber?.contains(s.toString()) == true
                    }
                    if (searchList != null) {
                        adapter.addAll(searchList)
                    }
                    binding.llSearchNoData.visibility =
                        if (adapter.allData.isEmpty()) View.VISIBLE else View.GONE
                    binding.listViewSearchMember.visibility =
                        if (adapter.allData.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        // The position indexes the filtered adapter, not memberList, so the dialogs use it only
        // for adapter updates.
        adapter.setOnItemChildClickListener { view: View, position: Int ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.allData[position]
            if (view.id == R.id.image_user_manage_action) {
                if (listType == 0) {
                    showSetAdminDialog(item.subAccountData, position)
                } else if (listType == 1) {
                    showRemoveDialog(item.subAccountData, position)
                }
            }
        }

        binding.tvCancelSearch.setOnClickListener(this)
        binding.tvAddMember.setOnClickListener(this)

        viewModel.liveData.observe(this) { netBean: LiveDataBean<MemberListResponse> ->
            showContent()
            if (!netBean.isSuccess) {
                ToastUtil.show(netBean.message)
                // A failed admin change (apiType 3) flips the flag back, here and on the member
                // screen.
                if (netBean.apiType == 3) pendingAdminBean?.let { bean ->
                    bean.areAdmin = !bean.areAdmin
                    // The reverted bean's row position is not stored, so every row is refreshed.
                    adapter.notifyItemRangeChanged(0, adapter.count)
                    memberList?.let { list ->
                        val index = list.indexOfFirst { it.subAccountData?.phoneNumber == bean.phoneNumber }
                        EventBus.getDefault().post(UserManageEvent(index, bean.areAdmin))
                    }
                }
            }
        }
        binding.etSearch.postDelayed({ InputUtils.showKeyboard(binding.etSearch) }, 300)

        // addMode also decides whether the add link below is shown.
        if (addMode) {
            binding.tvNoDataTips.text = "没有搜到该学员"
        }else{
            binding.tvNoDataTips.text = "没有搜到该学员，先去添加吧"
        }

        binding.tvAddMember.text = Html.fromHtml("<u>添加</u>")
        binding.tvAddMember.visibility = if (addMode)View.VISIBLE else View.GONE
    }

    /**
     * The add link goes through addLauncher so that its RESULT_OK reaches the callback registered
     * in initEventAndData.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_cancel_search) {
            finish()
        } else if (v.id == R.id.tv_add_member) {
            addLauncher.launch(Intent(this, AddMemberActivity::class.java))
        }
    }

    /**
     * 设为管理员
     * 1设为管理员
     * 0取消管理员
     */
    private fun showSetAdminDialog(bean: SubAccountDataBean?, position: Int) {
        // A null bean opens no dialog.
        if (bean != null) {
            val strings = arrayOf(if (bean.areAdmin) "取消管理员" else "设为管理员")
            XPopup.Builder(this).asBottomList(
                null, strings
            ) { i: Int, text: String? ->
                showLoadingDialog()
                // The request value comes from the flag before it is flipped: an admin (true)
                // sends 0 and a non-admin sends 1. The flag is then flipped before any reply
                // arrives.
                viewModel.setUserManage(if (!bean.areAdmin) 1 else 0, bean.memcard)
                bean.areAdmin = !bean.areAdmin
                pendingAdminBean = bean
                memberList?.let { list ->
                    val index = list.indexOfFirst {
                        it.subAccountData?.phoneNumber == bean.phoneNumber
                    }
                    // The event index points into the full memberList, while position refreshes
                    // only the filtered row.
                    EventBus.getDefault().post(UserManageEvent(index, bean.areAdmin))
                    adapter.notifyItemRangeChanged(position, 1)
                }
            }.show()
        }
    }

    /**
     * 移除学员
     */
    private fun showRemoveDialog(bean: SubAccountDataBean?, position: Int) {
        if (bean != null) {
            XPopup.Builder(this).asBottomList(
                null,
                arrayOf("移除该学员")
            ) { i: Int, text: String? ->
                showLoadingDialog()
                // The row is removed right after the request is sent, without waiting for the
                // reply; a failure only shows a toast in the observer.
                viewModel.deleteStudent(bean.classId.toInt(), bean.id)
                if (memberList != null) {
                    // This event carries no index, so the members screens reload. The row is
                    // removed from memberList and from the filtered adapter, by its search position.
                    EventBus.getDefault().post(UserManageEvent())
                    // The item is read from the adapter before adapter.remove(position), so the
                    // same object is taken out of memberList.
                    memberList?.remove(adapter.allData[position])
                    adapter.remove(position)
                }
            }.show()
        }
    }

    override fun getLoadSirView(): View? {
        return null
    }
}
