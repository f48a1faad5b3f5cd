/*
 * Full-screen dialog that frames a caller-supplied view inside a proportionally sized panel with a
 * close area. The constructor inflates dialog_notice_layout, sizes the window to the display,
 * places the panel, adds contentView to it and then configures the window. Closing by the close
 * area or by the back key dismisses the dialog, first telling an optional OnCloseListener which
 * way was used.
 */
package com.pelmevo.zgjkj.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;

public class NoticeDialog extends Dialog implements View.OnClickListener {
    /**
     * 上下文
     */
    private Context context;

    private OnCloseListener listener = null;
    private RelativeLayout closeLayout;
    private View dialogView;
    private RelativeLayout parentLayout;

    /**
     * Added as a child of the panel, so it must not already have a parent when the dialog is
     * built.
     */
    private View contentView;

    public NoticeDialog(@NonNull Context context, View contentView) {
        super(context);
        this.context = context;
        this.contentView = contentView;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initContentView();
        setupWindow();
    }

    private void setupWindow() {
        setCancelable(true);
        // Outside touches never close it; only the back key handler below and the close area do.
        setCanceledOnTouchOutside(false);
        // Transparent window background so only the inflated layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.noticeDialog);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes back on key-down, reporting 1 and dismissing; key-up and all other keys
                // fall through unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onResult(1);
                    }
                    dismiss();
                    return true;

                }
                return false;
            }
        });
    }

    private void initContentView() {
        //获取手机屏幕的宽度和高度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The display's pixel size becomes the window size, so the dialog covers the whole screen.
        int width = display.getWidth();
        int height = display.getHeight();

        //布局
        dialogView = View.inflate(context, R.layout.dialog_notice_layout, null);
        setContentView(dialogView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);


        //背景区域
        parentLayout = (RelativeLayout) dialogView.findViewById(R.id.dialog_notice_parent_rl);
        // The cast requires the panel's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
        // Places the panel 19% down the screen, 84% wide and 54% tall; e.g. 1080×1920 gives top
        // margin 364, width 907 and height 1036.
        params1.topMargin = (int) (height * 0.19);
        params1.width = (int) (width * 0.84);
        params1.height = (int) (height * 0.54);
        parentLayout.setLayoutParams(params1);
        parentLayout.addView(contentView);


        //关闭图标
        closeLayout = (RelativeLayout) dialogView.findViewById(R.id.dialog_notice_close_rl);
        closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports 0 for the close area before dismissing.
        if (v.getId() == R.id.dialog_notice_close_rl) {
            if (listener != null) {
                listener.onResult(0);
            }
            dismiss();
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the close area, leaving the back key as the only way to close.
     */
    public void hideCloseButton() {
        closeLayout.setVisibility(View.GONE);
    }

    /**
     * 关闭时的监听
     */
    public interface OnCloseListener {
        /**
         * @param count 关闭方式
         *              0--关闭图标
         *              1--返回键
         */
        void onResult(int count);
    }
}
