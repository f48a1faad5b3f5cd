package com.pelmevo.zgjkj.college;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import user.UserManager;

/** The college tests' part of the host: the app started with M0007 (the organisation's head) signed in, a route opened. */
final class CollegeHost {
    private CollegeHost() {
    }

    /** Starts the app and the stand-in, signs M0007 in as the login screen leaves it, and opens the route. */
    static Activity openSignedIn(AppHost host, String route) {
        host.startServer();
        host.launch();
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setNickname("李医生");
        me.setToken("token-M0007");
        me.setJigoucard("");
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        DeviceInfo.getInstance(host.app).setToken("M0007", "token-M0007");
        UserInfoBean bean = new UserInfoBean();
        bean.setMemcard("M0007");
        bean.setLogined(2);
        bean.setNickname("李医生");
        bean.setMemIdStatus(1);
        UserManager.getUserStore().saveUserInfo(bean);
        ARouter.getInstance().build(route).navigation(host.current());
        return host.settle();
    }
}
