/*
 * Shows a follow button built from custom_guanzhu_view1 and driven only by setData. States 1 and 2
 * clear the background and show a gray label, and other values change nothing. State 0 restores
 * the shape_my_daka drawable, sets white text and reports an event through EventReporter on every
 * such call. Every constructor calls initView first, so the cached views exist before setData
 * runs.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.EventReporter;

//关注
public class CustomGuanzhuView1 extends RelativeLayout {
    private TextView followText;
    private LinearLayout parentLayout;

    public CustomGuanzhuView1(Context context) {
        super(context);
        initView();
    }

    public CustomGuanzhuView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomGuanzhuView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(int state) {
        if (state == 1) {
            parentLayout.setBackground(null);
            followText.setTextColor(Color.parseColor("#cccccc"));
            followText.setText("已关注");
        } else if (state == 2) {
            parentLayout.setBackground(null);
            followText.setTextColor(Color.parseColor("#cccccc"));
            followText.setText("互相关注");
        } else if (state == 0) {
            EventReporter.reportEvent(getContext(), EventReporter.EventNames.followHealthIdClick, "取消关注"+getContext().getPackageName());
            followText.setText("关注");
            parentLayout.setBackgroundResource(R.drawable.shape_my_daka);
            followText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    /**
     * The layout must hold tv_follow as a TextView and rl_parent as a LinearLayout, since setData
     * uses both without null checks.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_guanzhu_view1, this, true);
        followText = (TextView) findViewById(R.id.tv_follow);
        parentLayout = (LinearLayout) findViewById(R.id.rl_parent);
    }

}
