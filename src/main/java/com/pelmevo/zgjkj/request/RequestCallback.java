package com.pelmevo.zgjkj.request;

import android.content.Context;
import android.os.Handler;

import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * A ResponseHandler whose callbacks all default to doing nothing, the failure one included, so a
 * caller overrides only what it needs.
 */
public class RequestCallback extends ResponseHandler {

    public RequestCallback() {
    }

    public RequestCallback(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    public void setFaild(int what, Response<BaseBean> response, int id) {
    }
}
