/*
 * Builds NoHttp REST requests for the app's API. Each instance gets device and session headers
 * when it is constructed, is configured through chained setters, and is then queued by execute().
 * The queue later calls parseResponse on the response bytes, which goes through parseResponseBody.
 * That method turns a 200 JSON body into a BaseBean, or the subtype set by setResponseType, after
 * passing the body's code and errorMsg to DeviceInfo.handleResultCode. Results reach the
 * ItemCallback wrapped by a ResponseCallbackListener, so setCallback, the parameters and the body
 * must all be set before execute().
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.Priority;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.RestRequest;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequest extends RestRequest {

    /**
     * Created by setCallback; if setCallback is never called it stays null, and execute passes it
     * to the queue as is.
     */
    private ResponseCallbackListener listener;
    /**
     * Stored so execute can pass it as the queue's 'what' value, which then reaches every listener
     * callback; it defaults to 0.
     */
    private int cancelSign;

    private Context appContext;
    private Type responseType;

    public ApiRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        // appContext must be set before addCommonHeaders runs, because every header value is read
        // through DeviceInfo.getInstance(appContext).
        this.appContext = ApplicationData.instance.getApplicationContext();
        this.responseType = BaseBean.class;
        addCommonHeaders();
    }

    public ApiRequest(String url) {
        super(url, RequestMethod.GET);
        this.appContext = ApplicationData.instance.getApplicationContext();
        this.responseType = BaseBean.class;
        addCommonHeaders();

        // Only this GET constructor sets a cache mode, so only these requests fall back to a
        // cached response when the network request fails.
        setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
    }

    /**
     * Each call builds a fresh listener, so a later call replaces the earlier callback rather than
     * adding a second one.
     */
    public ApiRequest setCallback(ItemCallback callback) {
        listener = new ResponseCallbackListener();
        listener.setCallback(callback);
        return this;
    }

    public ApiRequest withCancelSign(int cancelSign) {
        this.cancelSign = cancelSign;
        setCancelSign(cancelSign);
        return this;
    }

    public ApiRequest addParam(String key, String value) {
        super.add(key, value);
        return this;
    }

    public ApiRequest withPriority(Priority priority) {
        super.setPriority(priority);
        return this;
    }

    public ApiRequest addParam(String key, int value) {
        super.add(key, value);
        return this;
    }

    public ApiRequest addParams(Map param) {
        super.add(param);
        return this;
    }

    public ApiRequest addParam(String key, long value) {
        super.add(key, value);
        return this;
    }

    public ApiRequest setResponseType(Type responseType){
        this.responseType = responseType;
        return this;
    }

    public ApiRequest setJsonBody(String json) {
        setDefineRequestBodyForJson(json);
        return this;
    }

    public void execute() {
        NoHttp.getRequestQueueInstance().add(cancelSign, this, listener);
    }

    /**
     * Header values are captured once, when the constructor runs, so a later login or token change
     * does not update a request that is already built. The two user headers are added only when
     * UserSession holds user info.
     */
    public void addCommonHeaders() {
        addHeader("id", DeviceInfo.getInstance(appContext).getDeviceId());
        addHeader("model", DeviceInfo.getInstance(appContext).getModel());
        addHeader("channel", DeviceInfo.getInstance(appContext).getChannel());

        addHeader("version", DeviceInfo.getInstance(appContext).getOsVersion());
        addHeader("display", DeviceInfo.getInstance(appContext).getScreenSize());
        addHeader("sid", String.valueOf(DeviceInfo.getInstance(appContext).getSessionId()));
        addHeader("ssid", DeviceInfo.getInstance(appContext).getSessionKey());

        addHeader("appversion", "" + DeviceInfo.getInstance(appContext).getVersionCode());
        addHeader("token", DeviceInfo.getInstance(appContext).getToken());
        addHeader("memcard", DeviceInfo.getInstance(appContext).getMemCard());
        if (UserSession.getInstance().getUserInfo() != null) {
            addHeader("jigoucard", UserSession.getInstance().getUserInfo().getJigoucard());
            addHeader("areCountyPlanUser", "" + UserSession.getInstance().getUserInfo().getAreCountyPlanUser());
        }
    }

    @Override
    public Object parseResponse(Headers headers, byte[] responseBody) throws Exception {
        return parseResponseBody(headers, responseBody);
    }

    /**
     * An empty body or a non-200 status returns a blank BaseBean untouched. Any exception returns
     * code -1 with a fixed error message: a missing "code" key, malformed JSON, a Gson failure, or
     * a responseType that is not a BaseBean so the cast fails. For example, a 200 body {"code":0}
     * calls handleResultCode(ctx, 0, "") and is then parsed into responseType.
     */
    public BaseBean parseResponseBody(Headers headers, byte[] responseBody) {

        BaseBean baseBean = new BaseBean();
        String body = StringRequest.parseResponseString(headers, responseBody);
        try {
            if (StringUtils.isNotEmpty(body) && headers.getResponseCode() == 200) {

                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.getInt("code");
                String errorMsg = "";
                // errorMsg is optional: when it is absent or JSON null, the empty string is kept
                // instead of an exception being thrown.
                if (!jsonObject.isNull("errorMsg"))
                    errorMsg = jsonObject.getString("errorMsg");
                // This runs before the Gson parse, so the result code is handled even when
                // deserialising into responseType fails afterwards.
                DeviceInfo.handleResultCode(appContext, code, errorMsg);

                baseBean = (BaseBean) GsonUtils.fromJson(body, responseType);
            }

        } catch (Exception e) {
            baseBean.setCode(-1);
            baseBean.setErrorMsg("数据异常");
            e.printStackTrace();
        }
        return baseBean;
    }

}
