package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Native://zhiku/bwbdlist opens the Q&A topics (BaiwenbaidaListActivity) from the server, listed
 * through the BRVAH stand-in's item providers; a tap on a topic opens its topic page.
 * Its own class: one app start per JVM (the app keeps state in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class QaListTest {

    @Test
    public void listsQaTopicsAndOpensOne() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://zhiku/bwbdlist");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.zixun.BaiwenbaidaListActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("高血压用药问答"));
        assertTrue(String.valueOf(texts), texts.contains("糖尿病饮食问答"));

        RecyclerView list = shown.findViewById(R.id.recyclerView);
        Rect head = new Rect(), row = new Rect();   // the header above the rows (it lay below the list)
        assertTrue(shown.findViewById(R.id.app_bar).getGlobalVisibleRect(head) && list.getChildAt(0).getGlobalVisibleRect(row) && head.bottom <= row.top);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity topic = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity", topic.getClass().getName());
        assertEquals(501, topic.getIntent().getIntExtra("newsId", 0));
    }
}
