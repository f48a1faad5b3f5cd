// Plain stand-in for the FBReader SDK (org.geometerplus, not served): screen facts for the reader.
package org.geometerplus.zlibrary.core.library;

import android.content.res.Resources;

public class ZLibrary {
    private static final ZLibrary INSTANCE = new ZLibrary();

    public static ZLibrary Instance() {
        return INSTANCE;
    }

    public int getDisplayDPI() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
