package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP tasks, opened by their route, list the tasks; claiming a finished one shows the reward. */
@RunWith(RobolectricTestRunner.class)
public class VipTaskScreenTest {

    @Test
    public void claimFinishedTaskShowsReward() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/vip_task").navigation(host.current());
        Activity shown = host.settle();
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(host.log() + " " + texts, texts.contains("连续签到7天领7天会员") && texts.contains("领取"));
        host.click("tv_not_received");
        DialogFragment reward = (DialogFragment) ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("PersonalTipsDialogFragment");
        assertNotNull(host.log() + " " + StubServer.start().calls(), reward);
        String shownReward = String.valueOf(AppHost.texts(reward.getDialog().getWindow().getDecorView()));
        assertTrue(shownReward, shownReward.contains("恭喜获得7天个人会员"));
    }
}
