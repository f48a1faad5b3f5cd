/*
 * Shows and edits the user's labels in three flow layouts: system labels, the labels currently
 * chosen, and a library of pickable labels capped by a selection limit. apiQuest asks
 * ProfileViewModel for the label data, and the liveData observer routes the result by apiType into
 * bindLabelData. That fills selectedList, selectedMap and libList. Library selection changes,
 * removals from the chosen list and custom input all edit selectedList and selectedMap, push them
 * back into the adapters and then recompute the library's limit. Saving writes selectedList into
 * manager and sends it through changeLabels.
 */
package com.pelmevo.usercenter.ui.profile.edit

import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.UserLabelBean
import com.pelmevo.common.common.bean.user.UserLabelManagerBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityUserLableManageBinding
import com.pelmevo.usercenter.ui.profile.ProfileViewModel
import com.pelmevo.usercenter.widget.LabelFlowLayout
import org.greenrobot.eventbus.EventBus
import event.LabelChangeEvent

@Route(path = "/user_center/ui/label_manage", name = "标签管理")
class UserLabelManageActivity : CommonExActivity<ActivityUserLableManageBinding, ProfileViewModel>() {
    /**
     * Chosen labels in display order; entries with id 0 are treated as custom labels and entries
     * with id greater than 0 as library labels.
     */
    private val selectedList = arrayListOf<UserLabelBean>()
    private val libList = arrayListOf<UserLabelBean>()
    /**
     * Chosen labels keyed by name.toString(); resAdapter uses it to mark library items as
     * selected.
     */
    private val selectedMap = hashMapOf<String, UserLabelBean>()
    private val sysAdapter by lazy { LabelAdapter(1, binding.labelFlowLayoutSys) }
    private val settingsAdapter by lazy { LabelAdapter(2, binding.labelFlowLayoutSettings) }
    private val resAdapter by lazy { LabelAdapter(3, binding.labelFlowLayoutRes) }
    private var manager: UserLabelManagerBean? = null
    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        viewModel.userLabelList()
    }

    override fun initEventAndData() {
        binding.labelFlowLayoutSys.adapter = sysAdapter
        binding.labelFlowLayoutSettings.adapter = settingsAdapter
        binding.labelFlowLayoutRes.adapter = resAdapter
        // Starting limit before any data arrives; updateMaxSelectCount lowers it once custom
        // labels are present.
        binding.labelFlowLayoutRes.setMaxSelectCount(3)
        apiQuest(true)
        //观察数据变化
        viewModel.liveData.observe(this) { bean ->
            showContent()
            if (bean.isSuccess) {
                // apiType 2 carries the loaded label data and apiType 3 confirms a save, which
                // notifies listeners through LabelChangeEvent and closes the screen.
                if (bean.apiType == 2) {
                    bindLabelData(bean.bean as UserLabelManagerBean)
                } else if (bean.apiType == 3) {
                    EventBus.getDefault().post(LabelChangeEvent())
                    ToastUtil.show("保存成功")
                    finish()
                }
            } else {
                // A failed load goes to the refresh-failure handling, while other failures only
                // show the message as a toast.
                if (bean.apiType == 2) {
                    onRefreshFailure(bean.message)
                } else {
                    ToastUtil.show(bean.message)
                }
            }
        }
        binding.labelFlowLayoutRes.setOnSelectListener(object : LabelFlowLayout.OnSelectListener2 {
            override fun onSelectChanged(selectedIndices: Set<Int>) {
                syncSelectedLabels()
            }

            override fun onMaxCountReached() {
                ToastUtil.show("最多只能添加3个标签")
            }
        })
        //移除配置标签
        settingsAdapter.setOnItemRemoveListener(object : LabelAdapter.OnItemRemoveListener {
            override fun onItemRemove(position: Int) {
                // The name must be read before removeAt below, since position indexes
                // selectedList; a custom label's name has no library entry, so this removal
                // changes nothing for it.
                selectedMap.remove(selectedList[position].name)
                resAdapter.setSelectedMap(selectedMap)
                resAdapter.setItems(libList)
                //更新选中列表
                selectedList.removeAt(position)
                settingsAdapter.setItems(selectedList)
                updateMaxSelectCount()
            }
        })
        binding.tvSaveLabel.setOnClickListener(this)
        binding.tvCustomLabel.setOnClickListener(this)
    }

    /**
     * 查找 资源库标签
     */
    private fun findLibLabelByName(name: String): UserLabelBean? {
        for (label in libList) {
            if (name == label.name) {
                return label
            }
        }
        return null
    }

    /**
     * 检查标签是否已加入
     */
    private fun hasSelectedLabel(name: String): Boolean {
        for (label in selectedList) {
            if (name == label.name) {
                return true
            }
        }
        return false
    }

    /**
     * 输入自定义标签
     */
    private fun onCustomLabelInput(s: String) {
        // Empty input is ignored, and a name already in selectedList is rejected.
        if (s.isNotEmpty()) {
            if (hasSelectedLabel(s)) {
                ToastUtil.show("标签已存在")
            } else {
                //查找资源库标签,存在则添加到已选标签,否则新增
                val libLbl = findLibLabelByName(s)
                // Typing a library label's name selects that library bean instead of creating a
                // duplicate with id 0.
                if (libLbl != null) {
                    selectedMap.put(libLbl.name.toString(), libLbl)
                    resAdapter.setSelectedMap(selectedMap)
                    //刷新资源库标签
                    resAdapter.setItems(libList)
                    selectedList.add(libLbl)
                } else {
                    //新增自定义标签
                    selectedList.add(UserLabelBean(0, 0, s))
                }
                settingsAdapter.setItems(selectedList)
                updateMaxSelectCount()
            }
        }
    }

    /**
     * 刷新标签
     */
    private fun bindLabelData(bean: UserLabelManagerBean) {
        manager = bean
        // The system section's title and divider follow the flow layout's visibility, which is set
        // here from whether sysLabels is empty.
        binding.labelFlowLayoutSys.visibility = if (bean.sysLabels.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvLabelSys.visibility = if (binding.labelFlowLayoutSys.isVisible) View.VISIBLE else View.GONE
        binding.viewLine.visibility = if (binding.labelFlowLayoutSys.isVisible) View.VISIBLE else View.GONE

        if (bean.sysLabels.isNotEmpty()) {
            sysAdapter.setItems(bean.sysLabels)
        }
        if (bean.selectedLabels.isNotEmpty()) {
            selectedList.addAll(bean.selectedLabels)
        }
        settingsAdapter.setItems(selectedList)

        // Mirrors the chosen labels into selectedMap by name so that resAdapter can highlight the
        // matching library labels.
        for (userLabelBean in selectedList) {
            selectedMap[userLabelBean.name.toString()] = userLabelBean
        }
        resAdapter.setSelectedMap(selectedMap)
        if (bean.libLabels.isNotEmpty()) {
            libList.addAll(bean.libLabels)
        }
        resAdapter.setItems(libList)
        updateMaxSelectCount()
    }

    /**
     * 更新最大选择数量
     */
    private fun updateMaxSelectCount() {
        // Each custom label uses up one of the 3 slots; for example, 1 custom and 2 library labels
        // give cs = 2, so the library can hold 2 selections for 3 labels in total.
        var cs = 3
        selectedList.forEach {
            if (it.id == 0) {
                cs--
            }
        }
        binding.labelFlowLayoutRes.setMaxSelectCount(cs)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Runs after the base handling and drops rapid repeat clicks, so save or the input dialog
        // is not triggered twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.tv_save_label) {
            manager?.selectedLabels = selectedList
            showLoadingDialog()
            viewModel.changeLabels(manager)
        } else if (v.id == R.id.tv_custom_label) {
            // The input dialog is only opened while fewer than 3 labels are chosen in total,
            // custom and library together.
            if (selectedList.size >= 3) {
                ToastUtil.show("最多只能添加3个标签")
                return
            } else {
                XPopup.Builder(this).asInputConfirm("最多可输入8个字", null, null, null, ::onCustomLabelInput, ::onCustomInputCancel, R.layout.pop_custom_input_layout).show()
            }
        }
    }

    /**
     * 同步选中项
     */
    fun syncSelectedLabels() {
        // 移除selectedList中id > 0的标签
        val iter = selectedList.iterator()
        // Drops every library label but keeps custom ones, then appends the adapter's current
        // selection. As a result, custom labels stay first and library labels follow in the
        // adapter's order.
        while (iter.hasNext()) {
            if (iter.next().id > 0) {
                iter.remove()
            }
        }
        selectedList.addAll(resAdapter.getSelectedItems())
        // 构建selectedMap
        selectedMap.clear()
        for (bean in selectedList) {
            selectedMap[bean.name.toString()] = bean
        }
        updateMaxSelectCount()
        settingsAdapter.setItems(selectedList)
    }

    /**
     * Passed to the input dialog as its cancel callback; cancelling changes nothing.
     */
    private fun onCustomInputCancel() {

    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }
}
