package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.activitys.college.CollegeZhuantiActivity;
import com.pelmevo.zgjkj.activitys.college.CollgeListActivity;
import com.pelmevo.zgjkj.activitys.college.CollgeSecondListActivity;
import com.pelmevo.zgjkj.activitys.college.OnlyListActivity;
import com.pelmevo.zgjkj.activitys.college.OnlyListActivityNewNetInterface;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.wk.HighContributionDetailsActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zhiku.ui.course.CourseListActivity;
import com.pelmevo.zhiku.ui.course.classes.CourseClassMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The college's course lists open from their links (native://xueyuan/..., multifunctionlist: its author row opening the author's documents) and the zhiku classes and course list from their routes with the stand-in's courses (lives in the special list). */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    private static String open(AppHost host, String link, Class<?> screen) {
        Activity shown = host.openLink(link);
        assertEquals(String.valueOf(host.log()), screen, shown.getClass());
        return String.valueOf(AppHost.texts(shown));
    }

    @Test
    public void listsShowCourses() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        String texts = open(host, "native://xueyuan/morelist?moreid=kcjx&title=课程精选", OnlyListActivity.class);
        assertTrue(texts, texts.contains("高血压规范化管理") && texts.contains("糖尿病足的预防"));
        texts = open(host, "native://multifunctionlist?moreid=kcjx&title=全部课程", OnlyListActivityNewNetInterface.class);
        assertTrue(texts, texts.contains("全部课程") && texts.contains("急救技能：心肺复苏"));
        // The author row after its courses (type 1000) opens the author's page with the documents contributed.
        RecyclerView rows = host.current().findViewById(com.pelmevo.zgjkj.R.id.recyclerview);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        host.settle();
        AppHost.rowOf(rows, "王主任").performClick();
        Activity author = host.settle();
        assertEquals(String.valueOf(host.log()), HighContributionDetailsActivity.class, author.getClass());
        texts = String.valueOf(AppHost.texts(author));
        assertTrue(texts, texts.contains("心内科主任医师") && texts.contains("高血压基层诊疗指南"));
        texts = open(host, "native://xueyuan/morelist?moreid=ztlb&title=直播专题", CollgeSecondListActivity.class);
        assertTrue(texts, texts.contains("直播：冬季呼吸道疾病防治") && texts.contains("2026-01-02 19:00") && texts.contains("提醒"));
        // The special: its courses and their sum (the two paid ones, ¥19.9 each), the sum before discount struck through.
        texts = open(host, "native://xueyuan/special?id=201", CollegeZhuantiActivity.class);
        assertTrue(texts, texts.contains("高血压规范化管理专题") && texts.contains("40") && texts.contains("¥120"));
        // The classes: first level on the left, its second levels, the first one's courses (内科: 201, 202).
        texts = open(host, "native://xueyuan/classlist?id=1", CollgeListActivity.class);
        assertTrue(texts, texts.contains("临床") && texts.contains("内科") && texts.contains("共2门课程")
                && texts.contains("高血压规范化管理"));
        // The zhiku module's classes, as the organisation's "管理公共课程" opens them (its route, banJiId 0, fromType 1).
        ARouter.getInstance().build("/zhi_ku/course_class").withInt("banJiId", 0).withInt("fromType", 1).navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), CourseClassMainActivity.class, shown.getClass());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("临床") && texts.contains("内科") && texts.contains("糖尿病足的预防"));
        // The zhiku module's course list by its route: a class's courses (moreId 41, 内科: its rows of type 10005).
        ARouter.getInstance().build("/zhi_ku/course_list").withString("moreId", "41").withString("title", "内科课程").navigation(host.current());
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), CourseListActivity.class, shown.getClass());
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("内科课程") && texts.contains("高血压规范化管理") && texts.contains("糖尿病足的预防"));
    }

    /** A live not started yet that the user already set a reminder for: its row in the list reads 进入 and opens the live only when tapped. */
    @Test
    public void remindedLiveOpensOnTap() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        StubServer.start().store().mark("liveRemind:205", true);   // the reminder set before
        String texts = open(host, "native://xueyuan/morelist?moreid=ztlb&title=直播专题", CollgeSecondListActivity.class);
        assertTrue(texts, texts.contains("直播：冬季呼吸道疾病防治") && texts.contains("进入"));
        android.view.View row = AppHost.rowOf(host.current().findViewById(com.pelmevo.zgjkj.R.id.recyclerview), "直播：冬季呼吸道疾病防治");
        com.pelmevo.zgjkj.utils.LoginUtils.resetClick();   // past the double-tap guard
        row.findViewById(com.pelmevo.zgjkj.R.id.bottom_button_action).performClick();
        assertEquals(String.valueOf(host.log()), VideoLiveActivity.class, host.settle().getClass());
    }

    /** The author's page of an author the user follows, an unfollow the server refuses: the buttons still read 已关注. */
    @Test
    public void refusedUnfollowKeepsFollowing() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StubServer.start().store().mark("follow:M0007:M0101", true);   // following 王主任
        Activity author = host.open(new android.content.Intent(host.current(), HighContributionDetailsActivity.class).putExtra("memcard", "M0101"));
        assertEquals(String.valueOf(host.log()), HighContributionDetailsActivity.class, author.getClass());
        android.view.View button = author.findViewById(com.pelmevo.zgjkj.R.id.tv_high_guanzhu_down);   // the one shown with the page expanded
        assertTrue(String.valueOf(AppHost.texts(button)), AppHost.texts(button).contains("已关注"));
        StubServer.start().route("appserver/phone/followUser.xhtml", (req, store) -> StubServer.Reply.fail(1, "服务繁忙"));
        com.pelmevo.zgjkj.utils.LoginUtils.resetClick();   // past the double-tap guard
        host.click("tv_high_guanzhu_down");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/followUser.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(button)), AppHost.texts(button).contains("已关注"));
    }
}
