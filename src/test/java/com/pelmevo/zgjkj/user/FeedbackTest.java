package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.common.feedback.FeedbackActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback form (its route, as the my tab opens it) sends the text, a short one cannot be sent; so does the legacy form (its link). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackSent() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/feedback").navigation(host.current());
        Activity feedback = host.settle();
        assertEquals(String.valueOf(host.log()), FeedbackActivity.class, feedback.getClass());
        assertTrue(!feedback.findViewById(R.id.activity_feedback_btn).isShown());   // not the legacy form's
        EditText text = feedback.findViewById(R.id.et_feed_back);
        text.setText("太短");
        assertTrue(!feedback.findViewById(R.id.tv_send_feed).isEnabled());   // fewer than ten characters
        text.setText("课程播放页希望能调节倍速和字幕大小");
        assertTrue(feedback.findViewById(R.id.tv_send_feed).isEnabled());
        host.click("tv_send_feed");
        assertEquals(StubServer.start().calls().toString(), "课程播放页希望能调节倍速和字幕大小",
                StubServer.start().store().where("feedback", "memcard", "M0007").get(0).get("content"));
        assertEquals("感谢对示例应用的支持，您的反馈已收到", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());


        // the legacy form, from its link (the my tab's function rows)
        Activity legacy = host.openLink("native://basefunc?funcid=feedback");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.FeedbackActivity.class, legacy.getClass());
        assertTrue(!legacy.findViewById(R.id.tv_send_feed).isShown());   // not the newer form's
        ((EditText) legacy.findViewById(com.pelmevo.zgjkj.R.id.activity_feedback_yijian)).setText("电子书希望能离线阅读");
        host.click("activity_feedback_btn");
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) legacy.findViewById(com.pelmevo.zgjkj.R.id.activity_feedback_number)).setText("13800000007");
        host.click("activity_feedback_btn");
        assertTrue(StubServer.start().calls().toString(), String.valueOf(StubServer.start().store()
                .where("feedback", "content", "电子书希望能离线阅读").get(0).get("phone")).endsWith("13800000007"));
        assertTrue(legacy.isFinishing());
    }
}
