package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.PostImagesActivity;
import com.pelmevo.zgjkj.activitys.my.NewMyFriendsListActivity;
import com.pelmevo.zgjkj.activitys.zs.weishuo.RecommendTopicActivity;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.services.SendFriendsService;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A signed-in user writes a micro post (PostImagesActivity as WeiShuoCategoryDialog opens it); SendFriendsService publishes it;
 * the friends' feed then lists it. */
@RunWith(RobolectricTestRunner.class)
public class WeishuoPublishTest {

    @Test
    public void postReachesServer() {
        AppHost host = new AppHost();
        host.startServer();
        Activity home = host.launch();
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard("M0007");   // the memcard the requests carry
        UserInfoBean bean = new UserInfoBean();   // the Kotlin layer's account (LoginModel saves both)
        bean.setMemcard("M0007");
        bean.setLogined(2);
        UserManager.getUserStore().saveUserInfo(bean);
        PostImagesActivity.launchFromWeishuo(home, 1026, 0, "", new ArrayList<String>());
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), PostImagesActivity.class, shown.getClass());
        assertEquals(View.GONE, shown.findViewById(R.id.ej_keyboard).getVisibility());   // the emoji panel waits for its button
        // 选择话题 (RecommendTopicActivity): the hot topics from the server; the one picked shows on the post.
        Activity topics = host.click("tv_select_topic");
        assertEquals(String.valueOf(host.log()), RecommendTopicActivity.class, topics.getClass());
        List<String> topicTexts = AppHost.texts(topics);
        assertTrue(String.valueOf(topicTexts), topicTexts.contains("冬季血压管理"));
        RecyclerView rows = topics.findViewById(R.id.recycleview);
        assertEquals(3, rows.getAdapter().getItemCount());   // its header and the two topics
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains("冬季血压管理")) rows.getChildAt(i).performClick();
        }
        assertEquals(String.valueOf(host.log()), PostImagesActivity.class, host.settle().getClass());
        assertEquals("冬季血压管理", ((TextView) shown.findViewById(R.id.tv_select_topic)).getText().toString());
        host.click("tv_post");   // nothing written yet: refused on the screen, nothing sent
        assertEquals("发布内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(PostImagesActivity.class, host.current().getClass());
        assertFalse(String.valueOf(host.log()), host.log().contains("started service " + SendFriendsService.class.getName()));
        ((EditText) shown.findViewById(R.id.et_content)).setText("测试微说一条");
        host.click("tv_post");
        assertTrue(String.valueOf(host.log()), host.log().contains("started service " + SendFriendsService.class.getName()));
        assertTrue(String.valueOf(host.log()), StubServer.start().calls().contains("appserver/phone/publishMicroSaid.xhtml"));
        // The friends' feed (as WeishuoNewFragment's red point opens it) lists the user's new post.
        Activity feed = host.open(new Intent(host.app, NewMyFriendsListActivity.class));
        assertEquals(String.valueOf(host.log()), NewMyFriendsListActivity.class, feed.getClass());
        List<String> texts = AppHost.texts(feed);
        assertTrue(String.valueOf(texts), texts.contains("测试微说一条"));
    }
}
