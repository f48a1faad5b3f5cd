package com.pelmevo.zgjkj.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The project invitations, opened by the route my projects uses, list the pending invitation before the handled one. */
@RunWith(RobolectricTestRunner.class)
public class InvitationListTest {

    @Test
    public void invitationsArePendingThenHandled() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/invitation_list");
        assertEquals(String.valueOf(host.log()), "com.pelmevo.usercenter.ui.project.invitation.InvitationListActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        int pending = texts.indexOf("家庭医生签约服务评审");
        int handled = texts.indexOf("基层慢病管理课题");
        assertTrue(texts + " " + StubServer.start().calls(), texts.indexOf("待处理（1）") < pending && texts.contains("去处理")
                && pending < texts.indexOf("已处理（1）") && texts.indexOf("已处理（1）") < handled);
    }

    /** An invitation's row is cut to its rounded shape: its bottom line stops short of the corners. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitationRowIsRounded() {
        AppHost host = new AppHost();
        Activity shown = CollegeHost.openSignedIn(host, "/user_center/ui/invitation_list");
        View root = shown.getWindow().getDecorView();
        View row = AppHost.rowOf(root, "家庭医生签约服务评审");
        int[] at = new int[2];
        row.getLocationInWindow(at);
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        int bottom = at[1] + row.getHeight() - 1;
        assertNotEquals(drawn.getPixel(at[0] + row.getWidth() / 2, bottom), drawn.getPixel(at[0], bottom));
    }
}
