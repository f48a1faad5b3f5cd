package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The document library and e-books, opened from the running app by its own links. */
@RunWith(RobolectricTestRunner.class)
public class LibraryLinksTest {

    /** Native://reader?id= opens a document's pages (ImagePagerActivity) from the server. */
    @Test
    public void readsADocument() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://reader?id=301");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("1/3"));
        // The page's picture fills the pager under the top bar.
        View page = ((ViewGroup) shown.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.image);
        assertTrue(page.getHeight() > 4 * shown.findViewById(R.id.rl_layout_top).getBottom());
    }

    /**
     * Native://xueyuan/ebook?id= opens an e-book's detail with the server's title and author;
     * its read button downloads the book and opens it in the reader; the reader's own bars over it.
     */
    @Test
    public void showsAnEbook() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://xueyuan/ebook?id=402");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.college.EBookDetailActivity", shown.getClass().getName());
        List<String> texts = AppHost.texts(shown);
        assertTrue(String.valueOf(texts), texts.contains("家庭健康百科"));
        assertTrue(String.valueOf(texts), texts.contains("编写组2"));
        // Laid out, not one column: the name above the read button, both on screen.
        Rect name = new Rect(), read = new Rect();
        assertTrue(shown.findViewById(R.id.tvBookName).getGlobalVisibleRect(name)
                && shown.findViewById(R.id.ll_price).getGlobalVisibleRect(read) && name.bottom <= read.top);

        Activity reader = host.click("ll_price");
        assertEquals(String.valueOf(host.log()), "org.geometerplus.android.fbreader.FBReader", reader.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(reader)), AppHost.texts(reader).contains("第一章 概述"));

        // A tap on the page shows the reader's own bars (org.fenriro TopView, BottomView); its font panel's
        // largest size sets the page's text larger.
        ListView page = (ListView) ((ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertFalse(reader.findViewById(R.id.maintop).isShown());
        page.performItemClick(page.getChildAt(1), 1, 1);
        host.settle();
        assertTrue(reader.findViewById(R.id.maintop).isShown());
        assertTrue(reader.findViewById(R.id.mainbottom).isShown());
        host.click("bottomview_zh");
        assertTrue(String.valueOf(AppHost.texts(reader)), AppHost.texts(reader).contains("大"));
        host.click("bt_fontsizes22");
        host.settle();
        float density = reader.getResources().getDisplayMetrics().density;
        assertEquals(22 * density, ((TextView) page.getChildAt(1)).getTextSize(), 0.5f);
    }
}
