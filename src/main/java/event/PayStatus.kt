package event

/** Where a payment stands: the order was placed, or it ended in success, cancel or error. */
enum class PayStatus {
    ORDER,
    SUCCESS,
    CANCEL,
    ERROR
}
