package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.news.detail.comment.CommentListActivity;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The article (its deep link) lists its comments; a signed-in user posts one, and it is listed when the article opens again; an own comment deleted in the comment list leaves it. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {

    @Test
    public void postedCommentIsListed() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity shown = host.openLink("native://news?id=1001");
        assertEquals(String.valueOf(host.log()), NewsDetailActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("随访表格很实用。"));

        NewsHost.tap(host, "layout_news_bottom_bar_send");   // the bottom bar opens the comment box
        ((TextView) NewsHost.find(host, "layout_pop_pinglun_input")).setText("   ");
        NewsHost.tap(host, "layout_pop_pinglun_btn");
        assertFalse("a blank comment is not sent", StubServer.start().calls().contains("appserver/phone/postComment.xhtml"));
        ((TextView) NewsHost.find(host, "layout_pop_pinglun_input")).setText("冬季要按时测血压");
        shown = NewsHost.tap(host, "layout_pop_pinglun_btn");
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("appserver/phone/postComment.xhtml"));
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("冬季要按时测血压"));

        shown = host.openLink("native://news?id=1001");
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("冬季要按时测血压"));

        // the news module's comment list (/news/comment_list, as the gallery and the FM player open it)
        ARouter.getInstance().build("/news/comment_list").withInt("newsId", 1001).navigation(shown);
        shown = host.settle();
        assertEquals(String.valueOf(host.log()), CommentListActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("冬季要按时测血压"));
        assertTrue("the comments' list takes the screen", NewsHost.find(host, "list_view_news_comment").getHeight() > 200);
    }

    /** In the comment list the user deletes an own comment (confirmed): its row goes and the loading dialog closes. */
    @Test
    public void ownCommentIsDeletedFromList() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0008", "王护士");
        ARouter.getInstance().build("/news/comment_list").withInt("newsId", 1001).navigation(host.current());
        Activity shown = host.settle();
        AppHost.rowOf(shown.getWindow().getDecorView(), "随访表格很实用。").findViewById(com.pelmevo.news.R.id.tv_delete_comment).performClick();
        host.settle();
        textView(shown.getWindow().getDecorView(), "确定").performClick();
        host.settle();
        assertFalse(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("随访表格很实用。"));
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());
    }

    private static View textView(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = textView(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
