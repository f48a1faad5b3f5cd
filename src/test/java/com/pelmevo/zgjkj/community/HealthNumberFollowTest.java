package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.usercenter.ui.health.HealthNumberActivity;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The health-number list (route /user_center/ui/health_number, as FollowListActivity opens it): a signed-in user follows an account. */
@RunWith(RobolectricTestRunner.class)
public class HealthNumberFollowTest {

    @Test
    public void followAnAccount() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        UserInfoBean bean = new UserInfoBean();
        bean.setMemcard("M0007");
        bean.setLogined(2);
        UserManager.getUserStore().saveUserInfo(bean);
        ARouter.getInstance().build("/user_center/ui/health_number").navigation();
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), HealthNumberActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("王主任"));
        // the chosen class's second-level tabs show their names (心内科)
        View tab = ((ViewGroup) shown.findViewById(R.id.list_view_health_number_indicator)).getChildAt(0);
        assertTrue(String.valueOf(texts), tab.findViewById(R.id.tv_row_title).getWidth() > 0);
        ViewGroup list = shown.findViewById(R.id.list_view_health_number);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (AppHost.texts(list.getChildAt(i)).contains("关注")) row = list.getChildAt(i);
        }
        assertNotNull(String.valueOf(texts), row);
        String name = AppHost.texts(row).get(0);
        row.findViewById(R.id.tv_follow_view).performClick();
        host.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> rowTexts = AppHost.texts(list.getChildAt(i));
            if (rowTexts.contains(name)) {
                assertTrue(String.valueOf(rowTexts), rowTexts.contains("已关注"));
                return;
            }
        }
        throw new AssertionError("the followed account's row is gone: " + AppHost.texts(shown));
    }
}
