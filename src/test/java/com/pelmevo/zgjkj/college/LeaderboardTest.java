package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The leaderboard, opened by its route, ranks the organisation's members by their time online (most first);
 * the older ranking screen (native://vip/morelist?moreid=zzhrank) lists them too. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Test
    public void leaderboardRanksTheMembers() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/leaderboard");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.usercenter.leaderboard.LeaderboardActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.indexOf("1  王芳") >= 0
                && texts.indexOf("2  张伟") > texts.indexOf("1  王芳") && texts.contains("340.0小时"));

        // the older ranking (its link): the whole organisation's members
        shown = host.openLink("native://vip/morelist?moreid=zzhrank");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.my.subaccount.SubAccountRankManagerActivity", shown.getClass().getName());
        texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王护士") && texts.contains("张药师"));
    }
}
