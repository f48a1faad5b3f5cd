// Plain stand-in for the JiGuang JShare SDK (not served): no platform client is there, so share, authorize and getUserInfo
// answer onError (40009, client not installed) on the main thread, unless a test's own call to answerShare/answerAuthorize
// supplies the result for a platform.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;

public class JShareInterface {
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private static final Map<String, Boolean> shareAnswers = new HashMap<>();
    private static final Map<String, AccessTokenInfo> tokenAnswers = new HashMap<>();
    private static final Map<String, UserInfo> userAnswers = new HashMap<>();
    private static final Map<String, AccessTokenInfo> authorized = new HashMap<>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Test hook: the next shares to this platform complete (true) or are cancelled (false). */
    public static void answerShare(String platName, Boolean complete) {
        if (complete == null) {
            shareAnswers.remove(platName);
        } else {
            shareAnswers.put(platName, complete);
        }
    }

    /** Test hook: authorize on this platform answers with this token, and getUserInfo with this user. */
    public static void answerAuthorize(String platName, AccessTokenInfo token, UserInfo user) {
        if (token == null) {
            tokenAnswers.remove(platName);
            userAnswers.remove(platName);
        } else {
            tokenAnswers.put(platName, token);
            userAnswers.put(platName, user);
        }
    }

    public static void share(final String platName, ShareParams params, final PlatActionListener listener) {
        final Boolean answer = shareAnswers.get(platName);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Platform platform = new Platform(platName);
                if (answer == null) {
                    listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                            new Throwable(platName + " client not installed"));
                } else if (answer) {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onCancel(platform, Platform.ACTION_SHARE);
                }
            }
        });
    }

    public static boolean isAuthorize(String platName) {
        return authorized.containsKey(platName);
    }

    public static void authorize(final String platName, final AuthListener listener) {
        final AccessTokenInfo token = tokenAnswers.get(platName);
        post(new Runnable() {
            @Override
            public void run() {
                Platform platform = new Platform(platName);
                if (token == null) {
                    if (listener != null) {
                        listener.onError(platform, Platform.ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED,
                                new Throwable(platName + " client not installed"));
                    }
                    return;
                }
                authorized.put(platName, token);
                if (listener != null) {
                    listener.onComplete(platform, Platform.ACTION_AUTHORIZING, token);
                }
            }
        });
    }

    public static void removeAuthorize(final String platName, final AuthListener listener) {
        authorized.remove(platName);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(new Platform(platName), Platform.ACTION_REMOVE_AUTHORIZING, null);
                }
            }
        });
    }

    public static void getUserInfo(final String platName, final AuthListener listener) {
        final UserInfo user = authorized.containsKey(platName) ? userAnswers.get(platName) : null;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Platform platform = new Platform(platName);
                if (user == null) {
                    listener.onError(platform, Platform.ACTION_USER_INFO, ERROR_CLIENT_NOT_INSTALLED,
                            new Throwable(platName + " not authorized"));
                } else {
                    listener.onComplete(platform, Platform.ACTION_USER_INFO, user);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
