/*
 * Describes the event for leaving a message from the solution dialog; it carries the same id and
 * title fields as SolutionConsultClick.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(desc = "解决方案弹窗去留言", value = "eha_solution_click_consult_leave_msg")
class SolutionLeaveMessage(
    @SensorDataPropertyName(desc = "解决方案id", value = "solution_id")
    var solutionId: Int = 0,
    @SensorDataPropertyName(desc = "解决方案标题", value = "solution_title")
    var solutionTitle: String? = ""
) : SensorDataCommon()
