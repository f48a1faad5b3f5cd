// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the library's start-up for the application.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Application;

import org.geometerplus.zlibrary.core.application.ZLApplication;

public class ZLAndroidApplication {
    public static void init(Application application) {
        ZLApplication.Instance();
    }
}
