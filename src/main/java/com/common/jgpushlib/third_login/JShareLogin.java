/*
 * Runs third-party sign-in through JShareInterface using one shared instance. A caller sets the
 * platform name and listener, then calls authorize, because the callbacks read both fields at the
 * moment they run. An existing authorization is removed and then requested again. The token step
 * fetches user info, which is parsed into a JShareAuthInfo and handed to the listener if one is
 * set. Reconfiguring the shared instance redirects any flow already in progress.
 */
package com.common.jgpushlib.third_login;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.common.frame.utils.GsonUtils;
import com.common.frame.utils.LogUtils;
import com.pelmevo.common.common.bean.jg.JShareAuthInfo;

/**
 * 第三方平台登录
 */
public class JShareLogin {
    /**
     * volatile lets the unlocked check in getInstance only ever see a completely constructed
     * instance.
     */
    private static volatile JShareLogin instance;
    private String platformName;

    public static JShareLogin getInstance() {
        // The second check under the lock keeps racing threads from each building an instance.
        if (instance == null) {
            synchronized (JShareLogin.class) {
                if (instance == null) {
                    instance = new JShareLogin();
                }
            }
        }
        return instance;
    }

    private JShareLogin() {

    }

    /**
     * May be left unset; every callback checks for null before notifying.
     */
    public JShareLogin setAuthListener(LoginVerificationListener authListener) {
        this.authVerificationListener = authListener;
        return this;
    }

    /**
     * An existing authorization is removed first; the removal branch in onComplete then calls
     * authorize, so each call ends in a new authorization.
     */
    public void authorize() {
        if (JShareInterface.isAuthorize(platformName)) {
            JShareInterface.removeAuthorize(platformName, authListener);
        } else {
            JShareInterface.authorize(platformName, authListener);
        }
    }

    /**
     * 名称
     */
    public JShareLogin setPlatName(String platName) {
        this.platformName = platName;
        return this;
    }

    private LoginVerificationListener authVerificationListener;

    /**
     * The chain is: removal done leads to authorize, the token leads to getUserInfo, and user
     * info is delivered. Passing this keeps each step here.
     */
    private final AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo info) {
            if (action == Platform.ACTION_REMOVE_AUTHORIZING) {
                // Passing this keeps the new authorization's result in this listener.
                JShareInterface.authorize(platformName, this);
            } else if (action == Platform.ACTION_USER_INFO) {
                if (info instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) info;
                    String openid = userInfo.getOpenid();
                    String name = userInfo.getName();
                    String imageUrl = userInfo.getImageUrl();
                    int gender = userInfo.getGender();
                    String originData = info.getOriginData();
                    LogUtils.d("ThirdLoginManage", "openid:$openid,name:$name,gender:$gender,imageUrl:$imageUrl");
                    LogUtils.d("ThirdLoginManage", "originData:$originData");
                    // The raw JSON from the platform is parsed into the result, and the platform
                    // name is recorded on it.
                    JShareAuthInfo authInfo = GsonUtils.fromLocalJson(originData, JShareAuthInfo.class);
                    authInfo.setPlatName(platformName);
                    // WeChat always uses the unionid parsed from the JSON, with no type switch;
                    // other platforms use the openid from UserInfo.
                    if (platformName.equals(Wechat.Name)) {
                        authInfo.setUserId(authInfo.getUnionid());
                    } else {
                        authInfo.setUserId(openid);
                    }
                    // With no listener set, the parsed result is dropped without notice.
                    if (authVerificationListener != null) {
                        authVerificationListener.authSuccess(authInfo);
                    }
                }
            } else if (action == Platform.ACTION_AUTHORIZING) {
                if (info instanceof AccessTokenInfo) {
                    AccessTokenInfo accessTokenInfo = (AccessTokenInfo) info;
                    String token = accessTokenInfo.getToken();
                    long expiration = accessTokenInfo.getExpiresIn();
                    String refreshToken = accessTokenInfo.getRefeshToken();
                    String openid = accessTokenInfo.getOpenid();
                    String originData = info.getOriginData();
                    LogUtils.d("ThirdLoginManage", "openid:$openid,token:$token,expiration:$expiration,refresh_token:$refreshToken");
                    LogUtils.d("ThirdLoginManage", "originData:$originData");
                    // The user-info result comes back here under ACTION_USER_INFO, which finishes
                    // the chain.
                    JShareInterface.getUserInfo(platformName, this);
                }
            }
        }

        @Override
        public void onError(Platform platform, int action, int errCode, Throwable error) {
            // A failure at any step, whether removal, authorizing or user info, reaches authFail;
            // the error code and throwable stay here.
            if (authVerificationListener != null) {
                authVerificationListener.authFail();
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (authVerificationListener != null) {
                authVerificationListener.authCancel();
            }
        }
    };

    public interface LoginVerificationListener {
        void authSuccess(JShareAuthInfo userInfo);

        /** A cancelled authorisation; the callers that don't handle it hear nothing. */
        default void authCancel() {
        }

        /**
         * Called with no arguments, so implementers cannot tell which step failed or why.
         */
        void authFail();
    }
}
