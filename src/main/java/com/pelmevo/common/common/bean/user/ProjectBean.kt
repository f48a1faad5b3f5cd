/*
 * Holds a project parsed from JSON by Gson, together with its nested sub-items and their topics,
 * and makes independent copies of it. The SerializedName keys decide which JSON field fills each
 * property, so some properties read keys with other names, such as title into name. Each clone
 * rebuilds its object from its own fields, and the outer clones call the inner clone on every list
 * element.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * JSON object that lacks a key therefore leaves that property at its default; for example,
 * holderType stays 2.
 */
data class ProjectBean (
    @SerializedName("holderType")
    var holderType:Int=2,//项目所属类型

    @SerializedName("count")
    var count:Int =0,

    @SerializedName("id")
    var id:Int=0,

    @SerializedName("type")
    var type:Int =0, //项目类型

    @SerializedName("status")
    var status:Int =0,//项目课题状态

    @SerializedName("title")
    var name:String?=null,  //项目课题名字

    @SerializedName("startTime")
    var startTime:String?=null,

    @SerializedName("endTime")
    var endTime:String?=null,

    @SerializedName("submitTime")
    var submitTime:String?=null,

    @SerializedName("cover")
    var cover:String?=null,

    @SerializedName("url")
    var url:String?=null,

    @SerializedName("caseUrl")
    var caseUrl:String?=null,

    @SerializedName("taskUrl")
    var taskUrl:String?=null,

    @SerializedName("applicationName")
    var projectName:String?=null,//项目名字
    @SerializedName("agendaList")
    var subProjectList:List<SubBean>?=null,//子项目列表
    @SerializedName("stagesList")
    var stagesList:List<SubBean>?=null//阶段列表

):Cloneable{
    /**
     * One entry of either subProjectList (read from agendaList) or stagesList, with its topicsList
     * holding the TopicBean items beneath it.
     */
    data class SubBean (
        @SerializedName("title")
        var title:String?=null,//标题

        @SerializedName("name")
        var name:String?=null,//标题

        @SerializedName("startTime")
        var startTime:String?=null,

        @SerializedName("endTime")
        var endTime:String?=null,

        @SerializedName("conferenceId")
        var conferenceId:Int=0,              //会议id

        @SerializedName("url")
        var url:String?=null,              //图片

        @SerializedName("agendaId")
        var agendaId:Int=0,

        @SerializedName("liveId")
        var liveId:Int=0,//直播id

        @SerializedName("status")
        var status:Int=0,

        @SerializedName("topicsList")
        var topicsList:List<TopicBean>?=null

            ):Cloneable{
        /**
         * A null topicsList stays null; otherwise each topic is cloned into a fresh list, so the
         * copy's topics can be edited without touching this one's.
         */
        public override fun clone(): SubBean {
            return SubBean(
                this.title,
                this.name,
                this.startTime,
                this.endTime,
                this.conferenceId,
                this.url,
                this.agendaId,
                this.liveId,
                this.status,
                this.topicsList?.map {it.clone()} as?ArrayList<TopicBean>
            )
        }
    }
    data class TopicBean (
        @SerializedName("scoringStartedAt")
        var startTime:String?=null,//评审时间 string

        @SerializedName("scoringEndedAt")
        var endTime:String?=null,//评审结束时间

        @SerializedName("name")
        var name:String?=null,//评审课题名字
        @SerializedName("id")
        var id:Int=0,//课题id
        @SerializedName("status")
        var status:Int=0,
        @SerializedName("url")
        var url:String?=null,// 图片
        @SerializedName("count")
        var count:Int?=0

    ):Cloneable{
        /**
         * Every property is a String, Int or Int?, so passing them on unchanged already gives a
         * copy that shares no mutable state with this one.
         */
        public override fun clone(): TopicBean {
            return TopicBean(
                this.startTime,
                this.endTime,
                this.name,
                this.id,
                this.status,
                this.url,
                this.count
            )
        }
    }

    /**
     * Both lists are rebuilt from cloned SubBean elements, which in turn clone their topics, so
     * all three levels are copied; a null list remains null.
     */
    public override fun clone(): ProjectBean {
        return ProjectBean(
            this.holderType,
            this.count,
            this.id,
            this.type,
            this.status,
            this.name,
            this.startTime,
            this.endTime,
            this.submitTime,
            this.cover,
            this.url,
            this.caseUrl,
            this.taskUrl,
            this.projectName,
            this.subProjectList?.map {it.clone()} as?ArrayList<SubBean>,
            this.stagesList?.map {it.clone()} as?ArrayList<SubBean>
        )
    }
}
