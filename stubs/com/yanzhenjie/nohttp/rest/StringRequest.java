// Working replacement for NoHttp (not served), handing on to OkHttp: a request whose result is the
// response body as text, decoded with the charset the response names (UTF-8 when it names none).
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class StringRequest extends RestRequest<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public String parseResponse(Headers headers, byte[] body) throws Exception {
        return parseResponseString(headers, body);
    }

    public static String parseResponseString(Headers headers, byte[] body) {
        if (body == null || body.length == 0) return "";
        Charset charset = StandardCharsets.UTF_8;
        String contentType = headers == null ? null : headers.getContentType();
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        if (type != null && type.charset() != null) charset = type.charset();
        return new String(body, charset);
    }
}
