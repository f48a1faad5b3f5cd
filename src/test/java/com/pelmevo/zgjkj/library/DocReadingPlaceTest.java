package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zhiku.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * L09 with J18: a document read in the zhiku reader (DocDetailsActivity, /zhi_ku/doc_details as the browse history
 * opens it) keeps the page the user left it at in the local database (DocDB, greenDAO); opened again, and the server
 * keeping no place, it opens at that page; another document opens at its first.
 */
@RunWith(RobolectricTestRunner.class)
public class DocReadingPlaceTest {

    @Test
    public void opensADocumentWhereTheUserLeftIt() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/zhi_ku/doc_details").withInt("docId", 301).navigation();
        Activity doc = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.doc.detail.DocDetailsActivity", doc.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(doc)), AppHost.texts(doc).contains("1/3"));

        ((ViewPager) doc.findViewById(R.id.doc_viewpager)).setCurrentItem(2);   // the user turns to the last page
        host.settle();
        assertTrue(String.valueOf(AppHost.texts(doc)), AppHost.texts(doc).contains("3/3"));
        doc.onBackPressed();
        host.settle();

        ARouter.getInstance().build("/zhi_ku/doc_details").withInt("docId", 302).navigation();   // another document
        Activity other = host.settle();
        assertTrue(String.valueOf(AppHost.texts(other)), AppHost.texts(other).contains("1/3"));
        other.onBackPressed();
        host.settle();

        ARouter.getInstance().build("/zhi_ku/doc_details").withInt("docId", 301).navigation();
        Activity again = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.doc.detail.DocDetailsActivity", again.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(again)), AppHost.texts(again).contains("3/3"));
    }
}
