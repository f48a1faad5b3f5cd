/*
 * Popup that shows advertisements in an image banner and closes when its empty area or its close
 * button is tapped. The constructor sizes the content box from the screen width. showADs adds a
 * banner, reports an ad_show event for each ad and loads their images. When a banner image is
 * tapped, the banner position is mapped back to an ad, an ad_click event is reported and the ad's
 * url is opened.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.ui.nlisthead.recommend.MyBanner;
import com.pelmevo.zgjkj.ui.nlisthead.recommend.MyViewPager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowAdPop extends BasePop implements View.OnClickListener {

    private View popContent;
    private View empty;
    private View close;


    public ShowAdPop(Activity context) {
        super(context);
        setContentView(R.layout.layout_pop_showad);
        // The width is the screen width less 30 dp, and the height keeps a 700:920 ratio. For
        // example, at 1080 px wide and 3x density, the width is 1080 − 90 = 990 and the height is
        // 990 × 920 / 700 = 1301 after integer division.
        int width = DeviceInfo.getInstance(mContext).getScreenWidth() - DeviceInfo.dpToPx(mContext, 30);
        int height = width * 920 / 700;
        popContent = findViewById(R.id.content);
        popContent.getLayoutParams().height = height;
        popContent.getLayoutParams().width = width;
        empty = findViewById(R.id.empty);
        close = findViewById(R.id.layout_pop_showad_close);
        empty.setOnClickListener(this);
        close.setOnClickListener(this);
    }


    /**
     * Each call adds another banner view to the layout and reports a show event for every ad at
     * the moment it is called.
     */
    public void showADs(final List<AdBean> ads) {
        FrameLayout bannerLayout = (FrameLayout) findViewById(R.id.layout_pop_showad_banner);
        bannerLayout.setVisibility(View.VISIBLE);
        MyBanner mMyBanner = new MyBanner(mContext);
        mMyBanner.setImageStyle(0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMyBanner.setLayoutParams(layoutParams);
        bannerLayout.addView(mMyBanner);
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("标题_位置", ads.get(i).getName() + "_" + ads.get(i).getPosition());
            map.put("位置", ads.get(i).getPosition() + "");
            EventReporter.reportEvent(mContext, "ad_show", map);
            images.add(ads.get(i).getImage());
        }
        mMyBanner.setImages(images);
        // Auto-scroll is turned on only when there is more than one image.
        if (images.size() > 1) {
            mMyBanner.setAutoScroll(true);
        }
        mMyBanner.setSimpleClickListener(new MyViewPager.onSimpleClickListener() {
            @Override
            public void setOnSimpleClickListenr(int position) {
                // The modulo maps a banner position back to an ad index; for example, with 3 ads,
                // position 7 maps to ad 1.
                int nonRepeatPosition = position % ads.size();
                // An ad with a null or empty url reports no click event and opens nothing.
                if (ads.get(nonRepeatPosition).getUrl() != null && !"".equals(ads.get(nonRepeatPosition).getUrl())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("标题_位置", ads.get(nonRepeatPosition).getName() + "_" + ads.get(nonRepeatPosition).getPosition());
                    map.put("位置", ads.get(nonRepeatPosition).getPosition() + "");
                    EventReporter.reportEvent(mContext, "ad_click", map);
                    DeviceInfo.handleUrl(mContext, ads.get(nonRepeatPosition).getUrl(), 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both the empty area and the close button close the popup.
        switch (v.getId()) {
            case R.id.empty:
                close();
                break;
            case R.id.layout_pop_showad_close:
                close();
                break;
        }
    }
}
