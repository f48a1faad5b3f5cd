package com.pelmevo.zgjkj.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zhiku.R;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * A document read in the zhiku reader (DocDetailsActivity, /zhi_ku/doc_details as the browse history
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
        Rect page = new Rect(), mark = new Rect(), offer = new Rect();   // the indicator on the page, clear of the try-read offer
        View widget = doc.findViewById(R.id.widget_try_read);
        assertTrue(doc.findViewById(R.id.doc_viewpager).getGlobalVisibleRect(page) && doc.findViewById(R.id.tv_indicator).getGlobalVisibleRect(mark)
                && page.contains(mark) && !(widget.getGlobalVisibleRect(offer) && Rect.intersects(mark, offer)));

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

    /**
     * The pay rule: a priced document (ImagePagerActivity, native://reader) stops at its pay point with the pay
     * dialog, whose pay button takes a signed-in user to the checkout for it; once the server holds the order the
     * same page reads on.
     */
    @Test
    public void aPricedDocumentStopsAtTheCheckoutUntilBought() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity doc = host.openLink("native://reader?id=304");
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity", doc.getClass().getName());
        ((android.support.v4.view.ViewPager) doc.findViewById(com.pelmevo.zgjkj.R.id.pager)).setCurrentItem(1);   // the user turns to page 2
        host.settle();
        PopupWindow pay = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(pay != null && pay.isShowing());
        pay.getContentView().findViewById(com.pelmevo.zgjkj.R.id.tv_pay).performClick();
        Activity checkout = host.settle();
        assertEquals(String.valueOf(host.log()),
                "com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity", checkout.getClass().getName());
        assertEquals(304, checkout.getIntent().getIntExtra("id", 0));
        assertEquals(9.9, checkout.getIntent().getDoubleExtra("price", 0), 0.001);
        Rect title = new Rect(), item = new Rect(), ways = new Rect(), button = new Rect();   // top to bottom, not one column
        assertTrue(checkout.findViewById(R.id.tv_title_line).getGlobalVisibleRect(title) && checkout.findViewById(R.id.tv_specialty).getGlobalVisibleRect(item)
                && checkout.findViewById(R.id.lv_list).getGlobalVisibleRect(ways) && checkout.findViewById(R.id.pay_bottom_btn).getGlobalVisibleRect(button)
                && title.bottom <= item.top && ways.bottom <= button.top);
        checkout.finish();
        doc.finish();
        host.settle();

        Map<String, Object> order = new HashMap<>();
        order.put("docId", 304);
        StubServer.start().store().add("docOrders", order);
        Activity bought = host.openLink("native://reader?id=304");
        ((android.support.v4.view.ViewPager) bought.findViewById(com.pelmevo.zgjkj.R.id.pager)).setCurrentItem(1);
        host.settle();
        PopupWindow after = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(after == pay || !after.isShowing());
        assertTrue(String.valueOf(AppHost.texts(bought)), AppHost.texts(bought).contains("2/3"));
    }
}
