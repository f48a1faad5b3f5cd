/*
 * Shows a follow button whose label, text color and background are chosen from an integer state.
 * States 1 and 2 clear the background and use gray text with the labels 已关注 and 互相关注, while 0
 * applies the shape_my_daka drawable with white text and the label 关注. Every constructor calls
 * initView, so the text and container views are cached before setData or updateState can run.
 * setData also reports an event through EventReporter when given 0, and updateState reports
 * nothing. A state other than 0, 1 or 2 leaves the view as it was.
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
public class CustomGuanzhuView extends RelativeLayout {
    private TextView followText;
    private LinearLayout parentLayout;

    public CustomGuanzhuView(Context context) {
        super(context);
        initView();
    }

    public CustomGuanzhuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomGuanzhuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The event is reported on every call with 0, repeated calls included, with the package name
     * appended to the fixed label.
     */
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
            parentLayout.setBackgroundResource(R.drawable.shape_my_daka);
            EventReporter.reportEvent(getContext(), EventReporter.EventNames.followHealthIdClick, "取消关注"+getContext().getPackageName());
            followText.setText("关注");
            followText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * isup must be non-null, since equals is called on it. Both branches give the same look,
     * because a six-digit color such as #cccccc parses as opaque and so equals #FFCCCCCC.
     */
    public void updateState(int state, String isup) {
        if (isup.equals("isup")) {
            if (state == 1) {
                parentLayout.setBackground(null);
                followText.setTextColor(Color.parseColor("#FFCCCCCC"));
                followText.setText("已关注");
            } else if (state == 2) {
                parentLayout.setBackground(null);
                followText.setTextColor(Color.parseColor("#FFCCCCCC"));
                followText.setText("互相关注");
            } else if (state == 0) {
                followText.setText("关注");
                parentLayout.setBackgroundResource(R.drawable.shape_my_daka);
                followText.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            if (state == 1) {
                parentLayout.setBackground(null);
                followText.setTextColor(Color.parseColor("#cccccc"));
                followText.setText("已关注");
            } else if (state == 2) {
                parentLayout.setBackground(null);
                followText.setTextColor(Color.parseColor("#cccccc"));
                followText.setText("互相关注");
            } else if (state == 0) {
                followText.setText("关注");
                parentLayout.setBackgroundResource(R.drawable.shape_my_daka);
                followText.setTextColor(Color.parseColor("#ffffff"));
            }
        }

    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view, so the lookups
     * below search that child tree. The layout must hold tv_follow as a TextView and rl_parent as
     * a LinearLayout, since the state methods use both without null checks.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_guanzhu_view, this, true);
        followText = (TextView) findViewById(R.id.tv_follow);
        parentLayout = (LinearLayout) findViewById(R.id.rl_parent);
    }

}
