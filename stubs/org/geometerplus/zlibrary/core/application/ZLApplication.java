// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the reader application singleton.
package org.geometerplus.zlibrary.core.application;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;

public abstract class ZLApplication {
    private static ZLApplication ourInstance;
    private ZLViewWidget viewWidget;

    protected ZLApplication() {
        ourInstance = this;
    }

    public static ZLApplication Instance() {
        if (ourInstance == null) {
            new FBReaderApp();
        }
        return ourInstance;
    }

    public void setViewWidget(ZLViewWidget widget) {
        viewWidget = widget;
    }

    public final ZLViewWidget getViewWidget() {
        if (viewWidget == null) {
            return new ZLViewWidget() {
                @Override
                public void reset() {
                }

                @Override
                public void repaint() {
                }
            };
        }
        return viewWidget;
    }

    public void runAction(String actionId, Object... params) {
    }

    public void hideActivePopup() {
    }
}
