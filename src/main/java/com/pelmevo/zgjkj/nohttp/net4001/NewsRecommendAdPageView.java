/*
 * Shows a full-width banner of rotating image ads, sized from the screen width at a 375:130 ratio,
 * and fills it from a topic's ad entries.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.ZhikuWheelAdHeader;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendAdPageView extends RelativeLayout {
    private final ZhikuWheelAdHeader header;

    public NewsRecommendAdPageView(Context context) {
        this(context, null);
    }

    public NewsRecommendAdPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsRecommendAdPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_zhiku_home_banner, this);
        header = (ZhikuWheelAdHeader) findViewById(R.id.header_zhiku_banner);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(context);
        // The height is screen width * 130 / 375 with integer division; e.g. a 750 px screen gives
        // 260 px, and the inner pager is given the same height.
        params.height = ScreenUtils.getScreenWidth(context) * 130 / 375;
        header.setLayoutParams(params);
        header.setViewpagerHeight(ScreenUtils.getScreenWidth(context) * 130 / 375);
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        List<NewTopBean4001.DatasBean.Special> adsDatas = bean.getAdsDatas();
        // A null or empty ad list leaves the header untouched, so any earlier ads stay shown.
        if (adsDatas != null && adsDatas.size() > 0) {
            List<ZhikuWheelAdBean> datas = new ArrayList<>();
            for (NewTopBean4001.DatasBean.Special data : adsDatas) {
                ZhikuWheelAdBean ad = new ZhikuWheelAdBean();
                // Each entry keeps only its image URL and its URL as the tap action, in list
                // order.
                ad.setImgUrl(data.getImgurl());
                ad.setAction(data.getUrl());
                datas.add(ad);
            }
            header.setImgUrlData(datas);
        }
    }
}
