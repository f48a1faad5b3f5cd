package event

/** What is being bought at the counter. */
enum class EbookFlag {
    FLAG_DOC,
    FLAG_EBOOK,
    FLAG_SERIES_COURSE
}
