// Working replacement for NoHttp (not served), handing on to OkHttp: a request (URL, method,
// headers, parameters, files or a JSON body) that a RequestQueue sends and parseResponse turns into
// the result. GET sends the parameters in the query; POST sends them as a form (multipart when files
// are added), or in the query when a JSON body is set.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.Priority;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class RestRequest<T> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private final String url;
    private final RequestMethod method;
    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private String jsonBody;
    private Object cancelSign;
    private Priority priority = Priority.DEFAULT;
    private CacheMode cacheMode = CacheMode.DEFAULT;
    private int readTimeout = -1;
    private volatile boolean canceled;
    private volatile Call call;

    public RestRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the body of any HTTP response into the result handed to the listener. */
    public abstract T parseResponse(Headers headers, byte[] body) throws Exception;

    public String url() {
        return url;
    }

    public void addHeader(String key, String value) {
        if (value != null) {
            headers.addUnsafeNonAscii(key, value);
        }
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, File file) {
        files.add(new Object[]{key, file});
    }

    public void add(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                add(entry.getKey(), (File) value);
            } else {
                add(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
    }

    public void setDefineRequestBodyForJson(String json) {
        this.jsonBody = json;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setReadTimeout(int millis) {
        this.readTimeout = millis;
    }

    /** Drops the request if it still waits, or breaks off its call if it is running. */
    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) running.cancel();
    }

    public boolean isCanceled() {
        return canceled;
    }

    boolean hasCancelSign(Object sign) {
        return cancelSign != null && cancelSign.equals(sign);
    }

    Call newCall(OkHttpClient client) {
        if (readTimeout > 0) {
            client = client.newBuilder().readTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
        }
        call = client.newCall(buildRequest());
        if (canceled) call.cancel();
        return call;
    }

    private Request buildRequest() {
        HttpUrl parsed = HttpUrl.get(url);
        boolean bodyless = method == RequestMethod.GET;
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (bodyless || jsonBody != null) {
            for (String[] p : params) urlBuilder.addQueryParameter(p[0], p[1]);
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).headers(headers.build());
        if (bodyless) {
            return builder.get().build();
        }
        RequestBody body;
        if (jsonBody != null) {
            body = RequestBody.create(jsonBody, JSON);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) multipart.addFormDataPart(p[0], p[1]);
            for (Object[] f : files) {
                File file = (File) f[1];
                multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create(file, OCTET));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) form.add(p[0], p[1]);
            body = form.build();
        }
        return builder.method(method.name(), body).build();
    }
}
