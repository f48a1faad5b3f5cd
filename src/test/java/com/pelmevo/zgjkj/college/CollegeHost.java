package com.pelmevo.zgjkj.college;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.zgjkj.start.AppHost;

/** The college tests' part of the host: the app started with M0007 (the organisation's head) signed in, a route opened. */
final class CollegeHost {
    private CollegeHost() {
    }

    /** Starts the app and the stand-in, signs M0007 in as the login screen leaves it, and opens the route. */
    static Activity openSignedIn(AppHost host, String route) {
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build(route).navigation(host.current());
        return host.settle();
    }

    /** Taps the view with this id name (null: the row itself) in the list row that shows this title, and settles. */
    static Activity clickInRow(AppHost host, String title, String idName) {
        View row = find(host.current().getWindow().getDecorView(), title);
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        if (row == null) throw new AssertionError("no row " + title + " in " + AppHost.texts(host.current()));
        (idName == null ? row : row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()))).performClick();
        return host.settle();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
