package com.pelmevo.zgjkj.college;

import android.app.Activity;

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
}
