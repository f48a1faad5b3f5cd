/*
 * Gson-mapped lesson attachment holding the lesson id and name, an index, the price, the
 * courseware link and page count, and a canTry flag.
 */
package com.pelmevo.common.common.bean.zhiku

import com.google.gson.annotations.SerializedName

class LessonAttachmentBean {
    @SerializedName("lessonId")
     var lessonId = 0
    @SerializedName("lessonName")
     var lessonName: String? = null
    @SerializedName("indexTag")
     var indexTag = 0
    @SerializedName("price")
     var price = 0.0
    @SerializedName("coursewarePage")
     var coursewarePage = 0
    @SerializedName("courseware")
     var courseware: String? = null
    @SerializedName("canTry")
     var canTry = 0
}
