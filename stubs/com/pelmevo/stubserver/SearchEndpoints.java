/*
 * The API server stand-in's search endpoints (ApiService: the search of every kind, the simple
 * search and the suggestions while typing). A search finds, by the type sent (MainSearchActivity's
 * tabs: 0 all, 1 news, 2 courses, 3 lives, 4 documents, 5 e-books, 6 users), the data set's rows
 * holding the keyword, each as the zhiku list item the app's lists show that kind with
 * (ZhikuSecondListBean: a news 1017 with "newsData", a course 100051 and a live 1033 with
 * "courseData", a document 1001 with "docData", an e-book 10007 with "ebookData", a user 1046 with
 * "userAccuracyData"); suggestions are the names found ("type" 1015 with "forecastData": "keyword"
 * the name with the typed part marked, "key" the plain name to search for). Also the reminder of a
 * live course in the results, and the report of each link the app's router opens.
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

    /** The list item types the search lists show each kind and a suggestion with. */
    static final int TYPE_NEWS = 1017;
    static final int TYPE_COURSE = 100051;
    static final int TYPE_LIVE = 1033;
    static final int TYPE_DOC = 1001;
    static final int TYPE_EBOOK = 10007;
    static final int TYPE_USER = 1046;
    static final int TYPE_FORECAST = 1015;
    /** The search type the user search (SearchUserActivity) and the 用户 tab send. */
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
     * The rows of the search type (0 all kinds) holding the keyword, as list items; names gets the
     * name of each. News by title, summary or label, newest first; courses and lives by name or
     * summary; documents by name, summary or group; e-books by title or summary; users by nickname,
     * name, unit or summary.
     */
    private static List<Map<String, Object>> found(int type, String keyword, Req req, StubStore store,
                                                   List<String> names) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String me = HomeTabEndpoints.me(req);
        for (Map<String, Object> u : store.table("users")) {
            if ((type == 0 || type == TYPE_USERS) && (holds(u.get("nickname"), keyword) || holds(u.get("realName"), keyword)
                    || holds(u.get("orgName"), keyword) || holds(u.get("summary"), keyword))) {
                String photo = req.base() + u.get("photo");
                rows.add(item(u.get("memcard"), TYPE_USER, "userAccuracyData", StubData.row("id", u.get("memcard"),
                        "title", u.get("nickname"), "nickname", u.get("nickname"), "image", photo, "photo", photo,
                        "unit", u.get("orgName"), "orgPropty", u.get("shenfenName"), "summary", u.get("summary"),
                        "followStatus", store.marked("follow:" + me + ":" + u.get("memcard")) ? 1 : 0,
                        "routerUrl", "native://UserCenter?memcard=" + u.get("memcard"))));
                names.add(String.valueOf(u.get("nickname")));
            }
        }
        for (Map<String, Object> c : store.table("courses")) {
            boolean live = ((Number) c.get("source")).intValue() != 0;
            if ((type == 0 || type == (live ? 3 : 2))
                    && (holds(c.get("courseName"), keyword) || holds(c.get("desc"), keyword))) {
                rows.add(item(c.get("id"), live ? TYPE_LIVE : TYPE_COURSE, "courseData",
                        MemberEndpoints.courseData(req, store, c)));
                names.add(String.valueOf(c.get("courseName")));
            }
        }
        for (Map<String, Object> d : store.table("docs")) {
            if ((type == 0 || type == 4)
                    && (holds(d.get("name"), keyword) || holds(d.get("desc"), keyword) || holds(d.get("group"), keyword))) {
                rows.add(item(d.get("id"), TYPE_DOC, "docData", StartHomeEndpoints.withBase(d, req, "imageUrl")));
                names.add(String.valueOf(d.get("name")));
            }
        }
        for (Map<String, Object> b : store.table("ebooks")) {
            if ((type == 0 || type == 5) && (holds(b.get("title"), keyword) || holds(b.get("desc"), keyword))) {
                rows.add(item(b.get("id"), TYPE_EBOOK, "ebookData", StartHomeEndpoints.withBase(b, req, "imgurl")));
                names.add(String.valueOf(b.get("title")));
            }
        }
        if (type == 0 || type == 1) {
            for (Map<String, Object> n : matches(keyword, store)) {
                rows.add(item(n.get("id"), TYPE_NEWS, "newsData", StartHomeEndpoints.withBase(n, req, "imgsurl")));
                names.add(String.valueOf(n.get("title")));
            }
        }
        return rows;
    }

    private static Map<String, Object> item(Object id, int type, String key, Object value) {
        Map<String, Object> item = HomeTabEndpoints.item(type, key, value);
        item.put("id", id);
        return item;
    }

    /**
     * keyword, type, page (from 1), pushtime: data {datas, page, pushtime, noSearchTip}; page is
     * the next page to ask for, -1 after the last one; an empty keyword is refused.
     */
    private static Object search(Req req, StubStore store) {
        String keyword = req.get("keyword", "").trim();
        if (keyword.isEmpty()) {
            return Reply.fail(1, "请输入搜索内容");
        }
        int type = req.getInt("type", 0);
        List<Map<String, Object>> rows = found(type, keyword, req, store, new ArrayList<>());
        Page page = Page.of(rows, req);
        int asked = Math.max(1, req.getInt("page", 1));
        Object last = page.items.isEmpty() ? null : page.items.get(page.items.size() - 1).get("newsData");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", page.items);
        data.put("page", page.next.isEmpty() ? -1 : asked + 1);
        data.put("pushtime", last == null ? 0L : ((Map<?, ?>) last).get("pushtime"));
        data.put("searchWord", keyword);
        data.put("noSearchTip", rows.isEmpty()
                ? "没有找到“" + keyword + (type == TYPE_USERS ? "”的相关用户" : "”的相关内容") : "");
        return Reply.data(data);
    }

    /** keyword, type: data {datas}: the names of what that search finds, at most 10, as suggestions. */
    private static Object forecast(Req req, StubStore store) {
        String keyword = req.get("keyword", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (!keyword.isEmpty()) {
            found(req.getInt("type", 0), keyword, req, store, names);
            for (String title : names) {
                if (rows.size() == 10) {
                    break;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", TYPE_FORECAST);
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
