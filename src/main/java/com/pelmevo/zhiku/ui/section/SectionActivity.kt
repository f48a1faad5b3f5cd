/*
 * Shows the detail screen for one theme: it requests the theme's rows from the view model using
 * the themeId from the intent, fills a RecyclerView with them, and handles follow, recommend and
 * share actions. The module titles from the first type 9004 row feed three views: a pinned
 * SectionCatalogView, the catalog view inside that row, and the SectionNavigator popup. All three
 * use the same catalog index. Picking an index maps its title to the adapter position of the
 * matching type 1062 row, then scrolls so that row sits just under the pinned bar. After a user
 * touch, scrolling maps the visible rows back to a selected index.
 */
package com.pelmevo.zhiku.ui.section

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.ThemeBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.service.ThemeFollowService
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivitySectionBinding
import com.pelmevo.zhiku.widget.SectionCatalogView
import com.pelmevo.zhiku.widget.SectionRecommendItem
import com.pelmevo.zhiku.widget.TouchRecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import callback.ErrorCallback
import callback.LoadingCallback
import action.ActionHelper
import user.UserManager
import decoration.SectionItemDecoration
import adapter.CourseListAdapter
import navigator.SectionNavigator

/**
 * Registered with ARouter under this path; callers pass an Int extra "themeId", otherwise the
 * default set in initEventAndData is used.
 */
@Route(path = "/zhi_ku/theme/details", name = "主题详情")
class SectionActivity : CommonExActivity<ActivitySectionBinding, SectionViewModel>() {
    /**
     * Comes from the type 9001 row; stays null until a load contains one, so sharing before that
     * sends null url, image, title and content.
     */
    private var themeBean: ThemeBean? = null
    /**
     * Last non-negative adapter position passed to scrollToItem.
     */
    private var scrollPosition = 0
    /**
     * Set true by a touch on the TouchRecyclerView and false by scrollToItem; onScrolled only
     * changes the catalog selection while it is true, so a programmatic jump does not rewrite the
     * selection the user just picked.
     */
    private var userScrolling = false
    /**
     * Height of the pinned catalog, 0 until its first layout after data arrives; used as the
     * scroll offset in scrollToItem and as the threshold for guide rows in onScrolled.
     */
    private var catalogHeight = 0
    /**
     * Adapter position of the first type 9004 row, which hosts the in-list catalog; -1 when
     * absent, and then the pinned catalog is never shown.
     */
    private var themeModuleIndex = -1
    /**
     * Top of the type 9004 row, recorded once after the list lays out new data.
     */
    private var sectionTop = 0
    /**
     * Position of the first type 1062 row, or -1, in which case scrollToVipGuide does nothing.
     */
    private var vipGuideIndex = -1
    /**
     * True when the load came from pull-to-refresh, false when it came from apiQuest.
     */
    private var refreshing = false
    /**
     * Replaced from the intent before any request; used both for loading and as "sectionId" in
     * follow requests.
     */
    private var themeId = -120
    /**
     * Copy of the last non-empty loaded list; its indices are compared with adapter positions
     * throughout scrolling and catalog lookups.
     */
    private val sectionList = ArrayList<ZhiKuSecondListBean>()
    private val sectionAdapter by lazy {
        CourseListAdapter(this).apply {
            setOnItemChildClickListener { view, position ->
                if (view.id == R.id.section_follow) {
                    // Guests are sent to the login route instead of toggling follow.
                    if (UserManager.getInstance().isLoginSuccess) {
                        val zhiKuSecondListBean = allData[position]
                        val themeData = zhiKuSecondListBean.themeData
                        themeData?.let {
                            val intent = Intent()
                            intent.putExtra("sectionId", themeId)
                            // Computed before the flip below: 1 when the theme is not yet
                            // followed, 0 when it is. The flag is then flipped and the row redrawn
                            // at once, without waiting for the service.
                            intent.putExtra("operation", if (!themeData.isGuanzhu) 1 else 0)
                            ThemeFollowService.enqueue(this@SectionActivity, intent)
                            it.isGuanzhu = !it.isGuanzhu
                            notifyItemChanged(position)
                        }
                    } else {
                        ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                    }
                } else if (view.id == R.id.recommendItem && view is SectionRecommendItem) {
                    view.getCurrentRouterUrl()?.let {
                        ActionHelper.open(it, this@SectionActivity)
                    }
                }
            }
        }
    }
    /**
     * Created on first use; its selection updates both catalog views, then scrolls to the matching
     * guide row.
     */
    private val navigator by lazy {
        SectionNavigator(this).apply {
            setOnSelectListener(object : SectionNavigator.OnSelectListener {
                override fun onSelect(index: Int) {
                    binding.sectionCatalogView.setSelectIndex(index)
                    // The in-list catalog only exists while its row is laid out, so this may be
                    // null and is then skipped.
                    val findCatalogView = findCatalogView()
                    findCatalogView?.setSelectIndex(index)
                    val catalogIndex = findCatalogIndex(index)
                    scrollToItem(catalogIndex, false)
                }
            })
        }
    }

    /**
     * Returns the first child of the row at themeModuleIndex when it is a SectionCatalogView. It
     * returns null when the row is off-screen, is not a ViewGroup, or any exception is thrown,
     * such as a failed layout manager cast.
     */
    private fun findCatalogView(): SectionCatalogView? {
        try {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val findViewByPosition = layoutManager.findViewByPosition(themeModuleIndex)
            if (findViewByPosition is ViewGroup && findViewByPosition.getChildCount() > 0 && findViewByPosition.getChildAt(
                    0
                ) is SectionCatalogView
            ) {
                return findViewByPosition.getChildAt(0) as SectionCatalogView
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    private fun onShareClick(v: View?) {
        // The popup hides the font size, report and read-later options and uses the loaded theme's
        // share fields.
        val shareInfoBean = ShareInfoBean()
        shareInfoBean.shareObjType = 1
        shareInfoBean.isNewsShare = true
        shareInfoBean.isShowFontSize = false
        shareInfoBean.isShowReport = false
        shareInfoBean.isShowLaterRead = false
        shareInfoBean.shareUrl = themeBean?.fenxiangUrl
        shareInfoBean.shareImage = themeBean?.fenxiangpic
        shareInfoBean.shareTitle = themeBean?.fenxiangyu
        shareInfoBean.shareContent = themeBean?.summary
        XPopup.Builder(this).asCustom(SharePopView(this).apply { setShareInfo(shareInfoBean) })
            .show()
    }

    /**
     * Pull-to-refresh reloads the same theme; the observer ends the refresh animation.
     */
    private fun onRefreshRequested(it: RefreshLayout) {
        refreshing = true
        viewModel.getSectionDetail(themeId)
    }

    /**
     * Called once from initEventAndData with refresh true; the request result arrives through
     * viewModel.liveData.
     */
    override fun apiQuest(refresh: Boolean) {
        super.apiQuest(refresh)
        refreshing = false
        viewModel.getSectionDetail(themeId)
    }

    override fun initEventAndData() {
        // -120 is also the field's initial value, so a missing extra loads with that id.
        themeId = intent.getIntExtra("themeId", -120)
        binding.topShare.setOnClickListener { onShareClick(it) }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SectionActivity)
            adapter = sectionAdapter
            // Does two jobs: shows or hides the pinned catalog, and, after a user touch, moves the
            // catalog selection to the section being read.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    // Negative dy means content moves toward the start. In that direction the
                    // pinned bar shows only once a row after the catalog row is fully visible; the
                    // other way it shows as soon as the catalog row is the first visible one.
                    val dragDown = dy < 0
                    val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val findFirstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    val findCatalogView = findCatalogView()
                    if (dragDown) {
                        // Example: themeModuleIndex 2. Moving toward the start with first fully
                        // visible 3, the bar stays visible; at 2 it hides and the in-list catalog
                        // resets to index 0.
                        if (themeModuleIndex >= 0 && findFirstCompletelyVisibleItemPosition > themeModuleIndex) {
                            binding.sectionCatalogView.visibility = View.VISIBLE
                        } else {
                            binding.sectionCatalogView.visibility = View.GONE
                            findCatalogView?.setSelectIndex(0)
                        }
                    } else {
                        if (themeModuleIndex >= 0 && findFirstVisibleItemPosition >= themeModuleIndex) {
                            // Posted, so the visibility change runs after the current scroll
                            // callback.
                            binding.sectionCatalogView.post {
                                binding.sectionCatalogView.visibility = View.VISIBLE
                            }
                        } else {
                            binding.sectionCatalogView.visibility = View.GONE
                            findCatalogView?.setSelectIndex(0)
                        }
                    }
                    // Stops when there is no fully visible row (-1) or the position is past the
                    // stored list.
                    val zhiKuSecondListBean =
                        sectionList.getOrNull(findFirstCompletelyVisibleItemPosition) ?: return
                    val findViewByPosition =
                        layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition)
                    // The row's top relative to the list, 0 if it is not laid out.
                    val top = if (findViewByPosition?.top != null) findViewByPosition.top else 0
                    if (userScrolling) {
                        if (zhiKuSecondListBean.type == 1062) {
                            // The guide row has reached the pinned bar, so the catalog entry with
                            // the same title is selected; the first matching title wins.
                            if (top <= catalogHeight) {
                                Log.d("TAG", "onScrolled: ----> 1")
                                val title = zhiKuSecondListBean.vipGuideData?.title ?: ""
                                val data = binding.sectionCatalogView.data
                                var findIndex = -1
                                data?.forEachIndexed { index, themeModuleBean ->
                                    if (findIndex < 0 && title == themeModuleBean.title) {
                                        findIndex = index
                                    }
                                }
                                if (findIndex >= 0) {
                                    binding.sectionCatalogView.setSelectIndex(findIndex)
                                    navigator.setSelectIndex(findIndex)
                                }
                                return
                            } else {
                                // The guide row is still below the bar. When moving toward the
                                // start and the row above is not a guide, the previous entry is
                                // selected, clamped to 0. Example: match at 3 selects 2; no match
                                // (-1) gives -2 and selects 0.
                                Log.d("TAG", "onScrolled: ----> 2")
                                val title = zhiKuSecondListBean.vipGuideData?.title ?: ""
                                val data = binding.sectionCatalogView.data
                                var findIndex = -1
                                data?.forEachIndexed { index, themeModuleBean ->
                                    if (findIndex < 0 && title == themeModuleBean.title) {
                                        findIndex = index
                                    }
                                }
                                if (data != null && dragDown) {
                                    if (sectionList[findFirstVisibleItemPosition].type != 1062) {
                                        var newPosition = findIndex - 1
                                        if (newPosition <= 0) newPosition = 0
                                        binding.sectionCatalogView.setSelectIndex(newPosition)
                                        navigator.setSelectIndex(newPosition)
                                    }
                                }
                                return
                            }
                        }
                        try {
                            Log.d("TAG", "onScrolled: ----> 3")
                            // Any other first row belongs to the last guide at or above it.
                            // Example: guides at 1 and 4, first fully visible 5, so the guide at 4
                            // gives the title. When no title matches, the selection is left
                            // unchanged.
                            val guideList = ArrayList<ZhiKuSecondListBean>()
                            sectionList.forEachIndexed { index: Int, zhiKuSecondListBean: ZhiKuSecondListBean ->
                                if (index <= findFirstCompletelyVisibleItemPosition)
                                    guideList.add(zhiKuSecondListBean)
                            }
                            val vipGuideBean =
                                guideList.findLast { it.type == 1062 }
                            val title = vipGuideBean?.vipGuideData?.title
                            val data = binding.sectionCatalogView.data
                            var findIndex = -1
                            data?.forEachIndexed { index, themeModuleBean ->
                                if (findIndex < 0 && title == themeModuleBean.title) {
                                    findIndex = index
                                }
                            }
                            if (findIndex >= 0) {
                                binding.sectionCatalogView.setSelectIndex(findIndex)
                                navigator.setSelectIndex(findIndex)
                            }
                            return
                        } catch (e: Exception) {
                            Log.d("TAG", "。。。异常 ")
                        }
                    }
                }
            })
            // Any touch re-enables selection syncing in onScrolled.
            this.touchListener = (object : TouchRecyclerView.OnTouchListener {
                override fun onTouch() {
                    userScrolling = true
                }
            })
            this.addItemDecoration(SectionItemDecoration(this@SectionActivity))
        }
        // Only pull-to-refresh is offered; the list is always loaded whole.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(it) }
        // Taps on the pinned bar mirror the navigator: an item tap syncs the navigator and
        // scrolls, and the image tap opens the navigator under topBar.
        binding.sectionCatalogView.onCatalogViewClickListener = (object : SectionCatalogView.OnCatalogViewClickListener {
            override fun onItemClick(index: Int) {
                navigator.setSelectIndex(index)
                val catalogIndex = findCatalogIndex(index)
                scrollToItem(catalogIndex, false)
            }

            override fun onImageClick() {
                navigator.show(binding.topBar)
            }
        })
        // The request is started before the observer is registered; the result is still delivered
        // once observing starts.
        apiQuest(true)
        val liveData = viewModel.liveData
        // On success the adapter is replaced. On failure the error view appears only when nothing
        // is shown, and a toast always appears.
        liveData.observe(this) {
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                // setSectionList runs before addAll, so the indices and catalog data are ready
                // before the new rows lay out.
                sectionAdapter.clear()
                setSectionList(it.bean)
                sectionAdapter.addAll(it.bean)
                // One-shot listener: it is removed after the first layout even if the catalog row
                // was not laid out then.
                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val findViewByPosition =
                            binding.recyclerView.layoutManager?.findViewByPosition(
                                themeModuleIndex
                            )
                        findViewByPosition?.let {
                            sectionTop = it.top
                            Log.d("TAG", "onGlobalLayout: $sectionTop")
                        }
                        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
                if (sectionAdapter.allData.isEmpty()) {
                    onRefreshEmpty()
                }
            } else {
                if (sectionAdapter.allData.isEmpty()) {
                    onRefreshFailure(it.message)
                }
                ToastUtil.show(it.message)
            }
            // The list is hidden whenever the adapter is empty, including after a failed first
            // load.
            binding.recyclerView.visibility =
                if (sectionAdapter.allData.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * A null or empty list is ignored, so the previous rows, indices and catalog stay. The title
     * changes only when a type 9001 row exists; it falls back to the literal text when that row
     * has no theme data.
     */
    private fun setSectionList(it: List<ZhiKuSecondListBean>?) {
        if (!it.isNullOrEmpty()) {
            sectionList.clear()
            sectionList.addAll(it)
            it.find { zhiKuSecondListBean -> zhiKuSecondListBean.type == 9001 }
                ?.let {
                    themeBean = it.themeData
                    binding.tvTitle.text = it.themeData?.title ?: "专区"
                }
            val recommend =
                it.find { zhiKuSecondListBean -> zhiKuSecondListBean.type == 9004 }
            it.indexOf(recommend)
            // Both indices are taken from the list after it has been passed to indexOf.
            vipGuideIndex = it.indexOfFirst { it.type == 1062 }
            themeModuleIndex = it.indexOfFirst { it.type == 9004 }
            // Both catalog holders get the same list, so their indices match; findCatalogIndex
            // reads the titles back from the pinned view.
            if (themeModuleIndex >= 0 && themeModuleIndex < it.size)
                it[themeModuleIndex].themeData?.mokuaiList?.let {
                    binding.sectionCatalogView.setData(it)
                    navigator.setData(it)
                }
            // One-shot: the pinned catalog is measured while laid out with data, then hidden until
            // onScrolled shows it.
            binding.sectionCatalogView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    catalogHeight = binding.sectionCatalogView.height
                    Log.d(
                        "TAG",
                        "viewTree: -------隐藏"
                    )
                    binding.sectionCatalogView.visibility = View.GONE
                    binding.sectionCatalogView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Maps a catalog index to the adapter position of the first guide row with the same title.
     * Example: titles [A, B, C] and guides A at 3, B at 7; index 1 gives 7. An out-of-range index
     * or no match gives -1, which scrollToItem ignores.
     */
    private fun findCatalogIndex(index: Int): Int {
        val data = binding.sectionCatalogView.data
        return if (data != null && index < data.size) {
            val title = data[index].title
            sectionList.forEachIndexed { index, zhiKuSecondListBean ->
                val vipGuideBean = zhiKuSecondListBean.vipGuideData
                if (zhiKuSecondListBean.type == 1062 && vipGuideBean != null) {
                    if (vipGuideBean.title.equals(title)) {
                        // Returns the adapter position of the first type 1062 item whose title
                        // equals the catalog title.
                        return index
                    }
                }
            }
            -1
        } else -1
    }

    /**
     * Jumps to the first guide row and opens the navigator over topBar.
     */
    fun scrollToVipGuide() {
        scrollToItem(vipGuideIndex, false)
        navigator.show(binding.topBar)
    }

    /**
     * Lets callers outside the catalog views select an index with the same sync and scroll as a
     * tap.
     */
    fun selectCatalog(index: Int) {
        binding.sectionCatalogView.setSelectIndex(index)
        navigator.setSelectIndex(index)
        scrollToItem(findCatalogIndex(index), false)
    }

    /**
     * Negative positions are ignored. The offset keeps the target just below the pinned bar, or at
     * the very top when isTop is true. Clearing userScrolling stops the scroll that follows from
     * overriding the chosen selection.
     */
    fun scrollToItem(index: Int, isTop: Boolean = false) {
        if (index < 0) return
        scrollPosition = index
        userScrolling = false
        val layout = binding.recyclerView.layoutManager
        if (layout != null && layout is LinearLayoutManager) {
            // A layout manager other than LinearLayoutManager leaves the list where it is.
            layout.scrollToPositionWithOffset(index, if (isTop) 0 else catalogHeight)
        }
    }

    /**
     * Each call re-registers the error callback so its view shows the skeleton image, then
     * displays it.
     */
    override fun onRefreshFailure(message: String?) {
        loadService?.setCallBack(ErrorCallback::class.java) { con, view ->
            showFailurePlaceholder(con, view)
        }
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /**
     * Same pattern as onRefreshFailure, for the loading state.
     */
    override fun showLoading() {
        loadService?.setCallBack(LoadingCallback::class.java) { con, view ->
            showLoadingPlaceholder(con, view)
        }
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * The load state views are attached to loadingView, not to the whole screen.
     */
    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * Both placeholders use the same skeleton image; if the layout lacks image_placeholder,
     * findViewById returns null and the non-null ImageView type makes this throw.
     */
    private fun showFailurePlaceholder(con: Context?, view: View?) {
        view?.let {
            val imagePlace = it.findViewById<ImageView>(R.id.image_placeholder)
            imagePlace.setImageResource(R.mipmap.skeleton_course_list)
        }
    }

    private fun showLoadingPlaceholder(con: Context?, view: View?) {
        view?.let {
            val imagePlace = it.findViewById<ImageView>(R.id.image_placeholder)
            imagePlace.setImageResource(R.mipmap.skeleton_course_list)
        }
    }

    companion object

}
