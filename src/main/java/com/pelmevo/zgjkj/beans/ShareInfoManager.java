/*
 * Builds a ShareInfo from four strings in one static call, so callers need not set each field
 * themselves.
 */
package com.pelmevo.zgjkj.beans;

public class ShareInfoManager {
    public static ShareInfo getShareCunponShareInfo(String title, String summary, String url, String imageUrl) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(title);
        // The summary argument is stored through setSumy.
        shareInfo.setSumy(summary);
        shareInfo.setUrl(url);
        shareInfo.setImageurl(imageUrl);
        return shareInfo;
    }
}
