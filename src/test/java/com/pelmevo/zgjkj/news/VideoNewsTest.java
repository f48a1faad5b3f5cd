package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.detail.video.VideoNewsDetailActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.VideoDefault;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.start.AppHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A video news item (its deep link, type 7) loads its detail and comments and shows its title and author. */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsTest {

    @Test
    public void videoPageShowsItem() {
        AppHost host = new AppHost();
        String server = host.startServer();
        host.launch();
        Activity shown = host.openLink("native://news/7?id=1002");
        assertEquals(String.valueOf(host.log()), ShortVideoDetailsActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/comm4_commlist.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("医保政策：第2篇（推荐）"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("王主任"));
        assertFalse(String.valueOf(AppHost.texts(shown)), String.join(" ", AppHost.texts(shown)).contains("SmartRefreshLayout"));
        assertTrue(shown.findViewById(com.pelmevo.zgjkj.R.id.news_details_scroll).getHeight() > 0);

        // the news module's video page (/news/video/detail, as the browse history opens it)
        ARouter.getInstance().build("/news/video/detail").withString("newsId", "1002").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), VideoNewsDetailActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(Arrays.asList("医保政策：第2篇（推荐）", "王主任")));
        View list = shown.findViewById(com.pelmevo.news.R.id.list_view_news);   // under the player, above the bottom bar (all was piled)
        assertTrue(list.getHeight() > 0 && list.getTop() >= shown.findViewById(com.pelmevo.news.R.id.video_player_view).getBottom()
                && list.getBottom() <= shown.findViewById(com.pelmevo.news.R.id.cl_bottom_action).getTop());

        // a video link (as an ad or a system message hands it to DeviceInfo.handleUrl) plays on the link video page
        DeviceInfo.handleUrl(shown, server.replace("http://", "video://") + "files/video_1002.mp4", 1);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), VideoDefault.class, shown.getClass());
    }
}
