package cache

import com.pelmevo.common.common.bean.user.IdentityBean

/**
 * The identities offered to choose from, fetched once for the home screen's pop-ups
 * (IndexPopService2 writes it; an empty list is fetched again on the next run).
 */
object IdentityCache {
    @Volatile
    @JvmStatic
    var identityList: List<IdentityBean>? = null
}
