package com.pelmevo.zhiku.ui.course.detail

import adapter.CourseListAdapter
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.zhiku.CatalogBean
import com.pelmevo.common.common.bean.zhiku.CourseDetailBean
import com.pelmevo.common.common.bean.zhiku.HighLightBean
import com.pelmevo.common.common.bean.zhiku.QuestionsBean
import com.pelmevo.zhiku.databinding.ItemCourseCatalogLayoutBinding
import com.pelmevo.zhiku.databinding.ItemCourseHighlightLayoutBinding

/**
 * A tab of the course detail screen, sharing the screen's CourseViewModel: the lessons (目录; a
 * tap asks the screen to play that lesson), the live interaction (互动), the welfare text (福利),
 * the recommended courses (推荐) or the highlights (精华; a tap asks the screen to show one).
 */
class CourseTabFragment : Fragment() {

    private lateinit var viewModel: CourseViewModel
    private val rows = ArrayList<Any>()
    private val adapter = RowAdapter()
    private var recommendAdapter: CourseListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return when (arguments?.getInt(KEY_MODE)) {
            MODE_WELFARE -> ScrollView(context).apply {
                addView(TextView(context).apply {
                    setPadding(32, 32, 32, 32)
                    text = Html.fromHtml(arguments?.getString(KEY_TEXT) ?: "")
                })
            }
            else -> RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mode = arguments?.getInt(KEY_MODE) ?: MODE_CATALOG
        if (mode == MODE_WELFARE) return
        viewModel = ViewModelProvider(requireActivity())[CourseViewModel::class.java]
        val list = view as RecyclerView
        @Suppress("DEPRECATION")
        val course = arguments?.getParcelable<CourseDetailBean>(KEY_COURSE)
        val courseId = arguments?.getInt(KEY_ID)?.takeIf { it != 0 } ?: course?.courseId ?: 0
        when (mode) {
            MODE_CATALOG -> {
                list.adapter = adapter
                show(course?.catalog)
            }
            MODE_INTERACTION -> {
                list.adapter = adapter
                viewModel.liveData.observe(viewLifecycleOwner) {
                    if (it.isSuccess && it.apiType == CourseDetailModel.API_INTERACTIVE) show(it.bean?.questions?.datas)
                }
            }
            MODE_RECOMMEND -> {
                recommendAdapter = CourseListAdapter(requireContext())
                list.adapter = recommendAdapter
                viewModel.liveData.observe(viewLifecycleOwner) {
                    if (it.isSuccess && it.apiType == CourseDetailModel.API_RECOMMEND) {
                        recommendAdapter?.clear()
                        recommendAdapter?.addAll(it.bean?.recommends ?: emptyList())
                    }
                }
                viewModel.getRecommendData(courseId)
            }
            MODE_HIGHLIGHT -> {
                list.adapter = adapter
                viewModel.liveDataHighList.observe(viewLifecycleOwner) { show(it) }
                viewModel.liveData.observe(viewLifecycleOwner) {
                    if (it.isSuccess && it.apiType == CourseDetailModel.API_HIGHLIGHT) show(it.bean?.highLights)
                }
                viewModel.getHighLightData(courseId, 1)
            }
        }
    }

    private fun show(list: List<Any>?) {
        rows.clear()
        list?.let { rows.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = when (rows[position]) {
            is CatalogBean -> 0
            is HighLightBean -> 1
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = when (viewType) {
                0 -> ItemCourseCatalogLayoutBinding.inflate(inflater, parent, false).root
                1 -> ItemCourseHighlightLayoutBinding.inflate(inflater, parent, false).root
                else -> TextView(parent.context).apply { setPadding(32, 16, 32, 16) }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is CatalogBean -> DataBindingUtil.getBinding<ItemCourseCatalogLayoutBinding>(holder.itemView)!!.apply {   // the row's binding, made at inflation
                    catalogTitle.text = row.lessonName ?: ""
                    catalogTime.text = row.length ?: ""
                    catalogCount.text = "第${row.indexTag}课"
                    catalogInfo.text = if (row.canTry == 1) "试学" else ""
                    root.isSelected = row.selected == 1
                    root.setOnClickListener { viewModel.liveDataCatalogIndex.value = position }
                }
                is HighLightBean -> ItemCourseHighlightLayoutBinding.bind(holder.itemView).apply {
                    highlightTitle.text = row.title
                    highlightInfo.text = row.desc
                    root.setOnClickListener { viewModel.liveDataHighIndex.value = position }
                }
                is QuestionsBean.InteractiveBean -> (holder.itemView as TextView).text = "${row.nickname ?: ""}：${row.content ?: ""}"
            }
        }
    }

    companion object {
        const val MODE_CATALOG = 0
        const val MODE_INTERACTION = 1
        const val MODE_WELFARE = 2
        const val MODE_RECOMMEND = 3
        const val MODE_HIGHLIGHT = 4
        private const val KEY_MODE = "mode"
        private const val KEY_COURSE = "course"
        private const val KEY_ID = "courseId"
        private const val KEY_TEXT = "text"

        fun newInstance(mode: Int, course: CourseDetailBean? = null, courseId: Int = 0, text: String? = null) =
                CourseTabFragment().apply {
                    arguments = Bundle().apply {
                        putInt(KEY_MODE, mode)
                        putParcelable(KEY_COURSE, course)
                        putInt(KEY_ID, courseId)
                        putString(KEY_TEXT, text)
                    }
                }
    }
}
