/*
 * Holds a user record that Gson fills from JSON and writes back to JSON by reflecting over the
 * fields of UserInfoBean, matching each field to the key in its SerializedName. Most fields are
 * nullable strings, primitives or boxed numbers, so a missing key leaves the initializer's value
 * in place. Three non-null string fields go through EmptyIfNullStringAdapter, which turns a JSON
 * null into an empty string and a boolean or number into its text. As a result, those three fields
 * never hold null after parsing.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Every property has an initializer, so Kotlin gives the class a no-argument constructor. Gson
 * uses that constructor, which is why defaults such as 0, false or the true values at the end
 * survive when a key is absent from the JSON.
 */
class UserInfoBean {
    @SerializedName("aboutMoney")
    var aboutMoney: String? = null
    /**
     * Gson takes the element type from the field's generic signature and builds each entry as an
     * AdBannerBean. A missing key or a JSON null leaves the list null rather than empty.
     */
    @SerializedName("adList")
    var adList: List<AdBannerBean>? = null
    /**
     * A non-null Int compiles to a JVM int. Gson does not set a primitive field when the JSON
     * value is null, so {"areCountyPlanUser": null} leaves it at 0, and the same holds for the
     * other Int, Boolean and Double fields.
     */
    @SerializedName("areCountyPlanUser")
    var areCountyPlanUser: Int = 0
    @SerializedName("areMainAccount")
    var areMainAccount: Int = 0
    @SerializedName("areaCode")
    var areaCode: String? = null
    @SerializedName("articleNum")
    var articleNum: Int = 0
    @SerializedName("authIcon")
    var authIcon: String? = null
    /**
     * Int? compiles to a boxed Integer, so unlike the plain Int fields it ends up null both when
     * the key is missing and when the JSON value is null.
     */
    @SerializedName("authInfoVersion")
    var authInfoVersion: Int? = null
    @SerializedName("authType")
    var authType: Boolean = false
    @SerializedName("authTypeName")
    var authTypeName: String? = null
    @SerializedName("backgroudImage")
    var backgroudImage: String? = null
    @SerializedName("backwall")
    var backwall: String? = null
    @SerializedName("balance")
    var balance: String? = null
    @SerializedName("collectNum")
    var collectNum: Int = 0
    @SerializedName("concreteness")
    var concreteness: String? = null
    @SerializedName("concretenessother")
    var concretenessother: String? = null
    @SerializedName("conferenceAuthType")
    var conferenceAuthType: String? = null
    @SerializedName("contactemail")
    var contactemail: String? = null
    @SerializedName("contactpost")
    var contactpost: String? = null
    @SerializedName("contacts")
    var contacts: String? = null
    @SerializedName("contacttelphone")
    var contacttelphone: String? = null
    @SerializedName("countyFlag")
    var countyFlag: Int = 0
    @SerializedName("couponTotal")
    var couponTotal: Int = 0
    @SerializedName("demandNum")
    var demandNum: Int = 0
    @SerializedName("description")
    var description: String? = null
    @SerializedName("desktopIcon")
    var desktopIcon: String? = null
    @SerializedName("docNum")
    var docNum: Int = 0
    @SerializedName("expiryDate")
    var expiryDate: String? = null
    @SerializedName("extra")
    var extra: String? = null
    @SerializedName("follows")
    var follows: Int = 0
    @SerializedName("funs")
    var funs: Int = 0
    @SerializedName("icardurl")
    var icardurl: String? = null
    @SerializedName("identity")
    var identity: String? = null
    @SerializedName("informationStatus")
    var informationStatus: Int? = null
    @SerializedName("intrestingTag")
    var intrestingTag: String? = null
    @SerializedName("inviteUrl")
    var inviteUrl: String? = null
    /**
     * Private with no accessor, so other code cannot read it. Gson reads and writes fields
     * directly, though, so it still maps the isFollows key in both directions.
     */
    @SerializedName("isFollows")
    private var isFollows: Boolean = false
    @SerializedName("isManageFlag")
    var isManageFlag: Boolean = false
    @SerializedName("isSex")
    var isSex: Boolean = false
    @SerializedName("isSignIn")
    var isSignIn: Boolean = false
    @SerializedName("isUnitoffset")
    var isUnitoffset: Boolean = false
    @SerializedName("isplusscore")
    var isplusscore: Int = 0
    @SerializedName("isyjh")
    var isyjh: Int = 0
    @SerializedName("iszhongshu")
    var iszhongshu: Int = 0
    @SerializedName("iszhuanjia")
    var iszhuanjia: Int = 0
    @SerializedName("jobtitle")
    var jobtitle: String? = null
    @SerializedName("jobtitleother")
    var jobtitleother: String? = null
    @SerializedName("loginType")
    var loginType: String? = null
    @SerializedName("logined")
    var logined: Int = 0
    @SerializedName("medalCount")
    var medalCount: Int = 0
    /**
     * Boxed like authInfoVersion, so it can be null. medalCount and medalsCount are separate
     * primitive fields that default to 0.
     */
    @SerializedName("medals")
    var medals: Int? = null
    @SerializedName("medalsCount")
    var medalsCount: Int = 0
    @SerializedName("memCity")
    var memCity: String? = null
    @SerializedName("memCountry")
    var memCountry: String? = null
    @SerializedName("memIdStatus")
    var memIdStatus: Int = 0
    @SerializedName("memProvince")
    var memProvince: String? = null
    @SerializedName("memType")
    var memType: Int = 0
    @SerializedName("membertype")
    var membertype: Int = 0
    @SerializedName("mobile")
    var mobile: String? = null
    @SerializedName("mybg")
    var mybg: String? = null
    @SerializedName("newsListShareUrl")
    var newsListShareUrl: String? = null
    @SerializedName("nickname")
    var nickname: String? = null
    @SerializedName("office")
    var office: String? = null
    @SerializedName("officeother")
    var officeother: String? = null
    @SerializedName("orgProperty")
    var orgProperty: String? = null
    @SerializedName("orgPropty")
    var orgPropty: String? = null
    @SerializedName("orgType")
    var orgType: String? = null
    @SerializedName("orgWebSite")
    var orgWebSite: String? = null
    @SerializedName("organization")
    var organization: String? = null
    @SerializedName("organizationother")
    var organizationother: String? = null
    @SerializedName("orgtel")
    var orgtel: String? = null
    @SerializedName("otherId")
    var otherId: String? = null
    @SerializedName("p_title")
    var p_title: String? = null
    @SerializedName("p_unit")
    var p_unit: String? = null
    @SerializedName("password")
    var password: String? = null
    @SerializedName("photo")
    var photo: String? = null
    @SerializedName("platform")
    var platform: String? = null
    @SerializedName("post")
    var post: String? = null
    @SerializedName("postother")
    var postother: String? = null
    /**
     * Gson's double reading also accepts a quoted number, so both 3.5 and "3.5" in the JSON give
     * 3.5 here.
     */
    @SerializedName("professionalValue")
    var professionalValue: Double = 0.0
    @SerializedName("professionalValueUrl")
    var professionalValueUrl: String? = null
    @SerializedName("qqid")
    var qqid: String? = null
    @SerializedName("readstatus")
    var readstatus: String? = null
    @SerializedName("reason")
    var reason: String? = null
    @SerializedName("registerSource")
    var registerSource: String? = null
    @SerializedName("registerType")
    var registerType: Int = 0
    @SerializedName("score")
    var score: Int = 0
    @SerializedName("scoreCenterUrl")
    var scoreCenterUrl: String? = null
    @SerializedName("scoreRule")
    var scoreRule: String? = null
    @SerializedName("shenfenId")
    var shenfenId: String? = null
    @SerializedName("shenfenName")
    var shenfenName: String? = null
    @SerializedName("sinaid")
    var sinaid: String? = null
    @SerializedName("smsnumber")
    var smsnumber: String? = null
    @SerializedName("subUserAction")
    var subUserAction: String? = null
    @SerializedName("subUserNowNum")
    var subUserNowNum: String? = null
    @SerializedName("subUserTotalNum")
    var subUserTotalNum: String? = null//开通的子账号总数
    @SerializedName("subUserVipRank")
    var subUserVipRank: String? = null
    @SerializedName("summary")
    var summary: String? = null
    @SerializedName("taskrate")
    var taskrate: String? = null
    @SerializedName("unit")
    var unit: String? = null
    @SerializedName("usablescore")
    var usablescore: Int = 0
    @SerializedName("userid")
    var userid: String? = null
    @SerializedName("username")
    var username: String? = null
    @SerializedName("vip")
    var vip: Int = 0
    @SerializedName("vipIcon")
    var vipIcon: String? = null
    @SerializedName("vipInfos")
    var vipInfos: String? = null
    @SerializedName("vipType")
    var vipType: Int = 0
    @SerializedName("weishuos")
    var weishuos: Int = 0
    @SerializedName("wxid")
    var wxid: String? = null
    /**
     * JsonAdapter replaces Gson's default String handling for this field. nullSafe = false is
     * required because Gson's default null-safe wrapper would answer a JSON null with null without
     * calling read, which would put null into a non-null Kotlin String. With this setting,
     * {"jigoucard": null} yields "".
     */
    @SerializedName("jigoucard")
    @JsonAdapter(EmptyIfNullStringAdapter::class, nullSafe = false)
    var jigoucard: String = ""
    /**
     * Uses the same adapter as jigoucard, so a JSON number such as 12 is stored as the text "12".
     */
    @SerializedName("memcard")
    @JsonAdapter(EmptyIfNullStringAdapter::class, nullSafe = false)
    var memcard: String = ""
    /**
     * Uses the same adapter: {"labels": false} yields "false", and an absent key keeps the empty
     * initializer.
     */
    @SerializedName("labels")
    @JsonAdapter(EmptyIfNullStringAdapter::class, nullSafe = false)
    var labels: String = ""
    /**
     * 会员身份是否可切换，true-可切换
     */
    @SerializedName("isIdentityChangable")
    var isIdentityChangable: Boolean = true
    /**
     * 是否显示当前会员身份，默认是显示
     */
    @SerializedName("isIdentityDisplay")
    var isIdentityDisplay: Boolean = true
    /**
     * 是否是医见人士，true-是 false-不是
     */
    @SerializedName("isYijianrenshi")
    var isYijianrenshi: Boolean = true
}

/**
 * Reads a JSON null as an empty string; other values are read as Gson reads a String.
 */
private class EmptyIfNullStringAdapter : TypeAdapter<String>() {
    /**
     * Passes the string straight to the writer. Because nullSafe = false means no wrapper
     * intercepts first, a null value reaches JsonWriter and is emitted as a JSON null.
     */
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    /**
     * Every branch must consume exactly one JSON value; otherwise the reader would be left on an
     * unread token and the next field would be misread.
     */
    override fun read(reader: JsonReader): String {
        // peek inspects the next token without consuming it, which lets each branch pick the
        // matching next call. Any token not handled explicitly goes to nextString, which returns a
        // string or number as text (7 becomes "7") and throws IllegalStateException for an object
        // or array.
        return when (reader.peek()) {
            JsonToken.NULL -> {
                // nextNull consumes the null token; returning "" without this call would leave the
                // token unread.
                reader.nextNull()
                ""
            }
            // nextString would throw on a boolean token, so booleans are read as booleans and
            // turned into text, making true become "true".
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString()
        }
    }
}
