/*
 * Shows a paged list of documents for the topic area given by the "areaId" intent extra, under a
 * collapsing header with the topic's image, title and description. Each request goes through the
 * view model's topicDocList with a refresh key and a load-more key. Results come back through
 * liveData: a refresh result replaces the adapter contents, and a load-more result appends to
 * them. The keys returned with each successful page are kept for the next load-more request, and a
 * load-more key of "-1" ends paging. The last successful response is also kept so the share
 * buttons can build their share data from it.
 */
package com.pelmevo.zhiku.ui.doc.topic_list

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.jgpushlib.share.SharePopView
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityTopicDocListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.math.BigDecimal
import java.math.RoundingMode

import adapter.CourseListAdapter

@Route(path = "/zhi_ku/topic_doc_list", name = "文档专题列表")
class TopicDocListActivity: CommonExActivity<ActivityTopicDocListBinding, TopicDocListViewModel>(),
    OnRefreshListener {

    private var areaId = 0
    /**
     * Paging keys: "0" and "" request the first page, and after each successful response they hold
     * the values the server returned.
     */
    private var refreshKey = "0"
    private var loadMoreKey = ""

    private val adapter by lazy { CourseListAdapter(this) }
    /**
     * Last successful response, read by onClick. It is null until the first success, so sharing
     * before that sends null fields.
     */
    private var docBean : ZhiKuBaseBean<ZhiKuSecondListBean>? = null

    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        // The keys are reset whatever isRefresh is, so this requests the first page.
        refreshKey="0"
        loadMoreKey=""
        viewModel.topicDocList(areaId, refreshKey, loadMoreKey)
    }

    override fun initEventAndData() {
        areaId = intent.getIntExtra("areaId", 0)
        binding.listViewDoc.layoutManager = MyLinearLayoutManager(this)
        binding.listViewDoc.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
        binding.listViewDoc.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setEnableLoadMore(false)

        // The request goes out before the observer below is attached. LiveData hands its latest
        // value to a new observer once the lifecycle is started, so an early result still arrives.
        apiQuest(true)

        viewModel.liveData.observe(this) {
            showContent()
            // The pull-to-refresh indicator is closed on both success and failure.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (it.isRefresh) {
                    adapter.clear()
                }
                adapter.addAll(it.bean?.datas)
                // Kotlin's toString on a null receiver gives the text "null", so a missing bean or
                // field is stored as that text rather than "-1".
                refreshKey = it.bean?.refresh.toString()
                loadMoreKey = it.bean?.loadMore.toString()
                bindHeader(it.bean)
                if(loadMoreKey == "-1"){
                    adapter.stopMore()
                }
            }else{
                if (it.isRefresh) {
                    // A failed refresh with nothing on screen shows the failure page; if older
                    // items are shown, they stay and only a toast appears.
                    if (adapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)

                    } else {
                        ToastUtil.show(it.message)

                    }
                }else{
                    // A failed next page shows a toast and ends paging.
                    ToastUtil.show(it.message)
                    adapter.stopMore()
                }
            }

            // The list is hidden whenever the adapter holds no items, for example after a first
            // load with no data.
            binding.listViewDoc.visibility = if (adapter.allData.isNotEmpty()) View.VISIBLE else View.GONE
        }

        adapter.setNoMore(R.layout.view_nomore)
        adapter.setMore(R.layout.view_more) {
            // Asks for the next page with the keys stored from the last successful response.
            viewModel.topicDocList(areaId, refreshKey, loadMoreKey)
        }

        //折叠
        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            private var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Repeated offsets are skipped so the alpha is not recomputed for the same
                // position.
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                // A header that cannot scroll has a range of 0, which would make the division
                // below fail.
                if (totalScrollRange == 0) {
                    return
                }
                // Example: an offset of -100 with a range of 300 gives 0.33, cut down to two
                // places. The toolbar fades from 0 when expanded to 1 when fully collapsed.
                val divide =
                    BigDecimal(Math.abs(verticalOffset)).divide(BigDecimal(totalScrollRange), 2, RoundingMode.DOWN)
                binding.toolBar.alpha = divide.toFloat()
            }
        })

        //分享
        binding.imageShareAction1.setOnClickListener(this)
        binding.imageShareAction.setOnClickListener(this)


    }

    private fun bindHeader(bean: ZhiKuBaseBean<ZhiKuSecondListBean>?){
        // The stored bean is replaced on every success, even when it is null.
        docBean = bean
        bean?.apply {
        binding.imageTopicDoc.setImageURI(imgUrl)
        binding.tvDocTitle.text = title
        binding.tvDocDesc.text = desc
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_share_action,
            R.id.image_share_action1-> {
            val builder = XPopup.Builder(this);
            val view = SharePopView(this);
            val shareInfoDetailsBean = ShareInfoBean()
            shareInfoDetailsBean.shareUrl = docBean?.shareUrl
            shareInfoDetailsBean.shareTitle = docBean?.shareTitle
            shareInfoDetailsBean.shareImage = docBean?.shareImg
            shareInfoDetailsBean.shareContent = docBean?.desc
            // The share data takes its URL, title, image, description and id from the stored
            // response.
            shareInfoDetailsBean.shareObjType = 4
            shareInfoDetailsBean.newsId = docBean?.id
            view.setShareInfo(shareInfoDetailsBean)
            builder.asCustom(view).show();
            }
        }
    }

    /**
     * The loading and failure pages are shown inside loadingView.
     */
    override fun getLoadSirView(): View = binding.loadingView

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A pull-to-refresh restarts from the first page with reset keys, like apiQuest.
        refreshKey="0"
        loadMoreKey=""
        viewModel.topicDocList(areaId, refreshKey, loadMoreKey)
    }
}
