/*
 * Binds one leaderboard row from the bean's present data. The row shows a position marker,
 * nickname, score, VIP icon and avatar. Ranks 1 to 3 show a medal image in place of the number,
 * and every other rank shows the number as text. The avatar goes through the CustomHeader view's
 * loadImages.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class PresentAllRankProvider extends BaseItemProvider {

    private Activity activity;

    public PresentAllRankProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1054;
    }

    @Override
    public int layout() {
        return R.layout.item_present_all_rank;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindRank(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindRank(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        final ImageView imageView = helper.getView(R.id.iv_num);
        // Exactly one of the number text and the medal image is visible for any rank. Example:
        // rank 2 hides the number and shows the second medal; rank 4, 0 or a negative value shows
        // the number.
        if (item.getPresentDataBean().getRank() == 1) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            imageView.setImageResource(R.drawable.wenda_diyi);
        } else if (item.getPresentDataBean().getRank() == 2) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            imageView.setImageResource(R.drawable.wenda_dier);
        } else if (item.getPresentDataBean().getRank() == 3) {
            helper.setVisible(R.id.tv_num, false);
            helper.setVisible(R.id.iv_num, true);
            imageView.setImageResource(R.drawable.wenda_disan);
        } else {
            helper.setVisible(R.id.tv_num, true);
            helper.setVisible(R.id.iv_num, false);
        }
        // The number text is set for every rank, even when hidden; concatenating with an empty
        // string turns the int into text.
        helper.setText(R.id.tv_num, item.getPresentDataBean().getRank() + "");
        helper.setText(R.id.tv_titel, item.getPresentDataBean().getNickName());
        // The score is shown followed by a fixed suffix string, for example 120 becomes "120" plus
        // that suffix.
        helper.setText(R.id.tv_studys, item.getPresentDataBean().getScore() + "积分");
        final ImageView imageView2 = helper.getView(R.id.iv_vip);
        // Any non-zero VIP flag shows the icon, and only 0 hides it.
        if (item.getPresentDataBean().getVipFlag() != 0) {
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        CustomHeader header = helper.getView(R.id.qrl_image);
        header.loadImages(item.getPresentDataBean().getHeadImg(), "");
    }

}
