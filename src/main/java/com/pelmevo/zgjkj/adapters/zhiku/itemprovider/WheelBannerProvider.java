/*
 * Binds a full-width image carousel row. The banner is sized from the screen width captured at
 * construction, with a fixed 130:375 height-to-width ratio. The show type given to the constructor
 * is passed to the banner before its image list on each bind. Rows without slide data only get
 * resized.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.ZhikuWheelAdHeader;

public class WheelBannerProvider extends BaseItemProvider {

    /**
     * Read once at construction, so a width change after this provider is built is not picked up.
     */
    private final int screenWidth;
    private final int showType;

    @Override
    public int viewType() {
        return 1059;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindBanner(helper, (ZhikuSecondListBean) data, position);
    }

    public WheelBannerProvider(Activity activity, int showType) {
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
        this.showType = showType;
    }

    public void bindBanner(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ZhikuWheelAdHeader headerBanner = helper.getView(R.id.header_zhiku_banner);
        ViewGroup.LayoutParams params = headerBanner.getLayoutParams();
        params.width = screenWidth;
        // Integer arithmetic truncates. Example: a 1080px screen gives 1080 * 130 / 375 = 374px
        // tall, and a 375px screen gives exactly 130.
        params.height = screenWidth * 130 / 375;
        headerBanner.setLayoutParams(params);
        headerBanner.setViewpagerHeight(screenWidth * 130 / 375);

        // With a null or empty slide list the banner is resized, but its show type and images are
        // left as they were.
        if (item.getSlideShowDatas() != null && item.getSlideShowDatas().size() > 0) {
            headerBanner.setShowType(showType);
            headerBanner.setImgUrlData(item.getSlideShowDatas());
        }


    }

}
