package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Native://zhiku/morelist?moreid=knowledges opens the featured knowledge points (KnowledgeListActivity)
 * from the server; each point's cover is loaded by Glide from the server's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePointsTest {

    @Test
    public void listsKnowledgePointsWithTheirCovers() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://zhiku/morelist?moreid=knowledges");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.college.KnowledgeListActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("血压的正确测量"));
        assertTrue(String.valueOf(texts), texts.contains("胰岛素注射部位"));

        RecyclerView list = shown.findViewById(R.id.recyclerview);
        TxVideoPlayerController player = list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_advertisement_news);
        Drawable cover = player.getCoverView().getDrawable();
        if (cover instanceof TransitionDrawable) cover = ((TransitionDrawable) cover).getDrawable(1);   // Glide's fade in from the placeholder
        assertTrue(String.valueOf(cover), cover instanceof GlideBitmapDrawable);
        assertTrue(StubServer.start().calls().toString(), StubServer.start().calls().contains("files/knowledge_551.png"));
    }
}
