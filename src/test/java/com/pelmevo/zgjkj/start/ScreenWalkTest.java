package com.pelmevo.zgjkj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.pelmevo.zgjkj.activitys.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ways in from the first screen of a 360x740 dp phone, by touches at the controls' centres: the identity
 * choice of the first start, the home tabs, the news tab's search, top buttons and column button,
 * the 健康号 column's tab and its first row, the my tab's avatar and sign-in. Each control touched must have a size, lie on the screen, show its word and take the touch itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void mainWaysInTakeTouches() {
        AppHost host = new AppHost();
        host.startServer();
        Main home = (Main) host.launch();

        Dialog identity = ShadowDialog.getLatestDialog();
        assertTrue("the identity choice shows on the first start", identity != null && identity.isShowing());
        View doctor = AppHost.rowOf(identity.getWindow().getDecorView(), "医生");
        touch(host, doctor);
        assertEquals("the touched identity is chosen", Color.WHITE, ((TextView) find(doctor, "tv_identity_name")).getCurrentTextColor());
        touch(host, find(identity.getWindow().getDecorView(), "tv_enter"));
        assertFalse("confirm closes the identity choice", identity.isShowing());

        String[] tabs = {"alive_tab", "tong_xue", "knowledge_tab", "mine", "zi_xun"};
        int[] positions = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            touch(host, find(home, tabs[i]));
            assertEquals(tabs[i], positions[i], home.getCurrentTab());
        }

        String[][] ways = {{"ll_search", "MainSearchActivity"}, {"rl_zaoxunmei", "AudioListActivity"},
                {"rl_wenda", "LoginBindingActivity"}, {"fragment_zx_columns", "NewColumnActivity"}};
        for (String[] way : ways) {
            Activity shown = touch(host, find(home, way[0]));
            assertEquals(way[0], way[1], shown.getClass().getSimpleName());
            back(host, home);
        }
        touch(host, tabWith(home.getWindow().getDecorView(), "健康号"));
        closeAd(host, home);
        Activity article = touch(host, AppHost.rowOf(home.getWindow().getDecorView(), "公共卫生：第1篇（健康号）"));
        assertEquals("the first row opens its article", "NewsDetailActivity", article.getClass().getSimpleName());
        back(host, home);

        touch(host, find(home, "mine"));
        closeAd(host, home);
        assertEquals("the avatar asks to sign in first", "LoginBindingActivity", touch(host, find(home, "customheader")).getClass().getSimpleName());
        back(host, home);
        assertNotSame("messages ask to sign in first", home, touch(host, find(home, "ll_msg")));
    }

    /** Touches the control's centre on its window as a finger does (down, up), after checking it can be touched there. */
    private static Activity touch(AppHost host, View control) {
        assertNotNull("no such control on the screen shown", control);
        String name = name(control);
        assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
        View window = control.getRootView();
        // A phone draws a frame before the finger lands: scrolling views end their settled scrolls in it (computeScroll).
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        control.getLocationInWindow(at);
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        Rect seen = new Rect();
        assertTrue(name + " is off the screen", control.getGlobalVisibleRect(seen) && seen.contains(x, y)
                && x < window.getWidth() && y < window.getHeight());
        if (control instanceof TextView) {
            assertTrue(name + " shows no word", ((TextView) control).getText().toString().trim().length() > 0);
        }
        // A click sends TYPE_VIEW_CLICKED through the view's delegate: it tells that the touch reached this control
        // (or a view inside it), not one lying over it.
        final boolean[] clicked = {false};
        Map<View, View.AccessibilityDelegate> before = new HashMap<>();
        for (View part : parts(control, new ArrayList<>())) {
            final View.AccessibilityDelegate own = part.getAccessibilityDelegate();
            before.put(part, own);
            part.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View view, int eventType) {
                    if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked[0] = true;
                    if (own != null) own.sendAccessibilityEvent(view, eventType);
                    else super.sendAccessibilityEvent(view, eventType);
                }
            });
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        Activity shown = host.settle();
        for (Map.Entry<View, View.AccessibilityDelegate> part : before.entrySet()) part.getKey().setAccessibilityDelegate(part.getValue());
        assertTrue(name + " is not reached by a touch at its centre", clicked[0]);
        return shown;
    }

    /** Closes the tab's pop-up ad where it shows (it lies over the tab's page till closed). */
    private static void closeAd(AppHost host, Main home) {
        View adClose = find(home, "dialog_notice_close_rl");
        if (adClose != null) {
            touch(host, adClose);
            assertFalse("the pop-up ad closes", adClose.isShown());
        }
    }

    /** Back from the screen a touch opened to the home screen. */
    private static void back(AppHost host, Main home) {
        host.current().finish();
        assertEquals(home, host.settle());
    }

    private static List<View> parts(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) parts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The clickable view that holds the shown text word (a column's tab). */
    private static View tabWith(View root, String word) {
        View tab = null;
        for (View part : parts(root, new ArrayList<>())) {
            if (part.isShown() && part instanceof TextView && word.contentEquals(((TextView) part).getText())) tab = part;
        }
        while (tab != null && !tab.isClickable()) tab = tab.getParent() instanceof View ? (View) tab.getParent() : null;
        return tab;
    }

    private static View find(Activity activity, String idName) {
        return find(activity.getWindow().getDecorView(), idName);
    }

    /** The first shown view under root with this id name. */
    private static View find(View root, String idName) {
        if (!root.isShown()) return null;
        if (root.getId() != View.NO_ID && idName.equals(name(root))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), idName);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
