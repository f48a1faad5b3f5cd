package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.faxian.FaXianDetailActivity;
import com.pelmevo.zgjkj.activitys.faxian.FaXianListActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
