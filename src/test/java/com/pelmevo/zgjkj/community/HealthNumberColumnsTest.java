package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMoreActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The health-number columns (ZhongshuoHaoMoreActivity, as ZhongShuoHaoFragment's header opens it): a tab per class of accounts, from the stand-in;
 * and the finder by class (native://ugc) with a class's accounts. */
@RunWith(RobolectricTestRunner.class)
public class HealthNumberColumnsTest {

    @Test
    public void aTabPerClass() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.open(new Intent(host.current(), ZhongshuoHaoMoreActivity.class));
        assertEquals(String.valueOf(host.log()), ZhongshuoHaoMoreActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("心内科") && texts.contains("全科") && texts.contains("临床药学"));
        // The finder by class (native://ugc, as the follow recommendations open it) on the class the link names: its accounts.
        Activity finder = host.openLink("native://ugc?catelogId=21");
        assertEquals(String.valueOf(host.log()), ZhongshuoHaoMore2Activity.class, finder.getClass());
        List<String> found = AppHost.texts(finder);
        assertTrue(String.valueOf(found), found.contains("药师") && found.contains("临床药学") && found.contains("赵药师"));
    }
}
