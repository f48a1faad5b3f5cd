package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;
import java.util.TimerTask;

/**
 * Scrolls the punch-card list by itself (a Timer runs it every few milliseconds): one pixel a
 * tick on the main thread, back to the top after the last row.
 */
public class PunchScrollTask extends TimerTask {
    private final Activity activity;
    private final ListView listView;
    private final List<?> datas;

    public PunchScrollTask(Activity activity, ListView listView, List<?> datas) {
        this.activity = activity;
        this.listView = listView;
        this.datas = datas;
    }

    @Override
    public void run() {
        if (activity == null || listView == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (datas == null || datas.isEmpty() || listView.getChildCount() == 0) {
                    return;
                }
                if (!listView.canScrollVertically(1)) {
                    listView.setSelection(0);
                } else {
                    listView.scrollListBy(1);
                }
            }
        });
    }
}
