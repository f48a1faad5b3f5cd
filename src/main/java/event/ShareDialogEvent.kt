package event

/** The action picked in the share dialog. */
enum class ShareDialogEvent {
    CREATE_POSTER,
    WECHAT_FRIEND,
    WECHAT_MOMENT,
    SINA,
    QQ,
    WECHAT_COLLECTION,
    COPY_LINK,
    SAVE_POSTER;

    /** The name the web page is told the action by. */
    val actionName: String get() = name
}
