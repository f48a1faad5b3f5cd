package com.pelmevo.usercenter.ui.usercenter.leaderboard

import adapter.ListRowHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding
import com.pelmevo.usercenter.widget.LeaderboardHeaderView

/**
 * One ranking of the leaderboard ("week", "mainCourse" or "total") for a class (or the whole
 * organisation): the members by learning time, each with rank, name and hours.
 */
class LeaderboardFragment : BaseVmFragment<ActivityCommonListBinding, LeaderboardViewModel>() {

    private val adapter by lazy { RankAdapter(requireContext()) }
    private var classId: String? = null
    private var rankType = "total"

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        classId = arguments?.getString(CLASS_ID)
        rankType = arguments?.getString(RANK_TYPE) ?: "total"
        binding.topBar.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        adapter.addHeader(LeaderboardHeaderView(requireContext()))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load() }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                adapter.clear()
                it.bean?.datas?.let { list -> adapter.addAll(list) }
                if (adapter.count == 0) onRefreshEmpty()
            } else if (adapter.count == 0) {
                onRefreshFailure(it.message)
            } else {
                ToastUtil.show(it.message)
            }
        }
        showLoading()
        load()
    }

    override fun reload() {
        super.reload()
        load()
    }

    private fun load() {
        viewModel.subAccountList(rankType, classId)
    }

    private class RankAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<ZhiKuSecondListBean>(parent) {
                override fun setData(data: ZhiKuSecondListBean) {
                    val member = data.subAccountData
                    val name = member?.realName?.ifEmpty { member.userName } ?: data.title
                    show("${member?.rankIndex ?: ""}  $name", null, member?.headImgUrl, "${member?.onlineTime ?: 0}小时")
                }
            }
    }

    companion object {
        private const val CLASS_ID = "classId"
        private const val RANK_TYPE = "rankType"

        fun newInstance(classId: String?, rankType: String): LeaderboardFragment = LeaderboardFragment().apply {
            arguments = Bundle().apply {
                putString(CLASS_ID, classId)
                putString(RANK_TYPE, rankType)
            }
        }
    }
}
