package vip

/**
 * Where a VIP purchase was started: the channel, and the content (id and type) the user was on.
 * VipCommonProps copies these into the VIP events.
 */
class VipInfo(
    private val channelId: String? = null,
    private val contentId: String? = null,
    private val contentType: String? = null
) {
    fun channelId(): String? = channelId
    fun contentId(): String? = contentId
    fun contentType(): String? = contentType
}
