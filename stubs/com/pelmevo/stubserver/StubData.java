/*
 * The API server stand-in's small data set: home columns, news items, the start ad, search words,
 * the identities offered on the news home, one user, the authors of the health-number column,
 * the tabs' pop-up ads, the college's documents, courses (some of them lives and meeting
 * lives) and e-books; an organisation with its members, classes, team, notices and exams; the
 * marks set to start with (follows, zones followed, collections); projects, a teacher,
 * solutions, health-number classes, zones, news comments and micro posts (weishuo). Field names are the JSON keys the app's beans read (ColumnBean, AdBean,
 * ConfigBean.HotKeyWordsBean, NewTopBean4001.DatasBean and its User, IdentityBean, UserInfo,
 * MainTabAdInfo.DatasBean, the zhiku doc/e-book items, CollegeMainBean's Courses and
 * CourseDataBean). Image addresses are paths on the stand-in itself ("files/..."), made
 * absolute when served.
 */
package com.pelmevo.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubData {
    private StubData() {
    }

    /** A fixed clock (2026-01-01 08:00 UTC) so the data reads the same in every run. */
    static final long NOW = 1767254400000L;

    static Map<String, List<Map<String, Object>>> tables() {
        Map<String, List<Map<String, Object>>> t = new LinkedHashMap<>();

        List<Map<String, Object>> columns = new ArrayList<>();
        // id, section (fid, fname, fsqn: the column screen's tabs), name, theme (5: a web page, 4: the discovery list, else a news list), fixed, sqn.
        // The ids the app's code gives a meaning: 1000 the recommended list (exposure counted),
        // 1026 the health-number column (its authors can be followed; reloads after a follow).
        columns.add(row("id", 1000, "fid", 1, "fname", "资讯", "fsqn", 1, "name", "推荐", "theme", 1, "fixed", true, "subscibed", true, "opr", "add", "sqn", 10, "url", "", "ctime", NOW));
        columns.add(row("id", 1003, "fid", 1, "fname", "资讯", "fsqn", 1, "name", "要闻", "theme", 1, "fixed", true, "subscibed", true, "opr", "add", "sqn", 9, "url", "", "ctime", NOW));
        columns.add(row("id", 1026, "fid", 2, "fname", "健康", "fsqn", 2, "name", "健康号", "theme", 1, "fixed", false, "subscibed", true, "opr", "add", "sqn", 8, "url", "", "ctime", NOW));
        columns.add(row("id", 1004, "fid", 1, "fname", "资讯", "fsqn", 1, "name", "政策", "theme", 1, "fixed", false, "subscibed", false, "opr", "add", "sqn", 7, "url", "", "ctime", NOW));
        columns.add(row("id", 1005, "fid", 2, "fname", "健康", "fsqn", 2, "name", "科普", "theme", 1, "fixed", false, "subscibed", false, "opr", "add", "sqn", 6, "url", "", "ctime", NOW));
        // a web page (ZiXunH5Fragment), served by the stand-in under h5/
        columns.add(row("id", 1006, "fid", 2, "fname", "健康", "fsqn", 2, "name", "健康地图", "theme", 5, "fixed", false, "subscibed", true, "opr", "add", "sqn", 5, "url", "h5/column_1006.html", "ctime", NOW));
        // the discovery list (FaxianListFragment: the discover events)
        columns.add(row("id", 1007, "fid", 2, "fname", "健康", "fsqn", 2, "name", "发现", "theme", 4, "fixed", false, "subscibed", true, "opr", "add", "sqn", 4, "url", "", "ctime", NOW));
        t.put("columns", columns);

        String[] topics = {"基层医疗", "慢病管理", "健康科普", "医保政策", "公共卫生", "中医药"};
        List<Map<String, Object>> authors = new ArrayList<>();
        // classId: the health-number class (healthClasses' second level) the author is listed under
        authors.add(row("memcard", "M0101", "nickname", "王主任", "photo", "files/author_101.png",
                "summary", "心内科主任医师", "vip", 1, "memtype", 2, "unit", "市第一医院", "job", "主任医师", "classId", 11));
        authors.add(row("memcard", "M0102", "nickname", "赵药师", "photo", "files/author_102.png",
                "summary", "临床药师", "vip", 0, "memtype", 2, "unit", "县人民医院", "job", "药师", "classId", 21));
        t.put("authors", authors);

        List<Map<String, Object>> news = new ArrayList<>();
        int id = 1001;
        for (int c = 0; c < 5; c++) {
            Map<String, Object> col = columns.get(c);
            int column = (Integer) col.get("id");
            for (int i = 1; i <= 12; i++, id++) {
                String topic = topics[(c + 1 + i) % topics.length];
                news.add(row("id", id, "newsid", id, "columnId", column,
                        "title", topic + "：第" + i + "篇（" + col.get("name") + "）",
                        "summary", topic + "的要点与解读。",
                        "type", i % 4 == 0 ? 2 : 1,
                        "imgsurl", java.util.Collections.singletonList("files/news_" + id + ".png"),
                        "newsourse", "中国健康资讯",
                        "publishedtimestr", (i + 1) + "小时前",
                        "readtimesstr", (100 * i) + "阅读",
                        "pushtime", NOW - i * 3600_000L,
                        "onlyvip", 0,
                        "label", topic,
                        "routerUrl", "zgjkj://news/detail?id=" + id,
                        // the health-number column's news have an author the user may follow
                        "author", column == 1026 ? authors.get(i % 2).get("memcard") : ""));
            }
        }
        t.put("news", news);

        // The start ad runs from a day ago to a year ahead of the real clock, which the app checks.
        long today = System.currentTimeMillis();
        List<Map<String, Object>> ads = new ArrayList<>();
        // type 0: a picture (WelcomeActivity shows types 0 and 5 as pictures, 6 as a video).
        ads.add(row("id", 501, "name", "开屏：健康知识周", "image", "files/start_ad.png", "type", 0,
                "url", "native://news?id=1001", "button", 1, "summary", "健康知识周开幕",
                "stime", today - 86400_000L, "etime", today + 365 * 86400_000L, "ctime", NOW,
                "state", 1, "stoptime", 3, "position", 1, "weight", 1));
        t.put("ads", ads);

        List<Map<String, Object>> words = new ArrayList<>();
        words.add(row("keyword", "高血压", "hotFlag", "1"));
        words.add(row("keyword", "糖尿病饮食", "hotFlag", "1"));
        words.add(row("keyword", "疫苗接种", "hotFlag", "0"));
        words.add(row("keyword", "医保报销", "hotFlag", "0"));
        t.put("keywords", words);

        // the my tab's feature grid (the start report's miniPrograms): ids below 100 are the app's own entries
        List<Map<String, Object>> miniPrograms = new ArrayList<>();
        String[] entries = {"兴趣爱好", "用户反馈", "邀请好友", "系统设置", "关于我们"};
        for (int i = 0; i < entries.length; i++) {
            miniPrograms.add(row("id", i, "name", entries[i], "imageUrl", "files/mini_" + i + ".png"));
        }
        t.put("miniPrograms", miniPrograms);

        List<Map<String, Object>> identities = new ArrayList<>();
        String[] names = {"医生", "护士", "药师", "管理者", "大众"};
        for (int i = 0; i < names.length; i++) {
            identities.add(row("id", i + 1, "name", names[i], "labelids", (10 + i) + "," + (20 + i),
                    "pic_xuanzhong", "files/identity_" + (i + 1) + "_on.png",
                    "pic_xuanzhong_no", "files/identity_" + (i + 1) + ".png"));
        }
        t.put("identities", identities);

        List<Map<String, Object>> users = new ArrayList<>();
        users.add(row("id", 7, "memcard", "M0007", "nickname", "李医生", "mobile", "13800000007",
                "username", "13800000007", "password", "secret7", "token", "token-M0007",
                "photo", "files/user_7.png", "summary", "全科医生", "vip", 1, "vipType", 1,
                "expiryDate", "2026-12-31", "shenfenId", 1, "shenfenName", "医生", "labels", "高血压,慢病管理",
                "follows", 1, "funs", 3, "collectNum", 2, "usablescore", 120, "countyFlag", 0,
                // the head of an organisation (jigou): its members name it in their "jigou"
                "realName", "李明", "orgName", "城关镇卫生院", "jigou", "", "classId", 0, "areAdmin", 1,
                "loginCount", 42, "onlineTime", 1260, "teamId", 31, "scoreCenterUrl", "h5/score_center.html"));
        // The organisation's members (M0008 in class 11) and one user outside it.
        users.add(row("id", 8, "memcard", "M0008", "nickname", "王护士", "mobile", "13800000008",
                "username", "13800000008", "password", "secret8", "token", "token-M0008",
                "photo", "files/user_8.png", "summary", "社区护士", "vip", 1, "vipType", 1,
                "expiryDate", "2026-12-31", "shenfenId", 2, "shenfenName", "护士", "labels", "慢病管理",
                "follows", 1, "funs", 0, "collectNum", 0, "usablescore", 30, "countyFlag", 0,
                "realName", "王芳", "orgName", "城关镇卫生院", "jigou", "M0007", "classId", 11, "areAdmin", 0,
                "loginCount", 12, "onlineTime", 340, "teamId", 31));
        users.add(row("id", 9, "memcard", "M0009", "nickname", "张药师", "mobile", "13800000009",
                "username", "13800000009", "password", "secret9", "token", "token-M0009",
                "photo", "files/user_9.png", "summary", "药房药师", "vip", 1, "vipType", 1,
                "expiryDate", "2026-12-31", "shenfenId", 3, "shenfenName", "药师", "labels", "合理用药",
                "follows", 1, "funs", 0, "collectNum", 0, "usablescore", 10, "countyFlag", 0,
                "realName", "张伟", "orgName", "城关镇卫生院", "jigou", "M0007", "classId", 0, "areAdmin", 0,
                "loginCount", 5, "onlineTime", 90, "teamId", 31));
        users.add(row("id", 10, "memcard", "M0010", "nickname", "陈医生", "mobile", "13800000010",
                "username", "13800000010", "password", "secret10", "token", "token-M0010",
                "photo", "files/user_10.png", "summary", "乡村医生", "vip", 0, "vipType", 0,
                "expiryDate", "", "shenfenId", 1, "shenfenName", "医生", "labels", "",
                "follows", 1, "funs", 0, "collectNum", 0, "usablescore", 0, "countyFlag", 0,
                "realName", "陈军", "orgName", "", "jigou", "", "classId", 0, "areAdmin", 0,
                "loginCount", 1, "onlineTime", 15, "teamId", 0, "applyTo", "M0007"));   // applied to join M0007's organisation
        t.put("users", users);
        // The carrier's one-tap sign-in (JVerification): the token it gives on a phone and the number it stands for
        // (the stand-in's JVerification gives a token only when a test's own call sets one).
        List<Map<String, Object>> carrierTokens = new ArrayList<>();
        carrierTokens.add(row("token", "jv-token-0009", "phoneNumber", "13800000009"));
        carrierTokens.add(row("token", "jv-token-0021", "phoneNumber", "13800000021"));
        t.put("carrierTokens", carrierTokens);

        // Set marks to start with: who follows whom (follow:FROM:TO; M0007 follows an author, the
        // three others follow M0007: its follows 1 and funs 3), the zones followed
        // (subject:USER:ID), the collections (collect:USER:KIND:ID; M0007's collectNum 2).
        List<Map<String, Object>> marks = new ArrayList<>();
        for (String key : new String[]{"follow:M0007:M0101", "follow:M0008:M0007", "follow:M0009:M0007",
                "follow:M0010:M0007", "subject:M0007:71", "collect:M0007:course:201", "collect:M0007:doc:301"}) {
            marks.add(row("key", key));
        }
        t.put("marks", marks);

        // The organisation's classes (owner: the head's memcard) and the team (county) they belong to.
        List<Map<String, Object>> classes = new ArrayList<>();
        classes.add(row("id", 11, "className", "高血压管理一班", "classDes", "高血压规范化管理的学习班",
                "phone", "13800000007", "owner", "M0007", "teamId", 31, "headmaster", "李明",
                "beginTime", "2026-01-01", "endTime", "2026-03-31", "status", 1, "type", 1,
                "courses", "201,202", "classCoverImage", "files/class_11.png"));
        classes.add(row("id", 12, "className", "急救技能班", "classDes", "心肺复苏与急救",
                "phone", "13800000007", "owner", "M0007", "teamId", 31, "headmaster", "李明",
                "beginTime", "2026-02-01", "endTime", "2026-04-30", "status", 0, "type", 1,
                "courses", "203", "classCoverImage", "files/class_12.png"));
        t.put("classes", classes);
        List<Map<String, Object>> teams = new ArrayList<>();
        teams.add(row("teamId", 31, "teamName", "城关镇医共体", "teamType", "县域", "type", 1));
        t.put("teams", teams);
        List<Map<String, Object>> notices = new ArrayList<>();
        notices.add(row("id", 902, "teamId", 31, "title", "一月学习安排", "content", "请于一月底前完成高血压管理课程。",
                "createTime", "2026-01-01 09:00", "createUserid", "M0007", "deleted", 0));
        notices.add(row("id", 901, "teamId", 31, "title", "开班通知", "content", "高血压管理一班开班。",
                "createTime", "2025-12-28 10:00", "createUserid", "M0007", "deleted", 0));
        t.put("notices", notices);
        List<Map<String, Object>> exams = new ArrayList<>();
        exams.add(row("id", 951, "teamId", 31, "category", 1, "title", "高血压管理结业考试",
                "startTime", "2026-03-20 09:00", "endTime", "2026-03-31 18:00", "state", 0));
        exams.add(row("id", 952, "teamId", 31, "category", 2, "title", "急救技能练习",
                "startTime", "2026-01-01 00:00", "endTime", "2026-01-31 23:59", "state", 1));
        t.put("exams", exams);

        // The projects the user is invited to.
        List<Map<String, Object>> projects = new ArrayList<>();
        projects.add(row("id", 62, "title", "家庭医生签约服务评审", "applicationName", "基层能力提升项目", "type", 2,
                "status", 0, "holderType", 2, "startTime", "2026-02-01", "endTime", "2026-03-31",
                "cover", "files/project_61.png", "url", "zgjkj://project?id=62", "invitee", "M0007"));
        projects.add(row("id", 61, "title", "基层慢病管理课题", "applicationName", "基层能力提升项目", "type", 1,
                "status", 1, "holderType", 2, "startTime", "2026-01-01", "endTime", "2026-06-30",
                "cover", "files/project_61.png", "url", "zgjkj://project?id=61", "invitee", "M0007"));
        t.put("projects", projects);

        // A teacher (the author M0101) and the courses taught.
        List<Map<String, Object>> teachers = new ArrayList<>();
        teachers.add(row("authorId", 91, "memcard", "M0101", "nick", "王主任", "imgUrl", "files/author_101.png",
                "introduction", "心内科主任医师，从事高血压防治三十年。", "courses", "201,202,205"));
        t.put("teachers", teachers);

        // Solutions (方案) the authors published; collected ones are marked collect:USER:solution:ID.
        List<Map<String, Object>> solutions = new ArrayList<>();
        solutions.add(row("id", 701, "memCard", "M0101", "nickName", "王主任", "title", "社区高血压随访方案",
                "summary", "随访频次与用药调整", "cover", "files/solution_701.png", "name", "高血压", "weight", 2,
                "mobile", "", "rejectReason", "", "reviewedBy", "审核组",
                "status", 1, "reviewStatus", 1, "createdAt", "2025-12-20", "pubdate", "2025-12-20"));
        solutions.add(row("id", 702, "memCard", "M0101", "nickName", "王主任", "title", "老年人跌倒预防方案",
                "summary", "居家环境评估要点", "cover", "files/solution_702.png", "name", "老年健康", "weight", 1,
                "mobile", "", "rejectReason", "", "reviewedBy", "审核组",
                "status", 1, "reviewStatus", 1, "createdAt", "2025-12-22", "pubdate", "2025-12-22"));
        t.put("solutions", solutions);

        // The health-number classes (DocClassBean) the authors are sorted under (authors' classId).
        List<Map<String, Object>> healthClasses = new ArrayList<>();
        healthClasses.add(row("id", 1, "name", "医生", "secLevelCates",
                java.util.Arrays.asList(row("id", 11, "name", "心内科"), row("id", 12, "name", "全科"))));
        healthClasses.add(row("id", 2, "name", "药师", "secLevelCates",
                java.util.Collections.singletonList(row("id", 21, "name", "临床药学"))));
        t.put("healthClasses", healthClasses);

        // The zones (ThemeBean) a user may follow.
        List<Map<String, Object>> subjects = new ArrayList<>();
        subjects.add(row("id", 71, "title", "高血压专区", "summary", "指南、课程与问答", "type", 1, "typeName", "专区",
                "litPic", "files/subject_71.png", "click", 320, "status", 1));
        subjects.add(row("id", 72, "title", "合理用药专区", "summary", "用药安全", "type", 1, "typeName", "专区",
                "litPic", "files/subject_72.png", "click", 150, "status", 1));
        t.put("subjects", subjects);

        // The discover events (ActivityBean; atype 6 活动), their pages under h5/.
        List<Map<String, Object>> activities = new ArrayList<>();
        activities.add(row("id", 81, "title", "基层健康讲堂报名", "summary", "社区慢病管理公开课", "listimg", "files/activity_81.png",
                "shareimg", "files/activity_81.png", "atype", 6, "ctime", NOW, "stime", NOW, "etime", NOW + 30L * 86400000L,
                "weight", 2, "state", 1, "url", "h5/activity_81.html"));
        activities.add(row("id", 82, "title", "合理用药知识竞赛", "summary", "答题赢积分", "listimg", "files/activity_82.png",
                "shareimg", "files/activity_82.png", "atype", 6, "ctime", NOW - 86400000L, "stime", NOW, "etime", NOW + 14L * 86400000L,
                "weight", 1, "state", 1, "url", "h5/activity_82.html"));
        t.put("activities", activities);

        // Comments on news (newest first; replies name the comment in "comid").
        List<Map<String, Object>> comments = new ArrayList<>();
        comments.add(row("id", 1102, "newsId", 1001, "comid", 0, "memcard", "M0008", "nickname", "王护士",
                "headimg", "files/user_8.png", "content", "随访表格很实用。", "support", 2, "vip", 1,
                "status", 1, "ctime", NOW - 1800_000L, "publishedtimestr", "30分钟前"));
        comments.add(row("id", 1101, "newsId", 1001, "comid", 0, "memcard", "M0101", "nickname", "王主任",
                "headimg", "files/author_101.png", "content", "血压要长期监测。", "support", 5, "vip", 1,
                "status", 1, "ctime", NOW - 3600_000L, "publishedtimestr", "1小时前"));
        comments.add(row("id", 1103, "newsId", 1004, "comid", 0, "memcard", "M0008", "nickname", "王护士",
                "headimg", "files/user_8.png", "content", "图片很清楚。", "support", 1, "vip", 1,
                "status", 1, "ctime", NOW - 600_000L, "publishedtimestr", "10分钟前"));
        t.put("comments", comments);

        // Micro posts (weishuo) of the columns, newest first, and their comments.
        List<Map<String, Object>> weishuo = new ArrayList<>();
        weishuo.add(row("id", 1203, "columnId", 1026, "memcard", "M0008", "content", "今天社区义诊量了八十个血压。",
                "imgs", java.util.Collections.singletonList("files/weishuo_1203.png"), "pubtime", NOW - 1200_000L,
                "classifyId", 0, "anonymous", 0, "newsId", 0, "likenum", 1, "postnum", 1));
        weishuo.add(row("id", 1202, "columnId", 1026, "memcard", "M0101", "content", "冬季注意血压波动。",
                "imgs", new ArrayList<>(), "pubtime", NOW - 5400_000L,
                "classifyId", 0, "anonymous", 0, "newsId", 1001, "likenum", 0, "postnum", 0));
        weishuo.add(row("id", 1201, "columnId", 1026, "memcard", "M0007", "content", "分享一份随访表。",
                "imgs", new ArrayList<>(), "pubtime", NOW - 7200_000L,
                "classifyId", 0, "anonymous", 0, "newsId", 0, "likenum", 0, "postnum", 0));
        t.put("weishuo", weishuo);
        List<Map<String, Object>> weishuoComments = new ArrayList<>();
        weishuoComments.add(row("id", 1301, "weishuoId", 1203, "memcard", "M0007", "content", "辛苦了！",
                "ctime", NOW - 600_000L));
        t.put("weishuoComments", weishuoComments);
        // Hot topics (话题) a micro post can join.
        List<Map<String, Object>> weishuoTopics = new ArrayList<>();
        weishuoTopics.add(row("id", 1401, "title", "冬季血压管理", "image", "", "participated", 12, "views", 340));
        weishuoTopics.add(row("id", 1402, "title", "基层随访经验", "image", "", "participated", 5, "views", 120));
        t.put("weishuoTopics", weishuoTopics);

        // Comments on the lessons of the college's courses (lessonId: the course).
        List<Map<String, Object>> lessonComments = new ArrayList<>();
        lessonComments.add(row("id", 1401, "lessonId", 201, "memcard", "M0008", "content", "讲得很清楚。",
                "ctime", NOW - 86400_000L));
        lessonComments.add(row("id", 1402, "lessonId", 201, "memcard", "M0009", "content", "案例很实用，期待下一讲。",
                "ctime", NOW - 3600_000L));
        t.put("lessonComments", lessonComments);

        // The pop-up ad of a tab, by the "location" the tab asks with (0 news, 2 college, 3 mine;
        // the health-number column asks with 4 and the classmates tab with 7: none there).
        List<Map<String, Object>> tabAds = new ArrayList<>();
        tabAds.add(row("id", 601, "location", 0, "imageUrl", "files/tab_ad_601.png", "url", "zgjkj://news/detail?id=1013"));
        tabAds.add(row("id", 602, "location", 2, "imageUrl", "files/tab_ad_602.png", "url", "zgjkj://college/course?id=203"));
        tabAds.add(row("id", 603, "location", 3, "imageUrl", "files/tab_ad_603.png", "url", "zgjkj://vip"));
        t.put("tabAds", tabAds);

        // The college: documents (tab "1"), courses (tab "2", some of them lives: source 1 a live,
        // 2 a meeting live, with their start), e-books (tab "3").
        List<Map<String, Object>> docs = new ArrayList<>();
        String[] docNames = {"高血压基层诊疗指南", "糖尿病饮食手册", "儿童疫苗接种时间表", "医保报销流程图解", "社区慢病随访规范"};
        for (int i = 0; i < docNames.length; i++) {
            docs.add(row("docId", 301 + i, "id", 301 + i, "name", docNames[i], "docformat", i % 2 == 0 ? "pdf" : "doc",
                    "imageUrl", "files/doc_" + (301 + i) + ".png", "desc", docNames[i] + "（全文）",
                    "readCount", 50 * (i + 1), "hotValue", 10 * (i + 1), "onlyvip", i == 3 ? 1 : 0,
                    "date", "2025-12-" + (20 + i), "recommentType", 0, "group", i < 3 ? "指南" : "手册",
                    "docLabels", java.util.Collections.singletonList(row("cid", i < 3 ? 31 : 32, "title", i < 3 ? "指南" : "手册"))));
        }
        t.put("docs", docs);

        List<Map<String, Object>> courses = new ArrayList<>();
        String[] courseNames = {"高血压规范化管理", "糖尿病足的预防", "急救技能：心肺复苏", "基层中医适宜技术",
                "直播：冬季呼吸道疾病防治", "直播：家庭医生签约服务", "会议直播：基层卫生论坛", "直播：儿童用药安全"};
        String[] starts = {"", "", "", "", "2026-01-02 19:00", "2026-01-02 20:00", "2026-01-03 09:00", "2026-01-04 19:30"};
        int[] sources = {0, 0, 0, 0, 1, 1, 2, 1};
        int[] liveStatus = {0, 0, 0, 0, 0, 3, 0, 0};   // a live's state: 0 not started yet, 3 a replay
        for (int i = 0; i < courseNames.length; i++) {
            int cid = 201 + i;
            courses.add(row("id", cid, "courseId", cid, "courseName", courseNames[i],
                    "imgurl", "files/course_" + cid + ".png", "desc", courseNames[i] + "：课程简介",
                    "lessonText", "共" + (4 + i) + "课时", "courseType", sources[i] == 0 ? "1" : "2",
                    "price", i % 3 == 0 ? 0.0 : 19.9, "priceText", i % 3 == 0 ? "免费" : "¥19.9",
                    "originPrice", 29.9, "originPriceText", "¥29.9", "purchased", 0, "countyFlag", 0,
                    "classId", i < 2 ? 11 : 0, "studentNums", i < 2 ? 30 : 0,
                    "source", sources[i], "startTime", starts[i], "liveStartTime", starts[i],
                    "courseState", sources[i] == 0 ? "" : "直播未开始", "appointmentStatus", 0,
                    "conferenceId", sources[i] == 2 ? 71 : 0, "url", "zgjkj://college/course?id=" + cid,
                    "liveStatus", liveStatus[i]));
        }
        t.put("courses", courses);

        // A live's interaction: the gifts to send (their points), the gifts and questions already sent on
        // a lesson (lesson ids are the course id and the lesson's number), the coupon a live gives.
        List<Map<String, Object>> gifts = new ArrayList<>();
        String[] giftNames = {"鼓掌", "鲜花", "点赞", "666", "康宝", "金话筒", "比心", "妙手仁心"};
        int[] giftScores = {1, 2, 5, 6, 10, 20, 30, 50};
        for (int i = 0; i < giftNames.length; i++) {
            gifts.add(row("id", 1 + i, "giftName", giftNames[i], "imgCode", "[" + (i == 0 ? "鼓掌1" : giftNames[i]) + "]",
                    "score", giftScores[i], "status", 1, "weight", i + 1));
        }
        t.put("gifts", gifts);
        List<Map<String, Object>> liveGifts = new ArrayList<>();
        liveGifts.add(row("id", 2101, "courseId", 208, "lessonId", 2081, "memcard", "M0009", "giftId", 2,
                "imgCode", "[鲜花]", "score", 2, "time", NOW - 600_000L));
        t.put("liveGifts", liveGifts);
        List<Map<String, Object>> liveQuestions = new ArrayList<>();
        liveQuestions.add(row("id", 2201, "lessonId", 2081, "pid", 0, "memcard", "M0009", "content", "孩子发烧多少度要吃退烧药？"));
        t.put("liveQuestions", liveQuestions);
        t.put("liveCoupons", new ArrayList<>(java.util.Collections.singletonList(row("courseId", 208, "price", "￥10"))));

        List<Map<String, Object>> ebooks = new ArrayList<>();
        String[] bookTitles = {"基层医生手册", "家庭健康百科", "合理用药问答"};
        for (int i = 0; i < bookTitles.length; i++) {
            ebooks.add(row("id", 401 + i, "bookId", 401 + i, "title", bookTitles[i], "author", "编写组" + (i + 1),
                    "desc", bookTitles[i] + "：简介", "imgurl", "files/ebook_" + (401 + i) + ".png",
                    "price", "9.9", "originalPriceText", "¥19.9"));
        }
        t.put("ebooks", ebooks);
        // The e-books on the user's bookshelf (bought or being read).
        List<Map<String, Object>> shelf = new ArrayList<>();
        shelf.add(row("id", 402, "bookId", 402));
        shelf.add(row("id", 403, "bookId", 403));
        t.put("shelf", shelf);

        // Q&A (百问百答) topics and the featured knowledge points (short videos of courses).
        List<Map<String, Object>> qaAreas = new ArrayList<>();
        String[] qaTitles = {"高血压用药问答", "糖尿病饮食问答"};
        for (int i = 0; i < qaTitles.length; i++) {
            qaAreas.add(row("id", 501 + i, "areaId", 501 + i, "title", qaTitles[i], "desc", qaTitles[i] + "：常见问题",
                    "imgUrl", "files/qa_" + (501 + i) + ".png"));
        }
        t.put("qaAreas", qaAreas);
        List<Map<String, Object>> knowledges = new ArrayList<>();
        String[] pointTitles = {"血压的正确测量", "胰岛素注射部位"};
        for (int i = 0; i < pointTitles.length; i++) {
            knowledges.add(row("id", 551 + i, "videoId", 551 + i, "course_id", 201 + i, "title", pointTitles[i],
                    "desc", pointTitles[i] + "：要点", "length", "0" + (3 + i) + ":00",
                    "imgUrl", "files/knowledge_" + (551 + i) + ".png", "url", "files/knowledge_" + (551 + i) + ".mp4"));
        }
        t.put("knowledges", knowledges);

        // The release the upgrade check answers with (version: its version code; no package to
        // download on the stand-in).
        List<Map<String, Object>> releases = new ArrayList<>();
        releases.add(row("version", 1, "verName", "1.0.0", "note", "首个版本", "path", ""));
        t.put("releases", releases);

        // The user's messages by kind (position 1 system notices, 2 replies) and time.
        List<Map<String, Object>> messages = new ArrayList<>();
        messages.add(row("id", 801, "position", 1, "time", NOW - 3600_000L, "title", "系统通知：服务升级", "content", "今晚22点起服务升级一小时。"));
        messages.add(row("id", 803, "position", 1, "time", NOW - 86_400_000L, "title", "认证审核通过", "content", "你的职业认证已通过。"));
        messages.add(row("id", 802, "position", 2, "time", NOW - 7200_000L, "title", "王主任回复了你的评论", "nickname", "王主任",
                "content", "血压要长期监测。", "newsid", 1001, "news", "社区高血压随访要点"));
        messages.add(row("id", 804, "position", 2, "time", NOW - 9000_000L, "title", "王护士评论了你的文章", "nickname", "王护士",
                "content", "随访表格很实用。", "newsid", 1001, "news", "社区高血压随访要点"));
        t.put("messages", messages);

        // Private letters between users (from, to, read: whether the receiver has seen it).
        List<Map<String, Object>> letters = new ArrayList<>();
        letters.add(row("id", 901, "from", "M0008", "to", "M0007", "content", "李医生，明天的课几点开始？",
                "ctime", NOW - 1800_000L, "read", 0));
        letters.add(row("id", 902, "from", "M0009", "to", "M0007", "content", "处方已经审核好了", "ctime", NOW - 5400_000L, "read", 1));
        t.put("letters", letters);

        // What users viewed (historyType 1 an article, 6 a course), newest first by time.
        List<Map<String, Object>> history = new ArrayList<>();
        history.add(row("id", 951, "memcard", "M0007", "historyType", "6", "title", "高血压规范化管理",
                "image", "files/course_201.png", "views", "128次学习", "time", NOW - 600_000L, "viewTime", "今天 07:50"));
        history.add(row("id", 952, "memcard", "M0007", "historyType", "1", "title", "社区慢病随访规范解读",
                "image", "files/news_1025.png", "views", "86阅读", "time", NOW - 90_000_000L, "viewTime", "昨天 07:00"));
        t.put("history", history);
        return t;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
