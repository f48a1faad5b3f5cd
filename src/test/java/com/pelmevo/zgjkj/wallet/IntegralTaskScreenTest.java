package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points tasks, opened by the route the my tab uses, show the task groups from the server; so does the older list of native://tasks. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTaskScreenTest {

    @Test
    public void pointsTasksShowTheGroups() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/user_integral_task").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.integral.task.IntegralTaskActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("日常任务") && texts.contains("新手任务"));
        assertTrue(texts, texts.contains("完善资料") || texts.contains("阅读资讯"));

        // the older task list (native://tasks) asks the same and reads the same groups
        shown = host.openLink("native://tasks");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Integral.IntegralTaskActivity", shown.getClass().getName());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("日常任务") && texts.contains("每日签到") && texts.contains("阅读资讯"));   // the second task laid out too
    }
}
