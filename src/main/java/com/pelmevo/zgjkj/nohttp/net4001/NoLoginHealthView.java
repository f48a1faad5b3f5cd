/*
 * Shows a one-line title row inflated from its own layout; setData copies the bean's title into
 * it.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.StringUtils;

public class NoLoginHealthView extends RelativeLayout {

    private TextView titleText;

    public NoLoginHealthView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.item_no_login_health, this);
        titleText = (TextView) findViewById(R.id.no_titel);
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        // A null or empty title leaves the text already shown, whether from the layout or an
        // earlier bind.
        if (StringUtils.isNotEmpty(bean.getTitle())) {
            titleText.setText(bean.getTitle());
        }
    }
}
