/*
 * Hands list requests to ServiceFeeModel.loadServiceFees, with results typed as ServiceFeeListBean
 * through CommonViewModel.
 */
package com.pelmevo.usercenter.ui.usercenter.wallet.details

import com.pelmevo.common.common.acfg.CommonViewModel

/**
 * @description    : //劳务费信息
 */
class WalletServiceFeesViewModel : CommonViewModel<ServiceFeeListBean, ServiceFeeModel>() {
    public fun getServiceFeeList(){
        model.loadServiceFees()
    }

    override fun getModel(): ServiceFeeModel {
       return ServiceFeeModel()
    }
}
