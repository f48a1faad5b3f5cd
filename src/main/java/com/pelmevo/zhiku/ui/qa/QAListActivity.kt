/*
 * Shows a list under a collapsing header and loads it once on start through QAListViewModel. Each
 * LiveData result from the view model is rendered as it arrives. On success the header bean is
 * stored, its image and title are shown, and the list contents are replaced; on failure the
 * failure state is shown instead. The stored header bean is what either share button later copies
 * into the share popup. The toolbar fades in as the app bar collapses.
 */
package com.pelmevo.zhiku.ui.qa

import adapter.CourseListAdapter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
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
import com.pelmevo.zhiku.databinding.ActivityQalistBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

@Route(path = "/zhi_ku/qa_list", name = "百问百答列表")
class QAListActivity : CommonExActivity<ActivityQalistBinding, QAListViewModel>() {
    private val adapter by lazy {
        CourseListAdapter(this)
    }
    private var headerBean: ZhiKuBaseBean<ZhiKuSecondListBean>? = null

    override fun initEventAndData() {
        binding.listViewQa.run {
            layoutManager = MyLinearLayoutManager(this@QAListActivity)
            addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this@QAListActivity)))
            adapter = this@QAListActivity.adapter
        }
        binding.imageShareTop.setOnClickListener(this)
        binding.imageShareAction.setOnClickListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts at -1 so the first real offset is never mistaken for a repeat; a repeated
            // offset returns early without touching the toolbar.
            private var lastOffset = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                // The toolbar is hidden first, so when the app bar cannot scroll (a range of 0) it
                // stays hidden.
                binding.toolBar.visibility = View.GONE
                if (totalScrollRange == 0) {
                    return
                }
                //把滑动偏移量转为浮点型
                val fraction = BigDecimal(abs(verticalOffset))
                    .divide(BigDecimal(totalScrollRange), 2, RoundingMode.DOWN)
                //可以直接将值赋到toolbar的透明度上(0表示完全透明，1表示完全不透明)
                binding.toolBar.alpha = fraction.toFloat()
                // The fraction is |offset| / range to two decimals, rounded down: an offset of
                // -150 with a range of 400 gives 0.375, kept as 0.37, so the alpha is 0.37 and the
                // toolbar is visible; an offset of 0 gives 0 and hides it.
                binding.toolBar.visibility = if (fraction.toFloat() == 0f) View.GONE else View.VISIBLE
            }
        })
        // The request starts before the observer is attached, but LiveData hands its latest value
        // to a new observer, so an early result is still shown.
        apiQuest(true)
        viewModel.run {
            liveData.observe(this@QAListActivity) { bean ->
                showContent()
                if (bean.isSuccess) {
                    bindHeader(bean.bean)
                    // Clears before adding, so each response replaces the list rather than
                    // appending to it.
                    adapter.clear()
                    adapter.addAll(bean.bean?.datas)
                    if (adapter.allData.isEmpty()) {
                        onRefreshEmpty()
                    }
                } else {
                    onRefreshFailure(bean.message)
                }
            }
        }

    }

    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        // Asks for page "0" with no category and an empty keyword; the result comes back through
        // viewModel.liveData.
        viewModel.getQAList("bwbdList", null, "0", "")
    }

    private fun bindHeader(data: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        // Stored even when null, and read later by onClick when it builds the share data.
        headerBean = data
        data?.run {
            binding.imageTopBg.setImageURI(data.imgUrl)
            data.title?.run {
                binding.mTopBar.setTitle(this)
            }

        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Ignores rapid repeat taps so that one tap opens only one popup.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.image_share_top || v.id == R.id.image_share_action) {
            val builder = XPopup.Builder(this)
            val mSharePopupView = SharePopView(this)
            val shareInfoBean = ShareInfoBean()
            // The share fields come from the last header bean, so before any successful load they
            // are all null.
            shareInfoBean.shareContent = headerBean?.desc
            shareInfoBean.shareTitle = headerBean?.shareTitle
            shareInfoBean.shareImage = headerBean?.shareImg
            shareInfoBean.shareUrl = headerBean?.shareUrl
            shareInfoBean.shareObjType = 3
            mSharePopupView.setShareInfo(shareInfoBean)
            builder.asCustom(mSharePopupView).show()
        }
    }

    override fun getLoadSirView(): View? {
        return binding.loadingView
    }
}
