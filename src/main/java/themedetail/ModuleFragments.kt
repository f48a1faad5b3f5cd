package themedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.CourseListAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevo.common.common.bean.news.ThemeModuleBean
import com.pelmevo.zhiku.api.ZhikuService
import com.pelmevo.zhiku.api.deliver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A tab of a theme (专题): its content, all (type 0, of its modules when it has them), newest (1)
 * or hottest (2), drawn as knowledge-base rows; the next page is asked at the end of the list.
 */
class ModuleFragments : Fragment() {

    private lateinit var adapter: CourseListAdapter
    private var loadMore: String? = "1"
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(inflater.context)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CourseListAdapter(requireContext())
        val list = view as RecyclerView
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!loading && !recyclerView.canScrollVertically(1) && !loadMore.isNullOrEmpty() && loadMore != "-1") load()
            }
        })
        load()
    }

    private fun load() {
        val args = arguments ?: return
        loading = true
        val first = ZhikuService.isFirstPage(loadMore)
        ZhikuService.get().moduleDataList(args.getString(KEY_MODULES), args.getInt(KEY_THEME).toString(),
                args.getInt(KEY_TYPE).toString(), loadMore)
                .observeOn(AndroidSchedulers.mainThread())
                .deliver({}, { page ->
                    loading = false
                    if (!isAdded) return@deliver
                    if (first) adapter.clear()
                    page?.datas?.let { adapter.addAll(it) }
                    loadMore = page?.loadMore?.takeIf { it.isNotEmpty() } ?: "-1"
                }, { _, _ -> loading = false })
    }

    companion object {
        private const val KEY_MODULES = "modules"
        private const val KEY_THEME = "themeId"
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun create(modules: List<ThemeModuleBean>?, themeId: Int, type: Int): ModuleFragments = ModuleFragments().apply {
            arguments = Bundle().apply {
                putString(KEY_MODULES, modules?.joinToString(",") { it.id.toString() })
                putInt(KEY_THEME, themeId)
                putInt(KEY_TYPE, type)
            }
        }
    }
}
