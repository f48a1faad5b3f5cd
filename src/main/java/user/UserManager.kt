package user

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in user and the app's server config, shared by every module. There is one account;
 * every accessor below (getInstance(), config(), session(), ConfigHolder.state() ...) hands out that
 * same account. It is kept in SharedPreferences, so a sign-in outlives the process.
 */
object UserManager {

    private val account = Account()

    @JvmStatic fun getInstance(): Account = account
    @JvmStatic fun instance(): Account = account
    @JvmStatic fun get(): Account = account
    @JvmStatic fun getAccount(): Account = account
    @JvmStatic fun getLoginInfo(): Account = account
    @JvmStatic fun config(): Account = account
    @JvmStatic fun info(): Account = account
    @JvmStatic fun session(): Account = account
    @JvmStatic fun getSession(): Account = account
    @JvmStatic fun getUser(): Account = account
    @JvmStatic fun getUserState(): Account = account
    @JvmStatic fun getUserStore(): Account = account
    @JvmStatic fun userStore(): Account = account
    @JvmStatic fun userInfo(): Account = account
    @JvmStatic fun configHolder(): Account = account
    @JvmStatic fun configStore(): Account = account
    @JvmStatic fun getConfigStore(): Account = account
    @JvmStatic fun getConfig(): Account = account
    @JvmStatic fun getDefaultConfig(): Account = account
    @JvmStatic fun getManagerInstance(): Account = account
    @JvmStatic fun getMembership(): Account = account

    @JvmStatic val me: Account get() = account
    @JvmStatic val holder: Account get() = account
    @JvmStatic val configHolder: Account get() = account
    @JvmStatic val appConfigHolder: Account get() = account

    @get:JvmName("configAccount")
    val config: Account get() = account

    @get:JvmName("instanceAccount")
    val instance: Account get() = account

    object ConfigHolder {
        @JvmStatic fun getInstance(): Account = account
        @JvmStatic fun instance(): Account = account
        @JvmStatic fun state(): Account = account
    }

    class Account internal constructor() {

        private val gson = Gson()
        private var loaded = false
        private var currentUser: UserInfoBean = UserInfoBean()
        private var currentConfig: ConfigBean = ConfigBean()

        /** Content of the last push of flag 29 that was shown, if any. */
        var lastContent: String? = null

        fun lastContent(): String? = lastContent

        private fun prefs(): SharedPreferences? {
            val context = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context?
            } catch (e: Exception) {
                null
            }
            return context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        }

        @Synchronized
        private fun load() {
            if (loaded) return
            loaded = true
            val prefs = prefs() ?: return
            try {
                prefs.getString(KEY_USER, null)?.let {
                    currentUser = gson.fromJson(it, UserInfoBean::class.java) ?: UserInfoBean()
                }
                prefs.getString(KEY_CONFIG, null)?.let {
                    currentConfig = gson.fromJson(it, ConfigBean::class.java) ?: ConfigBean()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun user(): UserInfoBean {
            load()
            return currentUser
        }

        // --- the account itself, under the names the modules ask for it by ---
        fun getInstance(): Account = this
        fun instance(): Account = this
        fun state(): Account = this

        // --- the user's info ---
        fun getUser(): UserInfoBean = user()
        fun userInfo(): UserInfoBean = user()
        fun getUserInfo(): UserInfoBean = user()
        fun getUserBean(): UserInfoBean = user()
        fun currentUser(): UserInfoBean = user()
        fun getCurrInfo(): UserInfoBean = user()

        @get:JvmName("userProperty")
        val user: UserInfoBean get() = user()

        @get:JvmName("userInfoProperty")
        val userInfo: UserInfoBean get() = user()

        @get:JvmName("userBeanProperty")
        val userBean: UserInfoBean get() = user()

        val member: UserInfoBean get() = user()

        /** Stores the user the server returned after sign-in or a refresh. */
        @Synchronized
        fun saveUserInfo(info: UserInfoBean?) {
            load()
            currentUser = info ?: UserInfoBean()
            prefs()?.edit()?.putString(KEY_USER, gson.toJson(currentUser))?.apply()
        }

        /** Marks the user as a VIP once the purchase went through, until the next refresh. */
        fun onVipOpened() {
            val info = user()
            info.vip = 1
            saveUserInfo(info)
        }

        /** Forgets the signed-in user. */
        @Synchronized
        fun logout() {
            load()
            currentUser = UserInfoBean()
            lastContent = null
            prefs()?.edit()?.remove(KEY_USER)?.remove(KEY_TOKEN)?.apply()
        }

        fun clear() = logout()

        // --- signed-in state ---
        fun isLogin(): Boolean = user().memcard.isNotEmpty()
        fun isLoggedIn(): Boolean = isLogin()

        @get:JvmName("loginProperty")
        val isLogin: Boolean get() = isLogin()

        @get:JvmName("loggedInProperty")
        val isLoggedIn: Boolean get() = isLogin()

        val isLoginSuccess: Boolean get() = isLogin()

        fun getMemCard(): String = user().memcard
        fun getMemcard(): String = user().memcard
        fun currentMemCard(): String = user().memcard
        fun memCard(): String = user().memcard
        fun cardId(): String = user().memcard
        fun memberCard(): String = user().memcard
        val memberCard: String get() = user().memcard
        val uuid: String get() = user().memcard

        /** The sign-in token the server handed out, kept with the user. */
        var token: String?
            get() {
                load()
                return prefs()?.getString(KEY_TOKEN, null)
            }
            set(value) {
                prefs()?.edit()?.putString(KEY_TOKEN, value)?.apply()
            }

        fun userId(): String = user().userid ?: ""
        fun getUserId(): String = user().userid ?: ""

        @get:JvmName("userIdProperty")
        val userId: String get() = user().userid ?: ""

        // --- membership ---
        fun isVip(): Boolean = user().vip > 0

        @get:JvmName("vipProperty")
        val isVip: Boolean get() = isVip()

        fun isMember(): Boolean = isVip()

        /** A membership with no expiry date, or one that ends today or later. */
        fun isValid(): Boolean {
            val expiry = user().expiryDate
            if (expiry.isNullOrEmpty()) return true
            return try {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val end = format.parse(expiry.take(10)) ?: return true
                !end.before(format.parse(format.format(Date())))
            } catch (e: Exception) {
                true
            }
        }

        // --- certification: member types 0, 4 and 5 are not certified ---
        fun getAuthStatus(): Int = user().membertype
        fun isAuthMemType(memType: Int): Boolean = memType !in UNCERTIFIED_TYPES
        fun isCertifiedType(memType: Int): Boolean = isAuthMemType(memType)
        fun isProfessional(memType: Int): Boolean = isAuthMemType(memType)
        fun isAuthenticated(): Boolean = isLogin() && isAuthMemType(user().membertype)
        fun isCertified(): Boolean = isAuthenticated()
        fun isVerified(): Boolean = isAuthenticated()

        /** Whether userId (text or number) is the signed-in user and that user is certified. */
        fun isAuthenticated(userId: Any?): Boolean =
            isAuthenticated() && userId != null && userId.toString() == user().userid

        val isAuth: Boolean get() = isAuthenticated()
        val hasIdentity: Boolean get() = isAuthenticated()

        // --- profile fields, as the older screens read them ---
        fun getNickName(): String? = user().nickname
        fun getHeadImg(): String? = user().photo
        fun getUnit(): String? = user().unit
        fun getJobTitle(): String? = user().jobtitle
        fun getPositionTitle(): String? = user().post
        fun getOrgPropty(): String? = user().orgPropty
        fun getPUnit(): String? = user().p_unit
        fun getPTitle(): String? = user().p_title

        // --- the app's server config ---
        fun getConfig(): ConfigBean {
            load()
            return currentConfig
        }

        fun startConfig(): ConfigBean = getConfig()

        @get:JvmName("configProperty")
        val config: ConfigBean get() = getConfig()

        val commonConfigBean: ConfigBean get() = getConfig()

        /** Stores the config the server returned at start. */
        @Synchronized
        fun save(configBean: ConfigBean?) {
            load()
            currentConfig = configBean ?: ConfigBean()
            prefs()?.edit()?.putString(KEY_CONFIG, gson.toJson(currentConfig))?.apply()
        }

        private companion object {
            const val PREFS = "user_manager"
            const val KEY_USER = "user"
            const val KEY_CONFIG = "config"
            const val KEY_TOKEN = "token"
            /** Member types 0, 4 and 5 have not been certified. */
            val UNCERTIFIED_TYPES = setOf(0, 4, 5)
        }
    }
}
