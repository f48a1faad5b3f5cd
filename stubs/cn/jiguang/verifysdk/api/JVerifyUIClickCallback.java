// Plain stand-in for the JiGuang JVerification SDK (not served): click callback of a custom view on the auth screen.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
