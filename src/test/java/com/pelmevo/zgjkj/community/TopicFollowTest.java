package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.topic.TopicActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicDetailsActivity;
import com.pelmevo.zgjkj.activitys.topic.TopicMoreCourseActivity;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The topics (native://subject/classlist): a signed-in user sees the topics of a class, follows one and opens its page and its authors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")   // a phone's screen: the topic page's header leaves its list room
public class TopicFollowTest {

    @Test
    public void followATopic() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setNickname("李医生");
        me.setJigoucard("");   // a signed-in user as login gives it (the header interceptor sends it)
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        Activity shown = host.openLink("native://subject/classlist?class_id=1");
        assertEquals(String.valueOf(host.log()), TopicActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("高血压专区") && texts.contains("合理用药专区"));
        ViewGroup list = shown.findViewById(R.id.recyclerRight);
        View row = AppHost.rowOf(list, "合理用药专区");
        assertNotNull(String.valueOf(texts), row);
        assertTrue(String.valueOf(AppHost.texts(row)), AppHost.texts(row).contains("关注"));
        assertTrue(row.findViewById(R.id.tv_topic_title).getWidth() > 0);   // the follow control wraps its word, leaving the title its room
        row.findViewById(R.id.follow).performClick();
        host.settle();
        row = AppHost.rowOf(list, "合理用药专区");   // the row as bound again
        List<String> after = row == null ? null : AppHost.texts(row);
        assertTrue(String.valueOf(after), after != null && after.contains("已关注"));
        assertTrue(StubServer.start().store().marked("subject:M0007:72"));
        // The topic's page (its row opens it): the topic followed, its authors and its course module; the authors' more-list.
        row.performClick();
        Activity page = host.settle();
        assertEquals(String.valueOf(host.log()), TopicDetailsActivity.class, page.getClass());
        List<String> pageTexts = AppHost.texts(page);
        page.findViewById(R.id.recycler_detail_to_American_all).scrollBy(0, 10000);   // the sections come in the order the server answers
        host.settle();
        pageTexts.addAll(AppHost.texts(page));
        assertTrue(String.valueOf(pageTexts), pageTexts.contains("合理用药专区") && pageTexts.contains("已关注")
                && pageTexts.contains("全部") && pageTexts.contains("王主任"));   // the 全部 page's list draws its author row
        List<String> calls = StubServer.start().calls();   // the 全部 page asks for the authors and the course module
        assertTrue(String.valueOf(calls), calls.contains("app-service/api6/zhuti/authors")
                && calls.contains("app-service/api6/zhuti/mokuaiDataList"));
        Activity more = host.openLink("native://subject/author?id=72");   // the authors' header links there (更多)
        assertEquals(String.valueOf(host.log()), TopicMoreCourseActivity.class, more.getClass());
        List<String> moreTexts = AppHost.texts(more);
        assertTrue(String.valueOf(moreTexts), moreTexts.contains("优质创作者") && moreTexts.contains("王主任"));
    }
}
