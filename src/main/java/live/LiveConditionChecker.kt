package live

import com.pelmevo.common.common.bean.zhiku.MeetingLiveDetailsBean
import user.UserManager

/**
 * Who may watch a meeting's live: login when the meeting asks for it (needLogin 1), a certified
 * user when it asks for certification (authEnabled 1), a listed user (phone or member card) when
 * its whitelist is on; and watching needs the live on air, or its replay once it ended.
 */
object LiveConditionChecker {

    private val account get() = UserManager.ConfigHolder.getInstance()

    @JvmStatic
    fun needsLogin(entry: MeetingLiveDetailsBean.Entry): Boolean = entry.needLogin == 1 && !account.isLogin()

    @JvmStatic
    fun needsCertification(entry: MeetingLiveDetailsBean.Entry): Boolean = entry.authEnabled == 1 && !account.isCertified()

    @JvmStatic
    fun isInWhitelist(entry: MeetingLiveDetailsBean.Entry): Boolean {
        if (!account.isLogin()) return false
        val user = account.user()
        val list = entry.liveWhitelist ?: return false
        return list.any { it.isNotEmpty() && (it == user.memcard || it == user.mobile) }
    }

    @JvmStatic
    fun meetsCondition(entry: MeetingLiveDetailsBean.Entry): Boolean = !needsLogin(entry) && !needsCertification(entry)

    @JvmStatic
    fun canWatch(entry: MeetingLiveDetailsBean.Entry): Boolean =
            meetsCondition(entry) && (entry.status == 1 || (entry.status == 2 && entry.replayEnabled == 1))
}
