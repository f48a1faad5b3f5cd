package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeClassmateActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeDownChooseActivity;
import com.pelmevo.zgjkj.activitys.my.download.MyDownLoadActivity;
import com.pelmevo.zgjkj.activitys.my.download.MyDownLoadLessonActivity;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.fragments.mydownload.DownLoadedFragment;
import com.pelmevo.zgjkj.fragments.mydownload.DownLoadingFragment;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A signed-in user opens a video course: its current lesson's play address comes from the stand-in and the lesson plays;
 * a comment written on the course (评论) is sent and listed on the course's comments.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordedLessonTest {
    @Test
    public void lessonPlays() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        // The user is on Wi-Fi (on another network the player first asks before using mobile data).
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity shown = host.openLink("native://course?id=201");
        assertEquals(String.valueOf(host.log()), CollegeCurriculumActivity.class, shown.getClass());
        assertTrue(String.valueOf(StubServer.start().calls()),
                StubServer.start().calls().contains("appserver/phone/lessonShfe.xhtml"));
        TxVideoPlayerController player = shown.findViewById(R.id.video_player);
        player.getmCenterStart().performClick();
        host.settle();
        assertTrue("idle " + player.isIdle(),
                player.isPlaying() || player.isBufferingPlaying());
        host.click("rl_college_pl");
        android.view.View box = ((android.support.v4.app.FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("custom1").getView();
        ((android.widget.TextView) box.findViewById(R.id.layout_pop_pinglun_input)).setText("第一讲的案例很典型");
        box.findViewById(R.id.layout_pop_pinglun_btn).performClick();
        host.settle();
        shown = host.click("ll_college_pinglun");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.CollegeCommentActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("第一讲的案例很典型"));
    }

    /** A class course's lesson screen: another lesson tapped in the catalog strip is the one the player names. */
    @Test
    public void classLessonTappedIsTheOneShown() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.open(new Intent(host.current(), CollegeClassmateActivity.class)
                .putExtra("courseId", 201).putExtra("classId", 11));
        TextView title = shown.findViewById(com.hys.utils.R.id.title);
        assertTrue(String.valueOf(AppHost.texts(shown)), title.getText().toString().startsWith("第1讲"));
        RecyclerView strip = shown.findViewById(R.id.rv_ml);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.settle();
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("第2讲"));
    }

    /** A class course whose lessons are not up yet (an empty catalog) opens on its name, with no courseware and nothing to play. */
    @Test
    public void classCourseWithoutLessonsOpens() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StubServer.start().store().find("courses", 202).put("lessons", 0);
        Activity shown = host.open(new Intent(host.current(), CollegeClassmateActivity.class)
                .putExtra("courseId", 202).putExtra("classId", 11));
        assertTrue(String.valueOf(host.log()), AppHost.texts(shown).contains("糖尿病足的预防"));
        assertEquals(android.view.View.GONE, shown.findViewById(R.id.tv_kejian_titel).getVisibility());   // no lesson's courseware
        assertTrue(String.valueOf(StubServer.start().calls()), !StubServer.start().calls().contains("appserver/phone/courseShfe.xhtml"));
    }

    /**
     * My downloads has no starter in the program that a user reaches (MyDownLoadActivity.start is only called from
     * CollegeDownChooseActivity, which only MyDownLoadLessonActivity starts), so it is opened by its own start method.
     * A course saved for download the way the choose screen saves it (VideoDownloader.insertCourse) with no lesson
     * finished is not listed: both tabs show their empty state; a tap on 下载中 switches to the downloading list.
     */
    @Test
    public void downloadsShowTabs() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0008", "王护士");   // not the download test's user: its finished lesson stays in the download stores' statics
        CollegeCurriculumDetailsBean.DatasBean course = new CollegeCurriculumDetailsBean.DatasBean();
        course.setCourseId(201);
        course.setCourseName("高血压规范化管理");
        course.setMemcard("M0008");
        VideoDownloader.insertCourse(course);
        MyDownLoadActivity.start(host.current(), 0);
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), MyDownLoadActivity.class, shown.getClass());
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) shown).getSupportFragmentManager();
        assertTrue(fm.getFragments().toString(), fm.findFragmentByTag("0") instanceof DownLoadedFragment && fm.findFragmentByTag("0").isVisible());
        assertEquals(android.view.View.VISIBLE, fm.findFragmentByTag("0").getView().findViewById(R.id.zhanweitu).getVisibility());
        assertTrue(tap(shown.getWindow().getDecorView(), "下载中"));
        host.settle();
        assertTrue(fm.getFragments().toString(), fm.findFragmentByTag("1") instanceof DownLoadingFragment
                && fm.findFragmentByTag("1").isVisible() && !fm.findFragmentByTag("0").isVisible());
        assertEquals(android.view.View.VISIBLE, fm.findFragmentByTag("1").getView().findViewById(R.id.zhanweitu).getVisibility());
    }

    /**
     * Nothing in the program starts the lesson picker (CollegeDownChooseActivity): it is opened with the intent it reads,
     * the course as the stand-in's course detail gives it. The user picks the first lesson and taps 下载: Aria fetches its
     * video from the stand-in's files, My downloads opens; when the file is in, 已下载 lists the course, and a tap on it
     * opens MyDownLoadLessonActivity with the lesson.
     */
    @Test
    public void lessonDownloadsToDownloadedTab() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "王医生");
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        org.robolectric.shadows.ShadowStatFs.registerStats(host.app.getFilesDir(), 100000, 100000, 100000);   // free space
        shadowOf(host.app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);   // granted at install; the user allowed storage
        String detail = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(com.pelmevo.zgjkj.utils.FilePaths.ApiUrls.courseDetailsUrl + "?courseId=201").build()).execute().body().string();
        CollegeCurriculumDetailsBean.DatasBean course = com.pelmevo.zgjkj.utils.GsonUtils.fromJson(detail, CollegeCurriculumDetailsBean.class).getCourse();
        Activity shown = host.open(new Intent(host.app, CollegeDownChooseActivity.class).putExtra("courseinfo", course));
        assertEquals(String.valueOf(host.log()), CollegeDownChooseActivity.class, shown.getClass());
        assertTrue(AppHost.rowOf(shown.getWindow().getDecorView(), "第1讲 高血压规范化管理").performClick());
        shown = host.click("bt_download");
        assertEquals(String.valueOf(host.log()), MyDownLoadActivity.class, shown.getClass());
        for (int i = 0; i < 100 && VideoDownloader.getDownloadState("M0007", 201, 2011) != 2; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);   // Aria's threads fetch the file
        }
        assertEquals(String.valueOf(StubServer.start().calls()), 2, VideoDownloader.getDownloadState("M0007", 201, 2011));
        assertTrue(tap(shown.getWindow().getDecorView(), "已下载"));
        host.settle();
        assertTrue(host.texts(shown).toString(), host.texts(shown).contains("3课时 · 已下载1课时"));
        android.view.View row = AppHost.rowOf(shown.getWindow().getDecorView(), "高血压规范化管理");
        assertTrue(host.texts(shown).toString(), row != null && row.getHeight() < shown.getWindow().getDecorView().getHeight() / 3);   // the row wraps its content
        assertTrue(row.performClick());
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), MyDownLoadLessonActivity.class, shown.getClass());
        assertTrue(host.texts(shown).toString(), host.texts(shown).contains("第1讲 高血压规范化管理"));
    }

    /** Taps the control (the clickable view holding it) that shows this text. */
    static boolean tap(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
