package com.pelmevo.zgjkj.nohttp.net4001;

import com.yanzhenjie.nohttp.Priority;

/**
 * Builds an ApiRequest (GET, common headers) step by step: what (also the cancel sign), result
 * class, priority, listener and parameters; request() puts it on the queue.
 */
public class RequestBuilder {

    private final ApiRequest request;

    public RequestBuilder(String url) {
        request = new ApiRequest(url);
    }

    public RequestBuilder setWhat(int what) {
        request.withCancelSign(what);
        return this;
    }

    public RequestBuilder setResultClass(Class<?> resultClass) {
        request.setResponseType(resultClass);
        return this;
    }

    public RequestBuilder setPriority(Priority priority) {
        request.withPriority(priority);
        return this;
    }

    public RequestBuilder setListener(ResponseListener listener) {
        request.setCallback(listener);
        return this;
    }

    public RequestBuilder addParam(String key, Object value) {
        request.addParam(key, String.valueOf(value));
        return this;
    }

    public void request() {
        request.execute();
    }

    public void execute() {
        request();
    }
}
