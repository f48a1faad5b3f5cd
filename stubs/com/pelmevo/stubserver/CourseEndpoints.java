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
    /** Lessons of each course. */
    static final int LESSONS = 3;

    private CourseEndpoints() {
    }

    static void register(StubServer server) {
        server.route(COURSE_DETAILS, CourseEndpoints::courseDetails)
                .route(LESSON_SHFE, CourseEndpoints::lessonShfe)
                .route(LIVE_DETAIL, CourseEndpoints::liveDetail);
    }

    /** {"code":0,"course":{...,"catalog":[lessons]}}; an unknown course answers code 1. */
    private static Object courseDetails(Req req, StubStore store) {
        Map<String, Object> row = store.find("courses", req.getInt("courseId", 0));
        if (row == null) {
            return Reply.fail(1, "课程不存在");
        }
        Map<String, Object> c = StartHomeEndpoints.withBase(row, req, "imgurl");
        c.remove("id");
        c.put("courseType", "video");
        c.put("originPrice", (int) Math.round(((Number) row.get("originPrice")).doubleValue() * 100));
        c.put("summary", "<p>" + row.get("desc") + "</p>");
        c.put("shareTitle", row.get("courseName"));
        int cid = ((Number) row.get("courseId")).intValue();
        List<Map<String, Object>> catalog = new ArrayList<>();
        for (int i = 0; i < LESSONS; i++) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("lessonId", cid * 10 + i + 1);
            l.put("lessonName", "第" + (i + 1) + "讲 " + row.get("courseName"));
            l.put("courseId", cid);
            l.put("length", "300");
            l.put("canTry", 1);
            l.put("selected", i == 0 ? 1 : 0);
            l.put("startSay", true);
            catalog.add(l);
        }
        c.put("catalog", catalog);
        c.put("comments", new ArrayList<>());
        c.put("xitidata", new ArrayList<>());
        c.put("relate", new ArrayList<>());
        Map<String, Object> m = Reply.ok();
        m.put("course", c);
        return m;
    }

    /** {"code":0,"data":{url,key,length,urls:[one quality]}} for a lesson of the data set. */
    private static Object lessonShfe(Req req, StubStore store) {
        int lessonId = req.getInt("lessonId", 0);
        if (store.find("courses", lessonId / 10) == null) {
            return Reply.fail(1, "课时不存在");
        }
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
        return Reply.data(d);
    }

    /**
     * {"code":0,"data":LiveVideoBean} for a live of the data set (source 1 or 2): not started yet
     * (status 0, its start in stime), free; a course that is no live answers code 1.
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
        d.put("status", 0);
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
        d.put("hasRecommend", false);
        d.put("shareTitle", row.get("courseName"));
        d.put("shareUrl", "");
        d.put("catalog", new ArrayList<>());
        d.put("relate", new ArrayList<>());
        return Reply.data(d);
    }
}
