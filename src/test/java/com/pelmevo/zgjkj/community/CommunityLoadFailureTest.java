package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.theme.ThemeListActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.ui.health.HealthNumberActivity;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.topic.TopicActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The zone list, the topics and the health-number list when the server refuses their lists: each shows its retry. */
@RunWith(RobolectricTestRunner.class)
public class CommunityLoadFailureTest {

    @Test
    public void refusedListsShowRetry() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StubServer server = StubServer.start();
        for (String path : new String[]{"app-service/api6/zhuti/list", "appserver/phone/healthNumber5_classList.xhtml"}) {
            server.route(path, (req, store) -> StubServer.Reply.fail(1, "服务繁忙"));
        }
        try {
            ARouter.getInstance().build("/news/theme/list").navigation();
            Activity zones = host.settle();
            assertEquals(String.valueOf(host.log()), ThemeListActivity.class, zones.getClass());
            List<String> texts = AppHost.texts(zones);
            assertTrue(String.valueOf(texts), texts.contains("加载失败，点击重试") && !texts.contains("高血压专区"));

            Activity topics = host.openLink("native://subject/classlist?class_id=1");
            assertEquals(String.valueOf(host.log()), TopicActivity.class, topics.getClass());
            texts = AppHost.texts(topics);
            assertTrue(String.valueOf(texts), texts.contains(topics.getString(R.string.reloadtip)));
            assertFalse(String.valueOf(texts), texts.contains("高血压专区"));

            ARouter.getInstance().build("/user_center/ui/health_number").navigation();
            Activity accounts = host.settle();
            assertEquals(String.valueOf(host.log()), HealthNumberActivity.class, accounts.getClass());
            texts = AppHost.texts(accounts);
            assertTrue(String.valueOf(texts), texts.contains("加载失败，点击重试") && !texts.contains("王主任"));
        } finally {
            StubServer.stop();   // the next start gets the stand-in's own routes back
        }
    }
}
