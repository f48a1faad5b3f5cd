package manager

import cache.IdentityCache
import dialog.SelectIdentityDialog

/** The identity choice offered after sign-in: a dialog over the identities fetched for the home screen. */
object IdentityDialogManager {
    /** The dialog, or null while no identities have been fetched. */
    @JvmStatic
    fun provide(): SelectIdentityDialog? =
        IdentityCache.identityList?.takeIf { it.isNotEmpty() }?.let { SelectIdentityDialog.newInstance(ArrayList(it)) }
}
