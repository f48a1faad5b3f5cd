/*
 * The API server stand-in's endpoints for the community part: the topic (zhuti) list by class
 * with the user's follow marks (following one is UserEndpoints' zhuti/guanzhu), and the discover
 * (faxian) list of events by type with an event by id. From the one store.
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
    /** ApiRequests.loadPushPage (ActivityBean rows under datas, gettime): dtype (0 all), page from 1, pushtime. */
    static final String PUSH_LIST = "appserver/phone/pushList.xhtml";
    /** ApiRequests.requestById: the event id as datas. */
    static final String REQUEST_BY_ID = "appserver/phone/requestById.xhtml";

    /** Events of a discover page (the app asks for the next one after a full page). */
    static final int PUSH_PAGE = 20;

    static void register(StubServer server) {
        server.route(TOPIC_LIST, CommunityEndpoints::topicList)
                .route(PUSH_LIST, CommunityEndpoints::pushList)
                .route(REQUEST_BY_ID, CommunityEndpoints::requestById);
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
}
