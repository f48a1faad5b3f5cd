package com.pelmevo.zgjkj.wallet;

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

/** J51: my orders, opened by the route the my tab uses, list the user's orders from the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderListScreenTest {

    @Test
    public void orderListShowsTheOrders() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        login(host);
        ARouter.getInstance().build("/user_center/ui/order_list").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.order.OrderListActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压用药指南（电子书）") && texts.contains("待支付"));
    }

    /** The state the app's login leaves (LoginPresenter): memcard and token, and the user in both layers. */
    static void login(AppHost host) {
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setLogined(2);
        me.setJigoucard("");
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        DeviceInfo.getInstance(host.app).setToken("M0007", "token-M0007");
        UserSession.getInstance().saveUserInfo(me);
        UserInfoBean bean = new UserInfoBean();
        bean.setMemcard("M0007");
        bean.setLogined(2);
        bean.setNickname("李医生");
        bean.setMemIdStatus(1);
        UserManager.getUserStore().saveUserInfo(bean);
    }
}
