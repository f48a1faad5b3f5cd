package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.FollowsFunsActivity;
import com.pelmevo.zgjkj.activitys.my.MsgDetailActivity;
import com.pelmevo.zgjkj.activitys.my.MyActiveActivity;
import com.pelmevo.zgjkj.activitys.my.MyFunListActivity;
import com.pelmevo.zgjkj.activitys.my.MyMessageActivity;
import com.pelmevo.zgjkj.activitys.my.SystemMessageActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.ChoiceOfStatusActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.CompletionCertificationActivity;
import com.pelmevo.zgjkj.activitys.zixun.ReportActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The older screens: the own old user page's 专业认证 (the certification dictionary: identities, then the form with the
 * user's name and unit); the old user page's follows (users and topics) and fans; a letter deleted from the chat by a long press; a chat opened by the pages' chat:// link sends a letter
 * and reports the user (no reason ticked is refused); the old message list shows the conversations, its 动态 the replies
 * and its 系统消息 every notice.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMessagesTest {

    @Test
    public void followsChatAndMessages() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StubServer.start().store().where("users", "memcard", "M0007").get(0).put("memIdStatus", 1);   // a certified user
        host.openLink("native://UserCenter?memcard=M0007");
        // the own page's 专业认证 (a certified user): the certification dictionary's identities, then the form with its name and unit
        Activity choice = host.click("tv_mojor_auth");
        assertEquals(String.valueOf(host.log()), ChoiceOfStatusActivity.class, choice.getClass());
        assertTrue(AppHost.texts(choice) + " " + StubServer.start().calls(), AppHost.texts(choice).containsAll(Arrays.asList("医生", "护士")));
        AppHost.rowOf(choice.getWindow().getDecorView(), "护士").performClick();
        Activity cert = host.settle();
        assertEquals(String.valueOf(host.log()), CompletionCertificationActivity.class, cert.getClass());
        assertTrue(String.valueOf(AppHost.texts(cert)), AppHost.texts(cert).containsAll(Arrays.asList("李明", "城关镇卫生院")));
        choice.finish();
        cert.finish();
        host.settle();
        StubServer.start().store().where("authors", "memcard", "M0101").get(0).put("unit", null);   // a title, no unit
        Activity follows = host.click("ll_follows_click");
        assertEquals(String.valueOf(host.log()), FollowsFunsActivity.class, follows.getClass());
        List<String> texts = AppHost.texts(follows);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王主任") && texts.contains("主任医师"));
        assertTrue(AppHost.rowOf(follows.getWindow().getDecorView(), "王主任").getHeight() < follows.getWindow().getDecorView().getHeight() / 4);   // a row, not a screen
        ((android.support.v4.view.ViewPager) follows.findViewById(R.id.viewpager)).setCurrentItem(1, false);   // the topics tab
        texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压专区"));
        follows.finish();
        host.settle();
        Activity fans = host.click("ll_funs_clicks");
        assertEquals(String.valueOf(host.log()), MyFunListActivity.class, fans.getClass());
        assertTrue(AppHost.texts(fans) + " " + StubServer.start().calls(), AppHost.texts(fans).contains("陈医生"));
        fans.finish();
        host.settle();

        DeviceInfo.handleUrl(host.current(), "chat://M0008", 0);
        Activity chat = host.settle();
        assertEquals(String.valueOf(host.log()), MsgDetailActivity.class, chat.getClass());
        assertTrue(String.valueOf(AppHost.texts(chat)), AppHost.texts(chat).contains("李医生，明天的课几点开始？"));
        assertTrue(!chat.findViewById(R.id.face_ll).isShown());   // the emoji panel opens on its button
        ((EditText) chat.findViewById(R.id.activity_msg_detail_msg_et)).setText("上午九点开始");
        host.click("activity_msg_detail_send_btn");
        List<Map<String, Object>> sent = StubServer.start().store().where("letters", "content", "上午九点开始");
        assertEquals(StubServer.start().calls().toString(), "M0008", sent.get(0).get("to"));

        // a long press on a letter, then its bar's 删除
        AppHost.rowOf(chat.getWindow().getDecorView(), "李医生，明天的课几点开始？").findViewById(R.id.layout_msg_item_content).performLongClick();
        ((ViewGroup) shadowOf(host.app).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        host.settle();
        assertTrue(StubServer.start().calls().toString(), StubServer.start().store().where("letters", "id", 901).isEmpty());
        assertTrue(String.valueOf(AppHost.texts(chat)), !AppHost.texts(chat).contains("李医生，明天的课几点开始？")
                && AppHost.texts(chat).contains("上午九点开始"));

        Activity report = host.click("actionbar_kefu");
        assertEquals(String.valueOf(host.log()), ReportActivity.class, report.getClass());
        assertTrue(!report.findViewById(R.id.list_view_report).isShown());   // not the newer form's reasons
        host.click("repory_bt");   // no reason ticked, no text
        assertEquals("举报失败", ShadowToast.getTextOfLatestToast());
        host.click("rl_xujia");
        host.click("repory_bt");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("内容不实", StubServer.start().store().where("reports", "objId", "M0008").get(0).get("reasons"));
        chat.finish();
        host.settle();

        Activity messages = host.open(new Intent(host.current(), MyMessageActivity.class));   // as the old my tab opens it
        texts = AppHost.texts(messages);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王护士") && texts.contains("上午九点开始"));
        Activity active = host.click("rl_msg_active");
        assertEquals(String.valueOf(host.log()), MyActiveActivity.class, active.getClass());
        assertTrue(String.valueOf(AppHost.texts(active)), AppHost.texts(active).contains("血压要长期监测。")
                && AppHost.texts(active).contains("返回"));
        active.finish();
        host.settle();
        Activity system = host.click("rl_msg_system");
        assertEquals(String.valueOf(host.log()), SystemMessageActivity.class, system.getClass());
        assertTrue(String.valueOf(AppHost.texts(system)), AppHost.texts(system).contains("系统通知：服务升级")
                && AppHost.texts(system).contains("认证审核通过"));
    }

    /** The report form opened with no reason ticked and nothing typed: its submit takes no touch until a reason is ticked. */
    @Test
    public void emptyReportCannotBeSubmitted() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity report = host.open(new Intent(host.current(), ReportActivity.class).putExtra("objId", "M0008"));
        assertEquals(String.valueOf(host.log()), ReportActivity.class, report.getClass());
        assertTrue("submit takes no touch", !report.findViewById(R.id.repory_bt).isClickable());
        host.click("rl_xujia");
        assertTrue("submit takes a touch", report.findViewById(R.id.repory_bt).isClickable());
    }
}
