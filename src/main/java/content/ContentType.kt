package content

/** The kind of content a VIP purchase is made from (the page's content_type). */
enum class ContentType(val value: Int) {
    COURSE(1),
    DOC(2),
    EBOOK(3),
    LIVE(4);

    fun typeId(): Int = value
}
