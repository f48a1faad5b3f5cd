/*
 * Holds the current user record in a static field and answers questions about it, returning
 * defaults such as "", 0 or false when no user is held. The record is read once, in the
 * constructor, from a JSON string in SharedPrefs or else from AppDataManager. saveUserInfo
 * replaces it, writes it to both stores and then rebuilds the WebView cookies through syncCookies.
 * A logined value of 2 means logged in, and isLogined, syncCookies and saveUserInfo all test for
 * it. The alias getters at the end forward to the original getters, so either name gives the same
 * result.
 */
package com.pelmevo.zgjkj.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmentBannerBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.AppDataManager;

import java.net.URLEncoder;
import java.util.List;

public class UserSession {

    /**
     * Static and shared by all callers; null means no user, and each getter then returns its
     * default.
     */
    private static UserInfo userInfo;
    private static UserSession instance;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }


    private UserSession() {

        // The saved JSON is used first; AppDataManager is asked only when that string is absent or
        // empty.
        String userInfoJsonStr = SharedPrefs.getInstance().getString("jkj_userInfo", "");
        if (TextUtils.isEmpty(userInfoJsonStr)) {
            userInfo = AppDataManager.getInstance().getLoginUserInfo();

        } else {
            userInfo = GsonUtils.getGson().fromJson(userInfoJsonStr, UserInfo.class);
        }
    }


    public void syncCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String domain = ".medsite.example";
            // Cookies are written only for a logged-in user; every value is set as a name=value
            // pair on the same domain, only the nickname is URL-encoded, and memType and
            // memAuthStatus both carry getMembertype.
            if (userInfo != null && userInfo.getLogined() == 2) {
                cookieManager.setCookie(domain, "memNickname=" + URLEncoder.encode(userInfo.getNickname()));
                cookieManager.setCookie(domain, "memType=" + userInfo.getMembertype());
                cookieManager.setCookie(domain, "platform=medsite");
                cookieManager.setCookie(domain, "authentication_member_card=" + userInfo.getMemcard());
                cookieManager.setCookie(domain, "memHeadImg=" + userInfo.getPhoto());
                cookieManager.setCookie(domain, "memToken=" + DeviceInfo.getInstance(ApplicationData.instance).getToken());
                cookieManager.setCookie(domain, "memAuthStatus=" + userInfo.getMembertype());
                cookieManager.setCookie(domain, "vip=" + userInfo.getVip());
                cookieManager.setCookie(domain, "expiryDate=" + userInfo.getExpiryDate());
                cookieManager.setCookie(domain, "vipType=" + userInfo.getVipType());
                cookieManager.setCookie(domain, "areMainAccount=" + userInfo.getAreMainAccount());
                cookieManager.setCookie(domain, "versionCode=" + DeviceInfo.getInstance(ApplicationData.instance).getVersionCode());
                cookieManager.setCookie(domain, "vipInfos=" + userInfo.getVipInfos());

            } else {
                // Without a logged-in user the existing cookies are cleared and only the platform
                // cookie is set again; the removal result is not used.
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean aBoolean) {

                    }
                });
                cookieManager.setCookie(domain, "platform=medsite");
            }
            // flush writes the cookie store to persistent storage so the values survive a restart.
            cookieManager.flush();
        } catch (Exception e) {
            // Any failure, such as URLEncoder.encode receiving a null nickname, is printed, and
            // the cookies after that point are not set.
            e.printStackTrace();
        }
    }

    public synchronized void saveUserInfo(UserInfo userInfo) {
        // Only a logged-in record is kept in memory and anything else clears it, yet the argument
        // itself, even when not logged in, is still passed to AppDataManager and stored as JSON.
        if (userInfo != null && userInfo.getLogined() == 2) {
            UserSession.userInfo = userInfo;
        } else {
            UserSession.userInfo = null;
        }
        AppDataManager.getInstance().insertOrUpdateUserInfo(userInfo);
        SharedPrefs.getInstance().put("jkj_userInfo", GsonUtils.getGson().toJson(userInfo));
        // Runs last so the cookies reflect the in-memory state just set.
        syncCookies();
    }


    public boolean isVip() {
        // The vip values 3 and 4 count as VIP, while getVip and getVipLevel return the raw value.
        return userInfo != null && (userInfo.getVip() == 4 || userInfo.getVip() == 3);
    }

    public int getVip() {
        return userInfo != null ? userInfo.getVip() : 0;
    }

    public String getMemcard() {
        return userInfo != null ? userInfo.getMemcard() : "";
    }

    public String getToken() {
        return userInfo != null ? userInfo.getToken() : "";
    }

    /**
     * 是否登陆
     */
    public boolean isLogined() {
        return userInfo != null && userInfo.getLogined() == 2;
    }

    public String getScoreCenterUrl() {
        return userInfo != null ? userInfo.getScoreCenterUrl() : "";
    }

    public String getScoreRule() {
        return userInfo != null ? userInfo.getScoreRule() : "";
    }

    public String getNickname() {
        return userInfo != null ? userInfo.getNickname() : "";
    }


    public String getPhoto() {
        return userInfo != null ? userInfo.getPhoto() : "";
    }

    public String getUserid() {
        return userInfo != null ? userInfo.getUserid() : "";
    }

    public int getMembertype() {
        return userInfo != null ? userInfo.getMembertype() : 0;
    }

    public int getMemIdStatus() {
        return userInfo != null ? userInfo.getMemIdStatus() : 0;
    }

    public boolean isIdentityChangable() {
        return userInfo != null && userInfo.isIdentityChangable();
    }

    public int getUsablescore() {
        return userInfo != null ? userInfo.getUsablescore() : 0;
    }

    public String getSummary() {
        return userInfo != null ? userInfo.getSummary() : "";
    }

    public int getVipLevel() {
        return userInfo != null ? userInfo.getVip() : 0;
    }

    public boolean isSignIn() {
        return userInfo != null && userInfo.isSignIn();
    }

    public boolean isYijianrenshi() {
        return userInfo != null && userInfo.isYijianrenshi();
    }

    public String getMybg() {
        return userInfo != null ? userInfo.getMybg() : "";
    }

    public String getInviteUrl() {
        return userInfo != null ? userInfo.getInviteUrl() : "";
    }

    public String getSinaid() {
        return userInfo != null ? userInfo.getSinaid() : "";
    }

    public String getWxid() {
        return userInfo != null ? userInfo.getWxid() : "";
    }

    public String getQqid() {
        return userInfo != null ? userInfo.getQqid() : "";
    }

    public String getMobile() {
        return userInfo != null ? userInfo.getMobile() : "";
    }

    public int getLogined() {
        // With no user the default is 1, a value other than 2, so it never reads as logged in.
        return userInfo != null ? userInfo.getLogined() : 1;
    }


    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns null rather than an empty list when no user is held.
     */
    public List<MyFragmentBannerBean> getAdList() {
        return userInfo != null ? userInfo.getAdList() : null;
    }

    // Names the other screens call these getters by.
    public boolean isLogin() {
        return isLogined();
    }

    public boolean isLoggedIn() {
        return isLogined();
    }

    /**
     * Same result as isLogined; no separate visitor check is made here.
     */
    public boolean isLoginedExcludeVisitor() {
        return isLogined();
    }

    public String getMemCard() {
        return getMemcard();
    }

    public String getUserId() {
        return getUserid();
    }

    public int getMemberType() {
        return getMembertype();
    }

    public String getNickName() {
        return getNickname();
    }

    public String getQqId() {
        return getQqid();
    }

    public String getSinaId() {
        return getSinaid();
    }

    public String getWxId() {
        return getWxid();
    }

    /** 1: the member's identity is certified. */
    public int getAuthStatus() {
        return getMemIdStatus();
    }

    /** The VIP value (3 and 4 are VIP kinds). */
    public int getUserType() {
        return getVip();
    }

    public int getUserLevel() {
        return getVipLevel();
    }
}
