/*
 * Formats a string list with its own toString, for example [a, b] for an ArrayList.
 */
package com.pelmevo.zgjkj.utils;

import java.util.List;

public class StringListUtils {
    public static String listToString(List<String> lstString) {
        String strphone = lstString.toString();

        return strphone;
    }
}
