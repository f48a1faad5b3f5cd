package com.pelmevo.zgjkj.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String checks used across the app. A string counts as empty when it is null, has no characters,
 * or is the text "null" that the server sends for a missing value; other values count as empty
 * when null (or, for collections and maps, when they hold nothing).
 */
public class StringUtils {

    private static final Pattern NUMERIC = Pattern.compile("^-?[0-9]+(\\.[0-9]+)?$");
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    private static final Pattern LETTER_AND_DIGIT = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object value) {
        if (value instanceof CharSequence) {
            return isEmpty((CharSequence) value);
        }
        if (value instanceof Collection) {
            return isEmpty((Collection<?>) value);
        }
        if (value instanceof Map) {
            return isEmpty((Map<?, ?>) value);
        }
        return value == null;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /** Empty, or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return isEmpty(text) || text.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasText(CharSequence text) {
        return isNotBlank(text);
    }

    public static boolean isValid(CharSequence text) {
        return isNotBlank(text);
    }

    public static boolean isNumeric(CharSequence text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && PHONE.matcher(text.toString().trim()).matches();
    }

    /** Replaces count digits after the first three with '*': 13812345678, 4 -> 138****5678. */
    public static String maskPhone(String phone, int count) {
        if (phone == null || phone.length() < 3 + count) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        sb.append(phone.substring(3 + count));
        return sb.toString();
    }

    /** Only letters and digits, with at least one of each. */
    public static boolean isLetterAndDigit(CharSequence text) {
        return text != null && LETTER_AND_DIGIT.matcher(text).matches();
    }

    public static boolean isValidPassword(CharSequence text) {
        return isLetterAndDigit(text);
    }

    public static boolean isGifUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.toLowerCase().endsWith(".gif");
    }

    /** Splits a comma-separated list of ids into its non-empty, trimmed parts. */
    public static List<String> toList(String text) {
        List<String> list = new ArrayList<>();
        if (isEmpty(text)) {
            return list;
        }
        for (String part : text.split(",")) {
            String item = part.trim();
            if (item.length() > 0) {
                list.add(item);
            }
        }
        return list;
    }

    /** The share platform's name as the login type the server stores: weixin, qq or sina. */
    public static String toLoginType(String platformName) {
        if (platformName == null) {
            return null;
        }
        if (platformName.equalsIgnoreCase("Wechat")) {
            return "weixin";
        }
        if (platformName.equalsIgnoreCase("QQ")) {
            return "qq";
        }
        if (platformName.equalsIgnoreCase("SinaWeibo")) {
            return "sina";
        }
        return platformName;
    }
}
