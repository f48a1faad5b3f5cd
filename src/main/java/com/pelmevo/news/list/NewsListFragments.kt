package com.pelmevo.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.TopicNewsAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.common.common.bean.news.NewsDataBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.FragmentNewsListBinding
import holder.PlayableNewsViewHolder
import navigation.NavHelper
import newsdata.NewsListResult
import user.UserManager

/**
 * A column's news list (a tab of the home page, the topic list): pull to refresh asks the newest
 * page, scrolling to the end the next one (from the earliest date shown). flash: the column's flash
 * or activity news instead (apiType 1). A row opens its news; a row's play button plays it in
 * place, its author opens the author's page, a live course's button reserves it.
 */
class NewsListFragments : Fragment() {

    private var _binding: FragmentNewsListBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: NewsListViewModel
    private lateinit var newsAdapter: TopicNewsAdapter
    private var columnId = 0
    private var flash = false
    private var earliestDate: Long? = null
    private var playingPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        columnId = arguments?.getInt(KEY_COLUMN) ?: 0
        flash = arguments?.getBoolean(KEY_FLASH) ?: false
        viewModel = ViewModelProvider(this)[NewsListViewModel::class.java]
        newsAdapter = TopicNewsAdapter(requireContext(), 0)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = newsAdapter
        newsAdapter.setOnItemClickListener { position ->
            NavHelper.jumpNews(newsAdapter.allData.getOrNull(position), requireContext())
        }
        newsAdapter.setOnItemChildClickListener { child, position ->
            val data = newsAdapter.allData.getOrNull(position) ?: return@setOnItemChildClickListener
            onChildClick(child, position, data)
        }
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        viewModel.newsData.observe(viewLifecycleOwner) { show(it) }
        load(true)
    }

    private fun load(first: Boolean) {
        if (first) earliestDate = null
        val memCard = UserManager.ConfigHolder.instance().memCard()
        when {
            flash && first -> viewModel.getActivityNewsList(columnId, CHANNEL, 0L)
            flash -> viewModel.loadMoreActivityNews(columnId, CHANNEL, earliestDate ?: 0L)
            first -> viewModel.getNewsList(columnId, CHANNEL, memCard, null)
            else -> viewModel.loadMore(columnId, CHANNEL, memCard, earliestDate)
        }
    }

    private fun show(result: NewsListResult) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (!result.success) return
        if (result.apiType != (if (flash) 1 else 0)) return
        val rows = ArrayList<NewsDataBean>()
        if (flash) {
            result.activityNews?.let { rows.addAll(it) }
        } else {
            if (!result.loadMore) result.headerData?.let { rows.addAll(it) }
            result.data?.let { rows.addAll(it) }
        }
        if (!result.loadMore) newsAdapter.clear()
        newsAdapter.addAll(rows)
        earliestDate = result.pageInfo?.earliestDate
        binding.refreshLayout.setEnableLoadMore(result.pageInfo?.hasMore ?: rows.isNotEmpty())
        binding.tvUpdateNews.visibility = View.GONE
    }

    private fun onChildClick(child: View, position: Int, data: NewsDataBean) {
        when (child.id) {
            R.id.image_user_head -> data.user?.let { NavHelper.jumpUser(it) }
            R.id.imageVideoPlay -> {
                val adapterPosition = position + newsAdapter.headerCount
                if (playingPosition != -1 && playingPosition != adapterPosition) {
                    (binding.listView.findViewHolderForAdapterPosition(playingPosition) as? PlayableNewsViewHolder)?.stopPlay(true)
                }
                (binding.listView.findViewHolderForAdapterPosition(adapterPosition) as? PlayableNewsViewHolder)?.let {
                    if (it.isPlaying()) it.stopPlay(false) else it.play(data)
                }
                playingPosition = adapterPosition
            }
            R.id.tv_reserve_status -> {
                val course = data.courseData ?: return
                if (!UserManager.ConfigHolder.instance().isLogin()) {
                    ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                    return
                }
                if (course.status == 0) {
                    val status = if (course.appointmentStatus == 0) 1 else 0
                    viewModel.liveRemind(course.courseId, status)
                    course.appointmentStatus = status
                    newsAdapter.notifyItemChanged(position + newsAdapter.headerCount)
                } else {
                    ARouter.getInstance().build("/zhi_ku/course_detail").withInt("courseId", course.courseId).navigation()
                }
            }
            R.id.tv_expand_more -> data.news?.let { news ->
                newsAdapter.insertAll(news, position)
                newsAdapter.remove(position + news.size)
            }
        }
    }

    override fun onStop() {
        if (playingPosition != -1) {
            (binding.listView.findViewHolderForAdapterPosition(playingPosition) as? PlayableNewsViewHolder)?.stopPlay(true)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_COLUMN = "columnId"
        private const val KEY_FLASH = "flash"
        /** The app's channel in the news requests. */
        private const val CHANNEL = 1

        @JvmStatic
        fun newInstance(columnId: Int): NewsListFragments = newInstance(columnId, false)

        @JvmStatic
        fun newInstance(columnId: Int, flash: Boolean): NewsListFragments = NewsListFragments().apply {
            arguments = Bundle().apply {
                putInt(KEY_COLUMN, columnId)
                putBoolean(KEY_FLASH, flash)
            }
        }
    }
}
