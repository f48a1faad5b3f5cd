package com.pelmevo.zgjkj.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevo.zgjkj.eventbusclick.SearchPopEvent;
import com.ypy.eventbus.EventBus;

/**
 * The search's order pop-up under the order label: 综合 or 时间, the one shown now marked. A tap
 * posts a {@link SearchPopEvent} ("0" 综合, "1" 时间) and closes it.
 */
public class SearchPopupWindow extends PopupWindow {
    private static final String[] ORDERS = {"综合", "时间"};

    public SearchPopupWindow(Context context, String current) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 10);
        for (int i = 0; i < ORDERS.length; i++) {
            final String mag = String.valueOf(i);
            TextView item = new TextView(context);
            item.setText(ORDERS[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            // the order shown now in the app's red, the other in dark grey
            item.setTextColor(ORDERS[i].equals(current) ? Color.parseColor("#E33E33") : Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SearchPopEvent(mag));
                    dismiss();
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
