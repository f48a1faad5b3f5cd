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

/** J30: the college home, opened by its route as the my tab's college entry does, lists the courses of the user's classes;
 * the main-course calendar opens from its link and lists this month's courses; the older college home asks for the trial zone. */
@RunWith(RobolectricTestRunner.class)
public class CollegeHomeTest {

    @Test
    public void collegeHomeListsTheClassCourses() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/college_main");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.CollegeMainActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压规范化管理") && texts.contains("急救技能：心肺复苏"));

        // the main-course calendar (native://xueyuan/kebiao): this month's courses
        shown = host.openLink("native://xueyuan/kebiao");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.college.TeamearningListActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压规范化管理") && texts.contains("糖尿病足的预防"));

        // the older college home (native://vip/orgMain, as the my tab opens it) asks for the trial courses
        shown = host.openLink("native://vip/orgMain?tdid=-1");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.college.JigouSubControlNoTabActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), StubServer.start().calls().contains("app-service/member5/studyProbation"));
    }
}
