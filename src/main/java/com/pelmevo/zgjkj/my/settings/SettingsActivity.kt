/*
 * Builds the settings screen. It hides the account-related rows for logged-out users, shows the
 * disk cache size in the clear-cache row, and keeps the notification switch in step with SpUtil
 * and JPush. onClick routes each row to a profile, account or web page, the personalised screen,
 * cache clearing, the app market or the upgrade dialog. upgradeBean is shared state: only
 * onUpgradeCheckEvent sets it, and the update row reads it on click. Logout asks for confirmation
 * first, then removes the push alias, logs the user out, reports the logout and finishes.
 */
package com.pelmevo.zgjkj.my.settings

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.UpgradeBean
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.ActivitySettingsBinding
import com.pelmevo.zgjkj.service.IndexPopService
import report.ChannelReporter
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import upgrade.UpgradeDialog
import cache.CacheManager
import router.RouteNavigator
import format.SizeFormatter

/**
 * 设置
 */
@Route(path = "/app/settings")
class SettingsActivity : CommonExActivity<ActivitySettingsBinding, SettingsViewModel>() {
    /**
     * The label is built lazily with this activity as its context, using 15sp grey text, and
     * becomes the right view of the clear-cache row.
     */
    private val cacheSizeViewLazy = lazy {
        TextView(this@SettingsActivity).apply {
            textSize = 15F
            setTextColor(resources.getColor(com.common.video.R.color.color_999999))
        }
    }

    private val cacheSizeView: TextView get() = cacheSizeViewLazy.value

    /**
     * Stays null until an upgrade check event arrives. The update row treats null the same as flag
     * 0 and reports the app as current.
     */
    private var upgradeBean: UpgradeBean? = null

    /**
     * Turns the disk cache byte count into whole megabytes, and falls back to kilobytes below 1M.
     * For example, 5,242,880 bytes shows 5M, while 512,000 bytes rounds to 0 megabytes and so
     * shows 500K.
     */
    private fun updateCacheSize() {
        val cacheSize = CacheManager.storage().diskCache().size()
        // A size of zero or less shows "0M" without any conversion.
        if (cacheSize <= 0) {
            cacheSizeView.text = "0M"
        } else {
            val sizeM = SizeFormatter.roundToInt(cacheSize / 1024 / 1024)
            if (sizeM >= 1) {
                cacheSizeView.text = "${sizeM}M"
            } else {
                val sizeK = SizeFormatter.roundToInt(cacheSize / 1024)
                cacheSizeView.text = "${sizeK}K"
            }
        }
    }

    override fun initEventAndData() {

        // Enqueues IndexPopService with an empty Intent, so no extras are passed, each time this
        // screen is set up.
        IndexPopService.enqueue(this, Intent())

        // Logged-out users never see the profile, account or logout rows, so those cases in
        // onClick cannot be reached for them.
        if (!UserManager.instance.isLogin()) {
            binding.itemEditProfile.visibility = View.GONE
            binding.itemAccount.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE
        }
        binding.itemClearCache.setRightView(cacheSizeView)
        updateCacheSize()

        // The switch defaults to on when "notification_switcher" has never been stored.
        binding.itemNotification.setSwitcherStatus(SpUtil.getInstance().getBoolean("notification_switcher", true))
        // The stored flag and JPush both follow the switch's new checked state, so the saved value
        // matches whether push was resumed or stopped.
        binding.itemNotification.setOnSwitcherClickListener {
            SpUtil.getInstance().setBoolean("notification_switcher", it.isChecked)
            if (it.isChecked) {
                JPushInterface.resumePush(applicationContext)
            } else {
                JPushInterface.stopPush(applicationContext)
            }
        }

        binding.itemEditProfile.setOnClickListener(this)
        binding.itemAccount.setOnClickListener(this)
        binding.itemClearCache.setOnClickListener(this)
        binding.itemRecommend.setOnClickListener(this)
        binding.itemUpdate.setOnClickListener(this)
        binding.itemScore.setOnClickListener(this)
        binding.itemPrivacy.setOnClickListener(this)
        binding.itemPermission.setOnClickListener(this)
        binding.itemThird.setOnClickListener(this)
        binding.itemSoftAgreement.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)

    }

    /**
     * Cancel callback for the logout popup; it does nothing, so the user stays logged in.
     */
    private fun onLogoutCancelled() {
    }

    /**
     * The push alias is removed first, then UserManager and ChannelReporter are told, and the
     * given activity is closed last.
     */
    private fun logout(activity: SettingsActivity) {
        JPushInterface.deleteAlias(MyApp.getInstance(), 999999)
        UserManager.instance.logout()
        ChannelReporter.onLogout()
        activity.finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.item_edit_profile -> {
                RouteNavigator.getInstance().build("/user_center/ui/profile").navigation()
            }

            R.id.item_account -> {
                RouteNavigator.getInstance().build("/user_center/ui/account_privacy").navigation()
            }

            // Caches are cleared and "clearCache" is set at once, before the delayed refresh, so
            // the write does not wait for the size to be read again.
            R.id.item_clear_cache -> {
                CacheManager.cleaner().clearCaches()
                SpUtil.getInstance().setBoolean("clearCache", true)
                // 延迟一秒后提示并刷新缓存大小
                val activity = this
                // The activity is captured so the delayed runnable refreshes this screen's label.
                Handler(Looper.getMainLooper()).postDelayed({
                    showCacheCleared(activity)
                }, 1000)
            }
            R.id.item_score -> {
                // If no app can handle the market URI, startActivity throws and the catch shows a
                // toast instead. FLAG_ACTIVITY_NEW_TASK opens the market in its own task.
                try {
                    val uriString = "market://details?id=$packageName"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.show("本地未安装APP应用市场")
                }
            }

            R.id.item_update -> {
                // Copied to a local val so the null check below can smart-cast it; a mutable
                // property cannot be smart-cast.
                val upgradeBean = this.upgradeBean
                if (upgradeBean == null) {
                    ToastUtil.show("已是最新版本")
                } else {
                    // A flag of 0 is handled like a missing result. Any other value opens
                    // UpgradeDialog under the tag "upgrade".
                    if (upgradeBean.flag == 0) {
                        ToastUtil.show("已是最新版本")

                    } else {
                        UpgradeDialog.newInstance(upgradeBean).show(supportFragmentManager, "upgrade")
                    }
                }
            }

            R.id.item_privacy -> {
                RouteNavigator.getInstance().build("/common/web/default").withString("url", "https://app.company.example/privacy")
                    .navigation()
            }

            R.id.item_permission -> {
                RouteNavigator.getInstance().build("/common/web/default").withString("url", "https://app.company.example/appauth")
                    .navigation()
            }

            // Opens PersonaliseSettingActivity by its route path.
            R.id.item_recommend -> {
                RouteNavigator.getInstance().build("/app/settings_personalise").navigation()
            }
            R.id.item_third -> {
                RouteNavigator.getInstance().build("/common/web/default").withString("url", "https://app.company.example/infolist")
                    .navigation()
            }

            R.id.item_soft_agreement -> {
                RouteNavigator.getInstance().build("/common/web/default")
                    .withString("url", "http://www.company.example/z/appvip/license_agreement.html")
                    .navigation()
            }
            // Confirmation popup with both buttons in the same colour. "是" runs logout and "否"
            // runs onLogoutCancelled, and passing false keeps the cancel button visible.
            R.id.tv_logout -> {
                val activity = this
                XPopup.Builder(this)
                    .setConfirmColor(ContextCompat.getColor(this, com.common.video.R.color.color_0C95FF))
                    .setCancelColor(ContextCompat.getColor(this, com.common.video.R.color.color_0C95FF))
                    .asConfirm(null, "亲～您要退出吗？", "否", "是", {
                        logout(activity)
                    }, {
                        onLogoutCancelled()
                    }, false).show()
            }
        }
    }

    /**
     * Runs after the one-second delay and reads the disk cache again, so the label shows the size
     * after clearing.
     */
    private fun showCacheCleared(activity: SettingsActivity) {
        ToastUtil.show("缓存清理成功～")
        activity.updateCacheSize()
    }

    override fun getLoadSirView(): View? {
        return null
    }

    // 监听检查更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradeCheckEvent(upgradeBean: UpgradeBean) {
        // Keeps the latest check result for the update row, and shows that row's right view only
        // when flag is not 0.
        this.upgradeBean = upgradeBean
        binding.itemUpdate.getRightView()?.visibility = if (upgradeBean.flag == 0) View.GONE else View.VISIBLE
    }

}
