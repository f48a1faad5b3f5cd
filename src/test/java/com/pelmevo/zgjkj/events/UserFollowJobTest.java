package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import user.UserManager;

/** J60: following a user from the user's page: UserFollowService sends the follow with the page's member card. */
@RunWith(RobolectricTestRunner.class)
public class UserFollowJobTest {

    @Test
    public void followOnUserPageReachesServer() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        signIn(host, "M0007");
        ARouter.getInstance().build("/user_center/ui/user_center").withString("memCard", "M0008").navigation(host.current());
        Activity page = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.UserCenterNewActivity",
                page.getClass().getName());
        host.click("tv_edit_info");
        assertTrue(host.log() + " " + AppHost.texts(page) + " " + StubServer.start().calls(),
                host.log().contains("ran job com.pelmevo.common.common.service.UserFollowService"));
        assertTrue(StubServer.start().calls().toString(), StubServer.start().store().marked("follow:M0007:M0008"));
        System.out.println("after follow: " + AppHost.texts(page));
    }

    static void signIn(AppHost host, String memcard) {
        UserInfo me = new UserInfo();
        me.setMemcard(memcard);
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard(memcard);   // the memcard the requests carry
        UserInfoBean bean = new UserInfoBean();   // the Kotlin layer's account (LoginModel saves both)
        bean.setMemcard(memcard);
        bean.setUserid(memcard);
        bean.setLogined(2);
        UserManager.getUserStore().saveUserInfo(bean);
    }
}
