package com.pelmevo.common.common.sensorsdata.properties

/**
 * Each tag holds the displayed label; renaming a constant leaves its tag unchanged.
 */
enum class ShareEvent(val tag: String) {
    // 生成海报
    CREATE_POSTER("生成海报"),

    // 保存海报到手机
    SAVE_POSTER("保存海报到手机"),

    // 微信好友
    WECHAT_FRIEND("微信好友"),

    // 微信朋友圈
    WECHAT_MOMENT("微信朋友圈"),

    // QQ好友
    QQ("QQ好友"),

    // 新浪微博
    SINA("新浪微博"),

    // 微信收藏
    WECHAT_COLLECTION("微信收藏"),

    // 复制链接
    COPY_LINK("复制链接")
}
