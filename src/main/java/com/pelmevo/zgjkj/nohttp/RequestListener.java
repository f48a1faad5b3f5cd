/*
 * Adapts NoHttp's response callbacks to a ResponseListener set through setCallback, forwarding
 * start, success and finish unchanged. On failure it reduces the exception to a small error code:
 * -2 for timeouts, refused or unknown hosts, interrupted I/O and a generic NetworkError, -3 for
 * SSL handshake, HTTP and parse errors, and -1 for anything else.
 */
package com.pelmevo.zgjkj.nohttp;

import com.google.gson.JsonParseException;
import com.healthcare.app.request.ResponseListener;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RequestListener implements OnResponseListener {
	/**
	 * API网络返回回调
	 */
	private ResponseListener callback;
	long startTime = 0;

	/**
	 * May be left null; each callback checks it, so events that arrive before this is set are
	 * dropped.
	 */
	public void setCallback(ResponseListener callback) {
		this.callback = callback;
	}

	@Override
	public void onStart(int what) {

		if (callback != null) {
			callback.setStart(what);
		}

		startTime = System.currentTimeMillis();
	}

	@Override
	public void onSucceed(int what, Response response) {
		if (callback != null) {
			callback.setSucces(what, response);
		}

	}

	@Override
	public void onFailed(int what, Response response) {
		if (callback != null) {
			int errorCode = -1;
			try {
				// Example: SocketTimeoutException gives -2, SSLHandshakeException gives -3, and
				// IllegalStateException matches no branch and keeps -1. SocketTimeoutException is
				// also an InterruptedIOException, so it stops at the first branch that matches,
				// though both give -2.
				if (response.getException() instanceof SocketTimeoutException) {
					// API超时
					errorCode = -2;
				} else if (response.getException() instanceof ConnectException) {
					// 连接异常
					errorCode = -2;
				} else if (response.getException() instanceof InterruptedException) {
					// 连接异常
					errorCode = -2;

				} else if (response.getException() instanceof TimeoutException) {
					// 网络无返回
					errorCode = -2;
					
				}else if (response.getException() instanceof SSLHandshakeException) {
					// SSL握手失败
					errorCode = -3;
					
				}else if (response.getException() instanceof HttpException) {
					// HTTP异常
					HttpException e = (HttpException) response.getException();
					e.code();
					errorCode = -3;
					
				}else if (response.getException() instanceof UnknownHostException) {
					// 网络无连接
					errorCode = -2;
					
				}else if (response.getException() instanceof InterruptedIOException) {
					// socket 流读取过程中被终端
					errorCode = -2;
					
				}else if (response.getException() instanceof  JsonParseException || response.getException() instanceof JSONException
						|| response.getException() instanceof ParseException) {
					
					// JSON and date parse failures share -3 with the SSL and HTTP errors.
					errorCode = -3;
				} else if (response.getException() instanceof NetworkError) {
					// 通用网络异常
					errorCode = -2;

				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Called once per failure after the checks, with -1 if none matched or they threw.
			callback.setFaild(what, response, errorCode);
		}

	}

	@Override
	public void onFinish(int what) {

		if (callback != null) {
			callback.setFinish(what);
		}

	}

}
