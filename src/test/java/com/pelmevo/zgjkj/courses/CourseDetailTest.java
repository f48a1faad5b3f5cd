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

/**
 * A course tapped in the live tab's list opens its detail (CollegeCurriculumActivity) with the stand-in's lessons; an unknown course shows the server's message.
 * The zhiku module's course page (CourseActivity), from a class's course row: its lessons (目录), a lesson tapped plays, a comment is sent.
 */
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
        host.signIn("M0007", "李明");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zhi_ku/course_class").withInt("banJiId", 0)
                .withInt("fromType", 1).navigation(host.current());
        assertTrue(RecordedLessonTest.tap(host.settle().getWindow().getDecorView(), "高血压规范化管理"));
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), com.pelmevo.zhiku.ui.course.detail.CourseActivity.class, shown.getClass());
        ((androidx.viewpager2.widget.ViewPager2) shown.findViewById(com.pelmevo.zhiku.R.id.course_viewpager)).setCurrentItem(1, false);   // 目录
        host.settle();
        texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("目录") && texts.contains("第1讲 高血压规范化管理") && texts.contains("第2讲 高血压规范化管理"));
        assertTrue(shown.findViewById(com.pelmevo.zhiku.R.id.course_viewpager).getBottom() <= shown.findViewById(com.pelmevo.zhiku.R.id.course_bottom_state_view).getTop());   // the buy bar lies below the lessons
        AppHost.rowOf(shown.getWindow().getDecorView(), "第2讲 高血压规范化管理").performClick();
        host.settle();
        assertTrue(String.valueOf(StubServer.start().calls()), StubServer.start().calls().contains("appserver/phone/sch6_safeUrl.xhtml"));
        assertEquals(android.view.View.GONE, shown.findViewById(com.pelmevo.zhiku.R.id.widget_top_cover).getVisibility());   // the cover gives way to the player
        ((android.widget.TextView) shown.findViewById(com.pelmevo.zhiku.R.id.edit_comment)).setText("讲得很实用");
        shown.findViewById(com.pelmevo.zhiku.R.id.tv_comment_commit).performClick();
        host.settle();
        shown = host.openLink("native://course?id=201");
        shown = host.click("ll_college_pinglun");
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("讲得很实用"));
    }

    /** A course that failed to load: the loading view's reload asks the server for it again. */
    @Test
    public void failedCourseReloads() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.openLink("native://course?id=999");
        int asked = java.util.Collections.frequency(StubServer.start().calls(), "appserver/phone/courseDetails.xhtml");
        host.click("layout_wait_refresh_btn");
        assertEquals(String.valueOf(host.log()), asked + 1, java.util.Collections.frequency(StubServer.start().calls(), "appserver/phone/courseDetails.xhtml"));
    }
}
