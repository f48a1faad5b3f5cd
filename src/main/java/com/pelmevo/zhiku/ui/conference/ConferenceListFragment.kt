package com.pelmevo.zhiku.ui.conference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.pelmevo.common.common.bean.request_body.SendInteractiveBody
import com.pelmevo.common.common.bean.zhiku.Agenda
import com.pelmevo.common.common.bean.zhiku.ConferenceCastBean
import com.pelmevo.common.common.bean.zhiku.ConferenceLiveBean
import com.pelmevo.common.common.bean.zhiku.MeetingInteractiveBean
import com.pelmevo.zhiku.databinding.ItemConfAgendaLv1Binding
import com.pelmevo.zhiku.databinding.ItemConfCastBinding
import com.pelmevo.zhiku.databinding.ItemConfLiveBinding
import com.pelmevo.zhiku.databinding.ItemMeetingInteractiveLayoutBinding
import conference.ConferenceModel
import user.UserManager

/**
 * A tab of a conference or meeting live: its agenda, its guests, its lives or its interaction
 * (comments, with a box to write one when comments are on). Each loads its list through
 * ConferenceViewModel when shown.
 */
class ConferenceListFragment : Fragment() {

    private lateinit var viewModel: ConferenceViewModel
    private val rows = ArrayList<Any>()
    private val adapter = RowAdapter()
    private var mode = MODE_CONF_AGENDA
    private var id = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConferenceListFragment.adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (arguments?.getInt(KEY_MODE) == MODE_INTERACTIVE && arguments?.getInt(KEY_EXTRA) == 1) {
            root.addView(EditText(context).apply {
                hint = "说点什么..."
                imeOptions = EditorInfo.IME_ACTION_SEND
                setSingleLine()
                setOnEditorActionListener { v, _, _ ->
                    send(v.text.toString())
                    v.text = ""
                    true
                }
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mode = arguments?.getInt(KEY_MODE) ?: MODE_CONF_AGENDA
        id = arguments?.getInt(KEY_ID) ?: 0
        viewModel = ViewModelProvider(this)[ConferenceViewModel::class.java]
        viewModel.liveData.observe(viewLifecycleOwner) { result ->
            if (!result.isSuccess) return@observe
            val bean = result.bean ?: return@observe
            when (result.apiType) {
                ConferenceModel.API_CONF_AGENDAS, ConferenceModel.API_LIVE_AGENDAS ->
                    show(bean.agendas?.flatMap { hall -> hall.agendas ?: emptyList() })
                ConferenceModel.API_CONF_CASTS, ConferenceModel.API_LIVE_CASTS -> show(bean.casts)
                ConferenceModel.API_CONF_LIVES -> show(bean.lives)
                ConferenceModel.API_LIVE_INTERACTIVE -> show(bean.interactive)
                ConferenceModel.API_SEND_INTERACTIVE -> viewModel.getLiveInteractive(1, id)
            }
        }
        load()
    }

    private fun load() {
        when (mode) {
            MODE_CONF_AGENDA -> viewModel.getConfAgendas(id)
            MODE_LIVE_AGENDA -> viewModel.getLiveAgendas(id)
            MODE_CONF_CASTS -> viewModel.getCasts(id)
            MODE_LIVE_CASTS -> viewModel.getLiveCasts(id, 1)
            MODE_CONF_LIVES -> viewModel.getConfLives(id)
            MODE_INTERACTIVE -> viewModel.getLiveInteractive(1, id)
        }
    }

    private fun send(text: String) {
        if (text.isBlank()) return
        if (!UserManager.ConfigHolder.getInstance().isLogin()) {
            ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
            return
        }
        viewModel.sendInteractiveData(SendInteractiveBody(liveId = id, content = text))
        Toast.makeText(requireContext(), "已发送", Toast.LENGTH_SHORT).show()
    }

    private fun show(list: List<Any>?) {
        rows.clear()
        list?.let { rows.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = when (rows[position]) {
            is Agenda -> 0
            is ConferenceCastBean -> 1
            is ConferenceLiveBean -> 2
            else -> 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                0 -> ItemConfAgendaLv1Binding.inflate(inflater, parent, false).root
                1 -> ItemConfCastBinding.inflate(inflater, parent, false).root
                2 -> ItemConfLiveBinding.inflate(inflater, parent, false).root
                else -> ItemMeetingInteractiveLayoutBinding.inflate(inflater, parent, false).root
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is Agenda -> ItemConfAgendaLv1Binding.bind(holder.itemView).apply {
                    agendaTitle.text = row.title
                    agendaDuration.text = "${row.startTime} - ${row.endTime}"
                    agendaCast.text = row.guestList.joinToString("、") { it.memUsername }
                    agendaHost.text = ""
                    agendaExtends.visibility = View.GONE
                }
                is ConferenceCastBean -> ItemConfCastBinding.bind(holder.itemView).apply {
                    castName.text = row.memUsername
                    castTitles.text = row.displayUnits?.joinToString(" ") { it.unitName + " " + it.unitJobTitle } ?: ""
                    castDisclaimer.visibility = if (row.enableDisplayInfo == 1) View.GONE else View.VISIBLE
                    if (row.expertAvatar.isNotEmpty()) Glide.with(holder.itemView.context).load(row.expertAvatar).into(castPhoto)
                    else Glide.clear(castPhoto)
                }
                is ConferenceLiveBean -> ItemConfLiveBinding.bind(holder.itemView).apply {
                    liveTitle.text = row.name
                    liveStatus.text = row.startTime
                    liveCasts.text = row.description
                    if (row.cover.isNotEmpty()) Glide.with(holder.itemView.context).load(row.cover).into(liveImg)
                    else Glide.clear(liveImg)
                    root.setOnClickListener {
                        ARouter.getInstance().build("/zhi_ku/meeting_live_details").withInt("liveId", row.id).navigation()
                    }
                }
                is MeetingInteractiveBean -> ItemMeetingInteractiveLayoutBinding.bind(holder.itemView).apply {
                    imageUserHead.setAvatarAndVip(row.headimg, null)
                    tvUserNickname.text = row.nickname ?: ""
                    tvInteractiveContent.text = row.content ?: ""
                }
            }
        }
    }

    companion object {
        const val MODE_CONF_AGENDA = 0
        const val MODE_LIVE_AGENDA = 1
        const val MODE_CONF_CASTS = 2
        const val MODE_LIVE_CASTS = 3
        const val MODE_CONF_LIVES = 4
        const val MODE_INTERACTIVE = 5
        private const val KEY_MODE = "mode"
        private const val KEY_ID = "id"
        private const val KEY_EXTRA = "extra"

        @JvmStatic
        fun newInstance(mode: Int, id: Int, extra: Int = 0): ConferenceListFragment = ConferenceListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_MODE, mode)
                putInt(KEY_ID, id)
                putInt(KEY_EXTRA, extra)
            }
        }
    }
}
