package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevo.zgjkj.start.AppHost;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The document library browsed from the running app by its own links. Its own class: one app start per JVM. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBrowseTest {

    /**
     * The library's links open its recommended documents (native://zhiku/morelist, ZhikuRecommendListActivity)
     * and a zone's documents (native://zhiku/areaDetail, ZhikuAreaDetailListActivity: only those of its label);
     * a tap on a document opens its pages; the ranking link (native://zhiku/ranklist, ZhikuRankListActivity) the
     * documents most read first. The documents by category (native://vip/morelist?moreid=yzwd,
     * FileClassificationActivity): the categories on the left, the first one's labels as tabs over their pages, the
     * first label's documents; a tap on another tab turns to that label's documents, one on another category to its
     * first label's. A tapped push (flag 103) opens a zone's documents (ZhikuAreaDetailListActivity, one screen), one
     * of flag 104 a video zone (VideoAreaActivity) with its videos. The classes (ClassificationActivity, from the class
     * list's button) and a label's documents
     * (FileListClassificationActivity).
     */
    @Test
    public void browsesTheLibrary() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity cates = host.openLink("native://vip/morelist?moreid=yzwd");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity", cates.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(cates)),
                AppHost.texts(cates).containsAll(Arrays.asList("临床文档", "管理文档", "指南", "手册")));
        ViewPager pages = cates.findViewById(com.pelmevo.zgjkj.R.id.vp_pager);
        FragmentStatePagerAdapter labels = (FragmentStatePagerAdapter) pages.getAdapter();
        List<String> first = AppHost.texts(labels.getItem(0).getView());
        assertTrue(String.valueOf(first), first.contains("高血压基层诊疗指南") && !first.contains("社区慢病随访规范"));
        ((RecyclerView) cates.findViewById(com.pelmevo.zgjkj.R.id.recyclerView_right)).getChildAt(1).performClick();
        host.settle();
        assertEquals(1, pages.getCurrentItem());
        List<String> second = AppHost.texts(labels.getItem(1).getView());
        assertTrue(String.valueOf(second), second.contains("社区慢病随访规范") && !second.contains("高血压基层诊疗指南"));
        // another class (管理文档): its label's (手册) documents on the first page
        AppHost.rowOf(cates.findViewById(com.pelmevo.zgjkj.R.id.recyclerView_left), "管理文档").performClick();
        host.settle();
        List<String> chosen = AppHost.texts(labels.getItem(0).getView());
        assertTrue(String.valueOf(chosen), chosen.contains("社区慢病随访规范") && !chosen.contains("高血压基层诊疗指南"));

        // A tapped push of flag 103 opens that zone's documents (ZhikuAreaDetailListActivity), one screen.
        host.app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"flag\":103,\"newsid\":32}"));
        Activity zoneDocs = host.settle();
        assertFalse(String.valueOf(host.log()), host.log().toString().contains("TopicDocListActivity"));
        assertEquals("com.pelmevo.zgjkj.activitys.wk.ZhikuAreaDetailListActivity", zoneDocs.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(zoneDocs)), AppHost.texts(zoneDocs).contains("社区慢病随访规范"));

        // A push of flag 104 opens a video zone (VideoAreaActivity).
        host.app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"flag\":104,\"newsid\":33}"));
        Activity videos = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.VideoAreaActivity", videos.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(videos)),
                AppHost.texts(videos).containsAll(Arrays.asList("血压的正确测量", "胰岛素注射部位")));

        Activity recommended = host.openLink("native://zhiku/morelist?moreid=kjrb");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.ZhikuRecommendListActivity", recommended.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(recommended)), AppHost.texts(recommended).contains("高血压基层诊疗指南"));
        recommended.findViewById(com.pelmevo.zgjkj.R.id.recyclerView).scrollBy(0, 10000);   // the last row, below the screen
        host.settle();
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

        // The library's classes (task://do?id=9 opens CollegeClassActivity; its file list's class button,
        // ClassificationActivity), a tap on a label: its documents (FileListClassificationActivity). The task link asks a
        // signed-in user.
        host.signIn("M0007", "李医生");
        host.openLink("task://do?id=9");
        Activity classes = host.click("iv_classification");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.ClassificationActivity", classes.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(classes)),
                AppHost.texts(classes).containsAll(Arrays.asList("临床文档", "管理文档", "指南", "手册")));
        tapFirstLabel(classes);
        Activity classDocs = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.FileListClassificationActivity", classDocs.getClass().getName());
        List<String> labelDocs = AppHost.texts(classDocs);
        assertTrue(String.valueOf(labelDocs), labelDocs.contains("高血压基层诊疗指南") && !labelDocs.contains("社区慢病随访规范"));

        // The video tab (CollegeClassActivity.launch's intent for type 1: the program's own call opens type 0 only):
        // its class button opens the video classes (ClassificationActivity of type 2), a tap on a label its videos
        // (VideoListClassesActivity).
        host.open(new Intent(host.app, com.pelmevo.zgjkj.activitys.college.CollegeClassActivity.class)
                .putExtra("ClassTypeKey", 1));
        Activity videoClasses = host.click("iv_classification");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.ClassificationActivity", videoClasses.getClass().getName());
        tapFirstLabel(videoClasses);
        Activity classVideos = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.VideoListClassesActivity", classVideos.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(classVideos)),
                AppHost.texts(classVideos).containsAll(Arrays.asList("慢病管理", "血压的正确测量", "胰岛素注射部位")));

        // The zone tab (launch's intent for type 2): a tap on a document zone's cover (type 0) opens its documents
        // (WkzqDetailActivity). The zone list loads only once the app has heard the connectivity broadcast (a device
        // sends it when the receiver registers).
        host.app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        Activity zones = host.open(new Intent(host.app, com.pelmevo.zgjkj.activitys.college.CollegeClassActivity.class)
                .putExtra("ClassTypeKey", 2));
        AppHost.rowOf(zones.getWindow().getDecorView(), "手册")
                .findViewById(com.pelmevo.zgjkj.R.id.layout_wk_zq_item_img).performClick();
        Activity zoneDetail = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.WkzqDetailActivity", zoneDetail.getClass().getName());
        List<String> zoneDetailDocs = AppHost.texts(zoneDetail);
        assertTrue(String.valueOf(zoneDetailDocs), zoneDetailDocs.containsAll(Arrays.asList("手册专区", "社区慢病随访规范",
                "医保报销流程图解")) && !zoneDetailDocs.contains("高血压基层诊疗指南"));
    }

    /** Taps the first label of the first class on a ClassificationActivity. */
    private static void tapFirstLabel(Activity classes) {
        GridView labels = ((ViewGroup) ((ListView) classes.findViewById(com.pelmevo.zgjkj.R.id.pull_refresh_list))
                .getChildAt(0)).findViewById(com.pelmevo.zgjkj.R.id.lv_classification);
        labels.performItemClick(labels.getChildAt(0), 0, 0);
    }
}
