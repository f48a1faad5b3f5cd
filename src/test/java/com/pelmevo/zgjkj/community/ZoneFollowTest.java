package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.R;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.news.theme.ThemeListActivity;
import com.pelmevo.common.common.service.ThemeFollowService;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zhiku.ui.section.SectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The zone list (route /news/theme/list, as FollowListActivity opens it): a signed-in user follows a zone and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ZoneFollowTest {

    @Test
    public void followAZone() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/news/theme/list").navigation();
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), ThemeListActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("专区") && texts.contains("高血压专区") && texts.contains("合理用药专区"));
        ViewGroup list = shown.findViewById(R.id.list_view_theme);
        View row = AppHost.rowOf(list, "合理用药专区");
        assertNotNull(String.valueOf(texts), row);
        assertTrue(String.valueOf(AppHost.texts(row)), AppHost.texts(row).contains("关注"));
        row.findViewById(R.id.tv_follow_view).performClick();
        host.settle();
        row = AppHost.rowOf(list, "合理用药专区");   // the row as bound again
        List<String> after = row == null ? null : AppHost.texts(row);
        assertTrue(String.valueOf(after), after != null && after.contains("已关注"));
        assertTrue(String.valueOf(host.log()), host.log().contains("ran job " + ThemeFollowService.class.getName()));
        assertTrue(StubServer.start().store().marked("subject:M0007:72"));   // the stand-in keeps the follow (zhuti/guanzhu)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // a user's pause between taps (the screen drops quick double taps)
        row.performClick();
        Activity page = host.settle();
        assertEquals(String.valueOf(host.log()), SectionActivity.class, page.getClass());
        assertTrue(String.valueOf(AppHost.texts(page)), AppHost.texts(page).contains("合理用药专区"));
        assertTrue(String.valueOf(AppHost.texts(page)), AppHost.texts(page).contains("已关注"));   // the zone's head row with its follow mark
    }
}
