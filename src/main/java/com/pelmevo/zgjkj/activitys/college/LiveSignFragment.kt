/*
 * A dialog collects a live-course sign-in for the course id passed through newInstance's
 * arguments. Radio listeners record whether the user is a hospital doctor (signType) and, if so,
 * the chosen role text (doctorRole). submitSign validates both values. Answering no just closes
 * the dialog. Answering yes with a role sends a VideoLiveSignBean through ApiRepository.signLive,
 * and on success the dialog notifies listener. The request's Disposable is kept so onDestroyView
 * can cancel it.
 */
package com.pelmevo.zgjkj.activitys.college

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.LiveSignBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.VideoLiveSignBean
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.utils.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * 直播签到弹窗
 *
 * 包含：
 * - 提示语
 * - 关闭按钮
 * - 是否为医院医生（radio按钮：是/否）
 * - 医务角色（radio按钮）
 * - 提交按钮
 */
class LiveSignFragment : DialogFragment() {

    /**
     * Called only with true, after a successful sign-in; failures and plain closing never invoke
     * it.
     */
    interface SignListener {
        fun onSignResult(success: Boolean)
    }

    var listener: SignListener? = null
    private var disposable: Disposable? = null

    /**
     * Also sent as isDoctor, but only value 1 ever reaches the request because 0 and 2 return
     * early in submitSign.
     */
    private var signType: Int = 0 // 0=未选, 1=是, 2=否
    /**
     * Holds the text of the checked role button, or an empty string when none is checked.
     */
    private var doctorRole: String = ""
    private var courseId: Int = 0

    companion object {
        private const val ARG_COURSE_ID = "ARG_COURSE_ID"

        /**
         * The course id goes into arguments so it survives fragment re-creation; without arguments
         * courseId stays 0.
         */
        @JvmStatic
        fun newInstance(courseId: Int): LiveSignFragment {
            return LiveSignFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COURSE_ID, courseId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseId = it.getInt(ARG_COURSE_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_live_sign, container, false)

        // For example, a 1080px-wide screen gives 1080 × 0.86 = 928.8, truncated to a width of
        // 928.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.CENTER
            params.width = (resources.displayMetrics.widthPixels * 0.86).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 提示语：高亮第一句
        val signHint: TextView = view.findViewById(R.id.sign_hint)
        val hintText = "本次直播仅面向专业医疗人士及相关医疗服务机构，感谢您的的参与。您的信息将同步到您的个人信息，请您谨慎填写。"
        val span = SpannableString(hintText)
        // The end index is one past the first '。', so the colour covers the first sentence with
        // its full stop; with no '。' it would be 0 and nothing is coloured.
        val endIdx = hintText.indexOf('。') + 1
        span.setSpan(ForegroundColorSpan(Color.parseColor("#ff0c95ff")), 0, endIdx, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        signHint.text = span

        // 关闭
        val close: ImageView = view.findViewById(R.id.sign_close)
        close.setOnClickListener { dismiss() }

        // 选择“是”时才显示医务角色
        val doctorRadios: RadioGroup = view.findViewById(R.id.doctorRadio)
        val doctorN: RadioButton = view.findViewById(R.id.sign_doctor_n)
        val doctorY: RadioButton = view.findViewById(R.id.sign_doctor_y)
        
        val signTag2: TextView = view.findViewById(R.id.sign_tag2)
        val roleRadios: RadioGroup = view.findViewById(R.id.roleRadio)
        val role1: RadioButton = view.findViewById(R.id.sign_character1)
        val role2: RadioButton = view.findViewById(R.id.sign_character2)
        val role3: RadioButton = view.findViewById(R.id.sign_character3)

        // The role views start hidden and appear only while "yes" is checked.
        roleRadios.visibility = View.GONE
        signTag2.visibility = View.GONE

        // The listener ignores the checked id and re-reads both buttons. Hiding the role group
        // does not clear doctorRole, so a role picked earlier survives a switch from yes to no and
        // back to yes.
        doctorRadios.setOnCheckedChangeListener { _, _ ->
            if (doctorN.isChecked) {
                signType = 2 // 否
                signTag2.visibility = View.GONE
                roleRadios.visibility = View.GONE
            } else if (doctorY.isChecked) {
                signType = 1 // 是
                signTag2.visibility = View.VISIBLE
                roleRadios.visibility = View.VISIBLE
            } else {
                signType = 0
                signTag2.visibility = View.GONE
                roleRadios.visibility = View.GONE
            }
        }
        roleRadios.setOnCheckedChangeListener { _, _ ->
            doctorRole = when {
                role1.isChecked -> role1.text.toString()
                role2.isChecked -> role2.text.toString()
                role3.isChecked -> role3.text.toString()
                else -> ""
            }
        }

        // submit
        val submit: Button = view.findViewById(R.id.sign_submit)
        submit.setOnClickListener {
            submitSign()
        }
    }

    private fun submitSign() {
        when {
            // Checks run in order: an unanswered doctor question, then "no", then a missing role.
            // Only yes with a non-blank role falls through to the request.
            signType == 0 -> {
                Toast.makeText(activity!!, "请选择是否是医院医生", Toast.LENGTH_SHORT).show()
                return
            }
            signType == 2 -> {
                // 否，直接关闭
                dismiss()
                return
            }
            signType == 1 && doctorRole.isBlank() -> {
                Toast.makeText(activity!!, "请选择医务角色", Toast.LENGTH_SHORT).show()
                return
            }
        }

        val bean = VideoLiveSignBean().apply {
            isDoctor = signType
            this.doctorRole = this@LiveSignFragment.doctorRole
            this.courseId = this@LiveSignFragment.courseId
        }
        // The wait dialog is shown before subscribing, and both onSuccess and onFail dismiss it.
        ToastUtils.showWaitDialog(activity)
        ApiRepository.getInstance().signLive(bean)
                .subscribe(object : NetGenericityObserver<LiveSignBean>(activity!!) {
                    override fun onSuccess(o: LiveSignBean, msg: String) {
                        ToastUtils.dismissWaitDialog()
                        ToastUtils.showToast("签到成功")
                        // The dialog closes before the listener is told, so the listener runs with
                        // the dialog already dismissed.
                        dismiss()
                        listener?.onSignResult(true)
                    }

                    override fun onSubscribed(d: Disposable) {
                        disposable = d
                    }

                    // On failure the dialog stays open with its selections intact, so the user can
                    // submit again; the listener is not called.
                    override fun onFail(code: Int, msg: String?, bean: NetResultBean<LiveSignBean>?) {
                        ToastUtils.dismissWaitDialog()
                        ToastUtils.showToast(msg)
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a request still in flight, so its callbacks no longer run against a
        // fragment whose view is gone.
        disposable?.dispose()
    }
}
