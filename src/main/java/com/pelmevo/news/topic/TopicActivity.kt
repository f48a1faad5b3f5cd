/*
 * Shows a topic detail screen. It reads a news id from the launching intent, asks
 * NewsListViewModel for the topic details, and flattens the returned sections into one
 * RecyclerView list behind a TopicHeaderView. A tab indicator lists the section titles: scrolling
 * selects the matching tab, and tapping a tab scrolls to that section's title row. Row taps open
 * news, users or courses, and one row at a time can play media, tracked in playingPosition as an
 * adapter position, which is the data index plus one because the header sits at position 0.
 * OrientationEvents from EventBus toggle the top bar, list scrolling and the indicator, and resume
 * playback when the orientation value returns to 0.
 */
package com.pelmevo.news.topic

import android.content.res.Configuration
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.SharePopView
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.common.common.bean.news.TopicNewsDetailBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityTopicBinding
import com.pelmevo.news.list.NewsListViewModel
import com.pelmevo.news.wiedget.TopicHeaderView
import adapter.TopicNewsAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.OrientationEvent
import event.PlayStateEvent
import navigation.NavHelper
import newsdata.NewsListResult
import holder.ImageNewsViewHolder
import holder.TextNewsViewHolder
import holder.VideoNewsViewHolder
import indicator.CollectIndicatorAdapter
import listener.NavigatorClickListener

/**
 * Reached through ARouter at this path; callers pass the newsId and isBaiWenBaiDa string extras
 * read in initEventAndData.
 */
@Route(path = "/news/topic", name = "专题详情")
class TopicActivity : CommonActivity<ActivityTopicBinding, NewsListViewModel>() {

    private val newsAdapter: TopicNewsAdapter by lazy { TopicNewsAdapter(this, 1) }
    private val linearLayoutManager: MyLinearLayoutManager by lazy { MyLinearLayoutManager(this) }

    /**
     * When the intent carries no newsId, loadData requests nothing and the list stays empty.
     */
    private var newsId: String? = null
    private var baiWenBaiDaFlag: String? = null
    /**
     * Set only by successful apiType 2 results; while null, sharing does nothing and the type == 1
     * checks keep the indicator hidden.
     */
    private var topicDetail: TopicNewsDetailBean? = null
    /**
     * Set when an orientation 1 event hides a visible indicator, so the scroll listener keeps it
     * hidden and the orientation 0 event can restore it.
     */
    private var indicatorHiddenByScreen = false
    /**
     * Adapter position (data index + 1) of the row last asked to play, or -1 when none has been.
     */
    private var playingPosition = -1
    /**
     * Section titles in list order; index i is tab i of the indicator, which lets a row's title be
     * mapped back to a tab.
     */
    private val titles = arrayListOf<String>()

    override fun getLayoutId(): Int = R.layout.activity_topic

    override fun getLoadSirView(): View = binding.loadingView

    override fun getViewModel(): NewsListViewModel = setViewModel(NewsListViewModel::class.java)

    override fun initEventAndData() {
        newsId = intent.getStringExtra("newsId")
        baiWenBaiDaFlag = intent.getStringExtra("isBaiWenBaiDa")

        binding.imageShareNews.setOnClickListener(this)

        binding.listViewTopic.layoutManager = linearLayoutManager
        binding.listViewTopic.addItemDecoration(DividerViewItemLine(ContextCompat.getColor(this, R.color.color_view),
                Utils.dip2px(1f, this), Utils.dip2px(15f, this), Utils.dip2px(15f, this)))
        binding.listViewTopic.adapter = newsAdapter

        loadData()

        // The loading view is dismissed before the success check, so failures and non-topic
        // results also leave the loading state.
        viewModel.newsData.observe(this) { result ->
            showContent()
            if (!result.isSuccess) {
                onRefreshFailure(result.message)
                return@observe
            }
            // Only apiType 2 carries topic data; other successful results just show the content.
            if (result.apiType == 2) {
                topicDetail = result.topicDetails
                bindTopicData(result)
            }
        }

        newsAdapter.setOnItemClickListener { position ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // Here position indexes allData directly, not adapter positions.
            val data = newsAdapter.allData[position]
            // Any playing row is stopped before leaving the screen for the news page.
            if (playingPosition != -1) {
                when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(playingPosition)) {
                    is ImageNewsViewHolder -> viewHolder.stopPlay(true)
                    is TextNewsViewHolder -> viewHolder.stopPlay(true)
                    is VideoNewsViewHolder -> viewHolder.stopPlay(true)
                }
            }
            NavHelper.jumpNews(data, this@TopicActivity)
        }
        binding.listViewTopic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adapter position 0 is the header, so from 1 on the data index is one less; e.g.
                // first visible 4 reads allData[3], and if its title equals titles[2] tab 2 is
                // selected.
                val linearLayoutManager = recyclerView.layoutManager as MyLinearLayoutManager
                val firstVisiblePostion = linearLayoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePostion >= 1) {
                    if (firstVisiblePostion - 1 < newsAdapter.allData.size) {
                        recyclerView.computeVerticalScrollRange()
                        val firstVisibleItem = newsAdapter.allData[firstVisiblePostion - 1]
                        val selectIndex = titles.indexOfFirst {
                            firstVisibleItem?.title == it
                        }
                        if (selectIndex != -1) {
                            binding.indicatorTopic.onPageSelected(selectIndex)
                            binding.indicatorTopic.onPageScrolled(selectIndex, 0f, 0)
                        }
                    }
                }
                //设置指示器和标题的显示
                binding.indicatorTopic.visibility = if (firstVisiblePostion != 0 && topicDetail?.type == 1 && !indicatorHiddenByScreen)
                    View.VISIBLE else View.GONE
                // The title bar follows the indicator, which is shown only once the header has
                // scrolled out of view, the topic is type 1 and no orientation event has hidden
                // it.
                binding.tvTopicTitle.visibility = if (binding.indicatorTopic.visibility == View.VISIBLE && topicDetail?.type == 1) View.VISIBLE else View.GONE

            }

        })
        newsAdapter.setOnItemChildClickListener { view, position ->
            if (ButtonUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            // Drops taps whose position no longer exists in the data, e.g. after an expand row was
            // replaced.
            if (position !in 0..(newsAdapter.allData.size - 1)) {
                return@setOnItemChildClickListener
            }
            val data = newsAdapter.allData[position]
            when (view.id) {
                R.id.image_user_head -> {
                    playingPosition.let { p1 ->
                        if (p1 != -1) {
                            when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(p1)) {
                                is ImageNewsViewHolder -> viewHolder.stopPlay(true)
                                is TextNewsViewHolder -> viewHolder.stopPlay(true)
                                is VideoNewsViewHolder -> viewHolder.stopPlay(true)
                            }
                        }
                    }
                    data.user?.let {
                        NavHelper.jumpUser(it)
                    }
                }
                // A PlayStateEvent is posted on every play tap before playback changes; the tapped
                // row's adapter position is position + 1, which is compared against
                // playingPosition.
                R.id.imageVideoPlay -> {
                    EventBus.getDefault().post(PlayStateEvent())
                    if (playingPosition != -1) {
                        //已经点击过
                        if (playingPosition == position + 1) {
                            // 如果是自己，那么就判断是否播放中
                            //      播放中，让自己停止
                            //      未播放，让自己播放
                            when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(playingPosition)) {
                                is ImageNewsViewHolder -> {
                                    if (viewHolder.isPlaying()) {
                                        viewHolder.stopPlay(false)
                                    } else {
                                        viewHolder.play(data)
                                    }
                                }
                                is TextNewsViewHolder -> {
                                    if (viewHolder.isPlaying()) {
                                        viewHolder.stopPlay(false)
                                    } else {
                                        viewHolder.play(data)
                                    }
                                }
                                is VideoNewsViewHolder -> {
                                    if (viewHolder.isPlaying()) {
                                        viewHolder.stopPlay(false)
                                    } else {
                                        viewHolder.play(data)
                                    }
                                }
                            }
                        } else {
                            //停止之前的播放
                            when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(playingPosition)) {
                                is ImageNewsViewHolder -> viewHolder.stopPlay(true)
                                is TextNewsViewHolder -> viewHolder.stopPlay(true)
                                is VideoNewsViewHolder -> viewHolder.stopPlay(true)
                            }
                            //开启当前项的播放
                            when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(position + 1)) {
                                is ImageNewsViewHolder -> viewHolder.play(data)
                                is TextNewsViewHolder -> viewHolder.play(data)
                                is VideoNewsViewHolder -> viewHolder.play(data)
                            }
                        }
                    } else {
                        when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(position + 1)) {
                            is ImageNewsViewHolder -> viewHolder.play(data)
                            is TextNewsViewHolder -> viewHolder.play(data)
                            is VideoNewsViewHolder -> viewHolder.play(data)
                        }
                    }
                    // Recorded even when the same row was just stopped, so a further tap on it
                    // takes the toggle branch and plays again.
                    playingPosition = position + 1
                }
                // The hidden items are inserted at the expand row's index, pushing that row to
                // position + news.size, where it is removed; e.g. row at 7 with 3 items: items
                // fill 7..9 and the row at 10 is dropped.
                R.id.tv_expand_more -> {
                    data.news?.let { news ->
                        newsAdapter.insertAll(news, position)
                        newsAdapter.remove(position + news.size)
                    }
                }
                R.id.tv_reserve_status -> {
                    // Booking and course actions need a signed-in user; otherwise the fast login
                    // page opens.
                    if (!UserManager.instance.isLogin()) {
                        ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                        return@setOnItemChildClickListener
                    }
                    // For status 0 the appointment flag flips (0 becomes 1, any other value
                    // becomes 0); the request is sent, the local model updated and only that row,
                    // at adapter position + 1, is redrawn without waiting for a reply. Other
                    // statuses open the course detail page.
                    if (data?.courseData?.status == 0) {
                        val appointmentStatus = if (data.courseData?.appointmentStatus == 0) 1 else 0
                        viewModel.liveRemind(data.courseData?.courseId, appointmentStatus)
                        data.courseData?.appointmentStatus = appointmentStatus
                        newsAdapter.notifyItemRangeChanged(position + 1, 1)
                    } else {
                        data.courseData?.courseId?.let {
                            ARouter.getInstance().build("/zhi_ku/course_detail").withInt("courseId", it).navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * The baiWenBaiDa flag is passed as read from the intent and may be null.
     */
    override fun loadData() {
        super.loadData()
        newsId?.let {
            viewModel.getTopicDetails(it, baiWenBaiDaFlag)
        }
    }

    override fun onBackPressed() {
        // In landscape, back posts an OrientationEvent instead of finishing the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时发送屏幕切换事件，不直接退出
            EventBus.getDefault().post(OrientationEvent(1, 0))
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_share_news -> {
                // Sharing works only after topic details have loaded; the newsId string is
                // converted to an Int for the share data.
                topicDetail?.let {
                    val shareinfo = ShareInfoBean().apply {
                        this.shareObjType = 1
                        this.newsId = this@TopicActivity.newsId?.toInt()
                        this.shareTitle = it.title
                        this.shareContent = it.summary
                        this.shareImage = it.img
                        this.shareUrl = it.url
                    }
                    XPopup.Builder(this@TopicActivity)
                            .asCustom(SharePopView(this).apply {
                                setShareInfo(shareinfo)
                            })
                            .show()
                }
            }
        }
    }

    override fun onStop() {
        // Playback is stopped before the activity stops so media does not keep running in the
        // background.
        if (playingPosition != -1) {
            when (val viewHolder = binding.listViewTopic.findViewHolderForAdapterPosition(playingPosition)) {
                is ImageNewsViewHolder -> viewHolder.stopPlay(true)
                is TextNewsViewHolder -> viewHolder.stopPlay(true)
                is VideoNewsViewHolder -> viewHolder.stopPlay(true)
            }
        }
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenChangeEvent(event: OrientationEvent) {
        // Only type 1 events are handled; orientation 0 shows the top bar and enables list
        // scrolling, any other value hides and disables them.
        if (event.type == 1) {
            binding.topicTopBar.visibility = if (event.orientation == 0) View.VISIBLE else View.GONE
            linearLayoutManager.setScrollEnabled(event.orientation == 0)
            if (event.orientation == 1) {
                // The indicator is hidden only if it was showing, and the flag records that so the
                // reverse event can bring it back.
                if (binding.indicatorTopic.visibility == View.VISIBLE) {
                    indicatorHiddenByScreen = true
                    binding.indicatorTopic.visibility = View.GONE
                }
                val layoutManager = binding.listViewTopic.layoutManager as LinearLayoutManager
                // event.position is a data index, so + 1 skips the header and pins that row to the
                // top of the list.
                layoutManager.scrollToPositionWithOffset(event.position + 1, 0)
            } else {
                if (indicatorHiddenByScreen) {
                    indicatorHiddenByScreen = false
                    binding.indicatorTopic.visibility = View.VISIBLE
                }
                val layoutManager = binding.listViewTopic.layoutManager as LinearLayoutManager
                // On the way back the same row is scrolled to half the screen height from the top
                // instead of the very top.
                layoutManager.scrollToPositionWithOffset(event.position + 1, Utils.getScreenSize(this)[1] / 2)
            }
            if (event.orientation == 0) {
                // Playback resumes only for a row that was asked to play and whose view holder is
                // still attached.
                if (playingPosition == -1) return
                binding.listViewTopic.findViewHolderForAdapterPosition(playingPosition)?.let {
                    when (it) {
                        is ImageNewsViewHolder -> it.resumePlay()
                        is TextNewsViewHolder -> it.resumePlay()
                        is VideoNewsViewHolder -> it.resumePlay()
                    }
                }
            }
        }
    }

    /**
     * Flattens sections into rows. For type 1 each section gives a -101 title row, at most 5
     * items, and, when more exist, one -103 row holding the rest in news; e.g. 7 items give title,
     * 5 items and a -103 row carrying 2. A -104 row closes a type 1 list. Other types give a -105
     * title row plus all items. The loop checks the topicDetail field, which the observer sets to
     * this result's details just before the call.
     */
    private fun bindTopicData(listData: NewsListResult?) {
        listData?.apply {
            if (this.topicDetails?.type == 1) {
                binding.tvTopicTitle.text = this.topicDetails?.title
            } else {
                binding.tvTopicTitle.text = ""
            }
            val listData = ArrayList<NewsDataBean>()
            topicDetails?.list?.forEach {
                if (topicDetail?.type == 1) {
                    listData.add(NewsDataBean().apply {
                        this.type = -101
                        this.title = it.title
                    })
                    titles.add(it.title.toString())
                    if (it.sublist.size > 5) {
                        listData.addAll(it.sublist.subList(0, 5))
                        listData.add(NewsDataBean().apply {
                            this.type = -103
                            this.news = it.sublist.subList(5, it.sublist.size)
                        })
                    } else {
                        listData.addAll(it.sublist)
                    }
                } else {
                    listData.add(NewsDataBean().apply {
                        this.type = -105
                        this.title = it.title
                    })
                    titles.add(it.title.toString())
                    listData.addAll(it.sublist)
                }
            }
            if (topicDetails?.list != null && topicDetail?.type == 1) {
                listData.add(NewsDataBean().apply {
                    this.type = -104
                })
            }
            // The header is added after the rows; data indexes stay the same while every adapter
            // position shifts up by one.
            newsAdapter.addAll(listData)
            val headerView = TopicHeaderView(this@TopicActivity)
            this.topicDetails?.let {
                headerView.setData(it)
            }
            newsAdapter.addHeader(headerView)
            binding.indicatorTopic.apply {
                val commonNavigator = CommonNavigator(this@TopicActivity)
                // A tab tap finds the first row whose title matches, normally the section's title
                // row, and scrolls its adapter position (index + 1) to the top.
                commonNavigator.adapter = CollectIndicatorAdapter(titles, object : NavigatorClickListener<Int> {
                    override fun onItemClick(index: Int, sourcePosition: Int, title: String?, view: View?) {
                        val selectIndex = newsAdapter.allData.indexOfFirst {
                            it.title == title
                        }
                        if (selectIndex != -1) {
                            linearLayoutManager.scrollToPositionWithOffset(selectIndex + 1, 0)
                            binding.tvTopicTitle.visibility = if (binding.indicatorTopic.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        }

                        // Tab 0 also hides the indicator; the scroll listener decides visibility
                        // again on the next scroll.
                        if (index == 0) {
                            //第一个停留的时候将indicator隐藏
                            binding.indicatorTopic.visibility = View.GONE
                        }
                        // The tapped tab is marked selected even when no row matched its title.
                        binding.indicatorTopic.onPageSelected(index)
                        binding.indicatorTopic.onPageScrolled(index, 0f, 0)

                    }
                }).apply {
                    // Sets the width of the tab indicator to 32dp, converted to pixels for this
                    // screen.
                    this.setIndicatorWidth(Utils.dip2px(32f, this@TopicActivity))
                }
                setNavigator(commonNavigator)
            }
        }
    }

}
