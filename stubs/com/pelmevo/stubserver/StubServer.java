/*
 * Stand-in for the app's API server (the real one can't be had here). An HTTP server on loopback
 * (OkHttp's MockWebServer) whose dispatcher routes each request by its path to an endpoint; the
 * endpoints answer JSON of the shapes the app's beans parse, from the small data set in StubData
 * and from what the app sent before (StubStore). Started by the start command and the tests:
 * StubServer.useForApp() starts it and points FilePaths.ApiUrls' host at it.
 * Each part adds its endpoints with route(path, endpoint), as StartHomeEndpoints does.
 */
package com.pelmevo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmevo.zgjkj.utils.FilePaths;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {
    /** One endpoint: answers a request from the store. */
    public interface Endpoint {
        Object answer(Req req, StubStore store);
    }

    private static StubServer running;

    static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final StubStore store = new StubStore();
    private final List<String> calls = new ArrayList<>();

    private StubServer() {
        StartHomeEndpoints.register(this);
        SearchEndpoints.register(this);
        HomeTabEndpoints.register(this);
        MemberEndpoints.register(this);
        WeishuoEndpoints.register(this);
        UserEndpoints.register(this);
        NewsEndpoints.register(this);
        LibraryEndpoints.register(this);
        WalletEndpoints.register(this);
        CommunityEndpoints.register(this);
        CourseEndpoints.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return StubServer.this.dispatch(recorded);
            }
        });
    }

    /** Starts the server once (later calls give the running one). */
    public static synchronized StubServer start() {
        if (running == null) {
            StubServer s = new StubServer();
            try {
                s.server.start(InetAddress.getLoopbackAddress(), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            running = s;
        }
        return running;
    }

    /** Starts the server (its data back to the data set) and makes it the app's host. */
    public static StubServer useForApp() {
        StubServer s = start();
        s.store.reset();
        synchronized (s) {
            s.calls.clear();
        }
        FilePaths.ApiUrls.setHost(s.url());
        return s;
    }

    /** Stops the running server (its threads keep a plain JVM alive otherwise). */
    public static synchronized void stop() {
        if (running != null) {
            try {
                running.server.shutdown();
            } catch (IOException ignored) {
                // already down
            }
            running = null;
        }
    }

    /** The host address, ending with "/". */
    public String url() {
        return server.url("/").toString();
    }

    public StubStore store() {
        return store;
    }

    /** The paths asked for so far, in order (for the start command's log and the tests). */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Adds or replaces the endpoint for a path (without the leading "/"; "files/*" matches a prefix). */
    public synchronized StubServer route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        return this;
    }

    private MockResponse dispatch(RecordedRequest recorded) {
        Req req = Req.of(recorded);
        Endpoint endpoint;
        synchronized (this) {
            calls.add(req.path);
            endpoint = routes.get(req.path);
            if (endpoint == null) {
                for (Map.Entry<String, Endpoint> e : routes.entrySet()) {
                    String key = e.getKey();
                    if (key.endsWith("*") && req.path.startsWith(key.substring(0, key.length() - 1))) {
                        endpoint = e.getValue();
                        break;
                    }
                }
            }
        }
        if (endpoint == null) {
            return json(404, Reply.fail(404, "no such endpoint in the stand-in: " + req.path));
        }
        Object body;
        synchronized (store) {
            body = endpoint.answer(req, store);
        }
        return json(200, body);
    }

    private static MockResponse json(int status, Object body) {
        if (body instanceof MockResponse) {
            return (MockResponse) body;
        }
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(text);
    }

    /** A request as the endpoints read it: path and one map of parameters (query, form or JSON body). */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        private Req(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        static Req of(RecordedRequest r) {
            HttpUrl url = r.getRequestUrl();
            String path = url == null ? "" : url.encodedPath().replaceFirst("^/+", "");
            String body = r.getBody().readUtf8();
            Req req = new Req(r.getMethod(), path, body);
            for (String name : r.getHeaders().names()) {
                req.headers.put(name.toLowerCase(), r.getHeader(name));
            }
            if (url != null) {
                for (String name : url.queryParameterNames()) {
                    req.params.put(name, url.queryParameter(name));
                }
            }
            String type = String.valueOf(r.getHeader("Content-Type"));
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                try {
                    JsonObject o = JsonParser.parseString(trimmed).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        JsonElement v = e.getValue();
                        req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all: the body stays readable as text
                }
            } else if (type.contains("x-www-form-urlencoded") && !trimmed.isEmpty()) {
                for (String pair : trimmed.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    req.params.put(decode(k), decode(v));
                }
            }
            return req;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** This server's address as the app called it, ending with "/". */
        public String base() {
            return "http://" + headers.getOrDefault("host", "127.0.0.1") + "/";
        }

        public String get(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return (int) Double.parseDouble(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public long getLong(String name, long fallback) {
            try {
                return (long) Double.parseDouble(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** The app's reply envelope (NetResultBean, BaseBean): code 0 is success. */
    public static final class Reply {
        private Reply() {
        }

        public static Map<String, Object> ok() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 0);
            m.put("errorMsg", "");
            return m;
        }

        /** {"code":0,"data":data} */
        public static Map<String, Object> data(Object data) {
            Map<String, Object> m = ok();
            m.put("data", data);
            return m;
        }

        /** {"code":0,"datas":[...],"loadMore":next,"count":n} for one page of a list. */
        public static Map<String, Object> page(Page page) {
            Map<String, Object> m = ok();
            m.put("datas", page.items);
            m.put("loadMore", page.next);
            m.put("count", page.total);
            return m;
        }

        public static Map<String, Object> fail(int code, String msg) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("errorMsg", msg);
            return m;
        }
    }

    /**
     * One page of a list, by what the app asked: "page" (from 1) with "size"/"pageSize" (10 by
     * default), or "loadMore" holding the id of the last item it has (empty or 0: from the start).
     */
    public static final class Page {
        public final List<Map<String, Object>> items;
        /** The id to send as loadMore for the next page; "" when this is the last one. */
        public final String next;
        public final int total;

        private Page(List<Map<String, Object>> items, String next, int total) {
            this.items = items;
            this.next = next;
            this.total = total;
        }

        public static Page of(List<Map<String, Object>> all, Req req) {
            int size = req.getInt("size", req.getInt("pageSize", 10));
            if (size <= 0) {
                size = 10;
            }
            int from = 0;
            String cursor = req.get("loadMore", req.get("load_more", ""));
            if (!cursor.isEmpty() && !"0".equals(cursor)) {
                for (int i = 0; i < all.size(); i++) {
                    if (cursor.equals(String.valueOf(all.get(i).get("id")))) {
                        from = i + 1;
                        break;
                    }
                }
            } else if (req.params.containsKey("page") || req.params.containsKey("pageIndex")) {
                int page = req.getInt("page", req.getInt("pageIndex", 1));
                from = Math.max(0, (page - 1) * size);
            }
            int to = Math.min(all.size(), from + size);
            List<Map<String, Object>> items = from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
            String next = to < all.size() && !items.isEmpty() ? String.valueOf(items.get(items.size() - 1).get("id")) : "";
            return new Page(items, next, all.size());
        }
    }
}
