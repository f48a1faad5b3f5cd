/*
 * Supplies the ebook properties shared by the ebook event classes that extend it. The from()
 * method fills them from an EbookDetailsBean, and any other source goes to the base class. Fields
 * are @JvmField so Java code can set them directly.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.bean.zhiku.EbookDetailsBean
import com.pelmevo.common.common.sensorsdata.SensorDataCommon

import user.UserManager

open class EBookCommonProps : SensorDataCommon() {
    @JvmField
    @SensorDataPropertyName("是否是vip", "is_vip")
    var vip = false

    @JvmField
    @SensorDataPropertyName("电子书id", "ebook_id")
    var ebookId = ""

    @JvmField
    @SensorDataPropertyName("电子书标题", "ebook_title")
    var ebookTitle = ""

    @JvmField
    @SensorDataPropertyName("电子书内容标签", "ebook_content_label")
    var ebookLabel = ""

    @JvmField
    @SensorDataPropertyName("内容类型", "content_type")
    var contentType = "ebook"

    @JvmField
    @SensorDataPropertyName("电子书格式", "ebook_format")
    var format = ""

    /**
     * Only an EbookDetailsBean is handled here, and contentType stays "ebook". The return stops
     * the base from() from also running on the bean.
     */
    override fun from(source: Any) {
        if (source is EbookDetailsBean){
            this.vip = UserManager.getInstance().isVip()
            this.ebookId = "${source.bookId}"
            this.ebookTitle = source.title ?: ""
            // Joins the label titles with a full-width comma, so titles A, B, C give "A，B，C". The
            // isNotEmpty guard is needed because reduce throws on an empty sequence, and a null or
            // empty list yields "".
            this.ebookLabel = source.docLabels?.takeIf { it.isNotEmpty() }?.let { list ->
                list.asSequence().map { it.title }.reduce { acc, s -> "$acc，$s" }
            } ?:""
            this.format = source.ebookType ?: ""
            return
        }
        super.from(source)
    }
}
