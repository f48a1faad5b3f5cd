/*
 * Browses documents by category in two levels: a vertical list of first-level classes, a
 * horizontal strip of second-level categories for the chosen class, and a paged list of content
 * for the chosen category. Startup asks DocClassViewModel for the class list. Every result comes
 * back through the one liveData observer, which routes it by apiType. Choosing a class or
 * category, or pulling to refresh, clears the content and starts again from the first page. The
 * load-more footer continues with the tokens from the last page.
 */
package com.pelmevo.zhiku.ui.doc.classes

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.DocClassBean
import com.pelmevo.common.common.bean.zhiku.DocClassBean.ClassSecondBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityDocClassBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import decoration.SpaceItemDecoration
import bean.DocContentBean
import adapter.CourseListAdapter
import adapter.DocClassAdapter
import adapter.SecondCateAdapter

@Route(path = "/zhi_ku/doc_class", name = "文档分类")
class DocClassActivity :
    CommonActivity<ActivityDocClassBinding, DocClassViewModel>() {
    /**
     * Holds either a first-level or a second-level category id; when the class list contains
     * neither, it is replaced by the first class's id.
     */
    private var classId = 0
    private var type = 1
    /**
     * Paging tokens sent with each content request. "0" and "" ask for the first page; later
     * values come from the last page received.
     */
    private var refreshToken = "0"
    private var loadMoreToken = ""
    /**
     * Starts at -1, so the first tap on any row is handled.
     */
    private var selectedPosition = -1
    /**
     * When this is null, no content request is sent.
     */
    private var selectedSecond: ClassSecondBean? = null
    private val docClassAdapter: DocClassAdapter by lazy { DocClassAdapter(this) }
    private val secondCateAdapter: SecondCateAdapter by lazy { SecondCateAdapter(this) }
    private val docContentAdapter: CourseListAdapter by lazy { CourseListAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_doc_class

    override fun initEventAndData() {
        classId = intent.getIntExtra("classId", 0)
        type = intent.getIntExtra("type", 1)
        binding.listViewLeft.layoutManager = MyLinearLayoutManager(this)
        binding.listViewLeft.adapter = docClassAdapter
        docClassAdapter.setOnItemClickListener { position -> onDocClassSelected(position) }
        binding.listViewDocIndicator.layoutManager = MyLinearLayoutManager(this, 0, false)
        binding.listViewDocIndicator.addItemDecoration(SpaceItemDecoration().apply {
            setSpace(15f)
        })
        binding.listViewDocIndicator.adapter = secondCateAdapter
        secondCateAdapter.setOnItemClickListener { position -> onSecondCateSelected(position) }
        // Paging is driven by the adapter's more footer, so the refresh layout only handles
        // pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { layout -> onRefreshRequested(layout) }
        binding.listViewDoc.layoutManager = MyLinearLayoutManager(this)
        binding.listViewDoc.addItemDecoration(
            SpaceViewItemLine(
                Utils.dip2px(
                    15f,
                    this
                )
            )
        )
        binding.listViewDoc.adapter = docContentAdapter
        docContentAdapter.setMore(R.layout.view_more) { loadMoreContent() }
        loadData()
        // The loading view and any refresh animation are finished before the result is inspected.
        viewModel.liveData.observe(this) { bean ->
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (bean.isSuccess) {
                // apiType 0 is the class-list request; any other value is treated as a content
                // page.
                if (bean.apiType == 0) {
                    handleDocClassList(bean.bean?.docClassList)
                } else {
                    handleDocContentPage(bean)
                }
            } else if (bean.apiType == 0) {
                onRefreshFailure(bean.message)
            } else if (bean.isRefresh) {
                ToastUtil.show(bean.message)
            } else {
                docContentAdapter.setNoMore(R.layout.view_nomore)
            }
        }
    }

    private fun onDocClassSelected(position: Int) {
        // Tapping the class that is already selected does nothing, so its content is not reloaded.
        if (selectedPosition == position) return
        selectedPosition = position
        // Every row is redrawn because the previous selection may be anywhere in the list.
        docClassAdapter.allData.forEachIndexed { index, docClassBean -> docClassBean.isSelect = index == position }
        docClassAdapter.notifyItemRangeChanged(0, docClassAdapter.count)
        secondCateAdapter.clear()
        secondCateAdapter.setSelectedIndex(0)
        secondCateAdapter.addAll(docClassAdapter.allData[position].secLevelCateList)
        binding.listViewDocIndicator.scrollToPosition(0)
        docContentAdapter.clear()
        // A class with no second-level entry leaves nothing selected and requests no content.
        selectedSecond = secondCateAdapter.allData.getOrNull(0) as? ClassSecondBean
        requestDocContent()
    }

    private fun onSecondCateSelected(position: Int) {
        secondCateAdapter.setSelectedIndex(position)
        secondCateAdapter.notifyItemRangeChanged(0, secondCateAdapter.count)
        docContentAdapter.clear()
        selectedSecond = secondCateAdapter.allData[position] as ClassSecondBean
        requestDocContent()
    }

    private fun loadMoreContent() {
        selectedSecond?.let {
            viewModel.loadMoreDocContentList(it.id, refreshToken, loadMoreToken, type, classId)
        }
    }

    private fun requestDocContent() {
        // Resetting the tokens fetches the first page; the response then counts as a refresh, so
        // the content list is replaced.
        refreshToken = "0"
        loadMoreToken = ""
        selectedSecond?.let {
            showLoadingDialog()
            viewModel.getDocContentList(it.id, refreshToken, loadMoreToken, type, classId)
        }
    }

    override fun getViewModel(): DocClassViewModel = setViewModel(
        DocClassViewModel::class.java
    )

    private fun handleDocClassList(list: MutableList<DocClassBean>?) {
        if (list.isNullOrEmpty()) {
            onRefreshEmpty()
            return
        }

        // classId may name a first-level category or one of its second-level categories
        var firstCate: DocClassBean? = list.firstOrNull { it.id == classId }
        // Stays 0 when classId names a first-level class itself.
        var selectedSecondIndex = 0
        if (null == firstCate) {
            // If several second-level entries match, the last one found decides firstCate and the
            // index.
            for (docClassBean in list) {
                docClassBean.secLevelCateList?.forEachIndexed { index, secLevelCateBean ->
                    if (secLevelCateBean.id == classId) {
                        firstCate = docClassBean
                        selectedSecondIndex = index
                        docClassBean.isSelect = true
                    }
                }
            }
        } else {
            firstCate?.isSelect = true
            selectedSecondIndex = 0
        }
        // Nothing matched. For example, classId 0 falls back to the first class, and classId takes
        // that class's id for later content requests.
        if (null == firstCate) {
            firstCate = list[0]
            list[0].isSelect = true
            classId = list[0].id
        }
        docClassAdapter.addAll(list)
        secondCateAdapter.setSelectedIndex(selectedSecondIndex)
        secondCateAdapter.addAll(firstCate?.secLevelCateList)
        // Scrolls to the entry before the selected one so that its left neighbour stays visible:
        // index 3 scrolls to 2, and index 0 stays at 0.
        binding.listViewDocIndicator.scrollToPosition(if (selectedSecondIndex == 0) selectedSecondIndex else selectedSecondIndex - 1)
        // An index past the end of the list leaves selectedSecond null, and then no request is
        // sent.
        selectedSecond = secondCateAdapter.allData.getOrNull(selectedSecondIndex) as? ClassSecondBean
        if (selectedSecond != null) showLoadingDialog()
        selectedSecond?.let {
            viewModel.getDocContentList(it.id, refreshToken, loadMoreToken, type, classId)
        }
    }

    private fun handleDocContentPage(bean: LiveDataBean<DocContentBean>) {
        if (bean.isRefresh) {
            docContentAdapter.clear()
        }
        docContentAdapter.addAll(bean.bean?.contentPage?.datas)
        // An empty result shows a zero total and stops paging; the tokens keep their old values.
        if (docContentAdapter.allData.isEmpty()) {
            binding.tvTotalContent.text = "共0个内容"
            docContentAdapter.setNoMore(0)
            docContentAdapter.stopMore()
        } else {
            refreshToken = bean.bean?.contentPage?.refresh.toString()
            loadMoreToken = bean.bean?.contentPage?.loadMore.toString()
            binding.tvTotalContent.text = bean.bean?.contentPage?.desc
            // A loadMore of "-1" marks the last page, so paging stops and the no-more footer is
            // shown.
            if (bean.bean?.contentPage?.loadMore == "-1") {
                docContentAdapter.setNoMore(R.layout.view_nomore)
                docContentAdapter.stopMore()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getDocClassList(type, classId)
    }

    override fun getLoadSirView(): View =  binding.loadingView

    /**
     * The layout argument is unused; the observer finishes the refresh.
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        requestDocContent()
    }
}
