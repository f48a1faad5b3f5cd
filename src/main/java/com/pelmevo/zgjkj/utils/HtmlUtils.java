package com.pelmevo.zgjkj.utils;

import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML helpers: article and summary bodies wrapped into a page a WebView shows at the screen's
 * width, comment text turned into styled text for a TextView, and entity-escaped order strings
 * from the server turned back into plain text.
 */
public class HtmlUtils {

    private static final String PAGE_HEAD = "<html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:0 12px;word-wrap:break-word;line-height:1.6;}"
            + "img,video,iframe{max-width:100%;height:auto;}</style>"
            + "</head><body>";
    private static final String PAGE_TAIL = "</body></html>";

    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    private HtmlUtils() {
    }

    /** The body fragment as a whole page whose images fit the width; a whole page stays as it is. */
    public static String buildHtml(String body) {
        if (body == null) {
            body = "";
        }
        if (body.trim().toLowerCase().startsWith("<html") || body.trim().toLowerCase().startsWith("<!doctype")) {
            return body;
        }
        return PAGE_HEAD + body + PAGE_TAIL;
    }

    public static String formatContent(String content) {
        return buildHtml(content);
    }

    public static String formatHtml(String content) {
        return buildHtml(content);
    }

    public static String toHtml(String content) {
        return buildHtml(content);
    }

    /** Styled text for a TextView; null gives empty text. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned parseHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned parseContent(String html) {
        return fromHtml(html);
    }

    /** Replaces HTML entities (&amp;amp; &amp;quot; &amp;#39; ...) with the characters they stand for. */
    public static String unescape(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = NUMERIC_ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            int code = Integer.parseInt(matcher.group(2), matcher.group(1).isEmpty() ? 10 : 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(code))));
        }
        matcher.appendTail(sb);
        return sb.toString()
                .replace("&quot;", "\"")
                .replace("&apos;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }

    public static String decode(String text) {
        return unescape(text);
    }

    public static String decodeOrderInfo(String text) {
        return unescape(text);
    }

    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
