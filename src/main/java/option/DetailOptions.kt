package option

/** How an article's web view is set up (NewsDetailHelper.bind): scripts, DOM storage, text zoom. */
class DetailOptions(
    var javaScriptEnabled: Boolean = true,
    var domStorageEnabled: Boolean = true,
    /** The reader's size mode (SpUtil "sizeMode", 0-4, 2 normal), null: as stored. */
    var sizeMode: Int? = null,
)
