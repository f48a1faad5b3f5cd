package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J53: the older points details, opened by the app's link native://integralDetail, show the score and its records. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailsScreenTest {

    @Test
    public void pointsLinkShowsScoreAndRecords() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://integralDetail");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Integral.IntegralDetailsActivity", shown.getClass().getName());
        String texts = String.valueOf(AppHost.texts(shown));
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("120") && texts.contains("每日签到"));
    }
}
