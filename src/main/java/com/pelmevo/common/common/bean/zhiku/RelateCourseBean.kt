/*
 * Groups a titled, typed set of related courses, e-books and files so they can be passed as a
 * Parcel. writeToParcel writes each nullable list as a presence flag, 0 for null and 1 otherwise.
 * When the flag is 1 it follows with the size and then each element via that element's own
 * writeToParcel. createFromParcel reads the same flags, sizes and elements in the same order. An
 * empty list is written with flag 1 and size 0, so it comes back empty rather than null.
 */
package com.pelmevo.common.common.bean.zhiku

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程、电子书、文件
 *
 */
data class RelateCourseBean(
    var title: String? = null,
    var type: Int = 0,
    var relateCourses: List<CourseDataBean>? = null,
    var relateEBooks: List<EBookDataBean>? = null,
    var relateFiles: List<DocDataBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(type)
        if (relateCourses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relateCourses!!.size)
            // Elements are written back to back with no separator, so each element's CREATOR must
            // read exactly what its writeToParcel wrote.
            relateCourses!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (relateEBooks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relateEBooks!!.size)
            relateEBooks!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (relateFiles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relateFiles!!.size)
            relateFiles!!.forEach { it.writeToParcel(dest, flags) }
        }

    }

    companion object CREATOR : Parcelable.Creator<RelateCourseBean> {
        override fun createFromParcel(parcel: Parcel): RelateCourseBean {
            // Arguments are evaluated left to right, so each flag is read just before its own size
            // and elements.
            return RelateCourseBean(
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, flag 1 followed by size 2 reads two CourseDataBean records in
                    // turn.
                    MutableList(parcel.readInt()) { CourseDataBean.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { EBookDataBean.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { DocDataBean.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<RelateCourseBean?> {
            return arrayOfNulls(size)
        }
    }
}
