/*
 * Gson model with one member-status block and a list of member interest entries, each made of text
 * fields. Both top-level fields start as null, and every nested string is nullable even though it
 * defaults to empty.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class UserCenterRollDataBean {
    @SerializedName("userMemberStatus")
    var userMemberStatus:UserMemberStatusBean?=null

    @SerializedName("memberInterests")
    var memberInterests:MutableList<MemberInterestsBean>?=null

    class UserMemberStatusBean{
        @SerializedName("title")
        var title:String?=""
        @SerializedName("subTitle")
        var subTitle:String?=""
        @SerializedName("url")
        var url:String?=""
    }
    class MemberInterestsBean{
        @SerializedName("icon")
        var icon:String?=""
        @SerializedName("title")
        var title:String?=""
        @SerializedName("summary")
        var summary:String?=""
    }


}
