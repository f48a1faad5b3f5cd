package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.ui.usercenter.UserCenterNewActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A user's page (its route, as news and lists open it) follows the user (a second tap unfollows); the follow and fans lists show them; the legacy user page (its link) shows the user, and a news author with the tab of their introduction and the rows of their articles, lives and courses, whose next page, when it fails, the footer offers to load again; the first tap on a long introduction's 展开 shows it whole. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void followFromUserPage() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/user_center").withString("memCard", "M0010").navigation(host.current());
        Activity page = host.settle();
        assertEquals(String.valueOf(host.log()), UserCenterNewActivity.class, page.getClass());
        List<String> texts = AppHost.texts(page);
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("陈医生") && texts.contains("关注"));

        page = host.click("tv_edit_info");   // the host runs the follow's UserFollowService work
        assertTrue(StubServer.start().calls().toString(), StubServer.start().store().marked("follow:M0007:M0010"));
        assertTrue(String.valueOf(AppHost.texts(page)), AppHost.texts(page).contains("已关注"));

        page = host.click("tv_edit_info");   // a second tap unfollows
        assertTrue(StubServer.start().calls().toString(), !StubServer.start().store().marked("follow:M0007:M0010"));
        assertTrue(String.valueOf(AppHost.texts(page)), AppHost.texts(page).contains("关注"));
        page = host.click("tv_edit_info");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().store().marked("follow:M0007:M0010"));

        ARouter.getInstance().build("/user_center/ui/follow_list").withString("memCard", "M0007").navigation(host.current());
        texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("陈医生"));

        ARouter.getInstance().build("/user_center/ui/fans_list").withString("memCard", "M0007").withString("fansNum", "3")
                .navigation(host.current());
        Activity fans = host.settle();
        texts = AppHost.texts(fans);
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("王护士") && texts.contains("张药师") && texts.contains("陈医生"));
        assertTrue(fans.findViewById(com.pelmevo.zgjkj.R.id.tv_user_name).getWidth() > 0);   // the row's name beside its follow button

        // the legacy user page, from its link (the news and comment lists' author links)
        Activity legacy = host.openLink("native://UserCenter?memcard=M0010");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.UserCenterActivity.class, legacy.getClass());
        texts = AppHost.texts(legacy);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("陈医生") && texts.contains("简介：乡村医生"));

        // a news author's legacy page (the news page's author link): the author and the count of what they published (news, and the live and two courses they teach)
        legacy = host.openLink("native://UserCenter?memcard=M0101");
        texts = AppHost.texts(legacy);
        String articles = String.valueOf(StubServer.start().store().where("news", "author", "M0101").size() + 3);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("简介：心内科主任医师") && texts.contains(articles));
        assertTrue(String.valueOf(texts), texts.contains("简介"));   // the introduction's tab (UserCenterH5Fragment) shows its page
        String intro = org.robolectric.Shadows.shadowOf((android.webkit.WebView) legacy.findViewById(com.pelmevo.zgjkj.R.id.webview)).getLastLoadedUrl();
        assertTrue(intro, intro.contains("user/synopsis_M0101.html"));
        // its tabs' rows (member5_homePage, UserWanzhengFragment): an article, a live and a course the author teaches
        texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains(String.valueOf(StubServer.start().store().where("news", "author", "M0101").get(0).get("title"))));
        assertTrue(String.valueOf(texts), texts.contains("直播：冬季呼吸道疾病防治"));
        assertTrue(String.valueOf(texts), texts.contains("高血压规范化管理"));
    }

    @Test
    public void userPageRetriesFailedNextPage() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        // the author's articles (member5_homePage) in pages of ten; the second page fails once
        Map<String, Object> article = new LinkedHashMap<>(StubServer.start().store().where("news", "author", "M0101").get(0));
        article.remove("author");
        int[] secondPages = {0};
        StubServer.start().route("appserver/phone/member5_homePage.xhtml", (req, store) -> {
            boolean second = "2".equals(req.get("loadMore", ""));
            if (second && secondPages[0]++ == 0) {
                return StubServer.Reply.fail(1, "服务繁忙");
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("datas", Collections.nCopies(10, article));
            page.put("refresh", "0");
            page.put("loadMore", second ? "-1" : "2");
            return StubServer.Reply.data(page);
        });
        try {
            Activity legacy = host.openLink("native://UserCenter?memcard=M0101");
            RecyclerView rows = legacy.findViewById(com.pelmevo.zgjkj.R.id.fragment_list_rv);
            int firstPage = rows.getAdapter().getItemCount();
            rows.smoothScrollToPosition(firstPage - 1);   // down to the last row: the next page is asked for, and fails
            host.settle();
            assertEquals(String.valueOf(StubServer.start().calls()), 1, secondPages[0]);
            AppHost.rowOf(rows, "点我加载更多").performClick();   // the footer offers to try again
            host.settle();
            assertEquals(firstPage + 10, rows.getAdapter().getItemCount());
        } finally {   // the stand-in's own endpoint back for the next test
            Method register = Class.forName("com.pelmevo.stubserver.MemberEndpoints").getDeclaredMethod("register", StubServer.class);
            register.setAccessible(true);
            register.invoke(null, StubServer.start());
        }
    }

    /** The user page (UserCenterActivity) of a user whose introduction runs past its lines: the first tap on 展开 shows it whole. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text measured as drawn, so the long text is cut off
    public void longIntroExpandsOnFirstTap() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StringBuilder intro = new StringBuilder();
        for (int i = 1; i <= 10; i++) intro.append(2014 + i).append("年：随访高血压患者 ").append(100 + 10 * i).append(" 人次；");
        StubServer.start().store().where("users", "memcard", "M0010").get(0).put("summary", intro.toString());
        Activity page = host.open(new android.content.Intent(host.app, com.pelmevo.usercenter.ui.usercenter.UserCenterActivity.class).putExtra("memCard", "M0010"));
        android.widget.TextView des = page.findViewById(com.pelmevo.usercenter.R.id.tv_user_des);
        assertTrue(String.valueOf(AppHost.texts(page)), des.isShown() && des.getMaxLines() < Integer.MAX_VALUE
                && page.findViewById(com.pelmevo.usercenter.R.id.tv_down_des).isShown());
        host.click("tv_down_des");
        assertEquals(Integer.MAX_VALUE, des.getMaxLines());
    }
}
