/*
 * Lets the user pick any of six fixed report reasons, add an optional note, and submit them for
 * the object named by the objId and objType extras. Row taps flip that reason's flag and recompute
 * whether submit is enabled. Submit packs the flags into a ReportBody for ReportViewModel.report.
 * The result arrives on viewModel.liveData and closes the screen only on success.
 */
package com.pelmevo.usercenter.ui.usercenter.report

import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ReportBean
import com.pelmevo.common.common.bean.request_body.ReportBody
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityReportBinding

import adapter.ReportAdapter

@Route(path = "/user_center/report", name = "举报")
class ReportActivity : CommonExActivity<ActivityReportBinding, ReportViewModel>() {

    /**
     * Built on first access in initEventAndData; every reason starts unselected, and list order
     * fixes the order of the flags sent on submit.
     */
    private val reportAdapter by lazy {
        ReportAdapter(
            this, listOf(
                ReportBean("营销太多", false),
                ReportBean("错别字多", false),
                ReportBean("内容不实", false),
                ReportBean("涉嫌违法犯罪", false),
                ReportBean("侵权（抄袭、侵犯名誉权等等）", false),
                ReportBean("低俗色情", false)
            )
        )
    }

    private var objId: String? = null
    /**
     * Defaults to 1 when no objType extra is passed; objId stays null when its extra is absent.
     */
    private var objType: Int = 1

    override fun initEventAndData() {
        objId = intent.getStringExtra("objId")
        objType = intent.getIntExtra("objType", 1)
        binding.listViewReport.run {
            layoutManager = MyLinearLayoutManager(this@ReportActivity)
            addItemDecoration(
                DividerViewItemLine(
                    ContextCompat.getColor(this@ReportActivity, R.color.color_line),
                    Utils.dip2px(0.5f, this@ReportActivity)
                )
            )
            adapter = reportAdapter
        }
        reportAdapter.setOnItemClickListener {
            toggleItemSelection(it)
        }
        binding.tvReportAction.setOnClickListener(this)
        // showContent runs for both outcomes, after onClick called showLoadingDialog.
        viewModel.liveData.observe(this, {
            showContent()
            if (it.isSuccess) {
                ToastUtil.show("举报成功")
                finish()
            } else {
                ToastUtil.show("举报失败")
            }
        })
    }

    private fun toggleItemSelection(position: Int) {
        // Mutates the bean in place and rebinds only that one row.
        val reportBean = reportAdapter.allData[position] as ReportBean
        reportBean.isSelect = !reportBean.isSelect
        reportAdapter.notifyItemRangeChanged(position, 1)
        updateSubmitButton()
    }

    // The submit button is only enabled while at least one reason is selected
    private fun updateSubmitButton() {
        binding.tvReportAction.isEnabled = reportAdapter.allData.firstOrNull { (it as ReportBean).isSelect } != null
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_report_action) {
            showLoadingDialog()
            // One flag per reason in list order, e.g. first and third selected gives
            // "true&false&true&false&false&false"; inserting or reordering reasons changes what
            // each slot means.
            val objContent = reportAdapter.allData.map { (it as ReportBean).isSelect }.joinToString(separator = "&")
            val reportBody = ReportBody()
            reportBody.objId = objId
            reportBody.objType = objType
            reportBody.objContent = objContent
            // An empty note leaves reportTips unassigned instead of sending an empty string.
            if (binding.etInputReportDesc.text.toString().isNotEmpty()) {
                reportBody.reportTips = binding.etInputReportDesc.text.toString()
            }
            viewModel.report(reportBody)
        }
    }

    override fun getLoadSirView(): View = binding.loadingView

}
