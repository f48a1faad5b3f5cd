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

/** J30: the college home, opened by its route as the my tab's college entry does, lists the courses of the user's classes. */
@RunWith(RobolectricTestRunner.class)
public class CollegeHomeTest {

    @Test
    public void collegeHomeListsTheClassCourses() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/college_main");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.CollegeMainActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压规范化管理") && texts.contains("急救技能：心肺复苏"));
    }
}
