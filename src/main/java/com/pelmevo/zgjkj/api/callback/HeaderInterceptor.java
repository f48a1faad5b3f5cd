/*
 * Adds headers to every outgoing OkHttp request. intercept sets the session headers, then the
 * login-dependent headers, then the extra headers given through the Builder. Because it uses
 * header(), a later value replaces an earlier one with the same name. Login state and session
 * values are read on each request, while the extra headers are fixed when the interceptor is
 * built.
 */
package com.pelmevo.zgjkj.api.callback;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * Filled only through the Builder. Builder mutates the same instance that build returns, so a
     * header added after build still changes it.
     */
    private Map<String, String> extraHeaders = new HashMap<String, String>();

    public static class Builder {
        HeaderInterceptor interceptor;

        public Builder() {
            interceptor = new HeaderInterceptor();
        }

        public Builder header(String key, String value) {
            interceptor.extraHeaders.put(key, value);
            return this;
        }

        public HeaderInterceptor build() {
            return interceptor;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        //默认的header
        builder.header("sid", String.valueOf(DeviceInfo.getInstance(ApplicationData.app).getSessionId()));
        builder.header("ssid", DeviceInfo.getInstance(ApplicationData.app).getSessionKey());

        //登录之后的header
        if (UserSession.getInstance().getLogined() == 2) {
            builder.header("token", DeviceInfo.getInstance(ApplicationData.app).getToken());
            builder.header("memcard", DeviceInfo.getInstance(ApplicationData.app).getMemCard());
            builder.header("jigoucard", UserSession.getInstance().getUserInfo().getJigoucard());
            builder.header("areCountyPlanUser", UserSession.getInstance().getUserInfo().getAreCountyPlanUser() + "");
        } else {
            builder.header("token", "");
            builder.header("memcard", "");
            builder.header("jigoucard", "");
        }

        //额外的header
        if (extraHeaders.size() > 0) {
            for (Map.Entry<String, String> item : extraHeaders.entrySet()) {
                builder.header(item.getKey(), item.getValue());
            }
        }

        return chain.proceed(builder.build());
    }
}
