/*
 * Shows a centered sign-in dialog for a live course and submits the filled form through
 * ApiRepository.signLive. The form layout depends on the bean's signType: 0 shows province and
 * city pickers plus a duty field, and 2 shows a title field. The pickers come from an asset JSON
 * parsed by Gson into Area. Picking a province loads its children into the city list and
 * preselects the first one. On success the dialog closes and notifies listener; the stored
 * subscription is disposed when the view is destroyed.
 */
package com.pelmevo.zgjkj.activitys.college

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.google.gson.Gson
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.beans.LiveSignBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.VideoLiveSignBean
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.utils.KeyboardUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic

class LiveSignSimpleDialogFragment : DialogFragment() {
    /**
     * Both adapters are created only by setupPickers, so they stay null unless signType is 0.
     */
    private var provinceAdapter: AreaAdapter? = null
    private var cityAdapter: AreaAdapter? = null
    private var liveBean: LiveVideoBean? = null
    /**
     * Set in onSubscribed while a sign request is pending, and disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Called only after a successful submit, with true; no code here ever passes false.
     */
    var listener: LiveSignFragment.SignListener? = null

    /**
     * Seeded from liveBean in onViewCreated and overwritten by picker taps; a type 0 submit
     * requires both to be non-blank.
     */
    private var province: String? = null
    private var city: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the stored value are missing, liveBean stays null, and both the
            // field setup and the submit handler then do nothing.
            liveBean = it.getSerializable(ARG_LIVE_BEAN) as LiveVideoBean?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_live_sign_simple_dialog, container, false)

        // Width is 86% of the screen, truncated; for example, 1080 * 0.86 = 928.8 becomes 928 px.
        // The transparent background and zero decor padding let the layout's own background fill
        // the window.
        val window = dialog.window
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width =
                    (resources.displayMetrics.widthPixels * 0.86).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG", "onViewCreated: 弹窗")
        val text = "填写后，信息将同步到您的个人资料中。请务必保证您的个人信息填写正确，否则将可能影响您的权益。"
        // The text's first '。' ends the first sentence, so only the second sentence gets the
        // color. If no '。' existed, indexOf would return -1 and the whole text would be colored
        // from index 0.
        val spannable = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ff0c95ff"))
        //  从 "。" 的位置后一个字符开始设置颜色
        spannable.setSpan(
            colorSpan,
            text.indexOf('。') + 1,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        view.findViewById<TextView>(R.id.sign_hint).text = spannable

        view.findViewById<AppCompatImageView>(R.id.sign_close)
            .setOnClickListener {
                KeyboardUtils.hideKeyboard(activity)
                dismiss()
            }
        // signType 0 and 2 swap which fields are visible. Any other value leaves the layout
        // defaults, and the submit button then does nothing.
        liveBean?.let {
            when (it.signType) {
                0 -> {
                    view.findViewById<TextView>(R.id.sign_area_tag).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.sign_province).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.sign_city).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.sign_duty_tag).visibility = View.VISIBLE
                    view.findViewById<EditText>(R.id.sign_duty).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.sign_title_tag).visibility = View.GONE
                    view.findViewById<EditText>(R.id.sign_title).visibility = View.GONE

                    setupPickers()
                }

                2 -> {
                    view.findViewById<TextView>(R.id.sign_area_tag).visibility = View.GONE
                    view.findViewById<TextView>(R.id.sign_province).visibility = View.GONE
                    view.findViewById<TextView>(R.id.sign_city).visibility = View.GONE
                    view.findViewById<TextView>(R.id.sign_duty_tag).visibility = View.GONE
                    view.findViewById<EditText>(R.id.sign_duty).visibility = View.GONE
                    view.findViewById<TextView>(R.id.sign_title_tag).visibility = View.VISIBLE
                    view.findViewById<EditText>(R.id.sign_title).visibility = View.VISIBLE


                }
            }
            // These are copied for every signType, but only the type 0 submit reads them.
            province = it.province
            city = it.city
        }

        // Field contents are read at click time, so edits made after the dialog opened are
        // included.
        view.findViewById<Button>(R.id.sign_submit).setOnClickListener {
            liveBean?.let {
                when (it.signType) {
                    0 -> {
                        val name = view.findViewById<EditText>(R.id.sign_name).text
                        val company = view.findViewById<EditText>(R.id.sign_company).text
                        val dep = view.findViewById<EditText>(R.id.sign_dep).text
                        val duty = view.findViewById<EditText>(R.id.sign_duty).text

                        // If any required value is blank, a toast is shown and nothing is sent;
                        // whitespace-only input counts as blank.
                        if (province.isNullOrBlank() || city.isNullOrBlank() || name.isNullOrBlank() || company.isNullOrBlank() || dep.isNullOrBlank() || duty.isNullOrBlank()) {
                            ToastUtils.show(context, "请完善信息")
                            return@setOnClickListener
                        }
                        // In type 0 the duty field is sent as title, while type 2 sends its title
                        // field as memJobtitleOther. Both send company as unit and dep as
                        // memOfficeOther.
                        val bean = VideoLiveSignBean().apply {
                            this.courseId = it.courseId
                            this.province = this@LiveSignSimpleDialogFragment.province
                            this.city = this@LiveSignSimpleDialogFragment.city
                            this.name = name.toString()
                            this.unit = company.toString()
                            this.memOfficeOther = dep.toString()
                            this.title = duty.toString()
                        }
                        submitSign(bean)
                    }

                    2 -> {
                        val name = view.findViewById<EditText>(R.id.sign_name).text
                        val company = view.findViewById<EditText>(R.id.sign_company).text
                        val dep = view.findViewById<EditText>(R.id.sign_dep).text
                        val title = view.findViewById<EditText>(R.id.sign_title).text


                        if (name.isNullOrBlank() || company.isNullOrBlank() || dep.isNullOrBlank() || title.isNullOrBlank()) {
                            ToastUtils.show(context, "请完善信息")
                            return@setOnClickListener
                        }
                        val bean = VideoLiveSignBean().apply {
                            this.courseId = it.courseId
                            this.name = name.toString()
                            this.unit = company.toString()
                            this.memOfficeOther = dep.toString()
                            this.memJobtitleOther = title.toString()

                        }
                        submitSign(bean)

                    }
                }
            }
        }

    }

    /**
     * activity!! throws if the fragment is detached when submit is tapped. On failure the dialog
     * stays open with the server's message shown, so the user can correct the form and resubmit.
     */
    private fun submitSign(it: VideoLiveSignBean) {
        ApiRepository.getInstance().signLive(it).subscribe(
            object : NetGenericityObserver<LiveSignBean>(activity!!) {
            override fun onSubscribed(d: Disposable) {
                disposable = d
            }

            override fun onSuccess(
                liveSignBean: LiveSignBean,
                errorMsg: String
            ) {
                KeyboardUtils.hideKeyboard(activity)
                ToastUtils.dismissWaitDialog()
                ToastUtils.show("签到成功")

                // dismiss runs before the listener call, so the listener sees the dialog already
                // closing.
                dismiss()
                listener?.onSignResult(true)
            }

            override fun onFail(
                code: Int,
                msg: String,
                info: NetResultBean<LiveSignBean>
            ) {
                ToastUtils.dismissWaitDialog()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Parses the whole area asset on each call; it is called only from the signType 0 branch.
     */
    private fun setupPickers() {
        val areaBean = parseArea()

        provinceAdapter = AreaAdapter(context!!).also {
            it.setOnItemClickListener(object : AreaAdapter.OnItemClickListener {
                override fun onItemClick(areaItem: Area.AreaItem) {
                    province = areaItem.name
                    // A province tap preselects its first city. If the children list is null, city
                    // becomes null and the label falls back to the city placeholder.
                    city = areaItem.children?.get(0)?.name

                    view!!.findViewById<TextView>(R.id.sign_province).text =
                        province ?: "选择省份"
                    view!!.findViewById<TextView>(R.id.sign_city).text =
                        city ?: "选择城市"

                    // Replacing the city data keeps the city list in step with the chosen
                    // province; until this runs, the city list is empty.
                    cityAdapter?.data = areaItem.children
                    popupWindow?.dismiss()
                }

            })
            it.data = areaBean.items
        }
        cityAdapter = AreaAdapter(context!!).also {
            it.setOnItemClickListener(object : AreaAdapter.OnItemClickListener {
                override fun onItemClick(areaItem: Area.AreaItem) {
                    city = areaItem.name

                    view!!.findViewById<TextView>(R.id.sign_city).text =
                        city

                    popupWindow?.dismiss()
                }

            })
        }

        // The same field is looked up again as the popup anchor, so the list opens under the
        // tapped field at its width.
        view!!.findViewById<TextView>(R.id.sign_province).setOnClickListener {
            showPopup(
                provinceAdapter,
                view!!.findViewById<TextView>(R.id.sign_province)
            )
        }

        view!!.findViewById<TextView>(R.id.sign_city).setOnClickListener {
            // A prefilled city alone does not load the city list, so a province has to be picked
            // first.
            if (cityAdapter?.data.isNullOrEmpty()) {
                ToastUtils.show(context, "请选择省份")
            } else {
                showPopup(
                    cityAdapter,
                    view!!.findViewById<TextView>(R.id.sign_city)
                )
            }

        }
    }

    /**
     * Shared by both pickers, so at most one list is open at a time; each item tap dismisses it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * The parameter holds whichever adapter the caller passes, province or city. Any popup already
     * showing is closed before a new one is built.
     */
    private fun showPopup(provinceAdapter: AreaAdapter?, view: View) {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        val inflate =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_team_switch_pop, null)

        val rv: RecyclerView = inflate.findViewById(R.id.team_switch_rv)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = provinceAdapter
        // 超过 4 项时弹窗高度取对话框内容高度的一半
        val height = provinceAdapter?.data?.let {
            if (it.size > 4) {
                this.view?.let { root -> (root.height * 0.5).toInt() }
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        PopupWindow(inflate, view.width, height ?: ViewGroup.LayoutParams.WRAP_CONTENT).let {
            // Making the popup focusable and outside-touchable, and giving it a background
            // drawable, lets a tap outside it close it.
            it.isFocusable = true
            it.isOutsideTouchable = true
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow = it
            // The popup is anchored to the tapped field, so the list opens below it.
            it.showAsDropDown(view)
        }

    }

    /**
     * The result's items feed the province adapter directly, and each item's children become a
     * city list.
     */
    private fun parseArea(): Area {
        val json = readAreaJson()
        return Gson().fromJson(
            json, Area::class.java
        )
    }

    /**
     * forEachLine strips line terminators, so the lines are joined with no separators. On an
     * exception the error is logged, and whatever text was read before it is returned.
     */
    private fun readAreaJson(): String {
        val buffer = StringBuilder()
        try {
            val open = resources.assets.open("china_citys.json")
            open.bufferedReader().use {
                it.forEachLine {
                    buffer.append(it)
                }
            }
        } catch (e: Exception) {
            Log.d("TAG", "getAreaJson: ")
        }
        return buffer.toString()
    }

    override fun onDestroyView() {
        // Disposing before super.onDestroyView stops a late response from calling dismiss or
        // showing toasts for a view that is gone.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_LIVE_BEAN = "ARG_LIVE_BEAN"

        /**
         * @param liveBean 直播信息
         */
        @JvmStatic
        fun newInstance(liveBean: LiveVideoBean?) =
            LiveSignSimpleDialogFragment().apply {
                // Keeping the bean in arguments lets it survive fragment recreation;
                // putSerializable requires LiveVideoBean to be Serializable.
                arguments = Bundle().apply {
                    putSerializable(ARG_LIVE_BEAN, liveBean)
                }
            }
    }
}
