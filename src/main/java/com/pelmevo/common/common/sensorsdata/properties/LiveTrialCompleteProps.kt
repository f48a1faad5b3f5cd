/*
 * Carries the show_live_trial_dialog event with a course id and a memcard value, and extends
 * SensorDataCommon directly rather than LiveCommonProps.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(desc = "直播试看结束", value = "show_live_trial_dialog")
class LiveTrialCompleteProps(
    @SensorDataPropertyName(desc = "课程id", value = "course_id")
    var courseId: String = "",
    @SensorDataPropertyName(desc = "用户id", value = "memcard")
    var memCard: String = ""
): SensorDataCommon()
