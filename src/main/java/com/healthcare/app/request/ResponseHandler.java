/*
 * Base ResponseListener whose callbacks are empty, so subclasses override only the ones they need.
 * setResponceData reads code and errorMsg from the Message's Bundle and hands that Message on to
 * setData. setFaild is left unimplemented, so subclasses must supply it.
 */
package com.healthcare.app.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.yanzhenjie.nohttp.rest.Response;

public abstract class ResponseHandler implements ResponseListener {
    private Context context;
    private Handler handler;

    public ResponseHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public ResponseHandler(Context context) {
        this.context = context;
    }

    public ResponseHandler() {
    }

    //默认事件，回复请求时先调用，其次是data
    @Override
    public void setResponceData(Message msg) {
        final int code = msg.getData().getInt("code");
        final String errorMsg = msg.getData().getString("errorMsg");
        // Only the two-argument constructor sets handler; with the other constructors the
        // result-code step is skipped and only setData runs.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        DeviceInfo.handleResultCode(context, code, errorMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Runs at once on the calling thread, while the posted handleResultCode runs later from
        // the Handler's queue, so setData can finish first.
        setData(msg);
    }

    @Override
    public void setStart(int what) {

    }

    @Override
    public void setFinish(int what) {

    }

    @Override
    public void setSucces(int what, Response<BaseBean> response) {

    }

    @Override
    public void setError(String msg) {

    }


    @Override
    public void setNetError(String msg) {

    }

    //数据回复
    public void setData(Message msg) {

    }

    @Override
    public void setFinished(boolean isSucceed) {

    }

    @Override
    public void setLocalData(Message msg) {

    }

    public void setProgress(int progress) {

    }
}
