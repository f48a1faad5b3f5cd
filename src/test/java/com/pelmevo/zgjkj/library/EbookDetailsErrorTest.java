package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A failed request: an e-book's page (EbookDetailsActivity, a CommonExActivity) for a book the server no
 * longer holds gets the server's error answer and shows its error state instead of the book.
 */
@RunWith(RobolectricTestRunner.class)
public class EbookDetailsErrorTest {

    @Test
    public void aBookTheServerLacksShowsTheErrorState() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        StubServer.start().store().table("ebooks").removeIf(b -> Integer.valueOf(402).equals(b.get("bookId")));
        ARouter.getInstance().build("/zhi_ku/ebook_details").withInt("ebookId", 402).navigation();
        Activity book = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.ebook.EbookDetailsActivity", book.getClass().getName());
        List<String> texts = AppHost.texts(book);
        assertTrue(String.valueOf(texts), texts.contains("加载失败，点击重试"));
        assertFalse(String.valueOf(texts), texts.contains("家庭健康百科"));
    }
}
