/*
 * Binds one row of a user ranking (view type 1022, item_quction_home_week) from getUserData(): a
 * rank badge or number, the name, the learning value and the avatar. Only the avatar reacts to
 * taps, sending the user's action through DeepLinkRouter. No row-level onClick is overridden here.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class WeekRankProvider extends BaseItemProvider {
    private Activity activity;


    public WeekRankProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindRank(helper, (ZhikuSecondListBean) data, position);
    }


    public void bindRank(BaseViewHolder helper, final ZhikuSecondListBean item, int position) {
        ImageView iv_num = helper.getView(R.id.iv_num);
        // Ranks 1 to 3 show a drawable in iv_num and hide tv_num, and other ranks do the reverse.
        // Every branch sets both views so recycled rows stay consistent.
        if (item.getUserData().getRankIndex() == 1) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_diyi);
        } else if (item.getUserData().getRankIndex() == 2) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_dier);
        } else if (item.getUserData().getRankIndex() == 3) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_disan);
        } else {
            helper.setVisible(R.id.tv_num, true);
            helper.setVisible(R.id.iv_num, false);
        }
        helper.setText(R.id.tv_num, item.getUserData().getRankIndex() + "");

        helper.setText(R.id.tv_titel, item.getUserData().getUserName());
        // Concatenating "" makes the int a string, so setText does not treat it as a resource id.
        helper.setText(R.id.tv_studys, item.getUserData().getLearningValue() + "");

        CustomHeader qrl_image = helper.getView(R.id.qrl_image);
        qrl_image.loadImages(item.getUserData().getHeadImgUrl(), "");
        // A new listener is set on every bind and replaces the old one, so a recycled avatar
        // routes to the item bound last. item is final so the anonymous class can capture it.
        // mContext is the context field that BaseItemProvider supplies.
        qrl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkRouter.route(mContext, item.getUserData().getUserAction());
            }
        });
    }

    @Override
    public int viewType() {
        return 1022;
    }

    @Override
    public int layout() {
        return R.layout.item_quction_home_week;
    }
}
