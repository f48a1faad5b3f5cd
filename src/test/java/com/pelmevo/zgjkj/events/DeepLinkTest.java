package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import action.ActionHelper;

/** The app's router links (DeepLinkRouter, and the modules' ActionHelper over it) open the screens their hosts name. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void nativeLinksOpenTheirScreens() {
        AppHost host = new AppHost();
        String server = host.startServer();
        host.launch();

        // a bottom-tab link, as the modules' buttons open it: the home screen switches to the college tab
        Activity shown = host.current();
        ActionHelper.open("native://changetab?activity=main&tabid=3&homeIndex=0", shown);
        host.settle();
        assertEquals(3, ((Main) shown).getCurrentTab());
        assertTrue(shown.findViewById(R.id.knowledge_tab).isSelected());
        // the same link with no homeIndex switches too (its missing number crashed the app)
        ActionHelper.open("native://changetab?activity=main&tabid=0", shown);
        host.settle();
        assertEquals(0, ((Main) shown).getCurrentTab());

        // an article link opens the article screen
        shown = host.openLink("native://news?id=1001");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity", shown.getClass().getName());

        // a search link opens the search screen on its keyword
        shown = host.openLink("native://search?typeId=0&keyword=" + android.net.Uri.encode("医保"));
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.search.MainSearchActivity", shown.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("医保"));

        // a chain of links (appfunc://routerChain) routes each one: here another article
        shown = host.openLink("appfunc://routerChain?routerUrls=" + android.net.Uri.encode("native://news?id=1002"));
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity", shown.getClass().getName());

        // a plain web address goes to the app's browser screen
        shown = host.openLink(server + "h5/column_1005.html");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.DefaultBrowserActivity", shown.getClass().getName());
    }
}
