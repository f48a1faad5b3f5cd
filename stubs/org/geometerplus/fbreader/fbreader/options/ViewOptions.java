// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the reader's look: colour profile and base font size.
package org.geometerplus.fbreader.fbreader.options;

import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.geometerplus.zlibrary.core.options.ZLStringOption;

public class ViewOptions {
    /** The text style collection, under the shrunk name a() for its base style. */
    public static class TextStyleCollection {
        private final BaseStyle base = new BaseStyle();

        public BaseStyle a() {
            return base;
        }
    }

    /** The base text style; o is its font size (px). */
    public static class BaseStyle {
        public final ZLIntegerRangeOption o = new ZLIntegerRangeOption(5, 144, 36);
    }

    public final ZLStringOption ColorProfileName = new ZLStringOption("defaultLight");
    private final TextStyleCollection styles = new TextStyleCollection();

    public TextStyleCollection getTextStyleCollection() {
        return styles;
    }
}
