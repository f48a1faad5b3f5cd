/*
 * Binds a top-of-leaderboard row that shows just an avatar, loaded into a CustomHeader view from
 * the head image URL in the bean's present data.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class PresentTopRankProvider extends BaseItemProvider {

    private Activity activity;

    public PresentTopRankProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1055;
    }

    @Override
    public int layout() {
        return R.layout.item_present_top_rank;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindAvatar(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindAvatar(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        CustomHeader header = helper.getView(R.id.qrl_image);
        // Only the avatar is bound; the layout's other views are left untouched by this provider.
        header.loadImages(item.getPresentDataBean().getHeadImg(), "");
    }


}
