package com.pelmevo.zgjkj.utils;

<<<<<<< HEAD
/**
 * An alpha value as the two hex digits that go in front of an RRGGBB colour ("#" + alpha +
 * "FFFFFF"). Values outside 0..255 are clamped, so the result is always two digits.
 */
public class AlphaUtil {
=======
import java.util.Locale;

/**
 * An alpha 0..255 as the two hex digits that lead a "#AARRGGBB" colour (the screens' toolbars fade
 * with the scroll).
 */
public final class AlphaUtil {
>>>>>>> zbase11

    private AlphaUtil() {
    }

    public static String toHex(int alpha) {
<<<<<<< HEAD
        int value = Math.max(0, Math.min(255, alpha));
        return String.format("%02X", value);
=======
        int a = Math.max(0, Math.min(255, alpha));
        return String.format(Locale.US, "%02X", a);
>>>>>>> zbase11
    }

    public static String toHexAlpha(int alpha) {
        return toHex(alpha);
    }

    public static String toHexString(int alpha) {
        return toHex(alpha);
    }
}
