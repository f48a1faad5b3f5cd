package com.common.cmnpop.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.common.cmnpop.core.CenterPopupView;
import com.common.cmnpop.widget.LoadingView;

/** A centred spinner on a dark rounded box, shown while work runs. */
public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createImplView() {
        float density = getResources().getDisplayMetrics().density;
        LoadingView spinner = new LoadingView(getContext());
        int pad = (int) (20 * density);
        spinner.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC333333"));
        bg.setCornerRadius(12 * density);
        spinner.setBackground(bg);
        spinner.setMinimumWidth((int) (90 * density));
        spinner.setMinimumHeight((int) (90 * density));
        return spinner;
    }
}
