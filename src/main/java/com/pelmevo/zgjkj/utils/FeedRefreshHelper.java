package com.pelmevo.zgjkj.utils;

import com.ypy.eventbus.EventBus;

/**
 * The feed's "new posts" mark on the micro-talk tab: once a list has been refreshed, the new-post
 * count is cleared and the tab is told to hide its red point ("zuixin_red_point_gone", as
 * WeishuoNewFragment listens for).
 */
public class FeedRefreshHelper {
    private static final String KEY_NEW_COUNT = "notic_p_8";
    private static FeedRefreshHelper instance;

    public static synchronized FeedRefreshHelper getInstance() {
        if (instance == null) {
            instance = new FeedRefreshHelper();
        }
        return instance;
    }

    private FeedRefreshHelper() {
    }

    public void clearRedPoint() {
        SharedPrefs.getInstance().put(KEY_NEW_COUNT, 0);
        EventBus.getDefault().post("zuixin_red_point_gone");
    }

    public void refresh() {
        clearRedPoint();
    }

    public void notifyRefresh() {
        clearRedPoint();
    }

    public void notifyRefreshDone() {
        clearRedPoint();
    }

    public void onPullRefresh() {
        clearRedPoint();
    }
}
