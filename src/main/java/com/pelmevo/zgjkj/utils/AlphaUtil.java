package com.pelmevo.zgjkj.utils;

/**
 * An alpha value as the two hex digits that go in front of an RRGGBB colour ("#" + alpha +
 * "FFFFFF"). Values outside 0..255 are clamped, so the result is always two digits.
 */
public class AlphaUtil {

    private AlphaUtil() {
    }

    public static String toHex(int alpha) {
        int value = Math.max(0, Math.min(255, alpha));
        return String.format("%02X", value);
    }

    public static String toHexAlpha(int alpha) {
        return toHex(alpha);
    }

    public static String toHexString(int alpha) {
        return toHex(alpha);
    }
}
