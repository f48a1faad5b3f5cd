package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text the server sends (a page's HTML, a pay order's info) back to its UTF-8 string.
 */
public final class Base64Decoder {

    private Base64Decoder() {
    }

    public static String decode(String encoded) {
        return decodeToString(encoded);
    }

    public static String decodeToString(String encoded) {
        if (encoded == null) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
