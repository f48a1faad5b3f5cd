package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.usercenter.ui.usercenter.browsehistory.BrowseHistoryActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The browsing history (its route) lists what the user viewed, newest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListed() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/brose_history").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), BrowseHistoryActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls(), texts.contains("高血压规范化管理")
                && texts.contains("社区慢病随访规范解读"));
        assertTrue(String.valueOf(texts), texts.indexOf("高血压规范化管理") < texts.indexOf("社区慢病随访规范解读"));
    }

    /** The old history screen (the "my" tab's history row builds this intent) lists what the user viewed, newest first. */
    @Test
    public void oldHistoryListed() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.open(new android.content.Intent(host.app, com.pelmevo.zgjkj.activitys.my.MyHistoryActivity.class));
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.MyHistoryActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("浏览历史")
                && texts.contains("高血压规范化管理"));
    }
}
