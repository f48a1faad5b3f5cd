/*
 * Uses the WeChat open SDK to launch a mini program or to check whether WeChat is installed, and
 * also starts the WeChat app directly by its launcher component. Each SDK method creates its own
 * IWXAPI from the application context and the app id string, so no API object is kept between
 * calls.
 */
package com.pelmevo.zgjkj.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgramUtils {
    public static void launchMiniProgram(@NonNull String username, String path, String miniProgramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationData.app.getApplicationContext(), "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;      //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }


        // Only "1" and "2" are passed through as numbers; empty, null and every other string
        // become 0, e.g. "3" gives 0.
        if (TextUtils.isEmpty(miniProgramType)) {
            req.miniprogramType = 0;
        } else if ("1".equals(miniProgramType) || "2".equals(miniProgramType)) {
            try {
                req.miniprogramType = Integer.parseInt(miniProgramType);
            } catch (NumberFormatException e) {
                req.miniprogramType = 0;
            }
        } else {
            req.miniprogramType = 0;
        }
        // The request goes to the WeChat app through the SDK; the boolean that sendReq returns is
        // not used.
        api.sendReq(req);
    }

    public static boolean isWeChatInstalled() {
        String appId = "YOUR_WX_APP_ID"; // 替换为您的APP_ID
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationData.app.getApplicationContext(), appId);
        return api.isWXAppInstalled();
    }

    //打开微信
    public static void launchWeChat(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        ComponentName componentName = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        intent.addCategory("android.intent.category.LAUNCHER");
        // FLAG_ACTIVITY_NEW_TASK allows a non-Activity context; if WeChat is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        context.startActivity(intent);
    }
}
