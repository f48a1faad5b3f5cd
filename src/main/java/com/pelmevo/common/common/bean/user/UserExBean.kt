package com.pelmevo.common.common.bean.user

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.news.NewsDataBean
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Modifier

/**
 * Gson also fills inherited UserBean fields. Parcelize alone writes only articles, so the Parceler
 * below writes the UserBean part first, as UserBean does, and reads it back into the same fields.
 */
@Parcelize
data class UserExBean(
    @SerializedName("articles")
    var articles: MutableList<NewsDataBean>? = null
) : UserBean() {
    private fun writeUser(parcel: Parcel, flags: Int) = super.writeToParcel(parcel, flags)

    private companion object : Parceler<UserExBean> {
        override fun UserExBean.write(parcel: Parcel, flags: Int) {
            writeUser(parcel, flags)
            parcel.writeTypedList(articles)
        }

        override fun create(parcel: Parcel): UserExBean {
            val user = UserBean.CREATOR.createFromParcel(parcel)
            return UserExBean(parcel.createTypedArrayList(NewsDataBean.CREATOR)).also { bean ->
                UserBean::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                    .forEach { it.isAccessible = true; it.set(bean, it.get(user)) }
            }
        }
    }
}
