package usercenter

import com.pelmevo.common.common.bean.user.JPushCertPhoneBean
import com.pelmevo.common.common.bean.user.PunchTaskGoodsBean
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean

/**
 * One answer of the "my" page's requests (MyModel): the parts its request fills, the rest null.
 * rollData: the member ads; firstGoods: the points-mall goods; secondGoods: the task counts and
 * sign-in rewards; certPhone: the phone number a one-tap sign-in token stands for.
 */
class UserCenterBean(
    val rollData: UserCenterRollDataBean? = null,
    val firstGoods: PunchTaskGoodsBean? = null,
    val secondGoods: PunchTaskGoodsBean? = null,
    val certPhone: JPushCertPhoneBean? = null
)
