/*
 * The API server stand-in's endpoints for what the home tabs load (Main's tabs: news, live,
 * classmates, college, mine): the tabs' pop-up ads, the morning-news card, the news exposure
 * count, the identity chosen on the news home (both calls), following a news author, the user's
 * info and labels (both layers), the member part of the user's page, the message dots, the upgrade
 * check, the college tabs (documents, courses, e-books), the classmates' courses, the live list by
 * day, the Kotlin home's news lists (news5_newsList) and the pages of the web columns (h5/). The user is the one whose memcard
 * the app sends in its "memcard" header (a parameter of that name where the call has one).
 */
package com.pelmevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class HomeTabEndpoints {
    private HomeTabEndpoints() {
    }

    /** ApiService.getMainTabAd: location. */
    static final String TAB_AD = "appserver/phone/communal4_tabAd.xhtml";
    /** ApiService.getMorningAd. */
    static final String MORNING_AD = "app-service/news/morningNewAd";
    /** ApiService.reportNewsExposure: a JSON body {datas:[{newsId,type}]}. */
    static final String NEWS_EXPOSURE = "appserver/phone/count5_newsExposure.xhtml";
    /** ApiService.bindShenfen: shenfenId, labelids. */
    static final String BIND_SHENFEN = "appserver/phone/member4_bindShenfen.xhtml";
    /** ApiRequests.followUser (FilePaths.ApiUrls.followUserUrl): followid, flag 1 follow / 2 unfollow. */
    static final String FOLLOW_USER = "appserver/phone/followUser.xhtml";
    /** ApiRequests.loadMemCardInfo (memCardInfoUrl): memcard. */
    static final String MEMCARD_INFO = "appserver/phone/memCardInfo.xhtml";
    /** FilePaths.ApiUrls.SYN_LABELS. */
    static final String SYN_LABELS = "appserver/phone/synLabels.xhtml";
    /** ApiService.syncUserInfo: memcard. */
    static final String SYNC_INFO = "appserver/phone/member5_synsinfo.xhtml";
    /** ApiService.getMemberInfo (a user's page, UserCenterNewActivity): memcard of the user shown. */
    /** ApiService.getMemberAds. */
    static final String MEMBER_ADS = "appserver/phone/member5_ads.xhtml";
    /** ApiService.getSchoolHome / getSchoolHomeSecond: refresh, loadMore, type (the college tab). */
    static final String SCHOOL_HOME = "appserver/phone/sch6_schoolHome.xhtml";
    /** ApiService.getClassmateHome. */
    static final String CLASSMATE_HOME = "app-service/sch6/classmateHome";
    /** repository.LiveRepository's live list: refresh, loadMore, type, lastDate, liveId, ... */
    static final String LIVE_HOME = "appserver/phone/sch6_liveHome.xhtml";

    /** UserApiClient.bindIdentity (IndexPopService2's identity choice): id, labelIds. */
    static final String SET_IDENTITY = "appserver/phone/news5_setidentity.xhtml";
    /** UserApiClient.checkUpgrade (FilePaths.ApiUrls.upgradeUrl): code (the app's version code), clienttype. */
    static final String UPGRADE = "appserver/phone/upgrade.xhtml";
    /** ApiService.getMessageNotice (MessageSyncService): a JSON body {update:[{maxtime,position}]}. */
    static final String MESSAGE_NOTICE = "appserver/phone/communal5_getNotice.xhtml";

    /** ApiService.getMallGoods / getPunchGoods (the start report keeps the goods for the my tab's mall row). */
    static final String MALL_GOODS = "app-service/api6/score/mall/getGoods";

    /** The Kotlin news lists of the home columns (news5_newsList): columnId, channel, memcard, earliestDate. */
    static final String NEWS5_LIST = "appserver/phone/news5_newsList.xhtml";
    /** News of a page of NEWS5_LIST. */
    static final int NEWS_PAGE = 10;

    /** The web columns' pages (h5/column_ID.html), for ZiXunH5Fragment. */
    static final String H5_PAGES = "h5/*";

    /** The zhiku list item types the screens show these rows with. */
    static final int TYPE_DOC = 1001;
    static final int TYPE_EBOOK = 10007;
    static final int TYPE_COURSE = 10005;
    static final int TYPE_CLASSMATE_COURSE = 1093;
    /** A college home row: a title over a list (ZhikuHomeAdapter). */
    static final int TYPE_TITLE_LIST = 104;
    /** Rows of a college tab page, days of a live page. */
    static final int PAGE_SIZE = 3;

    static void register(StubServer server) {
        server.route(TAB_AD, HomeTabEndpoints::tabAd)
                .route(MORNING_AD, HomeTabEndpoints::morningAd)
                .route(NEWS_EXPOSURE, HomeTabEndpoints::newsExposure)
                .route(BIND_SHENFEN, HomeTabEndpoints::bindShenfen)
                .route(FOLLOW_USER, HomeTabEndpoints::followUser)
                .route(MEMCARD_INFO, HomeTabEndpoints::memCardInfo)
                .route(SYN_LABELS, HomeTabEndpoints::synLabels)
                .route(SYNC_INFO, HomeTabEndpoints::syncInfo)
                .route(MEMBER_ADS, HomeTabEndpoints::memberAds)
                .route(SCHOOL_HOME, HomeTabEndpoints::schoolHome)
                .route(CLASSMATE_HOME, HomeTabEndpoints::classmateHome)
                .route(LIVE_HOME, HomeTabEndpoints::liveHome)
                .route(SET_IDENTITY, HomeTabEndpoints::bindShenfen)
                .route(UPGRADE, HomeTabEndpoints::upgrade)
                .route(MESSAGE_NOTICE, HomeTabEndpoints::messageNotice)
                .route(NEWS5_LIST, HomeTabEndpoints::news5List)
                .route(H5_PAGES, HomeTabEndpoints::h5Page)
                .route(MALL_GOODS, HomeTabEndpoints::mallGoods);
    }

    /**
     * A web column's page: its name and the news of the data set, with the updatestate() the
     * fragment calls when the user changes.
     */
    private static Object h5Page(Req req, StubStore store) {
        String file = req.path.substring(req.path.lastIndexOf('/') + 1);
        String id = file.replaceAll("^column_(\\d+)\\.html$", "$1");
        Map<String, Object> column = store.find("columns", id);
        if (column == null || !file.startsWith("column_")) {
            return new MockResponse().setResponseCode(404).setBody("no such page");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(column.get("name")).append("</title></head><body><h1>").append(column.get("name"))
                .append("</h1><p id=\"state\">").append(me(req).isEmpty() ? "未登录" : "已登录").append("</p><ul>");
        int shown = 0;
        for (Map<String, Object> n : store.table("news")) {
            if (shown++ == 5) {
                break;
            }
            html.append("<li>").append(n.get("title")).append("</li>");
        }
        html.append("</ul><script>function updatestate(){location.reload();}</script></body></html>");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html;charset=UTF-8")
                .setBody(html.toString());
    }

    /** The memcard of the user asking: its header, else its parameter ("" for a guest). */
    static String me(Req req) {
        String card = req.headers.get("memcard");
        return card == null || card.isEmpty() ? req.get("memcard", "") : card;
    }

    static Map<String, Object> user(StubStore store, String memcard) {
        if (memcard == null || memcard.isEmpty()) {
            return null;
        }
        List<Map<String, Object>> rows = store.where("users", "memcard", memcard);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user as UserInfo reads it (no password), pictures made addresses on this server. */
    private static Map<String, Object> userInfo(Req req, Map<String, Object> user) {
        Map<String, Object> out = StartHomeEndpoints.withBase(StartHomeEndpoints.withBase(user, req, "photo"), req, "scoreCenterUrl");
        out.remove("password");
        out.remove("labels");
        out.put("logined", 1);
        out.put("jigoucard", user.getOrDefault("jigou", ""));   // the organisation's card (the header the app sends after a sync)
        out.put("inviteUrl", req.base() + UserEndpoints.INVITE_PAGE + "?memcard=" + user.get("memcard"));   // the user's invitation (好友邀请)
        return out;
    }

    /** MainTabAdInfo, flat: datas the ad of the location asked, null when it has none. */
    private static Object tabAd(Req req, StubStore store) {
        List<Map<String, Object>> ads = store.where("tabAds", "location", req.getInt("location", -1));
        Map<String, Object> m = Reply.ok();
        m.put("datas", ads.isEmpty() ? null : StartHomeEndpoints.withBase(ads.get(0), req, "imageUrl"));
        return m;
    }

    /** News5ZaoxunmeiAdBean: the newest news of the headline column (1003). */
    private static Object morningAd(Req req, StubStore store) {
        Map<String, Object> newest = null;
        for (Map<String, Object> n : store.where("news", "columnId", 1003)) {
            if (newest == null || ((Number) n.get("pushtime")).longValue() > ((Number) newest.get("pushtime")).longValue()) {
                newest = n;
            }
        }
        if (newest == null) {
            return Reply.data(null);
        }
        return Reply.data(StubData.row("newsid", newest.get("newsid"), "title", newest.get("title"),
                "desc", newest.get("summary"), "date", "2026-01-01", "routerUrl", newest.get("routerUrl"),
                "columnType", String.valueOf(newest.get("columnId"))));
    }

    /** Counts one exposure of each news sent; data: {} (ExposureResultBean has no fields). */
    private static Object newsExposure(Req req, StubStore store) {
        String datas = req.params.get("datas");
        if (datas == null) {
            return Reply.fail(1, "no datas");
        }
        JsonElement parsed = JsonParser.parseString(datas);
        JsonArray items = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        for (JsonElement e : items) {
            if (e.isJsonObject() && e.getAsJsonObject().has("newsId")) {
                store.count("exposure:" + e.getAsJsonObject().get("newsId").getAsString());
            }
        }
        return Reply.data(new LinkedHashMap<String, Object>());
    }

    /** The identity (and its labels) chosen on the news home, kept on the user (or the guest). */
    private static Object bindShenfen(Req req, StubStore store) {
        String id = req.get("shenfenId", req.get("id", ""));
        Map<String, Object> identity = store.find("identities", id);
        if (identity == null) {
            return Reply.fail(1, "no such identity: " + id);
        }
        Map<String, Object> user = user(store, me(req));
        Map<String, Object> target = user != null ? user : guest(store);
        target.put("shenfenId", identity.get("id"));
        target.put("shenfenName", identity.get("name"));
        target.put("labelids", req.get("labelids", req.get("labelIds", String.valueOf(identity.get("labelids")))));
        return Reply.ok();
    }

    /**
     * NewsListPage: a page of the column's news (newsList.data; no header rows in the data set)
     * older than earliestDate (none: from the newest); pageInfo.earliestDate the
     * time to ask the next page from, hasMore whether older news follow.
     */
    private static Object news5List(Req req, StubStore store) {
        String column = req.get("columnId", "");
        if (store.find("columns", column) == null) {
            return Reply.fail(1, "no such column: " + column);
        }
        long before = req.getLong("earliestDate", Long.MAX_VALUE);
        boolean first = before == Long.MAX_VALUE || before == 0;
        List<Map<String, Object>> older = new ArrayList<>();
        for (Map<String, Object> n : StartHomeEndpoints.newsRows(req, store, column)) {
            if (first || ((Number) n.get("pushtime")).longValue() < before) {
                older.add(n);
            }
        }
        older.sort((a, b) -> Long.compare(((Number) b.get("pushtime")).longValue(), ((Number) a.get("pushtime")).longValue()));
        List<Map<String, Object>> items = new ArrayList<>(older.subList(0, Math.min(NEWS_PAGE, older.size())));
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("earliestDate", items.isEmpty() ? (first ? 0L : before) : items.get(items.size() - 1).get("pushtime"));
        pageInfo.put("hasMore", older.size() > items.size());
        pageInfo.put("total", StartHomeEndpoints.newsRows(req, store, column).size());
        Map<String, Object> newsList = new LinkedHashMap<>();
        newsList.put("headerData", new ArrayList<>());
        newsList.put("data", items);
        Map<String, Object> data = new LinkedHashMap<>();
        if (first) {
            data.put("firstPageInfo", pageInfo);
        }
        data.put("pageInfo", pageInfo);
        data.put("newsList", newsList);
        return Reply.data(data);
    }

    /** UpgradeBean: the data set's release; flag 1 when the app's version code is older. */
    private static Object upgrade(Req req, StubStore store) {
        Map<String, Object> release = store.table("releases").get(0);
        int code = req.getInt("code", Integer.MAX_VALUE);
        Map<String, Object> data = new LinkedHashMap<>(release);
        boolean newer = code < ((Number) release.get("version")).intValue();
        data.put("flag", newer ? 1 : 0);
        data.put("showFlag", newer ? 1 : 0);
        return Reply.data(data);
    }

    /**
     * MessageNoticeBean per kind of message sent (with the time of the newest one the app has):
     * its position, and hasData 1 where the data set has a newer one.
     */
    private static Object messageNotice(Req req, StubStore store) {
        String update = req.params.get("update");
        JsonArray kinds = new JsonArray();
        if (update != null) {
            JsonElement parsed = JsonParser.parseString(update);
            if (parsed.isJsonArray()) {
                kinds = parsed.getAsJsonArray();
            }
        }
        List<Map<String, Object>> flags = new ArrayList<>();
        for (JsonElement e : kinds) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("position")) {
                continue;
            }
            int position = e.getAsJsonObject().get("position").getAsInt();
            long maxTime = e.getAsJsonObject().has("maxtime") ? e.getAsJsonObject().get("maxtime").getAsLong() : 0;
            int hasData = 0;
            for (Map<String, Object> msg : store.where("messages", "position", position)) {
                if (((Number) msg.get("time")).longValue() > maxTime) {
                    hasData = 1;
                }
            }
            flags.add(StubData.row("hasData", hasData, "position", position));
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", flags);   // MessageNoticeBean per position asked (MessageSyncService reads datas)
        return m;
    }

    private static Map<String, Object> guest(StubStore store) {
        List<Map<String, Object>> rows = store.table("guest");
        if (rows.isEmpty()) {
            rows.add(new LinkedHashMap<>());
        }
        return rows.get(0);
    }

    /** followid, flag (1 follow, 2 unfollow): kept as a mark; BaseBean with the new state. */
    private static Object followUser(Req req, StubStore store) {
        String me = me(req);
        if (me.isEmpty()) {
            return Reply.fail(401, "请先登录");
        }
        String other = req.get("followid", "");
        if (store.where("authors", "memcard", other).isEmpty() && user(store, other) == null) {
            return Reply.fail(1, "no such user: " + other);
        }
        boolean on = req.getInt("flag", 1) == 1;
        store.mark("follow:" + me + ":" + other, on);
        // the counts on the users' pages follow the marks
        if (user(store, me) != null) {
            user(store, me).put("follows", store.markedUnder("follow:" + me + ":").size());
        }
        Map<String, Object> followed = user(store, other);
        if (followed != null) {
            int fans = 0;
            for (String pair : store.markedUnder("follow:")) {
                if (pair.endsWith(":" + other)) {
                    fans++;
                }
            }
            followed.put("funs", fans);
        }
        Map<String, Object> m = Reply.ok();
        m.put("isFollow", on ? 1 : 0);
        m.put("followStatus", on ? 1 : 0);
        return m;
    }

    /** The legacy layer's user info: {code, userinfo}. */
    private static Object memCardInfo(Req req, StubStore store) {
        Map<String, Object> user = user(store, req.get("memcard", me(req)));
        if (user == null) {
            return Reply.fail(1, "no such user");
        }
        Map<String, Object> m = Reply.ok();
        Map<String, Object> info = userInfo(req, user);
        info.putIfAbsent("membertype", 0);
        m.put("userinfo", info);
        m.put("datas", info);   // the legacy sign-in's sync (ApiRequest code 33, JsonParser.parseUserInfo) reads datas
        return m;
    }

    /** The user's labels as text: {code, datas:[...]}; none for a guest. */
    private static Object synLabels(Req req, StubStore store) {
        Map<String, Object> user = user(store, me(req));
        List<String> labels = new ArrayList<>();
        if (user != null && user.get("labels") != null) {
            for (String l : String.valueOf(user.get("labels")).split(",")) {
                if (!l.trim().isEmpty()) {
                    labels.add(l.trim());
                }
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", labels);
        return m;
    }

    /** data: the user (UserInfo) of the memcard sent. */
    private static Object syncInfo(Req req, StubStore store) {
        Map<String, Object> user = user(store, req.get("memcard", me(req)));
        if (user == null) {
            return Reply.fail(1, "no such user");
        }
        Map<String, Object> m = Reply.data(userInfo(req, user));
        m.put("datas", m.get("data"));   // UserSyncService reads datas (DataBeanEx takes either)
        return m;
    }

    /** UcenterMemRollData: the user's membership (none for a guest or non-member) and the benefits. */
    private static Object memberAds(Req req, StubStore store) {
        Map<String, Object> user = user(store, me(req));
        boolean vip = user != null && Integer.valueOf(1).equals(user.get("vip"));
        Map<String, Object> status = vip
                ? StubData.row("title", "健康会员", "subTitle", user.get("expiryDate") + "到期", "expireLeftDayStr", "剩余364天")
                : StubData.row("title", "开通会员", "subTitle", "畅享全部课程", "expireLeftDayStr", "");
        List<Map<String, Object>> interests = new ArrayList<>();
        interests.add(StubData.row("icon", req.base() + "files/interest_1.png", "title", "免费课程", "summary", "会员课程免费学"));
        interests.add(StubData.row("icon", req.base() + "files/interest_2.png", "title", "文档下载", "summary", "指南文档随心下"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userMemberStatus", status);
        data.put("memberInterests", interests);
        return Reply.data(data);
    }

    /** The points mall's goods (TaskMineBean / PunchTaskGoodsBean): commodity rows, no sign-in days. */
    private static Object mallGoods(Req req, StubStore store) {
        List<Map<String, Object>> goods = new ArrayList<>();
        goods.add(StubData.row("id", 1, "name", "体温计", "imageUrl", req.base() + "files/goods_1.png", "integralText", "500积分",
                "numText", 60, "actionUrl", "native://integralDetail"));
        goods.add(StubData.row("id", 2, "name", "健康手册", "imageUrl", req.base() + "files/goods_2.png", "integralText", "300积分",
                "numText", 30, "actionUrl", "native://integralDetail"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commodity", goods);
        data.put("signs", new ArrayList<>());
        data.put("taskNums", "0");
        data.put("integralNums", "0");
        return Reply.data(data);
    }

    /** One course as CollegeMainBean's Courses / CourseDataBean read it, with the user's reminder. */
    static Map<String, Object> course(Req req, StubStore store, Map<String, Object> row) {
        Map<String, Object> c = StartHomeEndpoints.withBase(row, req, "imgurl");
        c.remove("id");
        c.put("appointmentStatus", store.marked("liveRemind:" + row.get("courseId")) ? 1 : 0);
        return c;
    }

    static Map<String, Object> item(int type, String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put(key, value);
        return m;
    }

    /**
     * A college tab: type "1" documents as rows of a title over its documents (ZhikuHomeSecondBean),
     * "2" courses, "3" e-books (ZhikuSecondListBean), PAGE_SIZE rows a page. loadMore is the page
     * asked ("0" or "1" the first); the reply's loadMore the next page, "-1" after the last.
     */
    private static Object schoolHome(Req req, StubStore store) {
        String tab = req.get("type", "2");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("1".equals(tab)) {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> d : store.table("docs")) {
                groups.computeIfAbsent(String.valueOf(d.get("group")), k -> new ArrayList<>())
                        .add(item(TYPE_DOC, "docData", StartHomeEndpoints.withBase(d, req, "imageUrl")));
            }
            for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", TYPE_TITLE_LIST);
                row.put("title", g.getKey());
                row.put("topicDatas", g.getValue());
                rows.add(row);
            }
        } else if ("3".equals(tab)) {
            for (Map<String, Object> b : store.table("ebooks")) {
                rows.add(item(TYPE_EBOOK, "ebookData", StartHomeEndpoints.withBase(b, req, "imgurl")));
            }
        } else if ("2".equals(tab) || "0".equals(tab)) {
            for (Map<String, Object> c : store.where("courses", "source", 0)) {
                rows.add(item(TYPE_COURSE, "course", course(req, store, c)));
            }
        } else {
            return Reply.fail(1, "no such college tab: " + tab);
        }
        int page = Math.max(1, req.getInt("loadMore", 1));
        int from = (page - 1) * PAGE_SIZE;
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", from >= to ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to)));
        data.put("refresh", "0");
        data.put("loadMore", to < rows.size() ? String.valueOf(page + 1) : "-1");
        data.put("page", page);
        return Reply.data(data);
    }

    /** The classmates' home: the group courses (those with a class), as ZhikuSecondListBean rows. */
    private static Object classmateHome(Req req, StubStore store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : store.table("courses")) {
            if (((Number) c.get("classId")).intValue() > 0) {
                rows.add(item(TYPE_CLASSMATE_COURSE, "course", course(req, store, c)));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", rows);
        data.put("refresh", "0");
        data.put("loadMore", "-1");
        return Reply.data(data);
    }

    /**
     * The lives by day (ZhiKuSecondListBean rows: title and liveDay the day, courses its lives and
     * meeting lives, course the first of them), PAGE_SIZE days a page: loadMore "0" the first page;
     * after it the days after lastDate / lastConferenceLiveDate (the last live and meeting live the
     * app has). The reply's loadMore is "1" while more days follow, "-1" after the last.
     */
    private static Object liveHome(Req req, StubStore store) {
        String after = "";
        if (!"0".equals(req.get("loadMore", "0"))) {
            String a = req.get("lastDate", "");
            String b = req.get("lastConferenceLiveDate", "");
            after = a.compareTo(b) > 0 ? a : b;
        }
        Map<String, List<Map<String, Object>>> days = new java.util.TreeMap<>();
        for (Map<String, Object> c : store.table("courses")) {
            String start = String.valueOf(c.get("startTime"));
            if (((Number) c.get("source")).intValue() == 0 || start.length() < 10) {
                continue;
            }
            String day = start.substring(0, 10);
            if (day.compareTo(after) > 0) {
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(course(req, store, c));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> d : days.entrySet()) {
            if (rows.size() == PAGE_SIZE) {
                break;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", d.getKey());
            row.put("liveDay", d.getKey());
            row.put("courses", d.getValue());
            row.put("course", d.getValue().get(0));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", rows);
        data.put("refresh", "0");
        data.put("loadMore", days.size() > rows.size() ? "1" : "-1");
        return Reply.data(data);
    }
}
