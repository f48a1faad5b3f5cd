package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.picture.PictureBrowserActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.ui.ProgressWebView;
import com.pelmevo.zgjkj.ui.pop.TextSizeDialog;
import com.pelmevo.zgjkj.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A news row of the home list opens the article screen, which asks the server for the article (its menu's font size changes the page's); the news module's article too, a tap on its picture opening the picture browser. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Test
    public void homeNewsRowOpensArticle() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        // the extras ColumnDefaultFragment gives a plain news row
        Intent intent = new Intent(host.app, NewsDetailActivity.class)
                .putExtra("methodId", "")
                .putExtra("viewfrom", "column_1000")
                .putExtra("newsId", 1001);
        Activity shown = host.open(intent);

        assertEquals(String.valueOf(host.log()), NewsDetailActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().toString(),
                StubServer.start().calls().contains("appserver/phone/newsDetail.xhtml"));
        // the article's bottom bar (write a comment) is shown, and its author's name
        assertTrue(String.valueOf(AppHost.texts(shown)), shown.findViewById(R.id.layout_news_bottom_bar_send).isShown());
        assertFalse("the news module's bar is hidden", shown.findViewById(R.id.cl_bottom_action).isShown());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("王主任"));
        // its first comment row shows its writer on the screen (its avatar leaves room below it)
        Rect writer = new Rect();
        assertTrue(String.valueOf(writer), shown.findViewById(R.id.news_details_layout).findViewById(R.id.iv_nickname).getGlobalVisibleRect(writer) && writer.height() > 0);
        // the refresh layout holds the article (no "content view is empty" warning)
        assertFalse(String.valueOf(AppHost.texts(shown)), String.join(" ", AppHost.texts(shown)).contains("SmartRefreshLayout"));

        // the menu's font size entry opens TextSizeDialog; its 大 row sets the article's font size (page and kept mode)
        shown = host.click("activity_news_detail_menu");
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_pop_text).performClick();
        host.settle();
        Dialog sizes = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(sizes), sizes instanceof TextSizeDialog && sizes.isShowing());
        sizes.findViewById(R.id.rl_da).performClick();
        host.settle();
        assertEquals(66, ((SeekBar) sizes.findViewById(R.id.activity_fontsize_seekbar)).getProgress());
        assertEquals("javascript:setFontSize('3')", shadowOf((WebView) shown.findViewById(R.id.activity_news_detail_web)).getLastLoadedUrl());
        assertEquals(3, ApplicationData.instance.sharedPrefs.getInt("sizeMode", -1));
        sizes.dismiss();

        // the news module's article (/news/detail, as the browse history and a pushed news open it): once its page
        // has loaded it shows its author and asks for its comments
        ARouter.getInstance().build("/news/detail").withString("newsId", "1001").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), com.pelmevo.news.detail.NewsDetailActivity.class, shown.getClass());
        shown = NewsHost.pageFinished(host, "news_detail_web_view");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/news5_comments.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("王主任"));
        assertTrue("a comment row under 评论", AppHost.texts(shown).contains("血压要长期监测。"));
        assertFalse("the older screen's bar is hidden", NewsHost.find(host, "news_detail_bottom_bar").isShown());
        assertFalse("and its article", NewsHost.find(host, "news_details_layout").isShown());
        // the comment icon jumps the page to its comments: their list starts at the top of the page
        shown = NewsHost.tap(host, "image_comment_news");
        View window = shown.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));   // a frame: the scroll moves on
        View comments = NewsHost.find(host, "list_view_news_comment");
        int[] list = new int[2], scroll = new int[2];
        comments.getLocationInWindow(list);
        NewsHost.find(host, "scroll_view").getLocationInWindow(scroll);
        assertEquals("the comment list's top at the top of the page", scroll[1], list[1]);
        // a tap on the page's second picture opens the picture browser at it, with the article's pictures
        WebView page = (WebView) NewsHost.find(host, "news_detail_web_view");
        Matcher picture = Pattern.compile("href=\"([^\"]*_2\\.png)\"").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data, picture.find());
        shown = NewsHost.linkTapped(host, "news_detail_web_view", picture.group(1));
        assertEquals(String.valueOf(host.log()), PictureBrowserActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("2/2"));
    }

    /** The article page's follow and pay receivers take the app's own broadcasts alone; the page's reward link still reaches the web view, which asks a signed-out user to sign in. */
    @Test
    public void articleReceiversNotExported() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.open(new Intent(host.app, NewsDetailActivity.class)
                .putExtra("methodId", "").putExtra("viewfrom", "column_1000").putExtra("newsId", 1001));
        int receivers = 0;
        for (ShadowApplication.Wrapper w : shadowOf(host.app).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(ProgressWebView.GUANZ) || w.intentFilter.hasAction(ProgressWebView.PAYRECEIVER_STRING)) {
                receivers++;
                assertTrue(String.valueOf(w), (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
            }
        }
        assertTrue(String.valueOf(receivers), receivers >= 3);   // the web view's two, the screen's pay receiver

        WebView web = shown.findViewById(R.id.activity_news_detail_web);
        LoginUtils.resetClick();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "reward://1"));
        host.settle();
        assertTrue(String.valueOf(host.log()), host.log().contains("started " + QuicklyLoginActivity.class.getName()));
    }
}
