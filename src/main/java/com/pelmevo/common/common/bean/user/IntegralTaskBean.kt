/*
 * Holds a Gson-mapped group of integral tasks and lets it pass between Android components as a
 * Parcelable. The outer bean writes its plain fields first. It then writes a presence flag for the
 * task list, followed by the list size and each nested task in turn. The creator reads the same
 * values back in the same order, so a change on one side must be matched on the other, or every
 * later field is read from the wrong position.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class IntegralTaskBean(
	      /** Title */
    @SerializedName(value = "title")
    var title: String? = null,
     @SerializedName(value = "selected")
    var selected:Boolean = false,
	       @SerializedName(value = "statusDes")
    var statusDes: String? = null,
    @SerializedName(value = "tasks")
    var tasks: List<IntegralTask>? = null
) : Parcelable {
        class IntegralTask(@SerializedName(value = "icon")
    var icon: String? = null,
                           @SerializedName(value = "finish")
    var finish: Int = 0,
                           @SerializedName(value = "title")
    var title: String? = null,
                           @SerializedName(value = "subTitle")
    var subTitle: String? = null,
                           @SerializedName(value = "actionName")
    var actionName: String? = null,
                           @SerializedName(value = "url")
    var url: String? = null,
                           @SerializedName(value = "actionId")
    var actionId: Int = 0) : Parcelable {
            /**
             * Writes the seven fields in constructor order, because createFromParcel below reads
             * them back by position.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(icon)
                out.writeInt(finish)
                out.writeString(title)
                out.writeString(subTitle)
                out.writeString(actionName)
                out.writeString(url)
                out.writeInt(actionId)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<IntegralTask> = object : Parcelable.Creator<IntegralTask> {
                    override fun createFromParcel(parcel: Parcel): IntegralTask = IntegralTask(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )

                    override fun newArray(size: Int): Array<IntegralTask?> = arrayOfNulls(size)
                }
            }
        }



	/* Parcelable interface implementation */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		// The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
		// non-zero value as true.
		out.writeInt((if (selected) 1 else 0))
		out.writeString(statusDes)
        // A leading 0 marks a null list and a 1 marks a present one. An empty list is written as 1
        // then size 0, so it comes back as an empty list rather than null.
        if (tasks == null) out.writeInt((0))
        else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many tasks to rebuild; a
            // list of three writes 1, 3, then three task records.
            out.writeInt(tasks!!.size)
            tasks!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
	}

	override fun describeContents() = 0

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<IntegralTaskBean> = object : Parcelable.Creator<IntegralTaskBean> {
			override fun createFromParcel(parcel: Parcel): IntegralTaskBean {
				val title = parcel.readString()
				val selected = parcel.readInt() != 0
				val statusDes = parcel.readString()
				val tasks = if (parcel.readInt() == 0) null else {
					val size = parcel.readInt()
					ArrayList<IntegralTask>(size).also { list ->
						repeat(size) {
							// Each nested task is read in place from the same parcel and uses up
							// exactly the fields its writeToParcel wrote.
							list.add(IntegralTask.CREATOR.createFromParcel(parcel))
						}
					}
				}
				return IntegralTaskBean(title, selected, statusDes, tasks)
			}

			override fun newArray(size: Int): Array<IntegralTaskBean?> = arrayOfNulls(size)
		}
	}
}
