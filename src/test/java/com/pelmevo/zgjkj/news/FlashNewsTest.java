package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.FlashNewsDetailsActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A flash news item (快讯) playing in the FM player opens its detail from the comment button; a comment posted there is listed; the first one shows the points award. */
@RunWith(RobolectricTestRunner.class)
public class FlashNewsTest {

    @Test
    public void flashCommentIsListed() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3600_000, 0));
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        host.openLink("native://fm/play?audioId=1501&columnType=kx");
        NewsHost.runServices(host);
        Activity shown = host.click("rl_comment_click");
        assertEquals(String.valueOf(host.log()), FlashNewsDetailsActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("快讯：流感进入高发期，专家提醒接种疫苗"));
        assertTrue("the comment entry takes its bar's height", NewsHost.find(host, "layout_news_bottom_bar_send").getHeight() > 0);

        NewsHost.tap(host, "layout_news_bottom_bar_send");
        ((TextView) NewsHost.find(host, "layout_pop_pinglun_input")).setText("已预约接种");
        shown = NewsHost.tap(host, "layout_pop_pinglun_btn");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/postCommentAlt.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("已预约接种"));
        // the user's first comment on the item earns points: the award dialog (IntegralAwardDialog) shows them
        // (it closes itself after 1.5 s, so the last dialog shown is read)
        TextView award = ShadowDialog.getLatestDialog().findViewById(R.id.tv_award);
        assertEquals("评论快讯+2积分", String.valueOf(award == null ? null : award.getText()));
    }
}
