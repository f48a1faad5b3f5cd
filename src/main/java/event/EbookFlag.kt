package event

/** What is being bought at the counter; type is the kind of goods the order is made for. */
enum class EbookFlag(val type: Int) {
    FLAG_DOC(1),
    FLAG_EBOOK(2),
    FLAG_SERIES_COURSE(3)
}
