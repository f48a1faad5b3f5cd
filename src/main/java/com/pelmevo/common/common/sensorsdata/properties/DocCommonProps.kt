/*
 * Supplies the document properties shared by the doc event classes that extend it. The from()
 * method fills them from a DocDetailsBean, and any other source goes to the base class. The
 * subclasses shown add only an event annotation or order fields, so a change to a field here
 * reaches each of them.
 */
package com.pelmevo.common.common.sensorsdata.properties

import com.pelmevo.common.common.bean.zhiku.DocDetailsBean
import com.pelmevo.common.common.sensorsdata.SensorDataCommon

import user.UserManager

open class DocCommonProps : SensorDataCommon() {
    @JvmField
    @SensorDataPropertyName("是否是vip", "is_vip")
    var vip = false

    @JvmField
    @SensorDataPropertyName("文档id", "archive_id")
    var docId = ""

    @JvmField
    @SensorDataPropertyName("文档标题", "archive_title")
    var title = ""

    @JvmField
    @SensorDataPropertyName("文档内容标签", "archive_content_label")
    var docLabel = ""

    /**
     * Starts as "doc", and from() never changes it, so it stays "doc" unless a caller overwrites
     * it.
     */
    @JvmField
    @SensorDataPropertyName("内容类型", "content_type")
    var contentType = "doc"

    @JvmField
    @SensorDataPropertyName("文档分类", "archive_type")
    var docType = ""

    @JvmField
    @SensorDataPropertyName("上传者", "upload_person")
    var uploadPerson = ""

    @JvmField
    @SensorDataPropertyName("文档格式", "archive_format")
    var format = ""

    /**
     * For a DocDetailsBean, vip comes from the current user's VIP state and the id is turned into
     * a string. Name, uploader and format fall back to an empty string when null, while docLabel
     * and docType are left as they were. The early return keeps the base from() from also running
     * on the bean.
     */
    override fun from(source: Any) {
        if (source is DocDetailsBean){
            this.vip = UserManager.getInstance().isVip()
            this.docId = "${source.id}"
            this.title = source.name?:""
            this.uploadPerson = source.uploaderName ?:""
            this.format = source.docFormat ?:""
            return
        }
        super.from(source)
    }
}
