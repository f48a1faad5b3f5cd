package com.pelmevo.common.common.acfg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.pelmevo.common.common.bean.common.ShareInfoBean;

/**
 * The object a web page reaches as window.imagelistner: the page's share data (its share meta
 * tags) is kept in getShareInfo(); its requests go to the ActionCallback on the main thread.
 */
public class JsInterface {

    private final Activity activity;
    private final ActionCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ShareInfoBean shareInfo = new ShareInfoBean();

    public JsInterface(Activity activity, ActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    private void run(Runnable action) {
        main.post(() -> {
            if (!activity.isFinishing()) {
                action.run();
            }
        });
    }

    @JavascriptInterface
    public void showTitle(String title) {
        shareInfo.setShareTitle(title);
    }

    @JavascriptInterface
    public void showDes(String description) {
        shareInfo.setShareContent(description);
    }

    @JavascriptInterface
    public void showPic(String picture) {
        shareInfo.setShareImage(picture);
    }

    @JavascriptInterface
    public void showUrl(String url) {
        shareInfo.setShareUrl(url);
    }

    @JavascriptInterface
    public void setUserInfo() {
        run(callback::pushUserInfo);
    }

    @JavascriptInterface
    public void initSetUserInfo() {
        run(callback::pushInitUserInfo);
    }

    @JavascriptInterface
    public void setPlatform() {
        run(callback::setPlatform2);
    }

    @JavascriptInterface
    public void getShare() {
        run(callback::getShare);
    }

    @JavascriptInterface
    public void appLogin() {
        run(callback::openLogin);
    }

    @JavascriptInterface
    public void appRegist() {
        run(callback::openRegister);
    }

    @JavascriptInterface
    public void appAuth() {
        run(callback::openCertification);
    }

    @JavascriptInterface
    public void exitPage() {
        run(callback::closePage);
    }

    @JavascriptInterface
    public void closeWithOk() {
        run(callback::closeWithOk);
    }

    @JavascriptInterface
    public void shareToWeChat() {
        run(callback::shareToWeChat);
    }

    @JavascriptInterface
    public void openSettings() {
        run(callback::openSettings);
    }

    @JavascriptInterface
    public void openPage(String url) {
        run(() -> callback.openPage(url));
    }

    @JavascriptInterface
    public void openPageWithTitle(String url, String title) {
        run(() -> callback.openPageWithTitle(url, title));
    }

    @JavascriptInterface
    public void logout() {
        run(callback::logout);
    }

    @JavascriptInterface
    public void openPayment() {
        run(callback::openPayment);
    }

    @JavascriptInterface
    public void refreshToken() {
        run(callback::refreshToken);
    }

    @JavascriptInterface
    public void openMemberCenter() {
        run(callback::openMemberCenter);
    }

    @JavascriptInterface
    public void playVideo() {
        run(callback::playVideo);
    }

    @JavascriptInterface
    public void invokeNative(int functionId, String params) {
        run(() -> callback.invokeNative(functionId, params));
    }

    @JavascriptInterface
    public void copyText(String text) {
        run(() -> callback.copyText(text));
    }

    @JavascriptInterface
    public void openInBrowser(String url) {
        run(() -> callback.openInBrowser(url));
    }

    @JavascriptInterface
    public void callPhone(String phoneNumber) {
        run(() -> callback.callPhone(phoneNumber));
    }

    @JavascriptInterface
    public void hideAdView() {
        run(callback::hideAdView);
    }
}
