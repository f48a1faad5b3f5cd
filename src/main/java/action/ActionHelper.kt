package action

import android.content.Context
import android.content.Intent
import android.net.Uri
import certification.ActionType
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.zgjkj.utils.DeepLinkRouter

/**
 * Opens what a link or a button asks for: router links (native://, task://, appfunc://) and web
 * addresses go through the app's DeepLinkRouter; the certification actions open the verification
 * screen.
 */
object ActionHelper {

    private const val VERIFY_PATH = "/user_center/ui/verify"

    private val OFFICE_EXTENSIONS = listOf(".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx")

    // --- links ---
    @JvmStatic fun handleAction(url: String?, context: Context) = DeepLinkRouter.route(context, url)
    @JvmStatic fun handle(url: String?, context: Context) = handleAction(url, context)
    @JvmStatic fun open(url: String?, context: Context) = handleAction(url, context)
    @JvmStatic fun openUrl(url: String?, context: Context) = handleAction(url, context)
    @JvmStatic fun openLink(url: String?, context: Context) = handleAction(url, context)
    @JvmStatic fun openRoute(url: String?, context: Context) = handleAction(url, context)
    @JvmStatic fun openRouterUrl(url: String?, context: Context) = handleAction(url, context)

    /** A contact that is a link is opened; anything else is taken as a phone number to dial. */
    @JvmStatic
    fun openContact(contact: String, context: Context) {
        if (contact.contains("://")) {
            handleAction(contact, context)
        } else {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.trim()))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** Whether the address names a Word, Excel or PowerPoint file (query and fragment left out). */
    @JvmStatic
    fun isOfficeFile(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val path = url.substringBefore('#').substringBefore('?').lowercase()
        return OFFICE_EXTENSIONS.any { path.endsWith(it) }
    }

    // --- certification ---
    @JvmStatic
    fun startAuth() {
        ARouter.getInstance().build(VERIFY_PATH).navigation()
    }

    @JvmStatic fun toAuthenticate() = startAuth()
    @JvmStatic fun startPositionAuth() = startAuth()
    @JvmStatic fun showPositionAuth() = startAuth()
    @JvmStatic fun showAuthDialog() = startAuth()
    @JvmStatic fun openJobCertification() = startAuth()
    @JvmStatic fun toProfessionalAuth() = startAuth()

    /** Opens verification for a resource; the type, id and auth code go along as extras. */
    @JvmStatic
    fun perform(type: ActionType, contentId: Any?, authCode: Any?) {
        ARouter.getInstance().build(VERIFY_PATH)
            .withString("actionType", type.name)
            .withString("contentId", contentId?.toString() ?: "")
            .withString("authCode", authCode?.toString() ?: "")
            .navigation()
    }

    @JvmStatic fun record(type: ActionType, contentId: Any?, authCode: Any?) = perform(type, contentId, authCode)
    @JvmStatic fun dispatch(type: ActionType, contentId: Any?, authCode: Any?) = perform(type, contentId, authCode)
}
