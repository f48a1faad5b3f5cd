package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The organisation's classes, opened by the class management route, list each class with its member count;
 * the older classes screen (from the main-account screen's menu) lists them too, and its form creates one. A class's students
 * screens (both versions) list its members, and their add screens put a picked member into the class (nobody picked: nothing sent);
 * the newer one's menu takes a member out of the class. */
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
        // a class's menu: its students (none yet), and the add screen puts a member not in it into the class
        CollegeHost.clickInRow(host, "急救技能班", "image_class_action");
        CollegeHost.find(shown.getWindow().getDecorView(), "管理学员").performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.class_manage.member.ClassMemberActivity", shown.getClass().getName());
        shown = host.click("tv_add_member");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.class_manage.member.add.AddClassMemberActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("张伟") && AppHost.texts(shown).contains("王芳"));
        // nobody picked (or the pick taken back): the add button is off
        View add = shown.findViewById(com.pelmevo.usercenter.R.id.tv_add_member);
        assertFalse(add.isEnabled());
        CollegeHost.clickInRow(host, "张伟", null);
        CollegeHost.clickInRow(host, "张伟", null);
        assertFalse(add.isEnabled());
        CollegeHost.clickInRow(host, "张伟", null);
        assertTrue(add.isEnabled());
        shown = host.click("tv_add_member");
        assertEquals(String.valueOf(StubServer.start().calls()), "12", String.valueOf(StubServer.start().store().where("users", "memcard", "M0009").get(0).get("classId")));
        assertTrue(AppHost.texts(shown).toString(), !AppHost.texts(shown).contains("张伟") && AppHost.texts(shown).contains("王芳"));
        shown.finish();
        // back in the class's students: the one added is listed, and its menu takes them out of the class again
        shown = host.settle();
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("张伟"));
        CollegeHost.clickInRow(host, "张伟", "image_user_manage_action");
        CollegeHost.find(shown.getWindow().getDecorView(), "移除该学员").performClick();
        shown = host.settle();
        assertEquals(String.valueOf(StubServer.start().calls()), "0", String.valueOf(StubServer.start().store().where("users", "memcard", "M0009").get(0).get("classId")));
        assertFalse(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("张伟"));
        shown.finish();
        host.settle();

        // the older version: the main-account screen's class management row opens the organisation's classes
        host.openLink("native://vip/morelist?moreid=zzhgl");
        shown = CollegeHost.clickInRow(host, "班级管理", "button");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JiGouClassesActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压管理一班") && texts.contains("急救技能班"));

        // its add button opens the older class form; a name and a phone create the class, and the list shows it
        shown = host.click("tv_bottom_add");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.ClassEstablishActivity", shown.getClass().getName());
        ((TextView) shown.findViewById(R.id.ll_real_name_edit)).setText("慢病随访班");
        ((TextView) shown.findViewById(R.id.layout_login_un)).setText("13800000009");
        shown = host.click("tv_finish");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JiGouClassesActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("慢病随访班"));

        // a class's menu: manage its students (the older class members screen), whose add button lists who is not in it
        CollegeHost.clickInRow(host, "高血压管理一班", "iv_set_management");
        View manage = CollegeHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "管理学员");
        manage.performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.ClassMemberManagerActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("城关镇卫生院成员") && AppHost.texts(shown).contains("王护士"));
        shown = host.click("tv_bottom_add");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.ClassMemberAddActivity", shown.getClass().getName());
        // nobody picked: nothing sent; the member picked is put into the class and leaves the list
        host.click("actionbar_search");
        assertEquals("未选中", ShadowToast.getTextOfLatestToast());
        CollegeHost.clickInRow(host, "张药师", null);
        shown = host.click("actionbar_search");
        assertEquals(String.valueOf(StubServer.start().calls()), "11", String.valueOf(StubServer.start().store().where("users", "memcard", "M0009").get(0).get("classId")));
        assertTrue(AppHost.texts(shown).toString(), !AppHost.texts(shown).contains("张药师"));
    }
}
