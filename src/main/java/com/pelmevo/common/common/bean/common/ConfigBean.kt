/*
 * Holds the app configuration returned by the server. Gson parses it through the SerializedName
 * keys, and it inherits BaseResponse's members. Boolean switches default to false, and strings and
 * lists default to null, so a key missing from the response keeps that default and callers must
 * check before use. Nested classes describe list items for games, mini programs and keywords,
 * while sidebar entries reuse ColumnBean.
 */
package com.pelmevo.common.common.bean.common

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.BaseResponse

class ConfigBean : BaseResponse() {
    /**是否有红包*/
    @SerializedName("hongbao")
    var hongbao = false

    /**是否可设盘*/
    @SerializedName("opensetable")
    var opensetable = false

    /**是否开启直播*/
    @SerializedName("liveVisible")
    var liveVisible = false

    /**是否第三方广告*/
    @SerializedName("isThirdAd")
    var isThirdAd = false

    /**是否开启标签功能*/
    @SerializedName("openLabel")
    var openLabel = false

    /**
     * Stays null when the response has no bookSalesUrl key.
     */
    @SerializedName("bookSalesUrl")
    var bookSalesUrl: String? = null

    /**常见问题*/
    @SerializedName("regularProblem")
    var regularProblem: String? = null

    /**Vip购买服务*/
    @SerializedName("vipUrl")
    var vipUrl: String? = null

    /**侧边栏*/
    @SerializedName("cates")
    var cates: List<ColumnBean>? = null

    /**获取图书购买地址URL配置*/
    @SerializedName("bookSalesMiniProgramUrl")
    var bookSalesMiniProgramUrl: String? = null

    /**专家服务*/
    @SerializedName("conferUrl")
    var conferUrl: String? = null

    /**合作商客服*/
    @SerializedName("solutionCustomer")
    var solutionCustomer: String? = null

    /**路由器规则*/
    @SerializedName("routerRules")
    var routerRules: List<RouterRuleBean>? = null

    /**联系我们*/
    @SerializedName("contactUs")
    var contactUs: String? = null

    /**推荐关键词*/
    @SerializedName("hotKeyWords")
    var hotKeyWords: List<HotKeyWordsBean>? = null

    /**热门搜索关键词*/
    @SerializedName("searchKeyWords")
    var searchKeyWords: List<HotKeyWordsBean>? = null

    /**小程序*/
    @SerializedName("miniPrograms")
    var miniPrograms: List<MiniProgramsBean>? = null

    /**游戏*/
    @SerializedName("games")
    var games: List<GamesBean>? = null

    /**桌面配置icon卡片*/
    @SerializedName("desktopIcon")
    var desktopIcon: String? = null

    /**广告*/
    @SerializedName("ads")
    var ads: List<AdsBean>? = null

    /**
     * Plain string list that is null, not empty, when the key is absent.
     */
    @SerializedName("backwalls")
    var backwalls: List<String>? = null

    /**
     * Also nullable, since Gson leaves it null for a missing key.
     */
    @SerializedName("blacklist")
    var blacklist: List<String>? = null

    /**
     * One game entry, where a missing id key leaves id at 0.
     */
    class GamesBean {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("id")
        var id = 0

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("url")
        var url: String? = null
    }

    /**
     * Item type for miniPrograms, with the same missing-key defaults.
     */
    class MiniProgramsBean {
        @SerializedName("id")
        var id = 0

        @SerializedName("url")
        var url: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("subTitle")
        var subTitle: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }

    /**
     * Item type shared by both hotKeyWords and searchKeyWords.
     */
    class HotKeyWordsBean {
        /**
         * The JSON key is lowercase hotflag, so only that spelling fills hotFlag.
         */
        @SerializedName("hotflag")
        var hotFlag: String? = null

        @SerializedName("keyword")
        var keyword: String? = null
    }
}
