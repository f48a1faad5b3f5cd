// Plain stand-in for the FBReader SDK (org.geometerplus, not served): view lookups.
package org.geometerplus.android.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtil {
    public static View findView(View container, int id) {
        return container.findViewById(id);
    }

    public static TextView findTextView(View container, int id) {
        return (TextView) container.findViewById(id);
    }

    public static ImageView findImageView(View container, int id) {
        return (ImageView) container.findViewById(id);
    }
}
