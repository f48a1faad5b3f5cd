/*
 * Receives share outcome messages for a share menu and turns them into user feedback and score
 * reports. The caller registers the menu and its context through setShareMenu or
 * setShareMenuWithType before sharing. Every message first closes the menu's waiting indicator.
 * Messages with what 2 carry the outcome in arg1: 0 for an error, 1 for success, 2 for a cancel.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.HighContributionDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.FlashNewsDetailsActivity;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;

import java.lang.ref.WeakReference;

public class ShareResultHandler extends Handler {
    /**
     * Weak, so a pending message does not keep a finished activity alive; the success report is
     * skipped once the activity is gone.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Toasts use the application context, which outlives the activity.
     */
    private final Application appContext = ApplicationData.app;
    private ShareMenuPop shareMenu;
    private String shareContent;
    private int shareType;

    public ShareResultHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Leaves shareType at its previous value, which is 0 if it was never set.
     */
    public void setShareMenu(ShareMenuPop shareMenu, String shareContent) {
        this.shareMenu = shareMenu;
        this.shareContent = shareContent;
    }

    public void setShareMenuWithType(ShareMenuPop shareMenu, String shareContent, int shareType) {
        this.shareMenu = shareMenu;
        this.shareContent = shareContent;
        this.shareType = shareType;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(null!=shareMenu){
            shareMenu.closeWaiting();
        }

        if (msg.what == 2) {//分享
            switch (msg.arg1) {
                case 0:// 分享错误
                    int errInt = R.string.share_failed;
                    // The exception type is matched by its simple class name, so a missing or
                    // unsupported WeChat client gets its own message instead of the generic
                    // failure text.
                    if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName()) ||
                            ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName()))) {
                        errInt = R.string.wechat_client_inavailable;
                    }
                    ToastUtils.showToast(appContext, appContext.getString(errInt));
                    break;
                case 1:// 分享成功
                    // On success, obj carries the share id as a String.
                    String shareId = (String) msg.obj;
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        // The score's fromType depends on the screen: 12 for flash news details,
                        // 14 for contribution details, otherwise 9 with shareType 0. With 9,
                        // ShareScoreHelper uses shareContent as the fromId.
                        if (activity instanceof FlashNewsDetailsActivity) {
                            ShareScoreHelper.submitShareScore(shareId, shareType, 12, shareContent, activity);
                        } else if (activity instanceof HighContributionDetailsActivity) {
                            ShareScoreHelper.submitShareScore(shareId, shareType, 14, shareContent, activity);
                        } else {
                            ShareScoreHelper.submitShareScore(shareId, 0, 9, shareContent, activity);
                        }
                    }
                    ToastUtils.showToast("分享成功");
                    break;
                case 2:// 取消分享
                    Toast.makeText(appContext, "取消分享",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

}
