/*
 * Defines a conference detail model whose fields take their JSON keys from Gson's SerializedName
 * annotations and which Android can pass between components as a Parcelable. Writing starts at the
 * outer bean: it writes the nested Conference inline, then three int flags, then an optional Live
 * behind a 0/1 marker int. Conference writes its own strings and ints, then an optional list of
 * Live written as a marker, a count and each element in turn. Each CREATOR must read values in
 * exactly the order its writeToParcel wrote them, because a Parcel stores only values and no field
 * names.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments and
 * holds an empty Conference and an empty Live.
 */
data class ConferenceDetailBean(
    @SerializedName("conference")
    val conference: Conference = Conference(),
    @SerializedName("hasAgenda")
    val hasAgenda: Int = 0,
    @SerializedName("hasGuest")
    val hasGuest: Int = 0,
    @SerializedName("hasLive")
    val hasLive: Int = 0,
    @SerializedName("live")
    val live: Live? = Live()
):Parcelable{
    /**
     * Returns 0 because none of the values written are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here is the contract for createFromParcel: Conference fields, hasAgenda,
     * hasGuest, hasLive, then the live marker and its fields.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // Conference is written inline through its own writeToParcel rather than
            // writeParcelable, so no class name goes into the parcel and the reader must call
            // Conference.createFromParcel at this same position.
            conference.writeToParcel(this, i)
            writeInt(hasAgenda)
            writeInt(hasGuest)
            writeInt(hasLive)
            // A null live is written as a single int 0. A non-null live is written as 1 followed
            // by its 25 fields. The reader checks this marker before it reads any Live data.
            if (live == null) {
                writeInt(0)
            } else {
                writeInt(1)
                live.writeToParcel(this, i)
            }
        }
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it as the static creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<ConferenceDetailBean> {
        override fun createFromParcel(parcel: Parcel): ConferenceDetailBean {
            // Kotlin evaluates arguments left to right, so the reads run in parameter order. This
            // works only because the parameter order matches the write order in writeToParcel.
            return ConferenceDetailBean(
                Conference.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Live.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * asks.
         */
        override fun newArray(i: Int): Array<ConferenceDetailBean?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * Conference has 24 properties: 18 strings, 5 ints and an optional list of Live.
     */
    data class Conference(
        @SerializedName("cityCode")
        val cityCode: String = "",
        @SerializedName("cover")
        val cover: String = "",
        @SerializedName("createdAt")
        val createdAt: String = "",
        @SerializedName("dates")
        val dates: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("districtCode")
        val districtCode: String = "",
        @SerializedName("healthcarePlatformHidden")
        val healthcarePlatformHidden: Int = 0,
        @SerializedName("hidden")
        val hidden: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("intro")
        val intro: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("place")
        val place: String = "",
        @SerializedName("provinceCode")
        val provinceCode: String = "",
        @SerializedName("shareDesc")
        val shareDesc: String = "",
        @SerializedName("shareImageUrl")
        val shareImageUrl: String = "",
        @SerializedName("shareTitle")
        val shareTitle: String = "",
        @SerializedName("shareUrl")
        val shareUrl: String = "",
        @SerializedName("slug")
        val slug: String = "",
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("updatedAt")
        val updatedAt: String = "",
        @SerializedName("startTime")
        val startTime: String = "",
        @SerializedName("endTime")
        val endTime: String = "",
        @SerializedName("liveList")
        val liveList: ArrayList<Live>? = null
    ):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // Writes the 23 scalar fields in constructor order, then the list. Moving or adding a
        // field here needs the same change in createFromParcel, or every later value is read into
        // the wrong property.
        override fun writeToParcel(out: Parcel, i: Int) {
            out.apply {
                writeString(cityCode)
                writeString(cover)
                writeString(createdAt)
                writeString(dates)
                writeString(description)
                writeString(districtCode)
                writeInt(healthcarePlatformHidden)
                writeInt(hidden)
                writeInt(id)
                writeInt(status)
                writeString(intro)
                writeString(name)
                writeString(place)
                writeString(provinceCode)
                writeString(shareDesc)
                writeString(shareImageUrl)
                writeString(shareTitle)
                writeString(shareUrl)
                writeString(slug)
                writeInt(type)
                writeString(updatedAt)
                writeString(startTime)
                writeString(endTime)
                // The list is written as a presence marker, then its size, then each Live in
                // order. For example, two entries give 1, 2, first Live's fields, second Live's
                // fields. An empty list gives 1, 0 and reads back as an empty list, not null.
                if (liveList == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(liveList.size)
                    liveList.forEach {
                        it.writeToParcel(this, i)
                    }
                }

            }
        }

        // This reader is called directly by the outer CREATOR as well as by the framework.
        companion object CREATOR : Parcelable.Creator<Conference> {
            override fun createFromParcel(parcel: Parcel): Conference {
                // The readString results are asserted non-null to fit the non-null String
                // parameters. Their positions pair with the writeString calls one for one.
                return Conference(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else arrayListOf<Live>().apply {
                        // The range is built once, so the count is read before the first element
                        // is read. With a count of 0 the loop body never runs.
                        for (i in 0 until parcel.readInt()) {
                            add(Live.createFromParcel(parcel))
                        }
                    }
                )
            }

            /**
             * Gives a null-filled array of the requested size.
             */
            override fun newArray(i: Int): Array<Conference?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Live has 25 flat properties, 11 strings and 14 ints. It is used both as the single outer
     * live and as the elements of Conference.liveList.
     */
    data class Live(
        @SerializedName("authEnabled")
        val authEnabled: Int = 0,
        @SerializedName("authType")
        val authType: String = "",
        @SerializedName("commentEnabled")
        val commentEnabled: Int = 0,
        @SerializedName("conferenceId")
        val conferenceId: Int = 0,
        @SerializedName("conferenceSiteHidden")
        val conferenceSiteHidden: Int = 0,
        @SerializedName("cover")
        val cover: String = "",
        @SerializedName("createdAt")
        val createdAt: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("endTime")
        val endTime: String = "",
        @SerializedName("hallsId")
        val hallsId: Int = 0,
        @SerializedName("healthcarePlatformHidden")
        val healthcarePlatformHidden: Int = 0,
        @SerializedName("hiddenComment")
        val hiddenComment: Int = 0,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("liveVideoStatus")
        val liveVideoStatus: Int = 0,
        @SerializedName("liveVideoUrl")
        val liveVideoUrl: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("needLogin")
        val needLogin: Int = 0,
        @SerializedName("replayEnabled")
        val replayEnabled: Int = 0,
        @SerializedName("shareDescription")
        val shareDescription: String = "",
        @SerializedName("shareImageUrl")
        val shareImageUrl: String = "",
        @SerializedName("shareInfoEnabled")
        val shareInfoEnabled: Int = 0,
        @SerializedName("shareTitle")
        val shareTitle: String = "",
        @SerializedName("startTime")
        val startTime: String = "",
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("whitelistEnabled")
        val whitelistEnabled: Int = 0
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        // Has no nested objects or optional parts, so every Live takes the same fixed sequence of
        // writes. The list reader in Conference depends on this to know where one element ends and
        // the next begins.
        override fun writeToParcel(out: Parcel, i: Int) {
            out.apply {
                writeInt(authEnabled)
                writeString(authType)
                writeInt(commentEnabled)
                writeInt(conferenceId)
                writeInt(conferenceSiteHidden)
                writeString(cover)
                writeString(createdAt)
                writeString(description)
                writeString(endTime)
                writeInt(hallsId)
                writeInt(healthcarePlatformHidden)
                writeInt(hiddenComment)
                writeInt(id)
                writeInt(liveVideoStatus)
                writeString(liveVideoUrl)
                writeString(name)
                writeInt(needLogin)
                writeInt(replayEnabled)
                writeString(shareDescription)
                writeString(shareImageUrl)
                writeInt(shareInfoEnabled)
                writeString(shareTitle)
                writeString(startTime)
                writeInt(status)
                writeInt(whitelistEnabled)
            }
        }

        companion object CREATOR : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                // Reads the 25 values in the same order as writeToParcel, ints with readInt and
                // strings with readString. Swapping two adjacent reads of the same type would not
                // fail but would silently exchange the two values.
                return Live(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            /**
             * Returns a null-filled array sized by the argument.
             */
            override fun newArray(i: Int): Array<Live?> {
                return arrayOfNulls(i)
            }
        }
    }
}
