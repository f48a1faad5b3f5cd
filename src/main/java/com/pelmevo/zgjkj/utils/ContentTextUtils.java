package com.pelmevo.zgjkj.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Post text travels URL-encoded (so emoji and line breaks survive the form post), encoded once when
 * it is sent; the local copy of a post being sent keeps the text as typed; the server's text is
 * decoded for display.
 */
public class ContentTextUtils {

    public static String toUploadContent(String content) {
        if (content == null) {
            return "";
        }
        try {
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return content;
        }
    }

    public static String toLocalContent(String content) {
        return content == null ? "" : content;
    }

    /** Text for display: decoded when encoded, trimmed. */
    public static String formatContent(String content) {
        if (content == null) {
            return "";
        }
        String text = content;
        if (text.indexOf('%') >= 0 || text.indexOf('+') >= 0) {
            try {
                text = URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                text = content;
            }
        }
        return text.trim();
    }
}
