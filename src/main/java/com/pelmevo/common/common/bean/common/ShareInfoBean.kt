/*
 * Holds the data for a share action, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order straight into
 * the constructor. Any field that is added, removed or reordered must therefore change on both
 * sides together. Booleans travel as 0 or 1 ints, while newsId and floatingItemBean are each
 * written after a presence flag.
 */
package com.pelmevo.common.common.bean.common

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.widget.floating.FloatingItemBean

class ShareInfoBean(
//分享标题
    @SerializedName("shareTitle")
     var shareTitle: String? = null,
//分享图片
    @SerializedName("shareImage")
     var shareImage: String? = null,
    @SerializedName("imageData")
    var imageBitmap: Bitmap? = null,
//分享内容
    @SerializedName("shareContent")
     var shareContent: String? = null,
    //支持新闻会员卡打折的内容
    @SerializedName("memberCard")
    var memberCard: String? = null,
//分享的公众号页面
    @SerializedName("shareAuthor")
     var shareAuthor: String? = null,
//分享外链地址
    @SerializedName("shareUrl")
     var shareUrl: String? = null,
//是否新闻详情分享页
    @SerializedName("isNewsShare")
     var isNewsShare: Boolean = false,
//是否海报分享
@SerializedName("isPosterShare")
     var isPosterShare: Boolean = false,
//是否显示字体大小的文字
@SerializedName("isShowFontSize")
     var isShowFontSize: Boolean = false,
//是否显示收藏功能
@SerializedName("isShowCollect")
     var isShowCollect: Boolean = false,
//是否显示举报功能
@SerializedName("isShowReport")
     var isShowReport: Boolean = false,
//是否显示稍后阅读功能
@SerializedName("isShowLaterRead")
     var isShowLaterRead: Boolean = false,
//是否已收藏
@SerializedName("isCollect")
     var isCollect: Boolean = false,
//分享到微信类型
@SerializedName("shareType")
     var shareType: Int = 0,
    //分享新闻类型
    @SerializedName("shareObjType")
    var shareObjType: Int = 0,
//分享平台，如微信、微博等
@SerializedName("platForm")
     var platForm: String? = null,
//海报的模板
@SerializedName("picType")
     var picType: Int = 0,
//二维码地址
@SerializedName("qrUrl")
     var qrUrl: String? = null,
//封面（转发给朋友，APP,QQ空间）
@SerializedName("coverUrl")
     var coverUrl: String? = null,
@SerializedName("viewTime")
     var viewTime: String? = null,
@SerializedName("publishedTimeStr")
     var publishedTimeStr: String? = null,
//    是否收藏模块中的热门新闻
@SerializedName("isHot")
     var isHot: Boolean = false,
@SerializedName("newsId")
     var newsId: Int? = 0,
@SerializedName("floatingItemBean")
     var floatingItemBean: FloatingItemBean? = null
) : Parcelable {


     // The parcel carries no field names, only positions, so a single mismatch with the read order
     // shifts every later value into the wrong field.
     override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeString(shareTitle)
          out.writeString(shareImage)
          // writeParcelable records the bitmap's class together with its data, so the reader can
          // rebuild it through a class loader; the flags are passed on unchanged.
          out.writeParcelable(imageBitmap, flags)
          out.writeString(shareContent)
          out.writeString(memberCard)
          out.writeString(shareAuthor)
          out.writeString(shareUrl)
          // Each boolean becomes one int, 1 for true and 0 for false; the reader treats any
          // non-zero value as true.
          out.writeInt((if (isNewsShare) 1 else 0))
          out.writeInt((if (isPosterShare) 1 else 0))
          out.writeInt((if (isShowFontSize) 1 else 0))
          out.writeInt((if (isShowCollect) 1 else 0))
          out.writeInt((if (isShowReport) 1 else 0))
          out.writeInt((if (isShowLaterRead) 1 else 0))
          out.writeInt((if (isCollect) 1 else 0))
          out.writeInt(shareType)
          out.writeInt(shareObjType)
          out.writeString(platForm)
          out.writeInt(picType)
          out.writeString(qrUrl)
          out.writeString(coverUrl)
          out.writeString(viewTime)
          out.writeString(publishedTimeStr)
          out.writeInt((if (isHot) 1 else 0))
          // A nullable Int is written as a presence flag followed by the value: null gives just 0,
          // while a newsId of 42 gives 1 and then 42. The reader mirrors this, so it consumes one
          // int or two.
          if (newsId == null) {
               out.writeInt(0)
          } else {
               out.writeInt(1)
               out.writeInt(newsId!!)
          }
          // This uses the same presence flag scheme; when present, the nested bean writes its own
          // fields inline here rather than as a separate parcelable, so the reader has to call
          // FloatingItemBean.CREATOR directly.
          if (floatingItemBean == null) {
               out.writeInt(0)
          } else {
               out.writeInt(1)
               floatingItemBean!!.also { it.writeToParcel(out, flags) }
          }
     }

     // Returns 0, so this parcel declares no special contents such as file descriptors.
     override fun describeContents(): Int {
          return 0
     }

     // The name CREATOR makes Kotlin expose the companion as the static CREATOR field that Android
     // looks up when it unparcels this class.
     companion object CREATOR : Parcelable.Creator<ShareInfoBean> {
          override fun createFromParcel(parcel: Parcel): ShareInfoBean {
               // Kotlin evaluates constructor arguments left to right, so the reads happen in the
               // same sequence as the writes in writeToParcel. For newsId and floatingItemBean,
               // the flag read decides whether a second read follows.
               return ShareInfoBean(parcel.readString(),  /* shareTitle = */
                    parcel.readString(),  /* shareImage = */
                    parcel.readParcelable(ShareInfoBean::class.java.classLoader),  /* imageBitmap = */
                    parcel.readString(),  /* shareContent = */
                    parcel.readString(),  /* memberCard = */
                    parcel.readString(),  /* shareAuthor = */
                    parcel.readString(),  /* shareUrl = */
                    parcel.readInt() != 0,  /* isNewsShare = */
                    parcel.readInt() != 0,  /* isPosterShare = */
                    parcel.readInt() != 0,  /* isShowFontSize = */
                    parcel.readInt() != 0,  /* isShowCollect = */
                    parcel.readInt() != 0,  /* isShowReport = */
                    parcel.readInt() != 0,  /* isShowLaterRead = */
                    parcel.readInt() != 0,  /* isCollect = */
                    parcel.readInt(),  /* shareType = */
                    parcel.readInt(),  /* shareObjType = */
                    parcel.readString(),  /* platForm = */
                    parcel.readInt(),  /* picType = */
                    parcel.readString(),  /* qrUrl = */
                    parcel.readString(),  /* coverUrl = */
                    parcel.readString(),  /* viewTime = */
                    parcel.readString(),  /* publishedTimeStr = */
                    parcel.readInt() != 0,  /* isHot = */
                    if (parcel.readInt() == 0) null else parcel.readInt(),  /* newsId = */
                    if (parcel.readInt() == 0) null else FloatingItemBean.CREATOR.createFromParcel(
                         parcel
                    )
               )
          }

          /**
           * The framework calls this to allocate typed arrays; every slot starts null and is
           * filled later.
           */
          override fun newArray(size: Int): Array<ShareInfoBean?> {
               return arrayOfNulls(size)
          }
     }
}
