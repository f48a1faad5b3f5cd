package resource

/**
 * One paid resource (course, document or e-book) as the bottom state bar and the detail screens see it.
 * Courses build it with the positional constructor; documents and e-books set its fields one by one.
 */
class BookResource(
        var contentId: Int = 0,
        var hasFreeChapter: Boolean = false,
        private val loginNeeded: Boolean = false,
        var mediaType: MediaType2 = MediaType2.VIDEO,
        var isBought: Boolean = false,
        private val limited: Boolean = false,
        private val originPriceValue: Double = 0.0,
        var vipAuthorized: Boolean = false,
        var vip: Boolean = false,
        var price: Double = 0.0,
        var flashSalePrice: Double = 0.0,
        private val flashSaleOpen: Boolean = false
) {
    /** A document's pay point: false means it is read without paying. */
    var hasPayPoint: Boolean = true

    /** Certified users read it free. */
    var hasAuth: Boolean = false

    /** False while it cannot be bought (e-book status 3 for users who are not VIP). */
    var purchasable: Boolean = true

    /** Off the shelf. */
    var discontinued: Boolean = false

    /** The member (VIP) price. */
    var vipPrice: Double = 0.0

    var bookId: Int
        get() = contentId
        set(value) {
            contentId = value
        }

    var isVip: Boolean
        @JvmName("isVipResource")
        get() = vip
        @JvmName("setVipResource")
        set(value) {
            vip = value
        }

    var isFreeVipAuthority: Boolean
        get() = vipAuthorized
        set(value) {
            vipAuthorized = value
        }

    var vipPriceNum: Double
        get() = vipPrice
        set(value) {
            vipPrice = value
        }

    /** The price paid without membership: a course's original price, else the price. */
    val originalPrice: Double
        get() = if (originPriceValue > 0.0) originPriceValue else price

    val memberPrice: Double
        get() = vipPrice

    /** Bought, or free of charge without a flash sale. */
    fun owned() = isBought || (!hasPayPoint) || (price <= 0.0 && originPriceValue <= 0.0 && !vip && !limited)

    /** Read without buying by everyone: free and not for members only. */
    val freeReadable: Boolean
        get() = !hasPayPoint || (price <= 0.0 && !vip)

    /** A paid document not yet bought. */
    val isLocked: Boolean
        get() = hasPayPoint && !owned()

    val hasAuthority: Boolean
        get() = owned() || hasAuth

    fun resourceType() = mediaType

    /** Nothing more to try: not owned and no free part. */
    fun isTryReadFinished() = !owned() && !hasFreeChapter

    fun needLogin() = loginNeeded

    fun isPurchased() = isBought

    fun isLimited() = limited

    fun isOpen() = flashSaleOpen

    fun isMemberFree() = vipAuthorized

    fun isVipCourse() = vip

    fun memberPrice() = vipPrice

    fun originPrice() = originPriceValue

    fun price() = price
}
