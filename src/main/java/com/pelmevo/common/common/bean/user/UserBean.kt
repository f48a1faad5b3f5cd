/*
 * Holds a user profile that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. Each constructor property maps to a JSON key through SerializedName. writeToParcel
 * flattens the same properties into a Parcel, and Creator.createFromParcel rebuilds them. The two
 * methods share no state but must agree exactly on the order and encoding of every value, because
 * a Parcel carries no field names. Profiles can nest: nextUser and each entry of users are
 * themselves UserBean instances, written and read by this same code.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson or a caller can build an instance from any subset of
 * values. Where the JSON key differs from the property name (headimg for headImg, honorUrl for
 * chartsUrl, infoUrl for synopsisUrl), only the annotation decides which key is read and written.
 */
open class UserBean(
    @SerializedName("id") var id: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("memcard") var memcard: String? = null,
    @SerializedName("mem_card") var mem_card: String? = null,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("recent_title") var recent_title: String? = null,
    @SerializedName("mem_nickname") var mem_nickname: String? = null,
    @SerializedName("mem_head_img") var mem_head_img: String? = null,
    @SerializedName("mem_type") var mem_type: String? = null,
    @SerializedName("photo") var photo: String? = null,
    @SerializedName("headimg") var headImg: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("authIcon") var authIcon: String? = null,
    @SerializedName("memIdStatus") var memIdStatus: Int = 0,
    @SerializedName("vip") var vip: Int = 0,
    @SerializedName("vipIcon") var vipIcon: String? = null,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("isfollow") var isfollow: Int = 0,
    @SerializedName("followStatus") var followStatus: Int = 0,
    @SerializedName("follow_stutus") var follow_status: Int = 0,
    @SerializedName("isfollowed") var isfollowed: Int = 0,
    @SerializedName("memtype") var memtype: Int = 0,
    @SerializedName("memType") var memType: Int? = 0,
    @SerializedName("property") var property: String? = null,
    @SerializedName("orgPropty") var orgPropty: String? = null,
    @SerializedName("orgname") var orgName: String? = null,
    @SerializedName("postname") var postName: String? = null,
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("p_unit") var p_unit: String? = null,
    @SerializedName("job") var job: String? = null,
    @SerializedName("articlenum") var articlenum: Int = 0,
    @SerializedName("docnum") var docNum: Int = 0,
    @SerializedName("solutionNum") var solutionNum: Int = 0,
    @SerializedName("videonum") var videoNum: Int = 0,
    @SerializedName("collegenum") var collegeNum: Int = 0,
    @SerializedName("livenum") var liveNum: Int = 0,
    @SerializedName("praisenum") var praiseNum: Int = 0,
    @SerializedName("funs") var funs: Int = 0,
    @SerializedName("fans") var fans: String? = null,
    @SerializedName("follows") var follows: Int = 0,
    @SerializedName("nextUser") var nextUser: UserBean? = null,
    @SerializedName("isUserUpdate") var isUserUpdate: Boolean = false,
    @SerializedName("ctime") var cTime: Long = 0,
    @SerializedName("users") var users: List<UserBean>? = null,
    @SerializedName("tags") var tags: List<UserLabelBean>? = null,
    @SerializedName("rankTags") var rankTags: List<UserLabelBean>? = null,
    @SerializedName("honorUrl") var chartsUrl: String? = null,
    @SerializedName("infoUrl") var synopsisUrl: String? = null,
    @SerializedName("personUrl") var personUrl: String? = null,
    @SerializedName("shareFudanRank") var shareRank: String? = null,
    @SerializedName("shareFudanRankYear") var shareRankYear: String? = null,
    @SerializedName("shareTitle") var shareTitle: String? = null,
    @SerializedName("shareDesc") var shareDesc: String? = null,
    @SerializedName("shareUrl") var shareUrl: String? = null,
    @SerializedName("shareImg") var shareImg: String? = null,
    @SerializedName("yiVipIcon") var yiVipIcon: Int = 0,
    @SerializedName("backwall") var backwall: String? = null,
    @SerializedName("office") var office: String? = null,
    @SerializedName("post") var post: String? = null
) : Parcelable {
    // Rebuilds a UserBean from a Parcel produced by writeToParcel; it holds no state, so the
    // single instance stored in CREATOR serves every read.
    class Creator : Parcelable.Creator<UserBean> {
        override fun createFromParcel(input: Parcel): UserBean {
            // Kotlin evaluates these named arguments in the order they are written, so this list
            // is the read order and must match the write order in writeToParcel; moving or adding
            // one line without the matching change shifts every later value onto the wrong field.
            // memType and the three lists first read a presence flag and read further only when it
            // is non-zero.
            return UserBean(
                id = input.readString(),
                nickname = input.readString(),
                name = input.readString(),
                title = input.readString(),
                memcard = input.readString(),
                mem_card = input.readString(),
                type = input.readInt(),
                summary = input.readString(),
                recent_title = input.readString(),
                mem_nickname = input.readString(),
                mem_head_img = input.readString(),
                mem_type = input.readString(),
                photo = input.readString(),
                headImg = input.readString(),
                image = input.readString(),
                authIcon = input.readString(),
                memIdStatus = input.readInt(),
                vip = input.readInt(),
                vipIcon = input.readString(),
                status = input.readInt(),
                isfollow = input.readInt(),
                followStatus = input.readInt(),
                follow_status = input.readInt(),
                isfollowed = input.readInt(),
                memtype = input.readInt(),
                memType = if (input.readInt() == 0) null else input.readInt(),
                property = input.readString(),
                orgPropty = input.readString(),
                orgName = input.readString(),
                postName = input.readString(),
                unit = input.readString(),
                p_unit = input.readString(),
                job = input.readString(),
                articlenum = input.readInt(),
                docNum = input.readInt(),
                solutionNum = input.readInt(),
                videoNum = input.readInt(),
                collegeNum = input.readInt(),
                liveNum = input.readInt(),
                praiseNum = input.readInt(),
                funs = input.readInt(),
                fans = input.readString(),
                follows = input.readInt(),
                nextUser = input.readParcelable(UserBean::class.java.classLoader),
                isUserUpdate = input.readInt() != 0,
                cTime = input.readLong(),
                users = if (input.readInt() == 0) null else input.readInt().let { size -> ArrayList<UserBean?>(size).apply { repeat(size) { this.add(input.readParcelable(UserBean::class.java.classLoader)) } } as List<UserBean> },
                tags = if (input.readInt() == 0) null else input.readInt().let { size -> ArrayList<UserLabelBean>(size).apply { repeat(size) { this.add(UserLabelBean.CREATOR.createFromParcel(input)) } } },
                rankTags = if (input.readInt() == 0) null else input.readInt().let { size -> ArrayList<UserLabelBean>(size).apply { repeat(size) { this.add(UserLabelBean.CREATOR.createFromParcel(input)) } } },
                chartsUrl = input.readString(),
                synopsisUrl = input.readString(),
                personUrl = input.readString(),
                shareRank = input.readString(),
                shareRankYear = input.readString(),
                shareTitle = input.readString(),
                shareDesc = input.readString(),
                shareUrl = input.readString(),
                shareImg = input.readString(),
                yiVipIcon = input.readInt(),
                backwall = input.readString(),
                office = input.readString(),
                post = input.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel code that fills
         * arrays of UserBean.
         */
        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in the order createFromParcel reads them: strings go through
    // writeString, which preserves null, and Int, Long and Boolean values are written as
    // fixed-width numbers.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nickname)
        out.writeString(name)
        out.writeString(title)
        out.writeString(memcard)
        out.writeString(mem_card)
        out.writeInt(type)
        out.writeString(summary)
        out.writeString(recent_title)
        out.writeString(mem_nickname)
        out.writeString(mem_head_img)
        out.writeString(mem_type)
        out.writeString(photo)
        out.writeString(headImg)
        out.writeString(image)
        out.writeString(authIcon)
        out.writeInt(memIdStatus)
        out.writeInt(vip)
        out.writeString(vipIcon)
        out.writeInt(status)
        out.writeInt(isfollow)
        out.writeInt(followStatus)
        out.writeInt(follow_status)
        out.writeInt(isfollowed)
        out.writeInt(memtype)
        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (memType == null) out.writeInt(0) else { out.writeInt(1) ;out.writeInt(memType!!) }
        out.writeString(property)
        out.writeString(orgPropty)
        out.writeString(orgName)
        out.writeString(postName)
        out.writeString(unit)
        out.writeString(p_unit)
        out.writeString(job)
        out.writeInt(articlenum)
        out.writeInt(docNum)
        out.writeInt(solutionNum)
        out.writeInt(videoNum)
        out.writeInt(collegeNum)
        out.writeInt(liveNum)
        out.writeInt(praiseNum)
        out.writeInt(funs)
        out.writeString(fans)
        out.writeInt(follows)
        // writeParcelable records the runtime class before the contents, or a null marker, so a
        // null nextUser comes back as null and a chain of nextUser links is written recursively
        // through this method.
        out.writeParcelable(nextUser, flags)
        // Booleans become 1 or 0 here, and createFromParcel turns any non-zero value back into
        // true.
        out.writeInt(if (isUserUpdate) 1 else 0)
        out.writeLong(cTime)
        // Lists are written as flag, then size, then elements: null writes only 0, an empty list
        // writes 1 and 0, and three users write 1, 3 and three parcelables, so null and empty stay
        // distinct after reading.
        if (users == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(users!!.size)
            // Each user goes through writeParcelable, so a null element comes back as null through
            // the matching readParcelable call.
            users!!.forEach { out.writeParcelable(it, flags) }
        }
        // Tag lists write each UserLabelBean's contents directly, with no class name, so the
        // reader must call UserLabelBean.CREATOR.createFromParcel once per element rather than
        // readParcelable.
        if (tags == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(tags!!.size)
            tags!!.forEach { it.writeToParcel(out, flags) }
        }
        if (rankTags == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(rankTags!!.size)
            rankTags!!.forEach { it.writeToParcel(out, flags) }
        }
        // From here to the end the values are plain strings and one Int, read back in the same
        // sequence at the tail of createFromParcel.
        out.writeString(chartsUrl)
        out.writeString(synopsisUrl)
        out.writeString(personUrl)
        out.writeString(shareRank)
        out.writeString(shareRankYear)
        out.writeString(shareTitle)
        out.writeString(shareDesc)
        out.writeString(shareUrl)
        out.writeString(shareImg)
        out.writeInt(yiVipIcon)
        out.writeString(backwall)
        out.writeString(office)
        out.writeString(post)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on UserBean, which is where Android's Parcel
         * looks for it when rebuilding a parcelable by class name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = Creator()
    }
}
