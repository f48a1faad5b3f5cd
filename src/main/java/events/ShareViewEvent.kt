package events

import com.pelmevo.common.common.bean.common.ShareInfoBean

/** A web page's share content (title, text, picture, link): the web screen shows its share pop-up. */
class ShareViewEvent(var shareInfo: ShareInfoBean?)
