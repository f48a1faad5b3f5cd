package bean

import com.pelmevo.common.common.bean.user.SubAccountBean
import com.pelmevo.common.common.bean.user.SubAccountMemberManagerBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * A reply of the member management calls: the member list with its texts and counts ([data]) for
 * the list, or the account looked up or added ([subAccount]).
 */
class MemberListResponse(
    var data: SubAccountMemberManagerBean<ZhiKuSecondListBean>? = null,
    var subAccount: SubAccountBean? = null
)
