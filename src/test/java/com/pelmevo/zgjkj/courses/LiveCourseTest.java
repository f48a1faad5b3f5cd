package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zhiku.ui.conference.ConferenceDetailActivity;
import com.pelmevo.zhiku.ui.live.meeting.MeetingListActivity;
import com.pelmevo.zhiku.ui.live.meeting.detail.MeetingLiveDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A live course's link (native://courseLive) opens the live screen on the stand-in's live, not started yet; its 预约 sets the
 * reminder (the player's 提醒 takes it back), and a question asked on the 提问 tab (the question box) is listed there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as on a device, so the 提问 tab lays out its rows
public class LiveCourseTest {
    @Test
    public void liveLinkOpensLiveScreen() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李明");
        Activity shown = host.openLink("native://courseLive?id=205");
        assertEquals(String.valueOf(host.log()), VideoLiveActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().contains("appserver/phone/sch6_zhibo.xhtml"));
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("直播即将开始"));
        assertEquals(com.pelmevo.zgjkj.activitys.college.TixingGuanzhuWeixin.class, host.click("tvSubScribe").getClass());   // 预约: the reminder to follow on WeChat
        host.click("close_layout");
        assertEquals("已预约", ((android.widget.TextView) shown.findViewById(com.pelmevo.zgjkj.R.id.tv_live_yuyue)).getText().toString());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // past the double-tap guard
        host.click("tv_live_yuyue");   // the player's 提醒 takes it back
        assertEquals("提醒", ((android.widget.TextView) shown.findViewById(com.pelmevo.zgjkj.R.id.tv_live_yuyue)).getText().toString());
        com.pelmevo.zgjkj.weight.tablayout.MyTabLayout tabs = shown.findViewById(com.pelmevo.zgjkj.R.id.tablayout);
        assertTrue(tabs.getTop() < shown.getWindow().getDecorView().getHeight() / 2);   // the tabs lie under the player, the sign-in form hidden
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("提问".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // past the double-tap guard
        host.click("tvSubTiWen");
        android.view.View box = ((android.support.v4.app.FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("tiwen").getView();
        ((android.widget.TextView) box.findViewById(com.pelmevo.zgjkj.R.id.layout_pop_pinglun_input)).setText("咳嗽两周要拍胸片吗");
        box.findViewById(com.pelmevo.zgjkj.R.id.tv_tiwen_queding).performClick();
        host.settle();
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("咳嗽两周要拍胸片吗"));
    }

    /**
     * Signed in: the live's details show on opening; 互动 lists the gifts sent on it, counts a like, sends a gift
     * (its points off the user's, listed as the user's), and its 提问 panel lists the live's questions.
     */
    @Test
    public void liveInteractionTab() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0008", "王护士");
        Activity shown = host.openLink("native://courseLive?id=208");
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("直播：儿童用药安全") && texts.contains("2026/01/04  19:30"));   // 详情
        int windowHeight = shown.getWindow().getDecorView().getHeight();
        int[] at = new int[2];
        android.view.View name = shown.findViewById(com.pelmevo.zgjkj.R.id.tvLiveName);
        name.getLocationInWindow(at);
        assertTrue("详情's title at " + at[1], name.getHeight() > 0 && at[1] + name.getHeight() <= windowHeight);   // on screen
        com.pelmevo.zgjkj.weight.tablayout.MyTabLayout tabs = shown.findViewById(com.pelmevo.zgjkj.R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("互动".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        host.settle();
        android.view.View tab = ((android.support.v4.app.FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("1").getView();
        texts = String.valueOf(AppHost.texts(tab));
        assertTrue(texts, texts.contains("张药师"));   // a gift sent before
        android.view.ViewGroup list = tab.findViewById(com.pelmevo.zgjkj.R.id.interactionListview);
        assertTrue("互动's list " + list.getHeight() + " high", list.getHeight() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).getLocationInWindow(at);   // its first row, 张药师's gift, on screen
        assertTrue("互动's first row at " + at[1], at[1] + list.getChildAt(0).getHeight() <= windowHeight);
        tab.findViewById(com.pelmevo.zgjkj.R.id.iv_hudong_dianzan).performClick();
        host.settle();
        assertEquals("1", ((android.widget.TextView) tab.findViewById(com.pelmevo.zgjkj.R.id.tv_hudong_dianzan)).getText().toString());
        tab.findViewById(com.pelmevo.zgjkj.R.id.layout_pop_pinglun_liwu).performClick();   // the gift panel
        host.settle();
        android.widget.TextView points = tab.findViewById(com.pelmevo.zgjkj.R.id.tv_liwu_des);
        assertEquals("可用积分30", points.getText().toString());
        tab.findViewById(com.pelmevo.zgjkj.R.id.tv_liwu_send).performClick();   // the first gift, 1 point
        host.settle();
        assertEquals("可用积分29", points.getText().toString());
        texts = String.valueOf(AppHost.texts(tab));
        assertTrue(texts, texts.contains("我"));
        tab.findViewById(com.pelmevo.zgjkj.R.id.ll_hudong_tiwen).performClick();   // the 提问 panel: the live's question
        host.settle();
        assertEquals(1, ((android.support.v7.widget.RecyclerView) tab.findViewById(com.pelmevo.zgjkj.R.id.rv_hudong_tiwen)).getAdapter().getItemCount());
    }

    /**
     * The meetings screen has no starter in the program (nothing builds /zhi_ku/meeting_live_list; only its
     * @Route registers it), so it is opened by its registered route: the stand-in's meetings, a row opens the
     * meeting's detail with its live, whose page plays its address.
     */
    @Test
    public void meetingListOpensConference() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/zhi_ku/meeting_live_list").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), MeetingListActivity.class, shown.getClass());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("会议列表") && texts.contains("基层卫生论坛") && texts.contains("全科医学年会"));
        AppHost.rowOf(shown.getWindow().getDecorView(), "基层卫生论坛").performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), ConferenceDetailActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().contains("appserver/phone/conf_detail.xhtml"));
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("会议直播：会议直播：基层卫生论坛") && texts.contains("介绍") && texts.contains("直播"));
        // Its live's details (查看详情: /zhi_ku/meeting_live_details with the live's id).
        shown.findViewById(com.pelmevo.zhiku.R.id.conf_live_detail).performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), MeetingLiveDetailsActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().contains("appserver/phone/conf_liveDetails.xhtml"));
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("介绍") && texts.contains("互动"));
        assertTrue(shown.findViewById(com.pelmevo.zhiku.R.id.live_pager).getTop() >= shown.findViewById(com.pelmevo.zhiku.R.id.video_player_view).getBottom());   // the tabs' pages lie below the player
        // its play address (conf_videoUrl) goes to the player: no source error over it
        assertTrue(StubServer.start().calls().contains("appserver/phone/conf_videoUrl.xhtml"));
        assertTrue(texts, !texts.contains("直播源获取失败，请稍后重试")
                && shown.findViewById(com.pelmevo.zhiku.R.id.live_cover_widget).getVisibility() != android.view.View.VISIBLE);
    }
}
