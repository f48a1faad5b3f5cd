/*
 * Base NoHttp listener for BaseBean replies that reacts only to success: a non-200 status shows a
 * network-error toast, and a parsed reply whose code is 205, 209 or 999 is passed to
 * DeviceInfo.handleResultCode. Start, failure and finish do nothing here.
 */
package com.pelmevo.zgjkj.nohttp;

import android.content.Context;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

public class BaseResponseListener implements OnResponseListener<BaseBean> {


    public Context mContext;
    public BaseResponseListener() {
        // Takes the application context, so no Context has to be passed in.
        mContext= ApplicationData.instance.getApplicationContext();

    }


    /**
     * 开始请求
     */
    @Override
    public void onStart(int what) {

    }

    /**
     * 成功回调
     * @param what
     * @param response
     */
    @Override
    public void onSucceed(int what, Response<BaseBean> response) {
        if (response.getHeaders().getResponseCode() != 200) {
            ToastUtils.showToast(mContext, "网络异常");
            return;
        }
        if (response.get() != null) {
            // Other codes, including 0, are ignored, and a null parsed result skips the check.
            if(response.get().getCode() == 205||response.get().getCode() == 209||response.get().getCode() == 999)
                DeviceInfo.handleResultCode(mContext,response.get().getCode(),response.get().getErrorMsg());
        }

    }

    @Override
    public void onFailed(int what, Response response) {

    }

    @Override
    public void onFinish(int what) {

    }


}
