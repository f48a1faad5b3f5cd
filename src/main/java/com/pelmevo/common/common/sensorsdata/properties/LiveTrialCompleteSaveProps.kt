/*
 * Carries the show_live_trial_dialog_save event with the same course id and memcard fields as the
 * trial-end event, also built on SensorDataCommon directly.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.sensorsdata.SensorDataCommon

@SensorDataEventName(desc = "直播试看结束点击保存", value = "show_live_trial_dialog_save")
class LiveTrialCompleteSaveProps(
    @SensorDataPropertyName(desc = "课程id", value = "course_id")
    var courseId: String = "",
    @SensorDataPropertyName(desc = "用户id", value = "memcard")
    var memCard: String = ""
): SensorDataCommon()
