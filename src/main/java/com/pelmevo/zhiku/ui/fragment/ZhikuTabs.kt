package com.pelmevo.zhiku.ui.fragment

import adapter.CourseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A tab of the knowledge page (文档, 课程, 电子书 by type): its list of the knowledge base, the next
 * page asked when the end is reached.
 */
class ZhikuTabs : Fragment() {

    private lateinit var viewModel: KnowledgeTabViewModel
    private lateinit var adapter: CourseListAdapter
    private var loadMore: String = "1"
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(inflater.context)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getString(KEY_TYPE) ?: "1"
        adapter = CourseListAdapter(requireContext())
        val list = view as RecyclerView
        list.adapter = adapter
        viewModel = ViewModelProvider(this)[KnowledgeTabViewModel::class.java]
        viewModel.knowledgeData.observe(viewLifecycleOwner) { result ->
            loading = false
            if (!result.isSuccess) return@observe
            if (result.isRefresh) adapter.clear()
            result.bean?.datas?.let { adapter.addAll(it) }
            loadMore = result.bean?.loadMore?.takeIf { it.isNotEmpty() } ?: "-1"
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && loadMore != "-1" && !recyclerView.canScrollVertically(1)) {
                    loading = true
                    viewModel.getKnowledgeList("0", loadMore, type)
                }
            }
        })
        loading = true
        viewModel.getKnowledgeList("1", "1", type)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_TITLE = "title"

        @JvmStatic
        fun newInstance(type: String, title: String): ZhikuTabs = ZhikuTabs().apply {
            arguments = Bundle().apply {
                putString(KEY_TYPE, type)
                putString(KEY_TITLE, title)
            }
        }
    }
}
