package com.pelmevo.zgjkj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.fragments.my.MyFragment;
import com.pelmevo.zgjkj.fragments.xueyuan.TongxueHomeFragment;
import com.pelmevo.zgjkj.fragments.xueyuan.XueyuanHomeFragment;
import com.pelmevo.zgjkj.fragments.xueyuan.XueyuanTabFragment;
import com.pelmevo.zgjkj.fragments.zixun.ZixunFragment;
import com.pelmevo.zgjkj.nohttp.net4001.BigPicNewsItemView;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.weight.ZixunTabRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home screen: tapping a news column's tab shows that column's list; tapping each bottom tab shows that tab's
 * fragment with what it loaded from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void eachTabShows() {
        AppHost host = new AppHost();
        host.startServer();
        Main main = (Main) host.launch();
        List<String> news = AppHost.texts(shown(main).getView());
        assertTrue(String.valueOf(news), String.join("\n", news).contains("第1篇"));

        columnTab(main.getWindow().getDecorView(), "要闻").performClick();   // a news column, by its tab
        host.settle();
        List<String> column = AppHost.texts(shownColumn(shown(main)).getView());
        assertTrue(String.valueOf(column), column.contains("医保政策：第1篇（要闻）"));

        String[] ids = {"alive_tab", "tong_xue", "knowledge_tab", "mine", "zi_xun"};
        Class<?>[] types = {XueyuanTabFragment.class, TongxueHomeFragment.class, XueyuanHomeFragment.class,
                MyFragment.class, ZixunFragment.class};
        for (int i = 0; i < ids.length; i++) {
            host.click(ids[i]);
            assertEquals(ids[i], (i + 1) % 5, main.getCurrentTab());
            Fragment tab = shown(main);
            assertEquals(ids[i], types[i], tab.getClass());
            List<String> texts = AppHost.texts(tab.getView());
            System.out.println(ids[i] + ": " + texts);
            assertFalse(ids[i] + " shows nothing", texts.isEmpty());
            if (tab instanceof MyFragment) {   // the feature entries and the start report's grid
                assertTrue(String.valueOf(texts), texts.contains("消息") && texts.contains("收藏") && texts.contains("兴趣爱好"));
            }
        }
        List<String> searchBox = AppHost.texts(main.findViewById(R.id.stv_example));   // the config's hot words
        assertTrue(String.valueOf(searchBox), searchBox.contains("高血压") || searchBox.contains("糖尿病饮食"));
    }

    /** With only two columns (推荐, 要闻) the news home opens on the last of them. */
    @Test
    public void twoColumnsChosen() {
        AppHost host = new AppHost();
        host.startServer();
        StubServer.start().store().table("columns").removeIf(c -> !"1000".equals(String.valueOf(c.get("id"))) && !"1003".equals(String.valueOf(c.get("id"))));
        Main main = (Main) host.launch();
        List<String> column = AppHost.texts(shownColumn(shown(main)).getView());
        assertTrue(String.valueOf(column), column.contains("医保政策：第1篇（要闻）"));
    }

    /** A big-picture row of a news with no author: tapping its avatar opens nothing, and the app goes on. */
    @Test
    public void authorlessRowAvatarTap() {
        AppHost host = new AppHost();
        host.startServer();
        Map<String, Object> news = StubServer.start().store().where("news", "columnId", 1026).get(0);
        news.put("type", 44);
        news.put("author", "");
        Main main = (Main) host.launch();
        View row = bigPicRow(main.getWindow().getDecorView());
        assertTrue(String.valueOf(AppHost.texts(main)), row != null);
        row.findViewById(R.id.customheader).performClick();
        host.settle();
        assertEquals(main, host.current());
    }

    private static View bigPicRow(View v) {
        if (v instanceof BigPicNewsItemView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = bigPicRow(((ViewGroup) v).getChildAt(i));
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The news column shown in the news tab's pager. */
    private static Fragment shownColumn(Fragment news) {
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f.isVisible() && f.getUserVisibleHint()) return f;
        }
        throw new AssertionError("no column shown");
    }

    /** The news tab's column tab showing this name. */
    public static View columnTab(View v, String name) {
        if (v instanceof ZixunTabRelativeLayout && AppHost.texts(v).contains(name)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View tab = columnTab(((ViewGroup) v).getChildAt(i), name);
                if (tab != null) return tab;
            }
        }
        return null;
    }

    /** The one tab fragment visible in the home's content frame. */
    private static Fragment shown(FragmentActivity main) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().isShown()) visible.add(f);
        }
        assertEquals(String.valueOf(visible), 1, visible.size());
        return visible.get(0);
    }
}
