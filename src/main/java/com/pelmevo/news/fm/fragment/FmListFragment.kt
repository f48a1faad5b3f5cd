package com.pelmevo.news.fm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.news.databinding.ItemFmListItemLayoutBinding
import com.pelmevo.zgjkj.utils.DeepLinkRouter

/**
 * The programmes of one FM column (a page of the FM home): their titles in a list, the next page
 * asked when the end is reached; a programme opens its link.
 */
class FmListFragment : Fragment() {

    private lateinit var viewModel: FmListViewModel
    private val items = ArrayList<ZhiKuSecondListBean>()
    private var loadMore: String? = null
    private var loading = false
    private val adapter = ProgrammeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(inflater.context)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        list.adapter = adapter
        val columnType = arguments?.getString(KEY_TYPE)
        viewModel = ViewModelProvider(this)[FmListViewModel::class.java]
        viewModel.liveData.observe(viewLifecycleOwner) { result ->
            loading = false
            if (!result.isSuccess) return@observe
            if (result.isRefresh) items.clear()
            result.bean?.datas?.let { items.addAll(it) }
            loadMore = result.bean?.loadMore
            adapter.notifyDataSetChanged()
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && !recyclerView.canScrollVertically(1) && !loadMore.isNullOrEmpty() && loadMore != "-1") {
                    loading = true
                    viewModel.audioColumnList(columnType, null, loadMore)
                }
            }
        })
        loading = true
        viewModel.audioColumnList(columnType, null, "")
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
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "columnType"

        @JvmStatic
        fun newInstance(columnType: String?): FmListFragment = FmListFragment().apply {
            arguments = Bundle().apply { putString(KEY_TYPE, columnType) }
        }
    }
}
