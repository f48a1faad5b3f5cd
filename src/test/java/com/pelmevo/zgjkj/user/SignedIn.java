package com.pelmevo.zgjkj.user;

import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import user.UserManager;

/** The state a login leaves (LoginTest covers the login itself): both user layers and the memcard requests carry. */
final class SignedIn {
    private SignedIn() {
    }

    static void as(AppHost host, String memcard, String nickname) {
        UserInfoBean bean = new UserInfoBean();
        bean.setMemcard(memcard);
        bean.setUserid(memcard);   // as the login answers (LoginTest)
        bean.setNickname(nickname);
        bean.setLogined(2);
        UserManager.getUserStore().saveUserInfo(bean);
        UserInfo legacy = new UserInfo();
        legacy.setMemcard(memcard);
        legacy.setNickname(nickname);
        legacy.setJigoucard("");   // HeaderInterceptor sends it as a header (null fails the request)
        legacy.setLogined(2);
        UserSession.getInstance().saveUserInfo(legacy);
        DeviceInfo.getInstance(host.app).setMemCard(memcard);
    }
}
