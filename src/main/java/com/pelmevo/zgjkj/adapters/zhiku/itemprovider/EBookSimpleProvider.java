/*
 * Binds, and handles taps on, a plain e-book row with a tip, title, description and a cover image
 * loaded by Glide. convert and onClick cast the row to ZhikuSecondListBean and call bindSimple and
 * handleClick, which read from its getRecommendData(). Unlike EBookRecommendProvider, it has no
 * user row and holds only the activity.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class EBookSimpleProvider extends BaseItemProvider {
    private final Activity activity;

    public EBookSimpleProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1074;
    }

    @Override
    public int layout() {
        return R.layout.item_layout_1074;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindSimple(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindSimple(BaseViewHolder holder, ZhikuSecondListBean webModuleResponseBean, int position) {
        holder.setText(R.id.item_layout_1072_recommendTip, webModuleResponseBean.getRecommendData().getRecommendTip());
        holder.setText(R.id.item_layout_1072_title, webModuleResponseBean.getRecommendData().getTitle());
        holder.setText(R.id.item_layout_1072_desc, webModuleResponseBean.getRecommendData().getDesc());

        // The image view is cast to ZixunRadioImageView, so the layout has to declare that type
        // for this id; this load sets no placeholder.
        com.bumptech.glide.Glide.with(activity).load(webModuleResponseBean.getRecommendData().getImgUrl()).into((ZixunRadioImageView) holder.getView(R.id.item_layout_1072_image));
    }

    /**
     * After super.onClick, only a logged-in user is taken to the e-book detail page for the
     * recommendation id.
     */
    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean webModuleResponseBean, int position) {
        super.onClick(holder, webModuleResponseBean, position);
        if (LoginUtils.isLogin()) {
            EBookDetailActivity.Launcher.start(activity, webModuleResponseBean.getRecommendData().getRecommendId());
        }

    }
}
