/*
 * Forwards each ReportBody unchanged to ReportModel.submitReport and returns nothing; the model
 * comes from getModel.
 */
package com.pelmevo.usercenter.ui.usercenter.report

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.ReportBody

import models.ReportModel

class ReportViewModel : CommonViewModel<Any, ReportModel>() {
    override fun getModel(): ReportModel = ReportModel()
    fun report(reportBody: ReportBody) {
        model.submitReport(reportBody)
    }

}
