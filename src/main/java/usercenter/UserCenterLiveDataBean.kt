package usercenter

import com.pelmevo.common.common.bean.user.JPushCertPhoneBean
import com.pelmevo.common.common.bean.user.PunchTaskGoodsBean
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean

/**
 * What the "my" page shows, posted by MyViewModel: state is the request that answered (MyModel's
 * loadType), success whether it did, errorCode the server's code of a failure; the parts as in
 * UserCenterBean.
 */
class UserCenterLiveDataBean {
    var success: Boolean? = null
    var state: Int = 0
    var errorCode: Int = 0
    var rollData: UserCenterRollDataBean? = null
    var firstGoods: PunchTaskGoodsBean? = null
    var secondGoods: PunchTaskGoodsBean? = null
    var certPhone: JPushCertPhoneBean? = null
}
