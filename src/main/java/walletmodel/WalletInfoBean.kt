package walletmodel

import com.pelmevo.common.common.bean.user.CashInfoBean
import com.pelmevo.common.common.bean.user.WalletDataBean

/**
 * A wallet screen's result: the wallet overview, or the withdrawal (cash) info.
 */
class WalletInfoBean(
    private val walletData: WalletDataBean? = null,
    val cashInfo: CashInfoBean? = null
) {
    fun getWalletData(): WalletDataBean? = walletData
}
