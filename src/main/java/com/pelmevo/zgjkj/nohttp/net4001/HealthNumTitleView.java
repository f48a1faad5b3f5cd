/*
 * Renders a section header: it always shows the DatasBean's title, and shows its label inside a
 * container that is hidden when the label is empty.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.StringUtils;

public class HealthNumTitleView extends RelativeLayout {

    private TextView titleView;
    private RelativeLayout labelContainer;
    private TextView labelView;

    public HealthNumTitleView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.item_healthnum_titel, this);
        titleView = findViewById(R.id.follow_titel);
        labelView = findViewById(R.id.tv_change_one_change);
        labelContainer = findViewById(R.id.rl_change_one_change);
    }

    public void setData(NewTopBean4001.DatasBean bannerBeans) {
        titleView.setText(bannerBeans.getTitle());
        // The whole container is toggled, not just the text, so an empty label leaves no blank
        // space; the label text is updated only when it is shown.
        if (StringUtils.isNotEmpty(bannerBeans.getLabel())) {
            labelContainer.setVisibility(VISIBLE);
            labelView.setText(bannerBeans.getLabel());
        } else
            labelContainer.setVisibility(GONE);
    }
}
