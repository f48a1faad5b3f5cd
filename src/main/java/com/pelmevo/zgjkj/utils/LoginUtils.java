package com.pelmevo.zgjkj.utils;

import android.widget.ListPopupWindow;
import android.widget.Spinner;

import java.lang.reflect.Field;

/**
 * The tap guard the screens put in front of their actions. Every check below answers true for a
 * tap that comes at least CLICK_INTERVAL ms after the last one it let through and records that
 * tap; a tap sooner than that answers false and is not recorded. Whether a user is signed in is
 * asked of UserSession, not here.
 */
public class LoginUtils {

    private static final long CLICK_INTERVAL = 500;

    private static long lastClickTime;

    private LoginUtils() {
    }

    private static synchronized boolean allowClick() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Lets the next tap through whatever the time since the last one. */
    public static synchronized void resetClick() {
        lastClickTime = 0;
    }

    public static boolean checkLogin() {
        return allowClick();
    }

    public static boolean canClick() {
        return allowClick();
    }

    public static boolean isLogin() {
        return allowClick();
    }

    public static boolean isClickAllowed() {
        return allowClick();
    }

    public static boolean isLoggedIn() {
        return allowClick();
    }

    public static boolean isClickAllowedStrict() {
        return allowClick();
    }

    public static boolean isClickValid() {
        return allowClick();
    }

    public static boolean isClickable() {
        return allowClick();
    }

    public static boolean canProceed() {
        return allowClick();
    }

    public static boolean canHandleClick() {
        return allowClick();
    }

    public static boolean check() {
        return allowClick();
    }

    public static boolean canOpenUserCenter() {
        return allowClick();
    }

    public static boolean isValidClick() {
        return allowClick();
    }

    public static boolean checkClick() {
        return allowClick();
    }

    public static boolean canOpenComment() {
        return allowClick();
    }

    public static boolean canClickItem() {
        return allowClick();
    }

    public static boolean checkLoginStatus() {
        return allowClick();
    }

    public static boolean canHandleDocClick() {
        return allowClick();
    }

    public static boolean canClickDocument() {
        return allowClick();
    }

    public static boolean isItemClickValid() {
        return allowClick();
    }

    public static boolean checkPlayClick() {
        return allowClick();
    }

    public static boolean canOpenLink() {
        return allowClick();
    }

    public static boolean canComment() {
        return allowClick();
    }

    public static boolean checkCouponLogin() {
        return allowClick();
    }

    public static boolean canDispatchUrl() {
        return allowClick();
    }

    public static boolean canOpenLecturer() {
        return allowClick();
    }

    public static boolean canShowPopup() {
        return allowClick();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    /** Caps the height of the spinner's drop-down list, so a long list scrolls. */
    public static void setSpinnerHeight(Spinner spinner, int height) {
        if (spinner == null) {
            return;
        }
        try {
            Field popupField = Spinner.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            Object popup = popupField.get(spinner);
            if (popup instanceof ListPopupWindow) {
                ((ListPopupWindow) popup).setHeight(height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
