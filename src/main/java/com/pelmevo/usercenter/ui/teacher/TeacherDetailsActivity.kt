/*
 * Shows a teacher's profile and course list under a collapsing header, loading pages through
 * TeacherViewModel. Each request sends two cursors and the userId from the intent. A refresh
 * resets the cursors, and each successful detail response replaces them, so load more continues
 * from the last successful reply. Refresh results fill the header and replace the list, while
 * other results are appended.
 */
package com.pelmevo.usercenter.ui.teacher

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.TeacherDetailsBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityTeacherDetailsBinding
import com.pelmevo.usercenter.widget.TeacherDetailHeaderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import teacheradapter.TeacherDetailAdapter

@Route(path = "/user_center/ui/teacher_details", name = "讲师详情")
class TeacherDetailsActivity :
    CommonExActivity<ActivityTeacherDetailsBinding, TeacherViewModel>(),
    OnRefreshListener {

    /**
     * Read from the "userId" intent extra in initEventAndData and sent with every request; it
     * stays null if the extra is absent.
     */
    private var userId: String? = null
    /**
     * Both values are paging cursors taken from each response. "" and "0" ask for the
     * first page, and a loadMore of "-1" means there are no further pages.
     */
    private var loadMoreValue = ""
    private var refreshValue = "0"

    private val headerView by lazy { TeacherDetailHeaderView(this) }
    private val adapter by lazy {
        TeacherDetailAdapter(this)
            .apply {
                addHeader(headerView)
            }
    }

    override fun getLoadSirView(): View = binding.loadingView

    /**
     * Does the same cursor reset as onRefresh, but runs the base apiQuest first.
     */
    override fun apiQuest(user: Boolean) {
        super.apiQuest(user)
        refreshValue = "0"
        loadMoreValue = ""
        viewModel.teacherDetail(loadMoreValue, refreshValue, userId)
    }

    override fun initEventAndData() {
        userId = intent.getStringExtra("userId")
        // Paging comes from the adapter's setMore footer, so the refresh layout's own pull-up
        // loading stays off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.listViewTeacherContent.apply {
            layoutManager = MyLinearLayoutManager(this@TeacherDetailsActivity)
            addItemDecoration(
                DividerViewItemLine(ContextCompat.getColor(this@TeacherDetailsActivity, R.color.color_line), Utils.dip2px(0.5f, this@TeacherDetailsActivity))
            )
            adapter = this@TeacherDetailsActivity.adapter
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Starts at -1 so that a first offset of 0 is still handled; repeated equal offsets
            // return early.
            private var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                var totalScrollRange = binding.appBarLayout.totalScrollRange
                // The toolbar is hidden first so it stays gone when the bar cannot collapse.
                binding.toolBar.visibility = View.GONE
                // Guards the division below, since BigDecimal.divide throws ArithmeticException on
                // a zero divisor.
                if (totalScrollRange == 0) return
                // This is the collapsed fraction, cut to two decimals. Offset -150 with a range of
                // 300 gives 0.50, so alpha is 0.5 and the toolbar shows. Offset -1 gives 0.003,
                // which is cut to 0.00, so the toolbar stays hidden.
                var decimal = BigDecimal(abs(verticalOffset)).divide(BigDecimal(totalScrollRange), 2, RoundingMode.DOWN)
                binding.toolBar.alpha = decimal.toFloat()
                // 显示toolBar
                binding.toolBar.visibility = if (decimal.toFloat() == 0f) View.GONE else View.VISIBLE
            }
        })

        apiQuest(true)
        viewModel.liveData.observe(this) {

            // Every reply, success or failure, ends the loading view and any running
            // pull-to-refresh.
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (it.bean is TeacherDetailsBean) {
                    // Only refresh results update the header, and the list is cleared before the
                    // new items are added; every response updates the cursors.
                    if (it.isRefresh) {
                        showTeacherDetail(it.bean as TeacherDetailsBean)
                        adapter.clear()
                    } else {
                        refreshValue = (it.bean as TeacherDetailsBean).refresh.toString()
                        loadMoreValue = (it.bean as TeacherDetailsBean).loadMore.toString()
                    }
                    adapter.addAll((it.bean as TeacherDetailsBean).courseDataList)

                    // An empty list hides the header's course title and sets no footer layout.
                    // Otherwise the no-more footer is set, and paging stops once the load-more
                    // cursor is "-1".
                    headerView.setCollegeTitleGone(adapter.allData.isEmpty())
                    if (adapter.allData.isEmpty()) {
                        adapter.setNoMore(0)
                    } else {
                        adapter.setNoMore(R.layout.view_nomore)
                        if (loadMoreValue == "-1") {
                            adapter.stopMore()
                        }
                    }
                }
            } else {
                // A failed refresh shows the full failure state only when the list is empty, and
                // just toasts when old items remain. A failed load more also stops further paging.
                if (it.isRefresh) {
                    if (adapter.allData.isEmpty()) {
                        onRefreshFailure(it.message)
                    } else {
                        ToastUtil.show(it.message)
                    }
                } else {
                    ToastUtil.show(it.message)
                    adapter.stopMore()
                }
            }
        }
        // Load more reuses the cursors set by the last response.
        adapter.setMore(R.layout.view_more) { viewModel.teacherDetail(loadMoreValue, refreshValue, userId) }
    }

    /**
     * Fills the title, name, blurred background, avatar and header view, and stores this
     * response's cursors.
     */
    private fun showTeacherDetail(it: TeacherDetailsBean) {
        if (it.nick != null) {
            binding.mTopBar.setTitle(it.nick!!)
        }
        // Set even when nick is null, while the top bar title above is replaced only for a
        // non-null nick.
        binding.tvUserName.setText(it.nick)
        // blurred top background built through the image pipeline
        val bottomImgrequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(it.imgUrl))
            .setPostprocessor(com.facebook.imagepipeline.postprocessors.BlurPostProcessor(10, this, 4))
            .build()
        val controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(binding.imageTopBg.controller).setImageRequest(bottomImgrequest).build()
        binding.imageTopBg.setController(controller)
        binding.imageUserHead.setImageURI(it.imgUrl)
        //刷新重新从头加载
        refreshValue = it.refresh.toString()
        //加载更多数据
        loadMoreValue = it.loadMore.toString()
        headerView.setViewData(it)
    }

    /**
     * Requests the first page again; the reply's isRefresh path clears the list before adding
     * items.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshValue = "0"
        loadMoreValue = ""
        viewModel.teacherDetail(loadMoreValue, refreshValue, userId)
    }
}
