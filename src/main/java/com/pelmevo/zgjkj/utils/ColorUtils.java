package com.pelmevo.zgjkj.utils;

/**
 * Colour string parts.
 */
public class ColorUtils {

    /** An alpha 0..255 as the two hex digits of an #AARRGGBB string (clamped). */
    public static String alphaToHex(int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        String hex = Integer.toHexString(a).toUpperCase();
        return hex.length() < 2 ? "0" + hex : hex;
    }
}
