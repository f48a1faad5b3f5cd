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

/** J31: the organisation's classes, opened by the class management route, list each class with its member count;
 * the older classes screen (from the main-account screen's menu) lists them too. */
@RunWith(RobolectricTestRunner.class)
public class ClassManageTest {

    @Test
    public void classListShowsTheOrganisationsClasses() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/class_manage");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.class_manage.ClassManageActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(),
                texts.contains("高血压管理一班") && texts.contains("1人") && texts.contains("急救技能班") && texts.contains("0人"));

        // the older version: the main-account screen's class management row opens the organisation's classes
        host.openLink("native://vip/morelist?moreid=zzhgl");
        shown = CollegeHost.clickInRow(host, "班级管理", "button");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JiGouClassesActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压管理一班") && texts.contains("急救技能班"));
    }
}
