/*
 * Binds VIP rows as a single image loaded from the item's course data. A tap on the image goes
 * through DeepLinkRouter with that course data's url. The item-level onClick only forwards to the
 * base class, so navigation comes from the image's own listener set in bindView.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class VipItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private final Activity activity;

    public VipItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1012;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_vipitem;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {


        ImageView vipItemImage = helper.getView(R.id.zhiku_home_vipitem_image);
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vipItemImage.getLayoutParams();
            // The first row's image has no bottom margin and every other row gets 15dp. Both
            // values are set explicitly because views are recycled.
            if (helper.getLayoutPosition() == 0) {
                layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, 0);
            } else {
                layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, 15f);
            }

            vipItemImage.setLayoutParams(layoutParams);
        }
        Glide.with(activity).load(bean.getCourseData().getImgurl())
                .into(vipItemImage);

        // The listener is replaced on each bind, so it always routes to the current item's url.
        vipItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkRouter.route(activity,bean.getCourseData().getUrl());
            }
        });
    }

    public void handleClick(BaseViewHolder helper, final ZhikuSecondListBean data, final int position) {
        super.onClick(helper, data, position);
    }
}
