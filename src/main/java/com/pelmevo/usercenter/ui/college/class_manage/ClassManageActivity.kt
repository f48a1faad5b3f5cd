/*
 * Lists the user's classes and lets them create a class, edit one, manage its members or delete
 * it. Requests go through ClassManageViewModel, and every reply arrives on its liveData, where
 * apiType picks the reaction: 0 refills the list and the create button's text, and 3 asks for the
 * full list again. The create, edit and member screens are all opened through one result launcher,
 * and a RESULT_OK return from any of them reloads the list.
 */
package com.pelmevo.usercenter.ui.college.class_manage

import adapter.ClassManageAdapter
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityClassManageBinding
import com.pelmevo.usercenter.ui.college.class_manage.add.AddClassActivity
import com.pelmevo.usercenter.ui.college.class_manage.member.ClassMemberActivity

@Route(path = "/user_center/ui/class_manage", name = "班级管理")
class ClassManageActivity : CommonActivity<ActivityClassManageBinding, ClassManageViewModel>() {

    private val adapter by lazy { ClassManageAdapter(this) }

    /**
     * lateinit: reading it before initEventAndData assigns it throws
     * UninitializedPropertyAccessException. It is therefore assigned first there, before any click
     * handler can launch it.
     */
    private lateinit var addLauncher: ActivityResultLauncher<Intent>

    override fun initEventAndData() {
        addLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code leaves the current list as it is.
            if (it.resultCode == RESULT_OK) {
                viewModel.getAllClass()
            }
        }
        binding.listViewClasses.layoutManager = MyLinearLayoutManager(this)
        binding.listViewClasses.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, R.color.color_line),
                Utils.dip2px(0.5f, this),
                Utils.dip2px(15f, this),
                Utils.dip2px(15f, this)
            )
        )
        binding.listViewClasses.adapter = adapter
        loadData()
        viewModel.liveData.observe(this) {
            // Runs for every reply, success or failure, so the loading view is replaced before the
            // outcome is applied.
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    0 -> {
                        binding.tvCreateClass.text = it.bean?.buttonText
                        // Clearing before addAll replaces the rows instead of appending them, so a
                        // repeated fetch never duplicates entries. If nothing is added, the empty
                        // state is shown.
                        adapter.clear()
                        adapter.addAll(it.bean?.datas)
                        if (adapter.allData.isEmpty()) {
                            onRefreshEmpty()
                        }
                    }
                    // A type-3 reply carries no rows to show and instead triggers a fresh fetch of
                    // all classes.
                    3 -> viewModel.getAllClass()
                }
            } else {
                // Other apiType values on success fall through with only showContent having run.
                onRefreshFailure(it.message)
            }
        }
        binding.tvCreateClass.setOnClickListener(this)

        adapter.setOnItemChildClickListener { child: View, position: Int ->
            val classManage = adapter.allData[position].classesData
            classManage?.let {
                // Only the action icon opens the bottom menu; other child views of the row do
                // nothing here.
                if (child.id == R.id.image_class_action) {
                    XPopup.Builder(this).asBottomList(
                        null,
                        arrayOf("编辑班级", "管理学员", "删除班级")
                    ) { which, _ ->
                        when (which) {
                            0 -> {
                                val intent =
                                    Intent(this@ClassManageActivity, AddClassActivity::class.java)
                                // Unlike the create button, which launches AddClassActivity with
                                // no extras, this passes the class's id, name and phone.
                                intent.putExtra("classId", classManage.id)
                                intent.putExtra("className", classManage.className)
                                intent.putExtra("phoneNumber", classManage.phone)
                                addLauncher.launch(intent)
                            }
                            1 -> {
                                val intent = Intent(
                                    this@ClassManageActivity,
                                    ClassMemberActivity::class.java
                                )
                                intent.putExtra("classId", classManage.id)
                                // Opened through the same launcher, so returning RESULT_OK from
                                // the member screen also reloads the list.
                                addLauncher.launch(intent)
                            }
                            2 -> {
                                showLoadingDialog()
                                viewModel.deleteClassById(classManage.id)
                            }
                        }
                    }.show()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Called once from initEventAndData, before the observer is attached.
        viewModel.getAllClass()
    }


    override fun onClick(view: View) {
        super.onClick(view)
        // A tap that comes too soon after the previous one is dropped, so a double tap cannot open
        // two create screens.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            R.id.tv_create_class -> {
                addLauncher.launch(Intent(this, AddClassActivity::class.java))
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_class_manage
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): ClassManageViewModel {
        return setViewModel(ClassManageViewModel::class.java)
    }
}
