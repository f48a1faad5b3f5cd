// Plain stand-in for ShareSDK (not served): no platform client is there, so show() answers the callback's
// onError (client not installed) on the main thread.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private String imagePath;
    private String platform;
    private boolean silent;
    private PlatformActionListener callback;

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getImagePath() { return imagePath; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getPlatform() { return platform; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void show(Context context) {
        final PlatformActionListener l = callback;
        final String name = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onError(new Platform(name), Platform.ACTION_SHARE,
                            new Throwable(name + " client not installed"));
                }
            }
        });
    }
}
