package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J04: a news row of the home list opens the article screen, which asks the server for the article. */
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
    }
}
