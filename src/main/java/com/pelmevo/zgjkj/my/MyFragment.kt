/*
 * Shows the user-center screen by placing either a logged-out widget or a logged-in widget inside
 * contentFrame, according to UserManager's login flag. MyViewModel reports results through
 * userCenterLiveData, and the observer switches on each result's state and errorCode to fill a
 * widget, swap widgets, or continue the one-key login and phone-binding flow. That flow returns
 * through the JVerifyLoginHelper and widget callbacks at the bottom of the class, which keep
 * bindPhoneBody for a later binding step. Feature clicks either navigate directly or first open
 * LoginFastActivity and navigate only on RESULT_OK. The @Subscribe handlers refresh whichever
 * widget matches the current login state.
 */
package com.pelmevo.zgjkj.my

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.common.frame.common.MessageEvent
import com.common.frame.preference.SpUtil
import com.common.frame.utils.LogUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.login.JVerifyLoginHelper
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.acfg.BaseMvvmFragment
import com.pelmevo.common.common.bean.common.FeatureBean
import com.pelmevo.common.common.bean.common.UpgradeBean
import com.pelmevo.common.common.bean.request_body.BindPhoneBody
import com.pelmevo.common.common.bean.user.MessageNoticeBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.usercenter.service.MessageSyncService
import com.pelmevo.usercenter.ui.login.LoginFastActivity
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.FragmentMyBinding
import com.pelmevo.zgjkj.widget.my.LoginWidget
import com.pelmevo.zgjkj.widget.my.UnLoginWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserManager
import manager.IdentityDialogManager
import router.RouteNavigator
import event.CertificationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseMvvmFragment<FragmentMyBinding, MyViewModel>(), UnLoginWidget.LoginInterface, UnLoginWidget.OnItemClickListener, JVerifyLoginHelper.ICertPhone {
    /**
     * Each launcher is created in setupView, and onFeatureClick uses it to start
     * LoginFastActivity. The launchers must be registered before the fragment is started and
     * before onFeatureClick runs, or the lateinit access will throw.
     */
    private lateinit var orderLaunch: ActivityResultLauncher<Intent>
    private lateinit var collectLaunch: ActivityResultLauncher<Intent>
    private lateinit var walletLaunch: ActivityResultLauncher<Intent>
    private lateinit var bookShelfLaunch: ActivityResultLauncher<Intent>
    private lateinit var inviteLaunch: ActivityResultLauncher<Intent>
    private lateinit var taskLaunch: ActivityResultLauncher<Intent>
    private lateinit var messageLaunch: ActivityResultLauncher<Intent>
    private lateinit var collegeLaunch: ActivityResultLauncher<Intent>
    private lateinit var feedLaunch: ActivityResultLauncher<Intent>
    /**
     * Stays null until onLoginSuccess builds it. State -3 skips binding while it is null, and
     * state -4 and enableWork then pass a null parcelable to the bind page.
     */
    private var bindPhoneBody: BindPhoneBody? = null

    override val layoutId: Int
        get() = R.layout.fragment_my

    override val loadingView: View
        get() = binding.loadingView

    /**
     * Built on first access with requireContext(), so it must not be touched before the fragment
     * is attached. The same instance is removed from contentFrame and added back each time the
     * screen switches between login states.
     */
    private val unLoginWidget: UnLoginWidget by lazy {
        UnLoginWidget(requireContext())
    }
    private val loginWidget: LoginWidget by lazy {
        LoginWidget(requireContext())
    }

    override fun setupView() {
        // Every launcher follows the same rule: a result other than RESULT_OK, such as a cancelled
        // login, leaves the user on this screen.
        orderLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/order_list").navigation()
            }
        }
        collectLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/collect_list").navigation()
            }
        }
        walletLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/wallet").navigation()
            }
        }
        bookShelfLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/book_shelf").navigation()
            }
        }
        inviteLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The invite URL is read from UserManager when the result arrives, so it reflects
                // the user who has just logged in.
                RouteNavigator.instance().build("/user_center/ui/invite_friend").withString("url", UserManager.config.userInfo.inviteUrl).navigation()
            }
        }
        taskLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/user_integral_task").navigation()
            }
        }
        messageLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/message_center").navigation()
            }
        }
        collegeLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/college_main").navigation()
            }
        }
        feedLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                RouteNavigator.instance().build("/user_center/ui/feedback").navigation()
            }
        }

        // The loading view stays up until a later result calls showContent. A logged-out user gets
        // the logged-out widget at once, while a logged-in user waits for the synced user info.
        showLoading()
        if (!UserManager.config.isLoggedIn) {
            viewModel.getUserVipAds()
            binding.contentFrame.addView(unLoginWidget)
            unLoginWidget.loginInterface = this
        } else {
            viewModel.syncUserInfo(UserManager.config.userId)
        }
        // Successful results are dispatched on state. Failed results run the else branch, which
        // checks state 1 with errorCode 207, then errorCode 209, and sends anything else to
        // onRefreshFailure.
        viewModel.userCenterLiveData.observe(this) { data ->
            if (data.success == true) {
                when (data.state) {
                    // Center data goes to whichever widget matches the login flag when the data
                    // arrives, not when the request was made.
                    0 -> {
                        showContent()
                        if (UserManager.config.isLoggedIn) {
                            loginWidget.setCenterData(data.rollData, data.firstGoods, data.secondGoods)
                        } else {
                            unLoginWidget.bindData(data.rollData, data.firstGoods)
                        }
                    }

                    1 -> {
                        // Only posts a MessageEvent of type -4 on the EventBus; this screen's own
                        // widgets do not change here.
                        val event = MessageEvent<Any>()
                        event.type = -4
                        EventBus.getDefault().post(event)
                    }

                    2 -> {
                        // The identity dialog is offered only once
                        if (MyApp.identity.pending) {
                            // The flag is cleared before the identity check, so a user who already
                            // has an identity also loses the prompt. If provide() returns null, no
                            // dialog is shown.
                            MyApp.identity.pending = false
                            if (!UserManager.config.hasIdentity) {
                                IdentityDialogManager.provide()?.show(childFragmentManager, "select_identity")
                            }
                        }
                        // The frame is cleared before loginWidget is added, so the logged-out
                        // widget cannot stay on screen next to it.
                        binding.contentFrame.removeAllViews()
                        binding.contentFrame.addView(loginWidget)
                        loginWidget.setUserInfo(UserManager.config.userInfo)
                        viewModel.getUserVipAds()
                    }

                    5 -> {
                        loginWidget.setUserInfo(UserManager.config.userInfo)
                    }

                    3 -> {
                        // Certified phone login: the phone number from certPhone becomes userid
                        // with loginType "jiguang". If certPhone is null, userid is null.
                        val userInfoBean = UserInfoBean()
                        userInfoBean.loginType = "jiguang"
                        userInfoBean.userid = data.certPhone?.phoneNumber
                        userInfoBean.registerSource = "10001"
                        viewModel.thirdLogin(userInfoBean)
                    }

                    4 -> {
                        // One-key login unavailable, fall back to code login
                        showContent()
                        ToastUtil.show("快速登录暂时不能使用,请使用验证码登录")
                        RouteNavigator.instance().build("/user_center/ui/login").navigation()
                    }

                    -3 -> {
                        // Completes the binding that onLoginSuccess prepared, by setting the
                        // certified phone number as the userId of the stored body.
                        if (bindPhoneBody != null) {
                            bindPhoneBody!!.userId = data.certPhone?.phoneNumber
                            viewModel.bindMobileOneKey(bindPhoneBody!!)
                        }
                    }

                    -4 -> {
                        // One-key binding unavailable, fall back to code binding
                        showContent()
                        ToastUtil.show("快速绑定暂时不能使用,请使用验证码绑定")
                        RouteNavigator.instance().build("/user_center/ui/bind_phone")
                                .withParcelable("bindPhoneBody", bindPhoneBody)
                                .navigation()
                    }
                }
            } else {
                showContent()
                if (data.state == 1) {
                    // For example, state 1 with errorCode 207 starts one-key binding with type
                    // "bind", and this fragment receives the ICertPhone callbacks. Any other
                    // state-1 failure only hides the loading view.
                    if (data.errorCode == 207) {
                        requireActivity().runOnUiThread {
                            JVerifyLoginHelper.getInstance().setCertPhone(this).setType("bind").loginAuth(requireContext(), "10001")
                        }
                    }
                } else if (data.errorCode == 209) {
                    // Error 209 on any state other than 1 drops back to the logged-out widget and
                    // re-attaches the login callback.
                    binding.contentFrame.removeAllViews()
                    binding.contentFrame.addView(unLoginWidget)
                    unLoginWidget.loginInterface = this
                } else {
                    onRefreshFailure("")
                }
            }
        }
        // This access also creates unLoginWidget for a logged-in user, so the click listener is in
        // place before any later switch to it.
        unLoginWidget.onItemClickListener = this
    }

    /**
     * Fallback when one-key auth cannot be used. Only type "login" opens code login; every other
     * type, including null, opens the bind page with the current bindPhoneBody.
     */
    override fun enableWork(account: String?, type: String?) {
        showContent()
        if (type == "login") {
            RouteNavigator.instance().build("/user_center/ui/login").navigation()
        } else {
            RouteNavigator.instance().build("/user_center/ui/bind_phone")
                    .withParcelable("bindPhoneBody", bindPhoneBody)
                    .navigation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(certificationEvent: CertificationEvent) {
        LogUtils.e("onCertificationEvent")
        // Refreshes loginWidget even when the logged-out widget is the one on screen.
        loginWidget.setUserInfo(UserManager.config.userInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageNoticeBean: MessageNoticeBean) {
        // Message notices only refresh the feature entries of the widget for the current login
        // state.
        if (UserManager.config.isLoggedIn) {
            loginWidget.refreshFeatures()
        } else {
            unLoginWidget.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.config.isLoggedIn) {
            // Runs on every resume while logged in. MessageSyncService is given an empty Intent.
            viewModel.syncInfo(UserManager.config.userId)
            MessageSyncService.enqueue(requireContext(), Intent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeEvent(upgradeBean: UpgradeBean) {
        // The upgrade flag is stored under "versionFlag" before the widgets are refreshed.
        SpUtil.getInstance().setInt("versionFlag", upgradeBean.flag)
        if (UserManager.config.isLoggedIn) {
            loginWidget.refreshFeatures()
        } else {
            unLoginWidget.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdate(userInfoBean: UserInfoBean) {
        LogUtils.e("onUserInfoUpdate")
        viewModel.getUserVipAds()
        // Uses the bean carried by the event, not the copy held in UserManager.
        loginWidget.setUserInfo(userInfoBean)
    }

    /**
     * Rebuilds the frame without showing the loading view, unlike reloadData. Center data is
     * requested in both login states.
     */
    override fun refreshContent() {
        binding.contentFrame.removeAllViews()
        viewModel.getUserVipAds()
        if (UserManager.config.isLoggedIn) {
            binding.contentFrame.addView(loginWidget)
            loginWidget.setUserInfo(UserManager.config.userInfo)
            MessageSyncService.enqueue(requireContext(), Intent())
        } else {
            binding.contentFrame.addView(unLoginWidget)
            unLoginWidget.loginInterface = this
            unLoginWidget.refresh()
        }
    }

    /**
     * Repeats the opening steps of setupView, but clears contentFrame first so a widget added
     * earlier is not added twice.
     */
    override fun reloadData() {
        showLoading()
        binding.contentFrame.removeAllViews()
        if (!UserManager.config.isLoggedIn) {
            viewModel.getUserVipAds()
            binding.contentFrame.addView(unLoginWidget)
            unLoginWidget.loginInterface = this
        } else {
            viewModel.syncUserInfo(UserManager.config.userId)
        }
    }

    override fun getViewModel(): MyViewModel {
        return setViewModel(MyViewModel::class.java)
    }

    override fun onLoginFailed() {
        // Retries one-key login with type "login" and the same "10001" source used for the jiguang
        // third login.
        requireActivity().runOnUiThread {
            JVerifyLoginHelper.getInstance()
                    .setCertPhone(this@MyFragment)
                    .setType("login")
                    .loginAuth(
                            requireContext(),
                            "10001"
                    )
        }
    }

    override fun exchangeToken(authCode: String?, loginToken: String?) {
        // Passes the tokens straight to the view model; its result comes back through
        // userCenterLiveData.
        viewModel.exchangeToken(authCode, loginToken)
    }

    override fun startAuth() {
        // refreshData runs on the main thread within lifecycleScope, so it is cancelled if the
        // fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            refreshData()
        }
    }

    override fun endAuth() {
        // Ending auth and cancelling verification both only hide the loading view; no result is
        // processed.
        showContent()
    }

    override fun jVerifyCancel() {
        showContent()
    }

    override fun onFeatureClick(featureBean: FeatureBean) {
        // For example, id 3 starts LoginFastActivity through walletLaunch, and a RESULT_OK then
        // opens the wallet route. Ids 1, 9 and 10 navigate with no login step, and unknown ids are
        // ignored.
        when (featureBean.id) {
            1 -> {
                RouteNavigator.instance().build("/user_center/ui/brose_history").navigation()
            }
            2 -> {
                collectLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            3 -> {
                walletLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            4 -> {
                bookShelfLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            5 -> {
                inviteLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            6 -> {
                taskLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            7 -> {
                messageLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            8 -> {
                feedLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            9 -> {
                RouteNavigator.instance().build("/app/settings").navigation()
            }
            10 -> {
                RouteNavigator.instance().build("/app/my/settings_about").navigation()
            }
            0 -> {
                orderLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            11 -> {
                collegeLaunch.launch(Intent(requireContext(), LoginFastActivity::class.java))
            }
            else -> {}
        }
    }

    override fun onLoginSuccess(userInfoBean: UserInfoBean) {
        // The null slots stay unfilled here. State -3 later sets userId from the certified phone,
        // while state -4 and enableWork pass the body as it is.
        bindPhoneBody = BindPhoneBody(
                null,
                userInfoBean.loginType,
                userInfoBean.otherId,
                userInfoBean.photo,
                userInfoBean.nickname,
                null,
                null,
                null,
                userInfoBean.registerSource
        )
        // refreshData runs before thirdLogin within the same coroutine, so the screen refreshes
        // before the third-party login request is sent.
        lifecycleScope.launch(Dispatchers.Main) {
            refreshData()
            viewModel.thirdLogin(userInfoBean)
        }
    }
}
