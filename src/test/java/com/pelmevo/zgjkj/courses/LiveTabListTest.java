package com.pelmevo.zgjkj.courses;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's live tab (tab 1, the "直播" tab) lists the stand-in's courses. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabListTest {
    @Test
    public void liveTabListsCourses() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity main = host.click("alive_tab");   // the home's live tab
        String texts = String.valueOf(AppHost.texts(main));
        assertTrue(texts, texts.contains("高血压规范化管理"));
        assertTrue(texts, texts.contains("糖尿病足的预防"));
    }
}
