/*
 * The API server stand-in's endpoints for the micro posts (weishuo) and the NoHttp layer's
 * FilePaths.ApiUrls calls beside them: a column's posts, publishing, a post with its comments,
 * commenting, deleting a post or a comment, liking a post, the friends' feed (the posts of the user
 * and of those it follows), the read-score award of a news, and the like of a college comment.
 * BaseBean replies (code 0 success, errorMsg), from the one store.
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

final class WeishuoEndpoints {
    private WeishuoEndpoints() {
    }

    /** HttpRequester.requestColumnMicroSaid (MicroSaidBean): pushtime, page, columnId. */
    static final String COLUMN_MICRO_SAID = "appserver/phone/columnMicroSaid.xhtml";
    /** HttpRequester.publishMicroSaid: a JSON body {content, images, newsId, classifyId, topicId, anonymous}. */
    static final String PUBLISH_MICRO_SAID = "appserver/phone/publishMicroSaid.xhtml";
    /** getWeishuoDetail (WeishuoDesBean): weishuoId, lastCommentId, page. */
    static final String WEISHUO_DETAIL = "appserver/phone/weishuoDetail.xhtml";
    /** ApiRequests' weishuo comment (WeishuoCommentBean): a JSON body {weishuoId, content}. */
    static final String WEISHUO_COMMENT = "appserver/phone/weishuoComment.xhtml";
    static final String WEISHUO_DELETE = "appserver/phone/weishuoDelete.xhtml";
    static final String WEISHUO_COMMENT_DELETE = "appserver/phone/weishuoCommentDelete.xhtml";
    static final String WEISHUO_LIKE = "appserver/phone/weishuoLike.xhtml";
    /** HttpRequester.getMyFriendsList (NewMyFriendsBean): pushtime, page. */
    static final String FRIENDS_LIST = "appserver/phone/friendsList.xhtml";
    /** RecommendTopicActivity (HistoryTopicInfo): pushtime, page; the hot topics under datas. */
    static final String RECOMMEND_TOPIC = "appserver/phone/recommendTopic.xhtml";
    /** ApiRequests.submitReadScore: newsId. */
    static final String READ_SCORE = "appserver/phone/readScore.xhtml";
    /** ApiRequests.likeCollegeComment: commid. */
    static final String COLLEGE_COMMENT_LIKE = "appserver/phone/collegeCommentLike.xhtml";

    /** Posts and comments of a page. */
    static final int PAGE = 10;
    /** The score a user gets for the first read of a news. */
    static final int READ_SCORE_POINTS = 2;
    /** The column a post without one is listed in (the health-number column). */
    static final int DEFAULT_COLUMN = 1026;

    static void register(StubServer server) {
        server.route(COLUMN_MICRO_SAID, WeishuoEndpoints::columnMicroSaid)
                .route(PUBLISH_MICRO_SAID, WeishuoEndpoints::publish)
                .route(WEISHUO_DETAIL, WeishuoEndpoints::detail)
                .route(WEISHUO_COMMENT, WeishuoEndpoints::comment)
                .route(WEISHUO_DELETE, WeishuoEndpoints::delete)
                .route(WEISHUO_COMMENT_DELETE, WeishuoEndpoints::deleteComment)
                .route(WEISHUO_LIKE, WeishuoEndpoints::like)
                .route(FRIENDS_LIST, WeishuoEndpoints::friendsList)
                .route(READ_SCORE, WeishuoEndpoints::readScore)
                .route(COLLEGE_COMMENT_LIKE, WeishuoEndpoints::collegeCommentLike)
                .route(RECOMMEND_TOPIC, (req, store) -> StubData.row("code", 0, "gettime", System.currentTimeMillis(),
                        "datas", store.table("weishuoTopics")));
    }

    /** A time as the lists show it. */
    private static String timeText(long millis) {
        return new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(millis));
    }

    private static long pubtime(Map<String, Object> row) {
        return ((Number) row.get("pubtime")).longValue();
    }

    /** A post as MicroSaidBean.DatasBean reads it, islike and isfollow as the asking user set them. */
    private static Map<String, Object> post(Req req, StubStore store, Map<String, Object> w) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> author = MemberEndpoints.person(store, String.valueOf(w.get("memcard")));
        boolean anonymous = ((Number) w.get("anonymous")).intValue() == 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.get("id"));
        m.put("pubtime", w.get("pubtime"));
        m.put("publishedtimestr", timeText(pubtime(w)));
        m.put("memcard", anonymous ? "" : w.get("memcard"));
        m.put("nickname", anonymous || author == null ? "匿名用户" : author.get("nickname"));
        m.put("headimg", anonymous || author == null ? "" : StartHomeEndpoints.withBase(author, req, "photo").get("photo"));
        m.put("isfollow", store.marked("follow:" + me + ":" + w.get("memcard")) ? 1 : 0);
        m.put("content", w.get("content"));
        m.put("classifyId", w.get("classifyId"));
        m.put("anonymous", w.get("anonymous"));
        Object imgs = StartHomeEndpoints.withBase(w, req, "imgs").get("imgs");
        m.put("imgs", imgs);
        m.put("thumimgs", imgs);
        m.put("likenum", w.get("likenum"));
        m.put("islike", store.marked("weishuoLike:" + me + ":" + w.get("id")));
        m.put("postnum", w.get("postnum"));
        m.put("success", true);
        Map<String, Object> news = store.find("news", w.get("newsId"));
        if (news != null) {
            Map<String, Object> nd = MemberEndpoints.newsData(req, news);
            m.put("news", StubData.row("id", news.get("id"), "newstype", news.get("type"), "title", news.get("title"),
                    "imgurl", nd.get("image"), "label", news.get("label")));
        }
        return m;
    }

    /**
     * MicroSaidBean: a page of the column's posts (column 0, the hot-topic page: all), newest first. The first page's gettime is the
     * newest post's time; the later pages (pushtime that time) leave out the posts published since.
     */
    private static Object columnMicroSaid(Req req, StubStore store) {
        int page = Math.max(1, req.getInt("page", 1));
        long until = page == 1 ? Long.MAX_VALUE : req.getLong("pushtime", Long.MAX_VALUE);
        if (until <= 0) {
            until = Long.MAX_VALUE;
        }
        List<Map<String, Object>> all = new ArrayList<>();
        long newest = 0;
        String column = req.get("columnId", "");
        for (Map<String, Object> w : store.table("weishuo")) {
            if (("0".equals(column) || column.equals(String.valueOf(w.get("columnId")))) && pubtime(w) <= until) {
                all.add(w);
                newest = Math.max(newest, pubtime(w));
            }
        }
        all.sort((a, b) -> Long.compare(pubtime(b), pubtime(a)));
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Map<String, Object> w : MemberEndpoints.slice(all, page, PAGE)) {
            datas.add(post(req, store, w));
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", datas);
        m.put("gettime", page == 1 ? newest : until);
        return m;
    }

    /** A new post of the user (in the column classifyId; its text stored decoded); id its id. */
    private static Object publish(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return MemberEndpoints.fail401();
        }
        String content = req.get("content", "");
        try {
            content = java.net.URLDecoder.decode(content, "UTF-8");   // the app sends it URL-encoded (ContentTextUtils)
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            // kept as sent
        }
        List<String> images = new ArrayList<>();
        String sent = req.params.get("images");
        if (sent != null && sent.startsWith("[")) {
            JsonArray arr = JsonParser.parseString(sent).getAsJsonArray();
            for (JsonElement e : arr) {
                images.add(e.getAsString());
            }
        }
        if (content.isEmpty() && images.isEmpty()) {
            return Reply.fail(1, "请输入内容");
        }
        int column = req.getInt("classifyId", 0);
        Map<String, Object> w = store.add("weishuo", StubData.row("columnId", column > 0 ? column : DEFAULT_COLUMN,
                "memcard", me, "content", content, "imgs", images, "pubtime", System.currentTimeMillis(),
                "classifyId", column, "anonymous", req.getInt("anonymous", 0), "newsId", req.getInt("newsId", 0),
                "topicId", req.getInt("topicId", 0), "likenum", 0, "postnum", 0));
        Map<String, Object> m = Reply.ok();
        m.put("id", w.get("id"));
        return m;
    }

    private static Map<String, Object> commentRow(Req req, StubStore store, Map<String, Object> c) {
        Map<String, Object> author = MemberEndpoints.person(store, String.valueOf(c.get("memcard")));
        return StubData.row("id", c.get("id"), "memcard", c.get("memcard"),
                "nickname", author == null ? "" : author.get("nickname"),
                "headimg", author == null ? "" : StartHomeEndpoints.withBase(author, req, "photo").get("photo"),
                "vip", author == null ? 0 : author.getOrDefault("vip", 0), "content", c.get("content"),
                "status", 1, "support", 0, "ctime", c.get("ctime"),
                "publishedtimestr", timeText(((Number) c.get("ctime")).longValue()));
    }

    /**
     * WeishuoDesBean: the post (isdelete 1 when it is the user's own) and a page of its comments
     * after lastCommentId (0: from the newest), each one a group of its own.
     */
    private static Object detail(Req req, StubStore store) {
        Map<String, Object> w = store.find("weishuo", req.get("weishuoId", ""));
        if (w == null) {
            return Reply.fail(1, "该微说已删除");
        }
        Map<String, Object> post = post(req, store, w);
        post.put("isdelete", HomeTabEndpoints.me(req).equals(w.get("memcard")) ? 1 : 0);
        List<Map<String, Object>> comments = store.where("weishuoComments", "weishuoId", w.get("id"));
        int from = 0;
        String last = req.get("lastCommentId", "0");
        for (int i = 0; i < comments.size(); i++) {
            if (String.valueOf(comments.get(i).get("id")).equals(last)) {
                from = i + 1;
            }
        }
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        for (int i = from; i < Math.min(comments.size(), from + PAGE); i++) {
            List<Map<String, Object>> group = new ArrayList<>();
            group.add(commentRow(req, store, comments.get(i)));
            groups.add(group);
        }
        Map<String, Object> m = Reply.ok();
        m.put("weishuo", post);
        m.put("datas", groups);
        m.put("gettime", StubData.NOW);
        return m;
    }

    /** A comment of the user on the post; its id back. */
    private static Object comment(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return MemberEndpoints.fail401();
        }
        Map<String, Object> w = store.find("weishuo", req.get("weishuoId", ""));
        if (w == null) {
            return Reply.fail(1, "该微说已删除");
        }
        String content = req.get("content", "");
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入评论内容");
        }
        Map<String, Object> c = store.add("weishuoComments", StubData.row("weishuoId", w.get("id"), "memcard", me,
                "content", content, "ctime", System.currentTimeMillis()));
        w.put("postnum", ((Number) w.get("postnum")).intValue() + 1);
        Map<String, Object> m = Reply.ok();
        m.put("id", c.get("id"));
        return m;
    }

    /** Deletes the user's own post and its comments. */
    private static Object delete(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> w = store.find("weishuo", req.get("weishuoId", ""));
        if (w == null) {
            return Reply.fail(1, "该微说已删除");
        }
        if (me.isEmpty() || !me.equals(w.get("memcard"))) {
            return Reply.fail(403, "只能删除自己的微说");
        }
        store.table("weishuo").remove(w);
        store.table("weishuoComments").removeAll(store.where("weishuoComments", "weishuoId", w.get("id")));
        return Reply.ok();
    }

    /** Deletes a comment of the user's own, or one on the user's own post. */
    private static Object deleteComment(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> c = store.find("weishuoComments", req.get("commentId", ""));
        if (c == null) {
            return Reply.fail(1, "该评论已删除");
        }
        Map<String, Object> w = store.find("weishuo", c.get("weishuoId"));
        boolean mine = !me.isEmpty() && (me.equals(c.get("memcard")) || (w != null && me.equals(w.get("memcard"))));
        if (!mine) {
            return Reply.fail(403, "只能删除自己的评论");
        }
        store.table("weishuoComments").remove(c);
        if (w != null) {
            w.put("postnum", Math.max(0, ((Number) w.get("postnum")).intValue() - 1));
        }
        return Reply.ok();
    }

    /** Likes the post, or takes the like back when the user liked it already. */
    private static Object like(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return MemberEndpoints.fail401();
        }
        Map<String, Object> w = store.find("weishuo", req.get("weishuoId", ""));
        if (w == null) {
            return Reply.fail(1, "该微说已删除");
        }
        String key = "weishuoLike:" + me + ":" + w.get("id");
        boolean on = !store.marked(key);
        store.mark(key, on);
        w.put("likenum", Math.max(0, ((Number) w.get("likenum")).intValue() + (on ? 1 : -1)));
        return Reply.ok();
    }

    /**
     * NewMyFriendsBean: a page of the posts of the user and of the users it follows, newest first
     * (gettime as columnMicroSaid's); each item the post as the feed shows it (wsId, wsContent, wsImg).
     */
    private static Object friendsList(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (HomeTabEndpoints.user(store, me) == null) {
            return MemberEndpoints.fail401();
        }
        List<String> people = new ArrayList<>(store.markedUnder("follow:" + me + ":"));
        people.add(me);
        int page = Math.max(1, req.getInt("page", 1));
        long until = page == 1 ? Long.MAX_VALUE : req.getLong("pushtime", Long.MAX_VALUE);
        if (until <= 0) {
            until = Long.MAX_VALUE;
        }
        List<Map<String, Object>> all = new ArrayList<>();
        long newest = 0;
        for (Map<String, Object> w : store.table("weishuo")) {
            if (people.contains(String.valueOf(w.get("memcard"))) && ((Number) w.get("anonymous")).intValue() == 0
                    && pubtime(w) <= until) {
                all.add(w);
                newest = Math.max(newest, pubtime(w));
            }
        }
        all.sort((a, b) -> Long.compare(pubtime(b), pubtime(a)));
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Map<String, Object> w : MemberEndpoints.slice(all, page, PAGE)) {
            Map<String, Object> p = post(req, store, w);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", w.get("id"));
            item.put("nickname", p.get("nickname"));
            item.put("headimg", p.get("headimg"));
            item.put("content", w.get("content"));
            item.put("ctime", w.get("pubtime"));
            item.put("support", w.get("likenum"));
            item.put("status", 1);
            item.put("wsId", String.valueOf(w.get("id")));
            item.put("wsContent", w.get("content"));
            List<?> imgs = (List<?>) p.get("imgs");
            item.put("wsImg", imgs.isEmpty() ? "" : imgs.get(0));
            Map<String, Object> author = MemberEndpoints.person(store, String.valueOf(w.get("memcard")));
            item.put("vip", author == null ? 0 : author.getOrDefault("vip", 0));
            if (p.containsKey("news")) {
                item.put("news", p.get("news"));
            }
            datas.add(item);
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", datas);
        m.put("gettime", page == 1 ? newest : until);
        return m;
    }

    /**
     * The first read of a news by a user earns READ_SCORE_POINTS (UIType 1, scoreChange,
     * scoreTitle; the user's usablescore goes up); later reads and guests earn nothing (UIType 0).
     */
    private static Object readScore(Req req, StubStore store) {
        Map<String, Object> news = store.find("news", req.get("newsId", ""));
        if (news == null) {
            return Reply.fail(1, "no such news: " + req.get("newsId", ""));
        }
        Map<String, Object> user = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        Map<String, Object> m = Reply.ok();
        String key = "readScore:" + (user == null ? "" : user.get("memcard")) + ":" + news.get("id");
        if (user == null || store.marked(key)) {
            m.put("UIType", 0);
            return m;
        }
        store.mark(key, true);
        user.put("usablescore", ((Number) user.getOrDefault("usablescore", 0)).intValue() + READ_SCORE_POINTS);
        m.put("UIType", 1);
        m.put("scoreChange", READ_SCORE_POINTS);
        m.put("scoreTitle", "阅读资讯");
        return m;
    }

    /** Likes a college (lesson) comment, or takes the like back. */
    private static Object collegeCommentLike(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return MemberEndpoints.fail401();
        }
        String id = req.get("commid", "");
        if (store.find("lessonComments", id) == null) {
            return Reply.fail(1, "no such comment: " + id);
        }
        String key = "commentLike:" + me + ":" + id;
        store.mark(key, !store.marked(key));
        return Reply.ok();
    }
}
