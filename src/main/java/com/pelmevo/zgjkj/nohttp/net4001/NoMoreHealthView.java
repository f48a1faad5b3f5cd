/*
 * Inflates the end-of-list footer, and setData fills its single text view with the DatasBean's
 * title.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

public class NoMoreHealthView extends RelativeLayout {

    private TextView titleView;

    public NoMoreHealthView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.item_no_more_health, this);
        titleView = findViewById(R.id.no_titel);
    }

    /**
     * Unlike HealthNumAvatarView, the title is set without an emptiness check, so an empty title
     * clears the text.
     */
    public void setData(NewTopBean4001.DatasBean bannerBeans) {
        titleView.setText(bannerBeans.getTitle());
    }
}
