package resource

/**
 * The kind of a paid resource shown by the bottom state bar: course media, documents and e-books.
 * label() is the word shown in hints ("购买该{label}"), typeName() the one the try-read hints use.
 */
enum class MediaType2(private val label: String, private val typeName: String) {
    VIDEO("视频", "课程"),
    AUDIO("音频", "课程"),
    LIVE("直播", "直播"),
    DOC("文档", "文档"),
    EBOOK("电子书", "电子书");

    fun label() = label

    fun typeName() = typeName
}
