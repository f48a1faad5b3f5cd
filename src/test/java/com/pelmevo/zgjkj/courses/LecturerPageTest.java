package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lecturer's link (the college's "teacher" link) opens the lecturer page with the stand-in's teacher. */
@RunWith(RobolectricTestRunner.class)
public class LecturerPageTest {
    @Test
    public void teacherLinkShowsLecturer() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://xueyuan/teacher?id=91");
        assertEquals(String.valueOf(host.log()), LecturerDetailsActivity.class, shown.getClass());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts, texts.contains("王主任"));
        // the avatar keeps its size, and the course list shows its rows under the header
        View avatar = shown.findViewById(R.id.card_customer_lecturer);
        assertTrue(avatar.getWidth() + " px", avatar.getWidth() > 0 && avatar.getWidth() * 2 < shown.getWindow().getDecorView().getWidth());
        View row = AppHost.rowOf(shown.findViewById(R.id.recycler_view), "高血压规范化管理");
        Rect seen = new Rect();
        assertTrue(texts, row != null && row.getGlobalVisibleRect(seen));
    }
}
