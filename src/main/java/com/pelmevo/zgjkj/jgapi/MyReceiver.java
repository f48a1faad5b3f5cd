/*
 * Handles JPush callbacks for the app. Custom messages reach onMessage, which reads a numeric flag
 * from the JSON payload. Depending on the flag it broadcasts a chat message, starts AppService or
 * the sync service, or posts an EventBus event carrying the payload's "msg" string. Vibration and
 * sound follow separate payload fields whatever the flag. A notification's arrival only triggers a
 * sync for flag 27. Tapping a notification parses its extras, opens the screen chosen by their
 * flag in a new task, then reports an app start. getTopActivityName lets some branches react
 * differently when a matching screen is already on top.
 */
package com.pelmevo.zgjkj.jgapi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.MsgDetailActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.WithdrawalsRecordListActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoAreaActivity;
import com.pelmevo.zgjkj.activitys.wk.ZhikuAreaDetailListActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.eventbusclick.JpushCollegeEvent;
import com.pelmevo.zgjkj.request.parser.JsonParser;
import com.pelmevo.zgjkj.services.AppService;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.VibrateUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.AppStringStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        String message = customMessage.message;
        // Each JsonParser call reads the raw payload string on its own. The flag picks at most one
        // branch. A flag other than 8, 9, 10 or 23 to 27 skips all of them but still reaches the
        // vibration and sound steps.
        int t = JsonParser.getFlag(message);
        boolean land = JsonParser.isVibrate(message);
        boolean music = JsonParser.isMusic(message);
        //聊天消息
        if (t == 8) {
            // Flag 8 is a chat message. The parsed MsgInfo travels as a Serializable inside a
            // nested Bundle, so receivers of the chatmsg broadcast must read the "datas" bundle
            // first and then its "msg" entry.
            MsgInfo msgInfo = JsonParser.parseMsg(message, "msg");
            Intent intent = new Intent("com.pelmevo.zgjkj.receive.intent.chatmsg");
            Bundle datas = new Bundle();
            datas.putSerializable("msg", msgInfo);
            intent.putExtra("datas", datas);
            context.sendBroadcast(intent);
            // Flags 8, 9 and 10 each end by starting the sync service after their own work.
            DeviceInfo.getInstance(context).startSyncService();
        } else if (t == 9) {
            JsonParser.parseMsgWithHeadImg(message, "msg").setNoReadCount(1);

            DeviceInfo.getInstance(context).startSyncService();
        } else if (t == 10) {

            // Flag 10 asks AppService to run its code 33 task. The code rides in a "datas" Bundle,
            // like the chat broadcast.
            Intent i = new Intent(context, AppService.class);
            Bundle dd = new Bundle();
            dd.putInt("code", 33);
            i.putExtra("datas", dd);
            // From Android 8.0 a background start needs startForegroundService, which requires
            // AppService to call startForeground shortly after starting or the system stops it.
            // Older versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            } else {
                context.startService(i);
            }
            DeviceInfo.getInstance(context).startSyncService();
        } else if (t == 23) { //学习记录
            // Flag 23 posts learning-record status to EventBus code 7 as an already parsed object
            // rather than a raw string.
            EventBusHelper.postEvent(7, JsonParser.parseLessonStatus(message, "msg"));
        } else if (t == 24) {
            // Flags 24 to 27 share one pattern. The "msg" value is taken as a string, left empty
            // when the key is missing or the payload is not valid JSON, and posted under key
            // "data". Flags 24 and 27 both use event code 6, so subscribers cannot tell them
            // apart; 25 uses 15 and 26 uses 21.
            String url = "";
            try {
                JSONObject jo = new JSONObject(message);
                if (jo.has("msg")) {
                    url = jo.getString("msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBusHelper.newBuilder(6)
                    .put("data", url).post();
        } else if (t == 25) { //审查状态
            String url = "";
            try {
                JSONObject jo = new JSONObject(message);
                if (jo.has("msg")) {
                    url = jo.getString("msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBusHelper.newBuilder(15)
                    .put("data", url).post();
        } else if (t == 26) { //审查状态
            String url = "";
            try {
                JSONObject jo = new JSONObject(message);
                if (jo.has("msg")) {
                    url = jo.getString("msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBusHelper.newBuilder(21)
                    .put("data", url).post();
        } else if (t == 27) {
            String url = "";
            try {
                JSONObject jo = new JSONObject(message);
                if (jo.has("msg")) {
                    url = jo.getString("msg");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventBusHelper.newBuilder(6)
                    .put("data", url).post();
        }

        // Vibration and sound depend only on their own payload fields, so a message with an
        // unknown flag can still vibrate for 1000 ms and ring.
        if (land) {
            VibrateUtils.vibrate2(context, 1000L);
        }
        if (music) {
            // Plays the default notification sound once; nothing here keeps or stops the Ringtone
            // afterwards.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        }
    }

    /**
     * Alias set and delete results go to the base class only; no app state changes here.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 通知到达的监听
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        try {
            // Only flag 27 in the notification extras does anything here: it starts the sync
            // service as soon as the notification arrives, before any tap. Parse errors are
            // printed and swallowed, so they do not propagate back to the push SDK.
            int t = JsonParser.getFlag(message.notificationExtras);
            if (t == 27) {
                DeviceInfo.getInstance(context).startSyncService();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知点击事件的监听
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        String msg = message.notificationExtras;
        Bundle bundle = new Bundle();
        // Null or blank extras open nothing and skip the app-start report. Any other extras are
        // reported once as a push launch after the flag handling, even when the JSON fails to
        // parse or no flag matches.
        if (msg != null && !"".equals(msg.trim())) {
            try {
                JSONObject obj = new JSONObject(msg);
                // A missing flag reads as 0, which no branch handles, and a missing url reads as
                // an empty string. Flags 25, 26, 27 and 92 are matched only to be ignored, so,
                // like unknown flags, they lead only to the app-start report.
                int flag = obj.optInt("flag", 0);
                String url = obj.optString("url");
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver has no activity to start
                // from. Adding CLEAR_TOP brings an existing NewsDetailActivity in the task to the
                // top and finishes the screens above it. Branches with NEW_TASK alone, such as 51,
                // 52, 54 and 110, can stack another instance. A missing newsid becomes 0.
                if (flag == 1) {//图文资讯详情推送
                    int newsId = obj.optInt("newsid");

                    Intent mIntent = new Intent(context, NewsDetailActivity.class);
                    mIntent.putExtra("viewfrom", "push");
                    mIntent.putExtra("newsId", newsId);
                    mIntent.putExtras(bundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 51) {//图集
                    int newsId = obj.optInt("newsid");
                    Intent mIntent = new Intent(context, NewsPhotosDetailActivity.class);
                    mIntent.putExtra("viewfrom", "push");
                    mIntent.putExtra("newsId", newsId);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                } else if (flag == 52) {//视频
                    int newsId = obj.optInt("newsid");
                    Intent mIntent = new Intent(context, NewsDetailActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.putExtra("viewfrom", "push");
                    mIntent.putExtra("newsId", newsId);
                    mIntent.putExtra("newType", 3);
                    context.startActivity(mIntent);
                } else if (flag == 53) {//新闻 根据新闻id判断是否跳转至视频详情
                    int newsId = obj.optInt("newsid");
                    Intent mIntent = new Intent(context, NewsDetailActivity.class);
                    mIntent.putExtra("newType", 3);
                    mIntent.putExtra("viewfrom", "push");
                    mIntent.putExtra("newsId", newsId);
                    mIntent.putExtras(bundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 54) {//短视频 根据新闻id判断是否跳转至短视频详情
                    int newsId = obj.optInt("newsid");
                    Intent mIntent = new Intent(context, ShortVideoDetailsActivity.class);
                    mIntent.putExtra("viewfrom", "push");
                    mIntent.putExtra("newsId", newsId);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                } else if (flag == 4) {//专题资讯推送
                    int newsId = obj.optInt("newsid");
                    // Special-topic pushes mark their origin with type "noti" instead of the
                    // viewfrom extra used by the news branches.
                    Intent mIntent = new Intent(context, ZhuanTiActivity.class);
                    mIntent.putExtra("newsId", newsId);
                    mIntent.putExtra("type", "noti");
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 5) {//新闻资讯详情推送
                    int newsId = obj.optInt("newsid");
                    Intent mIntent = new Intent(context, NewsDetailActivity.class);

                    mIntent.putExtra("viewfrom", "push");
                    mIntent.putExtra("newsId", newsId);
                    mIntent.putExtras(bundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 6) {
                    // Flag 6 opens the browser screen without a url extra, unlike flag 99 further
                    // down.
                    Intent i = new Intent(context, DefaultBrowserActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (flag == 20) {//提现详情信息
                    // Withdrawal records need a signed-in user. Otherwise only the quick login
                    // screen opens, and this code does not open the record list afterwards.
                    if (UserSession.getInstance().isLogined()) {
                        Intent i = new Intent(context, WithdrawalsRecordListActivity.class);
                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    } else {
                        QuicklyLoginActivity.startLogin(context);
                    }

                } else if (flag == 25 || flag == 26) {//认证信息列表
                    // 不做处理
                } else if (flag == 99) {
                    // Flag 99 passes the payload url to the browser as is, so an absent url
                    // arrives as an empty string.
                    Intent i = new Intent(context, DefaultBrowserActivity.class);
                    i.putExtra("url", url);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                } else if (flag == 100) {//干货图集详情页
                    // Flags 100 and 102 open the same image pager, with newsid passed as its
                    // docid.
                    Intent mIntent = new Intent(context, ImagePagerActivity.class);
                    mIntent.putExtra("docid", obj.optInt("newsid"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 101) {//干货视频详情页
                    Intent mIntent = new Intent(context, VideoActivity.class);
                    mIntent.putExtra("videoid", obj.optInt("newsid"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 102) {//专区-干货图集
                    Intent mIntent = new Intent(context, ImagePagerActivity.class);
                    mIntent.putExtra("docid", obj.optInt("newsid"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 103) {//专区-干货列表页(图集\视频)
                    ZhikuAreaDetailListActivity.start(context, obj.optInt("newsid"));
                } else if (flag == 104) {//干货专区列表页
                    Intent mIntent = new Intent(context, VideoAreaActivity.class);
                    mIntent.putExtra("id", obj.optInt("newsid"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                } else if (flag == 21 || flag == 115) {//学习记录列表页
                    Intent i = new Intent(context, CollegeCurriculumActivity.class);
                    int courseId = obj.optInt("newsid");
                    // When the course screen or the live screen is already on top, it first gets a
                    // JpushCollegeEvent with the course id and code 999 or 997, sent over the ypy
                    // EventBus. The course screen is then launched in every case through its
                    // launchActivity helper.
                    if (CollegeCurriculumActivity.class.getName().equals(getTopActivityName(context))) {
                        com.ypy.eventbus.EventBus.getDefault().post(new JpushCollegeEvent(courseId, 999));
                    } else if (VideoLiveActivity.class.getName().equals(getTopActivityName(context))) {
                        com.ypy.eventbus.EventBus.getDefault().post(new JpushCollegeEvent(courseId, 997));
                    }
                    i.putExtra("courseId", courseId);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    CollegeCurriculumActivity.launchActivity(context, i);
                } else if (flag == 22) {//直播详情
                    int liveId = obj.optInt("newsid");
                    VideoLiveActivity.Launcher.start(context, liveId);
                } else if (flag == 27) {
                    // 不做处理
                } else if (flag == 91) {//查看健VIP详情
                    Intent mIntent;
                    // The VIP page address comes from the "vipUrl5000" preference with a built-in
                    // fallback. So the emptiness check fails only when an empty string has been
                    // stored.
                    String url91 = SharedPrefs.get(context, "zgjkj_sharepref", Context.MODE_PRIVATE)
                            .getString("vipUrl5000", "http://www.medportal.example/z/appvip/member.html");
                    if (StringUtils.isNotEmpty(url91)) {
                        mIntent = new Intent(context, DefaultBrowserActivity.class);
                        mIntent.putExtra("url", url91);
                        mIntent.putExtra("isVip", true);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mIntent);
                    }
                } else if (flag == 92) {//查看健康护航VIP详情
                    // 不做处理
                } else if (flag == 110) {//消息推送
                    // The member card is read as a string from newsid. A new MsgDetailActivity
                    // opens unless that screen is on top and the stored value equals this card.
                    // With "A" stored and on screen, a push for "A" does nothing, a push for "B"
                    // opens another instance, and an empty stored value always opens one.
                    String memCard = obj.optString("newsid");
                    if (MsgDetailActivity.class.getName().equals(getTopActivityName(context))) {
                        if (StringUtils.isNotEmpty(AppStringStore.getInstance().getValue())) {
                            //不是同一个人
                            if (!AppStringStore.getInstance().getValue().equals(memCard)) {
                                Intent mIntent = new Intent(context, MsgDetailActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mIntent.putExtra("memcard", memCard);
                                mIntent.putExtra("msgtype", 1);
                                context.startActivity(mIntent);
                            }
                        } else {
                            Intent mIntent = new Intent(context, MsgDetailActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mIntent.putExtra("memcard", memCard);
                            mIntent.putExtra("msgtype", 1);
                            context.startActivity(mIntent);
                        }
                    } else {
                        Intent mIntent = new Intent(context, MsgDetailActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("memcard", memCard);
                        mIntent.putExtra("msgtype", 1);
                        context.startActivity(mIntent);
                    }


                } else if (flag == 112) {//讲师详情
                    int lid = obj.optInt("newsid");
                    // The lecturer id is passed as text, so a missing newsid becomes "0".
                    LecturerDetailsActivity.start(context, lid + "");
                } else if (flag == 113) {//积分中心
                    // Nothing opens when the session's points-center address is empty.
                    if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                        DefaultBrowserActivity.launch(context, UserSession.getInstance().getScoreCenterUrl());
                    }
                } else if (flag == 114) {//电子书
                    int id = obj.optInt("newsid");
                    EBookDetailActivity.Launcher.start(context, id);

                } else if (flag == 1000) {
                    //deeplink 处理
                    if (!(TextUtils.isEmpty(url))) {
                        // Only a non-empty url reaches DeepLinkRouter; an empty one opens nothing.
                        DeepLinkRouter.route(context, url);
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, because every field read uses
                // opt methods with defaults. The error is printed and the app-start report still
                // runs.
                e.printStackTrace();
            }
            //推送启动
            EventReporter.reportEvent(context, "app_start", "推送启动");
        }
    }

    //返回最顶层的Activity类名
    public String getTopActivityName(Context context) {
        // getRunningTasks(1) asks for the front task only. It is deprecated since Android 5.0 and
        // then returns just the caller's own tasks, possibly with home, which is enough for
        // comparing against this app's activity names.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        String runningActivity = "";
        // With no task info the result stays an empty string, which matches no activity class name
        // that the callers compare against.
        if (taskInfos != null && !taskInfos.isEmpty()) {
            runningActivity = taskInfos.get(0).topActivity.getClassName();
        }
        return runningActivity;
    }
}
