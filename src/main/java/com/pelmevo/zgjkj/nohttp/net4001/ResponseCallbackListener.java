/*
 * Adapts NoHttp's OnResponseListener events to an ItemCallback. onStart, onSucceed, onFailed and
 * onFinish map to onPositionReset, onItemBound, onItemAction and onPositionChanged, and each
 * passes on the request's what value. Response data is copied into an HttpResponse, and failures
 * also carry an error code. When no callback is set, every event is ignored except the success
 * log.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseCallbackListener implements OnResponseListener {

    private ItemCallback callback;

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(int what) {
        if (callback != null) {
            callback.onPositionReset(what);
        }
    }

    @Override
    public void onSucceed(int what, Response response) {
        try {
            // Serialises the parsed result for logging only; any Gson failure is caught so it
            // cannot stop the callback below.
            Log.d("接口","返回："+new Gson().toJson(response.get()));
        }catch (Exception e){
            Log.d("接口","接口返回解析错误");
        }

        if (callback != null) {
            callback.onItemBound(what, new HttpResponse(response.responseCode(), response.isSucceed(), response.isFromCache(), response.get(), response.getException(), response.getNetworkMillis()));
        }
    }

    @Override
    public void onFailed(int what, Response response) {

        // -1 未知错误，-3 证书、服务端或解析错误
        int errorCode = -1;
        if (callback != null) {
            try {
                if (response.getException() instanceof SSLHandshakeException) {
                    errorCode = -3;
                } else if (response.getException() instanceof HttpException) {
                    HttpException httpException = (HttpException) response.getException();
                    httpException.code();
                    errorCode = -3;
                } else if (response.getException() instanceof JsonParseException || response.getException() instanceof JSONException || response.getException() instanceof ParseException) {
                    errorCode = -3;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            callback.onItemAction(what, new HttpResponse(response.responseCode(), response.isSucceed(), response.isFromCache(), response.get(), response.getException(), response.getNetworkMillis()), errorCode);
        }


    }

    @Override
    public void onFinish(int what) {
        if (callback != null) {
            callback.onPositionChanged(what);
        }
    }
}
