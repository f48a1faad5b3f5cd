package com.pelmevo.zgjkj.widget.my

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.WidgetAnswerQuestionLayoutBinding
import action.ActionHelper
import user.UserManager
import router.RouteNavigator

class AnswerQuestionsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(
        context, attrs
    ) {


    /**
     * With attachToRoot set to true, the inflated layout becomes a child of this widget when the
     * binding is first accessed.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<WidgetAnswerQuestionLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.widget_answer_question_layout,
            this,
            true
        )
    }

    init {
        // Nothing in this class makes the widget visible again, so the host has to do it.
        visibility = View.GONE
        binding.apply {
            tvCheckMore.setOnClickListener { openAnswerIndex(context, it) }
            imageHealthCommonSense.setOnClickListener { openSenseView(context, it) }
            imageProfessionAnswer.setOnClickListener { openProfessionAnswer(context, it) }
            imageChallengeSquare.setOnClickListener { openChallengeView(context, it) }
        }

    }

    /**
     * A logged-out user is sent to fast login and the page is not opened; nothing here reopens it
     * after login, so the user has to tap again.
     */
    private fun openAnswerIndex(context: Context, view: View) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/login_fast")
                .navigation()
            return
        }
        val actionUrl =
            "native://web?url=http://points.quizsite.example/index/answer/index_view.html"
        ActionHelper.handleAction(actionUrl, context)
    }

    private fun openSenseView(context: Context, view: View) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/login_fast")
                .navigation()
            return
        }
        // This is the same page that the profession handler opens; the two differ only in the
        // typeid query value.
        val actionUrl =
            "native://web?url=http://points.quizsite.example/index/answer/sense_view.html?typeid=26"
        ActionHelper.handleAction(actionUrl, context)
    }

    private fun openProfessionAnswer(context: Context, view: View) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/login_fast")
                .navigation()
            return
        }
        val actionUrl =
            "native://web?url=http://points.quizsite.example/index/answer/sense_view.html?typeid=27"
        ActionHelper.handleAction(actionUrl, context)
    }

    private fun openChallengeView(context: Context, view: View) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/login_fast")
                .navigation()
            return
        }
        val actionUrl =
            "native://web?url=http://points.quizsite.example/index/answer/challenge_view.html?typeid=29"
        ActionHelper.handleAction(actionUrl, context)
    }
}
