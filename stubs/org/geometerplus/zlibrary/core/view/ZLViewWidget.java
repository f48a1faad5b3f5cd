// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the widget that shows the text.
package org.geometerplus.zlibrary.core.view;

public interface ZLViewWidget {
    void reset();

    void repaint();
}
