package com.pelmevo.zgjkj.utils;

import java.util.Locale;

/**
 * An alpha 0..255 as the two hex digits that lead a "#AARRGGBB" colour (the screens' toolbars fade
 * with the scroll).
 */
public final class AlphaUtil {

    private AlphaUtil() {
    }

    public static String toHex(int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        return String.format(Locale.US, "%02X", a);
    }

    public static String toHexAlpha(int alpha) {
        return toHex(alpha);
    }

    public static String toHexString(int alpha) {
        return toHex(alpha);
    }
}
