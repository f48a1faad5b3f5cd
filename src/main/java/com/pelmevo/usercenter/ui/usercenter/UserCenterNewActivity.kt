/*
 * Shows one member's profile page. The member card comes from the intent, or falls back to the
 * logged-in user's card. apiQuest asks UserCenterViewModel for that member, and each observed
 * result drives bindUserInfo, which picks one of two header widgets, sets the edit-or-follow
 * button and rebuilds the content tabs. The follow button changes isfollow in place and hands the
 * request to UserFollowService; a FollowEvent with columnId -2 is applied locally, while other
 * follow, label, certification and user-info events trigger a full refetch. Collapsing the app bar
 * fades the toolbar in, and orientation events hide or restore the app bar.
 */
package com.pelmevo.usercenter.ui.usercenter

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityUserCenterNewBinding
import com.pelmevo.usercenter.widget.UserCenterHeaderBlackWidget
import com.pelmevo.usercenter.widget.UserCenterHeaderWidget
import content.UrlHelper
import content.UserContentFactory
import listener.NavigatorClickListener
import user.UserManager
import router.RouteNavigator
import event.CertificationEvent
import event.FollowEvent
import event.LabelChangeEvent
import event.OrientationEvent
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Field
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

@Route(path = "/user_center/ui/user_center", name = "用户中心")
class UserCenterNewActivity : CommonExActivity<ActivityUserCenterNewBinding, UserCenterViewModel>(), UserCenterHeaderWidget.RecommendClickListener, UserCenterHeaderBlackWidget.RecommendClickListener {

    /**
     * Starts as the logged-in user's card; initEventAndData may replace it from the intent, and
     * bindUserInfo compares the two to tell the user's own profile from someone else's.
     */
    private var memCard = UserManager.getInstance().getMemCard()
    private var user: UserBean? = null
    /**
     * Kept so initTabs can unregister the previous callback when a refetch rebuilds the tabs;
     * without it, callbacks would pile up on the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onBack() {
        finish()
    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    /**
     * Runs on each successful fetch; a null bean clears user, so later follow, share and check-all
     * actions do nothing, while the views keep their previous content.
     */
    private fun bindUserInfo(userBean: UserBean?) {
        user = userBean
        user?.apply {
            binding.imageTopBg.visibility = if (this.memtype == 2) View.VISIBLE else View.GONE
            binding.viewCover.visibility = if (this.memtype == 2) View.GONE else View.VISIBLE
            // memtype 2 uses the header widget with the backwall image; any other value uses the
            // black header and shows the cover view instead.
            if (this.memtype == 2) {
                binding.widgetUserCenterHeaderBlack.visibility = View.GONE
                binding.imageTopBg.setImageURI(this.backwall)
                binding.widgetUserCenterHeader.setUserInfo(this)
                binding.widgetUserCenterHeader.visibility = View.VISIBLE
                binding.widgetUserCenterHeader.recommendClickListener = this@UserCenterNewActivity
            } else {
                binding.widgetUserCenterHeader.visibility = View.INVISIBLE
                binding.widgetUserCenterHeaderBlack.bindUser(this)
                binding.widgetUserCenterHeaderBlack.visibility = View.VISIBLE
                binding.widgetUserCenterHeaderBlack.recommendClickListener = this@UserCenterNewActivity
            }
            binding.tvUserTitle.text = nickname

            binding.widgetUserRecommend.setData(this)
            // Matching cards mean the viewed profile is the logged-in user's own; onClick later
            // tells the two modes apart by this label text, so both places must use the same
            // string.
            if (UserManager.getInstance().getMemCard() == memCard) {
                binding.tvEditInfo.text = "编辑资料"
                binding.tvEditInfo.setBackgroundResource(R.drawable.shape_border_color_222222_r14)
            } else {
                updateFollowButton(this)
            }
            initTabs(this)
        }
    }

    /**
     * isfollow 1 and 2 share the grey-bordered style with dark text and differ only in label; 0 or
     * any other value gets the blue-filled style with white text.
     */
    private fun updateFollowButton(userBean: UserBean) {
        when (userBean.isfollow) {
            1 -> {
                binding.tvEditInfo.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
                binding.tvEditInfo.text = "已关注"
                binding.tvEditInfo.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r14)
            }
            2 -> {
                binding.tvEditInfo.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
                binding.tvEditInfo.text = "相互关注"
                binding.tvEditInfo.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r14)
            }
            else -> {
                binding.tvEditInfo.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                binding.tvEditInfo.text = "关注"
                binding.tvEditInfo.setBackgroundResource(R.drawable.shape_color_0c95ff_r14)
            }
        }
    }

    override fun initEventAndData() {
        intent?.apply {
            // A missing extra keeps the logged-in user's card, so memCard is never null here.
            memCard = getStringExtra("memCard") ?: memCard
        }
        // The loading view is shown first; the observer below replaces it with content in either
        // outcome, then binds the member or reports the failure message.
        apiQuest(true)
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                bindUserInfo(it.bean)
            } else {
                onRefreshFailure(it.message)
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Identical offsets are skipped so the alpha is set only when the offset changes.
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                // A zero scroll range would make the BigDecimal division below throw, so the
                // toolbar alpha is left as it is.
                if (totalScrollRange == 0) {
                    return
                }
                // Collapsed fraction, truncated to two decimals: offset -100 over range 300 gives
                // 0.33, and a fully collapsed -300 gives 1.0, so the toolbar fades in as the bar
                // collapses.
                val alpha = BigDecimal(abs(verticalOffset)).divide(BigDecimal(totalScrollRange), 2, RoundingMode.DOWN).toFloat()
                binding.toolBar.alpha = alpha
            }
        })
        binding.imageBackBtn.setOnClickListener(this)
        binding.imageSearchUser1.setOnClickListener(this)
        binding.imageShareUser1.setOnClickListener(this)
        binding.tvEditInfo.setOnClickListener(this)
    }

    /**
     * Called from initEventAndData with showLoading true; it always re-requests whichever member
     * memCard holds at that moment.
     */
    override fun apiQuest(showLoading: Boolean) {
        super.apiQuest(showLoading)
        viewModel.getMemberInfo(memCard)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(event: FollowEvent) {
        user?.apply {
            // -2 is the columnId that onClick puts on this screen's own follow requests, so those
            // results are applied in place without a refetch; follow events from any other source
            // reload the member.
            if (event.columnId() == -2) {
                // Following sets isfollow to 1 even if it was 2 before, and shows the recommend
                // panel; unfollowing hides it. Both headers are refreshed because either may be
                // the visible one.
                if (event.isFollowed()) {
                    this.isfollow = 1
                    binding.widgetUserRecommend.visibility = View.VISIBLE
                } else {
                    this.isfollow = 0
                    binding.widgetUserRecommend.visibility = View.GONE
                }
                binding.widgetUserCenterHeader.setRecommendIndicatorVisible(binding.widgetUserRecommend.visibility == View.VISIBLE)
                binding.widgetUserCenterHeader.setUserInfo(this)
                binding.widgetUserCenterHeaderBlack.setRecommendIndicatorVisible(binding.widgetUserRecommend.visibility == View.VISIBLE)
                binding.widgetUserCenterHeaderBlack.bindUser(this)
                updateFollowButton(this)
            } else {
                LogUtils.e("UserCenterAc_followEvent")
                viewModel.getMemberInfo(memCard)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(bean: CertificationEvent) {
        LogUtils.e("UserCenterAc_onCertificationEvent")
        // A certification change reloads the whole member rather than patching fields.
        viewModel.getMemberInfo(memCard)
    }

    /**
     * Called by whichever header widget is showing when its recommend toggle changes.
     */
    override fun onRecommendToggled(show: Boolean) {
        binding.widgetUserRecommend.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing until a member has been bound.
     */
    override fun onCheckAll() {
        user?.apply {
            val descDialog = UserDescDialog.newInstance(this)
            descDialog.show(supportFragmentManager, "UserDescDialog")
        }
    }

    override fun onBackPressed() {
        // In landscape, back posts OrientationEvent type 3 with orientation 0 instead of leaving;
        // onOrientationEvent in this activity handles it by restoring the app bar and its
        // scrolling behavior.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventBus.getDefault().post(OrientationEvent(3, 0))
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_back_btn -> {
                finish()
            }
            R.id.image_search_user_1 -> {
                RouteNavigator.instance().build("/user_center/ui/search").withInt("type", 6).navigation()
            }
            R.id.image_share_user_1 -> {
                val shareUserDialog = ShareUserDialog.newInstance(user)
                shareUserDialog.show(supportFragmentManager, "ShareUserDialog")
            }
            R.id.tv_edit_info -> {
                // The button's mode is read from the label set in bindUserInfo, so changing that
                // string there means changing it here too.
                if (binding.tvEditInfo.text.toString() == "编辑资料") {
                    RouteNavigator.instance().build("/user_center/ui/profile").navigation()
                } else {
                    if (UserManager.getInstance().isLogin()) {
                        user?.apply {
                            // The value is changed before the request is sent: 1 or 2 becomes 0,
                            // anything else becomes 1, and that new value goes out as the
                            // operation.
                            this.isfollow = if (this.isfollow == 1 || this.isfollow == 2) 0 else 1
                            val intent = Intent()
                            intent.putExtra("memberCard", this.memcard)
                            intent.putExtra("operation", this.isfollow)
                            // -2 marks the request as coming from this screen, which followEvent
                            // uses to patch the view locally.
                            intent.putExtra("columnId", -2)
                            UserFollowService.enqueue(this@UserCenterNewActivity, intent)
                        }
                    } else {
                        // Logged-out users are sent to fast login, and isfollow is left unchanged.
                        RouteNavigator.instance().build("/user_center/ui/login_fast").navigation()
                    }
                }
            }
        }
    }

    override fun onShare() {
        user?.apply {
            ShareUserDialog.newInstance(this).show(supportFragmentManager, "ShareUserDialog")
        }
    }

    /**
     * Rebuilds titles and fragments from the bean on every bind, keeping the two lists
     * index-aligned: each optional tab adds one title and one fragment together, and the article
     * tab is always added, so there is at least one page.
     */
    private fun initTabs(userBean: UserBean) {
        val mCommonNavigator = CommonNavigator(this)
        val titles: ArrayList<String> = ArrayList()
        val fragments: ArrayList<Fragment> = ArrayList()
        if (!userBean.chartsUrl.isNullOrEmpty()) {
            titles.add("荣誉榜")
            fragments.add(UrlHelper.resolveUrl(userBean.chartsUrl))
        }
        if (!userBean.synopsisUrl.isNullOrEmpty()) {
            titles.add("简介")
            fragments.add(UrlHelper.resolveUrl(userBean.synopsisUrl))
        }
        if (!userBean.personUrl.isNullOrEmpty()) {
            titles.add("人物")
            fragments.add(UrlHelper.resolveUrl(userBean.personUrl))
        }
        titles.add("文章")
        fragments.add(UserContentFactory.newFragment(1, memCard))
        // Count-backed tabs appear only for positive counts, in the fixed order live, course, doc,
        // solution, after the URL-backed tabs and the article tab.
        if (userBean.liveNum > 0) {
            titles.add("直播")
            fragments.add(UserContentFactory.newFragment(5, memCard))
        }
        if (userBean.collegeNum > 0) {
            titles.add("课程")
            fragments.add(UserContentFactory.newFragment(6, memCard))
        }
        if (userBean.docNum > 0) {
            titles.add("文档")
            fragments.add(UserContentFactory.newFragment(3, memCard))
        }
        if (userBean.solutionNum > 0) {
            titles.add("解决方案")
            fragments.add(UserContentFactory.newFragment(10, memCard))
        }
        // Tapping a title jumps straight to that page without animation and updates the indicator
        // at once instead of waiting for the pager callback.
        mCommonNavigator.adapter = CollectIndicatorAdapter(titles, object : NavigatorClickListener<Int> {
            fun selectPage(pageIndex: Int) {
                binding.viewPagerUserContent.setCurrentItem(pageIndex, false)
                binding.indicatorUserContent.onPageSelected(pageIndex)
                binding.indicatorUserContent.onPageScrolled(pageIndex, 0f, 0)
            }

            override fun onItemClick(index: Int) {
                selectPage(index)
            }
        })
        binding.indicatorUserContent.navigator = mCommonNavigator
        // Keeps every page alive so switching tabs does not recreate fragments; the limit is at
        // least 1 because the article tab is always present.
        binding.viewPagerUserContent.offscreenPageLimit = fragments.size
        binding.viewPagerUserContent.adapter = CollectPagerAdapter(this, fragments)
        pageChangeCallback?.let { binding.viewPagerUserContent.unregisterOnPageChangeCallback(it) }
        // Forwards the pager's scroll state, offsets and selection to the indicator so it follows
        // swipes.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorUserContent.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorUserContent.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorUserContent.onPageSelected(position)
            }
        }.also { binding.viewPagerUserContent.registerOnPageChangeCallback(it) }
        // The solution tab is added last, so lastIndex selects it: with synopsis, article, doc and
        // solution tabs present, the pager opens on index 3.
        if (userBean.solutionNum > 0) {
            binding.viewPagerUserContent.setCurrentItem(fragments.lastIndex, false)
        }
        // Reflection reaches ViewPager2's internal RecyclerView and quadruples its touch slop, so
        // a horizontal drag must travel four times farther before the pager takes it; if a field
        // lookup fails, the exception is swallowed and the default slop stays.
        try {
            //通过反射得到mRecyclerView属性
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.setAccessible(true)
            val mRecyclerView = recyclerViewField.get(binding.viewPagerUserContent)
            val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField.get(mRecyclerView) as Int
            // 放大滑动触发距离
            touchSlopField.set(mRecyclerView, touchSlop * 4)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // The header widgets hold their own EventBus registrations, which are released here before
        // the base teardown.
        binding.widgetUserCenterHeader.unregisterEventBus()
        binding.widgetUserCenterHeaderBlack.unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelChangeEvent(event: LabelChangeEvent) {
        LogUtils.e("UserCenterAc_onLabelChangeEvent")
        // A label change reloads the member, which rebuilds the headers and the tabs.
        viewModel.getMemberInfo(memCard)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrientationEvent(event: OrientationEvent) {
        // Only type 3 is handled: orientation 0 shows the app bar and gives the pager
        // ScrollingViewBehavior so it sits below the bar, while any other value hides the bar and
        // drops the behavior so the pager fills the layout.
        if (event.type() == 3) {
            binding.appBarLayout.visibility = if (event.orientation() == 0) View.VISIBLE else View.GONE
            val inParams = binding.viewPagerUserContent.layoutParams as CoordinatorLayout.LayoutParams
            if (event.orientation() == 0) {
                inParams.behavior = AppBarLayout.ScrollingViewBehavior()
            } else {
                inParams.behavior = null
            }
            // Reassigning the params applies the changed behavior on the next layout.
            binding.viewPagerUserContent.layoutParams = inParams
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdate(event: UserInfoBean) {
        LogUtils.e("UserCenterAc_onUserInfoUpdate")
        // Any UserInfoBean posted on the bus reloads the viewed member, not only when it belongs
        // to that member.
        viewModel.getMemberInfo(memCard)
    }
}
