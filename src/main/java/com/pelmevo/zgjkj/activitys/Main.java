package com.pelmevo.zgjkj.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.fragments.zixun.ZixunFragment;
import com.pelmevo.zgjkj.ui.MainTab;
import com.pelmevo.zgjkj.utils.HomeTabManager;
import com.pelmevo.zgjkj.utils.ReportUploader;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;

import java.util.List;

/**
 * The home screen: the five bottom tabs of HomeTabManager (0 news, 1 live, 2 classmates,
 * 3 college, 4 mine) over one content frame. launchWithTab opens it on a tab;
 * launchWithTabAndColumn also selects a news column (by column id) on the news tab.
 */
@Route(path = "/app/home")
public class Main extends AppCompatActivity {
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_COLUMN = "column";
    /** Event of the "changetab" link (activity=main): switch to the tab in "tab_position". */
    private static final int EVENT_CHANGE_TAB = 46;
    private static final int[] TAB_IDS = {R.id.zi_xun, R.id.alive_tab, R.id.tong_xue, R.id.knowledge_tab, R.id.mine};
    private static final String[] TAB_TITLES = {"资讯", "直播", "同学", "学院", "我的"};

    private final MainTab[] tabs = new MainTab[TAB_IDS.length];
    private HomeTabManager tabManager;
    private List<Fragment> fragments;
    private int currentTab = -1;

    public static void launchWithTab(Context context, int tab) {
        launchWithTabAndColumn(context, tab, 0);
    }

    public static void launchWithTabAndColumn(Context context, int tab, int column) {
        Intent intent = new Intent(context, Main.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_COLUMN, column);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setText(TAB_TITLES[i]);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        tabManager = new HomeTabManager(this);
        int tab = tabOf(getIntent());
        fragments = tabManager.showTab(tab);
        markSelected(tab);
        currentTab = tab;
        selectColumn(getIntent());
        EventBusHelper.register(this);
        ReportUploader.uploadReports(this, new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabOf(intent));
        selectColumn(intent);
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(EventMessage message) {
        if (message.getCode() == EVENT_CHANGE_TAB) {
            Object tab = message.getExtra("tab_position");
            if (tab instanceof Integer && (Integer) tab >= 0 && (Integer) tab < TAB_IDS.length) {
                selectTab((Integer) tab);
            }
        }
    }

    /** The tab shown now (0 news ... 4 mine). */
    public int getCurrentTab() {
        return currentTab;
    }

    public void selectTab(int position) {
        if (position == currentTab) return;
        int previous = currentTab;
        currentTab = tabManager.switchTab(position, previous, fragments);
        markSelected(position);
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            if (i == position) {
                tabs[i].selectedAnimator();
            } else {
                tabs[i].unSelectAnimator();
            }
        }
    }

    private static int tabOf(Intent intent) {
        int tab = intent == null ? 0 : intent.getIntExtra(EXTRA_TAB, 0);
        return tab >= 0 && tab < TAB_IDS.length ? tab : 0;
    }

    /** A column id given with the news tab is selected in the news fragment once its view is up. */
    private void selectColumn(Intent intent) {
        final int column = intent == null ? 0 : intent.getIntExtra(EXTRA_COLUMN, 0);
        if (column <= 0 || currentTab != 0) return;
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Fragment news = fragments.get(0);
                if (news instanceof ZixunFragment && news.getView() != null) {
                    ((ZixunFragment) news).selectTabByColumnId(column);
                }
            }
        });
    }
}
