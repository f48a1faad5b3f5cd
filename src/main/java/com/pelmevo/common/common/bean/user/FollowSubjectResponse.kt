/*
 * Wraps the list of subjects that Gson reads from the JSON key zhutiList.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class FollowSubjectResponse {
    @SerializedName("zhutiList")
    var subjectList: List<SubjectBean>? = null
}
