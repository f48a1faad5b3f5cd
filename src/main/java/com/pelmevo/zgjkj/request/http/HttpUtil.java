package com.pelmevo.zgjkj.request.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

/**
 * The transport of the legacy request layer (RequestTask): one blocking call over OkHttp.
 * A GET sends its body as the query string ("a=1&b=2"); other methods send it as the body, typed
 * by contentType, else JSON when it starts with "{" or "[", else a form.
 */
public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static HttpEntity execute(String url, byte[] body, String method, List<BasicHeader> headers,
            String contentType, Context context) throws IOException {
        Request.Builder builder = new Request.Builder();
        String text = body == null ? "" : new String(body, StandardCharsets.UTF_8);
        if (method == null || "GET".equalsIgnoreCase(method)) {
            builder.url(text.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + text).get();
        } else {
            String type = contentType;
            if (type == null) {
                String start = text.trim();
                type = start.startsWith("{") || start.startsWith("[")
                        ? "application/json;charset=UTF-8" : "application/x-www-form-urlencoded;charset=UTF-8";
            }
            builder.url(url).method(method.toUpperCase(),
                    RequestBody.create(body == null ? new byte[0] : body, MediaType.parse(type)));
        }
        if (headers != null) {
            for (BasicHeader header : headers) {
                if (header.getValue() != null) {
                    builder.header(header.getName(), header.getValue());
                }
            }
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpResponseException(response.code(), response.message());
            }
            ByteArrayEntity entity = new ByteArrayEntity(response.body().bytes());
            entity.setContentType(response.header("Content-Type"));
            return entity;
        }
    }

    public static String readString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
