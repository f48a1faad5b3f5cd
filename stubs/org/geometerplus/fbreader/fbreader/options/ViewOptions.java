// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the reader's look: colour profile and base font size.
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.geometerplus.zlibrary.core.options.ZLStringOption;

public class ViewOptions {
    /** The text style collection: its base style. */
    public static class ZLTextStyleCollection {
        private final ZLTextBaseStyle base = new ZLTextBaseStyle();

        public ZLTextBaseStyle getBaseStyle() {
            return base;
        }
    }

    /** The base text style: its font size (px). */
    public static class ZLTextBaseStyle {
        public final ZLIntegerRangeOption FontSizeOption = new ZLIntegerRangeOption(5, 144, 36);
    }

    public final ZLStringOption ColorProfileName = new ZLStringOption("defaultLight");
    private final ZLTextStyleCollection styles = new ZLTextStyleCollection();

    public ZLTextStyleCollection getTextStyleCollection() {
        return styles;
    }
}
