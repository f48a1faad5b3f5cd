/*
 * Callbacks a request reports through: start and finish by request id, success or failure with the
 * Response, error text, and Message-based data.
 */
package com.healthcare.app.request;

import android.os.Message;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.yanzhenjie.nohttp.rest.Response;

public interface ResponseListener {

    void setFaild(int what, Response<BaseBean> response, int id);

    void setStart(int what);

    void setFinish(int what);

    void setSucces(int what, Response<BaseBean> response);

    void setError(String msg);

    void setNetError(String msg);

    void setFinished(boolean isSucceed);

    void setResponceData(Message msg);

    void setLocalData(Message msg);
}
