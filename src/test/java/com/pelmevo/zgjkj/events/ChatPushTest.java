package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pelmevo.zgjkj.activitys.my.MsgDetailActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A message push (flag 110) opens the chat with its sender; a chat message pushed after it (a custom message,
 * flag 8) is passed on by the app's receiver to the open chat, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {

    @Test
    public void pushedChatMessageShowsInOpenChat() {
        AppHost host = new AppHost();
        host.startServer();
        Activity home = host.launch();
        // the system's part: the app's task, with the screen on top (the receiver asks for it)
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = home.getComponentName();
        shadowOf((ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        host.app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"flag\":110,\"newsid\":\"M0008\"}"));
        Activity chat = host.settle();
        assertEquals(String.valueOf(host.log()), MsgDetailActivity.class, chat.getClass());
        assertFalse(AppHost.texts(chat).contains("明天上午门诊见"));

        host.app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"flag\":8,\"msg\":{\"id\":901,\"content\":\"明天上午门诊见\","
                        + "\"ctime\":1765760000000,\"fromCard\":\"M0008\",\"fromName\":\"王护士\"}}"));
        host.settle();
        assertTrue(String.valueOf(AppHost.texts(chat)), AppHost.texts(chat).contains("明天上午门诊见"));
    }
}
