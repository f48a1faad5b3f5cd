/*
 * Models one document entry. Gson fills its fields from JSON keys given by each @SerializedName,
 * and it is passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, because a Parcel is read
 * back strictly in sequence. The nested LabelBean list is written inline inside the parent's
 * parcel, after a presence flag and a count, and each label uses its own three-value format.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor; both Creators rely
 * on it to build an empty bean and then assign the fields read from the parcel.
 */
data class DocDataBean(
    @SerializedName("onlyvip")
    var onlyvip: Int = 0,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("docId")
    var docId: String? = null,
    @SerializedName("recommentType")
    var recommentType: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("docformat")
    var docformat: String? = null,
    @SerializedName("readCount")
    var readCount: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("docLabels")
    var docLabels: List<LabelBean>? = null

) : Parcelable {

    /**
     * One label of a document; its parcel layout is title, cid, id, in that order.
     */
    data class LabelBean(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("cid")
        var cid:Int = 0,
        @SerializedName("id")
        var id:Int = 0
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(cid)
            dest.writeInt(id)
        }

        override fun describeContents(): Int {

            return 0
        }

        class Creator: Parcelable.Creator<LabelBean> {
            /**
             * Reads back in exactly the order writeToParcel wrote; swapping two reads would
             * silently put cid into id.
             */
            override fun createFromParcel(source: Parcel): LabelBean {
                var bean = LabelBean()
                bean.title = source.readString()
                bean.cid = source.readInt()
                bean.id = source.readInt()
                return bean
            }

            override fun newArray(size: Int): Array<LabelBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LabelBean> = Creator()
        }
    }

    /**
     * The sequence here is the wire format: a field added or moved must be read at the same
     * position in Creator.createFromParcel, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(onlyvip)
        dest.writeString(date)
        dest.writeString(docId)
        dest.writeString(recommentType)
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(action)
        dest.writeString(docformat)
        dest.writeString(readCount)
        dest.writeString(desc)
        // The leading flag keeps null apart from empty: null writes just 0, while an empty list
        // writes 1 and then a size of 0 and is read back as an empty ArrayList.
        if(docLabels == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // Example: two labels produce 1, 2, then title, cid, id for the first label and title,
            // cid, id for the second.
            dest.writeInt(docLabels!!.size)
            docLabels!!.forEach {
                // Labels carry no header of their own, so the reader must call LabelBean.CREATOR
                // directly for each one rather than a generic Parcelable read.
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DocDataBean> {
        override fun createFromParcel(source: Parcel): DocDataBean {
            var bean = DocDataBean()
            bean.onlyvip = source.readInt()
            bean.date = source.readString()
            bean.docId = source.readString()
            bean.recommentType = source.readString()
            bean.imageUrl = source.readString()
            bean.name = source.readString()
            bean.action = source.readString()
            bean.docformat = source.readString()
            bean.readCount = source.readString()
            bean.desc = source.readString()
            // Any nonzero flag means a count and labels follow; on 0, docLabels keeps its null
            // default.
            val isList = source.readInt()
            if(isList != 0) {
                val size = source.readInt()
                // The ArrayList is sized up front from the count written by writeToParcel.
                val labels = ArrayList<LabelBean>(size)
                for (i in 0 until size) {
                    labels.add(LabelBean.CREATOR.createFromParcel(source))
                }
                bean.docLabels = labels
            }
            return bean
        }

        override fun newArray(size: Int): Array<DocDataBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocDataBean> = Creator()
    }
}
