/*
 * The API server stand-in's small data set: home columns, news items, the start ad, search words,
 * the identities offered on the news home and one user. Field names are the JSON keys the app's
 * beans read (ColumnBean, AdsBean, ConfigBean.HotKeyWordsBean, NewTopBean4001.DatasBean,
 * IdentityBean, UserInfo). Image addresses are paths on the stand-in itself ("files/..."), made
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
        // id, name, theme (4: the feed, 5: a web page, else a news list), fixed, sqn
        columns.add(row("id", 1, "name", "推荐", "theme", 4, "fixed", true, "subscibed", true, "opr", "add", "sqn", 10, "url", "", "ctime", NOW));
        columns.add(row("id", 2, "name", "要闻", "theme", 1, "fixed", true, "subscibed", true, "opr", "add", "sqn", 9, "url", "", "ctime", NOW));
        columns.add(row("id", 3, "name", "健康号", "theme", 1, "fixed", false, "subscibed", true, "opr", "add", "sqn", 8, "url", "", "ctime", NOW));
        columns.add(row("id", 4, "name", "政策", "theme", 1, "fixed", false, "subscibed", false, "opr", "add", "sqn", 7, "url", "", "ctime", NOW));
        columns.add(row("id", 5, "name", "科普", "theme", 1, "fixed", false, "subscibed", false, "opr", "add", "sqn", 6, "url", "", "ctime", NOW));
        t.put("columns", columns);

        String[] topics = {"基层医疗", "慢病管理", "健康科普", "医保政策", "公共卫生", "中医药"};
        List<Map<String, Object>> news = new ArrayList<>();
        int id = 1001;
        for (int column = 1; column <= 5; column++) {
            for (int i = 1; i <= 12; i++, id++) {
                String topic = topics[(column + i) % topics.length];
                news.add(row("id", id, "newsid", id, "columnId", column,
                        "title", topic + "：第" + i + "篇（栏目" + column + "）",
                        "summary", topic + "的要点与解读。",
                        "type", i % 4 == 0 ? 2 : 1,
                        "imgsurl", java.util.Collections.singletonList("files/news_" + id + ".png"),
                        "newsourse", "中国健康资讯",
                        "publishedtimestr", (i + 1) + "小时前",
                        "readtimesstr", (100 * i) + "阅读",
                        "pushtime", NOW - i * 3600_000L,
                        "onlyvip", 0,
                        "label", topic,
                        "routerUrl", "zgjkj://news/detail?id=" + id));
            }
        }
        t.put("news", news);

        // The start ad runs from a day ago to a year ahead of the real clock, which the app checks.
        long today = System.currentTimeMillis();
        List<Map<String, Object>> ads = new ArrayList<>();
        ads.add(row("id", 501, "name", "开屏：健康知识周", "image", "files/start_ad.png", "type", 1,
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
                "username", "13800000007", "password", "secret7", "token", "token-M0007"));
        t.put("users", users);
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
