package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.os.Message;

import com.pelmevo.zgjkj.R;

/**
 * Handles the result message a share menu sends back (what 2; arg1 0 failed, 1 shared, 2
 * cancelled): toasts the outcome, reports a done share for its points, and tells the callback.
 */
public class ShareHelper {
    private final Context context;
    private ShareCallback shareCallback;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void share(Message msg, int shareId, int fromType) {
        if (msg == null) {
            return;
        }
        switch (msg.arg1) {
            case 0:
                int errorRes = R.string.share_failed;
                if (msg.obj != null) {
                    String name = msg.obj.getClass().getSimpleName();
                    if ("WechatClientNotExistException".equals(name)
                            || "WechatTimelineNotSupportedException".equals(name)) {
                        errorRes = R.string.wechat_client_inavailable;
                    }
                }
                ToastUtils.showToast(context, context.getString(errorRes));
                break;
            case 1:
                ShareScoreHelper.shareScore(String.valueOf(shareId), 0, fromType, context);
                if (shareCallback != null) {
                    shareCallback.onShareSuccess();
                }
                break;
            case 2:
                ToastUtils.showToast(context, "取消分享");
                if (shareCallback != null) {
                    shareCallback.onShareCancel();
                }
                break;
            default:
                break;
        }
    }

    public interface ShareCallback {
        void onShareSuccess();

        void onShareCancel();
    }
}
