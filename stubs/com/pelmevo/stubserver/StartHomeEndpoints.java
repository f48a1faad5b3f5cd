/*
 * The API server stand-in's endpoints for the start and the home screen: the start config (with
 * the start ad and the home columns), ad shows, the column list and the user's column choice, the
 * news lists of the home tabs (the health-number column's with their authors, followed or not),
 * the identities offered on the news home, login, and the files under files/ (pictures, videos, audio). Paths the code writes nowhere
 * (the config of configapi.ConfigApiClient, the column and news lists of the Kotlin models) are
 * named here under the same scheme; their models should use them.
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Page;
import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class StartHomeEndpoints {
    private StartHomeEndpoints() {
    }

    static final String CONFIG = "appserver/phone/communal5_config.xhtml";
    /** The legacy layer's start report (ReportUploader.uploadReports, code 102): the same config, columns saved locally. */
    static final String SUBMIT_JSON = "appserver/phone/submitJson.xhtml";
    static final String AD_SHOW = "appserver/phone/communal4_adShow.xhtml";
    static final String COLUMN_LIST = "appserver/phone/columnList.xhtml";
    static final String COLUMNS_BY_OPT = "appserver/phone/columnsByOpt.xhtml";
    static final String TOP_NEWS = "appserver/phone/topNews.xhtml";
    static final String NEWS_LIST = "appserver/phone/newsList.xhtml";
    static final String IDENTITIES = "appserver/phone/news5_getidentity.xhtml";
    static final String LOGIN = "appserver/phone/member5_login.xhtml";
    /** The legacy layer's login (RequestTask code 78: mobile and pass). */
    static final String LOGIN_LEGACY = "appserver/phone/login.xhtml";

    /** A 1x1 grey PNG: every picture the stand-in serves. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==");

    static void register(StubServer server) {
        server.route(CONFIG, StartHomeEndpoints::config)
                .route(SUBMIT_JSON, StartHomeEndpoints::config)
                .route(AD_SHOW, StartHomeEndpoints::adShow)
                .route(COLUMN_LIST, StartHomeEndpoints::columnList)
                .route(COLUMNS_BY_OPT, StartHomeEndpoints::columnsByOpt)
                .route(TOP_NEWS, StartHomeEndpoints::newsList)
                .route(NEWS_LIST, StartHomeEndpoints::newsList)
                .route(IDENTITIES, StartHomeEndpoints::identities)
                .route(LOGIN, StartHomeEndpoints::login)
                .route(LOGIN_LEGACY, StartHomeEndpoints::login)
                .route("files/*", StartHomeEndpoints::file);
    }

    /**
     * A file as a plain HTTP file server gives it: a picture is the grey PNG; a video, audio file or
     * package (.mp4, .mp3, .apk) 64 KB of bytes made from its name, typed by its ending, with its length; a
     * request with "Range: bytes=a-b" gets that part (206 and Content-Range), as a download resumes.
     */
    static Object file(Req req, StubStore store) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        byte[] bytes = PNG;
        if (!type.equals("image/png")) {
            bytes = new byte[64 * 1024];
            new java.util.Random(name.hashCode()).nextBytes(bytes);
        }
        String range = req.headers.getOrDefault("range", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        MockResponse r = new MockResponse().setHeader("Content-Type", type).setHeader("Accept-Ranges", "bytes")
                .setHeader("Last-Modified", "Mon, 14 Dec 2026 08:00:00 GMT");
        if (!m.matches() || Long.parseLong(m.group(1)) >= bytes.length) {
            return r.setResponseCode(200).setBody(new Buffer().write(bytes));
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(bytes.length - 1, Long.parseLong(m.group(2)));
        return r.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                .setBody(new Buffer().write(bytes, from, to - from + 1));
    }

    /**
     * ConfigBean (flat, no envelope): columns changed after catesmaxtime, ads created after
     * admaxtime and not yet ended, the search words.
     */
    private static Object config(Req req, StubStore store) {
        long catesMax = req.getLong("catesmaxtime", 0);
        long adMax = req.getLong("admaxtime", 0);
        Map<String, Object> m = Reply.ok();
        List<Map<String, Object>> cates = new ArrayList<>();
        for (Map<String, Object> c : columns(req, store)) {
            if (((Number) c.get("ctime")).longValue() > catesMax) {
                cates.add(c);
            }
        }
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : store.table("ads")) {
            if (((Number) ad.get("ctime")).longValue() > adMax
                    && ((Number) ad.get("etime")).longValue() > System.currentTimeMillis()) {
                ads.add(withBase(ad, req, "image"));
            }
        }
        m.put("cates", cates);
        m.put("ads", ads);
        m.put("hotKeyWords", store.where("keywords", "hotFlag", "1"));
        m.put("searchKeyWords", store.table("keywords"));
        List<Map<String, Object>> miniPrograms = new ArrayList<>();
        for (Map<String, Object> entry : store.table("miniPrograms")) {
            miniPrograms.add(withBase(entry, req, "imageUrl"));
        }
        m.put("miniPrograms", miniPrograms);
        m.put("notifiFlag", false);
        m.put("liveVisible", true);
        m.put("openLabel", true);
        m.put("backwalls", java.util.Arrays.asList(req.base() + "files/backwall1.png", req.base() + "files/backwall2.png"));
        m.put("gettime", StubData.NOW);
        return m;
    }

    /** Counts one show of the ad "adid"; data: the ad's id and its shows so far. */
    private static Object adShow(Req req, StubStore store) {
        String adId = req.get("adid", "");
        if (store.find("ads", adId) == null) {
            return Reply.fail(1, "no such ad: " + adId);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("adid", adId);
        data.put("shows", store.count("adShow:" + adId));
        return Reply.data(data);
    }

    /** The identities a user may pick on the news home (IdentityBean). */
    private static Object identities(Req req, StubStore store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("identities")) {
            out.add(withBase(withBase(row, req, "pic_xuanzhong"), req, "pic_xuanzhong_no"));
        }
        return Reply.data(out);
    }

    /** The most columns the column choice (ColumnActivity) lets a user pick. */
    static final int SELECTED_MAX = 5;

    /** All columns, each with the user's choice (subscibed); columnids: the chosen ones; selectedMax. */
    private static Object columnList(Req req, StubStore store) {
        List<Map<String, Object>> cols = columns(req, store);
        StringBuilder ids = new StringBuilder();
        for (Map<String, Object> c : cols) {
            if (Boolean.TRUE.equals(c.get("subscibed"))) {
                ids.append(ids.length() == 0 ? "" : ",").append(c.get("id"));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", cols);
        m.put("columnids", ids.toString());
        m.put("selectedMax", SELECTED_MAX);
        return m;
    }

    /**
     * opt "add" or "del" of the columns in "columnids" (comma separated), or "update": those are the
     * user's whole choice, the others dropped; answers the new list.
     */
    private static Object columnsByOpt(Req req, StubStore store) {
        String opt = req.get("opt", "add");
        if ("update".equals(opt)) {
            for (Map<String, Object> c : store.table("columns")) {
                store.mark("column:" + c.get("id"), false);
                store.mark("column-set:" + c.get("id"), true);
            }
        }
        for (String id : req.get("columnids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                store.mark("column:" + id.trim(), !"del".equals(opt));
                store.mark("column-set:" + id.trim(), true);
            }
        }
        return columnList(req, store);
    }

    /** The news of one column ("column" or "columnId"), newest first, one page at a time. */
    private static Object newsList(Req req, StubStore store) {
        String column = req.get("column", req.get("columnId", "1000"));
        List<Map<String, Object>> rows = newsRows(req, store, column);
        Page page = Page.of(rows, req);
        if ("1026".equals(column) && !page.items.isEmpty() && page.items.get(0) == rows.get(0)) {
            page.items.add(1, NewsEndpoints.specialsRow(req));   // the specials (type 31) on the first page of the list the news home opens on
        }
        Map<String, Object> m = Reply.page(page);
        m.put("listState", page.next.isEmpty() ? "end" : "more");
        m.put("updatecount", String.valueOf(page.items.size()));
        return m;
    }

    /** The news of a column as the list rows read them (newest first, the author as "user"). */
    static List<Map<String, Object>> newsRows(Req req, StubStore store, String column) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String me = HomeTabEndpoints.me(req);
        for (Map<String, Object> n : store.where("news", "columnId", column)) {
            Map<String, Object> row = withBase(n, req, "imgsurl");
            Object author = row.remove("author");
            List<Map<String, Object>> authors = store.where("authors", "memcard", author);
            if (!authors.isEmpty()) {
                // NewTopBean4001.DatasBean.User, isfollow as the user set it (followUser)
                Map<String, Object> user = withBase(authors.get(0), req, "photo");
                user.put("isfollow", store.marked("follow:" + me + ":" + author) ? 1 : 0);
                row.put("user", user);
            }
            row.put("publishedtime", row.get("pushtime"));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Signs in with username or mobile: a known user must give its password (if it sends one),
     * and a code sent (smsnumber) must be the last one sent to the mobile (UserEndpoints);
     * an unknown user is registered with what was sent. The user comes back (a known one with its own data).
     * A WeChat/QQ/Weibo account (loginType, otherId) signs in as the user it is bound to; 207 when none is.
     */
    private static Object login(Req req, StubStore store) {
        String otherId = req.get("otherId", "");
        if (!otherId.isEmpty() && !"jiguang".equals(req.get("loginType", ""))) {   // WeChat, QQ, Weibo: the user bound to the account
            Map<String, Object> bound = UserEndpoints.boundUser(store, req.get("loginType", ""), otherId);
            return bound == null ? Reply.fail(207, "请绑定手机号") : Reply.data(signedIn(req, bound));
        }
        String name = req.get("username", req.get("mobile", req.get("userid", "")));   // the password login sends the mobile as userid
        if (name.isEmpty()) {
            return Reply.fail(1, "请输入手机号");
        }
        Map<String, Object> user = null;
        for (Map<String, Object> u : store.table("users")) {
            if (name.equals(u.get("username")) || name.equals(u.get("mobile"))) {
                user = u;
            }
        }
        String password = req.get("password", req.get("pass", ""));
        if (user != null && !password.isEmpty() && !password.equals(user.get("password"))) {
            return Reply.fail(2, "密码错误");
        }
        String sms = req.get("smsnumber", "");
        if (!sms.isEmpty() && !UserEndpoints.smsMatches(store, req.get("mobile", name), sms)) {
            return Reply.fail(1, "验证码错误");
        }
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("username", name);
            user.put("mobile", name);
            user.put("password", password);
            store.add("users", user);
            user.put("memcard", "M" + user.get("id"));
            user.put("token", "token-" + user.get("memcard"));
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            String key = p.getKey();
            if (!key.equals("id") && !key.equals("memcard") && !key.equals("password") && !key.equals("pass")
                    && !key.equals("smsnumber") && !key.equals("userid") && !p.getValue().isEmpty()) {
                user.putIfAbsent(p.getKey(), p.getValue());   // a known user keeps its own data (the body sends every field, zeros too)
            }
        }
        return Reply.data(signedIn(req, user));
    }

    /** The user signed in, as the login answers it. */
    static Map<String, Object> signedIn(Req req, Map<String, Object> user) {
        user.put("logined", 1);
        Map<String, Object> out = withBase(user, req, "scoreCenterUrl");
        out.remove("password");
        out.put("userid", user.get("memcard"));   // the Kotlin layer asks for the user's info by userId()
        return out;
    }

    /** The columns with the user's choices applied (a web column's page an address on this server). */
    private static List<Map<String, Object>> columns(Req req, StubStore store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.table("columns")) {
            Map<String, Object> copy = withBase(c, req, "url");
            String id = String.valueOf(c.get("id"));
            if (store.marked("column-set:" + id)) {
                copy.put("subscibed", store.marked("column:" + id));
            }
            out.add(copy);
        }
        return out;
    }

    private static Object absolute(Object v, Req req) {
        return v instanceof String && (((String) v).startsWith("files/") || ((String) v).startsWith("h5/"))
                ? req.base() + v : v;
    }

    /** A copy of the row with its picture path made an address on this server. */
    static Map<String, Object> withBase(Map<String, Object> row, Req req, String field) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        Object v = copy.get(field);
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object one : (List<?>) v) {
                list.add(absolute(one, req));
            }
            copy.put(field, list);
        } else {
            copy.put(field, absolute(v, req));
        }
        return copy;
    }
}
