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

/** J32: the organisation's member management, opened by its route, lists the organisation's members from the server. */
@RunWith(RobolectricTestRunner.class)
public class MemberManageTest {

    @Test
    public void membersListShowsTheOrganisationsMembers() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/member_manage");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.college.member_manage.MemberManageActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("王芳") && texts.contains("张伟") && texts.contains("13800000008"));
    }
}
