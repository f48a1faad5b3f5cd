package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

/** The organisation's member management, opened by its route, lists the organisation's members from the server;
 * a member's menu sets and unsets an administrator; the organisation's learning figures show on the older main-account screen and on the organisation management;
 * the applications to join list the pending one, agreed by its 审核 (its row then says so). The older members screen adds a member (not one already in), the older
 * notice screen sends a notice; the Kotlin screens add, find a member by number and publish a notice. */
@RunWith(RobolectricTestRunner.class)
public class MemberManageTest {

    @Test
    public void membersListShowsTheOrganisationsMembers() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/member_manage");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.member_manage.MemberManageActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王芳") && texts.contains("张伟") && texts.contains("13800000008"));
        // a member's menu makes them an administrator (the row says so), and then no longer
        CollegeHost.clickInRow(host, "王芳", "image_user_manage_action");
        CollegeHost.find(shown.getWindow().getDecorView(), "设为管理员").performClick();
        host.settle();
        assertEquals(String.valueOf(StubServer.start().calls()), 1, StubServer.start().store().where("users", "memcard", "M0008").get(0).get("areAdmin"));
        assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("管理员"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap guard
        CollegeHost.clickInRow(host, "王芳", "image_user_manage_action");
        CollegeHost.find(shown.getWindow().getDecorView(), "取消管理员").performClick();
        host.settle();
        assertEquals(0, StubServer.start().store().where("users", "memcard", "M0008").get(0).get("areAdmin"));
        assertFalse(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("管理员"));

        // the organisation's figures: the older main-account screen (its link) and the organisation management
        shown = host.openLink("native://vip/morelist?moreid=zzhgl");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainControlActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇卫生院") && texts.contains("学员管理") && texts.contains("7小时"));
        // its members row opens the older members screen: the organisation's members counted against its places
        shown = CollegeHost.clickInRow(host, "学员管理", "button");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountMemberManagerActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇卫生院成员2/50") && texts.contains("王护士") && texts.contains("张药师"));
        // its add button: a member's number is refused in the form, a new one is added once confirmed and listed
        shown = host.click("tv_bottom_add");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.AddAndEditSubAccountActivity", shown.getClass().getName());
        ((TextView) shown.findViewById(R.id.ll_real_name_edit)).setText("赵敏");
        ((TextView) shown.findViewById(R.id.layout_login_un)).setText("13800000008");
        host.click("add_phonenum_rl");
        assertEquals("已是本机构成员", ((TextView) shown.findViewById(R.id.tv_phone_error_hint)).getText().toString());
        ((TextView) shown.findViewById(R.id.layout_login_un)).setText("13800000011");
        host.click("add_phonenum_rl");
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_pop_rzmsg_right).performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountMemberManagerActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇卫生院成员3/50") && texts.contains("赵敏"));
        shown.finish();
        host.settle();

        // its notice row (the current notice in the form): nothing to send while blank; a notice sent reaches the organisation's notices
        shown = CollegeHost.clickInRow(host, "发布公告", "button");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainSendNoticeActivity", shown.getClass().getName());
        ((TextView) shown.findViewById(R.id.activity_feedback_yijian)).setText(" ");   // the current notice cleared
        assertFalse(shown.findViewById(R.id.activity_feedback_btn).isEnabled());
        ((TextView) shown.findViewById(R.id.activity_feedback_yijian)).setText("周五下午集中培训。");
        shown = host.click("activity_feedback_btn");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainControlActivity", shown.getClass().getName());
        assertEquals(1, StubServer.start().store().where("notices", "content", "周五下午集中培训。").size());
        shown.finish();
        shown = host.settle();
        ARouter.getInstance().build("/user_center/ui/organization_manage").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.organization_manage.OrganizationManageActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("城关镇卫生院") && texts.contains("7小时") && texts.contains("发布公告"));
        // its title is drawn dark on the light ground
        assertEquals(Color.parseColor("#333333"), ((TextView) CollegeHost.find(shown.getWindow().getDecorView(), "城关镇卫生院")).getCurrentTextColor());

        // the applications to join (the older list's link): the pending one
        shown = host.openLink("native://xueyuan/morelist?moreid=jgxcysq&title=申请记录");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.OnlyListLoadmoreActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("陈军"));
        assertTrue(CollegeHost.find(shown.getWindow().getDecorView(), "陈军").getHeight() > 0);   // the row lays the name out
        // 审核 → 同意: the row shows it agreed, as the list opened again does; the applicant is a member
        CollegeHost.clickInRow(host, "陈军", "button");
        CollegeHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        shown = host.settle();
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("已同意"));
        shown = host.openLink("native://xueyuan/morelist?moreid=jgxcysq&title=申请记录");
        assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("已同意"));
        assertEquals("M0007", StubServer.start().store().where("users", "memcard", "M0010").get(0).get("jigou"));
        ARouter.getInstance().build("/user_center/ui/member_manage").navigation(shown);
        host.settle();
        shown = host.click("tv_apply_record");   // the Kotlin screens' list of applications
        assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("陈军") && AppHost.texts(shown).contains("已同意"));
        assertTrue(shown.findViewById(com.pelmevo.usercenter.R.id.refreshLayout).getTop() >= shown.findViewById(com.pelmevo.usercenter.R.id.topBar).getBottom());   // the list lies below the bar
    }

    @Test
    public void addFindAndNotify() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/member_manage");
        assertTrue(shown.findViewById(com.pelmevo.usercenter.R.id.refresh_layout).getTop() >= shown.findViewById(com.pelmevo.usercenter.R.id.top_bar).getBottom());   // the list lies below the bar
        shown = host.click("tv_add_member");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.member_manage.add.AddMemberActivity", shown.getClass().getName());
        ((TextView) shown.findViewById(com.pelmevo.usercenter.R.id.et_member_name)).setText("赵敏");
        ((TextView) shown.findViewById(com.pelmevo.usercenter.R.id.et_member_phone)).setText("13800000008");
        host.click("tv_add_member_action");
        assertEquals("已是本机构成员", ShadowToast.getTextOfLatestToast());
        ((TextView) shown.findViewById(com.pelmevo.usercenter.R.id.et_member_phone)).setText("13800000011");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the double-tap guard
        host.click("tv_add_member_action");
        CollegeHost.find(shown.getWindow().getDecorView(), "确认添加").performClick();
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.member_manage.MemberManageActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("赵敏"));

        // the search finds members by a part of their number
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown = host.click("image_search_member");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.member_manage.search.SearchMemberActivity", shown.getClass().getName());
        ((TextView) shown.findViewById(com.pelmevo.usercenter.R.id.et_search)).setText("0009");
        shown = host.settle();
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts.toString(), texts.contains("张伟") && !texts.contains("王芳"));
        shown.finish();
        host.settle();

        // the organisation's notice (the current one in the form): nothing to publish while empty; published, it is among the notices
        ARouter.getInstance().build("/user_center/ui/organization_manage").navigation(host.current());
        host.settle();
        shown = CollegeHost.clickInRow(host, "发布公告", null);
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.notice.PublishNoticeActivity", shown.getClass().getName());
        ((TextView) shown.findViewById(com.pelmevo.usercenter.R.id.et_notice)).setText("");   // the current notice cleared
        assertFalse(shown.findViewById(com.pelmevo.usercenter.R.id.tv_input_ok).isEnabled());
        ((TextView) shown.findViewById(com.pelmevo.usercenter.R.id.et_notice)).setText("下周一考核。");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown = host.click("tv_input_ok");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.organization_manage.OrganizationManageActivity", shown.getClass().getName());
        assertEquals(1, StubServer.start().store().where("notices", "content", "下周一考核。").size());
    }
}
