/*
 * Shows a member's profile page. initEventAndData reads the member card, asks the view model for
 * member info and passes each result to renderUser, which fills the header, the follow button, the
 * tags and finally the tab pager built by setupTabs. Clicks open the follow, fans, search, share
 * or profile screens, or flip the follow state on the spot and enqueue the change with
 * UserFollowService. EventBus handlers either reload the member info or, for follow events with
 * column id -2 (the id this page sends), patch the state in place. currentUser is shared by
 * rendering, clicks and events and stays null until the first successful load.
 */
package com.pelmevo.usercenter.ui.usercenter

import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import adapter.UserTagAdapter
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.common.common.service.UserFollowService
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityUserCenterBinding
import decoration.SpaceItemDecoration
import action.ActionHelper
import content.UrlHelper
import content.UserContentFactory
import listener.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import event.CertificationEvent
import event.FollowEvent
import event.LabelChangeEvent
import event.OrientationEvent
import util.BrowserLauncher
import pager.CollectPagerAdapter
import indicator.CollectIndicatorAdapter
import adapter.RankTagAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

//用户中心
class UserCenterActivity : CommonActivity<ActivityUserCenterBinding, UserCenterViewModel>() {

    /**
     * Defaults to the signed-in user's card and is replaced from the intent in initEventAndData;
     * comparing it with UserManager's card decides whether this is the viewer's own profile.
     */
    private var memCard = UserManager.get().getMemCard()
    private var currentUser: UserBean? = null
    /**
     * Tracks whether the description shows in full; only the tvDownDes click changes it.
     */
    private var descExpanded = false


    override fun getLayoutId(): Int {
        return R.layout.activity_user_center
    }

    /**
     * contentCl is the view handed to the base class for its loading and error states.
     */
    override fun getLoadSirView(): View {
        return binding.contentCl
    }

    /**
     * Builds titles and fragments as parallel lists, so index i in both is the same tab. URL tabs
     * are added only for non-empty URLs, the article tab always, and the counted tabs only when
     * their count is above zero. For example, with only synopsisUrl set and docNum 2, the tabs are
     * 简介, 文章, 文档 at positions 0, 1, 2. Every successful load rebuilds the navigator and the pager
     * adapter.
     */
    private fun setupTabs(bean: UserBean) {
        val commonNavigator = CommonNavigator(this)
        val titles: MutableList<String> = ArrayList()
        val fragments: MutableList<Fragment> = ArrayList()
        if(!bean.chartsUrl.isNullOrEmpty()){
            titles.add("荣誉榜")
            fragments.add(UrlHelper.resolveUrl(bean.chartsUrl))
        }
        if(!bean.synopsisUrl.isNullOrEmpty()){
            titles.add("简介")
            fragments.add(UrlHelper.resolveUrl(bean.synopsisUrl))
        }
        if(!bean.personUrl.isNullOrEmpty()){
            titles.add("人物")
            fragments.add(UrlHelper.resolveUrl(bean.personUrl))
        }
        titles.add("文章")
        fragments.add(UserContentFactory.newFragment(1, memCard))
        if(bean.liveNum>0){
            titles.add("直播")
            fragments.add(UserContentFactory.newFragment(5, memCard))
        }
        if(bean.collegeNum>0){
            titles.add("课程")
            fragments.add(UserContentFactory.newFragment(6, memCard))
        }
        if(bean.docNum>0){
            titles.add("文档")
            fragments.add(UserContentFactory.newFragment(3, memCard))
        }
        if(bean.solutionNum>0){
            titles.add("解决方案")
            fragments.add(UserContentFactory.newFragment(10, memCard))
        }
        // A tab click jumps without animation and also pushes selection and a zero offset to the
        // indicator, so its highlight moves at once.
        val indicatorAdapter =
            CollectIndicatorAdapter(titles, object : NavigatorClickListener<Int> {
                override fun onItemClick(position: Int) {
                    binding.viewPagerUserContent.setCurrentItem(position, false)
                    binding.indicatorUserContent.onPageSelected(position)
                    binding.indicatorUserContent.onPageScrolled(position, 0f, 0)
                }
            })
        commonNavigator.adapter = indicatorAdapter
        binding.indicatorUserContent.setNavigator(commonNavigator)
        // The article tab is always present, so the size is at least 1, which ViewPager2 accepts.
        // A limit equal to the tab count keeps every created tab alive while switching.
        binding.viewPagerUserContent.offscreenPageLimit = fragments.size
        val pagerAdapter =
            CollectPagerAdapter(
                this,
                fragments
            )
        binding.viewPagerUserContent.adapter = pagerAdapter
        // Forwards the pager's scroll state, offsets and selection to the indicator, so it follows
        // swipes as well as clicks.
        binding.viewPagerUserContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicatorUserContent.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorUserContent.onPageScrolled(
                    position, positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorUserContent.onPageSelected(position)
            }
        })
        // Raise the pager's touch slop so horizontal swipes are less sensitive
        try {
            // Reads ViewPager2's private RecyclerView and its private mTouchSlop by reflection and
            // multiplies the slop by four; a slop of 10 becomes 40. Any exception is swallowed,
            // and the pager then keeps its default slop.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.viewPagerUserContent)
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * 4)
        } catch (e: Exception) {
        }
    }

    override fun initEventAndData() {
        // If the extra is missing, calling toString on the null String? gives the text "null", and
        // that becomes memCard.
        if (intent != null) memCard = intent.getStringExtra("memCard").toString()

        loadData()
        // The observer is registered right after the request. LiveData hands the latest value to
        // an observer once it becomes active, so a fast response is still delivered.
        viewModel.liveData.observe(this) { liveBean ->
            showContent()
            // showContent runs first on both paths. Success renders the bean, and failure hands
            // the message to onRefreshFailure.
            if (liveBean.isSuccess) {
                renderUser(liveBean.bean)
            } else {
                onRefreshFailure(liveBean.message)
            }
        }
        // Both tag lists scroll horizontally, with the same spacing decoration.
        binding.listViewTags.layoutManager = MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.listViewTags.addItemDecoration(
            SpaceItemDecoration()
        )
        binding.listAuthTag.layoutManager = MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.listAuthTag.addItemDecoration(
            SpaceItemDecoration()
        )
        binding.viewFollow.setOnClickListener(this)
        binding.tvFollow.setOnClickListener(this)
        binding.viewFans.setOnClickListener(this)
        binding.tvFans.setOnClickListener(this)
        binding.imageSearchUser.setOnClickListener(this)
        binding.imageSearchUser1.setOnClickListener(this)
        binding.imageShareUser.setOnClickListener(this)
        binding.imageShareUser1.setOnClickListener(this)
        binding.tvEditInfo.setOnClickListener(this)
        binding.tvDownDes.setOnClickListener(this)
        binding.imageBackBtn.setOnClickListener(this)
        binding.tvAuthAction.setOnClickListener(this)
        // Fades the toolbar in as the app bar collapses. verticalOffset runs from 0 down to
        // -totalScrollRange. For an offset of -150 and a range of 400, 0.375 is cut to two
        // decimals with RoundingMode.DOWN, giving an alpha of 0.37.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (lastOffset == verticalOffset) {
                    return
                }
                lastOffset = verticalOffset
                val totalScrollRange = binding.appBarLayout.totalScrollRange
                // Dividing a BigDecimal by zero throws ArithmeticException, so this check keeps a
                // non-scrolling app bar from crashing.
                if (totalScrollRange == 0) {
                    return
                }
                val offset = BigDecimal(abs(verticalOffset))
                    .divide(BigDecimal(totalScrollRange), 2, RoundingMode.DOWN)
                    .toFloat()
                binding.toolBar.alpha = offset
            }

            // Starts at -1, which no expanded app bar reports, so the first callback with offset 0
            // is never skipped as a repeat.
            private var lastOffset = -1
        })
    }

    /**
     * Each reload, here and in the event handlers, goes through the same view model call, and its
     * result reaches the observer set up in initEventAndData.
     */
    override fun loadData() {
        super.loadData()
        viewModel.getMemberInfo(memCard)
    }

    /**
     * Stores the bean even when it is null, so clicks and events see the latest result; a null
     * bean leaves every view as it was.
     */
    private fun renderUser(user: UserBean?) {
        currentUser = user
        user?.let {
            binding.tvUserTitle.text = it.nickname
            binding.tvUserName.text = it.nickname
            binding.imageUserHead.setAvatarAndVip(it.photo, null)
            // The published count adds articles, docs, courses and live sessions but not
            // solutionNum; 10 + 2 + 1 + 0 shows 13.
            val total = it.articlenum + it.docNum + it.collegeNum + it.liveNum
            binding.tvPublish.text = BrowserLauncher.formatCount(total)
            binding.tvFollow.text = BrowserLauncher.formatCount(it.follows)
            binding.tvFans.text = BrowserLauncher.formatCount(it.funs)
            binding.tvReceivePhrase.text = BrowserLauncher.formatCount(it.praiseNum)
            binding.widgetUserState.bindUser(it, false)
            binding.widgetUserRecommend.bindRecommend(binding.widgetUserState.getRecommendView(), it)
            binding.widgetUserRecommend.setData(it)

            val userManager = UserManager
            // On the viewer's own profile the button offers editing. Otherwise isfollow 1 shows
            // 已关注, 2 shows 相互关注, and any other value shows the blue 关注 button. The own-profile
            // branch sets no text colour.
            if (userManager.get().getMemCard() == memCard) {
                binding.tvEditInfo.text = "编辑资料"
                binding.tvEditInfo.setBackgroundResource(R.drawable.shape_border_color_222222_r14)
            } else {
                when (it.isfollow) {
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

            // For memtype 2 the property text is shown in blue, and it is hidden when empty. For
            // other types the owner sees the 认证： prompt and the action button, and visitors see
            // neither.
            if (it.memtype == 2) {
                binding.tvAuthInfo.visibility =
                    if (it.property.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvAuthInfo.text = it.property
                binding.tvAuthInfo.setTextColor(ContextCompat.getColor(this, R.color.color_0C95FF))
                binding.tvAuthAction.visibility = View.GONE
            } else {
                if (userManager.get().getMemCard() == memCard) {
                    binding.tvAuthInfo.visibility = View.VISIBLE
                    binding.tvAuthInfo.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
                    binding.tvAuthInfo.text = "认证："
                    binding.tvAuthAction.visibility = View.VISIBLE
                } else {
                    binding.tvAuthInfo.visibility = View.GONE
                    binding.tvAuthAction.visibility = View.GONE
                }
            }

            binding.imageUserAuth.visibility =
                if (it.memtype == 2) View.VISIBLE else View.GONE
            // A yiVipIcon of 0 hides the badge, and 1 to 3 choose its image. Any other non-zero
            // value leaves the badge visible with whatever image it already had.
            binding.imageVipType.visibility =
                if (it.yiVipIcon == 0) View.GONE else View.VISIBLE
            when (it.yiVipIcon) {
                1 -> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip1)
                2 -> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip2)
                3 -> binding.imageVipType.setImageResource(R.mipmap.icon_user_vip3)
            }
            if (it.tags.isNullOrEmpty()) {
                binding.listViewTags.visibility = View.GONE
            } else {
                binding.listViewTags.visibility = View.VISIBLE
                binding.listViewTags.adapter = UserTagAdapter(this, it.tags, it.memType)
            }
            if (it.summary.isNullOrEmpty()) {
                binding.tvUserDes.visibility = View.GONE
            } else {
                binding.tvUserDes.visibility = View.VISIBLE
                binding.tvUserDes.text = String.format("简介：%s", it.summary)
                // Posting defers the check until the text view has been laid out, so its Layout
                // exists and ellipsis can be measured.
                binding.tvUserDes.post { showDescToggle() }
            }
            if (it.rankTags.isNullOrEmpty()) {
                binding.listAuthTag.visibility = View.GONE
            } else {
                binding.listAuthTag.visibility = View.VISIBLE
                binding.listAuthTag.adapter = RankTagAdapter(this, it.rankTags, it.memType)
            }
            setupTabs(it)
        }
    }

    // Show the expand toggle only when the description is truncated
    private fun showDescToggle() {
        // getEllipsisCount on the last line is above zero only when the text was cut by the line
        // limit, so the toggle appears only for truncated descriptions.
        val layout = binding.tvUserDes.layout
        if (layout.lineCount > 0) {
            val lastLineIndex = layout.lineCount - 1
            binding.tvDownDes.visibility =
                if (layout.getEllipsisCount(lastLineIndex) > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Runs after super.onClick, so the base class sees every click; only this page's actions
        // are dropped for fast repeats.
        if (ButtonUtils.isFastDoubleClick()) return
        if (v.id == R.id.image_back_btn) {
            finish()
        } else if (v.id == R.id.tv_auth_action) {
            ActionHelper.startAuth()
        } else if (v.id == R.id.tv_follow || v.id == R.id.view_follow) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/follow_list")
                .withString("memCard", memCard)
                .navigation()
        } else if (v.id == R.id.tv_fans || v.id == R.id.view_fans) {
            // fansNum is passed as the text "0" until a member has loaded.
            RouteNavigator.getInstance()
                .build("/user_center/ui/fans_list")
                .withString("memCard", memCard)
                .withString("fansNum", if (currentUser == null) "0" else currentUser!!.funs.toString())
                .navigation()
        } else if (v.id == R.id.image_search_user || v.id == R.id.image_search_user_1) {
            RouteNavigator.getInstance()
                .build("/user_center/ui/search")
                .withInt("type", 6)
                .navigation()
        } else if (v.id == R.id.image_share_user || v.id == R.id.image_share_user_1) {
            // currentUser may still be null here if no load has succeeded.
            ShareUserDialog.newInstance(currentUser)
                .show(supportFragmentManager, "ShareUserDialog")
        } else if (v.id == R.id.tv_edit_info) {
            // The branch follows the button text, and renderUser sets 编辑资料 only on the viewer's
            // own profile.
            if (binding.tvEditInfo.text.toString() == "编辑资料") {
                RouteNavigator.getInstance().build("/user_center/ui/profile").navigation()
            } else {
                if (currentUser != null) {
                    // Following (1) or mutual (2) becomes 0, meaning unfollow, and anything else
                    // becomes 1; a mutual 2 therefore turns into the 关注 button. The new value goes
                    // out as operation with columnId -2, and followEvent treats -2 as a local
                    // change and patches it instead of reloading.
                    currentUser!!.isfollow =
                        if (currentUser!!.isfollow != 1 && currentUser!!.isfollow != 2) 1 else 0
                    if (currentUser!!.isfollow == 1) {
                        binding.tvEditInfo.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
                        binding.tvEditInfo.text = "已关注"
                        binding.tvEditInfo.setBackgroundResource(R.drawable.shape_border_color_e5e5e5_r14)
                    } else {
                        binding.tvEditInfo.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                        binding.tvEditInfo.text = "关注"
                        binding.tvEditInfo.setBackgroundResource(R.drawable.shape_color_0c95ff_r14)
                    }
                    val intent = Intent()
                    intent.putExtra("memberCard", currentUser!!.memcard)
                    intent.putExtra("operation", currentUser!!.isfollow)
                    intent.putExtra("columnId", -2)
                    UserFollowService.enqueue(this, intent)
                }
            }
        } else if (v.id == R.id.tv_down_des) {
            // Expanding lifts the line limit and the ellipsis and hides the toggle. The other
            // branch restores 3 lines with an end ellipsis and shows the toggle again.
            if (!descExpanded) {
                descExpanded = true
                binding.tvUserDes.maxLines = Int.MAX_VALUE
                binding.tvUserDes.ellipsize = null
                binding.tvDownDes.visibility = View.GONE
            } else {
                descExpanded = false
                binding.tvUserDes.maxLines = 3
                binding.tvUserDes.ellipsize = TextUtils.TruncateAt.END
                binding.tvDownDes.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any profile change triggers a full reload of this member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdate(bean: UserInfoBean) {
        LogUtils.e("UserCenterAc_onUserInfoUpdate")
        viewModel.getMemberInfo(memCard)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followEvent(bean: FollowEvent) {
        // Events that arrive before the first successful load are ignored.
        if (currentUser == null) {
            return
        }
        // Follows from other columns reload everything. For -2, a true isFollowed sets 1, so a
        // mutual 2 becomes 1, shows the recommend widget and rebinds it; false sets 0 and hides
        // the widget.
        if (bean.columnId != -2) {
            LogUtils.e("UserCenterAc_followEvent")
            viewModel.getMemberInfo(memCard)
        } else {
            if (bean.isFollowed) {
                currentUser!!.isfollow = 1
                binding.widgetUserRecommend.visibility = View.VISIBLE
                binding.widgetUserRecommend.bindRecommend(binding.widgetUserState.getRecommendView(), currentUser!!)
            } else {
                currentUser!!.isfollow = 0
                binding.widgetUserRecommend.visibility = View.GONE
                binding.widgetUserRecommend.bindRecommend(binding.widgetUserState.getRecommendView(), currentUser!!)
            }
            // Rebinds the state widget with true, then redraws the button from the patched
            // isfollow using the same mapping as renderUser.
            binding.widgetUserState.bindUser(currentUser!!, true)
            when (currentUser!!.isfollow) {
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrientationEvent(event: OrientationEvent) {
        // Only type 3 events apply here. Orientation 0 shows the app bar and restores the
        // scrolling behaviour, so the pager sits below it; any other value hides the bar and drops
        // the behaviour, so the pager fills the coordinator. Setting layoutParams again requests a
        // new layout.
        if (event.type == 3) {
            binding.appBarLayout.visibility =
                if (event.orientation == 0) View.VISIBLE else View.GONE
            val params =
                binding.viewPagerUserContent.layoutParams as CoordinatorLayout.LayoutParams
            if (event.orientation == 0) {
                params.behavior = AppBarLayout.ScrollingViewBehavior()
            } else {
                params.behavior = null
            }
            binding.viewPagerUserContent.layoutParams = params
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(bean: CertificationEvent) {
        LogUtils.e("UserCenterAc_onCertificationEvent")
        viewModel.getMemberInfo(memCard)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelChangeEvent(bean: LabelChangeEvent) {
        LogUtils.e("UserCenterAc_onLabelChangeEvent")
        viewModel.getMemberInfo(memCard)
    }

    /**
     * The view model comes from the base class's setViewModel helper.
     */
    override fun getViewModel(): UserCenterViewModel {
        return setViewModel(UserCenterViewModel::class.java)
    }

    override fun onBackPressed() {
        // In landscape, back posts OrientationEvent(3, 0), which onOrientationEvent here handles
        // by bringing the app bar back, and the page stays open; in portrait it closes as usual.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventBus.getDefault().post(OrientationEvent(3, 0))
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        // The state widget is released before super.onDestroy, while the binding is still in use.
        binding.widgetUserState.release()
        super.onDestroy()
    }
}
