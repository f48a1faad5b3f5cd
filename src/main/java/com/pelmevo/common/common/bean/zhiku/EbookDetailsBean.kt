/*
 * Holds the details of one ebook as Gson reads them from JSON and carries them between Android
 * components as a Parcelable. Gson fills each property from the key in its SerializedName
 * annotation, so the JSON key decides what lands in a field, not the Kotlin name. writeToParcel
 * flattens every property in constructor order. Creator.createFromParcel reads the values back in
 * that same order and passes them positionally to the constructor. Each list is stored as a
 * presence flag, a count, then the elements in their own Parcel format.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @description 电子书详情
 */
data class EbookDetailsBean(
    // 电子书id
    @SerializedName("bookId")
    var bookId: Int = 0,

    // 封面
    @SerializedName("imgurl")
    var imgUrl: String? = null,

    // 标题
    @SerializedName("title")
    var title: String? = null,

    // 描述
    @SerializedName("desc")
    var desc: String? = null,

    // 作者
    @SerializedName("author")
    var author: String? = null,

    // 发布时间
    @SerializedName("publicationTime")
    var publicationTime: String? = null,

    // 发布机构
    @SerializedName("publisher")
    var publisher: String? = null,

    // 推荐语
    @SerializedName("recommendations")
    var recommendations: String? = null,

    // 售价
    @SerializedName("price")
    var price: String? = null,

    // 售价数值
    @SerializedName("priceNum")
    var priceNum: Double = 0.00,

    // 原价
    @SerializedName("originalPriceText")
    var originalPriceText: String? = null,

    // 用户文档收藏状态
    @SerializedName("collectionStatus")
    var collectionStatus: Int = 0,

    // 已读页码
    @SerializedName("readPageNumber")
    var readPageNumber: Int = 0,

    // 文档ID
    @SerializedName("docId")
    var docId: Int = 0,

    // 当前文档来源
    @SerializedName("source")
    var source: Int = 0,

    // 知识链地址
    @SerializedName("keledgeChainUrl")
    var knowledgeChainUrl: String? = null,

    // 分享标题
    @SerializedName("shareTitle")
    var shareTitle: String? = null,

    // 分享图片
    @SerializedName("shareImg")
    var shareImg: String? = null,

    // 分享描述
    @SerializedName("shareDesc")
    var shareDesc: String? = null,

    // 分享链接
    @SerializedName("shareUrl")
    var shareUrl: String? = null,

    // 状态
    @SerializedName("status")
    var status: Int = 0,

    // 是否可阅读
    @SerializedName("canRead")
    var canRead: String? = null,

    // 文件类型
    @SerializedName("ebookType")
    var ebookType: String? = null,

    // 文件地址
    @SerializedName("ebookUrl")
    var ebookUrl: String? = null,

    // 文件大小
    @SerializedName("ebookSize")
    var ebookSize: String? = null,

    // 出版社
    @SerializedName("ebookPress")
    var ebookPress: String? = null,

    // 会员权限
    @SerializedName("vipAuthority")
    var vipAuthority: Int = 0,

    // 是否VIP
    @SerializedName("isVip")
    var isVip: Int = 0,

    // 会员售价
    @SerializedName("vipPrice")
    var vipPrice: String? = null,

    // 会员售价数值
    @SerializedName("vipPriceNum")
    var vipPriceNum: Double = 0.00,

    // 免费章节数
    @SerializedName("freeChapter")
    var freeChapter: Int = 0,

    @SerializedName("authTemp")
    var authTemp: Int = 0,

    // 可选身份标记
    @SerializedName("optIdentityFlag")
    var optIdentityFlag: Int = 0,

    // 授权code
    @SerializedName("authCode")
    var authCode: String = "",

    // 文档标签
    @SerializedName("docLabels")
    var docLabels: MutableList<DocDataBean.LabelBean>? = null,

    // 继续阅读电子书
    @SerializedName("continueReadEbooks")
    var continueReadEbooks: MutableList<ZhiKuSecondListBean>? = null,

    // 分享经典语句
    @SerializedName("shareClassicSentences")
    var shareClassicSentences: MutableList<EbookShareClassicSentencesBean>? = null

) : Parcelable {

    // Parcel stores no field names, so the order and type (Int, String, Double) of every write
    // must mirror createFromParcel exactly. One swapped or missing write shifts every later read.
    // A new property needs its write and its read at the same position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(bookId)
            writeString(imgUrl)
            writeString(title)
            writeString(desc)
            writeString(author)
            writeString(publicationTime)
            writeString(publisher)
            writeString(recommendations)
            writeString(price)
            // priceNum and vipPriceNum are the only doubles, so they must be written and read with
            // the Double calls.
            writeDouble(priceNum)
            writeString(originalPriceText)
            writeInt(collectionStatus)
            writeInt(readPageNumber)
            writeInt(docId)
            writeInt(source)
            writeString(knowledgeChainUrl)
            writeString(shareTitle)
            writeString(shareImg)
            writeString(shareDesc)
            writeString(shareUrl)
            writeInt(status)
            writeString(canRead)
            writeString(ebookType)
            writeString(ebookUrl)
            writeString(ebookSize)
            writeString(ebookPress)
            writeInt(vipAuthority)
            writeInt(isVip)
            writeString(vipPrice)
            writeDouble(vipPriceNum)
            writeInt(freeChapter)
            writeInt(authTemp)
            writeInt(optIdentityFlag)
            writeString(authCode)
            // A leading 0 marks a null list and a 1 a present one, so null and empty stay
            // distinct. A null list writes only 0. An empty list writes 1 and then a size of 0,
            // and it comes back as an empty ArrayList, not null.
            if (null == docLabels) {
                writeInt(0)
            } else {
                writeInt(1)
                // The safe call is needed because docLabels is a mutable property and cannot be
                // smart-cast after the null test. The size goes before the elements so the reader
                // knows how many to consume. For example, two labels produce 1, 2, label, label.
                docLabels?.apply {
                    writeInt(this.size)
                    this.forEach {
                        // Each element appends its own fields, and the matching CREATOR on the
                        // read side must consume exactly what this writes.
                        it.writeToParcel(out, flags)
                    }
                }
            }
            // Uses the same flag, size and elements layout as docLabels. The three lists must stay
            // in this order to match the reads.
            if (null == continueReadEbooks) {
                writeInt(0)
            } else {
                writeInt(1)
                continueReadEbooks?.apply {
                    writeInt(this.size)
                    this.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
            if (null == shareClassicSentences) {
                writeInt(0)
            } else {
                writeInt(1)
                shareClassicSentences?.apply {
                    writeInt(this.size)
                    this.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
    }

    // Reports no special content flags such as CONTENTS_FILE_DESCRIPTOR.
    override fun describeContents(): Int = 0

    // Rebuilds a bean from a Parcel written by writeToParcel. The arguments are positional, so
    // their order follows the constructor parameters, which is also the write order.
    class Creator : Parcelable.Creator<EbookDetailsBean> {
        override fun createFromParcel(parcel: Parcel): EbookDetailsBean {
            return with(parcel) {
                // Kotlin evaluates these arguments left to right, which is what makes each readX()
                // call take the next value in sequence.
                EbookDetailsBean(
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readDouble(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readString(),
                    readDouble(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    if (readInt() == 0) {
                        // A flag of 0 means the list was null when written, and no size follows
                        // it.
                        null
                    } else {
                        // The count is read once, when the range 0 until readInt() is built and
                        // before any element is read. With a count of 3 the loop runs for 0, 1 and
                        // 2, and each pass lets the element CREATOR advance past one label.
                        ArrayList<DocDataBean.LabelBean>().apply {
                            for (num in 0 until readInt()) {
                                this.add(DocDataBean.LabelBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<ZhiKuSecondListBean>().apply {
                            for (num in 0 until readInt()) {
                                this.add(ZhiKuSecondListBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        // This is the last section, so anything appended after it in writeToParcel
                        // would need a matching read placed here.
                        ArrayList<EbookShareClassicSentencesBean>().apply {
                            for (num in 0 until readInt()) {
                                this.add(EbookShareClassicSentencesBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }
        }

        /**
         * The framework uses this when unparcelling arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<EbookDetailsBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EbookDetailsBean> = Creator()
    }

}
