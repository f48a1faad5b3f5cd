package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.usercenter.ui.usercenter.message.MessageActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J45: the message centre (its route, as the my tab opens it) lists the user's private conversations, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void conversationsListed() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/message_center").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), MessageActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("王护士") && texts.contains("张药师"));
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.indexOf("王护士") < texts.indexOf("张药师"));
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("李医生，明天的课几点开始？"));
    }
}
