package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.usercenter.message.MessageActivity;
import com.pelmevo.usercenter.ui.usercenter.message.article.ArticleMessageActivity;
import com.pelmevo.usercenter.ui.usercenter.message.chat.PrivateChatActivity;
import com.pelmevo.usercenter.ui.usercenter.message.system.SystemMessageActivity;
import com.pelmevo.usercenter.ui.usercenter.report.ReportActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The message centre (its route, as the my tab opens it) lists the private conversations, newest first; its
 * header opens the article and system messages; a conversation opens the chat, which sends a letter and reports the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void messagesAndChat() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/message_center").navigation(host.current());
        Activity centre = host.settle();
        assertEquals(String.valueOf(host.log()), MessageActivity.class, centre.getClass());
        List<String> texts = AppHost.texts(centre);
        assertTrue(texts + " " + StubServer.start().calls() + " " + ShadowToast.getTextOfLatestToast(), texts.contains("王护士") && texts.contains("张药师"));
        assertTrue(String.valueOf(texts), texts.indexOf("王护士") < texts.indexOf("张药师"));
        assertTrue(String.valueOf(texts), texts.contains("李医生，明天的课几点开始？"));

        Activity articles = host.click("tv_news_message");
        assertEquals(String.valueOf(host.log()), ArticleMessageActivity.class, articles.getClass());
        texts = AppHost.texts(articles);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("血压要长期监测。") && texts.contains("随访表格很实用。"));
        articles.finish();
        host.settle();

        Activity system = host.click("tv_system_news");
        assertEquals(String.valueOf(host.log()), SystemMessageActivity.class, system.getClass());
        texts = AppHost.texts(system);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("系统通知：服务升级") && texts.contains("认证审核通过"));
        assertTrue(String.valueOf(texts), system.findViewById(R.id.list_view_system_message).getHeight() > 0 && !String.join(" ", texts).contains("SmartRefreshLayout"));
        system.finish();
        host.settle();

        tapRow(centre, "王护士");
        Activity chat = host.settle();
        assertEquals(String.valueOf(host.log()), PrivateChatActivity.class, chat.getClass());
        texts = AppHost.texts(chat);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王护士") && texts.contains("李医生，明天的课几点开始？"));
        assertTrue(!chat.findViewById(R.id.emoji_keyboard).isShown() && chat.findViewById(R.id.refresh_layout).getTop() >= chat.findViewById(R.id.top_bar).getBottom());   // panel closed, list below the bar
        ((EditText) chat.findViewById(R.id.edit_comment)).setText("上午九点开始");
        host.click("tv_message_commit");
        List<Map<String, Object>> sent = StubServer.start().store().where("letters", "content", "上午九点开始");
        assertEquals(StubServer.start().calls().toString(), "M0008", sent.get(0).get("to"));
        assertTrue(String.valueOf(AppHost.texts(chat)), AppHost.texts(chat).contains("上午九点开始"));

        Activity report = host.click("tv_report_enter");
        assertEquals(String.valueOf(host.log()), ReportActivity.class, report.getClass());
        assertTrue(!report.findViewById(R.id.cb_adver).isShown());   // not the legacy form's reasons
        assertTrue(!report.findViewById(R.id.tv_report_action).isEnabled());   // no reason ticked yet
        tapRow(report, "内容不实");
        assertTrue(report.findViewById(R.id.tv_report_action).isEnabled());
        host.click("tv_report_action");
        assertEquals(StubServer.start().calls().toString(), "false&false&true&false&false&false",
                StubServer.start().store().where("reports", "objId", "M0008").get(0).get("reasons"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the list row showing this text (the row's own click listener, as a finger on it). */
    static void tapRow(Activity shown, String text) {
        View v = find(shown.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row " + text + " in " + AppHost.texts(shown));
        v.performClick();
    }

    private static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) root).getText()))) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
