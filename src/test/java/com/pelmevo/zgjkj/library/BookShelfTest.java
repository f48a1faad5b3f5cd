package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bookshelf (BookShelfActivity, a CommonActivity: view model, model, the server's shelf), opened by its
 * route as the user page does; a pull on its SmartRefresh layout loads the shelf again (a book added on the
 * server shows), and a tap on a book opens its page (EbookDetailsActivity, a CommonExActivity) with the
 * server's details, and its read button the reader (ReadBookTestActivity) on the server's reader page; the e-book
 * category link shows the categories and the first one's e-books; the "my" tab's bookshelf row the e-books read
 * (EBookReadHistoryListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {

    @Test
    public void showsTheShelfRefreshesAndOpensABook() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ARouter.getInstance().build("/user_center/ui/book_shelf").navigation();
        Activity shelf = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.usercenter.ui.usercenter.bookshelf.BookShelfActivity", shelf.getClass().getName());
        List<String> texts = AppHost.texts(shelf);
        assertTrue(String.valueOf(texts), texts.contains("家庭健康百科"));
        assertTrue(String.valueOf(texts), texts.contains("合理用药问答"));
        assertFalse(String.valueOf(texts), texts.contains("基层医生手册"));

        Map<String, Object> bought = new HashMap<>();
        bought.put("bookId", 401);
        StubServer.start().store().add("shelf", bought);
        pull(shelf.findViewById(R.id.refreshLayout));
        host.settle();
        assertTrue(String.valueOf(AppHost.texts(shelf)), AppHost.texts(shelf).contains("基层医生手册"));

        AppHost.rowOf(shelf.findViewById(R.id.list_view_book_shelf), "家庭健康百科").performClick();
        Activity book = host.settle();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zhiku.ui.ebook.EbookDetailsActivity", book.getClass().getName());
        assertTrue(String.valueOf(AppHost.texts(book)), AppHost.texts(book).contains("家庭健康百科"));
        assertTrue(String.valueOf(AppHost.texts(book)), AppHost.texts(book).contains("编写组2"));
        Rect title = new Rect(), bar = new Rect();   // laid out under the top bar, not piled on it
        assertTrue(book.findViewById(R.id.tv_ebook_title).getGlobalVisibleRect(title)
                && book.findViewById(R.id.top_bar).getGlobalVisibleRect(bar) && title.top >= bar.bottom);

        // Its read button opens the reader (ReadBookTestActivity, /zhi_ku/ebook_read_test) on the server's reader page.
        book.findViewById(R.id.tv_read_status).performClick();
        Activity reader = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zhiku.ui.ebook.browse.ReadBookTestActivity", reader.getClass().getName());
        WebView page = webViewIn(reader.getWindow().getDecorView());
        String loaded = page == null ? null : shadowOf(page).getLastLoadedUrl();
        assertTrue(String.valueOf(loaded), loaded != null && loaded.contains("z/ebook/read.html?id=402"));
        reader.finish();

        // The e-book category link (EbookClassificationListActivity): the categories; the first one's e-books asked of the server.
        Activity cates = host.openLink("native://xueyuan/ebooklist?id=600");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.college.EbookClassificationListActivity", cates.getClass().getName());
        texts = AppHost.texts(cates);
        assertTrue(String.valueOf(texts), texts.contains("医学") && texts.contains("临床医学"));
        List<String> calls = StubServer.start().calls();
        assertTrue(String.valueOf(calls), calls.stream().anyMatch(c -> c.endsWith("sch6_ebookListByCate.xhtml")));
        texts = AppHost.texts(cates);
        assertTrue(String.valueOf(texts), texts.contains("基层医生手册") && texts.contains("合理用药问答"));

        // The "my" tab's bookshelf row (signed in): the e-books read (EBookReadHistoryListActivity).
        host.signIn("M0007", "李医生");
        host.open(new Intent(host.app, Main.class));
        host.click("mine");
        Activity history = host.click("ll_shujia");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.college.EBookReadHistoryListActivity", history.getClass().getName());
        android.support.v7.widget.RecyclerView read = history.findViewById(R.id.recyclerview);
        texts = AppHost.texts(read);   // the three rows on one screen (a row filled the screen)
        assertTrue(String.valueOf(texts), texts.containsAll(java.util.Arrays.asList("家庭健康百科", "合理用药问答", "基层医生手册")));
        assertTrue(String.valueOf(texts), texts.contains("立即阅读"));   // each row's read button (EBookReadProvider) shows
    }

    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** A finger dragging the view down from its top quarter and letting go. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 25, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, x, y + 500, 0));
    }
}
