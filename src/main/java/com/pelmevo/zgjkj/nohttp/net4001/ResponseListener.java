package com.pelmevo.zgjkj.nohttp.net4001;

/**
 * Listener of a RequestBuilder request: onSucceed with the response, onFailed with the response
 * and the error code (-1 unknown, -3 certificate, server or parse error), then onFinish.
 */
public abstract class ResponseListener extends ItemCallback {

    protected abstract void onSucceed(int what, HttpResponse response);

    public abstract void onFailed(int what, HttpResponse response, int errorCode);

    protected void onFinish(int what) {
    }

    @Override
    protected final void onItemBound(int position, HttpResponse response) {
        onSucceed(position, response);
    }

    @Override
    public final void onItemAction(int position, HttpResponse response, int viewId) {
        onFailed(position, response, viewId);
    }

    @Override
    protected void onPositionChanged(int position) {
        onFinish(position);
    }
}
