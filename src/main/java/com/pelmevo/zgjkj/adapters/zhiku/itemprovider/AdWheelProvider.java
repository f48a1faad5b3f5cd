/*
 * Binds a carousel banner row for view type 1065 in a multi-type list. convert casts each item to
 * ZhikuSecondListBean and passes it to bindAdWheel. The banner width is worked out once in the
 * constructor from the screen width. Every bind then resizes the header to a 345:100 box before
 * handing it the slide list.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.ZhikuWheelAdHeader;

public class AdWheelProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int contentWidth = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindAdWheel(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    public AdWheelProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        // Screen width minus 30dp. It is computed once, so a later width change does not reach
        // this instance.
        this.contentWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30.0F);
    }

    public void bindAdWheel(BaseViewHolder holder, ZhikuSecondListBean bean, int position) {
        ZhikuWheelAdHeader header = holder.getView(R.id.header_zhiku_banner);
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        // 宽高比 345:100
        layoutParams.width = contentWidth;
        // Integer division truncates: a 990px width gives 990*100/345 = 286px.
        layoutParams.height = layoutParams.width * 100 / 345;
        header.setLayoutParams(layoutParams);
        header.setViewpagerHeight(contentWidth * 100 / 345);
        // With a null or empty slide list setImgUrlData is not called, so a recycled header keeps
        // whatever image data it was last given.
        if (bean.getSlideShowDatas() != null && bean.getSlideShowDatas().size() > 0) {
            header.setImgUrlData(bean.getSlideShowDatas());
        }
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_adwheel_1065;
    }

    @Override
    public int viewType() {
        return 1065;
    }
}
