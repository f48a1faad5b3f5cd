package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.ViewGroup;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.ColumnActivity;
import com.pelmevo.zgjkj.activitys.RecommendConcernsActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewColumnActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J03: the news tab's column button opens the column subscription; the my tab's interests entry (ColumnActivity.start)
 * lists the columns and saves the one picked, then opens the recommended health accounts, which it asks the server for.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnsTest {

    @Test
    public void columnsAndRecommendedFollows() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.click("fragment_zx_columns");
        assertEquals(String.valueOf(host.log()), NewColumnActivity.class, shown.getClass());
        // the columns the start report saved (ColumnDao): the chosen ones and the others
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(java.util.Arrays.asList("栏目订阅", "要闻", "科普")));
        shown.finish();
        host.settle();

        ColumnActivity.start(host.current(), true);   // MyFragment's 兴趣爱好 entry
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), ColumnActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("要闻"));
        ViewGroup columns = (ViewGroup) NewsHost.find(host, "rv_content");
        assertTrue("the columns' rows take their own height", columns.getHeight() > columns.getChildAt(0).getHeight() * 2);
        columns.getChildAt(1).performClick();
        host.settle();
        shown = NewsHost.tap(host, "bt_confirm");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/labelColumns.xhtml"));

        assertEquals(String.valueOf(host.log()), RecommendConcernsActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/recommendConcerns.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(java.util.Arrays.asList("王主任", "赵药师")));
        ((ViewGroup) NewsHost.find(host, "rv_concerns")).getChildAt(1).performClick();   // 赵药师
        host.settle();
        NewsHost.tap(host, "bt_confirm");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/followConcerns.xhtml"));
    }
}
