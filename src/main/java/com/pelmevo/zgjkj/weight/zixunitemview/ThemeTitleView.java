/*
 * Draws a topic-page header in one of three layouts chosen by item type. The constructor inflates
 * the layout and finds the three sections, the title and the divider. setData then shows exactly
 * one section and hides the other two, with the title text and divider used only by the first
 * layout. A type other than 1001, 1002 or 1003 changes nothing, so the view keeps whatever it
 * showed before.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

public class ThemeTitleView extends RelativeLayout {

    //头部样式一
    private RelativeLayout headFirstRow;

    //头部样式二
    private RelativeLayout headTopRow;
    private TextView titleText;

    //头部样式三
    private LinearLayout allLayout;
    private View divider;

    public ThemeTitleView(Context context) {
        super(context);
        initView();
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        // Type 1001 shows the top row with the title and the divider, 1002 shows the full layout
        // without a divider, and 1003 shows the first row without a divider. Each branch sets all
        // four visibilities, so switching types on the same view hides the earlier section.
        if (bean.getType() == 1001) {
            headTopRow.setVisibility(View.VISIBLE);
            titleText.setText(bean.getTitle());
            headFirstRow.setVisibility(View.GONE);
            allLayout.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else if (bean.getType() == 1002) {
            headTopRow.setVisibility(View.GONE);
            headFirstRow.setVisibility(View.GONE);
            allLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else if (bean.getType() == 1003) {
            headTopRow.setVisibility(View.GONE);
            headFirstRow.setVisibility(View.VISIBLE);
            allLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    //专题页面
    void initView() {
        View.inflate(getContext(), R.layout.item_zhuanti_titel, this);
        headFirstRow = (RelativeLayout) findViewById(R.id.rl_zhuanti_head01);
        headTopRow = (RelativeLayout) findViewById(R.id.rl_zhuanti_head02);
        titleText = (TextView) findViewById(R.id.tv_zhuanti_group_titel);
        allLayout = (LinearLayout) findViewById(R.id.ll_item_zhuanti_all);
        divider = findViewById(R.id.v_zhuanti);
    }

}
