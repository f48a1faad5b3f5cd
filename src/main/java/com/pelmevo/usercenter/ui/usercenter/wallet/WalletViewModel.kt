/*
 * Relays wallet requests, covering data loading, withdrawal and third-party pay binding, to the
 * WalletModel created in getModel. Results are typed as WalletInfoBean on the inherited liveData.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet

import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.ThirdPartPayBindBody
import com.pelmevo.common.common.bean.request_body.WithdrawApplyBody
import walletmodel.WalletInfoBean
import walletmodel.WalletModel

class WalletViewModel : CommonViewModel<WalletInfoBean, WalletModel>() {
    override fun getModel(): WalletModel {
        return WalletModel()
    }

    /**
     * WalletActivity renders a successful result of this call only when its apiType is 0, reading
     * it through getWalletData on the bean.
     */
    fun getWalletData() {
        model.getWalletData()
    }

    fun getCashInfo() {
        model.getCashInfo()
    }

    fun withdrawApply(withdrawApplyBody: WithdrawApplyBody) {
        model.withdrawApply(withdrawApplyBody)
    }

    fun thirdPartPayBind(thirdPartBindBody: ThirdPartPayBindBody) {
        model.thirdPartPayBind(thirdPartBindBody)
    }
}
