/*
 * Renders one classification card in a list: the constructor inflates the layout and caches its
 * child views, then setData fills the title, description and join text from the bean's
 * classification data and loads its image with Glide. Paddings are converted from dp to pixels
 * once, in initViews, and reused on every bind so the first row can get extra top space.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class ClassificationView extends RelativeLayout {
    private TextView titleText;
    private TextView descText;
    private ZixunRadioImageView imageView;
    private LinearLayout parentLayout;
    private TextView joinText;

    private NewTopBean4001.DatasBean datasBean;
    private int horizontalPadding = 0;
    private int topPadding = 0;
    private int bottomPadding = 0;

    private Activity activity;

    public ClassificationView(Context context) {
        super(context);
        // The context must be an Activity, since any other Context fails this cast. The stored
        // Activity is what Glide is later bound to.
        activity = (Activity) context;
        initViews();
    }

    public void initViews() {
        // Paddings are 15dp on the sides, 20dp on top for the first row and 6dp at the bottom,
        // each converted to pixels for setPadding.
        horizontalPadding = ScreenUtils.dpToPx(activity, 15);
        topPadding = ScreenUtils.dpToPx(activity, 20);
        int pxBottomPadding = ScreenUtils.dpToPx(activity, 6);
        bottomPadding = pxBottomPadding;
        inflate(getContext(), R.layout.item_tongxue_1091, this);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        imageView = (ZixunRadioImageView) findViewById(R.id.zhiku_home_topic_image);
        titleText = (TextView) findViewById(R.id.zhiku_home_topic_title);
        descText = (TextView) findViewById(R.id.zhiku_home_topic_desc);
        joinText = (TextView) findViewById(R.id.zhiku_home_topic_join);
    }

    public void setData(NewTopBean4001.DatasBean bean, int position) {
        datasBean = bean;
        // 第一项顶部多留出间距
        if (position == 0) {
            // Both branches set all four sides, so a reused view bound at another position loses
            // the 20dp top.
            parentLayout.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
        } else {
            parentLayout.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
        }
        titleText.setText(bean.getClassificationData().getTitle());
        descText.setText(bean.getClassificationData().getMoreDesc());
        joinText.setText(bean.getClassificationData().getJoinStr());
        com.bumptech.glide.Glide.with(activity)
                .load(bean.getClassificationData().getImgUrl())
                .into(imageView);

    }

}
