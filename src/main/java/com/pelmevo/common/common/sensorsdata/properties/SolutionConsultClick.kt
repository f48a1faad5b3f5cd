/*
 * Describes the solution consult-click event, reporting the solution id and title; the id defaults
 * to 0 and the title may be null.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(desc = "解决方案立即咨询", value = "eha_solution_click_consult")
class SolutionConsultClick(
    @SensorDataPropertyName(desc = "解决方案id", value = "solution_id")
    var solutionId: Int = 0,
    @SensorDataPropertyName(desc = "解决方案标题", value = "solution_title")
    var solutionTitle: String? = ""
) : SensorDataCommon()
