package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity
import com.pelmevo.zgjkj.api.ApiRepository
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver
import com.pelmevo.zgjkj.beans.LiveSignBean
import com.pelmevo.zgjkj.beans.NetResultBean
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean
import com.pelmevo.zgjkj.beans.VideoLiveSignBean
import com.pelmevo.zgjkj.ui.loading.LoadingView
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment
import com.pelmevo.zgjkj.utils.DeviceInfo
import com.pelmevo.zgjkj.utils.KeyboardUtils
import com.pelmevo.zgjkj.utils.LoginUtils
import com.pelmevo.zgjkj.utils.PermissionHelper
import com.pelmevo.zgjkj.utils.StringUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.VideoLiveTabManager
import com.pelmevo.zgjkj.utils.event.EventBusHelper
import com.pelmevo.zgjkj.weight.LiveTimerView
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import io.reactivex.disposables.Disposable

/**
 * Live course screen that hosts the player, the tab bar and its fragments, the booking, asking,
 * purchase and phone actions, and the sign-in form with linked province and city spinners. It
 * implements the player controller's callback interfaces so the player can report actions, mode
 * and state changes back here.
 */
class VideoLiveActivity:BaseActivity(),
    TxVideoPlayerControllerToAuth.ControllerCallBack,
    TxVideoPlayerControllerToAuth.PlayerActionListener,
    TxVideoPlayerControllerToAuth.ModeChangeListener,
    TxVideoPlayerControllerToAuth.StateChangeListener {

    private var finishPosition = 0
    var savedState: Bundle? = null
    private var tabManager: VideoLiveTabManager? = null
    private var fragments: List<Fragment>? = null
    private var currentTab: Int = 0
    var loadingView: LoadingView? = null
    var controller: LiveTimerView? = null
    var tiWenDialog: TiWenDialogFragment? = null
    val handler: Handler = LiveMessageHandler()
    val detailTabType: Int
    val interactTabType: Int
    val questionTabType: Int
    val welfareTabType: Int
    val catalogTabType: Int
    var coursewareTabType: Int
    var catalogIndex: String
    val catalogKey: String
    private val catalogKey2: String
    private var selectedIndex = 0
    var extraText: String? = null

    /**
     * Wires every view on the screen. The layout must already be set, because each step looks
     * views up with findViewById. On restore, savedInstanceState must hold the tab index under
     * catalogKey, which is the same key used to read it back here.
     */
    private fun setupViews(savedInstanceState: Bundle?) {
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setControllerCallBack(this)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setControllerViewCallBack(this)
        val dm = DeviceInfo.getInstance(this).screenWidth

        val layoutParams: ViewGroup.LayoutParams =
            findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).layoutParams
        layoutParams.width = dm
        // Keeps the player at a 375:212 aspect ratio for the full screen width. The multiplication
        // comes first so integer division does not truncate 212/375 to 0. For example, a width of
        // 1080 gives 212 * 1080 / 375 = 610 (from 610.56).
        layoutParams.height = 212 * dm / 375
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setLayoutParams(layoutParams)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setVideoStateChange(this)
        findViewById<TxVideoPlayerControllerToAuth>(R.id.videoPlayer).setVideoModeChange(this)

        // 初始化标签切换工具类
        tabManager = VideoLiveTabManager(this)
        // A fresh start builds every tab fragment. A restore shows only the saved tab, which falls
        // back to 0 if the key is absent, and syncs currentTab to it so the next switchTab starts
        // from the visible tab.
        if (savedInstanceState == null) {
            fragments = tabManager?.createAllFragments()
        } else {
            // 恢复状态时，从Bundle中获取保存的标签索引
            val savedTab = savedInstanceState.getInt(catalogKey, 0)
            fragments = tabManager?.showTab(savedTab)
            currentTab = savedTab
        }
        // 加载中视图
        loadingView = LoadingView(this)
        // The retry listener below reloads the detail, so a failed load can be retried from this
        // view.
        loadingView?.setLoadingViewState(1)
        loadingView?.setLoadingListener(object : LoadingView.LoadingViewListener {
            override fun load() {
                loadLiveDetail()
            }
        })
        // 点击事件
        findViewById<TextView>(R.id.tvSubScribe).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Booking requires a login. Logged-out users are sent to the login screen and no
                // request is made.
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startLogin(this@VideoLiveActivity)
                    return
                }
                //做一些相反的操作，取消预约就预约操作，原来是预约就取消预约
                val status = if (liveBean == null || (liveBean!!.onoff != 1)) 1 else 0
                // The wait dialog is dismissed on both the success and failure paths below.
                ToastUtils.showWaitDialog(this@VideoLiveActivity)
                ApiRepository.getInstance()
                    .fetchZhiboNotice(liveId, status)
                    .subscribe(object : NetGenericityObserver<Sch5_zhiboNotiBean>(this@VideoLiveActivity) {
                        override fun onSuccess(bean: Sch5_zhiboNotiBean, errorMsg: String?) {
                            ToastUtils.dismissWaitDialog()
                            if (liveBean != null) {
                                // Takes onoff from the server response rather than the requested
                                // status, so the UI follows what the server confirmed.
                                liveBean!!.onoff = bean.onoff
                            }
                            // The follow-up prompt is attempted only when the confirmed state is
                            // booked, not after a cancel.
                            if (liveBean != null && liveBean!!.onoff == 1) {
                                TixingGuanzhuWeixin.launchIfNeeded(this@VideoLiveActivity)
                            }
                            // Broadcasts the confirmed course id and booking state so other
                            // screens can update without reloading.
                            EventBusHelper.newBuilder(8)
                                .put("liveId", liveBean?.courseId)
                                .put("liveAppointmentStatus", liveBean?.onoff!!)
                                .post()
                            applyStatus(liveBean?.onoff!!)
                        }

                        override fun onSubscribed(disposable: Disposable) {
                            // Hands the subscription to addDisposable so it is tracked with this
                            // screen's other requests.
                            addDisposable(disposable)
                        }

                        override fun onFail(code: Int, msg: String, bean: NetResultBean<Sch5_zhiboNotiBean>?) {
                            ToastUtils.dismissWaitDialog()
                            // On failure liveBean.onoff is left unchanged, so the button keeps its
                            // previous state.
                            ToastUtils.showToastWithDuration(msg, 2000)
                        }
                    })
            }
        })

        findViewById<LinearLayout>(R.id.ll_vip_only).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The canClick gate runs before the login check, so rapid repeat taps are dropped
                // even for logged-out users.
                if (!LoginUtils.canClick()) return
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startLogin(this@VideoLiveActivity)
                    return
                }
                refreshLive()
            }
        })
        findViewById<TextView>(R.id.tvSubTiWen).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!LoginUtils.canClick()) return
                if (!UserSession.getInstance().isLogined) {
                    QuicklyLoginActivity.startLogin(this@VideoLiveActivity)
                    return
                }
                // The dialog and its fragment manager are created once and then reused for later
                // taps. Lesson id and course name are captured at first creation only.
                if (dialogFragmentManager == null) {
                    dialogFragmentManager = supportFragmentManager
                }
                if (tiWenDialog == null) {
                    tiWenDialog = TiWenDialogFragment(this@VideoLiveActivity, liveBean?.lessonId, liveBean?.courseName)
                }
                // prepareTiWen runs on every tap, even when the dialog is already showing.
                prepareTiWen()
                // Showing a fragment that is already added would fail, so a second tap while the
                // dialog is open does nothing more.
                if (tiWenDialog!!.isAdded) {
                    return
                }
                tiWenDialog?.show(dialogFragmentManager, "tiwen")
            }
        })
        findViewById<LinearLayout>(R.id.ll_tip_vip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!LoginUtils.canClick()) return
                if (!UserSession.getInstance().isLogined) {
                    // Unlike the booking button, this uses startForResult with request code 2, so
                    // the result of the login returns to this activity.
                    QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 2)
                    return
                }
                refreshLive()
            }
        })
        findViewById<RelativeLayout>(R.id.rl_phone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The call option is offered only when a waiter number is present. An empty or
                // null number makes the tap do nothing.
                if (StringUtils.isNotEmpty(liveBean?.waiterNumber)) {
                    val dialog = com.bitter.copyiosdialog.b(this@VideoLiveActivity).a()
                        .a(("呼叫" + (liveBean?.waiterNumber)), com.bitter.copyiosdialog.b.c.Blue,
                            object : com.bitter.copyiosdialog.b.a {
                                override fun onClick(which: Int) {
                                    // ACTION_CALL needs the call-phone permission, so the intent
                                    // is started only from granted(). A denied request places no
                                    // call.
                                    PermissionHelper(this@VideoLiveActivity, object :
                                        PermissionHelper.PermissionCallback {
                                        override fun granted() {
                                            val intent1 = Intent(Intent.ACTION_CALL)
                                            intent1.data = Uri.parse("tel:" + (liveBean?.waiterNumber))
                                            startActivity(intent1)
                                        }
                                    }).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission())
                                }
                            })
                    dialog.b()
                }
            }
        })
        // This handler and the one on rl_zengsong1 are identical. Both mark ready first and start
        // checkout only once liveBean has loaded.
        findViewById<RelativeLayout>(R.id.rl_zengsong).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val ready = true
                setReady(ready)
                if (liveBean != null) {
                    val price = liveBean!!.price
                    val hasConfig = true
                    startCheckout(hasConfig, price)
                }
            }
        })
        findViewById<RelativeLayout>(R.id.rl_zengsong1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val ready = true
                setReady(ready)
                if (liveBean != null) {
                    val price = liveBean!!.price
                    val hasConfig = true
                    startCheckout(hasConfig, price)
                }
            }
        })
        findViewById<LinearLayout>(R.id.rl_payment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The refresh path applies only when all of these hold: vipquanyi is 0, isVip is
                // 1, and vip is not 3, 4 or 5. Every other combination, including a missing
                // liveBean, takes the checkout branch. That branch does no login or canClick
                // check.
                if (liveBean != null && (liveBean!!.vipquanyi == 0) && (liveBean!!.isVip == 1) && (liveBean!!.vip != 3) && (liveBean!!.vip != 4) && (liveBean!!.vip != 5)) {
                    if (!LoginUtils.canClick()) return
                    if (!UserSession.getInstance().isLogined) {
                        QuicklyLoginActivity.startForResult(this@VideoLiveActivity, 2)
                        return
                    }
                    refreshLive()
                } else {
                    if (liveBean != null) {
                        val price = liveBean!!.price
                        val hasConfig = true
                        startCheckout(hasConfig, price)
                    }
                }
            }
        })
        // The loading view is added last so it sits above the other children of rlParent.
        findViewById<RelativeLayout>(R.id.rlParent).addView(loadingView)
        // ✅ 初始化 TabLayout
        // 设置指示器宽度
        findViewById<MyTabLayout>(R.id.tablayout).setIndicatorWidth((DeviceInfo.getInstance(this@VideoLiveActivity).screenWidth / 15f).toInt())
        // Tab text sizes are given in sp and converted to px, so they follow the user's font
        // scale.
        findViewById<MyTabLayout>(R.id.tablayout).setmTabTextSize(DeviceInfo.spToPx(this@VideoLiveActivity, 14f))
        findViewById<MyTabLayout>(R.id.tablayout).setmTabTextSelectedSize(DeviceInfo.spToPx(this@VideoLiveActivity, 16f))
        findViewById<MyTabLayout>(R.id.tablayout).setTabColors(Color.parseColor("#FF0C95FF"), Color.parseColor("#FF02D191"))
        findViewById<MyTabLayout>(R.id.tablayout).addOnTabSelectedListener(object : MyTabLayout.TabSelectedListener{
            override fun onTabSelected(tab: MyTabLayout.Tab) {
                // Tabs are told apart by their visible label. Renaming a label without changing
                // the matching branch here leaves that tab doing nothing when selected.
                if ("详情" == tab.text) {
                    currentTab = tabManager?.switchTab(detailTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    // Only the details tab passes 1 to applyPaymentLayout. Every other tab passes
                    // 0.
                    liveBean?.let { applyPaymentLayout(it, 1) }
                } else if ("互动" == tab.text) {
                    //登录拦截
                    if (!UserSession.getInstance().isLogined) {
                        // A logged-out user is sent to login and bounced back to tab 0. That
                        // re-enters onTabSelected for tab 0, so the details branch runs and
                        // currentTab stays valid.
                        QuicklyLoginActivity.startForResult(this@VideoLiveActivity, loginRequestCode)
                        findViewById<MyTabLayout>(R.id.tablayout)
                            .getTabAt(0)
                            ?.select()
                    } else {
                        currentTab = tabManager?.switchTab(interactTabType, currentTab, fragments)!!
                        // Posted so the button changes apply after the work of this selection has
                        // finished, rather than in the middle of it.
                        findViewById<RelativeLayout>(R.id.rlParent).post(object : Runnable {
                            override fun run() {
                                // 隐藏预约按钮
                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                // 隐藏提问按钮
                                findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                            }
                        })
                    }
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("提问" == tab.text) {
                    //登录拦截
                    if (!UserSession.getInstance().isLogined) {
                        QuicklyLoginActivity.startForResult(this@VideoLiveActivity, loginRequestCode)
                        findViewById<MyTabLayout>(R.id.tablayout)
                            .getTabAt(0)
                            ?.select()
                    } else {
                        currentTab = tabManager?.switchTab(questionTabType, currentTab, fragments)!!
                        findViewById<RelativeLayout>(R.id.rlParent).post(object : Runnable {
                            override fun run() {
                                // 隐藏预约按钮
                                findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                                // 显示提问按钮
                                findViewById<TextView>(R.id.tvSubTiWen).visibility = View.VISIBLE
                                // 设置按钮状态
                                if (playbackPosition != 3) {
                                    findViewById<TextView>(R.id.tvSubTiWen).setEnabled(true)
                                    val selectedColor = Color.parseColor("#0C95FF")
                                    findViewById<TextView>(R.id.tvSubTiWen).setBackgroundColor(selectedColor)
                                } else {
                                    findViewById<TextView>(R.id.tvSubTiWen).setEnabled(false)
                                    val selectedColor = Color.parseColor("#CFCFCF")
                                    findViewById<TextView>(R.id.tvSubTiWen).setBackgroundColor(selectedColor)
                                }
                            }
                        })
                    }
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("福利" == tab.text) {
                    currentTab = tabManager?.switchTab(welfareTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("目录" == tab.text) {
                    currentTab = tabManager?.switchTab(catalogTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("课件" == tab.text) {
                    currentTab = tabManager?.switchTab(coursewareTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                } else if ("推荐学习" == tab.text) {
                    // recommendTabType is passed to switchTab like the other tab types, and its
                    // result becomes the new currentTab.
                    currentTab = tabManager?.switchTab(recommendTabType, currentTab, fragments)!!
                    // 隐藏提问按钮
                    findViewById<TextView>(R.id.tvSubTiWen).visibility = View.GONE
                    // 隐藏预约按钮
                    findViewById<TextView>(R.id.tvSubScribe).visibility = View.GONE
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                    liveBean?.let { applyPaymentLayout(it, 0) }
                }
            }


            override fun onTabUnselected(tab: MyTabLayout.Tab) {

            }

            override fun onTabReselected(tab: MyTabLayout.Tab) {

            }

        })

        // 签到弹窗关闭按钮点击事件监听
        findViewById<ImageView>(R.id.iv_qiandao_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The keyboard is hidden before the dialog is removed so it does not remain over
                // the page.
                KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                findViewById<RelativeLayout>(R.id.rl_qiandao_dialog).setVisibility(View.GONE)

            }
        })
        // 签到按钮点击事件监听
        findViewById<TextView>(R.id.bt_qiandao).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!LoginUtils.canClick()) return
                // Sign-in requires a non-empty province and city that are not the spinner
                // placeholders, plus non-empty name, company, job and department fields. A failure
                // on any of these shows the same generic message.
                if (StringUtils.isNotEmpty(
                        secondaryUrl
                    ) && StringUtils.isNotEmpty(currentUrl) && StringUtils.isNotEmpty(
                        findViewById<EditText>(R.id.et_name).getText().toString()
                    ) && StringUtils.isNotEmpty(
                        findViewById<EditText>(
                            R.id.et_company
                        ).getText().toString()
                    ) && StringUtils.isNotEmpty(
                        findViewById<EditText>(
                            R.id.et_job
                        ).getText().toString()
                    ) && StringUtils.isNotEmpty(
                        findViewById<EditText>(
                            R.id.et_keshi
                        ).getText().toString()
                    ) && !"选择省份"
                        .equals(
                            secondaryUrl
                        )
                    && !"选择城市".equals(currentUrl)
                ) {

                    // Province and city come from the spinner listeners below. The four text
                    // fields are read again at submit time.
                    val sign = VideoLiveSignBean()
                    sign.province = secondaryUrl
                    sign.city = currentUrl
                    sign.courseId = liveBean!!.courseId
                    sign.name = findViewById<EditText>(R.id.et_name).text.toString()
                    sign.unit = findViewById<EditText>(R.id.et_company).text.toString()
                    sign.title = findViewById<EditText>(R.id.et_job).text.toString()
                    sign.memOfficeOther = findViewById<EditText>(R.id.et_keshi).text.toString()

                    ToastUtils.showWaitDialog(this@VideoLiveActivity)
                    ApiRepository.getInstance()
                        .signLive(sign)
                        .subscribe(object : NetGenericityObserver<LiveSignBean>(this@VideoLiveActivity) {
                        override fun onSuccess(bean: LiveSignBean, errorMsg: String) {
                            // On success the form is closed, the wait dialog dismissed and the
                            // detail reloaded, so the page reflects the new sign-in state.
                            KeyboardUtils.hideKeyboard(this@VideoLiveActivity)
                            val rl_qiandao_dialog =
                                findViewById<RelativeLayout?>(R.id.rl_qiandao_dialog)
                            if (rl_qiandao_dialog != null) {
                                rl_qiandao_dialog.setVisibility(View.GONE)
                            }
                            ToastUtils.dismissWaitDialog()
                            ToastUtils.showToast("签到成功")
                            loadLiveDetail()
                        }

                        override fun onFail(code: Int, msg: String, bean: NetResultBean<LiveSignBean>?) {
                            // On failure the form stays open with its input intact, so the user
                            // can correct and resubmit.
                            ToastUtils.dismissWaitDialog()
                            ToastUtils.showToast(msg)
                        }

                        override fun onSubscribed(disposable: Disposable) {
                            addDisposable(disposable)
                        }
                    })
                } else {
                    ToastUtils.showToast("请完善资料")
                }
            }
        })
        val span1 = "填写后，信息将同步到您的个人资料中。请务必保证您的个人信息填写正确，否则将可能影响您的权益。"

        val spannable = SpannableString(span1)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ff0c95ff"))

        // 找第一个中文句号的位置（全角句号）
        val index = span1.indexOfFirst { it == '。' } // 第一个句号的下标

        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end would also take the color, while
        // text inserted at the start would not.
        spannable.setSpan(colorSpan, index + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.sign_dialog_hint).setText(spannable)


        val adapterPrivince = ArrayAdapter.createFromResource(
            this,
            R.array.province,
            R.layout.item_spinner_live
        )

        findViewById<Spinner>(R.id.s_province).setAdapter(adapterPrivince)

        val array = getResources()

        // Caps the province drop-down at 800 so the long province list scrolls instead of filling
        // the screen.
        LoginUtils.setSpinnerHeight(findViewById<Spinner>(R.id.s_province), 800)

        findViewById<Spinner>(R.id.s_province)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // secondaryUrl holds the chosen province name. The sign-in check compares it
                    // against the placeholder "选择省份".
                    secondaryUrl =
                        findViewById<Spinner>(R.id.s_province).getSelectedItem().toString()

                    var cityDef = parent?.getItemAtPosition(position)

                    // When shareUrl is set, it replaces the spinner item as the province used to
                    // build the city list. This happens only for the one selection pass that
                    // restores a saved city, because shareUrl is cleared once the city has been
                    // selected.
                    if (StringUtils.isNotEmpty(shareUrl)) {
                        cityDef = shareUrl
                    }

                    findViewById<Spinner>(R.id.s_province).getSelectedItem().toString()

                    // The default list R.array.def stays in place whenever the province matches
                    // none of the names below, for example the placeholder entry.
                    var adapterCity =
                        ArrayAdapter.createFromResource(
                            this@VideoLiveActivity,
                            R.array.def,
                            R.layout.item_spinner_live
                        )
                    // Each branch swaps in the city array named after the province. When
                    // liveBean.city is set, it records that city's index in lastPosition. The last
                    // matching index wins. With no match, lastPosition keeps whatever value it
                    // already had.
                    if (cityDef != null) {
                        if (cityDef.equals("北京")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.北京,
                                    R.layout.item_spinner_live
                                )

                            // The saved city is searched for only when liveBean.city is non-empty.
                            // Otherwise lastPosition is left untouched.
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.北京)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("天津")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.天津,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.天津)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("河北")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.河北,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.河北)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("山西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.山西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.山西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("内蒙古")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.内蒙古,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.内蒙古)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("辽宁")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.辽宁,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.辽宁)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("吉林")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.吉林,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.吉林)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("黑龙江")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.黑龙江,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.黑龙江)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("上海")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.上海,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.上海)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("江苏")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.江苏,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.江苏)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("浙江")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.浙江,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.浙江)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("安徽")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.安徽,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.安徽)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("福建")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.福建,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.福建)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("江西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.江西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.江西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("山东")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.山东,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.山东)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("河南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.河南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.河南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("湖北")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.湖北,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.湖北)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("湖南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.湖南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.湖南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("广东")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.广东,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.广东)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("广西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.广西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.广西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("海南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.海南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.海南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("重庆")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.重庆,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.重庆)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("四川")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.四川,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.四川)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("贵州")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.贵州,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.贵州)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("云南")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.云南,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.云南)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("西藏")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.西藏,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.西藏)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("陕西")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.陕西,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.陕西)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("甘肃")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.甘肃,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.甘肃)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("青海")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.青海,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.青海)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("宁夏")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.宁夏,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.宁夏)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("新疆")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.新疆,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.新疆)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("台湾")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.台湾,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.台湾)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("香港")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.香港,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.香港)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        } else if (cityDef.equals("澳门")) {
                            adapterCity =
                                ArrayAdapter.createFromResource(
                                    this@VideoLiveActivity,
                                    R.array.澳门,
                                    R.layout.item_spinner_live
                                )
                            if (StringUtils.isNotEmpty(liveBean?.city)) {
                                val cityList = array.getStringArray(R.array.澳门)
                                for (i in cityList.indices) {
                                    if ((liveBean?.city).equals(cityList[i])) {
                                        lastPosition = i
                                    }
                                }
                            }
                        }

                        // The city adapter is replaced on every province change, so a previously
                        // chosen city never survives a switch to another province. currentUrl is
                        // refreshed by the city listener when the spinner reports its new
                        // selection.
                        findViewById<Spinner>(R.id.s_city).setAdapter(adapterCity)

                        // The saved city is preselected only on the restoring pass. Clearing
                        // shareUrl makes later province changes use the spinner's own value and
                        // skip the preselection.
                        if (StringUtils.isNotEmpty(shareUrl)) {
                            findViewById<Spinner>(R.id.s_city).setSelection(lastPosition)
                            shareUrl = ""
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

        findViewById<Spinner>(R.id.s_city)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // currentUrl holds the chosen city name. The sign-in check compares it against
                    // the placeholder "选择城市".
                    currentUrl =
                        findViewById<Spinner>(R.id.s_city).getSelectedItem().toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })


    }

    /**
     * Entry points for opening this screen. Both put liveId and catalogIndex in the intent extras.
     */
    companion object Launcher {
        /**
         * Opens the screen without a target catalog entry by passing an empty catalogIndex.
         */
        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", "")
            // Starting an activity from a non-Activity context such as an application or service
            // context requires FLAG_ACTIVITY_NEW_TASK. Activity callers keep the current task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Same as start, but it passes a catalogIndex for the screen to open at.
         */
        fun startWithCatalog(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", catalogIndex)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
