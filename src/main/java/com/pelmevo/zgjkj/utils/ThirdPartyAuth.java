package com.pelmevo.zgjkj.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmevo.zgjkj.login.ThirdPartyLoginUser;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;

/**
 * Third-party sign-in over JShare: authorizes the chosen platform, reads its user and hands it on
 * as a ThirdPartyLoginUser. The setters return this so a sign-in is set up in one chain.
 */
public class ThirdPartyAuth {

    public static abstract class AuthCallback {
        public abstract void authSuccess(ThirdPartyLoginUser user);

        public void authFail() {
        }

        public void authCancel() {
        }
    }

    private static final ThirdPartyAuth INSTANCE = new ThirdPartyAuth();

    private String platName;
    private int platform;
    private int mode;
    private AuthCallback callback;

    public static ThirdPartyAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        JShareInterface.init(context);
    }

    public ThirdPartyAuth setPlatform(String platName) {
        this.platName = platName;
        return this;
    }

    public ThirdPartyAuth setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public ThirdPartyAuth setPlatName(String platName) {
        this.platName = platName;
        return this;
    }

    public ThirdPartyAuth setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ThirdPartyAuth setType(int type) {
        return setMode(type);
    }

    public ThirdPartyAuth setAuthType(int type) {
        return setMode(type);
    }

    public ThirdPartyAuth setCallback(AuthCallback callback) {
        this.callback = callback;
        return this;
    }

    public ThirdPartyAuth setAuthCallback(AuthCallback callback) {
        return setCallback(callback);
    }

    public ThirdPartyAuth authorize(String platName) {
        return setPlatform(platName);
    }

    public void start() {
        authorize();
    }

    /** Authorizes the platform set, then reads its user; the callback set gets the outcome. */
    public void authorize() {
        final String name = platName;
        final AuthCallback cb = callback;
        JShareInterface.authorize(name, new Listener(cb) {
            @Override
            public void onComplete(Platform p, int action, BaseResponseInfo data) {
                JShareInterface.getUserInfo(name, new Listener(cb) {
                    @Override
                    public void onComplete(Platform p, int action, BaseResponseInfo data) {
                        UserInfo info = (UserInfo) data;
                        JsonObject json = new JsonObject();
                        json.addProperty("nickname", info.getName());
                        json.addProperty("headimgurl", info.getImageUrl());
                        json.addProperty("sex", info.getGender());
                        json.addProperty("platName", name);
                        json.addProperty("userId", info.getOpenid());
                        if (cb != null) {
                            cb.authSuccess(new Gson().fromJson(json, ThirdPartyLoginUser.class));
                        }
                    }
                });
            }
        });
    }

    private abstract static class Listener implements AuthListener {
        private final AuthCallback cb;

        Listener(AuthCallback cb) {
            this.cb = cb;
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (cb != null) {
                cb.authFail();
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (cb != null) {
                cb.authCancel();
            }
        }
    }
}
