package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.ListView;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.faxian.FaXianDetailActivity;
import com.pelmevo.zgjkj.activitys.faxian.FaXianListActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

/** The discover events (native://wode/activity, the 我的 page's 活动 link): the list of 活动 from the server; an event opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverListTest {

    @Test
    public void listAndOpenAnEvent() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://wode/activity");
        assertEquals(String.valueOf(host.log()), FaXianListActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("活动"));
        ListView list = shown.findViewById(R.id.pull_refresh_list);
        assertEquals(2, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.layout_faxian_item_img).performClick();
        Activity detail = host.settle();
        assertEquals(String.valueOf(host.log()), FaXianDetailActivity.class, detail.getClass());
        WebView web = detail.findViewById(R.id.activity_faxian_detail_web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("h5/activity_81.html"));
    }

    /** The home's 发现 column (a theme-4 column) lists the events; a refresh the server refuses shows its message. */
    @Test
    public void homeColumnListsEvents() {
        AppHost host = new AppHost();
        host.startServer();
        Activity home = host.launch();
        host.signIn("M0007", "李医生");
        View tab = tabNamed(home.getWindow().getDecorView(), "发现");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        Activity shown = host.settle();
        ListView list = shown.findViewById(R.id.pull_refresh_list);
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.layout_faxian_item_img).performClick();
        Activity detail = host.settle();
        assertEquals(String.valueOf(host.log()), FaXianDetailActivity.class, detail.getClass());
        detail.finish();
        host.settle();
        // the server refuses the next page asked for: its message shows
        StubServer.start().route("appserver/phone/pushList.xhtml", (req, store) -> StubServer.Reply.fail(1, "活动加载失败"));
        ((SmartRefreshLayout) shown.findViewById(R.id.refresh_layout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.settle();
        assertEquals("活动加载失败", ShadowToast.getTextOfLatestToast());
        StubServer.stop();   // the next start gets the stand-in's own routes back
    }

    private static View tabNamed(View v, String name) {
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tabNamed(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
