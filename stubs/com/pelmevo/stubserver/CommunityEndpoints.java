/*
 * The API server stand-in's endpoints for the community part: the topic (zhuti) list by class
 * with the user's follow marks (following one is UserEndpoints' zhuti/guanzhu) and a topic's authors, and the discover
 * (faxian) list of events by type with an event by id, and the health-account (zhongshuohao)
 * finder: its two levels of classes and a class's accounts with the user's follow marks (following
 * one is HomeTabEndpoints' followUser). From the one store.
 */
package com.pelmevo.stubserver;

import com.pelmevo.stubserver.StubServer.Reply;
import com.pelmevo.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CommunityEndpoints {
    private CommunityEndpoints() {
    }

    /** ApiService.getTopicList (TopicRespBean): classId, order, loadMore ("1" from the start), size. */
    static final String TOPIC_LIST = "app-service/api6/zhuti/list";
    /** ApiService.getZhutiInfo (TopicBean): zhutiId. */
    static final String TOPIC_DETAIL = "app-service/api6/zhuti/detail";
    /** ApiService.getModuleDataList (ZhikuHomeBaseBean, mokuaiId): mokuaiId (topic id * 100 + module type), zhutiId, loadMore, size. */
    static final String TOPIC_MODULE_DATA = "app-service/api6/zhuti/mokuaiDataList";
    /** ApiService.getZhutiAuthors (ZhikuHomeBaseBean of userAccuracyData rows): zhutiId, loadMore ("1" from the start), size. */
    static final String TOPIC_AUTHORS = "app-service/api6/zhuti/authors";
    /** ZhikuService.sectionDetail (ZhiKuSecondListBean rows): zhutiId, the zone's page. */
    static final String SECTION_DETAIL = "appserver/phone/zhuti_sectionDetail.xhtml";
    /** ApiRequests.loadPushPage (ActivityBean rows under datas, gettime): dtype (0 all), page from 1, pushtime. */
    static final String PUSH_LIST = "appserver/phone/pushList.xhtml";
    /** ApiRequests.requestById: the event id as datas. */
    static final String REQUEST_BY_ID = "appserver/phone/requestById.xhtml";

    /** ZhongshuoHaoMore2Activity (ZhongshuoHaoColumBean): catelogId, the class to open on. */
    static final String ZSH_CATEGORY = "appserver/phone/zhongshuohaoCategory.xhtml";
    /** ZhongshuoHaoMoreActivity (ZhongshuoHaoColumBean): the columns of the account finder, one a page. */
    static final String ZSH_COLUMNS = "appserver/phone/zhongshuoHaoColumns.xhtml";
    /** ApiService.getUgcList (RecommZsHao, flat): catelogId a second-level class, page, pushtime. */
    static final String UGC_ALL = "appserver/phone/ugm5_ugcAll.xhtml";

    /** Events of a discover page (the app asks for the next one after a full page). */
    static final int PUSH_PAGE = 20;

    static void register(StubServer server) {
        server.route(TOPIC_LIST, CommunityEndpoints::topicList)
                .route(TOPIC_DETAIL, CommunityEndpoints::topicDetail)
                .route(TOPIC_AUTHORS, CommunityEndpoints::topicAuthors)
                .route(TOPIC_MODULE_DATA, CommunityEndpoints::topicModuleData)
                .route(SECTION_DETAIL, CommunityEndpoints::sectionDetail)
                .route(PUSH_LIST, CommunityEndpoints::pushList)
                .route(REQUEST_BY_ID, CommunityEndpoints::requestById)
                .route(ZSH_CATEGORY, CommunityEndpoints::zshCategory)
                .route(ZSH_COLUMNS, CommunityEndpoints::zshColumns)
                .route(UGC_ALL, CommunityEndpoints::ugcAll);
    }

    /**
     * TopicRespBean: typeList the topics' classes (the subjects' type and typeName), zhutiList a
     * page of the class asked (the first class when it names none), guanzhu the user's mark;
     * loadMore the next page's key, "-1" after the last.
     */
    private static Object topicList(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        for (Map<String, Object> s : store.table("subjects")) {
            types.putIfAbsent(String.valueOf(s.get("type")), StubData.row("id", s.get("type"), "title", s.get("typeName")));
        }
        String classId = req.get("classId", "");
        if (!types.containsKey(classId) && !types.isEmpty()) {
            classId = types.keySet().iterator().next();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> s : store.where("subjects", "type", classId)) {
            Map<String, Object> t = StartHomeEndpoints.withBase(s, req, "litPic");
            boolean on = store.marked("subject:" + me + ":" + s.get("id"));
            t.put("guanzhu", on);
            t.put("isAttention", on);
            all.add(t);
        }
        StubServer.Page page = StubServer.Page.of(all, req);
        return Reply.data(StubData.row("typeList", new ArrayList<>(types.values()), "zhutiList", page.items,
                "loadMore", page.next.isEmpty() ? "-1" : page.next));
    }

    /** TopicBean: the topic with the user's follow mark and its one module, the related courses (type 2). */
    private static Object topicDetail(Req req, StubStore store) {
        Map<String, Object> s = store.find("subjects", req.get("zhutiId", ""));
        if (s == null) {
            return Reply.fail(1, "该主题不存在");
        }
        Map<String, Object> t = StartHomeEndpoints.withBase(s, req, "litPic");
        boolean on = store.marked("subject:" + HomeTabEndpoints.me(req) + ":" + s.get("id"));
        t.put("guanzhu", on);
        t.put("isAttention", on);
        List<Map<String, Object>> modules = new ArrayList<>();
        modules.add(StubData.row("id", ((Number) s.get("id")).intValue() * 100 + 2, "type", 2, "zhutiId", s.get("id"),
                "title", "相关课程"));
        t.put("mokuaicount", modules.size());
        t.put("mokuaiList", modules);
        return Reply.data(t);
    }

    /**
     * A topic's authors (the page's 优质创作者 and its more-list): the data set's authors as user cards,
     * followStatus the user's mark; loadMore the next page's key, "-1" after the last.
     */
    private static Object topicAuthors(Req req, StubStore store) {
        if (store.find("subjects", req.get("zhutiId", "")) == null) {
            return Reply.fail(1, "该主题不存在");
        }
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : store.table("authors")) {
            Map<String, Object> card = StubData.row("id", a.get("memcard"), "title", a.get("nickname"), "summary", a.get("summary"),
                    "image", StartHomeEndpoints.withBase(a, req, "photo").get("photo"), "unit", a.get("unit"),
                    "followStatus", store.marked("follow:" + me + ":" + a.get("memcard")) ? 1 : 0);
            all.add(StubData.row("id", a.get("memcard"), "type", 10015, "userAccuracyData", card));   // a user card row
        }
        StubServer.Page page = StubServer.Page.of(all, req);
        return Reply.data(StubData.row("datas", page.items, "loadMore", page.next.isEmpty() ? "-1" : page.next));
    }

    /** A page of a topic's course module (type 2): the recorded courses as courseData rows. */
    private static Object topicModuleData(Req req, StubStore store) {
        int module = req.getInt("mokuaiId", 0);
        if (module % 100 != 2 || store.find("subjects", module / 100) == null) {
            return Reply.fail(1, "该模块不存在");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : store.where("courses", "source", 0)) {
            all.add(StubData.row("id", c.get("id"), "courseData", StartHomeEndpoints.withBase(c, req, "imgurl")));
        }
        StubServer.Page page = StubServer.Page.of(all, req);
        return Reply.data(StubData.row("datas", page.items, "mokuaiId", module,
                "loadMore", page.next.isEmpty() ? "-1" : page.next));
    }

    /**
     * A zone's page as SectionActivity reads it: the head row (type 9001, the zone with the user's
     * follow mark as themeData) and the modules row (type 9004, no modules in this data set).
     */
    private static Object sectionDetail(Req req, StubStore store) {
        Map<String, Object> s = store.find("subjects", req.get("zhutiId", ""));
        if (s == null) {
            return Reply.fail(1, "该专区不存在");
        }
        Map<String, Object> t = StartHomeEndpoints.withBase(s, req, "litPic");
        boolean on = store.marked("subject:" + HomeTabEndpoints.me(req) + ":" + s.get("id"));
        t.put("guanzhu", on);
        t.put("isAttention", on);
        t.put("mokuaiList", new ArrayList<>());
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(StubData.row("type", 9001, "title", s.get("title"), "themeData", t));
        rows.add(StubData.row("type", 9004, "themeData", StubData.row("id", s.get("id"), "mokuaiList", new ArrayList<>())));
        return Reply.data(rows);
    }

    /** An event as ActivityBean.jsonToBean reads it (pictures and page addresses on this server). */
    private static Map<String, Object> event(Req req, Map<String, Object> a) {
        Map<String, Object> m = StartHomeEndpoints.withBase(StartHomeEndpoints.withBase(a, req, "listimg"), req, "shareimg");
        m.put("url", req.base() + a.get("url"));
        return m;
    }

    private static Object pushList(Req req, StubStore store) {
        int dtype = req.getInt("dtype", 0);
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Map<String, Object> a : store.table("activities")) {
            if (dtype == 0 || dtype == ((Number) a.get("atype")).intValue()) {
                datas.add(event(req, a));
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", MemberEndpoints.slice(datas, req.getInt("page", 1), PUSH_PAGE));
        m.put("gettime", StubData.NOW);
        return m;
    }

    private static Object requestById(Req req, StubStore store) {
        Map<String, Object> a = store.find("activities", req.get("id", ""));
        if (a == null) {
            return Reply.fail(1, "该活动不存在");
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", event(req, a));
        return m;
    }

    /**
     * ZhongshuoHaoColumBean: datas the health-number classes with their second level;
     * firstPosition/secPostion the class catelogId names (a second-level id; else the first).
     */
    private static Object zshCategory(Req req, StubStore store) {
        String wanted = req.get("catelogId", "0");
        List<Map<String, Object>> classes = store.table("healthClasses");
        int first = 0;
        int second = 0;
        for (int i = 0; i < classes.size(); i++) {
            List<?> secs = (List<?>) classes.get(i).get("secLevelCates");
            for (int j = 0; j < secs.size(); j++) {
                if (wanted.equals(String.valueOf(((Map<?, ?>) secs.get(j)).get("id")))) {
                    first = i;
                    second = j;
                }
            }
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", classes);
        m.put("firstPosition", first);
        m.put("secPostion", second);
        return m;
    }

    /** ZhongshuoHaoColumBean: the classes under which accounts are listed (the second level), as columns. */
    private static Object zshColumns(Req req, StubStore store) {
        List<Object> columns = new ArrayList<>();
        for (Map<String, Object> c : store.table("healthClasses")) {
            columns.addAll((List<?>) c.get("secLevelCates"));
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", columns);
        return m;
    }

    /** RecommZsHao: a page of the accounts of the class catelogId, follow_stutus the user's mark. */
    private static Object ugcAll(Req req, StubStore store) {
        String me = HomeTabEndpoints.me(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> a : store.where("authors", "classId", req.get("catelogId", ""))) {
            String recent = "";
            for (Map<String, Object> n : store.where("news", "author", a.get("memcard"))) {
                recent = String.valueOf(n.get("title"));
                break;
            }
            all.add(StubData.row("id", a.get("classId"), "name", a.get("nickname"), "desc", a.get("summary"),
                    "mem_card", a.get("memcard"), "mem_nickname", a.get("nickname"), "mem_type", String.valueOf(a.get("memtype")),
                    "mem_head_img", StartHomeEndpoints.withBase(a, req, "photo").get("photo"), "recent_title", recent,
                    "vip_level", a.get("vip"), "follow_stutus", store.marked("follow:" + me + ":" + a.get("memcard")) ? 1 : 0));
        }
        Map<String, Object> m = Reply.ok();
        m.put("datas", MemberEndpoints.slice(all, req.getInt("page", 1), 10));
        m.put("count", all.size());
        m.put("gettime", StubData.NOW);
        return m;
    }
}
