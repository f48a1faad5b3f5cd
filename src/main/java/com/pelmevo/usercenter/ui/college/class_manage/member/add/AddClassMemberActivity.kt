/*
 * Lets the user pick members who are not yet in a class and add them to it. On start it reads the
 * class id, sets up the list and requests the candidate members. The LiveData observer fills the
 * adapter and keeps a full copy in allMembers, so the search box can filter by phone number and
 * restore the list. Tapping a row flips its checked flag, and the add button is enabled only while
 * a shown row is checked. The button sends the checked ids as one comma-separated string, and a
 * successful add reloads the candidates and posts a UserManageEvent.
 */
package com.pelmevo.usercenter.ui.college.class_manage.member.add

import adapter.ClassManageAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityAddClassMemberBinding
import event.UserManageEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/user_center/ui/class_member_add", name = "新增班级学员")
class AddClassMemberActivity :
    CommonExActivity<ActivityAddClassMemberBinding, AddClassMemberViewModel>() {
    /**
     * Unfiltered result of the last load; it stays null until the first successful load, so
     * searching before then leaves the list alone.
     */
    private var allMembers: List<ZhiKuSecondListBean>? = null
    private val adapter: ClassManageAdapter by lazy { ClassManageAdapter(this) }
    /**
     * Read from the "classId" extra and defaults to 0 when the extra is missing.
     */
    private var classId = 0

    private fun filterMembers(searchText: String) {
        allMembers?.let { members ->
            val filtered = members.filter { it.subAccountData?.phoneNumber?.contains(searchText) == true }
            adapter.clear()
            adapter.addAll(filtered)
        }
    }

    private fun toggleMemberChecked(position: Int) {
        // The position indexes the list as currently shown, which may be filtered. The flag lives
        // on the bean shared with allMembers, so a check survives clearing the search.
        val item = adapter.allData[position] as ZhiKuSecondListBean
        item.subAccountData?.let { it.isChecked = !it.isChecked }
        adapter.notifyItemChanged(position)

        // Only the rows currently shown are inspected, so a checked row hidden by the filter does
        // not enable the button.
        binding.tvAddMember.isEnabled =
            adapter.allData.any { (it as ZhiKuSecondListBean).subAccountData?.isChecked == true }
    }

    override fun apiQuest(isShowBg: Boolean) {
        super.apiQuest(isShowBg)
        viewModel.findMemberNotInClass(classId.toString())
    }

    override fun initEventAndData() {
        classId = intent.getIntExtra("classId", 0)

        binding.listViewTeamMember.run {
            layoutManager = MyLinearLayoutManager(this@AddClassMemberActivity)
            addItemDecoration(
                DividerViewItemLine(
                    ContextCompat.getColor(
                        this@AddClassMemberActivity, R.color.color_line
                    ), Utils.dip2px(0.5f, this@AddClassMemberActivity),
                    Utils.dip2px(15f, this@AddClassMemberActivity),
                    Utils.dip2px(15f, this@AddClassMemberActivity)
                )
            )
            adapter = this@AddClassMemberActivity.adapter
        }

        apiQuest(true)
        viewModel.liveData.observe(this, Observer {
            showContent()
            if (it.isSuccess) {
                // apiType 0 results fill the list, while apiType 1 results trigger a reload and
                // notify other listeners.
                if (it.apiType == 0) {
                    adapter.clear()
                    adapter.addAll(it.bean?.datas)
                    allMembers = it.bean?.datas
                    if (adapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    }
                    // Re-applies any search typed during loading, so the shown rows match the box.
                    val query = binding.etSearchMember.text
                    if (!query.isNullOrEmpty()) {
                        filterMembers(query.toString())
                    }
                } else if (it.apiType == 1) {
                    // Re-fetching removes the members who were just added from the candidates. The
                    // button stays disabled until a row is checked again.
                    showLoadingDialog()
                    viewModel.findMemberNotInClass(classId.toString())
                    EventBus.getDefault().post(UserManageEvent())
                }
            } else {
                if (it.apiType == 0) onRefreshFailure(it.message) else {
                    ToastUtil.show(it.message)
                    // Re-enables the button that onClick disabled, so the user can retry.
                    binding.tvAddMember.isEnabled = true
                }
            }
        })

        adapter.setOnItemClickListener { position -> toggleMemberChecked(position) }

        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text restores the full list instead of filtering, because filtering by ""
                // would drop rows that have no phone.
                if (s.isNullOrEmpty()) {
                    allMembers?.let { members ->
                        adapter.clear()
                        adapter.addAll(members)
                    }
                } else {
                    filterMembers(s.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })

        binding.tvAddMember.setOnClickListener(this)
    }

    override fun getLoadSirView(): View = binding.loadingView

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_add_member -> {
                // Disabled to block a repeat submit while the request runs.
                binding.tvAddMember.isEnabled = false
                // Collects only the rows shown; for example, checked ids 12 and 15 become "12,15".
                val idList = adapter.allData.map { it as ZhiKuSecondListBean }
                    .filter { it.subAccountData?.isChecked == true }
                    .joinToString(",") { it.subAccountData?.id.toString() }
                showLoadingDialog()
                viewModel.addStudents(classId.toString(), idList)
            }
        }
    }
}
