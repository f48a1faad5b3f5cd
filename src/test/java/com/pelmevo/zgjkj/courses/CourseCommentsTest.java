package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.zgjkj.activitys.CollegeCommentActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user taps a course's comments: the comment list opens on the stand-in's newest comment on the course. */
@RunWith(RobolectricTestRunner.class)
public class CourseCommentsTest {
    @Test
    public void courseCommentsListed() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李明");
        host.openLink("native://course?id=201");
        Activity shown = host.click("ll_college_pinglun");
        assertEquals(String.valueOf(host.log()), CollegeCommentActivity.class, shown.getClass());
        String texts = String.valueOf(AppHost.texts(shown));
        // The first row: the newest of the course's two comments, with its author.
        assertTrue(texts, texts.indexOf("案例很实用，期待下一讲。") >= 0 && texts.contains("张药师")
                && texts.indexOf("案例很实用，期待下一讲。") < texts.indexOf("我要点评"));
    }
}
