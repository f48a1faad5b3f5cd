/*
 * Carries a monetization entry that Gson fills from the JSON keys in the annotations, with a list
 * of Biz items and a list of Product items, and passes it between Android components as a
 * Parcelable. writeToParcel writes the two lists and three strings in one fixed order, and CREATOR
 * reads them back in exactly that order. The nested types are written inline by the parent, so the
 * parent's reader calls their CREATORs directly. Any field that is added or reordered must change
 * the writer and the reader together, or every later value is read from the wrong position.
 */
package com.pelmevo.common.common.bean.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 变现
 */
data class CommercializeBean(

    @SerializedName("biz")
    var biz: List<Biz>? = emptyList(),

    @SerializedName("image")
    var image: String? = "",

    @SerializedName("link")
    var link: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("product")
    var product: List<Product>? = emptyList()
) : Parcelable {


    /**
     * Parcel layout is three strings in the order link, name, desc, which matches the
     * constructor's parameter order that createFromParcel relies on.
     */
    data class Biz(
        @SerializedName("link")
        var link: String? = "",

        @SerializedName("name")
        var name: String? = "",

        @SerializedName("desc")
        var desc: String? = ""
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(link)
            writeString(name)
            writeString(desc)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Biz> = object : Parcelable.Creator<Biz> {
                // Arguments are read by position, so the first string becomes link, the second
                // name and the third desc; a null written by writeString comes back as null.
                override fun createFromParcel(source: Parcel): Biz = Biz(
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

                override fun newArray(size: Int): Array<Biz?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as five strings in the order productDesc, productFeature, productImg, productName,
     * productLink, the same order its constructor takes them.
     */
    data class Product(
        @SerializedName("productDesc")
        var productDesc: String? = "",

        @SerializedName("productFeature")
        var productFeature: String? = "",

        @SerializedName("productImg")
        var productImg: String? = "",

        @SerializedName("productName")
        var productName: String? = "",

        @SerializedName("productLink")
        var productLink: String? = ""
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
        {
            writeString(productDesc)
            writeString(productFeature)
            writeString(productImg)
            writeString(productName)
            writeString(productLink)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
                override fun createFromParcel(source: Parcel): Product = Product(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )

                override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    // Lists are written as a presence flag (0 = null, 1 = present), then the size, then each element
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val bizList = biz
        if (bizList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bizList.size)
            // Each element writes only its strings, with no type marker, so the reader must
            // already know these are Biz entries.
            bizList.forEach { it.writeToParcel(this, flags) }
        }
        writeString(image)
        writeString(link)
        writeString(name)
        val productList = product
        if (productList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(productList.size)
            productList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommercializeBean> =
            object : Parcelable.Creator<CommercializeBean> {
                override fun createFromParcel(source: Parcel): CommercializeBean {
                    // Example: a flag of 1 and a size of 2 lead to two Biz reads of three strings
                    // each; a flag of 0 gives null, and an empty list (flag 1, size 0) comes back
                    // empty rather than null.
                    val bizList: ArrayList<Biz>? = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<Biz>(size).apply {
                            repeat(size) { add(Biz.CREATOR.createFromParcel(source)) }
                        }
                    }
                    val image = source.readString()
                    val link = source.readString()
                    val name = source.readString()
                    var productList: ArrayList<Product>? = null
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        productList = ArrayList(size)
                        repeat(size) { productList.add(Product.CREATOR.createFromParcel(source)) }
                    }
                    // A list that was null when written stays null here; the emptyList defaults
                    // apply only when a constructor argument is left out.
                    return CommercializeBean(bizList, image, link, name, productList)
                }

                override fun newArray(size: Int): Array<CommercializeBean?> = arrayOfNulls(size)
            }
    }
}
