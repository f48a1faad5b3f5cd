package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.detail.gallery.GalleryNewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.GalleryFileActivity;
import com.pelmevo.zgjkj.activitys.friends.PictureBrowsingActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewCommentActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.utils.JsBridge;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import com.pelmevo.stubserver.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gallery news item (its deep link, type 2) shows its first picture's caption of three; an article page's picture opens the picture viewer on it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryNewsTest {

    @Test
    public void galleryShowsPictures() {
        AppHost host = new AppHost();
        String server = host.startServer();
        host.launch();
        Activity shown = host.openLink("native://news/2?id=1004");
        assertEquals(String.valueOf(host.log()), NewsPhotosDetailActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("1/3  中医药：第4篇（推荐）（图1）"));
        assertTrue("the pictures' pager has a height", pager(shown.getWindow().getDecorView()).getHeight() > 0);
        // its bottom bar: write (NewsDetailDialogFragment, the comment box) and the comments (NewCommentActivity)
        NewsHost.tap(host, "layout_news_bottom_bar_send");
        assertTrue(String.valueOf(NewsHost.texts(host)), NewsHost.find(host, "layout_pop_pinglun_input").isShown());
        Activity comments = NewsHost.tap(host, "layout_news_bottom_bar_ping");
        assertEquals(String.valueOf(host.log()), NewCommentActivity.class, comments.getClass());
        assertTrue(String.valueOf(AppHost.texts(comments)), AppHost.texts(comments).contains("图片很清楚。"));
        comments.finish();
        host.settle();

        // the news module's gallery (/news/gallery/detail, as the browse history opens it)
        ARouter.getInstance().build("/news/gallery/detail").withString("newsId", "1004").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), GalleryNewsDetailActivity.class, shown.getClass());
        // its pictures' count and a picture's caption (the pager may have moved on by the time the host looks)
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("/3")
                && AppHost.texts(shown).stream().anyMatch(t -> t.startsWith("中医药：第4篇（推荐）（图")));
        View pictures = shown.findViewById(com.pelmevo.news.R.id.gallery_news_view_pager);   // under the top bar, not piled on it
        assertTrue(pictures.getHeight() > 0 && pictures.getTop() >= shown.findViewById(com.pelmevo.news.R.id.news_detail_top_bar).getBottom());

        // a picture tapped in an article's page (its script calls the page's imagelistner.openImage) opens the viewer on the pictures
        host.openLink("native://news?id=1001");
        WebView page = (WebView) NewsHost.find(host, "activity_news_detail_web");
        ((JsBridge) shadowOf(page).getJavascriptInterface("imagelistner")).openImage(server + "files/news_1001_small.png|" + server + "files/news_1002.png", "1");
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), GalleryFileActivity.class, shown.getClass());
        assertEquals(2, pager(shown.getWindow().getDecorView()).getAdapter().getCount());
        assertEquals("the picture tapped", 1, pager(shown.getWindow().getDecorView()).getCurrentItem());
        // a page's picture link (native://imagepage) opens the picture browser
        shown = host.openLink("native://imagepage?imageurl=" + server + "files/news_1002.png");
        assertEquals(String.valueOf(host.log()), PictureBrowsingActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(java.util.Arrays.asList("1/1", "保存")));
    }

    /** A gallery whose detail comes back as a server error (no body to read) stays open on its reload tip. */
    @Test
    @SuppressWarnings("unchecked")
    public void galleryDetailErrorStaysOpen() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        String path = "appserver/phone/newsDetail.xhtml";
        java.lang.reflect.Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Endpoint own = ((java.util.Map<String, StubServer.Endpoint>) routes.get(StubServer.start())).get(path);
        StubServer.start().route(path, (req, store) -> new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        try {
            Activity shown = host.openLink("native://news/2?id=1004");
            assertEquals(String.valueOf(host.log()), NewsPhotosDetailActivity.class, shown.getClass());
            assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains(path));
        } finally {
            StubServer.start().route(path, own);
        }
    }

    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }
}
