package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: a web link (as a banner or a push carries it: native://web?url=...) opens the app's browser screen on that page. */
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
    }
}
