/*
 * The API server stand-in's endpoints for news reading: an article's detail (NewsDetailsBean),
 * from the data set's news, with its author, its comment count and the user's like and collection marks.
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

    static void register(StubServer server) {
        server.route(NEWS_DETAIL, NewsEndpoints::newsDetail);
    }

    /** NewsDetailsBean's datas: the news with an HTML body the app shows as it is. */
    private static Object newsDetail(Req req, StubStore store) {
        Map<String, Object> news = store.find("news", req.get("newsId", ""));
        if (news == null) {
            return Reply.fail(1, "资讯不存在");
        }
        String me = HomeTabEndpoints.me(req);
        Object id = news.get("id");
        List<Object> imgs = new ArrayList<>();
        for (Object one : (List<?>) news.get("imgsurl")) {
            imgs.add(req.base() + one);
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
        Map<String, Object> m = Reply.ok();
        m.put("datas", d);
        return m;
    }
}
