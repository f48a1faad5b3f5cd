package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A course tapped in the live tab's list opens its detail (CollegeCurriculumActivity) with the stand-in's lessons; an unknown course shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Test
    public void courseFromListShowsItsLessons() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.click("alive_tab");   // the home's live tab
        Activity shown = host.click("viewGroup_ll");
        assertEquals(String.valueOf(host.log()), CollegeCurriculumActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().contains("appserver/phone/courseDetails.xhtml"));
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("第1讲") && texts.contains("第3讲"));
        // A course the server does not know: its message on the loading view (no crash).
        shown = host.openLink("native://course?id=999");
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("课程不存在"));
    }
}
