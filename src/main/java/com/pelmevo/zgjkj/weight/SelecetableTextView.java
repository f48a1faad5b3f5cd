package com.pelmevo.zgjkj.weight;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A message text: a long press highlights it and shows a small bar above it with "复制" (copy to
 * the clipboard) and, when shown (setDeleteVisiable), "删除" (tells the DeleteListener).
 */
public class SelecetableTextView extends AppCompatTextView {
    private static final int HIGHLIGHT = 0xFFAFD3F4;
    private DeleteListener deleteListener;
    private int deleteVisibility = View.GONE;
    private PopupWindow popup;
    private TextView deleteButton;

    /** Told when 删除 is tapped. */
    public interface DeleteListener {
        void onDelete();
    }

    public SelecetableTextView(Context context) {
        this(context, null);
    }

    public SelecetableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopup();
                return true;
            }
        });
    }

    public void setmWindowLister(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setDeleteVisiable(int visibility) {
        this.deleteVisibility = visibility;
        if (deleteButton != null) deleteButton.setVisibility(visibility);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }

    private void showPopup() {
        if (popup == null) {
            LinearLayout bar = new LinearLayout(getContext());
            bar.setOrientation(LinearLayout.HORIZONTAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(6 * getResources().getDisplayMetrics().density);
            bar.setBackground(background);
            TextView copy = button("复制");
            copy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", getText()));
                    }
                    popup.dismiss();
                }
            });
            deleteButton = button("删除");
            deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (deleteListener != null) deleteListener.onDelete();
                }
            });
            bar.addView(copy);
            bar.addView(deleteButton);
            popup = new PopupWindow(bar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundColor(Color.TRANSPARENT);
                }
            });
        }
        deleteButton.setVisibility(deleteVisibility);
        setBackgroundColor(HIGHLIGHT);
        popup.getContentView().measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        getLocationInWindow(location);
        int x = location[0] + (getWidth() - popup.getContentView().getMeasuredWidth()) / 2;
        int y = location[1] - popup.getContentView().getMeasuredHeight();
        popup.showAtLocation(this, Gravity.NO_GRAVITY, x, Math.max(0, y));
    }
}
