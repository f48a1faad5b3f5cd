/*
 * The API server stand-in's endpoints for news reading: an article's detail (NewsDetailsBean),
 * from the data set's news, with its author, its comment count and the user's like and collection marks
 * (a gallery news, type 2, with three pictures and their captions); the same detail for the video page
 * (news5_content); a special (专题) with its sections of the data set's news (also as the news module reads it, news5_topicDetails); the audio home (FM): its
 * tabs (快讯 "kx" and a listening column), each tab's list, an audio item to play and the play list;
 * a flash news item with its comments (newsReplies) and a comment posted on it; an article's comment
 * list screen (newsComments); the news module's detail, comments, comment post and delete (news5_*); the exclusive news list (vipData5_news).
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewsEndpoints {
    private NewsEndpoints() {
    }

    /** ApiRequests.loadNewsDetail: newsId, fontsize, imagepath, viewfrom, methodId. */
    static final String NEWS_DETAIL = "appserver/phone/newsDetail.xhtml";

    /** ApiService.getNewsDetail (the short video page): newsId, imagepath, fontsize, viewfrom, methodId. */
    static final String NEWS_CONTENT = "appserver/phone/news5_content.xhtml";
    /** ApiService.getTopicDetail: id, type. */
    static final String ZHUANTI = "appserver/phone/news5_zhuanti.xhtml";
    /** ApiService.getVipNews (the exclusive news list, native://vip/morelist?moreid=djzx): refresh, loadMore, benefits. */
    static final String VIP_NEWS = "appserver/phone/vipData5_news.xhtml";
    /** NewsService.topicDetails (the news module's special): newsId, isBaiWenBaiDa. */
    static final String TOPIC_DETAILS = "appserver/phone/news5_topicDetails.xhtml";
    /** ApiService.getAudioHomePage, getAudioColumnList (columnType, refresh, loadMore), getRadioContent (id, columnType), getMusicPlayList. */
    static final String AUDIO_HOME = "appserver/phone/audio5_audioHomePage.xhtml";
    static final String AUDIO_COLUMN = "appserver/phone/audio5_audioColumnList.xhtml";
    static final String RADIO_CONTENT = "appserver/phone/audio5_radioContent.xhtml";
    static final String PLAY_LIST = "appserver/phone/audio5_playList.xhtml";
    /** ApiRequests.loadNewsReplies (a flash news item and its comments): newsId, page, pushtime. */
    static final String NEWS_REPLIES = "appserver/phone/newsReplies.xhtml";
    /** The news module's (NewsService) detail (newsId), comments (newsId, page, flash) and comment post (CommentCommitBody; flash). */
    static final String NEWS5_DETAIL = "appserver/phone/news5_detail.xhtml";
    static final String NEWS5_COMMENTS = "appserver/phone/news5_comments.xhtml";
    static final String NEWS5_POST_COMMENT = "appserver/phone/news5_postComment.xhtml";
    /** NewsService.deleteComment: commentId, flash. */
    static final String NEWS5_DELETE_COMMENT = "appserver/phone/news5_deleteComment.xhtml";
    /** ApiRequests.loadNewsComments (the comment list screen): newsId, page, pushtime. */
    static final String NEWS_COMMENTS = "appserver/phone/newsComments.xhtml";
    /** ApiRequests.postCommentAlt (a comment on a flash news item): CommentBean's JSON {userid, nickName, newsId, comid, photoImg, content}. */
    static final String POST_FLASH_COMMENT = "appserver/phone/postCommentAlt.xhtml";
    /** The score a user gets for the first comment on a flash news item. */
    static final int FLASH_COMMENT_POINTS = 2;

    /** ApiRequests.loadLabelColumns (ColumnActivity's choice of columns): labelids, the chosen column ids comma separated. */
    static final String LABEL_COLUMNS = "appserver/phone/labelColumns.xhtml";
    /** RecommendConcernsActivity (the health accounts recommended after the columns are chosen): no parameters. */
    static final String RECOMMEND_CONCERNS = "appserver/phone/recommendConcerns.xhtml";
    /** RecommendConcernsInfoUpload's JSON {flag 1, followids: the memcards picked}. */
    static final String FOLLOW_CONCERNS = "appserver/phone/followConcerns.xhtml";

    /** The specials: id, title, summary, sections (title, the column whose news it lists). */
    private static final Object[][] SPECIALS = {
            {1901, "冬季慢病管理专题", "血压、血糖与用药的冬季要点", new Object[][]{{"血压管理", 1000}, {"用药政策", 1004}}},
    };
    /** The audio: id, column type, title (快讯 "kx" are flash news; "fm" a listening column). */
    private static final Object[][] AUDIOS = {
            {1501, "kx", "快讯：流感进入高发期，专家提醒接种疫苗"},
            {1502, "kx", "快讯：基层医疗机构将增配慢病药品"},
            {1601, "fm", "悦听：高血压患者的冬季饮食"},
            {1602, "fm", "悦听：如何正确测量血压"},
    };

    static void register(StubServer server) {
        server.route(NEWS_DETAIL, NewsEndpoints::newsDetail)
                .route(NEWS_CONTENT, NewsEndpoints::newsContent)
                .route(ZHUANTI, NewsEndpoints::zhuanti)
                .route(TOPIC_DETAILS, NewsEndpoints::topicDetails)
                .route(VIP_NEWS, NewsEndpoints::vipNews)
                .route(AUDIO_HOME, NewsEndpoints::audioHome)
                .route(AUDIO_COLUMN, NewsEndpoints::audioColumn)
                .route(RADIO_CONTENT, NewsEndpoints::radioContent)
                .route(PLAY_LIST, NewsEndpoints::playList)
                .route(NEWS_REPLIES, NewsEndpoints::newsReplies)
                .route(NEWS_COMMENTS, NewsEndpoints::newsComments)
                .route(NEWS5_DETAIL, NewsEndpoints::news5Detail)
                .route(NEWS5_COMMENTS, NewsEndpoints::news5Comments)
                .route(NEWS5_POST_COMMENT, NewsEndpoints::news5PostComment)
                .route(NEWS5_DELETE_COMMENT, NewsEndpoints::news5DeleteComment)
                .route(POST_FLASH_COMMENT, NewsEndpoints::postFlashComment)
                .route(LABEL_COLUMNS, NewsEndpoints::labelColumns)
                .route(RECOMMEND_CONCERNS, NewsEndpoints::recommendConcerns)
                .route(FOLLOW_CONCERNS, NewsEndpoints::followConcerns);
    }

    /** NewsDetailsBean's datas: the news with an HTML body the app shows as it is. */
    private static Object newsDetail(Req req, StubStore store) {
        Map<String, Object> d = detail(req, store);
        if (d == null) {
            return Reply.fail(1, "资讯不存在");
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", d);
        return m;
    }

    /** The video page's detail (NetResultBean data): the news with its video (audiourl). */
    private static Object newsContent(Req req, StubStore store) {
        Map<String, Object> d = detail(req, store);
        if (d == null) {
            return Reply.fail(1, "资讯不存在");
        }
        d.put("audiourl", req.base() + "files/video_" + d.get("newsid") + ".mp4");
        d.put("commentsTitle", "评论");
        d.put("relanewsTitle", "相关推荐");
        return Reply.data(d);
    }

    private static Map<String, Object> detail(Req req, StubStore store) {
        Map<String, Object> news = store.find("news", req.get("newsId", ""));
        if (news == null) {
            return null;
        }
        String me = HomeTabEndpoints.me(req);
        Object id = news.get("id");
        List<Object> imgs = new ArrayList<>();
        List<Object> descs = new ArrayList<>();
        for (Object one : (List<?>) news.get("imgsurl")) {
            imgs.add(req.base() + one);
        }
        if (Integer.valueOf(2).equals(news.get("type"))) {   // a gallery: three pictures
            for (int i = 2; i <= 3; i++) {
                imgs.add(req.base() + "files/news_" + id + "_" + i + ".png");
            }
        }
        for (int i = 1; i <= imgs.size(); i++) {
            descs.add(news.get("title") + "（图" + i + "）");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("newsid", id);
        d.put("newstype", news.get("type"));
        d.put("title", news.get("title"));
        d.put("summary", news.get("summary"));
        d.put("content", "<h2>" + news.get("title") + "</h2><p>" + news.get("summary") + "</p>");
        d.put("source", news.get("newsourse"));
        d.put("imageurl", imgs.get(0));
        d.put("imgs", imgs);
        d.put("descs", descs);
        d.put("shorturl", req.base() + "h5/news_" + id + ".html");
        d.put("commcount", store.where("comments", "newsId", id).size());
        d.put("islike", store.marked("newsLike:" + me + ":" + id));
        d.put("iscollection", store.marked("collect:" + me + ":news:" + id));
        d.put("commable", true);
        d.put("sharetitle", news.get("title"));
        // the screen shows the author's name, picture and follow state: the news's author, else the first one
        List<Map<String, Object>> authors = store.where("authors", "memcard", news.get("author"));
        Map<String, Object> a = authors.isEmpty() ? store.table("authors").get(0) : authors.get(0);
        d.put("author", StubData.row("id", a.get("memcard"), "memcard", a.get("memcard"), "nickname", a.get("nickname"),
                "photo", req.base() + a.get("photo"), "unit", a.get("unit"), "job", a.get("job"),
                "isfollowed", store.marked("follow:" + me + ":" + a.get("memcard")) ? 1 : 0));
        d.put("relanews", new ArrayList<>());
        return d;
    }

    /** ZhuantiDetailBean: the special's sections, each listing the news of a column (type 1: with tabs). */
    private static Object zhuanti(Req req, StubStore store) {
        Map<String, Object> special = special(req, store, req.get("id", ""));
        return special == null ? Reply.fail(1, "专题不存在") : Reply.data(special);
    }

    /** NewsListPage: the news module's special (topicDetails, TopicNewsDetailBean) by newsId. */
    private static Object topicDetails(Req req, StubStore store) {
        Map<String, Object> special = special(req, store, req.get("newsId", ""));
        return special == null ? Reply.fail(1, "专题不存在") : Reply.data(StubData.row("topicDetails", special));
    }

    /** ZhikuHomeBaseBean of news rows: the exclusive news (the 要闻 column's), paged by loadMore ("-1" after the last page). */
    private static Object vipNews(Req req, StubStore store) {
        StubServer.Page page = StubServer.Page.of(StartHomeEndpoints.newsRows(req, store, "1003"), req);
        return Reply.data(StubData.row("title", "独家资讯", "datas", page.items, "refresh", "0",
                "loadMore", page.next.isEmpty() ? "-1" : page.next));
    }

    /** A home list row of type 31 (NewTopBean4001.DatasBean): the specials, their "more" opening the 政策 column's list. */
    static Map<String, Object> specialsRow(Req req) {
        List<Map<String, Object>> specials = new ArrayList<>();
        for (Object[] sp : SPECIALS) {
            specials.add(StubData.row("id", sp[0], "title", sp[1], "imgurl", req.base() + "files/special_" + sp[0] + ".png", "url", ""));
        }
        return StubData.row("id", 1900, "type", 31, "title", "专题", "column", 1004, "specials", specials);
    }

    private static Map<String, Object> special(Req req, StubStore store, String id) {
        for (Object[] sp : SPECIALS) {
            if (!String.valueOf(sp[0]).equals(id)) {
                continue;
            }
            List<Map<String, Object>> sections = new ArrayList<>();
            for (Object[] sec : (Object[][]) sp[3]) {
                List<Map<String, Object>> rows = StartHomeEndpoints.newsRows(req, store, String.valueOf(sec[1]));
                sections.add(StubData.row("title", sec[0], "sublist", rows.subList(0, Math.min(3, rows.size()))));
            }
            return StubData.row("id", sp[0], "type", 1, "title", sp[1], "summary", sp[2],
                    "publishedtime", StubData.NOW, "img", req.base() + "files/special_" + sp[0] + ".png",
                    "url", req.base() + "h5/special_" + sp[0] + ".html", "list", sections);
        }
        return null;
    }

    /** ZhikuHomeBaseBean of AudioTabsBean: the FM home's tabs. */
    private static Object audioHome(Req req, StubStore store) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(StubData.row("id", "1", "columnTitle", "快讯", "columnType", "kx"));
        tabs.add(StubData.row("id", "2", "columnTitle", "悦听", "columnType", "fm"));
        return Reply.data(StubData.row("title", "1月1日 星期四", "datas", tabs));
    }

    /** A tab's list (ZhikuHomeBaseBean of ZhikuSecondListBean, one page): flash rows (1019) or news rows (1017). */
    private static Object audioColumn(Req req, StubStore store) {
        String type = req.get("columnType", "kx");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] a : AUDIOS) {
            if (!a[1].equals(type)) {
                continue;
            }
            Map<String, Object> news = StubData.row("newsid", a[0], "id", a[0], "title", a[2], "type", 1,
                    "viewTime", "08:00", "publishedtimestr", "1小时前", "url", "",
                    "imgsurl", java.util.Collections.singletonList(req.base() + "files/audio_" + a[0] + ".png"));
            // the item's own title and link too (the news module's FM list reads those: the link plays it)
            items.add(StubData.row("type", "kx".equals(type) ? 1019 : 1017, "newsData", news, "title", a[2],
                    "url", "native://fm/play?audioId=" + a[0] + "&columnType=" + type));
        }
        return Reply.data(StubData.row("datas", items, "columnType", type, "refresh", "0", "loadMore", "-1"));
    }

    /** AudioBean: the item to play (its mp3 on this server), with the ids before and after it in its column. */
    private static Object radioContent(Req req, StubStore store) {
        for (int i = 0; i < AUDIOS.length; i++) {
            Object[] a = AUDIOS[i];
            if (!String.valueOf(a[0]).equals(req.get("id", ""))) {
                continue;
            }
            int prev = i > 0 && AUDIOS[i - 1][1].equals(a[1]) ? (Integer) AUDIOS[i - 1][0] : 0;
            int next = i + 1 < AUDIOS.length && AUDIOS[i + 1][1].equals(a[1]) ? (Integer) AUDIOS[i + 1][0] : 0;
            String me = HomeTabEndpoints.me(req);
            return Reply.data(StubData.row("id", a[0], "preId", prev, "nextId", next, "type", 1,
                    "columnType", a[1], "columnName", "kx".equals(a[1]) ? "快讯" : "悦听", "title", a[2],
                    "audioUrl", req.base() + "files/audio_" + a[0] + ".mp3", "iconUrl", req.base() + "files/audio_" + a[0] + ".png",
                    "duration", 95, "likeCount", 0, "commCount", store.where("comments", "newsId", a[0]).size(),
                    "like", store.marked("newsLike:" + me + ":" + a[0]), "collection", store.marked("collect:" + me + ":news:" + a[0]),
                    "shareTitle", a[2], "shareDesc", a[2] + "。", "shareImg", req.base() + "files/audio_" + a[0] + ".png",
                    "shareUrl", req.base() + "h5/audio_" + a[0] + ".html"));
        }
        return Reply.fail(1, "音频不存在");
    }

    /** MusicListData: the column's items to pick from. */
    private static Object playList(Req req, StubStore store) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] a : AUDIOS) {
            if (a[1].equals(req.get("columnType", "fm"))) {
                items.add(StubData.row("id", a[0], "title", a[2]));
            }
        }
        return Reply.data(StubData.row("refresh", "0", "loadMore", "-1", "datas", items));
    }

    /** NewCommentBean: a flash news item (news) and a page of its comments (groups), as the news comments are kept. */
    private static Object newsReplies(Req req, StubStore store) {
        String id = req.get("newsId", "");
        for (Object[] a : AUDIOS) {
            if (!String.valueOf(a[0]).equals(id)) {
                continue;
            }
            Map<String, Object> m = Reply.ok();
            m.put("news", StubData.row("newsid", a[0], "id", String.valueOf(a[0]), "title", a[2], "publishedtimestr", "1小时前",
                    "shareTitle", a[2], "shareDesc", a[2] + "。", "shareImg", req.base() + "files/audio_" + a[0] + ".png",
                    "shareUrl", req.base() + "h5/audio_" + a[0] + ".html", "routerUrl", "", "islike", false));
            m.put("datas", commentGroups(req, store, id));
            m.put("gettime", StubData.NOW);
            return m;
        }
        return Reply.fail(1, "快讯不存在");
    }

    /** NewCommentBean: the article (article) and a page of its comments, as UserEndpoints keeps them. */
    private static Object newsComments(Req req, StubStore store) {
        Map<String, Object> news = store.find("news", req.get("newsId", ""));
        for (Object[] a : AUDIOS) {   // an audio's comments (the FM player's comment button)
            if (news == null && String.valueOf(a[0]).equals(req.get("newsId", ""))) {
                news = StubData.row("id", a[0], "title", a[2], "publishedtimestr", "今天");
            }
        }
        if (news == null) {
            return Reply.fail(1, "资讯不存在");
        }
        Object id = news.get("id");
        Map<String, Object> m = Reply.ok();
        m.put("article", StubData.row("id", String.valueOf(id), "title", news.get("title"), "commable", true,
                "publishedtimestr", news.get("publishedtimestr"), "shareImg", req.base() + "files/news_" + id + ".png",
                "shareUrl", req.base() + "h5/news_" + id + ".html"));
        m.put("datas", commentGroups(req, store, String.valueOf(id)));
        m.put("gettime", StubData.NOW);
        return m;
    }

    /** A page (page, from 1) of the comments on an item, newest first, each a group of its own. */
    private static List<List<Map<String, Object>>> commentGroups(Req req, StubStore store, String id) {
        String me = HomeTabEndpoints.me(req);
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        for (Map<String, Object> c : MemberEndpoints.slice(store.where("comments", "newsId", id), req.getInt("page", 1), 10)) {
            Map<String, Object> row = StartHomeEndpoints.withBase(c, req, "headimg");
            row.put("islike", store.marked("commentLike:" + me + ":" + c.get("id")));
            groups.add(java.util.Collections.singletonList(row));
        }
        return groups;
    }

    /** ItemCommentBean: the user's comment on the flash news item, kept with the news comments and listed first afterwards. */
    /** The user's first comment on a flash item earns FLASH_COMMENT_POINTS (UIType 1, scoreChange, scoreTitle); later ones nothing. */
    @SuppressWarnings("unchecked")
    private static Object postFlashComment(Req req, StubStore store) {
        Object reply = addComment(req, store, true, "datas");
        Map<String, Object> m = (Map<String, Object>) reply;
        Map<String, Object> user = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        String key = "flashCommentScore:" + (user == null ? "" : user.get("memcard")) + ":" + req.get("newsId", "");
        if (Integer.valueOf(0).equals(m.get("code")) && !store.marked(key)) {
            store.mark(key, true);
            user.put("usablescore", ((Number) user.getOrDefault("usablescore", 0)).intValue() + FLASH_COMMENT_POINTS);
            m.put("UIType", 1);
            m.put("scoreChange", FLASH_COMMENT_POINTS);
            m.put("scoreTitle", "评论快讯");
        }
        return m;
    }

    /** NewsDetailResponse (DataBean data): the news module's detail of a news item (news). */
    @SuppressWarnings("unchecked")
    private static Object news5Detail(Req req, StubStore store) {
        Map<String, Object> d = detail(req, store);
        if (d == null) {
            return Reply.fail(1, "资讯不存在");
        }
        if (req.getInt("video", 0) == 1) {   // the video page asks for its video
            d.put("audiourl", req.base() + "files/video_" + d.get("newsid") + ".mp4");
        } else if (!Integer.valueOf(2).equals(d.get("newstype"))) {   // an article's page: two pictures, each a link to itself
            List<Object> imgs = (List<Object>) d.get("imgs");
            imgs.add(req.base() + "files/news_" + d.get("newsid") + "_2.png");
            ((List<Object>) d.get("descs")).add(d.get("title") + "（图2）");
            StringBuilder page = new StringBuilder(String.valueOf(d.get("content")));
            for (Object img : imgs) {
                page.append("<p><a href=\"").append(img).append("\"><img src=\"").append(img).append("\"/></a></p>");
            }
            d.put("content", page.toString());
        }
        return Reply.data(StubData.row("news", d));
    }

    /** NewsDetailResponse: a page of the comments (grouped) of a news item or, flash 1, a flash news item. */
    private static Object news5Comments(Req req, StubStore store) {
        String id = req.get("newsId", "");
        return Reply.data(StubData.row("comments", commentGroups(req, store, id),
                "total", store.where("comments", "newsId", id).size()));
    }

    /** NewsDetailResponse: the comment posted (comment) on a news item or, flash 1, a flash news item. */
    private static Object news5PostComment(Req req, StubStore store) {
        Object reply = addComment(req, store, req.getInt("flash", 0) == 1, "comment");
        return reply instanceof Map && ((Map<?, ?>) reply).containsKey("comment")
                ? Reply.data(StubData.row("comment", ((Map<?, ?>) reply).get("comment"))) : reply;
    }

    /** Deletes the signed-in user's own comment (commentId) on a news or flash item. */
    private static Object news5DeleteComment(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Object> c = store.find("comments", req.get("commentId", ""));
        if (c == null) {
            return Reply.fail(1, "该评论已删除");
        }
        if (me.isEmpty() || !me.equals(c.get("memcard"))) {
            return Reply.fail(403, "只能删除自己的评论");
        }
        store.table("comments").remove(c);
        return Reply.ok();
    }

    /** Keeps the signed-in user's comment (content; comid for a reply) on the news or flash item newsId; answers it under the key. */
    private static Object addComment(Req req, StubStore store, boolean flash, String key) {
        Map<String, Object> user = HomeTabEndpoints.user(store, HomeTabEndpoints.me(req));
        if (user == null) {
            return MemberEndpoints.fail401();
        }
        String id = req.get("newsId", "");
        boolean known = !flash && store.find("news", id) != null;
        for (Object[] a : AUDIOS) {
            known |= flash && "kx".equals(a[1]) && String.valueOf(a[0]).equals(id);
        }
        if (!known) {
            return Reply.fail(1, flash ? "快讯不存在" : "资讯不存在");
        }
        String content = req.get("content", "");
        if (content.isEmpty()) {
            return Reply.fail(1, "请输入评论内容");
        }
        Map<String, Object> c = store.add("comments", StubData.row("newsId", Integer.parseInt(id), "comid", req.getInt("comid", 0),
                "memcard", user.get("memcard"), "nickname", user.get("nickname"), "headimg", user.get("photo"),
                "content", content, "support", 0, "vip", user.getOrDefault("vip", 0), "status", 1,
                "ctime", System.currentTimeMillis(), "publishedtimestr", "刚刚"));
        Map<String, Object> m = Reply.ok();
        m.put(key, StartHomeEndpoints.withBase(c, req, "headimg"));
        return m;
    }

    /** Subscribes the columns chosen (as the column choice of the news home marks them); BaseBean. */
    private static Object labelColumns(Req req, StubStore store) {
        for (String id : req.get("labelids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                store.mark("column:" + id.trim(), true);
                store.mark("column-set:" + id.trim(), true);
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("errorMsg", "设置成功");
        return m;
    }

    /** RecommendConcernsInfo: the data set's health-number authors, each with the asking user's follow mark. */
    private static Object recommendConcerns(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.table("authors")) {
            rows.add(StubData.row("mem_card", a.get("memcard"), "mem_nickname", a.get("nickname"),
                    "mem_head_img", req.base() + a.get("photo"), "mem_type", String.valueOf(a.get("memtype")),
                    "recent_title", a.get("summary"), "authIcon", "", "vip_level", a.get("vip"),
                    "follow_stutus", store.marked("follow:" + me + ":" + a.get("memcard")) ? 1 : 0));
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", rows);
        return m;
    }

    /** Follows each account of followids (a JSON array of memcards) for the signed-in user, as followUser marks it. */
    private static Object followConcerns(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        if (me.isEmpty()) {
            return Reply.fail(401, "请先登录");
        }
        for (com.google.gson.JsonElement card : com.google.gson.JsonParser.parseString(req.get("followids", "[]")).getAsJsonArray()) {
            store.mark("follow:" + me + ":" + card.getAsString(), req.getInt("flag", 1) == 1);
        }
        return Reply.ok();
    }
}
