package com.pelmevo.zgjkj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelmevo.zgjkj.activitys.zs.weishuo.WeishuoDescriptionActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A micro post opened from a list (as TopicDetailAdapter opens it): its comments from the server show. */
@RunWith(RobolectricTestRunner.class)
public class WeishuoDetailTest {

    @Test
    public void detailShowsComments() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Intent intent = new Intent(host.app, WeishuoDescriptionActivity.class);
        intent.putExtra("weishuoID", 1203);
        Activity shown = host.open(intent);
        assertEquals(String.valueOf(host.log()), WeishuoDescriptionActivity.class, shown.getClass());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("辛苦了！"));
        assertTrue(String.valueOf(texts), texts.contains("我要点评"));
    }
}
