/*
 * The API server stand-in's small data set: home columns, news items, the start ad, search words,
 * the identities offered on the news home, one user, the authors of the health-number column,
 * the tabs' pop-up ads, and the college's documents, courses (some of them lives and meeting
 * lives) and e-books. Field names are the JSON keys the app's beans read (ColumnBean, AdBean,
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
        // id, name, theme (5: a web page, 4: the discovery list, else a news list), fixed, sqn.
        // The ids the app's code gives a meaning: 1000 the recommended list (exposure counted),
        // 1026 the health-number column (its authors can be followed; reloads after a follow).
        columns.add(row("id", 1000, "name", "推荐", "theme", 1, "fixed", true, "subscibed", true, "opr", "add", "sqn", 10, "url", "", "ctime", NOW));
        columns.add(row("id", 1003, "name", "要闻", "theme", 1, "fixed", true, "subscibed", true, "opr", "add", "sqn", 9, "url", "", "ctime", NOW));
        columns.add(row("id", 1026, "name", "健康号", "theme", 1, "fixed", false, "subscibed", true, "opr", "add", "sqn", 8, "url", "", "ctime", NOW));
        columns.add(row("id", 1004, "name", "政策", "theme", 1, "fixed", false, "subscibed", false, "opr", "add", "sqn", 7, "url", "", "ctime", NOW));
        columns.add(row("id", 1005, "name", "科普", "theme", 1, "fixed", false, "subscibed", false, "opr", "add", "sqn", 6, "url", "", "ctime", NOW));
        // a web page (ZiXunH5Fragment), served by the stand-in under h5/
        columns.add(row("id", 1006, "name", "健康地图", "theme", 5, "fixed", false, "subscibed", true, "opr", "add", "sqn", 5, "url", "h5/column_1006.html", "ctime", NOW));
        t.put("columns", columns);

        String[] topics = {"基层医疗", "慢病管理", "健康科普", "医保政策", "公共卫生", "中医药"};
        List<Map<String, Object>> authors = new ArrayList<>();
        authors.add(row("memcard", "M0101", "nickname", "王主任", "photo", "files/author_101.png",
                "summary", "心内科主任医师", "vip", 1, "memtype", 2, "unit", "市第一医院", "job", "主任医师"));
        authors.add(row("memcard", "M0102", "nickname", "赵药师", "photo", "files/author_102.png",
                "summary", "临床药师", "vip", 0, "memtype", 2, "unit", "县人民医院", "job", "药师"));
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
                "url", "zgjkj://news/detail?id=1001", "button", 1, "summary", "健康知识周开幕",
                "stime", today - 86400_000L, "etime", today + 365 * 86400_000L, "ctime", NOW,
                "state", 1, "stoptime", 3, "position", 1, "weight", 1));
        t.put("ads", ads);

        List<Map<String, Object>> words = new ArrayList<>();
        words.add(row("keyword", "高血压", "hotFlag", "1"));
        words.add(row("keyword", "糖尿病饮食", "hotFlag", "1"));
        words.add(row("keyword", "疫苗接种", "hotFlag", "0"));
        words.add(row("keyword", "医保报销", "hotFlag", "0"));
        t.put("keywords", words);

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
                "follows", 0, "funs", 3, "collectNum", 2, "usablescore", 120, "countyFlag", 0));
        t.put("users", users);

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
                    "date", "2025-12-" + (20 + i), "recommentType", 0, "group", i < 3 ? "指南" : "手册"));
        }
        t.put("docs", docs);

        List<Map<String, Object>> courses = new ArrayList<>();
        String[] courseNames = {"高血压规范化管理", "糖尿病足的预防", "急救技能：心肺复苏", "基层中医适宜技术",
                "直播：冬季呼吸道疾病防治", "直播：家庭医生签约服务", "会议直播：基层卫生论坛", "直播：儿童用药安全"};
        String[] starts = {"", "", "", "", "2026-01-02 19:00", "2026-01-02 20:00", "2026-01-03 09:00", "2026-01-04 19:30"};
        int[] sources = {0, 0, 0, 0, 1, 1, 2, 1};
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
                    "conferenceId", sources[i] == 2 ? 71 : 0, "url", "zgjkj://college/course?id=" + cid));
        }
        t.put("courses", courses);

        List<Map<String, Object>> ebooks = new ArrayList<>();
        String[] bookTitles = {"基层医生手册", "家庭健康百科", "合理用药问答"};
        for (int i = 0; i < bookTitles.length; i++) {
            ebooks.add(row("id", 401 + i, "bookId", 401 + i, "title", bookTitles[i], "author", "编写组" + (i + 1),
                    "desc", bookTitles[i] + "：简介", "imgurl", "files/ebook_" + (401 + i) + ".png",
                    "price", "9.9", "originalPriceText", "¥19.9"));
        }
        t.put("ebooks", ebooks);

        // The release the upgrade check answers with (version: its version code; no package to
        // download on the stand-in).
        List<Map<String, Object>> releases = new ArrayList<>();
        releases.add(row("version", 1, "verName", "1.0.0", "note", "首个版本", "path", ""));
        t.put("releases", releases);

        // The user's messages by kind (position 1 system notices, 2 replies) and time.
        List<Map<String, Object>> messages = new ArrayList<>();
        messages.add(row("id", 801, "position", 1, "time", NOW - 3600_000L, "title", "系统通知：服务升级"));
        messages.add(row("id", 802, "position", 2, "time", NOW - 7200_000L, "title", "王主任回复了你的评论"));
        t.put("messages", messages);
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
