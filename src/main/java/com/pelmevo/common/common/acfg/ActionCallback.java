package com.pelmevo.common.common.acfg;

/**
 * What a web page asks of the app through JsInterface. Every action does nothing unless the
 * screen or view hosting the page handles it.
 */
public interface ActionCallback {

    /** Hands the signed-in user's data to the page (setUserInfo). */
    default void pushUserInfo() {
    }

    /** Hands the user's data to the page when it starts (initSetUserInfo). */
    default void pushInitUserInfo() {
    }

    default void closeWithOk() {
    }

    /** Tells the page it runs in the app. */
    default void setPlatform2() {
    }

    default void shareToWeChat() {
    }

    /** Asks the page for its share title, text, picture and address. */
    default void getShare() {
    }

    default void closePage() {
    }

    default void openSettings() {
    }

    default void openLogin() {
    }

    default void openRegister() {
    }

    default void openPage(String url) {
    }

    default void openPageWithTitle(String url, String title) {
    }

    default void logout() {
    }

    default void openPayment() {
    }

    default void openCertification() {
    }

    default void refreshToken() {
    }

    default void openMemberCenter() {
    }

    default void playVideo() {
    }

    /** A native function by number, with its parameters as text. */
    default void invokeNative(int functionId, String params) {
    }

    default void copyText(String text) {
    }

    default void openInBrowser(String url) {
    }

    default void callPhone(String phoneNumber) {
    }

    /** The page's advertisement is to be hidden. */
    default void hideAdView() {
    }
}
