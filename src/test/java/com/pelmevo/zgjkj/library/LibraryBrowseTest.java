package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The document library browsed from the running app by its own links. Its own class: one app start per JVM. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBrowseTest {

    /**
     * J17: the library's links open its recommended documents (native://zhiku/morelist, ZhikuRecommendListActivity)
     * and a zone's documents (native://zhiku/areaDetail, ZhikuAreaDetailListActivity: only those of its label);
     * a tap on a document opens its pages; the ranking link (native://zhiku/ranklist, ZhikuRankListActivity) the
     * documents most read first.
     */
    @Test
    public void browsesTheLibrary() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity recommended = host.openLink("native://zhiku/morelist?moreid=kjrb");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.ZhikuRecommendListActivity", recommended.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(recommended)), AppHost.texts(recommended).contains("高血压基层诊疗指南"));
        assertTrue(String.valueOf(AppHost.texts(recommended)), AppHost.texts(recommended).contains("医保报销流程图解"));

        Activity zone = host.openLink("native://zhiku/areaDetail?areaId=32");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.ZhikuAreaDetailListActivity", zone.getClass().getName());
        List<String> texts = AppHost.texts(zone);
        assertTrue(String.valueOf(texts), texts.contains("社区慢病随访规范"));
        assertTrue(String.valueOf(texts), texts.contains("医保报销流程图解"));
        assertFalse(String.valueOf(texts), texts.contains("高血压基层诊疗指南"));

        AppHost.rowOf(zone.getWindow().getDecorView(), "社区慢病随访规范").performClick();
        Activity doc = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity", doc.getClass().getName());
        assertEquals(305, doc.getIntent().getIntExtra("docid", 0));

        Activity rank = host.openLink("native://zhiku/ranklist?rankid=docRank&position=1");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.ZhikuRankListActivity", rank.getClass().getName());
        List<String> ranked = AppHost.texts(rank);
        assertTrue(String.valueOf(ranked), ranked.contains("文档阅读排行"));
        assertTrue(String.valueOf(ranked), ranked.indexOf("社区慢病随访规范") >= 0
                && ranked.indexOf("医保报销流程图解") > ranked.indexOf("社区慢病随访规范"));
    }
}
