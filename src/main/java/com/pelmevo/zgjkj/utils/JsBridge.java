/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. Each call either starts
 * an activity or calls an abstract hook that a subclass implements, such as login, title display
 * or closing the page. The context and WebView given to the constructor are kept for the bridge's
 * lifetime: the context starts activities, and the WebView is used to post work and to reach the
 * progress-aware subclass. Methods without the annotation, including all the hooks, cannot be
 * called from the page.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pelmevo.zgjkj.activitys.zixun.GalleryFileActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.ui.ProgressWebView;

import org.json.JSONObject;

/**
 * Js交互的基类
 */

public abstract class JsBridge {
    /**
     * Starts GalleryFileActivity and NewsDetailActivity and is handed to DeepLinkRouter.
     */
    private Context context;
    /**
     * May be null, in which case appInterface does nothing.
     */
    private WebView webView;
    //getShareContext为获取分享内容
    public abstract void getShareContext(String url,String type);
    //登录和注册
    public abstract void login();
    public abstract void login(String uid);
    public abstract void regist();
    public abstract void auth();
    public abstract void setZsAuth();
    public abstract void isLogin();
    //设置个人资料
    public abstract void setUserinfo();
    //初始化个人中心资料
    public abstract void initSetUserinfo();
    //webview标题显示
    public abstract void showTitle1(String str);
    public abstract void showActionTitle1(String str);
    public abstract void showDes1(String str);
    //图片显示
    public abstract void showPic1(String str);
    //分享地址显示
    public abstract void showUrl1(String str);
    public abstract void xitiFinish();
    //页面拦截关闭当前页
    public abstract void pageIntercept();
    //设置平台名称
    public abstract void setPlatForm();
    //获取分享
    public abstract void getShareText(String url,String type);
    /**
     * Not exposed to JavaScript; navigationRightItem calls it with the parsed title and url.
     */
    protected abstract void rightItemJump(String title, String url);
    //上下文
    public JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }



    @JavascriptInterface
    public void openImage(String url, String index) {
        // Opens the full-size image, e.g. "a_small.jpg" becomes "a.jpg". The index is passed on as
        // an int, as GalleryFileActivity reads it.
        String realUrl;
        if (url.contains("_small")) {
            realUrl = url.replace("_small.", ".");
        } else {
            realUrl = url;
        }

        Intent intent = new Intent(context, GalleryFileActivity.class);
        intent.putExtra("path", realUrl);
        // A non-numeric index throws NumberFormatException out of this call, and no activity is
        // started.
        intent.putExtra("index", Integer.parseInt(index));
        context.startActivity(intent);
    }

    //获取分享
    @JavascriptInterface
    public void getShare(String url,String type) {
        getShareText(type,url);
    }

    //打开资讯详情页面
    @JavascriptInterface
    public void toNews(String url,String newsId) {
        Log.i("toNews", newsId);
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // newsId must be a decimal integer string; otherwise Integer.valueOf throws before the
        // activity starts.
        intent.putExtra("newsId", Integer.valueOf(newsId));
        context.startActivity(intent);
    }
    //注册
    @JavascriptInterface
    public void appRegist() {
        regist();
    }
    //认证
    @JavascriptInterface
    public void  appAuth(){
        auth();
    }
    //登录带参
    @JavascriptInterface
    public void appLogin(String uid) {
        login(uid);
    }
    //登录不带参
    @JavascriptInterface
    public void appLogin() {
        login();
    }
    //设置平台名称
    @JavascriptInterface
    public void setPlatform(){
        setPlatForm();
    }
    //设置个人资料
    @JavascriptInterface
    public void setUserInfo() {
        setUserinfo();
    }
    //初始化个人中心资料
    @JavascriptInterface
    public void initSetUserInfo() {
        initSetUserinfo();
    }
    //webview标题显示
    @JavascriptInterface
    public void showTitle(String str) {
        showTitle1(str);
    }
    @JavascriptInterface
    public void showActionTitle(String str) {
        showActionTitle1(str);
    }
    @JavascriptInterface
    public void showDes(String str) {
        showDes1(str);
    }
    //图片显示
    @JavascriptInterface
    public void showPic(String str) {
        showPic1(str);
    }
    //分享地址显示
    @JavascriptInterface
    public void showUrl(String str) {
        showUrl1(str);
    }

    @JavascriptInterface
    public void appIsLogin(){
    }

    @JavascriptInterface
    public void appInterface(final String url) {
        if (null == webView) {
            return;
        }
        // Bridge calls arrive on a WebView background thread, so routing is posted to run on the
        // thread that owns the WebView; any exception from the router is printed rather than
        // reaching the page.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    DeepLinkRouter.route(context, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //关闭考试自测项目html
    @JavascriptInterface
    public void exitPage() {
        xitiFinish();
    }

    //页面拦截关闭当前页
    @JavascriptInterface
    public void setPageIntercept(){
        pageIntercept();
    }

    @JavascriptInterface
    public void subLabel(String jsonParams, String uid) {
    }

    @JavascriptInterface
    public void toLabel(String jsonParams, String uid) {
    }




    @JavascriptInterface
    //导航条添加子条
    public void navigationRightItem(String text){
        // Only a ProgressWebView has jsControlDisplay; for other WebViews this step is skipped and
        // only the JSON is handled.
        if(webView instanceof ProgressWebView){
            ((ProgressWebView) webView).jsControlDisplay();
        }
        if(!TextUtils.isEmpty(text)){
            try {
                // Expects an object like {"title":"Help","url":"u"}, which leads to
                // rightItemJump("Help", "u"); a missing key, a non-string value or malformed JSON
                // throws and is caught, so rightItemJump is not called.
                JSONObject jsdata=new JSONObject(text);
                String title=(String)jsdata.get("title");
                String url=(String)jsdata.get("url");
                    rightItemJump(title,url);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




}
