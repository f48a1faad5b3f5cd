package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J04: a news row of the home list opens the article screen, which asks the server for the article; the news module's article too. */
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
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("王主任"));

        // the news module's article (/news/detail, as the browse history and a pushed news open it): once its page
        // has loaded it shows its author and asks for its comments
        ARouter.getInstance().build("/news/detail").withString("newsId", "1001").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), com.pelmevo.news.detail.NewsDetailActivity.class, shown.getClass());
        shown = NewsHost.pageFinished(host, "news_detail_web_view");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/news5_comments.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("王主任"));
    }
}
