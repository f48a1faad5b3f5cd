/*
 * Builds the home screen: a ViewPager of column pages kept in step with a tab indicator, a
 * rotating search hint, and buttons for search, the answer animation, FM and column editing.
 * Column data comes from the view model's liveData. A successful apiType 0 result feeds one list
 * both to the tab adapter and to setupPages, which rebuilds the pager and reselects
 * currentColumnId. Replies from the column editor and the login screen come back through two
 * result launchers. EventBus handlers on the main thread open the editor, show popups, refresh
 * hint words, hide the top bar and jump to a column by id.
 */
package com.pelmevo.zgjkj.home

import action.ActionHelper
import certification.ActionType
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import columns.CoursePermission
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.BaseFragment
import com.pelmevo.common.common.bean.common.ColumnBean
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.common.common.event.ChangeTabEvent
import com.pelmevo.news.list.NewsFeedFragments
import com.pelmevo.news.list.NewsListFragments
import com.pelmevo.news.list.NewsWebFragments
import com.pelmevo.news.list.TabType
import com.pelmevo.news.wiedget.CourseType
import com.pelmevo.usercenter.ui.login.LoginFastActivity
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.FragmentHomeBinding
import com.pelmevo.zgjkj.home.column.ColumnActivity
import com.pelmevo.zgjkj.service.IndexPopService2
import util.BrowserLauncher
import homeevents.ColumnOpenEvent
import homeevents.HomeActionEvent
import event.OrientationEvent
import listener.NavigatorClickListener
import user.UserManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.LivePagerAdapter
import popups.PopupEvent
import popups.PopupManager
import popupviews.DialogPopup
import com.alibaba.android.arouter.launcher.ARouter
import report.ChannelReporter
import report.ReportParams as ReportArgs

/**
 * One onClick serves the search bar, the answer animation, the FM image and the add-column image,
 * and tells them apart by view id.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(), View.OnClickListener {
    private lateinit var columnLauncher: ActivityResultLauncher<Intent>
    /**
     * Tab adapter for the indicator. A tab click moves the pager without animation. Its columnList
     * maps positions to columns for onPageSelected and the editor reply, so it must hold the same
     * list and order as the pager pages.
     */
    private var adapter = CoursePermission(
        mutableListOf(), object : NavigatorClickListener<Int> {
            override fun onItemClick(target: Int) {
                binding.homePager.setCurrentItem(target, false)
            }
        }
    )
    /**
     * Id of the column to show. It starts at 1000, changes on swipes and editor replies, and
     * setupPages selects it after every rebuild.
     */
    private var currentColumnId = 1000
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    private val homeViewModel: HomeViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_home

    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun getLoadingView(): View = binding.loadingView

    override fun initView() {
        val context = context
        // Both launchers must be registered before the fragment is started. They must exist before
        // any click or event calls launch.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (UserManager.userStore().isLogin()) {
                when (UserManager.userStore().getUser().membertype) {
                    0, 4, 5 -> {
                        // The current popup is shown again only if it is a DialogPopup, and its
                        // controller is reset first.
                        PopupManager.getCurrentPopup()?.takeIf { it is DialogPopup }?.let { popup ->
                            (popup as DialogPopup).getController()?.reset()
                            popup.show(childFragmentManager)
                        }
                    }
                    1, 2 -> {
                        if (UserManager.userStore().getUser().authType) {
                            ToastUtil.show("您已经认证过医务人员，无法参加此活动哦~")
                        } else {
                            ToastUtil.show("活动仅限新认证用户,您无法参加此活动哦~")
                        }
                    }
                }
            } else {
                // Without a login the same dialog comes back, so leaving the login screen restores
                // the popup.
                PopupManager.getCurrentPopup()?.takeIf { it is DialogPopup }?.let { popup ->
                    (popup as DialogPopup).getController()?.reset()
                    popup.show(childFragmentManager)
                }
            }
        }
        // Handles ColumnActivity's reply; a result other than RESULT_OK is ignored.
        columnLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // selectChannel is a column id, with -1 meaning none was chosen. When isUpdate
                    // is true, the pages are rebuilt from channelList.
                    val selectChannel = data.getIntExtra("selectChannel", -1)
                    val isUpdate = data.getBooleanExtra("isUpdate", false)
                    val channelList = data.getParcelableArrayListExtra<ColumnBean>("channelList")
                    // Whenever a list is returned, it is passed to the view model, even if
                    // isUpdate is false.
                    channelList?.let {
                        viewModel.updateColumn(it)
                    }
                    // Example: selectChannel 1026 with isUpdate false only moves the pager and
                    // indicator to 1026's position in the current list. With isUpdate true, the
                    // adapter and pages are rebuilt, and setupPages selects 1026 through
                    // currentColumnId.
                    if (selectChannel != -1) {
                        currentColumnId = selectChannel
                        if (isUpdate) {
                            channelList?.let {
                                adapter.updateColumns(it)
                                setupPages(it)
                            }
                        } else {
                            // Pager and indicator are set to the same index. Offset 0 places the
                            // indicator exactly on that tab.
                            binding.homePager.setCurrentItem(
                                adapter.columnList.indexOfFirst {
                                    it.id == currentColumnId
                                },
                                false
                            )
                            binding.homeIndicator.onPageSelected(
                                adapter.columnList.indexOfFirst {
                                    it.id == currentColumnId
                                }
                            )
                            binding.homeIndicator.onPageScrolled(
                                adapter.columnList.indexOfFirst {
                                    it.id == currentColumnId
                                },
                                0f,
                                0
                            )
                        }
                    } else {
                        if (isUpdate) {
                            channelList?.let {
                                adapter.updateColumns(it)
                                setupPages(it)
                            }
                        }
                    }
                } else {
                    // An OK reply without data reloads the columns through the view model.
                    viewModel.getColumnData()
                }
            }
        }
        binding.llSearch.setOnClickListener(this)
        binding.stvExample.setTextColor(ContextCompat.getColor(requireContext(), com.common.video.R.color.color_999999))
        // Hint words are the stored config's search keywords followed by its hot keywords; either
        // list may be null and is then skipped.
        val list = arrayListOf<ConfigBean.HotKeyWordsBean>()
        UserManager.configStore().getConfig().searchKeyWords?.let { list.addAll(it) }
        UserManager.configStore().getConfig().hotKeyWords?.let { list.addAll(it) }
        binding.stvExample.setTextList(list.map { it.keyword })
        binding.stvExample.startAutoScroll()
        binding.lottieAnswer.setAnimation("lottie/home_answer.json")
        // -1 makes the Lottie animation repeat indefinitely.
        binding.lottieAnswer.repeatCount = -1
        binding.lottieAnswer.playAnimation()
        binding.lottieAnswer.setOnClickListener(this)
        binding.imageFmEnter.setOnClickListener(this)
        binding.imageAddColumn.setOnClickListener(this)
        // The column request starts before the observer below is attached. LiveData still delivers
        // the latest value to a new observer.
        initData()
        // Any result hides the loading view. For apiType 0, success updates the tabs and pages and
        // then enqueues IndexPopService2, while failure goes to onRefreshFailure. Failures of
        // other api types only show a toast.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 0) {
                    it.bean?.myColumns?.let { columns ->
                        adapter.updateColumns(columns)
                        setupPages(columns)
                    }
                    IndexPopService2.enqueue(requireContext(), Intent())
                }
            } else {
                if (it.apiType == 0) {
                    onRefreshFailure(it.message)
                } else {
                    ToastUtil.show(it.message)
                }
            }
        }
        // The indicator builds its tabs from the same adapter that holds columnList.
        binding.homeIndicator.setNavigator(CommonNavigator(getContext()).also { it.setAdapter(adapter) })
        binding.homePager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    binding.homeIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    // Tracking the id on each swipe keeps a later rebuild in setupPages on the
                    // same column.
                    currentColumnId = adapter.columnList[position].id
                    binding.homeIndicator.onPageSelected(position)
                    // Each time column 1026 is selected, the code asks BrowserLauncher whether
                    // notification settings are needed and, if so, shows a CourseType dialog.
                    if (currentColumnId == 1026 && BrowserLauncher.needNotificationSetting(requireContext())) {
                        CourseType.newInstance().show(childFragmentManager, "NotificationSettingDialog")
                    }
                    // Every page selection is reported with its column and default report
                    // arguments.
                    ChannelReporter.report(context, adapter.columnList[position], ReportArgs())
                }

                override fun onPageScrollStateChanged(state: Int) {
                    binding.homeIndicator.onPageScrollStateChanged(state)
                }
            }
        )

        // 初始化弹框
        PopupManager.getPopupLiveData().observe(this) {
            // Any change in the popup LiveData asks the manager to show its next popup in this
            // fragment's child manager.
            PopupManager.showNext(requireContext(), childFragmentManager)
        }
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before dispatch.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.llSearch -> {
                ARouter.getInstance().build("/user_center/ui/search").navigation()
            }
            R.id.lottieAnswer -> {
                // Users who are not logged in are routed to the fast login page instead of the
                // link.
                if (UserManager.userStore().isLogin()) {
                    var re = "native://web?url=http://score.answers.example/index/answer/index_view.html"
                    ActionHelper.openLink(re, requireContext())
                } else {
                    ARouter.getInstance().build("/user_center/ui/login_fast").navigation()
                }
            }
            R.id.imageFmEnter -> {
                ARouter.getInstance().build("/news/fm/main").navigation()
            }
            R.id.imageAddColumn -> {
                // The editor receives a copy of the current column list under userChannelList.
                adapter.columnList?.let {
                    columnLauncher.launch(
                        Intent(requireContext(), ColumnActivity::class.java)
                            .apply { putParcelableArrayListExtra("userChannelList", ArrayList(it)) }
                    )
                }
            }
        }
    }

    /**
     * Rebuilds every page. Theme 5 gives a web page for the column url and theme 4 a feed page.
     * Otherwise, column 1026 gets a TabType page and any other column a news list page for its id.
     * Callers update the tab adapter with the same list first, so page and tab positions match.
     */
    private fun setupPages(list: List<ColumnBean>) {
        binding.homePager.setAdapter(
            LivePagerAdapter(
                childFragmentManager,
                list.map {
                    when (it.theme) {
                        5 -> {
                            NewsWebFragments.newInstance(it.url)
                        }
                        4 -> {
                            NewsFeedFragments.newInstance()
                        }
                        else -> {
                            if (it.id == 1026) {
                                TabType.newInstance(it.id)
                            } else {
                                NewsListFragments.newInstance(it.id)
                            }
                        }
                    }
                }
            )
        )
        // After the new adapter is set, the pager jumps to currentColumnId's position, and the
        // indicator is synced there with zero offset.
        val index = list.indexOfFirst { it.id == currentColumnId }
        binding.homePager.setCurrentItem(index, false)
        binding.homeIndicator.onPageSelected(index)
        binding.homeIndicator.onPageScrolled(index, 0f, 0)
    }

    override fun onResume() {
        super.onResume()
        // Index 1 of the on-screen location is the add-column image's y coordinate. It becomes the
        // popup anchor before the manager resumes showing popups.
        val location = IntArray(2)
        binding.imageAddColumn.getLocationOnScreen(location)
        PopupManager.setAnchorY(location[1])
        PopupManager.resume(requireContext(), childFragmentManager)
    }

    override fun initData() {
        super.initData()
        // The result of this request reaches the liveData observer set up in initView.
        viewModel.getColumnData()
    }

    override fun onRetry() {
        // Retrying repeats the same column request as initData.
        viewModel.getColumnData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup observer was registered with the fragment itself as owner, so it is removed
        // explicitly here.
        PopupManager.getPopupLiveData().removeObservers(this)
    }

    // 以下部分是EventBus通信逻辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ColumnOpenEvent) {
        // Unlike the add-column button, this opens the editor without a userChannelList extra.
        columnLauncher.launch(Intent(requireContext(), ColumnActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(popupEvent: PopupEvent) {
        PopupManager.showNext(requireContext(), childFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(homeActionEvent: HomeActionEvent) {
        // Action 1 opens fast login through loginLauncher, so the popup logic runs on return.
        // Action 2 dispatches the auth ad dialog action. Any other value does nothing.
        when (homeActionEvent.action) {
            1 -> {
                loginLauncher.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            2 -> {
                ActionHelper.dispatch(ActionType.AUTH_AD_DIALOG, 0, "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(configBean: ConfigBean) {
        // Repeats the hint-word merge from initView with the newly delivered config, then restarts
        // scrolling.
        val list = arrayListOf<ConfigBean.HotKeyWordsBean>()
        configBean.searchKeyWords?.let { list.addAll(it) }
        configBean.hotKeyWords?.let { list.addAll(it) }
        binding.stvExample.setTextList(list.map { it.keyword })
        binding.stvExample.startAutoScroll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrientationEvent(ome: OrientationEvent) {
        // Only source 0 affects this screen. Orientation 0 shows the top bar, and any other value
        // hides it.
        if (ome.source == 0) {
            binding.homeTopBar.visibility = if (ome.orientation == 0) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabEvent(event: ChangeTabEvent) {
        // Acts only for tab type 0, tab index 0 and a column id other than -1. For example, if
        // column 1026 sits at position 3, the pager goes straight to page 3. An id not in the list
        // leaves the page unchanged.
        if (event.tabType == 0 && event.tabIndex == 0 && event.columnId != -1) {
            adapter.columnList
                .indexOfFirst { it.id == event.columnId }
                .let {
                    if (it != -1) {
                        binding.homePager.setCurrentItem(it, false)
                    }
                }
        }
    }
}
