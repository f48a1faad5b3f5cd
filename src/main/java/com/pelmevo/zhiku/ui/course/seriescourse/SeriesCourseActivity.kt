/*
 * Shows one series course's detail page: it reads a topic id from the launching intent, asks the
 * view model for that topic's detail and renders the answer into the header, price bar and course
 * list. The last loaded detail is kept in a field that the buy and share buttons read, so both act
 * on whatever has arrived so far. A successful series-course payment event sends the same detail
 * request again.
 */
package com.pelmevo.zhiku.ui.course.seriescourse

import user.UserManager
import android.graphics.Paint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.jgpushlib.share.SharePopView
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivitySeriesCourseBinding
import adapter.CourseListAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.EbookFlag
import event.EbookPayFrom
import event.PayResultEvent

@Route(path = "/zhi_ku/series_detail", name = "系列课详情")
class SeriesCourseActivity : CommonActivity<ActivitySeriesCourseBinding, SeriesCourseViewModel>() {

    /**
     * Null until the first successful response; set again by every applyDetail call, including to
     * null.
     */
    private var courseDetail: ZhiKuBaseBean<ZhiKuSecondListBean>? = null
    /**
     * Set in initEventAndData; stays -1 when the intent has no topicId extra, and that -1 is still
     * sent with the detail request.
     */
    private var topicId: Int? = -1
    private val adapter: CourseListAdapter by lazy {
        CourseListAdapter(
            this
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_series_course
    }

    override fun getViewModel(): SeriesCourseViewModel {
        return setViewModel(SeriesCourseViewModel::class.java)
    }

    override fun getLoadSirView(): View? {
        return binding.loadingView
    }

    override fun loadData() {
        super.loadData()
        viewModel.getSeriesCourseDetail(topicId)
    }

    override fun initEventAndData() {
        topicId = intent.getIntExtra("topicId", -1)
        binding.listViewSeriesCourse.run {
            layoutManager = MyLinearLayoutManager(this@SeriesCourseActivity)
            adapter = this@SeriesCourseActivity.adapter
        }
        // The request starts before the observer is attached; LiveData passes its latest value to
        // an observer once it becomes active, so an answer that is already posted still arrives.
        loadData()
        viewModel.liveData.observe(this) {
            showContent()
            // On failure, courseDetail and the list keep their previous contents.
            if (it.isSuccess) {
                applyDetail(it.bean)
            } else {
                onRefreshFailure(it.message)
            }
        }
        binding.llBottomBuyAction.setOnClickListener(this)
        binding.imageShareSeries.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // While isFastDoubleClick reports true, taps on both buttons are ignored.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.ll_bottom_buy_action) {
            if (UserManager.getInstance().isLogin()) {
                // Before any detail has loaded, a logged-in tap does nothing; the counter page
                // gets the same EbookPayFrom value that onPayResultEvent filters on.
                courseDetail?.run {
                    ARouter.getInstance().build("/zhi_ku/counter_page")
                        .withInt("id", id).withSerializable("flag", EbookFlag.FLAG_SERIES_COURSE)
                        .withString("price", sumPrice.toString())
                        .withSerializable("payFlag", EbookPayFrom.FROM_SERIES_COURSE)
                        .navigation()
                }
            } else {
                ARouter.getInstance().build("/user_center/ui/login_fast")
                    .navigation()
            }
        } else if (v.id == R.id.image_share_series) {
            // The share fields stay null until a detail has loaded; newsId comes from the intent,
            // not from the response.
            XPopup.Builder(this).asCustom(SharePopView(this).apply {
                setShareInfo(ShareInfoBean().apply {
                    shareContent = courseDetail?.shareDesc
                    shareTitle = courseDetail?.shareTitle
                    shareImage = courseDetail?.shareImg
                    shareUrl = courseDetail?.shareUrl
                    newsId = topicId
                    shareObjType = 3
                })
            }).show()
        }
    }

    /**
     * A null bean clears courseDetail but leaves the views and the list as they were.
     */
    private fun applyDetail(bean: ZhiKuBaseBean<ZhiKuSecondListBean>?) {
        courseDetail = bean
        bean?.run {
            binding.imageCourseCover.setImageURI(imgUrl)
            binding.tvCourseTitle.text = this.title
            binding.tvCourseDesc.text = this.desc
            // Example: a sumPrice of 0 hides the buy bar; a sumPrice of 99 with a sumOriginPrice
            // of 199 shows ￥99 and a struck-through ￥199; equal prices hide the original price.
            binding.llBottomBuyAction.visibility =
                if (this.sumPrice == 0) View.GONE else View.VISIBLE
            binding.tvCoursePrice.text = "￥$sumPrice"
            binding.tvCourseOriginalPrice.visibility =
                if (this.sumPrice == this.sumOriginPrice) View.GONE else View.VISIBLE
            binding.tvCourseOriginalPrice.text = "￥$sumOriginPrice"
            // Strike through the original price, anti-aliased
            binding.tvCourseOriginalPrice.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Clearing first stops a reload after payment from adding a second copy of the items.
            adapter.clear()
            adapter.addAll(this.datas)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        // Results from other payment sources, and failed payments, are ignored.
        if (payResultEvent.payFrom == EbookPayFrom.FROM_SERIES_COURSE) {
            if (payResultEvent.isSuccess) {
                viewModel.getSeriesCourseDetail(topicId)
            }
        }
    }
}
