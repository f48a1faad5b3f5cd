/*
 * Keeps a follow list in the file follows.txt and mirrors it to JPush as the tag set for an alias.
 * updateFollow reads the list, adds or removes one entry, writes it back, then calls
 * setAliasAndTags with a shared callback. That callback logs the result and, on code 6002 with a
 * network available, schedules a retry after 60 seconds.
 */
package com.pelmevo.zgjkj.push;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.FileStorage;
import com.pelmevo.zgjkj.utils.StringListUtils;
import com.pelmevo.zgjkj.utils.UserSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 推送关注列表管理，通过别名和标签设置推送
 */
public class PushAliasManager {


    private static PushAliasManager instance = null;

    /**
     * The first call creates the single instance; later calls return the same one.
     */
    public static synchronized PushAliasManager getInstance() {
        if (instance == null) {
            synchronized (PushAliasManager.class) {
                if (instance == null) {
                    instance = new PushAliasManager();
                }
            }
        }
        return instance;
    }

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("JPUSHTAG", "SUCCES");
                    break;
                case 6002:
                    // The retry is scheduled only when a network is available, yet the failure is
                    // logged either way.
                    if (NetworkUtils.isNetworkAvailable(ApplicationData.instance)) {
                        // 延迟 60 秒后重新设置别名和标签
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The retry uses the session memcard as alias, not the alias given
                                // to updateFollow, and resends the tags reported to this callback;
                                // passing aliasCallback again means another 6002 schedules another
                                // retry.
                                JPushInterface.setAliasAndTags(ApplicationData.instance, UserSession.getInstance().getMemcard(),
                                        JPushInterface.filterValidTags(tags), aliasCallback);
                                // Cancelling ends this one-shot Timer's background thread after
                                // the retry runs.
                                timer.cancel();
                            }
                        }, 1000 * 60);
                    }
                    Log.e("JPUSHTAG", "FAILED" + "---No network---" + "Time Out");
                    break;

                default:
                    Log.e("JPUSHTAG", "FALED" + code);
                    break;
            }
        }
    };

    /**
     * 更新本地保存的关注列表，并以其作为标签设置推送别名
     *
     * @param alias  推送别名
     * @param follow 关注项
     * @param isAdd  true 添加，false 删除
     */
    public void updateFollow(String alias, String follow, boolean isAdd) {
        FileStorage fileStorage = new FileStorage(ApplicationData.instance);
        List<String> follows;

        try {
            follows = fileStorage.readFileList("follows.txt");
        } catch (Exception e) {
            // A failed read falls back to an empty list, so the next write replaces the file's
            // contents with only the current change.
            follows = new ArrayList<>();
            e.printStackTrace();
        }

        // On an empty list an added follow is written directly.
        if (follows.size() == 0 && isAdd) {
            // follows为空，直接加
            try {
                follows.add(follow);
                fileStorage.writeFile(StringListUtils.listToString(follows), "follows.txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // follows存在，看一下操作的添加还是删除
            try {
                if (isAdd) {
                    // Adds are not checked for duplicates, so the file can hold the same follow
                    // twice.
                    follows.add(follow);
                } else {
                    // List.remove drops only the first matching entry and does nothing if the
                    // follow is absent; the file is rewritten either way.
                    follows.remove(follow);
                }
                fileStorage.writeFile(StringListUtils.listToString(follows), "follows.txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The HashSet collapses duplicates into one tag, and it is built from the in-memory list
        // even if the write above failed.
        Set<String> set = new HashSet<>(follows);
        JPushInterface.setAliasAndTags(ApplicationData.instance, alias, JPushInterface.filterValidTags(set), aliasCallback);
    }
}
