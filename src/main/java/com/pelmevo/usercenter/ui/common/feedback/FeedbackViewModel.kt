/*
 * Thin ViewModel that creates a FeedbackModel and forwards each submitted feedback body to
 * submitFeedback; results reach the activity through the inherited liveData.
 */
package com.pelmevo.usercenter.ui.common.feedback

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.FeedBackBody
import models.FeedbackModel

class FeedbackViewModel : CommonViewModel<Any, FeedbackModel>() {

    override fun getModel(): FeedbackModel {
        return FeedbackModel()
    }

    fun feedback(feedBackBean: FeedBackBody) {
        model.submitFeedback(feedBackBean)
    }

}
