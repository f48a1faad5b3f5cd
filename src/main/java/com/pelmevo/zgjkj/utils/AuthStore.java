package com.pelmevo.zgjkj.utils;

import com.pelmevo.zgjkj.login.ThirdPartyLoginUser;

/**
 * Keeps the last third-party account the user authorized (for binding it), in the preferences.
 */
public class AuthStore {
    private static final String KEY = "third_party_auth_user";

    public static void save(ThirdPartyLoginUser user) {
        SharedPrefs.getInstance().put(KEY, user == null ? "" : GsonUtils.getGson().toJson(user));
    }
}
