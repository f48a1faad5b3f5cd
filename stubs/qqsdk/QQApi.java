// Stand-in for the QQ Connect SDK's entry (renamed qqsdk in this project): there is no QQ client,
// so shareToQQ answers onError (-6) on the main thread.
package qqsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class QQApi {
    private final String appId;

    private QQApi(String appId) {
        this.appId = appId;
    }

    public static QQApi create(String appId, Context context, String authorities) {
        return new QQApi(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void shareToQQ(Activity activity, Bundle params, QQUiListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new QQUiError(-6, "QQ client not installed", null)));
    }
}
