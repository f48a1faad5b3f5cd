package com.pelmevo.zgjkj.utils;

/**
 * Text for views and toasts from server values that may be missing: null gives "", and the
 * literal "null" a server writes for an empty field is dropped too.
 */
public class ErrorUtils {

    public static String safeText(String text) {
        if (text == null || "null".equals(text)) {
            return "";
        }
        return text;
    }

    public static String format(String text) {
        return safeText(text).trim();
    }

    public static String formatMessage(String message) {
        String text = format(message);
        return text.isEmpty() ? "请求失败，请稍后重试" : text;
    }
}
