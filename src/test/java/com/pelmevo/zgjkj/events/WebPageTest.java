package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web link (as a banner carries it: native://web?url=...) and a web push open the app's web screens on their pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void webLinkOpensBrowserOnThePage() {
        AppHost host = new AppHost();
        String server = host.startServer();
        host.launch();
        String page = server + "h5/column_1005.html";
        Activity shown = host.openLink("native://web?url=" + Uri.encode(page));

        assertEquals(String.valueOf(host.log()), DefaultBrowserActivity.class, shown.getClass());
        WebView web = shown.findViewById(R.id.webview);
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), web.isShown());
        // the page asked for, with the marks the browser screen adds for the web side
        assertTrue(web.getOriginalUrl(), web.getOriginalUrl().startsWith(page + "?fromapp="));
        // an address as editors type it, with a space in its query and a fragment: the mark goes into the query
        String typed = page + "?title=健康 资讯";
        shown = host.openLink("native://web?url=" + Uri.encode(typed + "#top"));
        assertEquals(String.valueOf(host.log()), DefaultBrowserActivity.class, shown.getClass());
        String loaded = ((WebView) shown.findViewById(R.id.webview)).getOriginalUrl();
        assertTrue(loaded, loaded.startsWith(typed + "&fromapp=") && loaded.endsWith("#top"));

        // a web push (flag 99): the app's receiver alone opens the browser screen
        String page2 = server + "h5/column_1006.html";
        host.app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"flag\":99,\"url\":\"" + page2 + "\"}"));
        host.settle();
        assertFalse(String.valueOf(host.log()), host.log().contains("started com.pelmevo.usercenter.ui.web.LocalWebActivity"));
        Activity top = host.current();
        assertEquals(DefaultBrowserActivity.class, top.getClass());
        WebView web2 = top.findViewById(R.id.webview);
        assertTrue(web2.getOriginalUrl(), web2.getOriginalUrl().startsWith(page2 + "?fromapp="));

        // a policy link (PolicyTextView's route, /app/my/default_start) opens the local web page on its address
        String page3 = server + "h5/column_1005.html";
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/my/default_start")
                .withString("url", page3).navigation();
        Activity local = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.my.settings.WebActivity", local.getClass().getName());
        WebView web3 = local.findViewById(R.id.web_view);
        assertEquals(page3, shadowOf(web3).getLastLoadedUrl());
    }
}
