package bean

import com.pelmevo.common.common.bean.zhiku.CounterBean
import com.pelmevo.common.common.bean.zhiku.PayOrderBean
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean

/**
 * What the checkout (CounterActivity) gets back, one part per call: the order shown on the
 * counter (apiType 0), the pay order handed to the pay SDK (1), the payment check (2).
 */
class OrderService {
    var counterBean: CounterBean? = null
    var payOrderBean: PayOrderBean? = null
    var payVerificationBean: PayVerificationBean? = null
}
