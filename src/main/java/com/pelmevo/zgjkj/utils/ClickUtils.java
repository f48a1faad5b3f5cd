package com.pelmevo.zgjkj.utils;

/**
 * The tap guard under the names some screens use; it is the same guard as LoginUtils, so a tap let
 * through by one counts for the other.
 */
public class ClickUtils {

    private ClickUtils() {
    }

    public static boolean isNotFastClick() {
        return LoginUtils.canClick();
    }

    public static boolean isClickAllowed() {
        return LoginUtils.canClick();
    }

    public static boolean isValidClick() {
        return LoginUtils.canClick();
    }

    public static boolean canClick() {
        return LoginUtils.canClick();
    }

    public static boolean isFollowClickAllowed() {
        return LoginUtils.canClick();
    }
}
