package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.topic.TopicActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsTopicListActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.weight.tablayout.MyTabLayout;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.zixun.ExclusiveInformationListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home list's specials open the topic list; a special (native://special) shows its title and its sections as tabs, a tab its section's rows. */
@RunWith(RobolectricTestRunner.class)
public class SpecialNewsTest {

    @Test
    public void specialShowsSections() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        // the home list's specials row (type 31): its "more" lists the topic's column
        Activity shown = host.click("tv_topic_more");
        assertEquals(String.valueOf(host.log()), NewsTopicListActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).stream().anyMatch(t -> t.endsWith("（政策）")));
        shown.finish();
        host.settle();

        // the exclusive news list (a vip://morelist link's "djzx", as native://vip/morelist)
        shown = host.openLink("native://vip/morelist?moreid=djzx");
        assertEquals(String.valueOf(host.log()), ExclusiveInformationListActivity.class, shown.getClass());
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/vipData5_news.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).containsAll(java.util.Arrays.asList("独家资讯", "医保政策：第1篇（要闻）", "公共卫生：第2篇（要闻）")));
        shown.finish();
        host.settle();

        shown = host.openLink("native://special?id=1901");
        assertEquals(String.valueOf(host.log()), ZhuanTiActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("冬季慢病管理专题"));
        assertTrue(String.valueOf(texts), texts.contains("血压管理") && texts.contains("用药政策"));
        assertTrue("the special's list lays out its rows", ((android.view.ViewGroup) shown.findViewById(com.pelmevo.zgjkj.R.id.pull_refresh_list)).getChildCount() > 0);
        MyTabLayout tabs = shown.findViewById(com.pelmevo.zgjkj.R.id.tabLayout_zhuanti);
        ((View) tabs.getTabAt(1).getTextView().getParent()).performClick();   // the 用药政策 tab: its rows, the 政策 column's news
        texts = AppHost.texts(host.settle());
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.endsWith("（政策）")));

        // the news module's special (/news/topic, as the browse history and a push open it)
        ARouter.getInstance().build("/news/topic").withString("newsId", "1901").navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), TopicActivity.class, shown.getClass());
        texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("冬季慢病管理专题") && texts.contains("血压管理"));
        assertTrue(String.valueOf(texts), texts.stream().anyMatch(t -> t.endsWith("（推荐）")));   // the section's rows laid out below its title
        RecyclerView list = shown.findViewById(com.pelmevo.news.R.id.list_view_topic);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // scrolled down: the second section's rows
        texts = AppHost.texts(host.settle());
        assertTrue(String.valueOf(texts), texts.contains("用药政策") && texts.stream().anyMatch(t -> t.endsWith("（政策）")));
    }

    /** An exclusive news row of a kind the list maps to no view of its own (type 1, newstype 5) shows as a single-image row. */
    @Test
    public void unmappedRowShowsAsSingleImage() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        java.util.Map<String, Object> news = StubServer.start().store().find("news", 1013);   // the 要闻 column's newest
        news.put("newstype", 5);
        Activity shown = host.openLink("native://vip/morelist?moreid=djzx");
        assertEquals(String.valueOf(host.log()), ExclusiveInformationListActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains(String.valueOf(news.get("title"))));
    }
}
