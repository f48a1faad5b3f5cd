/*
 * Works out which quick-login options to offer: "phone" is always kept, and the three app packages
 * are kept only if the package manager reports them installed. getLoginItems turns that ordered
 * list into display items with a label, a colour and an icon.
 */
package com.pelmevo.zgjkj.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;

import java.util.ArrayList;
import java.util.List;

public class LoginAppUtils {
    /**过滤出当前已安装的app*/
    public static List<String> filterInstalled(String ...exists) {
        List<String> installed = new ArrayList<>();
        for (String str : exists) {
            if ("phone".equals(str)) {
                installed.add("phone");
            } else if (isAppInstalled(str)){
                installed.add(str);
            }
        }
        return installed;
    }
    /**判断app是否安装*/
    private static boolean isAppInstalled(String packageName) {
        // A missing package makes getPackageInfo throw NameNotFoundException, which is caught and
        // gives false after the stack trace is printed.
        PackageManager packageManager = ApplicationData.app.getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**获取当前已安装的app的个数*/
    public static int countInstalledLoginApps() {
        // Always at least 1 because "phone" is always kept, and at most 4.
        return filterInstalled("com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo", "phone").size();
    }

    /**
     * One login button: the package name or "phone", a label, a drawable resource and a resolved
     * colour.
     */
    public static class LoginAppItem {
        public String packageName;
        public String label;
        public int iconRes;
        public int backgroundColor;
    }

    public static List<LoginAppItem> getLoginItems() {
        List<LoginAppItem> list = new ArrayList<>();
        List<String> installedApps = filterInstalled("com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo", "phone");
        // Each item's icon depends on whether it is first in the list. For example, with WeChat
        // missing and QQ installed, QQ is at index 0 and gets icon_ucenter_qq_let instead of
        // icon_ucenter_qqdl.
        for (int i = 0; i < installedApps.size(); i++) {
            LoginAppItem itemInfo = new LoginAppItem();
            String pgk = installedApps.get(i);
            switch (pgk) {
                // WeChat gets the same icon in both branches.
                case "com.tencent.mm":
                    itemInfo.backgroundColor = ContextCompat.getColor(ApplicationData.app, R.color.quickly_login_btn_wx_bg);
                    itemInfo.packageName = pgk;
                    itemInfo.label = "微信";
                    if (i == 0) {
                        itemInfo.iconRes = R.drawable.icon_ucenter_wxxb;
                    } else {
                        itemInfo.iconRes = R.drawable.icon_ucenter_wxxb;
                    }
                    break;
                case "com.tencent.mobileqq":
                    itemInfo.backgroundColor = ContextCompat.getColor(ApplicationData.app, R.color.quickly_login_btn_qq_bg);
                    itemInfo.packageName = pgk;
                    itemInfo.label = "QQ";
                    if (i == 0) {
                        itemInfo.iconRes = R.drawable.icon_ucenter_qq_let;
                    } else {
                        itemInfo.iconRes = R.drawable.icon_ucenter_qqdl;
                    }

                    break;
                case "com.sina.weibo":
                    itemInfo.backgroundColor = ContextCompat.getColor(ApplicationData.app, R.color.quickly_login_btn_wb_bg);
                    itemInfo.packageName = pgk;
                    itemInfo.label = "微博";
                    if (i == 0) {
                        itemInfo.iconRes = R.drawable.icon_ucenter_xlwb;
                    } else {
                        itemInfo.iconRes = R.drawable.icon_ucenter_wbdl;
                    }
                    break;
                // Phone uses the WeChat background colour. It is first only when none of the three
                // apps is installed, and then it takes the WeChat icon.
                case "phone":
                    itemInfo.backgroundColor = ContextCompat.getColor(ApplicationData.app, R.color.quickly_login_btn_wx_bg);
                    itemInfo.packageName = pgk;
                    itemInfo.label = "手机";
                    if (i == 0) {
                        itemInfo.iconRes = R.drawable.icon_ucenter_wxxb;
                    } else {
                        itemInfo.iconRes = R.drawable.icon_ucenter_sjdl;
                    }
                    break;
                // Not reached, since filterInstalled only returns the four names passed above.
                default:
                    break;
            }
            list.add(itemInfo);
        }
        return list;
    }
}
