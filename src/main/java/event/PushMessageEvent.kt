package event

/** A push message of the given type (8 private chat, 24 interactive, 26 ...) with its content. */
class PushMessageEvent<T> @JvmOverloads constructor(private val messageType: Int, val data: T? = null) {
    @get:JvmName("typeValue")
    val type: Int get() = messageType

    fun getType(): Int = messageType
}
