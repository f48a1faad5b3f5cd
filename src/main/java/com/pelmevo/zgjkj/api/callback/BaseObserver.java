/*
 * Base for the network observers. It holds the context weakly, declares the success, failure and
 * subscribe callbacks, and turns a stream Throwable into an onFail call with a code and a
 * user-facing message. The codes are -2 for connection and timeout problems, -3 for TLS, HTTP
 * status and parsing errors, and -1 for anything else. Subclasses call error from their onError.
 */
package com.pelmevo.zgjkj.api.callback;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.yanzhenjie.nohttp.error.NetworkError;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> {
    protected final int RESPONSE_CODE_OK = 0;   //成功

    public abstract void onSuccess(T t, String msg);

    public abstract void onFail(int errorCode, String errorMsg, NetResultBean<T> info);

    public abstract void onSubscribed(Disposable d);

    /**
     * Weak, so a pending request does not keep its Activity alive; callers check get() for null
     * before use.
     */
    protected WeakReference<Context> con;

    public BaseObserver(final Context context) {
        con = new WeakReference<>(context);
    }

    /**
     * The order of these checks matters. SocketTimeoutException is a subclass of
     * InterruptedIOException, so it is tested first to keep its own message.
     */
    protected final void error(@NonNull Throwable throwable) {
        try {
            if (throwable instanceof SocketTimeoutException) {
                onFail(-2, "网络请求超时", null);
            } else if (throwable instanceof ConnectException) {
                onFail(-2, "网络连接超时", null);
            } else if (throwable instanceof SSLHandshakeException) {
                // 证书出错
                onFail(-3, "加载失败，请稍后再试", null);
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // For example, a 401 or 403 gives onFail(-3, permission message) and a 500 falls
                // to the default branch.
                switch (httpException.code()) {
                    case 401:
                    case 403:
                        onFail(-3, "无请求权限", null);
                        break;
                    case 404:
                        onFail(-3, "页面不存在", null);
                        break;
                    default:
                        onFail(-3, "请求异常，请稍后再试", null);
                        break;
                }
            } else if (throwable instanceof UnknownHostException) {
                onFail(-2, "网络无连接，请查看网络", null);
            } else if (throwable instanceof InterruptedIOException) {
                onFail(-2, "网络连接超时", null);
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof JSONException
                    || throwable instanceof ParseException) {
                onFail(-3, "数据异常，请稍后再试", null);
            } else if(throwable instanceof NetworkError){
                // Passes the exception's own message, which may be null.
                onFail(-2, throwable.getMessage(), null);
            } else {
                Log.d("TAG", "-->RxNetObserver RESPONSE_CODE_ERRORCODE");
                onFail(-1, throwable.getMessage(), null);
            }
        } catch (Exception e) {
            // If a subclass's onFail throws, one more onFail(-1) is tried, and a second failure is
            // only logged.
            e.printStackTrace();
            try {
                onFail(-1, "加载失败，请稍后再试", null);
            } catch (Exception ep) {
                ep.printStackTrace();
            }
        }
    }


}
