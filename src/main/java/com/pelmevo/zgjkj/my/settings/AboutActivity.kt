package com.pelmevo.zgjkj.my.settings

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.DataBean
import com.pelmevo.common.common.bean.common.AboutContactInformationBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.ActivityAboutBinding
import adapters.AboutInfoAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import events.ModelCallbacks
import java.util.Calendar

/**
 * 关于我们
 */
@Route(path = "/app/my/settings_about", name = "关于我们")
class AboutActivity : CommonExActivity<ActivityAboutBinding, SettingsViewModel>() {

    /**
     * The adapter is built on first access through the getter below, so one instance is created,
     * with this activity as its context.
     */
    private val adapterLazy = lazy { AboutInfoAdapter(this) }

    private val adapter: AboutInfoAdapter
        get() = adapterLazy.value

    /**
     * Runs the base refresh logic first, then asks the view model for the about info. The result
     * arrives later through liveData, not as a return value.
     */
    override fun apiQuest(isRefresh: Boolean) {
        super.apiQuest(isRefresh)
        viewModel.getAboutInfo()
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {

        // The format argument is the current calendar year as text.
        binding.tvCopyRightInfo.text =
            getString(2132017206, Calendar.getInstance().get(Calendar.YEAR).toString())
        binding.tvAppVersion.text = "V${Utils.getVersionName()}（版本）"

        binding.listAboutInfo.layoutManager = MyLinearLayoutManager(this)
        binding.listAboutInfo.addItemDecoration(
            DividerViewItemLine(
                ContextCompat.getColor(this, com.common.video.R.color.color_line),
                Utils.dip2px(0.5F, this),
                Utils.dip2px(15F, this),
                Utils.dip2px(15F, this)
            )
        )
        binding.listAboutInfo.adapter = adapter
        //请求数据
        apiQuest(true)

        this.viewModel.liveData.observe(this, LiveDataObserver {
            this.showContent()
            if (it.isSuccess) {
                // Only the outer DataBean type is checked here; the inner element type is assumed
                // by the cast below.
                if (it.bean is DataBean<*>) {
                    val baseBean =
                        it.bean as DataBean<ZhiKuBaseBean<AboutContactInformationBean>>
                    // The rows come from data.datas of the wrapped response.
                    this.adapter.addAll(baseBean.data.datas)
                }
            }
            // Visibility follows the same success flag, so a failed request hides the list even if
            // it already holds rows.
            this.binding.listAboutInfo.visibility = if (it.isSuccess) View.VISIBLE else View.GONE
        })
        // Hidden by default. The click listener is still registered, so making this view visible
        // is enough to reach the developer screen.
        binding.tvDeveloperEnter.visibility = View.GONE
        binding.tvDeveloperEnter.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Clicks that ButtonUtils.isFastDoubleClick reports as too close together are dropped
        // before routing.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.tv_developer_enter -> {
                RouteNavigator.getInstance().build("/app/user_developer").navigation()
            }
        }
    }

    /**
     * DeveloperActivity posts ModelCallbacks when a host is confirmed, and receiving it here
     * finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(killProcessEvent: ModelCallbacks) {
        finish()
    }
}
