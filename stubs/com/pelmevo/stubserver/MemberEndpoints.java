/*
 * The API server stand-in's endpoints for the calls of the Kotlin modules (ApiService, "Calls of
 * the Kotlin modules"): an organisation's members and classes (the head is the user whose memcard
 * the members name in "jigou"), a user's published content and solutions, likes (phrase), the
 * college's study home and sections, the user's collections by kind, follows, fans and zones
 * followed, the health-number classes and accounts, project invitations, a teacher's page, and
 * a team's classes, exams, class detail, home and notices. Replies in the envelopes the beans
 * read (DataBean / DataBeanEx: code 0, the payload under data), from the one store.
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MemberEndpoints {
    private MemberEndpoints() {
    }

    static final String SUB_ACCOUNT_LIST = "app-service/member5/subAccountList";
    static final String SELECT_SUB_ACCOUNT = "app-service/member5/selectSubAccount";
    static final String ADD_SUB_ACCOUNT = "app-service/member5/addSubAccount";
    static final String MANAGE_SET = "app-service/member5/jigouManageSet";
    static final String DELETE_STUDENT = "app-service/member5/deleteStudent";
    static final String NOT_IN_CLASS = "app-service/member5/findJigouvipNotInClass";
    static final String ADD_STUDENTS = "app-service/member5/addStudents";
    static final String CLASSES = "app-service/member5/findClassesUnderJigoucard";
    static final String ADD_OR_EDIT_CLASS = "app-service/member5/addOrEditClass";
    static final String ORG_NOTICE = "app-service/member5/sendOrgNotice";
    static final String DISMISS_CLASS = "app-service/member5/dismissClassById";
    static final String MEMBER_SOLUTIONS = "appserver/phone/member5_solutions.xhtml";
    static final String MEMBER_HOME = "appserver/phone/member5_homePage.xhtml";
    static final String PHRASE = "appserver/phone/communal5_phrase.xhtml";
    static final String MY_STUDY_HOME = "app-service/member5/myStudyHome";
    static final String COLLEGE_SECTIONS = "appserver/phone/sch6_collegeSections.xhtml";
    static final String MY_STUDY_LIST = "appserver/phone/sch6_myStudyList.xhtml";
    static final String COURSE_COLLECT = "appserver/phone/sch5_courseCollectList.xhtml";
    static final String DOC_COLLECT = "appserver/phone/shareKu_docCollectList.xhtml";
    static final String NEWS_COLLECT = "appserver/phone/news5_collectList.xhtml";
    /** Also the legacy getEbookCollectList (refresh, loadMore: the same data keys). */
    static final String EBOOK_COLLECT = "appserver/phone/sch5_ebookCollectList.xhtml";
    static final String SOLUTION_COLLECT = "appserver/phone/member5_solutionCollectList.xhtml";
    static final String FOLLOW_LIST = "appserver/phone/member5_followList.xhtml";
    static final String FANS_LIST = "appserver/phone/member5_fansList.xhtml";
    static final String FOLLOW_SUBJECTS = "appserver/phone/member5_followSubjects.xhtml";
    static final String HEALTH_CLASSES = "appserver/phone/healthNumber5_classList.xhtml";
    static final String HEALTH_LIST = "appserver/phone/healthNumber5_list.xhtml";
    static final String PROJECT_INVITATIONS = "appserver/phone/member6_projectInvitations.xhtml";
    static final String MY_PROJECTS = "appserver/phone/member6_myProjects.xhtml";
    static final String PROJECT_TODOS = "appserver/phone/member6_projectTodos.xhtml";
    static final String ORG_VIP_HOME = "app-service/member5/orgVipHomePage";
    static final String COURSE_CALENDAR = "app-service/member5/mainCourseCalendar";
    static final String STUDY_NEW = "app-service/member5/studyNew";
    static final String STUDY_PROBATION = "app-service/member5/studyProbation";
    static final String APPLY_LIST = "app-service/member5/jigouvipApplyList";
    /** An application handled (ApplyRecordActivity, the older list's SubAccountApplyProvider): checkMemcard, flag 1 agree, 2 refuse. */
    static final String APPLY_CHECK = "app-service/member5/jigouvipApplyCheck";
    static final String TEACHER_DETAIL = "appserver/phone/sch5_teacherDetail.xhtml";
    static final String TEAM_CLASSES = "app-service/api6/county/getClassList";
    static final String TEAM_EXAMS = "appserver/phone/county6_examList.xhtml";
    static final String TEAM_CLASS_DETAIL = "app-service/api6/county/classDetail";
    static final String TEAM_HOME = "app-service/api6/county/teamHomePage";
    static final String TEAM_NOTICES = "app-service/api6/county/noticeList";

    /** Rows of a page of these lists. */
    static final int PAGE = 10;
    /** The zhiku list item types these rows are shown with (as HomeTabEndpoints). */
    static final int TYPE_DOC = 1001;
    static final int TYPE_EBOOK = 10007;
    static final int TYPE_COURSE = 10005;
    /** NewsListAdapter's rows of a course (ZhikuHomeCourseView) and of a live (CollegeLiveItemView). */
    static final int TYPE_COURSE_ROW = 66;
    static final int TYPE_LIVE_ROW = 67;
    /** The kinds of UserContentFragment's tabs. */
    static final int CONTENT_NEWS = 1;
    static final int CONTENT_DOCS = 3;
    static final int CONTENT_LIVES = 5;
    static final int CONTENT_COURSES = 6;
    /** The members an organisation may have. */
    static final int MEMBERS_MAX = 50;

    static void register(StubServer server) {
        server.route(SUB_ACCOUNT_LIST, MemberEndpoints::subAccountList)
                .route(SELECT_SUB_ACCOUNT, MemberEndpoints::selectSubAccount)
                .route(ADD_SUB_ACCOUNT, MemberEndpoints::addSubAccount)
                .route(MANAGE_SET, MemberEndpoints::manageSet)
                .route(DELETE_STUDENT, MemberEndpoints::deleteStudent)
                .route(NOT_IN_CLASS, MemberEndpoints::notInClass)
                .route(ADD_STUDENTS, MemberEndpoints::addStudents)
                .route(CLASSES, MemberEndpoints::classes)
                .route(ADD_OR_EDIT_CLASS, MemberEndpoints::addOrEditClass)
                .route(ORG_NOTICE, MemberEndpoints::orgNotice)
                .route(DISMISS_CLASS, MemberEndpoints::dismissClass)
                .route(MEMBER_SOLUTIONS, MemberEndpoints::memberSolutions)
                .route(MEMBER_HOME, MemberEndpoints::memberHome)
                .route(PHRASE, MemberEndpoints::phrase)
                .route(MY_STUDY_HOME, MemberEndpoints::myStudyHome)
                .route(COLLEGE_SECTIONS, MemberEndpoints::collegeSections)
                .route(MY_STUDY_LIST, MemberEndpoints::myStudyList)
                .route(COURSE_COLLECT, MemberEndpoints::courseCollect)
                .route(DOC_COLLECT, (req, store) -> collectPage(req, store, "doc", req.getInt("page", 1)))
                .route(NEWS_COLLECT, (req, store) -> collectPage(req, store, "news", req.getInt("page", 1)))
                .route(EBOOK_COLLECT, (req, store) -> collectPage(req, store, "ebook",
                        req.getInt("page", Math.max(1, req.getInt("loadMore", 1)))))
                .route(SOLUTION_COLLECT, (req, store) -> collectPage(req, store, "solution", Math.max(1, req.getInt("loadMore", 1))))
                .route(FOLLOW_LIST, MemberEndpoints::followList)
                .route(FANS_LIST, MemberEndpoints::fansList)
                .route(FOLLOW_SUBJECTS, MemberEndpoints::followSubjects)
                .route(HEALTH_CLASSES, (req, store) -> Reply.data(store.table("healthClasses")))
                .route(HEALTH_LIST, MemberEndpoints::healthList)
                .route(PROJECT_INVITATIONS, MemberEndpoints::projectInvitations)
                .route(MY_PROJECTS, (req, store) -> myProjects(req, store, req.getInt("type", -1), req.getInt("status", 0)))
                .route(PROJECT_TODOS, (req, store) -> myProjects(req, store, -1, -2))
                .route(ORG_VIP_HOME, MemberEndpoints::orgVipHome)
                .route(COURSE_CALENDAR, MemberEndpoints::courseCalendar)
                .route(STUDY_NEW, MemberEndpoints::myStudyList)
                .route(STUDY_PROBATION, MemberEndpoints::studyProbation)
                .route(APPLY_LIST, MemberEndpoints::applyList)
                .route(APPLY_CHECK, MemberEndpoints::applyCheck)
                .route(TEACHER_DETAIL, MemberEndpoints::teacherDetail)
                .route(TEAM_CLASSES, MemberEndpoints::teamClasses)
                .route(TEAM_EXAMS, MemberEndpoints::teamExams)
                .route(TEAM_CLASS_DETAIL, MemberEndpoints::teamClassDetail)
                .route(TEAM_HOME, MemberEndpoints::teamHome)
                .route(TEAM_NOTICES, MemberEndpoints::teamNotices);
    }

    // ---- shared helpers

    /** The time as the lists show it ("yyyy-MM-dd HH:mm"), for what the app posts now. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    static Map<String, Object> fail401() {
        return Reply.fail(401, "请先登录");
    }

    /** One page (from 1) of the rows; "next" the page after it, -1 after the last. */
    static List<Map<String, Object>> slice(List<Map<String, Object>> all, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    static int next(List<Map<String, Object>> all, int page, int size) {
        return Math.max(1, page) * size < all.size() ? Math.max(1, page) + 1 : -1;
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static Map<String, Object> item(int type, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put(key, value);
        return m;
    }

    /** A user or an author by memcard. */
    static Map<String, Object> person(StubStore store, String memcard) {
        Map<String, Object> u = HomeTabEndpoints.user(store, memcard);
        if (u == null) {
            List<Map<String, Object>> a = store.where("authors", "memcard", memcard);
            u = a.isEmpty() ? null : a.get(0);
        }
        return u;
    }

    /** A course as CourseDataBean reads it (picture an address here, the user's reminder). */
    static Map<String, Object> courseData(Req req, StubStore store, Map<String, Object> row) {
        Map<String, Object> c = StartHomeEndpoints.withBase(row, req, "imgurl");
        c.remove("id");
        c.put("appointmentStatus", store.marked("liveRemind:" + row.get("courseId")) ? 1 : 0);
        c.put("payNumberText", c.get("studentNums") + "人学习");
        return c;
    }

    /** A news row as NewsDataBean reads it. */
    static Map<String, Object> newsData(Req req, Map<String, Object> n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.get("id"));
        m.put("newsid", n.get("newsid"));
        m.put("title", n.get("title"));
        m.put("summary", n.get("summary"));
        Object imgs = StartHomeEndpoints.withBase(n, req, "imgsurl").get("imgsurl");
        m.put("image", imgs instanceof List && !((List<?>) imgs).isEmpty() ? ((List<?>) imgs).get(0) : "");
        m.put("routerUrl", n.get("routerUrl"));
        m.put("url", n.get("routerUrl"));
        return m;
    }

    /** A document row as DocDataBean reads it (action: the link it opens). */
    static Map<String, Object> docData(Req req, Map<String, Object> d) {
        Map<String, Object> m = StartHomeEndpoints.withBase(d, req, "imageUrl");
        m.put("action", "zgjkj://zhiku/doc?id=" + d.get("docId"));
        return m;
    }

    static Map<String, Object> solutionData(Req req, Map<String, Object> s) {
        return StartHomeEndpoints.withBase(s, req, "cover");
    }

    // ---- the organisation's members and classes

    private static List<Map<String, Object>> members(StubStore store, String head) {
        return store.where("users", "jigou", head);
    }

    private static boolean inClass(Map<String, Object> user, Object classId) {
        return String.valueOf(user.get("classId")).equals(String.valueOf(classId));
    }

    /** A member as SubAccountDataBean / SubAccountBean read it. */
    private static Map<String, Object> subAccount(Req req, Map<String, Object> u, int rank) {
        boolean admin = ((Number) u.getOrDefault("areAdmin", 0)).intValue() == 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.get("memcard"));
        m.put("memcard", u.get("memcard"));
        m.put("userName", u.get("nickname"));
        m.put("realName", u.getOrDefault("realName", ""));
        m.put("phoneNumber", u.get("mobile"));
        m.put("headImgUrl", StartHomeEndpoints.withBase(u, req, "photo").get("photo"));
        m.put("classId", String.valueOf(u.getOrDefault("classId", 0)));
        m.put("vip", u.getOrDefault("vip", 0));
        m.put("loginCount", u.getOrDefault("loginCount", 0));
        m.put("onlineTime", u.getOrDefault("onlineTime", 0));
        m.put("areAdmin", admin);
        m.put("isAreAdmin", admin);
        m.put("areHeaderTeacher", false);
        m.put("isAreHeaderTeacher", false);
        m.put("rankIndex", rank);
        m.put("processingType", 0);
        m.put("isChecked", false);
        return m;
    }

    /**
     * SubAccountMemberManagerBean over member rows (subAccountData), typed for the older lists' rows: 1028 an organisation's
     * member, 1052 a class's, 1053 one to pick (the Kotlin lists read the data, not the type).
     */
    private static Map<String, Object> memberBean(Req req, Map<String, Object> head, List<Map<String, Object>> list, int type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            rows.add(item(type, "subAccountData", subAccount(req, list.get(i), i + 1)));
        }
        int all = list.size();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", head.getOrDefault("orgName", "") + "成员");
        bean.put("accountType", 1);
        bean.put("vip", 4);   // the organisation's membership (vip 4: may add members)
        bean.put("memberNums", String.valueOf(all));
        bean.put("applyNums", "0");
        bean.put("subUserNowNum", all);
        bean.put("subUserTotalNum", MEMBERS_MAX);
        bean.put("headerText", "共" + all + "名成员");
        bean.put("buttonText", "添加成员");
        bean.put("datas", rows);
        return bean;
    }

    /** SubAccountMemberManagerBean over the head's classes (classesData; type 1051, the older list's class row). */
    private static Map<String, Object> classBean(StubStore store, Map<String, Object> head) {
        String me = String.valueOf(head.get("memcard"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.where("classes", "owner", me)) {
            int n = 0;
            for (Map<String, Object> u : members(store, me)) {
                if (inClass(u, c.get("id"))) {
                    n++;
                }
            }
            rows.add(item(1051, "classesData", StubData.row("id", c.get("id"), "className", c.get("className"),
                    "classDes", c.get("classDes"), "numberText", n + "人", "phone", c.get("phone"), "type", c.get("type"))));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", "班级管理");
        bean.put("memberNums", String.valueOf(rows.size()));
        bean.put("buttonText", "创建班级");
        bean.put("datas", rows);
        return bean;
    }

    /** rankType "1" by logins, "2" by time online (most first); a class's members for banjiId. */
    private static Object subAccountList(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (head == null) {
            return fail401();
        }
        String classId = req.get("banjiId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : members(store, String.valueOf(head.get("memcard")))) {
            if (classId.isEmpty() || "0".equals(classId) || "-1".equals(classId) || inClass(u, classId)) {   // -1: the whole organisation (the rank link)
                list.add(u);
            }
        }
        String rank = req.get("rankType", "");
        String key = "1".equals(rank) ? "loginCount" : "2".equals(rank) ? "onlineTime" : null;
        if (key != null) {
            list.sort(Comparator.comparingInt((Map<String, Object> u) -> ((Number) u.get(key)).intValue()).reversed());
        }
        boolean whole = classId.isEmpty() || "0".equals(classId) || "-1".equals(classId);
        Map<String, Object> bean = memberBean(req, head, list, whole ? 1028 : 1052);
        if (java.util.Arrays.asList("week", "mainCourse", "total").contains(rank)) {   // a ranking: the older list's rank rows (type 1029)
            for (Object row : (List<?>) bean.get("datas")) {
                ((Map<String, Object>) row).put("type", 1029);
            }
        }
        return Reply.data(bean);
    }

    /**
     * The user of the mobile sent (SubAccountBean) as the add forms read it: addAccountType "0" one that may be added (an
     * unknown number too: adding registers it), "2" already a member (processingType 1); realName the name typed, if any.
     */
    private static Object selectSubAccount(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return fail401();
        }
        String phone = req.get("mobile", "");
        List<Map<String, Object>> found = store.where("users", "mobile", phone);
        Map<String, Object> bean = found.isEmpty()
                ? subAccount(req, StubData.row("mobile", phone, "nickname", phone, "realName", "", "memcard", "", "photo", ""), 0)
                : subAccount(req, found.get(0), 0);
        if (!req.get("realName", "").isEmpty()) {
            bean.put("realName", req.get("realName", ""));
        }
        boolean member = !found.isEmpty() && me.equals(found.get(0).get("jigou"));
        bean.put("processingType", member ? 1 : 0);
        bean.put("addAccountType", member ? "2" : "0");
        bean.put("messageText", member ? "已是本机构成员" : "确认添加" + bean.get("realName") + "（" + phone + "）为机构成员？");
        return Reply.data(bean);
    }

    /**
     * Adds the user (by the memcard parameter, else by phoneNum; registered when unknown) to the
     * organisation of the head (the user of the memcard header).
     */
    private static Object addSubAccount(Req req, StubStore store) {
        String me = req.headers.getOrDefault("memcard", "");
        Map<String, Object> head = HomeTabEndpoints.user(store, me);
        if (head == null) {
            return fail401();
        }
        String phone = req.get("phoneNum", "");
        Map<String, Object> u = HomeTabEndpoints.user(store, req.get("memcard", ""));
        if (u == null || u == head) {
            List<Map<String, Object>> found = store.where("users", "mobile", phone);
            u = found.isEmpty() ? null : found.get(0);
        }
        if (u == null) {
            if (phone.isEmpty()) {
                return Reply.fail(1, "请输入手机号");
            }
            u = store.add("users", StubData.row("mobile", phone, "username", phone, "nickname", req.get("realName", phone),
                    "vip", 0, "classId", 0, "areAdmin", 0, "loginCount", 0, "onlineTime", 0, "photo", ""));
            u.put("memcard", "M" + u.get("id"));
            u.put("token", "token-" + u.get("memcard"));
        }
        if (members(store, me).size() >= MEMBERS_MAX) {
            return Reply.fail(1, "成员已满");
        }
        u.put("jigou", me);
        u.put("orgName", head.get("orgName"));
        if (!req.get("realName", "").isEmpty()) {
            u.put("realName", req.get("realName", ""));
        }
        Map<String, Object> added = subAccount(req, u, 0);
        added.put("messageText", "添加成功");
        return Reply.data(added);
    }

    /** manageFlag (1 an administrator, 0 not) for the members in memcardSet. */
    private static Object manageSet(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return fail401();
        }
        int flag = req.getInt("manageFlag", 0);
        for (String card : ids(req.get("memcardSet", ""))) {
            Map<String, Object> u = HomeTabEndpoints.user(store, card);
            if (u != null && me.equals(u.get("jigou"))) {
                u.put("areAdmin", flag == 1 ? 1 : 0);
            }
        }
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    /** Takes the members in id (memcards) out of the class classId. */
    private static Object deleteStudent(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return fail401();
        }
        String classId = req.get("classId", "");
        for (String card : ids(req.get("id", ""))) {
            Map<String, Object> u = HomeTabEndpoints.user(store, card);
            if (u != null && me.equals(u.get("jigou")) && inClass(u, classId)) {
                u.put("classId", 0);
            }
        }
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    private static Object notInClass(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (head == null) {
            return fail401();
        }
        String classId = req.get("banjiId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : members(store, String.valueOf(head.get("memcard")))) {
            if (!inClass(u, classId)) {
                list.add(u);
            }
        }
        return Reply.data(memberBean(req, head, list, 1053));
    }

    /** Puts the members in ids into the class; answers the class's members. */
    private static Object addStudents(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (head == null) {
            return fail401();
        }
        String me = String.valueOf(head.get("memcard"));
        Map<String, Object> c = store.find("classes", req.get("classId", ""));
        if (c == null || !me.equals(c.get("owner"))) {
            return Reply.fail(1, "no such class: " + req.get("classId", ""));
        }
        for (String card : ids(req.get("ids", ""))) {
            Map<String, Object> u = HomeTabEndpoints.user(store, card);
            if (u != null && me.equals(u.get("jigou"))) {
                u.put("classId", c.get("id"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : members(store, me)) {
            if (inClass(u, c.get("id"))) {
                list.add(u);
            }
        }
        return Reply.data(memberBean(req, head, list, 1052));
    }

    private static Object classes(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        return head == null ? fail401() : Reply.data(classBean(store, head));
    }

    /** CreateClassBody: id 0 a new class, else that class edited; answers the classes. */
    private static Object addOrEditClass(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (head == null) {
            return fail401();
        }
        String name = req.get("banjiname", req.get("name", ""));   // the older form (JigouSendBanJiBean): name, phone, classId
        int id = req.getInt("id", req.getInt("classId", 0));
        Map<String, Object> c;
        if (id == 0) {
            if (name.isEmpty()) {
                return Reply.fail(1, "请输入班级名称");
            }
            c = store.add("classes", StubData.row("className", name, "classDes", "", "phone", "",
                    "owner", head.get("memcard"), "teamId", head.getOrDefault("teamId", 0),
                    "headmaster", head.getOrDefault("realName", head.get("nickname")), "beginTime", now().substring(0, 10),
                    "endTime", "", "status", 0, "type", 1, "courses", "", "classCoverImage", ""));
        } else {
            c = store.find("classes", id);
            if (c == null || !String.valueOf(head.get("memcard")).equals(c.get("owner"))) {
                return Reply.fail(1, "no such class: " + id);
            }
            if (!name.isEmpty()) {
                c.put("className", name);
            }
        }
        if (req.params.containsKey("banjiBeizhu") || req.params.containsKey("content")) {   // the class's notice (older: content)
            c.put("classDes", req.get("banjiBeizhu", req.get("content", "")));
        }
        if (req.params.containsKey("phoneNum") || req.params.containsKey("phone")) {
            c.put("phone", req.get("phoneNum", req.get("phone", "")));
        }
        return Reply.data(classBean(store, head));
    }

    /** CreateClassBody (or the older JigouNoticeBean): notice sent to the class id, else the organisation (kept as a notice of its team). */
    private static Object orgNotice(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (head == null) {
            return fail401();
        }
        String text = req.get("notice", req.get("content", ""));   // the older screen's JigouNoticeBean: content
        if (text.isEmpty()) {
            return Reply.fail(1, "请输入通知内容");
        }
        Map<String, Object> c = store.find("classes", req.getInt("id", 0));
        Object teamId = c != null ? c.get("teamId") : head.getOrDefault("teamId", 0);
        String title = c != null ? c.get("className") + "通知" : head.getOrDefault("orgName", "") + "通知";
        store.add("notices", StubData.row("teamId", teamId, "classId", c == null ? 0 : c.get("id"), "title", title,
                "content", text, "createTime", now(), "createUserid", head.get("memcard"), "deleted", 0));
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    private static Object dismissClass(Req req, StubStore store) {
        Map<String, Object> head = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (head == null) {
            return fail401();
        }
        String me = String.valueOf(head.get("memcard"));
        Map<String, Object> c = store.find("classes", req.get("id", ""));
        if (c == null || !me.equals(c.get("owner"))) {
            return Reply.fail(1, "no such class: " + req.get("id", ""));
        }
        store.table("classes").remove(c);
        for (Map<String, Object> u : members(store, me)) {
            if (inClass(u, c.get("id"))) {
                u.put("classId", 0);
            }
        }
        return Reply.data(classBean(store, head));
    }

    // ---- a user's content, likes

    /** CoursePermission: the solutions the user memcard published (all at once). */
    private static Object memberSolutions(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : store.where("solutions", "memCard", req.get("memcard", ""))) {
            rows.add(item(0, "solutionData", solutionData(req, s)));
        }
        return Reply.data(StubData.row("datas", rows, "refresh", "0", "loadMore", "-1"));
    }

    /**
     * A page of what memcard published of the kind "type" (1 its news, 5 lives and 6 courses it
     * teaches; no documents have an author here); loadMore the page asked, the reply's the next,
     * "-1" after the last. Both user pages ask the same (path and parameters), so each row carries
     * what both read: the Kotlin page (CoursePermission) its newsData or courseData, the older page
     * (UsercenterHomepage, NewsListAdapter) the row: a news row typed as the news, a course typed
     * as the adapter's college course (66) or live (67) row.
     */
    private static Object memberHome(Req req, StubStore store) {
        String card = req.get("memcard", "");
        int type = req.getInt("type", CONTENT_NEWS);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type == CONTENT_NEWS) {
            for (Map<String, Object> n : store.where("news", "author", card)) {
                Map<String, Object> row = StartHomeEndpoints.withBase(n, req, "imgsurl");
                row.remove("author");
                row.put("publishedtime", row.get("pushtime"));
                row.put("newsData", newsData(req, n));
                rows.add(row);
            }
        } else if (type == CONTENT_LIVES || type == CONTENT_COURSES) {
            for (Map<String, Object> c : taught(store, card, type == CONTENT_LIVES)) {
                rows.add(item(type == CONTENT_LIVES ? TYPE_LIVE_ROW : TYPE_COURSE_ROW, "courseData", courseData(req, store, c)));
            }
        } else if (type != CONTENT_DOCS) {
            return Reply.fail(1, "no such content type: " + type);
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        int next = next(rows, page, PAGE);
        return Reply.data(StubData.row("datas", slice(rows, page, PAGE), "refresh", "0",
                "loadMore", String.valueOf(next)));
    }

    /** The courses memcard teaches (the teachers' rows): its lives, or its recorded courses. */
    static List<Map<String, Object>> taught(StubStore store, String card, boolean lives) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.where("teachers", "memcard", card)) {
            for (String id : ids(String.valueOf(t.get("courses")))) {
                Map<String, Object> c = store.find("courses", id);
                if (c != null && (((Number) c.get("source")).intValue() == 0) != lives) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** A like of the item id of the kind "type", or its undoing when liked already: {isLike, likeCount}. */
    private static Object phrase(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return fail401();
        }
        String item = req.get("type", "0") + ":" + req.get("id", "0");
        String key = "phrase:" + me + ":" + item;
        boolean on = !store.marked(key);
        store.mark(key, on);
        int count = 0;
        for (String k : store.markedUnder("phrase:")) {
            if (k.endsWith(":" + item)) {
                count++;
            }
        }
        return Reply.data(StubData.row("isLike", on ? 1 : 0, "likeCount", count));
    }

    // ---- the college: study home, sections, my study list

    private static List<Map<String, Object>> myClasses(StubStore store, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.table("classes")) {
            if (String.valueOf(u.get("memcard")).equals(c.get("owner")) || inClass(u, c.get("id"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> classCourses(Req req, StubStore store, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(String.valueOf(c.get("courses")))) {
            Map<String, Object> course = store.find("courses", id);
            if (course != null) {
                Map<String, Object> row = item(TYPE_COURSE, "courseData", courseData(req, store, course));
                row.put("title", course.get("courseName"));
                out.add(row);
            }
        }
        return out;
    }

    /** The class asked (banjiId), else the user's first. */
    private static Map<String, Object> chosenClass(Req req, List<Map<String, Object>> mine) {
        String id = req.get("banjiId", "");
        for (Map<String, Object> c : mine) {
            if (String.valueOf(c.get("id")).equals(id)) {
                return c;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** ZhiKuBaseBean: the user, the classes to choose from (myClassList) and the chosen class's courses. */
    private static Object myStudyHome(Req req, StubStore store) {
        Map<String, Object> u = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (u == null) {
            return fail401();
        }
        List<Map<String, Object>> mine = myClasses(store, u);
        Map<String, Object> chosen = chosenClass(req, mine);
        List<Map<String, Object>> classList = new ArrayList<>();
        for (Map<String, Object> c : mine) {
            classList.add(StubData.row("name", c.get("className"), "banjiId", c.get("id"), "type", c.get("type"),
                    "select", c == chosen));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", "我的学习");
        bean.put("nickName", u.get("nickname"));
        bean.put("headImgUrl", StartHomeEndpoints.withBase(u, req, "photo").get("photo"));
        bean.put("orgName", u.getOrDefault("orgName", ""));
        bean.put("learningValue", ((Number) u.getOrDefault("onlineTime", 0)).intValue() / 10);
        bean.put("studyDays", String.valueOf(u.getOrDefault("loginCount", 0)));
        bean.put("weekLearningTime", u.getOrDefault("onlineTime", 0) + "分钟");
        bean.put("myClassList", classList);
        bean.put("headTeacher", chosen != null && String.valueOf(u.get("memcard")).equals(chosen.get("owner")));
        bean.put("classText", chosen == null ? "" : chosen.get("className"));
        List<Map<String, Object>> datas = new ArrayList<>();
        if (chosen != null) {
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("type", 0);
            section.put("title", "班级课程");
            section.put("myStudyDatas", classCourses(req, store, chosen));
            datas.add(section);
        }
        bean.put("datas", datas);
        bean.put("refresh", "0");
        bean.put("loadMore", "-1");
        return Reply.data(bean);
    }

    /** ZhiKuBaseBean: the class's sections: its courses and the team's notices (titles). */
    private static Object collegeSections(Req req, StubStore store) {
        Map<String, Object> u = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (u == null) {
            return fail401();
        }
        Map<String, Object> chosen = chosenClass(req, myClasses(store, u));
        List<Map<String, Object>> datas = new ArrayList<>();
        if (chosen != null) {
            Map<String, Object> courses = new LinkedHashMap<>();
            courses.put("type", 0);
            courses.put("title", "必修课程");
            courses.put("myStudyDatas", classCourses(req, store, chosen));
            datas.add(courses);
            List<Map<String, Object>> notes = new ArrayList<>();
            for (Map<String, Object> n : store.where("notices", "teamId", chosen.get("teamId"))) {
                notes.add(StubData.row("type", 0, "title", n.get("title"), "desc", n.get("content")));
            }
            Map<String, Object> notices = new LinkedHashMap<>();
            notices.put("type", 0);
            notices.put("title", "班级通知");
            notices.put("topicDatas", notes);
            datas.add(notices);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", chosen == null ? "" : chosen.get("className"));
        bean.put("datas", datas);
        bean.put("refresh", "0");
        bean.put("loadMore", "-1");
        return Reply.data(bean);
    }

    /** ZhiKuBaseBean: the courses of the user's classes. */
    private static Object myStudyList(Req req, StubStore store) {
        Map<String, Object> u = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (u == null) {
            return fail401();
        }
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Map<String, Object> c : myClasses(store, u)) {
            datas.addAll(classCourses(req, store, c));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", "我的学习");
        bean.put("datas", datas);
        bean.put("noDatasDesc", "还没有学习的课程");
        bean.put("refresh", "0");
        bean.put("loadMore", "-1");
        return Reply.data(bean);
    }

    // ---- collections (marks collect:USER:KIND:ID)

    /** The type 0 courses, 1 lives (courses of source 1 or 2). */
    private static Object courseCollect(Req req, StubStore store) {
        boolean lives = req.getInt("type", 0) == 1;
        return collect(req, store, "course", req.getInt("page", 1), row ->
                (((Number) row.get("source")).intValue() != 0) == lives);
    }

    private static Object collectPage(Req req, StubStore store, String kind, int page) {
        return collect(req, store, kind, page, row -> true);
    }

    /** CollectBean: a page (from 1) of the user's collected items of the kind, newest first. */
    private static Object collect(Req req, StubStore store, String kind, int page,
                                  java.util.function.Predicate<Map<String, Object>> keep) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return fail401();
        }
        String table = kind.equals("news") ? "news" : kind + "s";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : store.markedUnder("collect:" + me + ":" + kind + ":")) {
            Map<String, Object> row = store.find(table, id);
            if (row == null || !keep.test(row)) {
                continue;
            }
            switch (kind) {
                case "course":
                    rows.add(item(TYPE_COURSE, "courseData", courseData(req, store, row)));
                    break;
                case "doc":
                    rows.add(item(TYPE_DOC, "docData", docData(req, row)));
                    break;
                case "news":
                    rows.add(item(0, "newsData", newsData(req, row)));
                    break;
                case "ebook":
                    rows.add(item(TYPE_EBOOK, "ebookData", StartHomeEndpoints.withBase(row, req, "imgurl")));
                    break;
                default:
                    rows.add(item(0, "solutionData", solutionData(req, row)));
            }
        }
        return Reply.data(StubData.row("datas", slice(rows, page, PAGE), "refresh", "0",
                "loadMore", String.valueOf(next(rows, page, PAGE))));
    }

    // ---- follows, fans, zones

    /** A user or author as UserBean reads it, isfollow as the asking user set it. */
    static Map<String, Object> userBean(Req req, StubStore store, Map<String, Object> p) {
        String card = String.valueOf(p.get("memcard"));
        boolean followed = store.marked("follow:" + HomeTabEndpoints.me(req) + ":" + card);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memcard", card);
        m.put("nickname", p.get("nickname"));
        m.put("photo", StartHomeEndpoints.withBase(p, req, "photo").get("photo"));
        m.put("headimg", m.get("photo"));
        m.put("summary", p.getOrDefault("summary", ""));
        m.put("vip", p.getOrDefault("vip", 0));
        m.put("memtype", p.getOrDefault("memtype", 1));
        m.put("unit", p.getOrDefault("unit", p.getOrDefault("orgName", "")));
        m.put("job", p.getOrDefault("job", ""));
        m.put("isfollow", followed ? 1 : 0);
        m.put("followStatus", followed ? 1 : 0);
        return m;
    }

    private static Object userPage(Req req, StubStore store, List<String> cards) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String card : cards) {
            Map<String, Object> p = person(store, card);
            if (p != null) {
                all.add(userBean(req, store, p));
            }
        }
        int page = req.getInt("page", 1);
        int size = Math.max(1, req.getInt("size", PAGE));
        return Reply.data(StubData.row("userList", slice(all, page, size), "hasMore", next(all, page, size) > 0));
    }

    /** FollowListBean: the users memcard follows (followUser's marks), newest first. */
    private static Object followList(Req req, StubStore store) {
        String card = req.get("memcard", HomeTabEndpoints.me(req));
        return userPage(req, store, store.markedUnder("follow:" + card + ":"));
    }

    /** FollowListBean: the users following memcard. */
    private static Object fansList(Req req, StubStore store) {
        String card = req.get("memcard", HomeTabEndpoints.me(req));
        List<String> fans = new ArrayList<>();
        for (String pair : store.markedUnder("follow:")) {
            if (pair.endsWith(":" + card)) {
                fans.add(pair.substring(0, pair.length() - card.length() - 1));
            }
        }
        return userPage(req, store, fans);
    }

    /** The zones (subjects) memcard follows (its subject marks), each a copy with guanzhu set. */
    static List<Map<String, Object>> followedSubjects(Req req, StubStore store, String card) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String id : store.markedUnder("subject:" + card + ":")) {
            Map<String, Object> s = store.find("subjects", id);
            if (s != null) {
                Map<String, Object> m = StartHomeEndpoints.withBase(s, req, "litPic");
                m.put("guanzhu", true);
                all.add(m);
            }
        }
        return all;
    }

    /** FollowListBean: the zones (ThemeBean) memcard follows. */
    private static Object followSubjects(Req req, StubStore store) {
        List<Map<String, Object>> all = followedSubjects(req, store, req.get("memcard", HomeTabEndpoints.me(req)));
        for (Map<String, Object> m : all) {
            m.put("isAttention", true);
        }
        int page = req.getInt("page", 1);
        int size = Math.max(1, req.getInt("size", PAGE));
        return Reply.data(StubData.row("subjectList", slice(all, page, size), "hasMore", next(all, page, size) > 0));
    }

    // ---- health numbers

    /**
     * HealthNumberBean.Content: a page of the authors of the class classId (a class of the first
     * level takes in its second); getTime the time the list was read (sent back for the next pages).
     */
    private static Object healthList(Req req, StubStore store) {
        String classId = req.get("classId", "0");
        List<String> classes = new ArrayList<>();
        classes.add(classId);
        for (Map<String, Object> c : store.where("healthClasses", "id", classId)) {
            for (Object sec : (List<?>) c.get("secLevelCates")) {
                classes.add(String.valueOf(((Map<?, ?>) sec).get("id")));
            }
        }
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : store.table("authors")) {
            if (!"0".equals(classId) && !classes.contains(String.valueOf(a.get("classId")))) {
                continue;
            }
            String recent = "";
            for (Map<String, Object> n : store.where("news", "author", a.get("memcard"))) {
                recent = String.valueOf(n.get("title"));
                break;
            }
            all.add(StubData.row("mem_card", a.get("memcard"), "mem_nickname", a.get("nickname"),
                    "mem_head_img", StartHomeEndpoints.withBase(a, req, "photo").get("photo"),
                    "mem_type", a.get("memtype"), "recent_title", recent, "vip_level", a.get("vip"), "type", 0,
                    "follow_stutus", store.marked("follow:" + me + ":" + a.get("memcard")) ? 1 : 0));
        }
        long got = req.getLong("getTime", 0);
        return Reply.data(StubData.row("getTime", got > 0 ? got : StubData.NOW,
                "datas", slice(all, req.getInt("page", 1), PAGE)));
    }

    // ---- projects, teacher

    /** DataBean<ProjectBean>: datas the projects the user is invited to. */
    private static Object projectInvitations(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return fail401();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : store.where("projects", "invitee", me)) {
            Map<String, Object> m = StartHomeEndpoints.withBase(p, req, "cover");
            m.remove("invitee");
            list.add(m);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("datas", list);
        reply.put("invitationCount", list.size());
        return reply;
    }

    /**
     * ProjectBean rows (DataBean, paged by loadMore) of the user's projects: type -1 every type, status 0 every
     * status; the to-dos (status -2 here) are the projects not finished (status 2 is finished).
     */
    private static Object myProjects(Req req, StubStore store, int type, int status) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return fail401();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : store.where("projects", "invitee", me)) {
            int st = ((Number) p.get("status")).intValue();
            if ((type == -1 || ((Number) p.get("type")).intValue() == type)
                    && (status == 0 || st == status || (status == -2 && st != 2))) {
                Map<String, Object> m = StartHomeEndpoints.withBase(p, req, "cover");
                m.remove("invitee");
                all.add(m);
            }
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        Map<String, Object> reply = Reply.ok();
        reply.put("datas", slice(all, page, PAGE));
        reply.put("loadMore", String.valueOf(next(all, page, PAGE)));
        reply.put("count", all.size());
        return reply;
    }

    /**
     * VipHomePageBean / OrgVipHomePageBean: the organisation's (classId -1) or a class's learning figures from its
     * members' time online, and the class's notice (the organisation's: the newest notice of the head's team).
     */
    private static Object orgVipHome(Req req, StubStore store) {
        Map<String, Object> u = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (u == null) {
            return fail401();
        }
        String classId = req.get("classId", "-1");
        Map<String, Object> c = store.find("classes", classId);
        int minutes = 0;
        int count = 0;
        int learned = 0;
        for (Map<String, Object> m : members(store, String.valueOf(u.get("memcard")))) {
            if (c == null || inClass(m, classId)) {
                int t = ((Number) m.getOrDefault("onlineTime", 0)).intValue();
                minutes += t;
                count++;
                learned += t > 0 ? 1 : 0;
            }
        }
        List<Map<String, Object>> notices = store.where("notices", "teamId", u.get("teamId"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", c == null ? u.getOrDefault("orgName", "") : c.get("className"));
        bean.put("notice", c != null ? c.get("classDes") : notices.isEmpty() ? "" : notices.get(0).get("content"));   // a class's: its notice
        bean.put("yesterdayTime", (minutes / 30) + "分钟");
        bean.put("weekTime", (minutes / 4) + "分钟");
        bean.put("monthTime", minutes + "分钟");
        bean.put("totalTime", (minutes / 60) + "小时");
        bean.put("learningRate", (count == 0 ? 0 : learned * 100 / count) + "%");
        bean.put("helpPageUrl", "");
        return Reply.data(bean);
    }

    /**
     * TeamStudyBean: the main-course calendar of this year (months "1".."12" as the screens compare them): the courses
     * of the user's classes, last month and this month (the training runs from the first of last month to the end of this one).
     */
    private static Object courseCalendar(Req req, StubStore store) {
        Map<String, Object> u = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (u == null) {
            return fail401();
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate first = today.withDayOfMonth(1).minusMonths(today.getMonthValue() > 1 ? 1 : 0);
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> c : myClasses(store, u)) {
            for (String id : ids(String.valueOf(c.get("courses")))) {
                Map<String, Object> course = store.find("courses", id);
                if (course != null) {
                    courses.add(course);
                }
            }
        }
        List<Map<String, Object>> months = new ArrayList<>();
        int i = 0;
        for (java.time.LocalDate m = first; !m.isAfter(today); m = m.plusMonths(1)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : courses) {
                if (i++ % 2 == 0 || m.getMonthValue() == today.getMonthValue()) {
                    list.add(StubData.row("id", course.get("courseId"), "name", course.get("courseName"),
                            "url", course.get("url"), "time", m.withDayOfMonth(15).toString(), "type", "1",
                            "courseType", course.get("courseType")));
                }
            }
            boolean now = m.getMonthValue() == today.getMonthValue();
            months.add(StubData.row("month", String.valueOf(m.getMonthValue()), "status", 0, "select", now, "isSelect", now, "list", list));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("startTime", first.toString());
        bean.put("endTime", today.withDayOfMonth(today.lengthOfMonth()).toString());
        bean.put("datas", java.util.Collections.singletonList(StubData.row("year", String.valueOf(today.getYear()), "list", months)));
        return Reply.data(bean);
    }

    /** ZhikuHomeBaseBean of the applications to join the user's organisation (rows type 1049, pending). */
    private static Object applyList(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return fail401();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : store.where("users", "applyTo", me)) {
            if (!me.equals(u.get("jigou")) || u.containsKey("applyState")) {
                Map<String, Object> account = subAccount(req, u, 0);
                account.put("processingType", u.getOrDefault("applyState", 0));   // 1 agreed, 2 refused
                rows.add(item(1049, "subAccountData", account));
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", "申请记录");
        bean.put("datas", rows);
        bean.put("refresh", "0");
        bean.put("loadMore", "-1");
        return Reply.data(bean);
    }

    /** The application of checkMemcard to the user's organisation agreed (flag 1: it becomes a member) or refused (2); once decided, it stays. */
    private static Object applyCheck(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return fail401();
        }
        Map<String, Object> u = HomeTabEndpoints.user(store, req.get("checkMemcard", ""));
        int flag = req.getInt("flag", 0);
        if (u == null || !me.equals(u.get("applyTo")) || (flag != 1 && flag != 2)
                || (u.containsKey("applyState") && flag != (int) u.get("applyState"))) {
            return Reply.fail(1, "申请不存在或已处理");
        }
        u.put("applyState", flag);
        if (flag == 1) {
            u.put("jigou", me);
        }
        return Reply.ok();
    }

    /** ZhikuHomeBaseBean: the trial zone, one section (type 112, myStudyDatas) of the free courses. */
    private static Object studyProbation(Req req, StubStore store) {
        List<Map<String, Object>> free = new ArrayList<>();
        for (Map<String, Object> course : store.table("courses")) {
            if (((Number) course.get("price")).doubleValue() == 0) {
                Map<String, Object> row = item(TYPE_COURSE, "course", courseData(req, store, course));   // the older list's course row
                row.put("title", course.get("courseName"));
                free.add(row);
            }
        }
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("type", 112);
        section.put("title", "试学课程");
        section.put("myStudyDatas", free);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", "北斗学苑");
        bean.put("datas", java.util.Collections.singletonList(section));
        bean.put("refresh", "0");
        bean.put("loadMore", "-1");
        return Reply.data(bean);
    }

    /** TeacherDetailsBean: the teacher and a page of the courses taught (loadMore the page). */
    private static Object teacherDetail(Req req, StubStore store) {
        List<Map<String, Object>> found = store.where("teachers", "authorId", req.get("teacherId", ""));
        Map<String, Object> t = found.isEmpty() ? null : found.get(0);
        if (t == null) {
            return Reply.fail(1, "no such teacher: " + req.get("teacherId", ""));
        }
        List<Map<String, Object>> courses = new ArrayList<>();
        for (String id : ids(String.valueOf(t.get("courses")))) {
            Map<String, Object> c = store.find("courses", id);
            if (c != null) {
                Map<String, Object> one = courseData(req, store, c);
                // prices in fen (whole numbers), as the lecturer page's bean reads them
                one.put("price", (int) Math.round(((Number) c.get("price")).doubleValue() * 100));
                one.put("originPrice", (int) Math.round(((Number) c.get("originPrice")).doubleValue() * 100));
                courses.add(one);
            }
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        Map<String, Object> bean = StartHomeEndpoints.withBase(t, req, "imgUrl");
        bean.remove("courses");
        bean.remove("memcard");
        bean.put("courseDatas", slice(courses, page, PAGE));
        bean.put("lessionCount", courses.size() + "门课程");
        bean.put("learningCount", (courses.size() * 120) + "人学习");
        bean.put("lastTime", StubData.NOW);
        bean.put("refresh", "0");
        bean.put("loadMore", String.valueOf(next(courses, page, PAGE)));
        bean.put("shareTitle", t.get("nick"));
        bean.put("shareDesc", t.get("introduction"));
        bean.put("shareUrl", req.base() + "h5/teacher_" + t.get("authorId") + ".html");
        bean.put("shareImg", bean.get("imgUrl"));
        return Reply.data(bean);
    }

    // ---- the team (county)

    /** TeamCommonClass of a class: its members and how far they got (none learned yet here). */
    private static Map<String, Object> teamClass(Req req, StubStore store, Map<String, Object> c) {
        int people = 0;
        for (Map<String, Object> u : store.table("users")) {
            if (inClass(u, c.get("id"))) {
                people++;
            }
        }
        return StubData.row("classId", c.get("id"), "className", c.get("className"),
                "classCoverImage", StartHomeEndpoints.withBase(c, req, "classCoverImage").get("classCoverImage"),
                "classStatus", c.get("status"), "classTotalPeople", people, "endTime", c.get("endTime"),
                "learnedPeople", 0, "learnedSchedule", 0);
    }

    /** type 0 all, 1 the classes under way (status 1), 2 those not begun (status 0); none done or missed yet. */
    private static Object teamClasses(Req req, StubStore store) {
        int type = req.getInt("type", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : store.where("classes", "teamId", req.get("teamId", ""))) {
            int status = ((Number) c.get("status")).intValue();
            if (type == 0 || (type == 1 && status == 1) || (type == 2 && status == 0)) {   // 3 done, 4 missed: none here
                all.add(teamClass(req, store, c));
            }
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        int size = Math.max(1, req.getInt("size", PAGE));
        return Reply.data(StubData.row("classData", slice(all, page, size), "loadMore", next(all, page, size)));
    }

    /** category 0 all, else exams of that category (1 exams, 2 practice). */
    private static Object teamExams(Req req, StubStore store) {
        int category = req.getInt("category", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> e : store.where("exams", "teamId", req.get("teamId", ""))) {
            if (category == 0 || ((Number) e.get("category")).intValue() == category) {
                all.add(StubData.row("id", e.get("id"), "title", e.get("title"), "startTime", e.get("startTime"),
                        "endTime", e.get("endTime"), "state", e.get("state")));
            }
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        return Reply.data(StubData.row("examData", slice(all, page, PAGE), "loadMore", next(all, page, PAGE)));
    }

    private static Object teamClassDetail(Req req, StubStore store) {
        Map<String, Object> c = store.find("classes", req.get("classId", ""));
        if (c == null) {
            return Reply.fail(1, "no such class: " + req.get("classId", ""));
        }
        List<Map<String, Object>> required = new ArrayList<>();
        for (String id : ids(String.valueOf(c.get("courses")))) {
            Map<String, Object> course = store.find("courses", id);
            if (course != null) {
                required.add(StubData.row("id", course.get("courseId"), "courseName", course.get("courseName"),
                        "courseImage", StartHomeEndpoints.withBase(course, req, "imgurl").get("imgurl"),
                        "schedule", 0, "userComplete", 0, "courseType", Integer.parseInt(String.valueOf(course.get("courseType")))));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("classData", StubData.row("className", c.get("className"),
                "classCoverImage", StartHomeEndpoints.withBase(c, req, "classCoverImage").get("classCoverImage"),
                "classTips", c.get("classDes"), "headmaster", c.get("headmaster"), "learningSchedule", 0,
                "status", c.get("status"), "dragEnabled", 0, "type", c.get("type"),
                "beginTime", c.get("beginTime"), "endTime", c.get("endTime")));
        data.put("requiredList", StubData.row("count", required.size(), "list", required, "time", 0));
        data.put("electiveList", StubData.row("count", 0, "list", new ArrayList<>(), "time", 0));
        data.put("expireList", StubData.row("count", 0, "list", new ArrayList<>(), "time", 0));
        return Reply.data(data);
    }

    /** TeamHome: the team, the user's teams, the classes by state, the newest notice, the counts. */
    private static Object teamHome(Req req, StubStore store) {
        String teamId = req.get("teamId", "");
        if (teamId.isEmpty() || "0".equals(teamId)) {   // the entries pass no team: the user's first team
            teamId = String.valueOf(store.table("teams").get(0).get("teamId"));
        }
        List<Map<String, Object>> teams = store.where("teams", "teamId", teamId);
        if (teams.isEmpty()) {
            return Reply.fail(1, "no such team: " + teamId);
        }
        List<Map<String, Object>> studying = new ArrayList<>();
        List<Map<String, Object>> notBegun = new ArrayList<>();
        for (Map<String, Object> c : store.where("classes", "teamId", teamId)) {
            (((Number) c.get("status")).intValue() == 1 ? studying : notBegun).add(teamClass(req, store, c));
        }
        List<Map<String, Object>> notices = store.where("notices", "teamId", teamId);
        Map<String, Object> newest = notices.isEmpty() ? null : notices.get(0);
        int[] exams = new int[3];   // by state: 0 not begun, 1 under way, 2 ended
        int[] practice = new int[3];
        for (Map<String, Object> e : store.where("exams", "teamId", teamId)) {
            int state = ((Number) e.get("state")).intValue();
            (((Number) e.get("category")).intValue() == 2 ? practice : exams)[state]++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("teamMap", teams.get(0));
        data.put("teams", store.table("teams"));
        data.put("learnData", StubData.row("classCount", studying.size() + notBegun.size(), "schedule", 0,
                "todayTime", 0, "totalTime", "0分钟", "totalDays", 0));
        data.put("notice", StubData.row("noticeCreateTime", newest == null ? "" : newest.get("createTime"),
                "noticeSummary", newest == null ? "" : newest.get("title")));
        data.put("studyingData", StubData.row("studyingClass", studying, "studyingClassCount", studying.size()));
        data.put("notBeginData", StubData.row("notBeginClass", notBegun, "notBeginClassCount", notBegun.size()));
        data.put("studiedData", StubData.row("studiedClass", new ArrayList<>(), "studiedClassCount", 0));
        data.put("incompleteData", StubData.row("incompleteClass", new ArrayList<>(), "incompleteClassCount", 0));
        // TeamUnitBean rows (type, count): classes 1 under way, 2 not begun, 3 done, 4 missed; exams and practice by state
        data.put("classList", java.util.Arrays.asList(StubData.row("type", 1, "count", studying.size()),
                StubData.row("type", 2, "count", notBegun.size()), StubData.row("type", 3, "count", 0), StubData.row("type", 4, "count", 0)));
        List<Map<String, Object>> examList = new ArrayList<>();
        List<Map<String, Object>> practiceList = new ArrayList<>();
        for (int state = 0; state < 3; state++) {
            examList.add(StubData.row("type", state, "count", exams[state]));
            practiceList.add(StubData.row("type", state, "count", practice[state]));
        }
        data.put("examList", examList);
        data.put("practiceList", practiceList);
        return Reply.data(data);
    }

    /** TeamNotes: a page (loadMore, from 1) of the team's notices, newest first. */
    private static Object teamNotices(Req req, StubStore store) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> n : store.where("notices", "teamId", req.get("teamId", ""))) {
            Map<String, Object> m = new LinkedHashMap<>(n);
            m.remove("classId");
            all.add(m);
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        int size = Math.max(1, req.getInt("size", PAGE));
        return Reply.data(StubData.row("noticeList", slice(all, page, size), "loadMore", next(all, page, size)));
    }
}
