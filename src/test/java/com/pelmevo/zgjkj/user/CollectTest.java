package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.usercenter.collect.CollectActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My collections (their route) show the course and the document the user collected, each under its tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void collectionsByKind() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/collect_list").navigation(host.current());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), CollectActivity.class, shown.getClass());
        ViewPager2 pager = shown.findViewById(R.id.viewpager_collect);
        pager.setCurrentItem(1, false);
        List<String> texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("高血压规范化管理"));
        pager.setCurrentItem(3, false);
        texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), texts.contains("高血压基层诊疗指南"));
    }

    /** The old collections screen (the "my" link wode/shoucang): the collected course, the e-book, the document and the article tabs. */
    @Test
    public void oldCollectionsByKind() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StubServer.start().store().mark("collect:M0007:news:1001", true);   // a news item collected from its page before
        StubServer.start().store().mark("collect:M0007:ebook:401", true);   // and an e-book
        Activity shown = host.openLink("native://wode/shoucang");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.MyCollection.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        for (int i = 0; i < 3 && !texts.contains("高血压规范化管理"); i++) texts = AppHost.texts(host.settle());   // its pages' lists, not a time
        assertTrue(texts + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + host.log(), texts.contains("高血压规范化管理"));
        ((android.support.v4.view.ViewPager) shown.findViewById(com.pelmevo.zgjkj.R.id.tabmain_viewPager)).setCurrentItem(1, false);
        texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls(), texts.contains("基层医生手册"));   // the e-book tab
        ((android.support.v4.view.ViewPager) shown.findViewById(com.pelmevo.zgjkj.R.id.tabmain_viewPager)).setCurrentItem(2, false);
        texts = AppHost.texts(host.settle());
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls(), texts.contains("高血压基层诊疗指南"));

        ((android.support.v4.view.ViewPager) shown.findViewById(com.pelmevo.zgjkj.R.id.tabmain_viewPager)).setCurrentItem(3, false);
        texts = AppHost.texts(host.settle());
        String title = String.valueOf(   // the article tab
                com.pelmevo.stubserver.StubServer.start().store().find("news", "1001").get("title"));
        assertTrue(texts + " " + com.pelmevo.stubserver.StubServer.start().calls(), texts.contains(title));
    }
}
