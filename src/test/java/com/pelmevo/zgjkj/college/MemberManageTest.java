package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J32: the organisation's member management, opened by its route, lists the organisation's members from the server;
 * the organisation's learning figures show on the older main-account screen and on the organisation management;
 * the applications to join list the pending one. */
@RunWith(RobolectricTestRunner.class)
public class MemberManageTest {

    @Test
    public void membersListShowsTheOrganisationsMembers() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/member_manage");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.member_manage.MemberManageActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王芳") && texts.contains("张伟") && texts.contains("13800000008"));

        // the organisation's figures: the older main-account screen (its link) and the organisation management
        shown = host.openLink("native://vip/morelist?moreid=zzhgl");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainControlActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇卫生院") && texts.contains("学员管理") && texts.contains("7小时"));
        // its members row opens the older members screen: the organisation's members counted against its places
        shown = CollegeHost.clickInRow(host, "学员管理", "button");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountMemberManagerActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("城关镇卫生院成员2/50"));
        shown.finish();
        shown = host.settle();
        ARouter.getInstance().build("/user_center/ui/organization_manage").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.organization_manage.OrganizationManageActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇卫生院") && texts.contains("100%"));

        // the applications to join (the older list's link): the pending one
        shown = host.openLink("native://xueyuan/morelist?moreid=jgxcysq&title=申请记录");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.OnlyListLoadmoreActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("陈军"));
    }
}
