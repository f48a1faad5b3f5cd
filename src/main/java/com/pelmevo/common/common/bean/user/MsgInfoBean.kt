/*
 * Message-center entry that Gson reads from JSON and that passes between Android components as a
 * Parcelable. writeToParcel and the CREATOR's createFromParcel walk the thirteen constructor
 * fields in the same order. The nullable numbers id, ctime and noRead are each preceded by an int
 * flag so that null survives the round trip. Strings rely on the parcel's own handling of null.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @Description: 消息中心消息数据模型
 */
class MsgInfoBean(
    @SerializedName(value = "id")
    var id:Int?=null,
    @SerializedName(value = "fromCard")
    var fromCard:String?=null,
    @SerializedName(value = "fromName")
    var fromName:String?=null,
    @SerializedName(value = "content")
    var content:String?=null,
    @SerializedName(value = "headimg")
    var headimg:String?=null,
    @SerializedName(value = "ctime")
    var ctime:Long?=null,
    @SerializedName(value = "noRead")
    var noRead:Int?=null,
    @SerializedName(value = "noreaded")
    var noReadCount:Int=0,
    @SerializedName(value = "lessonId")
    var lessonId:String?=null,
    @SerializedName(value = "status")
    var status:String?=null,
    @SerializedName(value = "msgtype")
    var msgtype:Int=0,
    @SerializedName(value = "title")
    var title:String?=null,
    @SerializedName(value = "finalTime")
    var finalTime:String?=null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) { with(out) {
        // A 0 flag stands for null, and a 1 flag is followed by the value, so an id of 5 is
        // written as 1 then 5.
        if (id == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(id!!)
        }
        writeString(fromCard)
        writeString(fromName)
        writeString(content)
        writeString(headimg)
        if (ctime == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(ctime!!)
        }
        if (noRead == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(noRead!!)
        }
        // Unlike noRead, noReadCount is non-null with a default of 0, so it is written without a
        // flag.
        writeInt(noReadCount)
        writeString(lessonId)
        writeString(status)
        writeInt(msgtype)
        writeString(title)
        writeString(finalTime)
    }}




    override fun describeContents(): Int { return 0 }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MsgInfoBean> = object : Parcelable.Creator<MsgInfoBean> {
            override fun createFromParcel(parcel: Parcel):MsgInfoBean {
                // Kotlin evaluates arguments left to right, so each flag is read just before the
                // value it guards; reordering the arguments would misalign every later read.
                return parcel.run{ MsgInfoBean(
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (parcel.readInt()==0) null else parcel.readLong(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString()
                )}
            }

            override fun newArray(size: Int)= arrayOfNulls<MsgInfoBean>(size)
        }
    }





}
