/*
 * Detects the Home key by listening for the system close-system-dialogs broadcast and reading its
 * reason extra. setListener creates the receiver, and register and unregister attach it to and
 * detach it from the stored context. The receiver forwards only the home reason to the listener.
 * Until setListener has been called, both register and unregister do nothing.
 */
package com.pelmevo.zgjkj.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {

    private Context context;
    private IntentFilter filter;
    private OnHomeKeyListener listener;
    private HomeKeyReceiver receiver;


    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

    }

    public void setListener(OnHomeKeyListener listener) {
        this.listener = listener;
        // Each call makes a new receiver, and that is the one register and unregister act on, so
        // set the listener before registering.
        receiver = new HomeKeyReceiver();
    }

    public void register() {
        if (receiver != null)
            context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so pair this with an earlier register.
        if (receiver != null)
            context.unregisterReceiver(receiver);
    }

    class HomeKeyReceiver extends BroadcastReceiver {

        final String reasonKey = "reason";
        final String recentAppsKey = "recentapps";
        final String homeKey = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // The recent-apps reason is recognised but ignored. Any other reason, or a missing
                // extra, is ignored as well.
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    if (listener != null) {
                        if (reason.equals(homeKey))
                            listener.onHomePressed();
                        else if (reason.equals(recentAppsKey)) {
                            // 最近任务键，不做处理
                        }
                    }
                }
            }
        }
    }

    public interface OnHomeKeyListener {
        void onHomePressed();
    }
}
