/*
 * Wallet screen that loads the wallet summary through WalletViewModel and renders it when the
 * result has apiType 0. Taps on the wallet rows and buttons route to the withdraw, points, income,
 * record and service-fee pages. When the user logs out, the screen finishes; on login, it reloads.
 * A withdrawal for a user whose memIdStatus is 0 first asks for real-name verification.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.WalletDataBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityWalletBinding
import router.RouteNavigator
import user.UserManager
import util.BrowserLauncher

@Route(name = "我的钱包", path = "/user_center/ui/wallet")
class WalletActivity : CommonActivity<ActivityWalletBinding, WalletViewModel>() {
    /**
     * Shows or hides the service-fee row and changes the divider line options on the transactions
     * row to match.
     */
    private fun setServiceFeesVisible(visible: Boolean) {
        binding.serviceFees.visibility = if (visible) View.VISIBLE else View.GONE
        binding.transactions.setLineOptions(visible, false)
    }

    /**
     * A null bean leaves the screen as it is.
     */
    private fun showWalletData(data: WalletDataBean?) {
        data?.let {
            binding.tvBalanceMoney.text = it.balance
            binding.tvIntegralMoney.text = it.score
            binding.tvAboutMoney.text = it.scoreTip
            binding.tvAboutMoney.visibility = View.VISIBLE
            binding.incomes.setRightText(it.priceText)
            // A null or empty coin skips the update, so the view keeps its previous text.
            if (!it.coin.isNullOrEmpty()) {
                binding.tvKangBaoMoney.text = it.coin?.let { coin -> BrowserLauncher.formatNumber(coin) }
            }
            // For example, labour 0 hides the service-fee row, and labour 5 shows it.
            setServiceFeesVisible(it.labour > 0)
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.getWalletData()
    }

    /**
     * Only successful results with apiType 0 are rendered. Other successful types are ignored. Any
     * failure shows a toast and the LoadSir failure view.
     */
    override fun initEventAndData() {
        loadData()
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                if (it.apiType == 0) showWalletData(it.bean?.getWalletData())
            } else {
                ToastUtil.show(it.message)
                onRefreshFailure(it.message)
            }
        }
        binding.tvWithdrawNow.setOnClickListener(this)
        binding.tvIntegralExchangeNow.setOnClickListener(this)
        binding.incomes.setOnClickListener(this)
        binding.transactions.setOnClickListener(this)
        binding.serviceFees.setOnClickListener(this)
    }

    /**
     * After a login change, a logged-in user gets fresh data; a logged-out user leaves the screen.
     */
    override fun loginChanged() {
        super.loginChanged()
        if (UserManager.getInstance().isLogin()) loadData()
        else finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Rapid repeat taps are dropped after the base click handling, so a double tap cannot open
        // a page twice.
        if (ButtonUtils.isFastDoubleClick()) return
        when(v.id) {
            R.id.tv_withdraw_now -> {
                // memIdStatus 0 brings up a confirm dialog whose confirm button leads to
                // verification; any other value goes straight to the withdraw page.
                if (UserManager.getInstance().getUserInfo().memIdStatus == 0) {
                    XPopup.Builder(this)
                        .setConfirmColor(ContextCompat.getColor(this, R.color.color_0C95FF))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_0C95FF))
                        .asConfirm(
                            null,
                            "实名认证后即可提现",
                            "取消",
                            "立即认证",
                            { goToVerify() },
                            { onCancelClick() },
                            false
                        )
                        .show()
                } else {
                    RouteNavigator.getInstance().build("/user_center/ui/withdraw").navigation()
                }
            }
            R.id.tv_integral_exchange_now -> {
                // The points center receives the user's scoreCenterUrl as its "url" string extra.
                RouteNavigator.getInstance()
                    .build("/user_center/ui/user_integral_center")
                    .withString("url", UserManager.getInstance().getUserInfo().scoreCenterUrl)
                    .navigation()
            }
            R.id.incomes -> RouteNavigator.getInstance().build("/user_center/ui/wallet/details").navigation()
            R.id.transactions -> RouteNavigator.getInstance().build("/user_center/ui/wallet/record").navigation()
            R.id.service_fees -> RouteNavigator.getInstance().build("/user_center/ui/wallet/service_fees").navigation()
        }
    }

    private fun goToVerify() {
        RouteNavigator.getInstance().build("/user_center/ui/verify").navigation()
    }

    private fun onCancelClick() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    /**
     * The view model comes from the base class's setViewModel for WalletViewModel.
     */
    override fun getViewModel(): WalletViewModel {
        return setViewModel(WalletViewModel::class.java)
    }
}
