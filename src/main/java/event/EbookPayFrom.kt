package event

/** Which screen started a payment, so only that screen reacts to its result. */
enum class EbookPayFrom {
    FROM_UNKNOWN,
    FROM_DOC,
    FROM_EBOOK,
    FROM_SERIES_COURSE,
    FROM_ORDER,
    FROM_ROUTER
}
