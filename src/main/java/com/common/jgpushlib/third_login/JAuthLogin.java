/*
 * Drives third-party sign-in through JShareInterface from a single shared instance. Callers
 * configure it with setPlatName, setType and setAuthListener, then call authorize, because the
 * callbacks read these fields when they run. If the platform already holds an authorization, it is
 * removed first. Removal then leads to authorize, the token leads to getUserInfo, and the user
 * info is parsed into a JShareAuthInfo for the listener. Since all callers share one instance,
 * configuring it again replaces the platform, type and listener for any flow still running.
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
 * 第三方授权登录 单例
 */
public class JAuthLogin {

    private String platName;
    private int type;
    /**
     * volatile makes the unsynchronised first check in getInstance see a fully constructed object.
     */
    private volatile static JAuthLogin instance = null;
    private AuthVerificationListener listener;

    public static JAuthLogin getInstance() {
        // Checked again inside the lock, so two threads racing past the first check still create
        // only one instance.
        if (instance == null) {
            synchronized (JAuthLogin.class) {
                if (instance == null) {
                    instance = new JAuthLogin();
                }
            }
        }
        return instance;
    }


    private JAuthLogin() {

    }

    /**
     * Returns this, so the setters can be chained; the listener is read only when a callback
     * arrives.
     */
    public JAuthLogin setAuthListener(AuthVerificationListener authListener) {
        this.listener = authListener;
        return this;
    }

    /**
     * Either branch ends in a fresh authorization: when one already exists, the removal branch of
     * onComplete calls authorize after removing it.
     */
    public void authorize() {
        if (JShareInterface.isAuthorize(platName)) {
            JShareInterface.removeAuthorize(platName, authListener);
        } else {
            JShareInterface.authorize(platName, authListener);
        }
    }

    /**
     * Uses the same listener, so when removal completes, its branch in onComplete starts a new
     * authorization.
     */
    public void removeAuth() {
        JShareInterface.removeAuthorize(platName, authListener);
    }

    /**
     * 平台 名称
     */
    public JAuthLogin setPlatName(String platName) {
        this.platName = platName;
        return this;
    }

    /**
     * Read only for WeChat, when choosing the user id: 1 picks openid, and any other value picks
     * unionid.
     */
    public JAuthLogin setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * This one listener carries the whole chain: removal leads to authorize, the token leads to
     * getUserInfo, and user info ends it. Passing this keeps each callback here.
     */
    private final AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo info) {
            //授权成功
            if (action == Platform.ACTION_AUTHORIZING) {
                if (info instanceof AccessTokenInfo) {
                    AccessTokenInfo accessTokenInfo = (AccessTokenInfo) info;
                    String token = accessTokenInfo.getToken();
                    long expiration = accessTokenInfo.getExpiresIn();
                    String refreshToken = accessTokenInfo.getRefeshToken();
                    String openid = accessTokenInfo.getOpenid();
                    String originData = info.getOriginData();
                    LogUtils.d("ThirdLoginManage", "openid:" + openid + ",token:" + token + ",expiration:" + expiration + ",refresh_token:" + refreshToken);
                    LogUtils.d("ThirdLoginManage", "originData:" + originData);
                    //获取用户信息
                    JShareInterface.getUserInfo(platName, this);
                }
            }

            //获取用户信息成功
            else if (action == Platform.ACTION_USER_INFO) {
                if (info instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) info;
                    String openid = userInfo.getOpenid();
                    String name = userInfo.getName();
                    String imageUrl = userInfo.getImageUrl();
                    int gender = userInfo.getGender();
                    String originData = info.getOriginData();
                    LogUtils.d("ThirdLoginManage", "openid:" + openid + ",name:" + name + ",gender:" + gender + ",imageUrl:" + imageUrl);
                    LogUtils.d("ThirdLoginManage", "originData:" + originData);

                    // The platform's raw JSON becomes the JShareAuthInfo; the platform name is
                    // stored on it so the receiver knows the source.
                    JShareAuthInfo shareAuthInfo = GsonUtils.fromLocalJson(originData, JShareAuthInfo.class);
                    shareAuthInfo.setPlatName(platName);
                    //此处需要分别获取
                    if (platName.equals(Wechat.Name)) {
                        //微信：type 为 1 时用 openid，否则用 unionid
                        if (type == 1) {
                            shareAuthInfo.setUserId(openid);
                        } else {
                            shareAuthInfo.setUserId((shareAuthInfo.getUnionid()));
                        }

                    } else {
                        shareAuthInfo.setUserId(openid);
                    }
                    listener.authSuccess(shareAuthInfo);
                }

            }

            //先解除授权后重新授权
            else if (action == Platform.ACTION_REMOVE_AUTHORIZING) {
                JShareInterface.authorize(platName, this);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errCode, Throwable error) {
            // Errors and cancels from any step, whether removal, authorizing or fetching user
            // info, map to one callback each. errCode and error are not passed on.
            listener.authFail();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            listener.authCancel();
        }
    };

    public interface AuthVerificationListener {
        void authSuccess(JShareAuthInfo userInfo);

        void authCancel();

        void authFail();
    }

}
