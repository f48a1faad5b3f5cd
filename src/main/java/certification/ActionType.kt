package certification

/** What a certification request is for: a document, an e-book, the auth ad dialog, or nothing in particular. */
enum class ActionType {
    NON,
    DOC,
    EBOOK,
    AUTH_AD_DIALOG
}
