/*
 * Shows a reminder screen at most once per calendar day, from which the user can open WeChat
 * binding or copy a fixed text and open WeChat. Callers use launchIfNeeded, which starts the
 * screen only when today's yyyyMMdd number is greater than the one stored in SharedPrefs; onCreate
 * then stores today, so later checks that day return false.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.BindingActivity;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TixingGuanzhuWeixin extends BaseActivity implements View.OnClickListener {
    /**
     * yyyyMMdd turns a day into an eight-digit number that grows with the date, so comparing the
     * parsed integers orders days.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    private static boolean shouldRemind() {
        // A missing key reads as 0, so the very first check is true; a stored value equal to today
        // makes it false until the date changes.
        boolean fue = Integer.parseInt(dateFormat.format(new Date())) > SharedPrefs.getInstance().getInt("XIANSHI_WEIXIN_TIXING_RIQI", 0);
        return fue;
    }

    /**
     * 如果满足条件，就显示该界面。
     *
     * @param context 上下文
     * @return 是否显示界面
     */
    public static boolean launchIfNeeded(Context context) {
        boolean isShown = shouldRemind();
        // Nothing is stored here; the date is saved only when onCreate runs, so two calls before
        // that both return true.
        if (isShown) context.startActivity(new Intent(context, TixingGuanzhuWeixin.class));
        return isShown;
    }

    private LinearLayout closeLayout;
    private ImageView bindWeixinButton, copyButton;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_tixing_guanzhu_weixin);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        setPageName("提醒关注微信界面");
        initViews();
        initData();
        // Registered for the activity's lifetime and unregistered in onDestroy; onEventMainThread
        // receives events and does nothing with them.
        EventBusHelper.register(this);
        // 保存设置
        int date = Integer.parseInt(dateFormat.format(new Date()));
        SharedPrefs.getInstance().put("XIANSHI_WEIXIN_TIXING_RIQI", Integer.valueOf(date));
    }

    private void initViews() {


        closeLayout = (LinearLayout) findViewById(R.id.close_layout);
        bindWeixinButton = (ImageView) findViewById(R.id.bangdingweixin_button);
        copyButton = (ImageView) findViewById(R.id.fuzhibingbangding_button);

        closeLayout.setOnClickListener(this);
        bindWeixinButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    private void initData() {


    }

    public void onEventMainThread(EventMessage event) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.close_layout:
                finish();
                break;
            case R.id.bangdingweixin_button:
                // Both actions need LoginUtils.checkLogin to pass; otherwise the tap does nothing
                // here.
                if (LoginUtils.checkLogin()) {
                    Intent intent = new Intent(this, BindingActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.fuzhibingbangding_button:
                if (LoginUtils.checkLogin()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies a fixed text under the clip label "Label", confirms with a toast,
                    // then opens WeChat only if it is installed.
                    ClipData clip = ClipData.newPlainText("Label", "示例频道");
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showToast("复制成功");
                    if (WxMiniProgramUtils.isWeChatInstalled()) {
                        WxMiniProgramUtils.launchWeChat(this);
                    }

                }
                break;
        }
    }
}
