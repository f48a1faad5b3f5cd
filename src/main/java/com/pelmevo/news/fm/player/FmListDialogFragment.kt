package com.pelmevo.news.fm.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.news.api.NewsService
import com.pelmevo.news.databinding.DialogFmListBinding
import com.pelmevo.news.databinding.ItemFmListItemLayoutBinding
import com.pelmevo.zgjkj.utils.DeepLinkRouter
import com.pelmevo.zhiku.api.deliver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The play list of the programme playing (the programmes of its column around it); a programme
 * opens its link and the list closes.
 */
class FmListDialogFragment : DismissibleDialog<DialogFmListBinding>() {

    private val items = ArrayList<ZhiKuSecondListBean>()

    private var playListRequest: Disposable? = null

    override fun initViewAndEvent() {
        val id = arguments?.getInt(KEY_ID) ?: 0
        val columnType = arguments?.getString(KEY_TYPE)
        binding.tvFmListTitle.text = "播放列表"
        binding.tvCloseDialog.setOnClickListener { dismiss() }
        binding.listFmList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = ProgrammeAdapter()
        binding.listFmList.adapter = adapter
        NewsService.get().fmPlayList(id.toString(), columnType, "1")
                .doOnSubscribe { playListRequest = it }
                .observeOn(AndroidSchedulers.mainThread())
                .deliver({}, { page ->
                    items.clear()
                    page?.datas?.let { items.addAll(it) }
                    adapter.notifyDataSetChanged()
                }, { _, _ -> })
    }

    override fun onDestroyView() {
        playListRequest?.dispose()
        playListRequest = null
        super.onDestroyView()
    }

    private inner class ProgrammeAdapter : RecyclerView.Adapter<ProgrammeAdapter.Holder>() {
        inner class Holder(val item: ItemFmListItemLayoutBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(ItemFmListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val programme = items[position]
            holder.item.tvFmTitle.text = programme.title ?: ""
            holder.item.imageFmListening.visibility = View.GONE
            holder.item.root.setOnClickListener {
                programme.url?.takeIf { it.isNotEmpty() }?.let { DeepLinkRouter.route(requireContext(), it) }
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "columnType"

        @JvmStatic
        fun newInstance(columnType: String?, id: Int): FmListDialogFragment = FmListDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_ID, id)
                putString(KEY_TYPE, columnType)
            }
        }
    }
}
