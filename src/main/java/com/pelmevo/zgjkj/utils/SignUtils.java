package com.pelmevo.zgjkj.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signatures and digests sent to the server: the MD5 of the text as 32 lower-case hex digits.
 * sign signs a request's text (and the quiz answers the server sends are compared with it),
 * encrypt is what a password is sent as, digest makes the session key.
 */
public class SignUtils {

    public static String sign(String text) {
        return md5Hex(text);
    }

    public static String encrypt(String text) {
        return md5Hex(text);
    }

    public static String digest(String text) {
        return md5Hex(text);
    }

    private static String md5Hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                out.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
