/*
 * Splash entry activity: onCreate installs the splash screen, locks portrait orientation and fills
 * in the global video-player configuration. The other overrides are hooks of BaseStartActivity.
 * showPrivacyAgreement shortens splashDelay and shows a non-cancelable dialog whose exit and enter
 * buttons run the supplied cancel and ok listeners, while onClickCancel withdraws
 * device-identifier consent. initSDK grants that consent, starts the push, share, verification and
 * analytics SDKs, then launches ConfigSyncService. enterIndex sleeps for splashDelay, routes to
 * the welcome screen when start-config ads are present or home otherwise, and finishes.
 */
package com.pelmevo.zgjkj.activitys

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.common.frame.R
import com.common.frame.ac.BaseStartActivity
import com.common.frame.utils.LogUtils
import com.common.video.GlobalPlayerConfig
import com.pelmevo.common.common.MyApp
import com.pelmevo.zgjkj.service.ConfigSyncService
import com.quick.qt.commonsdk.QtConfigure
import player.CacheDirProvider
import player.PlayerSettings
import report.ChannelReporter
import router.RouteNavigator
import ui.DialogButtonListener
import user.UserManager

@Route(path = "/app/start", name = "splash")
class StartActivity : BaseStartActivity() {


    /**
     * Milliseconds that enterIndex blocks before navigating: 200 by default, 100 once the privacy
     * dialog has been shown.
     */
    private var splashDelay: Long = 200

    /**
     * 初始化QtConfigure SDK
     */
    private fun initQtConfigure() {
        QtConfigure.setCustomDomain("https://quickaplus-server-api-cn-zhangjiakou.aliyuncs.com", null)
        QtConfigure.setLogEnabled(true)
        QtConfigure.preInit(this, "YOUR_QT_APP_KEY", "APP")
        QtConfigure.init(this, "YOUR_QT_APP_KEY", "APP", 1, "")
        //用户ID不为空时上报
        val userId = UserManager.userStore().userId()
        // Only a user id that is neither null nor empty is bound for analytics.
        if (!userId.isNullOrEmpty()){
            ChannelReporter.bindUser(userId)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen()
        // installSplashScreen runs before super.onCreate, the order the AndroidX splash-screen API
        // requires.
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //加载锁屏状态
        PlayerSettings.instance.setEnableLockScreen(1)

        //是否硬解
        GlobalPlayerConfig.mEnableHardDecodeType = true
        //自动切换是否打开
        GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = false
        //是否后台播放
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false
        //精准seek开关
        GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = true

        //设置旋转模式
        GlobalPlayerConfig.mRotateMode = IPlayer.RotateMode.ROTATE_0
        //设置镜像类型
        GlobalPlayerConfig.mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE

        // The path is joined by plain string concatenation, so no separator is inserted between
        // the two parts.
        GlobalPlayerConfig.PlayCacheConfig.mDir =
            CacheDirProvider.cacheDirPath(applicationContext) + GlobalPlayerConfig.CACHE_DIR_PATH

        //设置播放类型
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL
        //设置清晰度
        GlobalPlayerConfig.mCurrentMutiRate = GlobalPlayerConfig.MUTIRATE.RATE_3000


        GlobalPlayerConfig.PlayCacheConfig.mEnableCache = true
    }
    override fun enterIndex() {
        val ads = UserManager.configStore().startConfig().ads
        // SystemClock.sleep blocks the calling thread for the whole delay and ignores interrupts.
        SystemClock.sleep(splashDelay)
        // Null or empty ads go straight to home; otherwise the welcome screen opens with a fade-in
        // and fade-out transition.
        if (ads.isNullOrEmpty())
            RouteNavigator.getInstance().build("/app/home")
                .navigation()
        else RouteNavigator.getInstance().build("/app/welcome").withTransition(R.anim.anim_alpha_in,R.anim.anim_alpha_out).navigation()
        // Finishing drops the splash from the back stack, so back navigation does not return here.
        finish()
    }

    override fun initSDK() {
        /**
         * 设置是否允许SDK获取mac地址，device_id等设备唯一标识符
         * @param context
         * @param enable true允许SDK获取设备信息，否则禁止SDK获取设备信息
         */
        JCollectionAuth.setAuth(this, true)
        //极光推送
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        // resumePush after init reactivates push delivery if it had been stopped.
        JPushInterface.resumePush(this)
        LogUtils.e("JIGUANG-JCore", JPushInterface.getRegistrationID(this))

        //极光分享
        JShareInterface.setDebugMode(false)
        JShareInterface.init(this)
        // 关闭debug模式
        JVerificationInterface.setDebugMode(false)

        // 初始化sdk
        JVerificationInterface.init(this)
        initQtConfigure()

        // The service is started with the application instance and an empty Intent, so it receives
        // no extras and no activity context.
        ConfigSyncService.start(MyApp.instance, Intent())
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        super.onClick(dialog, which)
    }

    override fun onClickCancel() {
        // Revokes the device-identifier consent that initSDK grants.
        JCollectionAuth.setAuth(this, false)
    }

    override fun showPrivacyAgreement(
        okClick: DialogInterface.OnClickListener,
        cancelClick: DialogInterface.OnClickListener
    ) {
        splashDelay = 100
        val view: View = LayoutInflater.from(this).inflate(
            R.layout.layout_dalog_privacy, null
        )
        // Not cancelable, so back presses and outside taps do not dismiss the dialog.
        val dialog =
            AlertDialog.Builder(this, 2132082985).setView(view)
                .setCancelable(false).create()
        dialog.show()
        // Exit runs cancelClick and enter runs okClick, each wrapped together with the dialog and
        // a marker, 0 or 1.
        view.findViewById<View>(R.id.tv_exit).setOnClickListener(
            DialogButtonListener(
                dialog, cancelClick, 0
            )
        )
        view.findViewById<View>(R.id.tv_enter).setOnClickListener(
            DialogButtonListener(
                dialog, okClick, 1
            )
        )
    }
}
