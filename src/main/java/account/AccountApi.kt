package account

import com.pelmevo.common.common.bean.user.ResignAccountBean

/**
 * A result of the account and privacy screens; the account-deletion agreement when that was asked
 * for, nothing for a bind, unbind or deletion.
 */
class AccountApi(val resignAccount: ResignAccountBean? = null)
