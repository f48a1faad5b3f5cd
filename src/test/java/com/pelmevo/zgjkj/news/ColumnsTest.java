package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.ColumnActivity;
import com.pelmevo.zgjkj.activitys.RecommendConcernsActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewColumnActivity;
import com.pelmevo.zgjkj.home.HomeTabsTest;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The news tab's column button opens the column subscription, where the columns tapped under 全部栏目 join the
 * news home's tabs; the my tab's interests entry (ColumnActivity.start) lists the columns and saves those picked (at
 * most the server's selectedMax), then opens the recommended health accounts, which it asks the server for.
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
        for (String name : new String[] {"政策", "科普"}) {   // from 全部栏目 to 我的栏目, then back: the news home's tabs
            AppHost.rowOf(NewsHost.find(host, "other_channel_list_view"), name).performClick();
            host.settle();
        }
        shown = NewsHost.tap(host, "back_image");
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(java.util.Arrays.asList("政策", "科普")));
        HomeTabsTest.columnTab(shown.getWindow().getDecorView(), "科普").performClick();   // the last tab: its page shows
        host.settle();
        ViewPager columnPages = (ViewPager) NewsHost.find(host, "fragment_zx_viewPager");
        assertEquals(columnPages.getAdapter().getCount() - 1, columnPages.getCurrentItem());

        ColumnActivity.start(host.current(), true);   // MyFragment's 兴趣爱好 entry
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), ColumnActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("要闻"));
        RecyclerView columns = (RecyclerView) NewsHost.find(host, "rv_content");
        assertTrue("the columns' rows take their own height", columns.getHeight() > columns.getChildAt(0).getHeight() * 2);
        for (int i = 0; i < 6; i++) {   // one more than the server's selectedMax
            columns.scrollToPosition(i);
            host.settle();
            columns.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals("最多选择5个标签", ShadowToast.getTextOfLatestToast());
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

    /**
     * A column added on the column screen goes to the end of 我的栏目; a login (the legacy phone login, which syncs the
     * server's choice of columns) keeps that order, and keeps a removed column out.
     */
    @Test
    public void chosenOrderStaysAfterLogin() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.click("fragment_zx_columns");
        AppHost.rowOf(NewsHost.find(host, "other_channel_list_view"), "科普").performClick();
        host.settle();
        host.click("bt_edit");
        AppHost.rowOf(NewsHost.find(host, "mine_channel_list_view"), "健康号")
                .findViewById(com.pelmevo.zgjkj.R.id.layout_column_more_text_item).performClick();   // removed
        host.settle();
        NewsHost.tap(host, "back_image");

        QuicklyLoginActivity.startLogin(host.current());
        Activity login = host.settle();
        ((EditText) login.findViewById(com.pelmevo.zgjkj.R.id.et_binding_mobile)).setText("13800000009");
        host.click("bt_binding_send_code");
        ((CheckBox) login.findViewById(com.pelmevo.zgjkj.R.id.cb_binding_agreement)).setChecked(true);
        ((EditText) login.findViewById(com.pelmevo.zgjkj.R.id.et_binding_code)).setText(String.valueOf(
                StubServer.start().store().where("smsCodes", "mobile", "13800000009").get(0).get("code")));
        host.click("bt_binding_submit");
        assertTrue(StubServer.start().calls().toString(), UserSession.getInstance().isLogined());

        Activity shown = host.click("fragment_zx_columns");
        assertEquals(String.valueOf(host.log()), NewColumnActivity.class, shown.getClass());
        java.util.List<String> mine = AppHost.texts(NewsHost.find(host, "mine_channel_list_view"));
        assertEquals(String.valueOf(mine), "科普", mine.get(mine.size() - 1));   // not moved up to its sqn's place
        assertTrue(String.valueOf(mine), !mine.contains("健康号"));   // the server keeps it dropped
    }
}
