/*
 * Reports a completed share to the server for points, then shows either an award dialog or a toast
 * with the result.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.yanzhenjie.nohttp.rest.Response;

public class ShareScoreHelper {
    /**
     * Sends an empty fromId, which is kept only when fromType is 9.
     */
    public static void shareScore(String shareId, int shareType, int fromType, Context context) {
        submitShareScore(shareId, shareType, fromType, "", context);
    }

    public static void submitShareScore(String shareId, int shareType, int fromType, String fromId, Context context) {
        // Share type 101 is never reported.
        if (shareType == 101) return;
        // For any fromType other than 9, the given fromId is replaced: shareType 7 gives "7", and
        // 0 or a negative value gives "0".
        if (fromType != 9) {
            if (shareType > 0) {
                fromId = shareType + "";
            } else {
                fromId = 0 + "";
            }
        }

        ApiRequests.loadNewsShare(context, new ResponseHandler() {

            @Override
            public void setSucces(int what, Response response) {
                if (response != null) {
                    BaseBean baseBean = (BaseBean) response.get();
                    if (baseBean.getCode() == 0) {
                        int uiType = baseBean.getUIType();

                        // The dialog needs an AppCompatActivity's fragment manager. Any other
                        // context, or a uiType of 0 or less, falls back to a toast.
                        if (uiType > 0 && context instanceof AppCompatActivity) {
                            FragmentManager crda = ((AppCompatActivity) context).getSupportFragmentManager();
                            IntegralHelper.showAwardDialog(crda, baseBean.getScoreTitle(), baseBean.getScoreChange(), uiType);
                        } else {
                            ToastUtils.showToast(context, "分享成功");
                        }
                    }
                }
            }

            // Failures are ignored.
            @Override
            public void setFaild(int what, Response<BaseBean> response, int flag) {

            }
        }, shareId, fromId + "", fromType);
    }
}
