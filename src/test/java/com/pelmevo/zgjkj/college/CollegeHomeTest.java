package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The college home, opened by its route as the my tab's college entry does, lists the courses of the user's classes;
 * the main-course calendar opens from its link and lists this month's courses; the older college home asks for the trial zone;
 * for an organisation member it opens a class's head-teacher screen (HeadmasterMainControlActivity), whose notice row sends
 * the class's notice. */
@RunWith(RobolectricTestRunner.class)
public class CollegeHomeTest {

    @Test
    public void collegeHomeListsTheClassCourses() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/college_main");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.CollegeMainActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压规范化管理") && texts.contains("急救技能：心肺复苏"));
        // the title stands clear of the back button, and the first course row is on the screen
        Rect title = new Rect();
        Rect back = new Rect();
        assertTrue(shown.findViewById(R.id.tv_college_title).getGlobalVisibleRect(title)
                && shown.findViewById(R.id.btn_back).getGlobalVisibleRect(back) && !Rect.intersects(title, back));
        assertTrue(AppHost.rowOf(shown.getWindow().getDecorView(), "高血压规范化管理").getGlobalVisibleRect(title));

        // the main-course calendar (native://xueyuan/kebiao): this month's courses
        shown = host.openLink("native://xueyuan/kebiao");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.college.TeamearningListActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压规范化管理") && texts.contains("糖尿病足的预防"));

        // the older college home (native://vip/orgMain, as the my tab opens it) asks for the trial courses
        shown = host.openLink("native://vip/orgMain?tdid=-1");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.college.JigouSubControlNoTabActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), StubServer.start().calls().contains("app-service/member5/studyProbation"));
        View courses = shown.findViewById(R.id.recycleviewrAudiolist);   // the trial courses take the screen below the header
        assertTrue(courses.getHeight() + " of " + shown.getWindow().getDecorView().getHeight(), courses.getHeight() > shown.getWindow().getDecorView().getHeight() / 3);
        shown.finish();
        host.settle();

        // an organisation member (vip 4 of type 2, as its sign-in leaves it) gets the header: a class picked from its classes,
        // the class button opens the head teacher's screen of that class (it owns it)
        Map<String, Object> me = StubServer.start().store().where("users", "memcard", "M0007").get(0);
        me.put("vip", 4);
        me.put("vipType", 2);
        UserSession.getInstance().getUserInfo().setVip(4);
        UserSession.getInstance().getUserInfo().setVipType(2);
        host.openLink("native://vip/orgMain?tdid=-1");
        host.click("ll_my_studyList");
        CollegeHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "急救技能班").performClick();
        host.settle();
        shown = host.click("tv_my_banji");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.HeadmasterMainControlActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown) + " " + StubServer.start().calls(), AppHost.texts(shown).contains("急救技能班")
                && AppHost.texts(shown).contains("学员排行榜"));

        // its notice row: the class's notice in the form; a new one sent is the class's, and the form shows it next time
        shown = CollegeHost.clickInRow(host, "发布公告", "button");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.JigouMainSendNoticeActivity", shown.getClass().getName());
        assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("心肺复苏与急救"));
        ((TextView) shown.findViewById(R.id.activity_feedback_yijian)).setText("周三晚上复苏实操。");
        shown = host.click("activity_feedback_btn");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.HeadmasterMainControlActivity", shown.getClass().getName());
        assertEquals("周三晚上复苏实操。", StubServer.start().store().find("classes", 12).get("classDes"));
        shown = CollegeHost.clickInRow(host, "发布公告", "button");
        assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).contains("周三晚上复苏实操。"));
    }

    /** An organisation member's college home with a notice longer than three lines: the first tap on 展开全部 shows it whole. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text measured as drawn, so the long text is cut off
    @SuppressWarnings("unchecked")
    public void longNoticeExpandsOnFirstTap() throws Exception {
        AppHost host = new AppHost();
        signInAsMember(host);
        StringBuilder notice = new StringBuilder();
        for (int i = 1; i <= 12; i++) notice.append("第").append(i).append("周：19:00-21:00 学习课程 ").append(2 * i - 1).append("-").append(2 * i).append(" 节；");
        String path = "app-service/member5/myStudyHome";
        StubServer server = StubServer.start();
        StubServer.Endpoint own = routes(server).get(path);
        server.route(path, (req, store) -> {   // the class's home as the stand-in gives it, with the notice
            Map<String, Object> reply = (Map<String, Object>) own.answer(req, store);
            ((Map<String, Object>) reply.get("data")).put("desc", notice.toString());
            return reply;
        });
        try {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_center/ui/college_main").navigation(host.current());
            Activity shown = host.settle();
            TextView content = shown.findViewById(R.id.tv_notice_content);
            assertTrue(String.valueOf(AppHost.texts(shown)), content.isShown() && content.getMaxLines() == 3
                    && shown.findViewById(R.id.tv_expand_more).isShown());
            shown = host.click("tv_expand_more");
            assertEquals(Integer.MAX_VALUE, content.getMaxLines());
            assertEquals("收起", ((TextView) shown.findViewById(R.id.tv_expand_more)).getText().toString());
        } finally {
            server.route(path, own);
        }
    }

    /** An organisation member picks the second class after it has left the server's list: the home shows the first class. */
    @Test
    public void classPickedAfterTheListShrankFallsBackToTheFirst() {
        AppHost host = new AppHost();
        signInAsMember(host);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_center/ui/college_main").navigation(host.current());
        Activity shown = host.settle();
        StubServer.start().store().table("classes").remove(StubServer.start().store().find("classes", 12));   // gone on the server
        shown = host.click("tv_college_title");
        android.view.ViewGroup content = shown.findViewById(android.R.id.content);
        CollegeHost.find(content.getChildAt(content.getChildCount() - 1), "急救技能班").performClick();
        shown = host.settle();
        assertEquals(String.valueOf(AppHost.texts(shown)), "高血压管理一班", ((TextView) shown.findViewById(R.id.tv_college_title)).getText().toString());
        assertTrue(String.valueOf(AppHost.texts(shown)), String.valueOf(AppHost.texts(shown)).contains("高血压规范化管理"));
    }

    /** Starts the app and signs in an organisation member (vip 4), whom the college home shows its classes. */
    private static void signInAsMember(AppHost host) {
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        com.pelmevo.common.common.bean.user.UserInfoBean me = user.UserManager.config().user();
        me.setVip(4);
        user.UserManager.getUserStore().saveUserInfo(me);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, StubServer.Endpoint> routes(StubServer server) throws ReflectiveOperationException {
        java.lang.reflect.Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return (Map<String, StubServer.Endpoint>) routes.get(server);
    }
}
