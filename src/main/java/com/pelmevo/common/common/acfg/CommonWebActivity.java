/*
 * Base activity that hosts a web page in a WebView. It reads a "url" or Base64 "encodeUrl" extra,
 * then either hands the url to a native route and finishes, or configures the WebView and loads
 * the page. Page events flow through the WebViewClient and WebChromeClient: page start writes
 * account cookies and shows loading, progress drives the progress bar and reveals content, and
 * page finish reads share meta tags back through the "imagelistner" JavaScript bridge. File
 * chooser requests wait in filePathCallback until a permission check and an album pick answer
 * them. Subclasses supply the WebView, progress bar and title handling; ActionCallback is
 * implemented mostly by delegating to ActionCallbackDefaults.
 */
package com.pelmevo.common.common.acfg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.common.cmnpop.XPopup;
import com.common.cmnpop.interfaces.OnSelectListener;
import com.common.frame.preference.SpUtil;
import com.common.frame.utils.LogUtils;
import com.common.frame.viewmodel.MvvmBaseViewModel;
import com.common.photo.Builder.AlbumBuilder;
import com.common.photo.EasyPhotos;
import com.common.photo.callback.SelectCallback;
import com.common.photo.models.album.entity.Photo;
import com.pelmevo.common.R;
import com.pelmevo.common.common.bean.common.ShareInfoBean;
import com.pelmevo.common.common.bean.user.UserInfoBean;

import user.UserManager;
import album.PhotoOptions;
import codec.Base64Decoder;
import util.AppConfig;
import action.ActionHelper;
import route.LinkResolver;
import route.UrlInterceptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * WebView 页面基类
 */
public abstract class CommonWebActivity<V extends ViewBinding,VM extends MvvmBaseViewModel> extends CommonExActivity<V,VM> implements ActionCallback, EasyPermissions.PermissionCallbacks {

    /** Android 12 及以下版本的权限 */
    private static final String[] legacyPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /** Android 13+ 版本的权限 */
    private static final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };

    /** 动态选择权限 */
    private String[] requiredPermissions = legacyPermissions;

    /**
     * Pending file-chooser callback, held from onShowFileChooser until the album result or a
     * permission denial answers it; it is nulled after a picked photo or a denial is delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Set from the WebView's title each time a page finishes loading.
     */
    protected String pageTitle;

    /**
     * Every method here calls this again instead of caching the result, so it must return the same
     * WebView each time; settings, clients and the bridge are applied to whatever it returns.
     */
    protected abstract WebView getWebView();
    protected abstract ProgressBar getProgressBar();
    /**
     * Called from onReceivedTitle with the title the page reports.
     */
    protected abstract void onTitleChanged(String title);

    @Override
    protected void initEventAndData() {
        // 根据 Android 版本选择权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // SDK 33 (TIRAMISU) and later request READ_MEDIA_IMAGES in place of the two storage
            // permissions; both sets include CAMERA.
            requiredPermissions = mediaPermissions;
        } else {
            requiredPermissions = legacyPermissions;
        }

        // One-shot flag: when set, the cache is cleared once, including disk files (true), and the
        // flag is reset so later opens keep the cache.
        if (SpUtil.getInstance().getBoolean("clearCache", false)) {
            getWebView().clearCache(true);
            SpUtil.getInstance().setBoolean("clearCache", false);
        }

        // showImageMenu always returns false, so the long press is not consumed after the menu
        // opens.
        getWebView().setOnLongClickListener(v -> showImageMenu(v));

        // Only one source is loaded: loadUrlOrHtml uses url when it is non-null and otherwise
        // decodes encodeUrl.
        String url = getIntent().getStringExtra("url");
        String encodeUrl = getIntent().getStringExtra("encodeUrl");

        getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        getWebView().setHorizontalScrollBarEnabled(false);
        getWebView().setVerticalScrollBarEnabled(false);
        getWebView().getSettings().setLoadWithOverviewMode(true);
        getWebView().getSettings().setUseWideViewPort(true);

        if (url != null) {
            // A non-empty resolved route opens natively and closes this activity; the return skips
            // all client setup and loading.
            String resolvedUrl = LinkResolver.Companion.getInstance().resolve(url);
            if (!TextUtils.isEmpty(resolvedUrl)) {
                ActionHelper.openRoute(resolvedUrl, this);
                finish();
                return;
            }

            // For urls ActionHelper reports as office files, the raw url becomes the src parameter
            // of an external embed viewer page and built-in zoom is enabled; the wrapped url still
            // gets the query marker in loadUrlOrHtml.
            if (ActionHelper.INSTANCE.isOfficeFile(url)) {
                getWebView().getSettings().setBuiltInZoomControls(true);
                url = "https://view.officeapps.live.com/op/embed.aspx?src=" + url;
            }
        }

        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String title) {
                super.onPageFinished(view, title);
                // The second parameter is the page url despite its name, so the title is read from
                // the view instead.
                pageTitle = view.getTitle();
                shareInfo();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cookies are rewritten from the current account on every navigation, before the
                // loading state is shown.
                syncCookies();
                showLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // When UrlInterceptor returns true it has handled the url, and the WebView does
                // not navigate; otherwise default loading proceeds.
                if (UrlInterceptor.INSTANCE.intercept(request.getUrl().toString(), activity, null, 1, null)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden; any lower value shows it and sets its progress.
                if (newProgress == 100) {
                    getProgressBar().setVisibility(View.GONE);
                } else {
                    getProgressBar().setVisibility(View.VISIBLE);
                    getProgressBar().setProgress(newProgress);
                }

                // Content is revealed from 40% on, before loading completes, and showContent runs
                // on every callback at or above that value.
                if (newProgress >= 40) {
                    showContent();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onTitleChanged(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Stored before the permission check so pickPhoto or onPermissionsDenied can
                // answer it later; returning true tells the WebView the callback will be invoked.
                CommonWebActivity.this.filePathCallback = filePathCallback;

                if (EasyPermissions.hasPermissions(activity, requiredPermissions)) {
                    pickPhoto();
                } else {
                    // Request code 1211; the result returns through onRequestPermissionsResult to
                    // onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(activity, "上传证件需要使用存储和相机权限，如果拒绝权限则无法使用上传功能", 1211, requiredPermissions);
                }
                return true;
            }
        });

        loadUrlOrHtml(url, encodeUrl);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // pickPhoto rechecks the full permission set, so a partial grant opens no album here.
        pickPhoto();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Answering null lets the page's file input finish without a file, and clearing the field
        // stops a second answer.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

        // Once a permission is permanently denied, only system settings can restore it, so a
        // dialog pointing there is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(requiredPermissions))) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("存储或相机权限已被禁用")
                    .setRationale("如果不打开权限则无法使用上传功能，请至设置中打开权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void pickPhoto() {
        if (EasyPermissions.hasPermissions(activity, requiredPermissions)) {
            AlbumBuilder albumBuilder = EasyPhotos.createAlbum(activity, true, false, PhotoOptions.getImageEngine());

            // 文件提供者的 authority 基于当前包名
            String appId = getPackageName();
            // Authority is the package name plus a fixed suffix, e.g. "com.example.app" gives
            // "com.example.app.JSharefileprovider"; it has to match a file provider declared for
            // the app.
            albumBuilder.setFileProviderAuthority(appId + ".JSharefileprovider");

            albumBuilder.start(new SelectCallback() {
                @Override
                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                    if (!resultPhotos.isEmpty()) {
                        // Only the first selected photo's uri is passed to the page, even if
                        // several are returned.
                        Photo photo = resultPhotos.get(0);
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(new Uri[]{photo.uri});
                            filePathCallback = null;
                        }
                    } else {
                        // An empty selection answers the page with null, so its file input gets no
                        // file.
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling the album also answers null, so the page's file input gets no
                    // file.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                }
            });
        }
    }

    // ========== WebView生命周期 ==========
    @Override
    protected void onPause() {
        // The WebView is paused together with the activity and resumed in onResume.
        getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        getWebView().onResume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first; the activity closes only when there is no
        // earlier page.
        if (!getWebView().canGoBack()) {
            super.onBackPressed();
        } else {
            getWebView().goBack();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before destroy; the WebView must not be used after this call.
        getWebView().stopLoading();
        getWebView().destroy();
        super.onDestroy();
    }

    // 长按图片弹出保存菜单
    private boolean showImageMenu(View v) {
        // The hit test describes what was under the last touch; the menu is shown only for image
        // hits that carry a non-empty image url in extra.
        WebView.HitTestResult result = getWebView().getHitTestResult();
        int type = result.getType();
        String extra = result.getExtra();

        if (type == WebView.HitTestResult.IMAGE_TYPE && !TextUtils.isEmpty(extra)) {
            new XPopup.Builder(activity)
                    .asBottomList(null,new String[]{"保存到手机"},null,new SaveImageListener(this,extra))
                    .show();
        }
        return false;
    }

    // 通过事件总线请求把图片保存到本地
    private void saveToLocal(String imageUrl) {
        // Saving is not done here: a ShareInfoBean tagged "SaveToLocal", share type 1, carrying
        // the image url is posted on the default EventBus for a subscriber to handle.
        ShareInfoBean bean = new ShareInfoBean();
        bean.setPlatForm("SaveToLocal");
        bean.setShareType(1);
        bean.setShareImage(imageUrl);
        EventBus.getDefault().post(bean);
    }

    /**
     * Package-level entry point so SaveImageListener can reach the private saveToLocal.
     */
    static void saveImage(CommonWebActivity activity, String imageUrl) {
        activity.saveToLocal(imageUrl);
    }

    // ========== WebView初始化 ==========
    protected void loadUrlOrHtml(String url, String encodeUrl) {
        // Registered under "imagelistner", the name shareInfo's scripts call; it is added before
        // loading because the WebView exposes interfaces only to pages loaded after the call.
        getWebView().addJavascriptInterface(new JsInterface(this,this), "imagelistner");

        if (url != null) {
            // The fragment is split off so the marker lands in the query, not after '#':
            // "a/b?x=1#top" becomes "a/b?x=1&fromapp=jkj#top", and "a/b" becomes
            // "a/b?fromapp=jkj".
            String fragment = url.contains("#") ? url.substring(url.indexOf('#')) : "";
            url = url.substring(0, url.length() - fragment.length());
            if (url.contains("?")) {
                url += "&fromapp=jkj";
            } else {
                url += "?fromapp=jkj";
            }

            getWebView().loadUrl(url + fragment);
        } else if (encodeUrl != null) {
            // Without a url, encodeUrl is Base64-decoded and loaded as UTF-8 HTML with an empty
            // base URL.
            getWebView().loadDataWithBaseURL("", Base64Decoder.decode(encodeUrl), "text/html", "UTF-8", "");
        }
    }


    protected void shareInfo() {
        // Posted to the UI thread so the WebView loads run there even when shareInfo is called
        // from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each script passes one share meta tag's content to the matching bridge method; a
                // missing tag makes querySelector return null so that script throws, while the
                // other loads still run.
                getWebView().loadUrl(
                        "javascript:window.imagelistner.showTitle(document.querySelector('meta[name=\"sharetitle\"]').getAttribute('content'));");
                getWebView().loadUrl(
                        "javascript:window.imagelistner.showDes(document.querySelector('meta[name=\"sharedesc\"]').getAttribute('content'));");
                getWebView().loadUrl(
                        "javascript:window.imagelistner.showPic(document.querySelector('meta[name=\"sharepic\"]').getAttribute('content'));");
                getWebView().loadUrl(
                        "javascript:window.imagelistner.showUrl(document.querySelector('meta[name=\"shareurl\"]').getAttribute('content'));");
            }
        });
    }

    protected void syncCookies() {
        // Cookies, including third-party cookies for this WebView, are enabled before any are
        // written.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true);

        // Each setCookie adds one name=value cookie for the shared domain, taking its value from
        // the current account or app config at call time.
        cookieManager.setCookie(".medsite.example", "isAuth=" + UserManager.INSTANCE.getAccount().getAuthStatus());
        cookieManager.setCookie(".medsite.example", "authentication_member_card=" + UserManager.INSTANCE.getAccount().getMemberCard());
        cookieManager.setCookie(".medsite.example", "memHeadImg=" + UserManager.INSTANCE.getAccount().getUserInfo().getPhoto());

        // A null nickname is skipped; otherwise it is URL-encoded as UTF-8 so spaces and non-ASCII
        // text remain a valid cookie value.
        if (UserManager.INSTANCE.getAccount().getUserInfo().getNickname() != null) {
            try {
                cookieManager.setCookie(".medsite.example",
                        "memNickname=" + URLEncoder.encode(UserManager.INSTANCE.getAccount().getUserInfo().getNickname(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        cookieManager.setCookie(".medsite.example", "memType=" + UserManager.INSTANCE.getAccount().getUserInfo().getMembertype());
        cookieManager.setCookie(".medsite.example", "vip=" + UserManager.INSTANCE.getAccount().getUserInfo().getVip());

        try {
            // A null expiry date becomes an empty value rather than the text "null".
            cookieManager.setCookie(".medsite.example", "expiryDate=" + URLEncoder.encode(
                    UserManager.INSTANCE.getAccount().getUserInfo().getExpiryDate() == null ? "" : UserManager.INSTANCE.getAccount().getUserInfo().getExpiryDate(),
                    "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // memToken and token carry the same token; memcard and authentication_member_card, and
        // versionCode and appversion, are likewise paired duplicates.
        cookieManager.setCookie(".medsite.example", "memToken=" + UserManager.INSTANCE.getAccount().getToken());
        cookieManager.setCookie(".medsite.example", "vipType=" + UserManager.INSTANCE.getAccount().getUserInfo().getVipType());
        cookieManager.setCookie(".medsite.example", "areMainAccount=" + UserManager.INSTANCE.getAccount().getUserInfo().getAreMainAccount());

        cookieManager.setCookie(".medsite.example", "sid=" + AppConfig.INSTANCE.getSid());
        cookieManager.setCookie(".medsite.example", "ssid=" + AppConfig.INSTANCE.getSsid());
        cookieManager.setCookie(".medsite.example", "id=" + AppConfig.INSTANCE.getId());
        cookieManager.setCookie(".medsite.example", "memcard=" + UserManager.INSTANCE.getAccount().getMemberCard());
        cookieManager.setCookie(".medsite.example",
                "jigoucard=" + UserManager.INSTANCE.getAccount().getUserInfo().getJigoucard());
        cookieManager.setCookie(".medsite.example", "token=" + UserManager.INSTANCE.getAccount().getToken());
        cookieManager.setCookie(".medsite.example", "model=" + AppConfig.INSTANCE.getModel());
        cookieManager.setCookie(".medsite.example", "versionCode=" + AppConfig.INSTANCE.getVersionCode());
        cookieManager.setCookie(".medsite.example", "appversion=" + AppConfig.INSTANCE.getVersionCode());
        cookieManager.setCookie(".medsite.example", "version=" + AppConfig.INSTANCE.getVersionName());
        cookieManager.setCookie(".medsite.example", "platform=medsite");
        // Persists the cookies written above to storage.
        cookieManager.flush();
    }

    // ========== ActionCallback实现 ==========
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoBean userInfoBean) {
        LogUtils.e("WebActivity---onUserInfoUpdate");
        // Runs on the main thread; reloading fires onPageStarted again, so the cookies are
        // rewritten with the updated account.
        getWebView().reload();
    }

    // 转义后放入 JS 单引号字符串
    private static String escapeJs(Object value) {
        // String.valueOf turns null into "null"; backslashes are escaped first so those added for
        // quotes are not doubled, e.g. it's becomes it\'s.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @Override
    public void pushUserInfo() {
        // Logged in, five escaped account fields are passed; logged out, five empty strings, so
        // the page function always gets five arguments.
        if (UserManager.INSTANCE.getAccount().isLoggedIn()) {
            getWebView().loadUrl("javascript:setUserInfo('" +
                    escapeJs(UserManager.INSTANCE.getAccount().getMemberCard()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getNickname()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getPhoto()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getMembertype()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getUsablescore()) + "')");
        } else {
            getWebView().loadUrl("javascript:setUserInfo('','','','','')");
        }
    }

    @Override
    public void pushInitUserInfo() {
        // Same five-argument rule as pushUserInfo, but calling the page's initSetUserInfo.
        if (UserManager.INSTANCE.getAccount().isLoggedIn()) {
            getWebView().loadUrl("javascript:initSetUserInfo('" +
                    escapeJs(UserManager.INSTANCE.getAccount().getMemberCard()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getNickname()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getPhoto()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getMembertype()) + "','" +
                    escapeJs(UserManager.INSTANCE.getAccount().getUserInfo().getUsablescore()) + "')");
        } else {
            getWebView().loadUrl("javascript:initSetUserInfo('','','','','')");
        }
    }

    @Override
    public void closeWithOk() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPlatform2() {
        getWebView().loadUrl("javascript:setPlatform('app')");
    }

    @Override
    public void shareToWeChat(){ ActionCallbackDefaults.shareToWeChat(this);}

    /**
     * Reruns the share meta tag extraction on the current page.
     */
    @Override
    public void getShare(){shareInfo();}

    // ========== ActionCallback默认实现 ==========
    @Override
    public void closePage(){ ActionCallbackDefaults.closePage(this);}

    @Override
    public void openSettings(){ ActionCallbackDefaults.openSettings(this);}

    @Override
    public void openLogin(){ ActionCallbackDefaults.openLogin(this);}

    @Override
    public void openRegister() {
        ActionCallbackDefaults.openRegister(this);
    }

    @Override
    public void openPage(String url){ ActionCallbackDefaults.openPage(this,url);}

    @Override
    public void openPageWithTitle(String url,String title){ ActionCallbackDefaults.openPageWithTitle(this,url,title);}

    @Override
    public void logout(){ ActionCallbackDefaults.logout(this);}

    @Override
    public void openPayment(){ ActionCallbackDefaults.openPayment(this);}

    @Override
    public void openCertification(){ ActionCallbackDefaults.openCertification(this);}

    @Override
    public void refreshToken(){
        ActionCallbackDefaults.refreshToken(this);
    }

    @Override
    public void openMemberCenter(){ ActionCallbackDefaults.openMemberCenter(this);}

    @Override
    public void playVideo(){ ActionCallbackDefaults.playVideo(this);}

    @Override
    public void invokeNative(int functionId, String params){ ActionCallbackDefaults.invokeNative(this,functionId,params);}

    @Override
    public void copyText(String text){ ActionCallbackDefaults.copyText(this,text);}

    @Override
    public void openInBrowser(String url) {
        // A VIEW intent with the BROWSABLE category lets any app that handles the url open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void callPhone(String phoneNumber) {
        // A one-item bottom list; choosing it opens the dialer prefilled via ACTION_DIAL, which
        // does not place the call.
        new XPopup.Builder(this)
                .setItemColor(ContextCompat.getColor(this, R.color.color_0C95FF))
                .asBottomList(null,new String[]{"呼叫" + phoneNumber},null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).show();
    }
}
