// Working replacement for NoHttp (not served), handing on to OkHttp: a request whose result is the
// response body parsed as a JSON object.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONObject;

public class JsonObjectRequest extends RestRequest<JSONObject> {

    public JsonObjectRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    public JSONObject parseResponse(Headers headers, byte[] body) throws Exception {
        return new JSONObject(StringRequest.parseResponseString(headers, body));
    }
}
