package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The team home, opened with no team as the my tab's team entry does, shows the user's team and its newest notice; its
 * classes under way list the team's class, whose detail lists its courses;
 * its notices link lists the team's notices. The older version (native://lms: TeamActivity and its notes screen) does the same,
 * and its "more" of the classes under way opens the older class list (TeamClassActivity, TeamClassFragment); refused, it shows
 * its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamLearningTest {

    @Test
    public void teamHomeShowsTheTeamAndItsNotices() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/team_home");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.team.TeamHomeActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇医共体") && texts.contains("一月学习安排"));

        // the classes under way, and a class's courses
        shown = CollegeHost.clickInRow(host, "进行中", null);
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.team.list.TeamUnitListActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("高血压管理一班"));
        shown = CollegeHost.clickInRow(host, "高血压管理一班", null);
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.team.claz.TeamClassDetailActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("高血压规范化管理"));
        shown.finish();
        host.settle().finish();
        host.settle();

        shown = host.click("more_note");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.team.note.TeamNotesActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.indexOf("请于一月底前完成高血压管理课程。") >= 0
                && texts.indexOf("高血压管理一班开班。") > texts.indexOf("请于一月底前完成高血压管理课程。"));

        // the older version: native://lms opens TeamActivity, its notices link the older notes screen
        shown = host.openLink("native://lms");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.team.TeamActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("城关镇医共体"));
        assertTrue(AppHost.rowOf(shown.getWindow().getDecorView(), "高血压管理一班").getHeight() < shown.getWindow().getDecorView().getHeight() / 2);   // a class row wraps its cover
        shown = host.click("more_note");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.team.TeamNotesActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("请于一月底前完成高血压管理课程。") && texts.contains("高血压管理一班开班。"));

        // back on the older team screen, a class under way opens its detail with its courses (one not begun opens nothing)
        shown.finish();
        host.settle();
        shown = CollegeHost.clickInRow(host, "高血压管理一班", null);
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.team.TeamClassDetailActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("高血压规范化管理"));

        // its classes under way, "more": the older class list, opened at the tab of that state
        shown.finish();
        shown = host.settle();
        shown.findViewById(com.pelmevo.zgjkj.R.id.class_learning).findViewById(com.pelmevo.zgjkj.R.id.more).performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.team.TeamClassActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("学习中") && texts.contains("高血压管理一班"));

        // the older team screen when the server refuses its home: the retry shows
        StubServer.start().route("app-service/api6/county/teamHomePage", (req, store) -> StubServer.Reply.fail(1, "服务繁忙"));
        shown = host.openLink("native://lms");
        assertTrue(String.valueOf(AppHost.texts(shown)), shown.findViewById(com.pelmevo.zgjkj.R.id.layout_wait_refresh_btn).isShown());
    }
}
