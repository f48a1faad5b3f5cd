/*
 * Stand-in endpoints of the courses part: a course's detail with its lessons (the recorded-course
 * screen, CollegeCurriculumActivity), the play address of a lesson and a live course's detail (the live
 * screen, VideoLiveActivity), from the data set's courses.
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CourseEndpoints {
    /** ApiRequests.loadCourseDetails (FilePaths.ApiUrls.courseDetailsUrl): courseId, lessonId, classId, catalogIndex. */
    static final String COURSE_DETAILS = "appserver/phone/courseDetails.xhtml";
    /** ApiRequests.loadShfeUrl (FilePaths.ApiUrls.lessonShfeUrl): classId, lessonId. */
    static final String LESSON_SHFE = "appserver/phone/lessonShfe.xhtml";
    /** ApiService.getLiveVideo: courseId (the live), catalogIndex. */
    static final String LIVE_DETAIL = "appserver/phone/sch6_zhibo.xhtml";
    /** OnlyListActivity (ZhikuSecondListBean rows): moreid, refresh, loadMore. */
    static final String CLASS_COURSES = "appserver/phone/sch6_CourseForClass.xhtml";
    /** OnlyListActivityNewNetInterface (ZhikuSecondListBean rows): viewType, refresh, loadMore. */
    static final String VIEW_ALL = "app-service/member5/viewAll";
    /** HighContributionDetailsActivity (ZhikuHighDetailsBean, its documents under authorDatas): memcard, id, loadMore. */
    static final String AUTHOR_DETAILS = "appserver/phone/shareKu_qualityAuthorDetails.xhtml";
    /** CollegeZhuantiActivity (a special: title, desc, imgUrl, its courses, prices): zhuantiId. */
    static final String ZHUANTI = "app-service/sch5/zhuantiDetail";
    /** CollgeSecondListActivity (CollegeListBean, type 9 lives): moreid, page, pushtime. */
    static final String MORE_LIST = "appserver/phone/collegeMoreList.xhtml";
    /** CollgeListActivity (ZhongshuoHaoColumBean: the course classes, two levels): catelogId. */
    static final String COLUMN = "appserver/phone/collegeColumn.xhtml";
    /** XueyuanClassCourseListFragment (ZhikuSecondListBean rows): catelogId, a second-level class. */
    static final String CLASS_LIST = "appserver/phone/sch6_courseList.xhtml";
    /** ClassmateCircleDetailActivity (ClassmateDetailBean): classId, a class of the data set. */
    static final String CLASSMATE_DETAIL = "app-service/sch6/classDetail";
    /** ClassmateJoinUserPop (ClassmateJoinUserBean body: className and the form's four fields): joining a circle. */
    static final String CLASSMATE_JOIN = "app-service/sch6/applyStudent";
    /** ClassmateCircleDetailActivity's exit: classId. */
    static final String CLASSMATE_QUIT = "app-service/sch6/quitClass";
    /** WendaDatiActivity (DatiUploadAnswerBean body, DatiMainTipsBean): a challenge's answers handed in. */
    static final String QUIZ_SUBMIT = "appserver/phone/healthKnowledge5_challengeAnswerResult.xhtml";
    /** CourseClassMoreActivity (CoursesBean rows): level, page, limit, sort. */
    static final String CLASS_MORE = "appserver/phone/sch6_courseSecondClassMore.xhtml";
    /** SeriesCourseActivity (ZhiKuBaseBean: title, desc, prices, datas): topicId. */
    static final String SERIES_DETAIL = "appserver/phone/sch6_seriesCourseDetail.xhtml";
    /** LiveListActivity (CourseDataBean rows): courseType, loadMore. */
    static final String LIVE_LIST = "appserver/phone/sch6_liveList.xhtml";
    /** WendaMainActivity (DatiHomepageBean): the quiz home of the asking user. */
    static final String QUIZ_HOME = "appserver/phone/healthKnowledge5_home.xhtml";
    /** WendaMainActivity (DatiDamuBean): the barrage over the quiz home. */
    static final String QUIZ_BARRAGE = "appserver/phone/healthKnowledge5_barrage.xhtml";
    /** WendaDatiActivity (DatiMainBean): a challenge's questions by questionType. */
    static final String QUIZ_QUESTIONS = "appserver/phone/healthKnowledge5_questionsAndAnswers.xhtml";
    /** CourseClassMainActivity (List of CourseClassBean): the course classes, two levels. */
    static final String COURSE_CLASS = "appserver/phone/sch6_courseClass.xhtml";
    /** CourseClassMainActivity (CourseSecondClassBean): id, a second-level class: its courses under one third level. */
    static final String COURSE_SECOND_CLASS = "appserver/phone/sch6_courseSecondClass.xhtml";
    /** CollegeCommentActivity (NewCommentBean, ApiRequests.loadNewsCommentsAlt): newsId the course, page from 1. */
    static final String COURSE_COMMENTS = "appserver/phone/newsCommentsAlt.xhtml";
    /** MeetingListFragment (CourseDataBean rows under datas): drawType, page from 1. */
    static final String MEETING_LIST = "appserver/phone/sch6_meetingList.xhtml";
    /** The meetings' lives tab (CourseDataBean rows under datas): loadMore the page ("1" the first). */
    static final String MEETING_LIVE_LIST = "appserver/phone/sch6_meetingLiveList.xhtml";
    /** ConferenceDetailActivity (ConferenceResult.conferenceDetail): id. */
    static final String CONF_DETAIL = "appserver/phone/conf_detail.xhtml";
    /** The conference's lives tab (ConferenceResult.lives): id. */
    static final String CONF_LIVES = "appserver/phone/conf_lives.xhtml";
    /** MeetingLiveDetailsActivity (ConferenceResult.meetingLiveDetails): id, a meeting live. */
    static final String LIVE_DETAILS = "appserver/phone/conf_liveDetails.xhtml";
    /** A meeting live's interaction tab (ConferenceResult.interactive): page, id. */
    static final String LIVE_INTERACTIVE = "appserver/phone/conf_liveInteractive.xhtml";
    /** MeetingLiveDetailsActivity (ConferenceResult.videoUrl): id, a meeting live. */
    static final String CONF_VIDEO_URL = "appserver/phone/conf_videoUrl.xhtml";
    /** The college course screens' comment (ApiRequests.postCommentReply: CommentBean's JSON, newsId the course). */
    static final String COMMENT_REPLY = "appserver/phone/postCommentReply.xhtml";
    /** The zhiku course screen's comment (CommentCommitBody: newsId the course, content). */
    static final String ZHIKU_COMMENT = "appserver/phone/sch6_lessonComment.xhtml";
    /** The zhiku course screen, CourseActivity (CourseDetailData.courseDetail): courseId. */
    static final String ZHIKU_DETAIL = "appserver/phone/sch6_courseDetail.xhtml";
    /** CourseActivity's play address of a lesson (CourseDetailData.safeUrl): id the lesson. */
    static final String SAFE_URL = "appserver/phone/sch6_safeUrl.xhtml";
    /** VideoLiveActivity's 提醒 (Sch5_zhiboNotiBean): courseId, onoff 1 on, 0 off. */
    static final String LIVE_NOTICE = "appserver/phone/sch5_zhiboNoti.xhtml";
    /** TiWenDialogFragment: a question (TiwenSendBean: lessonId, content) or its answer (TiwenSendAnswerBean: with pid). */
    static final String QUIZ = "app-service/sch5/quiz";
    /** VideoLiveTiWenFragment (LiveTiwenBean): lessonId, the questions asked with their answers. */
    static final String QUIZ_LIST = "app-service/sch5/quizList";
    /** The live's 互动 tab's 提问 panel (LiveTiwenBean): lessonId, the latest questions, as quizList. */
    static final String QUIZ_LATEST = "app-service/sch5/quizListLatest";
    /** The 互动 tab (QuestionscBean): lessonId, its messages (gifts sent), likes, coupon. */
    static final String LIVE_MESSAGES = "app-service/sch5/questions";
    /** The 互动 tab's like (LiveSupportBean): lessonId. */
    static final String LIVE_LIKE = "app-service/sch5/collegeLike";
    /** The gift panel (LivePresentListBean): the gifts and the user's points. */
    static final String GIFT_LIST = "app-service/sch5/giftList";
    /** A gift sent (LivePresentSendBean): courseId, giftId, lessonId. */
    static final String GIFT_SEND = "app-service/sch5/sendGift";
    /** The gift ranking (ZhikuHomeBaseBean: rows of type 1054 with po, myRank): courseId, topNum the first so many. */
    static final String GIFT_RANK = "app-service/sch5/giftRankList";
    /** The 互动 tab's coupon claimed (LoginLiBaoBean flag): lessonId. */
    static final String LIVE_COUPON = "app-service/news/getCoupon";
    /** The meetings: id, name, place, the meeting live (a course of source 2) or 0. */
    private static final Object[][] CONFERENCES = {
            {71, "基层卫生论坛", "北京", 207},
            {72, "全科医学年会", "上海", 0},
    };
    /** The course classes: first level, then its second-level classes (id, name, the recorded courses in it). */
    private static final Object[][] CLASSES = {
            {1, "临床", new Object[][]{{41, "内科", new int[]{201, 202}}, {42, "急救", new int[]{203}}}},
            {2, "中医", new Object[][]{{43, "适宜技术", new int[]{204}}}},
    };
    /** A class course's lessons (CollegeCurriculumDetailsBean.DatasBean): courseId, classId. */
    static final String CLASS_COURSE_DETAIL = "app-service/sch6/courseDetail";
    /** ApiRequests.loadShfeUrlByCourse (FilePaths.ApiUrls.courseShfeUrl): courseid, lessonid. */
    static final String COURSE_SHFE = "appserver/phone/courseShfe.xhtml";
    /** Lessons of each course. */
    static final int LESSONS = 3;

    private CourseEndpoints() {
    }

    static void register(StubServer server) {
        server.route(COURSE_DETAILS, CourseEndpoints::courseDetails)
                .route(LESSON_SHFE, CourseEndpoints::lessonShfe)
                .route(LIVE_DETAIL, CourseEndpoints::liveDetail)
                .route(CLASS_COURSES, CourseEndpoints::courseRows)
                .route(VIEW_ALL, CourseEndpoints::viewAll)
                .route(AUTHOR_DETAILS, CourseEndpoints::authorDetails)
                .route(ZHUANTI, CourseEndpoints::zhuanti)
                .route(MORE_LIST, CourseEndpoints::moreList)
                .route(COLUMN, CourseEndpoints::column)
                .route(CLASS_LIST, CourseEndpoints::classList)
                .route(CLASSMATE_DETAIL, CourseEndpoints::classmateDetail)
                .route(QUIZ_HOME, CourseEndpoints::quizHome)
                .route(QUIZ_BARRAGE, CourseEndpoints::quizBarrage)
                .route(QUIZ_QUESTIONS, CourseEndpoints::quizQuestions)
                .route(QUIZ_SUBMIT, CourseEndpoints::quizSubmit)
                .route(CLASS_MORE, CourseEndpoints::courseSecondClassMore)
                .route(SERIES_DETAIL, CourseEndpoints::seriesDetail)
                .route(LIVE_LIST, CourseEndpoints::liveList)
                .route(CLASSMATE_JOIN, CourseEndpoints::classmateJoin)
                .route(CLASSMATE_QUIT, CourseEndpoints::classmateQuit)
                .route(COURSE_CLASS, CourseEndpoints::courseClass)
                .route(COURSE_SECOND_CLASS, CourseEndpoints::courseSecondClass)
                .route(COURSE_COMMENTS, CourseEndpoints::courseComments)
                .route(MEETING_LIST, CourseEndpoints::meetingList)
                .route(MEETING_LIVE_LIST, CourseEndpoints::meetingLiveList)
                .route(CONF_DETAIL, CourseEndpoints::confDetail)
                .route(CONF_LIVES, CourseEndpoints::confLives)
                .route(LIVE_DETAILS, CourseEndpoints::liveDetails)
                .route(LIVE_INTERACTIVE, CourseEndpoints::liveInteractive)
                .route(CONF_VIDEO_URL, CourseEndpoints::confVideoUrl)
                .route(COMMENT_REPLY, CourseEndpoints::courseComment)
                .route(ZHIKU_COMMENT, CourseEndpoints::zhikuComment)
                .route(ZHIKU_DETAIL, CourseEndpoints::zhikuDetail)
                .route(SAFE_URL, CourseEndpoints::safeUrl)
                .route(LIVE_NOTICE, CourseEndpoints::liveNotice)
                .route(QUIZ, CourseEndpoints::quiz)
                .route(QUIZ_LIST, CourseEndpoints::quizList)
                .route(QUIZ_LATEST, CourseEndpoints::quizList)
                .route(LIVE_MESSAGES, CourseEndpoints::liveMessages)
                .route(LIVE_LIKE, CourseEndpoints::liveLike)
                .route(GIFT_LIST, CourseEndpoints::giftList)
                .route(GIFT_SEND, CourseEndpoints::giftSend)
                .route(GIFT_RANK, CourseEndpoints::giftRank)
                .route(LIVE_COUPON, CourseEndpoints::liveCoupon)
                .route(CLASS_COURSE_DETAIL, CourseEndpoints::classCourseDetail)
                .route(COURSE_SHFE, (req, store) -> Reply.data(play(req.getInt("lessonid", 0))));
    }

    /** {"code":0,"course":{...,"catalog":[lessons]}}; an unknown course answers code 1 with an empty course. */
    private static Object courseDetails(Req req, StubStore store) {
        Map<String, Object> row = store.find("courses", req.getInt("courseId", 0));
        if (row == null) {
            Map<String, Object> fail = Reply.fail(1, "课程不存在");
            fail.put("course", new LinkedHashMap<>());   // the screen reads the course's type before the code
            return fail;
        }
        Map<String, Object> c = StartHomeEndpoints.withBase(row, req, "imgurl");
        c.remove("id");
        c.put("courseType", "video");
        c.put("originPrice", (int) Math.round(((Number) row.get("originPrice")).doubleValue() * 100));
        c.put("summary", "<p>" + row.get("desc") + "</p>");
        c.put("shareTitle", row.get("courseName"));
        c.put("catalog", catalog(row, req));
        c.put("lessonNumberText", LESSONS + "课时");
        c.put("comments", new ArrayList<>());
        c.put("xitidata", new ArrayList<>());
        c.put("relate", new ArrayList<>());
        Map<String, Object> m = Reply.ok();
        m.put("course", c);
        return m;
    }

    /** {"code":0,"data":{...,"catalog":[lessons]}} for a course of the data set, in the class's circle (circleStatus 1). */
    private static Object classCourseDetail(Req req, StubStore store) {
        Map<String, Object> row = store.find("courses", req.getInt("courseId", 0));
        if (row == null) {
            return Reply.fail(1, "课程不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("courseId", row.get("courseId"));
        d.put("courseName", row.get("courseName"));
        d.put("imgurl", StartHomeEndpoints.withBase(row, req, "imgurl").get("imgurl"));
        d.put("lessonNumberText", LESSONS + "课时");
        d.put("circleStatus", 1);
        List<Map<String, Object>> catalog = catalog(row, req);
        for (Map<String, Object> l : catalog) {
            l.put("indexTag", catalog.indexOf(l) + 1);
        }
        d.put("catalog", catalog);
        return Reply.data(d);
    }

    /** A course's lessons as CatalogBean reads them (the first selected; each with its download address); a row's "lessons" is their number, else LESSONS. */
    private static List<Map<String, Object>> catalog(Map<String, Object> row, Req req) {
        int cid = ((Number) row.get("courseId")).intValue();
        List<Map<String, Object>> catalog = new ArrayList<>();
        for (int i = 0; i < ((Number) row.getOrDefault("lessons", LESSONS)).intValue(); i++) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("lessonId", cid * 10 + i + 1);
            l.put("lessonName", "第" + (i + 1) + "讲 " + row.get("courseName"));
            l.put("courseId", cid);
            l.put("length", "300");
            l.put("canTry", 1);
            l.put("selected", i == 0 ? 1 : 0);
            l.put("startSay", true);
            l.put("videoUrl", req.base() + "files/lesson_" + (cid * 10 + i + 1) + ".mp4");   // the download address
            catalog.add(l);
        }
        return catalog;
    }

    /** {"code":0,"data":{url,key,length,urls:[one quality]}} for a lesson of the data set. */
    private static Object lessonShfe(Req req, StubStore store) {
        int lessonId = req.getInt("lessonId", 0);
        if (store.find("courses", lessonId / 10) == null) {
            return Reply.fail(1, "课时不存在");
        }
        return Reply.data(play(lessonId));
    }

    /** A lesson's play address (a video under files/) as SafeUrlBean reads it: url, key, length, one quality. */
    private static Map<String, Object> play(int lessonId) {
        String url = StubServer.start().url() + "files/lesson_" + lessonId + ".mp4";
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("name", "标清");
        q.put("selected", true);
        q.put("speed", 1.0);
        q.put("url", url);
        q.put("type", "video");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", url);
        d.put("key", "lesson-" + lessonId);
        d.put("length", 300);
        d.put("urls", java.util.Collections.singletonList(q));
        return d;
    }

    /**
     * {"code":0,"data":LiveVideoBean} for a live of the data set (source 1 or 2): not started yet
     * (status 0, its start in stime) or a replay (its liveStatus 3), free; a course that is no live answers code 1.
     */
    private static Object liveDetail(Req req, StubStore store) {
        Map<String, Object> row = store.find("courses", req.getInt("courseId", 0));
        if (row == null || ((Number) row.get("source")).intValue() == 0) {
            return Reply.fail(1, "直播不存在");
        }
        int cid = ((Number) row.get("courseId")).intValue();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("courseId", cid);
        d.put("lessonId", cid * 10 + 1);
        d.put("courseName", row.get("courseName"));
        d.put("imgurl", StartHomeEndpoints.withBase(row, req, "imgurl").get("imgurl"));
        d.put("summary", "<p>" + row.get("desc") + "</p>");
        int status = ((Number) row.getOrDefault("liveStatus", 0)).intValue();
        d.put("status", status);   // 0 not started yet, 3 a replay (with its lessons, their courseware and related courses)
        d.put("onoff", store.marked("liveRemind:" + cid) ? 1 : 0);   // the user's reminder (提醒)
        long start;
        try {
            start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(String.valueOf(row.get("startTime"))).getTime();
        } catch (java.text.ParseException e) {
            start = System.currentTimeMillis() + 3600000L;
        }
        d.put("stime", start);
        d.put("currTime", System.currentTimeMillis());
        d.put("studentsNumber", "30");
        d.put("price", 0.0);
        d.put("priceText", "免费");
        d.put("originPriceText", "免费");
        d.put("purchased", 0);
        d.put("hasInteraction", true);
        d.put("hasQuestions", true);
        d.put("hasRecommend", status == 3);
        d.put("hasCourseware", status == 3);
        d.put("shareTitle", row.get("courseName"));
        d.put("shareUrl", "");
        List<Map<String, Object>> catalog = status == 3 ? catalog(row, req) : new ArrayList<>();
        for (Map<String, Object> l : catalog) {   // each lesson's number and its courseware, pictures of its pages
            l.put("indexTag", catalog.indexOf(l) + 1);
            l.put("coursewarePage", 3);
            l.put("courseware", req.base() + "files/courseware_" + l.get("lessonId") + "_%d.png");
        }
        d.put("catalog", catalog);
        List<Map<String, Object>> related = new ArrayList<>();
        for (Map<String, Object> c : status == 3 ? store.where("courses", "source", 0) : new ArrayList<Map<String, Object>>()) {
            related.add(StubData.row("courseId", c.get("courseId"), "courseName", c.get("courseName"),
                    "imgurl", StartHomeEndpoints.withBase(c, req, "imgurl").get("imgurl"), "courseType", "1",
                    "priceText", c.get("priceText"), "lessonText", c.get("lessonText"), "status", 1));
        }
        d.put("relate", related.isEmpty() ? related
                : java.util.Collections.singletonList(StubData.row("title", "相关课程", "type", 1, "relateCourses", related)));
        return Reply.data(d);
    }

    /** The recorded courses (source 0) of the data set as ZhikuSecondListBean rows (type 10005, "course"). */
    private static List<Map<String, Object>> rows(Req req, StubStore store, int[] only) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.where("courses", "source", 0)) {
            int cid = ((Number) c.get("courseId")).intValue();
            boolean in = only == null;
            for (int i = 0; only != null && i < only.length; i++) {
                in |= only[i] == cid;
            }
            if (in) {
                rows.add(HomeTabEndpoints.item(HomeTabEndpoints.TYPE_COURSE, "course", HomeTabEndpoints.course(req, store, c)));
            }
        }
        return rows;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", rows);
        data.put("refresh", "0");
        data.put("loadMore", "-1");
        data.put("desc", "共" + rows.size() + "门课程");
        return data;
    }

    /** One page of the recorded courses (a list by moreid or viewType): loadMore "1" (or none) the first, later pages empty. */
    private static Object courseRows(Req req, StubStore store) {
        return Reply.data(page(req.getInt("loadMore", 1) <= 1 ? rows(req, store, null) : new ArrayList<>()));
    }

    /** As courseRows, with the first author of the data set after the courses (a row of type 1000, HighAuthorItemProvider). */
    private static Object viewAll(Req req, StubStore store) {
        Map<String, Object> data = page(req.getInt("loadMore", 1) <= 1 ? rows(req, store, null) : new ArrayList<>());
        if (req.getInt("loadMore", 1) <= 1) {
            Map<String, Object> a = store.table("authors").get(0);
            ((List<Map<String, Object>>) data.get("datas")).add(HomeTabEndpoints.item(1000, "authorData", StubData.row(
                    "authorId", "101", "memcard", a.get("memcard"), "nick", a.get("nickname"), "desc", a.get("summary"),
                    "imgUrl", StartHomeEndpoints.withBase(a, req, "photo").get("photo"), "identity", a.get("job"),
                    "lessionCount", String.valueOf(store.table("docs").size()), "readCount", "750", "rank", 1)));
        }
        return Reply.data(data);
    }

    /** An author of the data set (by memcard) with the documents as the contributions (type 1001 rows), one page; unknown authors answer code 1. */
    private static Object authorDetails(Req req, StubStore store) {
        List<Map<String, Object>> found = store.where("authors", "memcard", req.get("memcard", ""));
        if (found.isEmpty()) {
            return Reply.fail(1, "作者不存在");
        }
        Map<String, Object> a = found.get(0);
        List<Map<String, Object>> docs = new ArrayList<>();
        for (Map<String, Object> d : store.table("docs")) {
            docs.add(HomeTabEndpoints.item(HomeTabEndpoints.TYPE_DOC, "docData", StartHomeEndpoints.withBase(d, req, "imageUrl")));
        }
        boolean first = req.get("loadMore", "").isEmpty() || "0".equals(req.get("loadMore", ""));
        return Reply.data(StubData.row("authorId", req.getInt("id", 0), "memcard", a.get("memcard"), "nick", a.get("nickname"),
                "imgUrl", StartHomeEndpoints.withBase(a, req, "photo").get("photo"), "highDescribe", a.get("summary"),
                "isfollow", store.marked("follow:" + HomeTabEndpoints.me(req) + ":" + a.get("memcard")) ? 1 : 0,
                "highHeaderContent", a.get("unit") + " " + a.get("job"), "highHeadeRbright", a.get("summary"),
                "lessionCount", String.valueOf(docs.size()), "readCount", "750",
                "docLabels", java.util.Collections.singletonList(StubData.row("title", a.get("job"))),
                "shareUrl", "", "shareTitle", a.get("nickname"), "shareImg", "", "shareDesc", a.get("summary"),
                "refresh", "0", "loadMore", "-1", "authorDatas", first ? docs : new ArrayList<>()));
    }

    /** A special: the recorded courses, priced (in yuan, whole) by the paid ones; unknown ids answer code 1. */
    private static Object zhuanti(Req req, StubStore store) {
        int id = req.getInt("zhuantiId", 0);
        Map<String, Object> row = store.find("courses", id);
        if (row == null) {
            return Reply.fail(1, "专题不存在");
        }
        Map<String, Object> data = page(rows(req, store, null));
        data.put("title", row.get("courseName") + "专题");
        data.put("desc", row.get("desc"));
        data.put("imgUrl", "");
        int price = 0;
        int origin = 0;
        for (Map<String, Object> c : store.where("courses", "source", 0)) {
            price += (int) Math.round(((Number) c.get("price")).doubleValue());
            origin += (int) Math.round(((Number) c.get("originPrice")).doubleValue());
        }
        data.put("sumPrice", price);
        data.put("sumOriginPrice", origin);
        data.put("shareTitle", data.get("title"));
        return Reply.data(data);
    }

    /** CollegeListBean: the lives (type 9, not started: status 0) on page 1, none after it. */
    private static Object moreList(Req req, StubStore store) {
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> c : store.table("courses")) {
            if (req.getInt("page", 1) <= 1 && ((Number) c.get("source")).intValue() != 0) {
                Map<String, Object> live = HomeTabEndpoints.course(req, store, c);
                live.put("status", 0);
                courses.add(live);
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("type", 9);
        m.put("datas", courses);
        m.put("gettime", System.currentTimeMillis());
        return m;
    }

    /** The course classes (ZhongshuoHaoColumBean), opened on the first-level class catelogId (its first one else). */
    private static Object column(Req req, StubStore store) {
        int wanted = req.getInt("catelogId", 0);
        List<Map<String, Object>> datas = new ArrayList<>();
        int first = 0;
        for (int i = 0; i < CLASSES.length; i++) {
            List<Map<String, Object>> secs = new ArrayList<>();
            for (Object[] sec : (Object[][]) CLASSES[i][2]) {
                secs.add(StubData.row("id", sec[0], "name", sec[1]));
            }
            if (wanted == (int) CLASSES[i][0]) {
                first = i;
            }
            datas.add(StubData.row("idX", CLASSES[i][0], "name", CLASSES[i][1], "secLevelCates", secs));
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", datas);
        m.put("firstPosition", first);
        m.put("secPostion", 0);
        return m;
    }

    /** The recorded courses of a second-level class (catelogId); an unknown class has none. */
    private static Object classList(Req req, StubStore store) {
        int wanted = req.getInt("catelogId", 0);
        for (Object[] top : CLASSES) {
            for (Object[] sec : (Object[][]) top[2]) {
                if (wanted == (int) sec[0]) {
                    return Reply.data(page(rows(req, store, (int[]) sec[2])));
                }
            }
        }
        return Reply.data(page(new ArrayList<>()));
    }

    /** A classmate circle: a class of the data set with its owner and its courses, open to join (state 0). */
    private static Object classmateDetail(Req req, StubStore store) {
        Map<String, Object> cls = store.find("classes", req.getInt("classId", 0));
        if (cls == null) {
            return Reply.fail(1, "同学圈不存在");
        }
        String[] ids = String.valueOf(cls.get("courses")).split(",");
        int[] only = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            only[i] = Integer.parseInt(ids[i].trim());
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("classId", String.valueOf(cls.get("id")));
        d.put("circleName", cls.get("className"));
        d.put("studentsNums", "30");
        d.put("pugcCard", cls.get("owner"));
        d.put("pugcNickname", cls.get("headmaster"));
        d.put("pugcImg", "");
        d.put("summary", cls.get("classDes"));
        d.put("desc", "<p>" + cls.get("classDes") + "</p>");
        // 0 may join, 2 joined (the asking user's mark classmate:USER:CLASS); the form filled from the user.
        String me = HomeTabEndpoints.me(req);
        d.put("classState", store.marked("classmate:" + me + ":" + cls.get("id")) ? "2" : "0");
        Map<String, Object> user = HomeTabEndpoints.user(store, me);
        if (user != null) {
            d.put("userData", StubData.row("className", cls.get("className"), "username", user.get("realName"),
                    "unit", user.get("orgName"), "job_title", user.get("shenfenName"), "phone", user.get("mobile")));
        }
        d.put("imgUrl", StartHomeEndpoints.withBase(cls, req, "classCoverImage").get("classCoverImage"));
        d.put("data", page(rows(req, store, only)));
        return Reply.data(d);
    }

    /** Joining the circle named in the form (all four fields needed): the asking user joins at once (code 2). */
    private static Object classmateJoin(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return Reply.fail(1, "请先登录");
        }
        for (String f : new String[]{"username", "unit", "job_title", "phone"}) {
            if (req.get(f, "").trim().isEmpty()) {
                return Reply.fail(1, "请填写完整的报名信息");
            }
        }
        for (Map<String, Object> cls : store.table("classes")) {
            if (String.valueOf(cls.get("className")).equals(req.get("className", ""))) {
                store.mark("classmate:" + me + ":" + cls.get("id"), true);
                return Reply.data(StubData.row("code", 2, "errorMsg", "已加入" + cls.get("className")));
            }
        }
        return Reply.fail(1, "同学圈不存在");
    }

    /** Leaving a circle: the asking user's join mark cleared. */
    private static Object classmateQuit(Req req, StubStore store) {
        store.mark("classmate:" + HomeTabEndpoints.me(req) + ":" + req.get("classId", ""), false);
        return Reply.ok();
    }

    /** The quiz home: the user's name, points and challenges (from its user row), two featured answers; a guest answers code 1. */
    private static Object quizHome(Req req, StubStore store) {
        Map<String, Object> user = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (user == null) {
            return Reply.fail(1, "请先登录");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("nickName", user.get("nickname"));
        d.put("headImg", StartHomeEndpoints.withBase(user, req, "photo").get("photo"));
        d.put("learningValue", ((Number) user.get("onlineTime")).intValue());
        d.put("score", ((Number) user.get("usablescore")).intValue());
        d.put("myReward", "奖品2件");
        d.put("rank", "第" + user.get("id") + "名");
        d.put("alreadyChallengeNum", "已挑战" + user.get("loginCount") + "次");
        List<Map<String, Object>> answers = new ArrayList<>();
        answers.add(StubData.row("title", "高血压的诊断标准", "desc", "1.非同日三次血压≥140/90mmHg"));
        answers.add(StubData.row("title", "糖尿病足的预防", "desc", "2.每天检查双足"));
        d.put("answers", answers);
        return Reply.data(d);
    }

    /** The barrage: a line for each user of the data set. */
    private static Object quizBarrage(Req req, StubStore store) {
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> u : store.table("users")) {
            lines.add(u.get("nickname") + " 闯过了第" + u.get("loginCount") + "关");
        }
        return Reply.data(StubData.row("datas", lines));
    }

    /** A challenge (type 1): three questions with four choices each, 20 s a question, keyed by the user and the question type. */
    private static Object quizQuestions(Req req, StubStore store) {
        String[][] qs = {
                {"高血压的诊断标准是？", "A", "≥140/90mmHg", "≥130/80mmHg", "≥120/80mmHg", "≥160/100mmHg"},
                {"成人心肺复苏按压频率是？", "B", "60-80次/分", "100-120次/分", "140-160次/分", "40-60次/分"},
                {"糖尿病足患者每天应？", "C", "热水泡脚", "赤足行走", "检查双足", "剪短趾甲"},
        };
        List<Map<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < qs.length; i++) {
            datas.add(StubData.row("id", 901 + i, "title", qs[i][0], "desc", "第" + (i + 1) + "题", "rightKeys", qs[i][1],
                    "imageUrl", "", "selects", java.util.Arrays.asList(qs[i][2], qs[i][3], qs[i][4], qs[i][5]),
                    "time", 20, "answerTime", 0, "answer", md5((901 + i) + "" + (qs[i][1].charAt(0) - 'A'))));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("type", 1);
        d.put("dailyType", 0);
        d.put("info", StubData.row("key", "quiz-" + HomeTabEndpoints.me(req) + "-" + req.get("questionType", "1"),
                "type", req.getInt("questionType", 1), "answerTotalTime", 60, "answerTimeType", 0, "wait", 0,
                "shareTitle", "问答挑战", "shareDesc", "", "shareUrl", "", "shareImg", ""));
        d.put("datas", datas);
        return Reply.data(d);
    }

    /** A challenge handed in: each answer checked against its question's key (question ids 901..); all right wins (status 0). */
    private static Object quizSubmit(Req req, StubStore store) {
        String keys = "ABC";
        int right = 0;
        com.google.gson.JsonArray answers = com.google.gson.JsonParser.parseString(req.get("question", "[]")).getAsJsonArray();
        for (com.google.gson.JsonElement e : answers) {
            com.google.gson.JsonObject a = e.getAsJsonObject();
            int q = a.get("id").getAsInt() - 901;
            if (q >= 0 && q < keys.length() && a.get("answer").getAsInt() == keys.charAt(q) - 'A') {
                right++;
            }
        }
        store.add("quizResults", StubData.row("memcard", HomeTabEndpoints.me(req), "onlyKey", req.get("onlykey", ""), "score", right));
        boolean won = right == keys.length();
        return Reply.data(StubData.row("onlyKey", req.get("onlykey", ""), "status", won ? 0 : 1,
                "alertTitle", won ? "恭喜你，挑战成功" : "挑战失败", "alertDesc", "答对" + right + "题",
                "topButton", "再来一次", "buttomButton", "返回"));
    }

    /** The answer key as the app checks it: the MD5 (hex) of the question id and the right choice's index. */
    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The course classes as the zhiku module reads them: each first level with its second levels. */
    private static Object courseClass(Req req, StubStore store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] top : CLASSES) {
            List<Map<String, Object>> secs = new ArrayList<>();
            int n = 0;
            for (Object[] sec : (Object[][]) top[2]) {
                secs.add(StubData.row("id", sec[0], "name", sec[1], "firstLevel", top[0], "secondLevel", ++n));
            }
            list.add(StubData.row("firstLevel", StubData.row("id", top[0], "name", top[1], "firstLevel", top[0], "secondLevel", 0),
                    "secondLevels", secs));
        }
        return Reply.data(list);
    }

    /** A second-level class's recorded courses under one third level ("全部"); an unknown class has none. */
    private static Object courseSecondClass(Req req, StubStore store) {
        int wanted = req.getInt("id", 0);
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Object[] top : CLASSES) {
            for (Object[] sec : (Object[][]) top[2]) {
                if (wanted != (int) sec[0]) {
                    continue;
                }
                for (int cid : (int[]) sec[2]) {
                    courses.add(classCourse(req, store, cid));
                }
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("courses", java.util.Collections.singletonList(StubData.row("thirdLevel", 1, "thirdName", "全部", "courses", courses)));
        d.put("thirdLevel", java.util.Collections.singletonList(StubData.row("id", 1, "name", "全部", "firstLevel", 0, "secondLevel", wanted)));
        return Reply.data(d);
    }

    /** A course as a class's course row (CourseSecondClassBean's CoursesBean). */
    private static Map<String, Object> classCourse(Req req, StubStore store, int cid) {
        Map<String, Object> c = StartHomeEndpoints.withBase(store.find("courses", cid), req, "imgurl");
        c.put("courseImage", c.get("imgurl"));
        c.put("payNumberText", c.get("studentNums") + "人学习");
        c.put("type", 1);
        return c;
    }

    /** A class's more-list (CoursesBean rows): level the second-level class, page from 1 (all on the first). */
    private static Object courseSecondClassMore(Req req, StubStore store) {
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Object[] top : CLASSES) {
            for (Object[] sec : (Object[][]) top[2]) {
                if (req.getInt("level", 0) == (int) sec[0] && req.getInt("page", 1) <= 1) {
                    for (int cid : (int[]) sec[2]) {
                        courses.add(classCourse(req, store, cid));
                    }
                }
            }
        }
        return Reply.data(courses);
    }

    /** A series (SeriesCourseActivity): topicId a course of the data set, answered as its special. */
    private static Object seriesDetail(Req req, StubStore store) {
        req.params.put("zhuantiId", req.get("topicId", ""));
        return zhuanti(req, store);
    }

    /** The lives of a course type (CourseDataBean rows), all on the first page ("1"), none after (the reply's loadMore "-1"). */
    private static Object liveList(Req req, StubStore store) {
        List<Map<String, Object>> lives = new ArrayList<>();
        for (Map<String, Object> c : store.table("courses")) {
            if (((Number) c.get("source")).intValue() != 0 && "1".equals(req.get("loadMore", "1"))) {
                lives.add(HomeTabEndpoints.course(req, store, c));
            }
        }
        Map<String, Object> reply = Reply.data(lives);
        reply.put("loadMore", "-1");
        return reply;
    }

    /** A course's comments (the data set's and those posted on its lessons), newest first, each a group of its own, with its author. */
    private static Object courseComments(Req req, StubStore store) {
        Map<String, Object> course = store.find("courses", req.getInt("newsId", 0));
        if (course == null) {
            return Reply.fail(1, "课程不存在");
        }
        List<Map<String, Object>> all = new ArrayList<>(store.where("lessonComments", "lessonId", course.get("courseId")));
        all.sort((a, b) -> Long.compare(((Number) b.get("ctime")).longValue(), ((Number) a.get("ctime")).longValue()));
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        for (Map<String, Object> c : MemberEndpoints.slice(all, req.getInt("page", 1), 10)) {
            groups.add(java.util.Collections.singletonList(commentRow(req, store, c)));
        }
        Map<String, Object> m = Reply.ok();
        m.put("article", StubData.row("id", String.valueOf(course.get("courseId")), "title", course.get("courseName"), "commable", true));
        m.put("datas", groups);
        m.put("gettime", StubData.NOW);
        return m;
    }

    /** The meetings as rows (courseName the meeting's name, conferenceId its id), all on page 1. */
    private static Object meetingList(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] conf : CONFERENCES) {
            if (req.getInt("page", 1) <= 1) {
                rows.add(StubData.row("courseId", conf[0], "courseName", conf[1], "conferenceId", conf[0], "imgurl", "",
                        "status", 2, "startTime", ""));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        return m;
    }

    /** The meeting lives (courses of source 2) on the first page ("1"), none after. */
    private static Object meetingLiveList(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.where("courses", "source", 2)) {
            if ("1".equals(req.get("loadMore", "1"))) {
                Map<String, Object> live = HomeTabEndpoints.course(req, store, c);
                live.put("status", 2);
                rows.add(live);
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        return m;
    }

    /** A meeting's live as ConferenceDetailBean.Live / ConferenceLiveBean: ended (status 2), its start in full. */
    private static Map<String, Object> confLive(Req req, StubStore store, Object[] conf) {
        Map<String, Object> c = store.find("courses", (int) conf[3]);
        return StubData.row("id", c.get("courseId"), "name", c.get("courseName"), "conferenceId", conf[0], "status", 2,
                "startTime", c.get("startTime") + ":00", "description", c.get("desc"),
                "cover", StartHomeEndpoints.withBase(c, req, "imgurl").get("imgurl"));
    }

    private static Object[] conference(Req req) {
        for (Object[] conf : CONFERENCES) {
            if ((int) conf[0] == req.getInt("id", 0)) {
                return conf;
            }
        }
        return null;
    }

    /** {"data":{"conferenceDetail":{conference, hasLive, live}}}; an unknown meeting answers code 1. */
    private static Object confDetail(Req req, StubStore store) {
        Object[] conf = conference(req);
        if (conf == null) {
            return Reply.fail(1, "会议不存在");
        }
        Map<String, Object> d = StubData.row("conference", StubData.row("id", conf[0], "name", conf[1], "place", conf[2],
                "description", conf[1] + "：会议简介", "cover", "", "shareTitle", conf[1]),
                "hasAgenda", 0, "hasGuest", 0, "hasLive", (int) conf[3] != 0 ? 1 : 0,
                "live", (int) conf[3] != 0 ? confLive(req, store, conf) : null);
        return Reply.data(StubData.row("conferenceDetail", d));
    }

    /** {"data":{"lives":[...]}}: the meeting's live, if it has one. */
    private static Object confLives(Req req, StubStore store) {
        Object[] conf = conference(req);
        List<Map<String, Object>> lives = new ArrayList<>();
        if (conf != null && (int) conf[3] != 0) {
            lives.add(confLive(req, store, conf));
        }
        return Reply.data(StubData.row("lives", lives));
    }

    /** {"data":{"meetingLiveDetails":{hasAgenda, hasGuest, live}}} of a meeting live (its meeting's live); else code 1. */
    private static Object liveDetails(Req req, StubStore store) {
        for (Object[] conf : CONFERENCES) {
            if ((int) conf[3] != 0 && (int) conf[3] == req.getInt("id", 0)) {
                Map<String, Object> live = confLive(req, store, conf);
                live.putAll(StubData.row("createdAt", "", "updatedAt", "", "endTime", "", "hiddenComment", 0, "commentEnabled", 1,
                        "needLogin", 0, "authEnabled", 0, "replayEnabled", 1, "shareTitle", live.get("name")));
                return Reply.data(StubData.row("meetingLiveDetails", StubData.row("hasAgenda", 0, "hasGuest", 0, "live", live)));
            }
        }
        return Reply.fail(1, "直播不存在");
    }

    /** {"data":{"interactive":[...]}}: a comment from each user of the data set on page 1. */
    private static Object liveInteractive(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : store.table("users")) {
            if (req.getInt("page", 1) <= 1) {
                rows.add(StubData.row("nickname", u.get("nickname"), "content", u.get("nickname") + "：讲得很好", "headimg", ""));
            }
        }
        return Reply.data(StubData.row("interactive", rows));
    }

    /** A kept course comment as the comment lists read it (NewCommentBean's and ItemCommentBean's row), with its author. */
    private static Map<String, Object> commentRow(Req req, StubStore store, Map<String, Object> c) {
        Map<String, Object> user = HomeTabEndpoints.user(store, String.valueOf(c.get("memcard")));
        return StubData.row("id", c.get("id"), "newsId", c.get("lessonId"), "comid", 0,
                "memcard", c.get("memcard"), "nickname", user == null ? "" : user.get("nickname"),
                "headimg", user == null ? "" : StartHomeEndpoints.withBase(user, req, "photo").get("photo"),
                "content", c.get("content"), "support", 0, "vip", 0, "status", 1, "ctime", c.get("ctime"),
                "publishedtimestr", "");
    }

    /** The signed-in user's comment (content) on a course (newsId), kept with its lessons' comments and sent back (datas). */
    private static Object courseComment(Req req, StubStore store) {
        Map<String, Object> user = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (user == null) {
            return MemberEndpoints.fail401();
        }
        Map<String, Object> course = store.find("courses", req.getInt("newsId", 0));
        if (course == null) {
            return Reply.fail(1, "课程不存在");
        }
        String content = req.get("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入评论内容");
        }
        Map<String, Object> c = store.add("lessonComments", StubData.row("lessonId", course.get("courseId"),
                "memcard", user.get("memcard"), "content", content, "ctime", System.currentTimeMillis()));
        Map<String, Object> m = Reply.ok();
        m.put("id", c.get("id"));
        m.put("datas", commentRow(req, store, c));
        return m;
    }

    /** As courseComment, answered as CourseDetailData (its message) for the zhiku screen, whose datas is a list. */
    private static Object zhikuComment(Req req, StubStore store) {
        Map<String, Object> m = (Map<String, Object>) courseComment(req, store);
        if (m.remove("datas") != null) {
            m.put("data", StubData.row("message", "评论成功"));
        }
        return m;
    }

    /** {"data":{"courseDetail":{...}}}: the course's detail (as courseDetails) with its lessons numbered; else code 1. */
    private static Object zhikuDetail(Req req, StubStore store) {
        Map<String, Object> m = (Map<String, Object>) courseDetails(req, store);
        if (((Number) m.get("code")).intValue() != 0) {
            return Reply.fail(1, "课程不存在");
        }
        Map<String, Object> c = (Map<String, Object>) m.get("course");
        c.put("originPrice", store.find("courses", req.getInt("courseId", 0)).get("originPrice"));
        List<Map<String, Object>> catalog = (List<Map<String, Object>>) c.get("catalog");
        for (int i = 0; i < catalog.size(); i++) {
            catalog.get(i).put("indexTag", i + 1);
        }
        return Reply.data(StubData.row("courseDetail", c));
    }

    /** {"data":{"safeUrl":{...}}}: the play address of a lesson (id) of the data set; else code 1. */
    private static Object safeUrl(Req req, StubStore store) {
        int lessonId = req.getInt("id", 0);
        if (store.find("courses", lessonId / 10) == null) {
            return Reply.fail(1, "课时不存在");
        }
        return Reply.data(StubData.row("safeUrl", play(lessonId)));
    }

    /** The signed-in user's reminder of a live (courseId) set (onoff 1) or cleared, kept as its mark; a course that is no live answers code 1. */
    private static Object liveNotice(Req req, StubStore store) {
        if (HomeTabEndpoints.user(store, HomeTabEndpoints.me(req)) == null) {
            return MemberEndpoints.fail401();
        }
        Map<String, Object> row = store.find("courses", req.getInt("courseId", 0));
        if (row == null || ((Number) row.get("source")).intValue() == 0) {
            return Reply.fail(1, "直播不存在");
        }
        boolean on = req.getInt("onoff", 1) == 1;
        store.mark("liveRemind:" + row.get("courseId"), on);
        return Reply.data(StubData.row("courseId", row.get("courseId"), "onoff", on ? 1 : 0,
                "alertTitle", on ? "预约成功" : "已取消预约", "alertMsg", on ? "直播开始前会提醒你" : ""));
    }

    /** A question as LiveTiwenBean's AnswersBean reads it, with its answers (kept rows whose pid is its id). */
    private static Map<String, Object> question(Req req, StubStore store, Map<String, Object> q, String msg) {
        Map<String, Object> user = HomeTabEndpoints.user(store, String.valueOf(q.get("memcard")));
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> a : store.where("liveQuestions", "pid", q.get("id"))) {
            answers.add(question(req, store, a, null));
        }
        return StubData.row("id", q.get("id"), "memcard", q.get("memcard"), "nickname", user == null ? "" : user.get("nickname"),
                "headimg", user == null ? "" : StartHomeEndpoints.withBase(user, req, "photo").get("photo"),
                "content", q.get("content"), "askText", "同问", "numberText", answers.size() + "个回答", "sameAskNum", 0,
                "ask", false, "msg", msg, "answers", answers);
    }

    /** The signed-in user's question on a live's lesson (lessonId, content), or an answer to one (pid), kept and sent back. */
    private static Object quiz(Req req, StubStore store) {
        if (HomeTabEndpoints.user(store, HomeTabEndpoints.me(req)) == null) {
            return MemberEndpoints.fail401();
        }
        Map<String, Object> live = store.find("courses", req.getInt("lessonId", 0) / 10);
        int pid = req.getInt("pid", 0);
        if (live == null || ((Number) live.get("source")).intValue() == 0 || (pid != 0 && store.find("liveQuestions", pid) == null)) {
            return Reply.fail(1, "直播不存在");
        }
        String content = req.get("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入内容");
        }
        Map<String, Object> q = store.add("liveQuestions", StubData.row("lessonId", req.getInt("lessonId", 0), "pid", pid,
                "memcard", HomeTabEndpoints.me(req), "content", content));
        return Reply.data(question(req, store, q, pid == 0 ? "提问成功" : "回答成功"));
    }

    /** {"data":{"answers":[...]}}: the questions asked on a lesson (lessonId), newest first, with their answers. */
    private static Object quizList(Req req, StubStore store) {
        List<Map<String, Object>> asked = new ArrayList<>();
        for (Map<String, Object> q : store.where("liveQuestions", "lessonId", req.getInt("lessonId", 0))) {
            if (((Number) q.get("pid")).intValue() == 0) {
                asked.add(question(req, store, q, null));
            }
        }
        return Reply.data(StubData.row("answers", asked));
    }

    /**
     * The 互动 tab of a live's lesson (lessonId): the gifts sent on it as messages (ptype 5, oldest first), its likes
     * and whether the user liked it, and the live's coupon from the data set (liveCoupons); no prizes, no shop.
     */
    private static Object liveMessages(Req req, StubStore store) {
        int lessonId = req.getInt("lessonId", 0);
        Map<String, Object> live = store.find("courses", lessonId / 10);
        if (live == null || ((Number) live.get("source")).intValue() == 0) {
            return Reply.fail(1, "直播不存在");
        }
        List<Map<String, Object>> messages = new ArrayList<>();
        for (Map<String, Object> g : store.where("liveGifts", "lessonId", lessonId)) {
            Map<String, Object> user = HomeTabEndpoints.user(store, String.valueOf(g.get("memcard")));
            messages.add(0, StubData.row("id", g.get("id"), "ptype", 5, "lessonId", String.valueOf(lessonId),
                    "memcard", g.get("memcard"), "nickname", user == null ? "" : user.get("nickname"),
                    "headimg", user == null ? "" : StartHomeEndpoints.withBase(user, req, "photo").get("photo"),
                    "content", g.get("imgCode"), "time", g.get("time")));
        }
        List<Map<String, Object>> coupon = store.where("liveCoupons", "courseId", live.get("courseId"));
        return Reply.data(StubData.row("datas", messages, "likeNum", store.counter("liveLikes:" + lessonId),
                "areLike", store.marked("liveLike:" + HomeTabEndpoints.me(req) + ":" + lessonId),
                "hasCoupon", !coupon.isEmpty(), "couponPrice", coupon.isEmpty() ? "" : coupon.get(0).get("price"),
                "ljVisible", false, "scVisible", false, "scUrl", "", "prizeList", new ArrayList<>()));
    }

    /** The signed-in user's like of a live's lesson: one more like each time, the user's mark kept. */
    private static Object liveLike(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return MemberEndpoints.fail401();
        }
        int lessonId = req.getInt("lessonId", 0);
        store.count("liveLikes:" + lessonId);
        store.mark("liveLike:" + me + ":" + lessonId, true);
        Map<String, Object> m = Reply.data(new LinkedHashMap<>());
        m.put("errorMsg", "点赞成功");
        return m;
    }

    /** The data set's gifts (lightest first) and the asking user's points to spend. */
    private static Object giftList(Req req, StubStore store) {
        Map<String, Object> user = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        return Reply.data(StubData.row("giftList", store.table("gifts"),
                "score", user == null ? 0 : ((Number) user.get("usablescore")).intValue()));
    }

    /** A gift sent on a live's lesson: its points come off the user's (code 1 when too few), the gift is kept (listed and ranked). */
    private static Object giftSend(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> user = HomeTabEndpoints.user(store, me);
        if (user == null) {
            return MemberEndpoints.fail401();
        }
        Map<String, Object> gift = store.find("gifts", req.getInt("giftId", 0));
        Map<String, Object> live = store.find("courses", req.getInt("courseId", 0));
        if (gift == null || live == null || ((Number) live.get("source")).intValue() == 0) {
            return Reply.fail(1, "礼物不存在");
        }
        int score = ((Number) user.get("usablescore")).intValue();
        int cost = ((Number) gift.get("score")).intValue();
        if (score < cost) {
            return Reply.data(StubData.row("code", 1, "msg", "积分不足", "score", score));
        }
        user.put("usablescore", score - cost);
        store.add("liveGifts", StubData.row("courseId", live.get("courseId"), "lessonId", req.getInt("lessonId", 0),
                "memcard", me, "giftId", gift.get("id"), "imgCode", gift.get("imgCode"), "score", cost,
                "time", System.currentTimeMillis()));
        return Reply.data(StubData.row("code", 0, "msg", "赠送成功", "score", score - cost));
    }

    /** The users by the points of the gifts they sent on a live (courseId), the first topNum of them, and the asking user's place. */
    private static Object giftRank(Req req, StubStore store) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (Map<String, Object> g : store.where("liveGifts", "courseId", req.getInt("courseId", 0))) {
            sums.merge(String.valueOf(g.get("memcard")), ((Number) g.get("score")).intValue(), Integer::sum);
        }
        List<Map.Entry<String, Integer>> order = new ArrayList<>(sums.entrySet());
        order.sort((a, b) -> b.getValue() - a.getValue());
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> myRank = rankRow(req, store, me, 0, 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < order.size(); i++) {
            Map<String, Object> po = rankRow(req, store, order.get(i).getKey(), i + 1, order.get(i).getValue());
            if (order.get(i).getKey().equals(me)) {
                myRank = po;
            }
            if (i < req.getInt("topNum", order.size())) {
                rows.add(StubData.row("id", i + 1, "type", 1054, "po", po));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("data", StubData.row("datas", rows, "myRank", myRank));
        return m;
    }

    private static Map<String, Object> rankRow(Req req, StubStore store, String memcard, int rank, int score) {
        Map<String, Object> user = HomeTabEndpoints.user(store, memcard);
        return StubData.row("rank", rank, "score", score, "memCard", memcard,
                "nickName", user == null ? "" : user.get("nickname"), "vipFlag", user == null ? 0 : user.get("vip"),
                "headImg", user == null ? "" : StartHomeEndpoints.withBase(user, req, "photo").get("photo"));
    }

    /** The live's coupon claimed by the signed-in user: flag 0 the first time (kept), 3 after it; a guest 1. */
    private static Object liveCoupon(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return Reply.data(StubData.row("flag", 1));
        }
        Map<String, Object> live = store.find("courses", req.getInt("lessonId", 0) / 10);
        String key = "liveCoupon:" + me + ":" + req.get("lessonId", "");
        if (live == null || store.where("liveCoupons", "courseId", live.get("courseId")).isEmpty() || store.marked(key)) {
            return Reply.data(StubData.row("flag", 3));
        }
        store.mark(key, true);
        return Reply.data(StubData.row("flag", 0));
    }

    /** {"data":{"videoUrl":{type 1, videoUrlMap.data}}}: a meeting live's play address, a video under files/; else code 1. */
    private static Object confVideoUrl(Req req, StubStore store) {
        for (Object[] conf : CONFERENCES) {
            if ((int) conf[3] != 0 && (int) conf[3] == req.getInt("id", 0)) {
                return Reply.data(StubData.row("videoUrl", StubData.row("type", 1, "videoId", "",
                        "videoUrlMap", StubData.row("coverURL", "", "status", "Normal", "data", req.base() + "files/meeting_live_" + conf[3] + ".mp4"))));
            }
        }
        return Reply.fail(1, "直播不存在");
    }
}
