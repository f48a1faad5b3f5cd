package resource

import user.UserManager

/** The button state a resource shows, and whether it is read or bought. */
object BookResourceUtils {

    @JvmStatic
    fun buttonTypeOf(resource: BookResource): ButtonType {
        val membership = UserManager.getMembership()
        val member = membership.isVip() && membership.isValid()
        return when {
            resource.owned() -> ButtonType.T10
            resource.hasAuth -> ButtonType.T_N1
            resource.discontinued -> ButtonType.T3
            resource.vip && resource.vipAuthorized -> when {
                member -> ButtonType.T6
                resource.purchasable -> ButtonType.T13
                else -> ButtonType.T7
            }
            resource.vip -> when {
                !resource.purchasable -> if (member) ButtonType.T4 else ButtonType.T5
                member -> ButtonType.T8
                else -> ButtonType.T9
            }
            resource.isLimited() && resource.isOpen() && resource.flashSalePrice > 0.0 -> ButtonType.T12
            else -> ButtonType.T11
        }
    }

    /** Opened for reading: owned, or with a free part to try. */
    @JvmStatic
    fun canRead(resource: BookResource) = resource.owned() || resource.hasFreeChapter

    /** Has a price to pay before the whole is read. */
    @JvmStatic
    fun isPayable(resource: BookResource) = resource.hasPayPoint && !resource.owned()
}

fun getButtonType(resource: BookResource) = BookResourceUtils.buttonTypeOf(resource)
