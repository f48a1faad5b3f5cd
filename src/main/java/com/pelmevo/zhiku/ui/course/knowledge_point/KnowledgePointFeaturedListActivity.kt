/*
 * Shows a module's featured knowledge points in a list with pull-to-refresh, paging through the
 * adapter's footer, inline video playback and sharing. initEventAndData reads moduleId, wires the
 * listeners, sets up the RecyclerView and calls loadData. Results come back through the view
 * model's liveData, whose isRefresh flag decides whether the adapter is cleared before new rows
 * are appended. The loadMore cursor from each response is sent with the next load-more request,
 * and "-1" ends paging. playingPosition marks the row whose player was last started, so that item
 * clicks, play taps, orientation events and onStop can reach that row's player.
 */
package com.pelmevo.zhiku.ui.course.knowledge_point

import android.content.res.Configuration
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.SharePopView
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityKnowledgePointFeaturedListBinding

import adapters.KnowledgePointAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import event.OrientationEvent
import event.PlayStateEvent

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 精选知识点列表
 */
@Route(path = "/zhi_ku/knowledge_point_list", name = "知识点精选列表")
class KnowledgePointFeaturedListActivity :
    CommonActivity<ActivityKnowledgePointFeaturedListBinding, KnowledgePointViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_knowledge_point_featured_list

    override fun getViewModel(): KnowledgePointViewModel = setViewModel(KnowledgePointViewModel::class.java)

    override fun getLoadSirView(): View = binding.loadingView

    /**
     * Set only to "0" in this class and sent unchanged with every load-more request.
     */
    private var pageStart: String? = "0"

    /**
     * Cursor for the next page. A refresh resets it to "1", and each successful non-empty response
     * replaces it with the server's loadMore value.
     */
    private var loadMoreCursor: String? = "1"
    private var moduleId: String? = "0"//所属模块id

    /**
     * Adapter position of the row whose player was last started; -1 means no row has been played
     * yet.
     */
    private var playingPosition = -1//正在播放的视频的位置

    private val adapter: KnowledgePointAdapter by lazy {
        KnowledgePointAdapter(this)
    }

    private val linearLayoutManager: MyLinearLayoutManager by lazy {
        MyLinearLayoutManager(this)
    }

    /**
     * Paging state is reset before the first page is requested, so a later load-more cannot
     * continue from an old cursor.
     */
    override fun loadData() {
        super.loadData()
        pageStart = "0"
        loadMoreCursor = "1"
        viewModel.getKnowledgeData("knowledges", moduleId, "0", "1")
    }

    override fun initEventAndData() {
        // Must be read before loadData below because every request sends it; it is null if the
        // extra is absent.
        moduleId = intent.getStringExtra("moduleId")
        initListener()
        val topBar = DividerViewItemLine(
            ContextCompat.getColor(this, R.color.color_line),
            Utils.dip2px(0.5f, this),
            Utils.dip2px(15f, this),
            Utils.dip2px(15f, this)
        )
        // The divider is drawn between rows but not after the last one.
        topBar.setDrawLastItem(false)
        binding.listKnowledgePoint.run {
            layoutManager = linearLayoutManager
            addItemDecoration(topBar)
            adapter = this@KnowledgePointFeaturedListActivity.adapter
        }
        loadData()
        // Handles both first-page and load-more results. Example: a first page whose loadMore is
        // "3" clears the adapter, adds its rows and stores "3", so the footer's next request sends
        // "3"; a later page that returns "-1" stops the footer.
        viewModel.liveData.observe(this, {
            showContent()
            binding.refreshLayout.run {
                if (isRefreshing) finishRefresh()
            }
            if (it.isSuccess) {
                if (it.isRefresh) {
                    adapter.clear()
                }
                adapter.addAll(it.bean?.datas)
                // Checks the whole list, not just this page, so an empty load-more page after
                // existing rows falls into the else branch.
                if (adapter.allData.isEmpty()) {
                    onRefreshEmpty()
                    adapter.setNoMore(0)
                    adapter.stopMore()
                } else {
                    loadMoreCursor = it.bean?.loadMore
                    // String?.equals is null-safe, so a missing loadMore is not treated as the end
                    // and is sent as the next cursor.
                    if (loadMoreCursor.equals("-1")) {
                        adapter.stopMore()
                    }
                }
            } else {
                // A failed refresh shows the full-page failure view; a failed load-more keeps the
                // current rows, shows a toast and closes the footer.
                if (it.isRefresh) {
                    onRefreshFailure(it.message)
                } else {
                    ToastUtil.show(it.message)
                    adapter.setNoMore(0)
                    adapter.stopMore()
                }
            }
        })
        adapter.setNoMore(R.layout.view_nomore)
        // The footer callback sends whatever cursor the last successful page stored.
        adapter.setMore(R.layout.view_more) {
            viewModel.getKnowledgeData("knowledges", moduleId, pageStart, loadMoreCursor)
        }
    }

    /**
     * 监听
     */
    private fun initListener() {
        //刷新
        binding.refreshLayout.run {
            // The refresh layout's own load-more is off because paging is driven by the adapter
            // footer.
            setEnableLoadMore(false)
            // Uses the same reset as loadData; the liveData observer ends the refresh spinner when
            // the result arrives.
            setOnRefreshListener {
                pageStart = "0"
                loadMoreCursor = "1"
                viewModel.getKnowledgeData("knowledges", moduleId, "0", "1")
            }
        }
        //item点击
        adapter.setOnItemClickListener {
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val bean = adapter.allData[it]
            // Pauses the playing row before opening course detail. The lookup returns null for a
            // row that is no longer laid out, and the pause is then skipped.
            if (playingPosition != -1) {
                val holder =
                    binding.listKnowledgePoint.findViewHolderForAdapterPosition(playingPosition)
                if (holder is KnowledgePointAdapter.ViewHolder) {
                    holder.pausePlay(true)
                }
            }
            ARouter.getInstance().build("/zhi_ku/course_detail")
                .withInt("courseId", bean.course_id)
                .navigation()
        }
        //item子控件点击
        adapter.setOnItemChildClickListener { view, h ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            // Ignores positions outside the list, such as -1 or an index left over from before a
            // refresh cleared the adapter.
            if (h < 0 || h > adapter.allData.size - 1) {
                return@setOnItemChildClickListener
            }
            val bean = adapter.allData[h]
            when {
                view.id == R.id.image_video_play -> {//监听点击播放按钮事件
                    // Other players listening for PlayStateEvent are told to stop before this
                    // row's player is toggled.
                    EventBus.getDefault()
                        .post(PlayStateEvent())//停止其他视频播放事件
                    if (playingPosition != -1) {
                        // Tapping the same row again toggles its player: pause if it is playing,
                        // otherwise start again.
                        if (playingPosition == h) {
                            val vh =
                                binding.listKnowledgePoint.findViewHolderForAdapterPosition(
                                    playingPosition
                                )
                            if (vh is KnowledgePointAdapter.ViewHolder) {
                                if (vh.isPlaying()) {//播放中暂停播放
                                    vh.pausePlay(false)
                                } else {
                                    vh.startPlay(bean)
                                }
                            }
                        } else {
                            // A different row was playing, so that row is paused, if it is still
                            // laid out, before the tapped row starts.
                            val lastVh =
                                binding.listKnowledgePoint.findViewHolderForAdapterPosition(
                                    playingPosition
                                )
                            if (lastVh is KnowledgePointAdapter.ViewHolder) {
                                lastVh.pausePlay(true)
                            }
                            val vh =
                                binding.listKnowledgePoint.findViewHolderForAdapterPosition(h)
                            if (vh is KnowledgePointAdapter.ViewHolder) {
                                vh.startPlay(bean)
                            }
                        }
                    } else {
                        val vh =
                            binding.listKnowledgePoint.findViewHolderForAdapterPosition(h)
                        if (vh is KnowledgePointAdapter.ViewHolder) {
                            vh.startPlay(bean)
                        }
                    }
                    // Recorded even when the tapped row's view holder was not found.
                    playingPosition = h
                }
                view.id == R.id.image_share_knowledge_point -> {//监听点击分享事件
                    // The share popup is filled from the tapped row: its image as the cover, its
                    // knowledge URL as the QR link and its course id as newsId.
                    XPopup.Builder(this@KnowledgePointFeaturedListActivity)
                        .asCustom(SharePopView(this).apply {
                            setShareInfo(
                                ShareInfoBean().also {
                                    it.shareType = 1
                                    it.picType = 4
                                    it.shareObjType = 3
                                    it.coverUrl = bean?.imgUrl
                                    it.qrUrl = bean?.knowledgeUrl
                                    it.newsId = bean.course_id
                                }
                            )
                        }).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // In landscape, Back posts an OrientationEvent with type 2 and state 0 instead of closing
        // the screen; onScreenChangeEvent treats state 0 as the return from fullscreen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {//首先判断是否是横向全屏状态，如果是，则退出全屏
            EventBus.getDefault().post(OrientationEvent(2, 0))
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenChangeEvent(event: OrientationEvent) {
        // State 1 hides the top bar, locks scrolling and pins event.position to the top. State 0
        // restores both and scrolls that row to half of getScreenSize()[1]: 1920 gives an offset
        // of 960 px. It then takes the playing row out of fullscreen.
        if (event.type == 2) {//横屏播放，状态栏为隐藏状态
            binding.mTopBar.visibility = if (event.state == 0) View.VISIBLE else View.GONE
            linearLayoutManager.setScrollEnabled(event.state == 0)
            if (event.state == 1) {
                (binding.listKnowledgePoint.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    event.position, 0
                )
            } else {
                (binding.listKnowledgePoint.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    event.position, Utils.getScreenSize(this)[1] / 2
                )
            }
            if (event.state == 0) {
                if (playingPosition != -1) {
                    val vh =
                        binding.listKnowledgePoint.findViewHolderForAdapterPosition(playingPosition)
                    if (vh is KnowledgePointAdapter.ViewHolder) {
                        vh.exitFullScreen()
                    }
                }
            }
        }
    }

    /**
     *  暂停播放
     */
    override fun onStop() {
        // Pauses the playing row before super.onStop so video does not keep playing while the
        // screen is hidden.
        if (playingPosition != -1) {
            val vh = binding.listKnowledgePoint.findViewHolderForAdapterPosition(playingPosition)
            if (vh is KnowledgePointAdapter.ViewHolder) {
                if (vh.isPlaying()) {//播放中暂停播放
                    vh.pausePlay(true)
                }
            }
        }
        super.onStop()
    }

}
