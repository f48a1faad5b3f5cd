package cache

import com.pelmevo.common.common.bean.common.UpgradeBean

/**
 * The last upgrade check's answer, kept for the home screen's pop-ups (IndexPopService2 writes it).
 */
object UpgradeCache {
    @Volatile
    var upgradeBean: UpgradeBean? = null
        private set

    @JvmStatic
    fun save(bean: UpgradeBean?) {
        upgradeBean = bean
    }
}
