package com.pelmevo.zgjkj.utils.share;

import android.app.Activity;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The outcome of a one-key share shown on the sharing screen: shared, failed (the WeChat client
 * missing gets its own message) or cancelled. The platform may answer on another thread, so the
 * toast is posted to the screen's UI thread.
 */
public class ShareCallback implements PlatformActionListener {
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        show("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        int res = R.string.share_failed;
        if (t != null) {
            String name = t.getClass().getSimpleName();
            if ("WechatClientNotExistException".equals(name) || "WechatTimelineNotSupportedException".equals(name)) {
                res = R.string.wechat_client_inavailable;
            }
        }
        show(activity.getString(res));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        show("取消分享");
    }

    private void show(final String message) {
        final Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
