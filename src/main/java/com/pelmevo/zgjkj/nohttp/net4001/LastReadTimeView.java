/*
 * Shows a row saying where reading stopped, with a tap-to-refresh prompt. Its age text comes from
 * the bean's published time compared with the current clock.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;

import java.text.MessageFormat;

public class LastReadTimeView extends RelativeLayout {
    private TextView titleText;
    private ImageView flagImage;

    public LastReadTimeView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.item_lastreadtime_tuijian, this);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        flagImage = (ImageView) findViewById(R.id.play_flag);
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        // The gap is in milliseconds and is cut into the largest fitting unit by integer division.
        // For example, 150000 is under one hour and reads as 2 minutes, and 90000000 reads as 1
        // day. A time in the future gives a negative gap and the just-now text.
        long lastLookTime = bean.getPublishedtime();
        long time = System.currentTimeMillis();
        long term = time - lastLookTime;
        if (term < 60 * 1000) {
            titleText.setText("刚刚看到这里，点击刷新");
        } else if (term < 60 * 60 * 1000) {
            titleText.setText(MessageFormat.format("{0}分钟前看到这里，点击刷新", term / 60000));
        } else if (term < 24 * 60 * 60 * 1000) {
            titleText.setText(MessageFormat.format("{0}小时前看到这里，点击刷新", term / 3600000));
        } else {
            titleText.setText(MessageFormat.format("{0}天前看到这里，点击刷新", term / (86400000)));
        }
    }
}
