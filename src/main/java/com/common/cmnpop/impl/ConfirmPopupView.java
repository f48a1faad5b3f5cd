package com.common.cmnpop.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.cmnpop.core.CenterPopupView;
import com.common.cmnpop.interfaces.OnCancelListener;
import com.common.cmnpop.interfaces.OnConfirmListener;

/**
 * A centred question with a title (left out when empty), the content, and cancel/confirm buttons;
 * each button dismisses the popup, then calls its listener.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private int confirmColor = Color.parseColor("#0C95FF");
    private int cancelColor = Color.parseColor("#666666");

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
        popupWidthDefault = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    private final int popupWidthDefault;

    public void setConfirmColor(int color) {
        confirmColor = color;
    }

    public void setCancelColor(int color) {
        cancelColor = color;
    }

    @Override
    protected int getPopupWidth() {
        int width = super.getPopupWidth();
        return width > 0 ? width : popupWidthDefault;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        box.setPadding(pad, pad, pad, (int) (8 * density));
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setTextColor(Color.parseColor("#222222"));
            titleView.setGravity(Gravity.CENTER);
            box.addView(titleView);
        }
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#444444"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, (int) (12 * density), 0, (int) (16 * density));
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!isHideCancel) {
            buttons.addView(button(cancelText, cancelColor, v -> {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }));
        }
        buttons.addView(button(confirmText, confirmColor, v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }));
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private TextView button(CharSequence text, int color, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
