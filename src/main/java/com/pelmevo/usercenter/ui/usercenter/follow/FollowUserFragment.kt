package com.pelmevo.usercenter.ui.usercenter.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.acfg.BaseVmFragment
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityCommonListBinding
import com.pelmevo.usercenter.databinding.ItemUserMyFollowLayoutBinding

/**
 * The users a user follows ("follow") or who follow the user ("fans"), page by page: head, name,
 * unit and the follow button (following back sends the follow at once); a row opens that user's
 * centre.
 */
class FollowUserFragment : BaseVmFragment<ActivityCommonListBinding, FollowViewModel>() {

    private val adapter by lazy { UserAdapter(requireContext()) }
    private var memCard = ""
    private var userType = "follow"
    private var page = 1

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        memCard = arguments?.getString(MEM_CARD) ?: ""
        userType = arguments?.getString(USER_TYPE) ?: "follow"
        binding.topBar.visibility = View.GONE
        binding.listViewCommon.layoutManager = LinearLayoutManager(requireContext())
        binding.listViewCommon.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) { viewModel.loadMoreFollowUserList(page + 1, PAGE_SIZE, memCard, userType) }
        adapter.setOnItemClickListener { position ->
            ARouter.getInstance().build("/user_center/ui/user_center")
                .withString("memCard", adapter.getItem(position).memcard).navigation()
        }
        viewModel.liveData.observe(viewLifecycleOwner) {
            showContent()
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                if (it.isRefresh) {
                    adapter.clear()
                    page = 1
                } else {
                    page++
                }
                it.bean?.userList?.let { list -> adapter.addAll(list) }
                if (it.bean?.hasMore != true) adapter.stopMore()
                if (adapter.count == 0) onRefreshEmpty()
            } else if (adapter.count == 0) {
                onRefreshFailure(it.message)
            } else {
                ToastUtil.show(it.message)
                if (!it.isRefresh) adapter.stopMore()
            }
        }
        showLoading()
        loadFirstPage()
    }

    override fun reload() {
        super.reload()
        loadFirstPage()
    }

    private fun loadFirstPage() {
        viewModel.getFollowUserList(1, PAGE_SIZE, memCard, userType)
    }

    private class UserAdapter(context: Context) : RecyclerArrayAdapter<UserBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val binding = ItemUserMyFollowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : BaseViewHolder<UserBean>(binding.root) {
                override fun setData(data: UserBean) {
                    binding.imageUserHead.setAvatarAndVip(data.photo ?: data.headImg, data.vipIcon)
                    binding.tvUserName.text = data.nickname ?: data.name
                    binding.tvUserInstitution.text = data.unit ?: data.orgName ?: data.summary
                    binding.tvFollowView.setData(data.isfollow)
                    binding.tvFollowView.setOnClickListener {
                        if (data.isfollow == 0) {
                            data.isfollow = 1
                            binding.tvFollowView.setData(data.isfollow)
                            UserFollowService.enqueue(it.context, Intent().apply {
                                putExtra("memberCard", data.memcard)
                                putExtra("operation", 1)
                            })
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val MEM_CARD = "memCard"
        private const val USER_TYPE = "userType"
        private const val PAGE_SIZE = 20L

        fun newInstance(memCard: String?, userType: String): FollowUserFragment = FollowUserFragment().apply {
            arguments = Bundle().apply {
                putString(MEM_CARD, memCard)
                putString(USER_TYPE, userType)
            }
        }
    }
}
