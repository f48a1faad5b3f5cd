/*
 * The API server stand-in's search endpoints (ApiService: the search of every kind, the simple
 * search and the suggestions while typing). Results are the data set's news whose title, summary
 * or label holds the keyword the app sent (and the reminder of a live course in the results, and
 * the report of each link the app's router opens), as the zhiku list items the search screens show
 * (ZhikuSecondListBean: "type" 1017 with "newsData"; suggestions "type" 1015 with "forecastData":
 * "keyword" the title with the typed part marked, "key" the plain title to search for).
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Page;
import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static final String SEARCH_ALL = "appserver/phone/communal6_searchallNew.xhtml";
    static final String SEARCH_SIMPLE = "appserver/phone/sch5_simpleSearch.xhtml";
    static final String SEARCH_FORECAST = "appserver/phone/communal5_searchForecast.xhtml";
    /** The document search screen's search (NewSearchActivity, NewSearchActivity2; the legacy request 83). */
    static final String SEARCH_NEWS = "appserver/phone/searchNews.xhtml";
    static final String LIVE_REMIND = "appserver/phone/sch6_liveRemind.xhtml";
    /** Each link the app's router opens (DeepLinkRouter) is reported here. */
    static final String ROUTER_REPORT = "appserver/phone/communal5_router_report.xhtml";

    /** The list item types the search lists show a news result and a suggestion with. */
    static final int TYPE_NEWS = 1017;
    static final int TYPE_FORECAST = 1015;
    /** The search type the user search (SearchUserActivity) sends. */
    static final int TYPE_USERS = 6;

    static void register(StubServer server) {
        server.route(SEARCH_ALL, SearchEndpoints::search)
                .route(SEARCH_SIMPLE, SearchEndpoints::search)
                .route(SEARCH_FORECAST, SearchEndpoints::forecast)
                .route(SEARCH_NEWS, SearchEndpoints::searchNews)
                .route(LIVE_REMIND, SearchEndpoints::liveRemind)
                .route(ROUTER_REPORT, SearchEndpoints::routerReport);
    }

    /** The news holding the keyword, newest first. */
    private static List<Map<String, Object>> matches(String keyword, StubStore store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : store.table("news")) {
            if (holds(n.get("title"), keyword) || holds(n.get("summary"), keyword)
                    || holds(n.get("label"), keyword)) {
                out.add(n);
            }
        }
        out.sort((a, b) -> Long.compare(((Number) b.get("pushtime")).longValue(),
                ((Number) a.get("pushtime")).longValue()));
        return out;
    }

    private static boolean holds(Object field, String keyword) {
        return field != null && String.valueOf(field).contains(keyword);
    }

    /**
     * keyword, type, page (from 1), pushtime: data {datas, page, pushtime, noSearchTip}; page is
     * the next page to ask for, 0 after the last one; an empty keyword is refused.
     */
    private static Object search(Req req, StubStore store) {
        String keyword = req.get("keyword", "").trim();
        if (keyword.isEmpty()) {
            return Reply.fail(1, "请输入搜索内容");
        }
        if (req.getInt("type", 0) == TYPE_USERS) {
            return users(keyword, req, store);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : matches(keyword, store)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.get("id"));
            item.put("type", TYPE_NEWS);
            item.put("newsData", StartHomeEndpoints.withBase(n, req, "imgsurl"));
            rows.add(item);
        }
        Page page = Page.of(rows, req);
        int asked = Math.max(1, req.getInt("page", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", page.items);
        data.put("page", page.next.isEmpty() ? 0 : asked + 1);
        data.put("pushtime", page.items.isEmpty() ? 0L
                : ((Map<?, ?>) page.items.get(page.items.size() - 1).get("newsData")).get("pushtime"));
        data.put("searchWord", keyword);
        data.put("noSearchTip", rows.isEmpty() ? "没有找到“" + keyword + "”的相关内容" : "");
        return Reply.data(data);
    }

    /** Type 6 (the user search): the users whose nickname, name, unit or summary holds the keyword, as userAccuracyData (id the memcard). */
    private static Object users(String keyword, Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : store.table("users")) {
            if (holds(u.get("nickname"), keyword) || holds(u.get("realName"), keyword)
                    || holds(u.get("orgName"), keyword) || holds(u.get("summary"), keyword)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", u.get("memcard"));
                item.put("userAccuracyData", StubData.row("id", u.get("memcard"), "nickname", u.get("nickname"),
                        "photo", req.base() + u.get("photo"), "orgname", u.get("orgName"),
                        "summary", u.get("summary"), "followStatus", 0));
                rows.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", rows);
        data.put("page", -1);
        data.put("pushtime", 0L);
        data.put("searchWord", keyword);
        data.put("noSearchTip", rows.isEmpty() ? "没有找到“" + keyword + "”的相关用户" : "");
        return Reply.data(data);
    }

    /** keyword, type: data {datas}: the titles holding the keyword, at most 10, as suggestions. */
    private static Object forecast(Req req, StubStore store) {
        String keyword = req.get("keyword", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (Map<String, Object> n : matches(keyword, store)) {
                if (rows.size() == 10) {
                    break;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", TYPE_FORECAST);
                String title = String.valueOf(n.get("title"));
                item.put("forecastData", StubData.row("keyword",
                        title.replace(keyword, "<font color='#e33e33'>" + keyword + "</font>"), "key", title));
                rows.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", rows);
        return Reply.data(data);
    }

    /** courseId, status (1 set, 0 cancel): the reminder kept as a mark; data: its new state. */
    private static Object liveRemind(Req req, StubStore store) {
        String courseId = req.get("courseId", "");
        if (courseId.isEmpty() || "0".equals(courseId)) {
            return Reply.fail(1, "no such course: " + courseId);
        }
        boolean on = req.getInt("status", 1) == 1;
        store.mark("liveRemind:" + courseId, on);
        return Reply.data(StubData.row("courseId", courseId, "appointmentStatus", on ? 1 : 0));
    }

    /** url: kept as a row of "routerReports" (newest first). */
    private static Object routerReport(Req req, StubStore store) {
        String url = req.get("url", "");
        if (url.isEmpty()) {
            return Reply.fail(1, "no url");
        }
        store.add("routerReports", StubData.row("url", url));
        return Reply.ok();
    }

    /**
     * keyword, page (from 1): NewSearchBean {datas, gettime}: the documents whose name, summary or group holds
     * the keyword, as one group ("G", searchType 2) of items ("S", type "0": a document), two on the first page
     * with more 1 when there are others; page 2 and on list the rest (the screen for a group's "more").
     */
    private static Object searchNews(Req req, StubStore store) {
        String keyword = req.get("keyword", "").trim();
        if (keyword.isEmpty()) {
            return Reply.fail(1, "请输入搜索内容");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> d : store.table("docs")) {
            if (holds(d.get("name"), keyword) || holds(d.get("desc"), keyword) || holds(d.get("group"), keyword)) {
                items.add(StubData.row("retType", "S", "id", String.valueOf(d.get("id")), "title", d.get("name"),
                        "summary", d.get("desc"), "type", "0", "image", req.base() + d.get("imageUrl")));
            }
        }
        Map<String, Object> reply = Reply.ok();
        List<Map<String, Object>> groups = new ArrayList<>();
        if (!items.isEmpty()) {
            boolean first = req.getInt("page", 1) <= 1;
            List<Map<String, Object>> shown = first ? items.subList(0, Math.min(2, items.size())) : items;
            groups.add(StubData.row("retType", "G", "title", "文档", "searchType", 2,
                    "more", first && items.size() > 2 ? 1 : 0, "datas", new ArrayList<>(shown)));
        }
        reply.put("datas", groups);
        reply.put("gettime", System.currentTimeMillis());
        reply.put("searchNoResult", items.isEmpty());
        return reply;
    }
}
