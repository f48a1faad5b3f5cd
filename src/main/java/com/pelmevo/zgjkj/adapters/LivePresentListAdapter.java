/*
 * Binds gift rows: convert casts each item to LivePresentBean, and bindPresent sets the gift name,
 * a price label, an icon chosen by the gift's image code and a selected or unselected background.
 * The constructor takes a raw List, so nothing checks element types until the cast in convert.
 */
package com.pelmevo.zgjkj.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.LivePresentListBean;

import java.util.List;

public class LivePresentListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        final LivePresentListBean.LivePresentBean presentBean = (LivePresentListBean.LivePresentBean) o;
        bindPresent(holder, presentBean);
    }

    public LivePresentListAdapter(@Nullable List data) {
        super(R.layout.item_live_present, data);
    }

    protected void bindPresent(BaseViewHolder vh, LivePresentListBean.LivePresentBean mPresentBean) {
        vh.setText(R.id.tv_present_name, mPresentBean.getGiftName());
        // A positive score shows the number followed by the fixed suffix literal in #999999. A
        // zero or negative score shows the other fixed label in #F3324D.
        if (mPresentBean.getScore() > 0) {
            vh.setText(R.id.tv_present_fifen, mPresentBean.getScore() + "积分");
            vh.setTextColor(R.id.tv_present_fifen, Color.parseColor("#999999"));
        } else {
            vh.setText(R.id.tv_present_fifen, "免费");
            vh.setTextColor(R.id.tv_present_fifen, Color.parseColor("#F3324D"));
        }
        ImageView presentImg = (ImageView) vh.getView(R.id.iv_present_img);
        // Image codes are compared exactly, with equals called on the literal, so a null code
        // reaches the final branch. Null and any unlisted code reuse the zhibolw_gz drawable from
        // the first case.
        if ("[鼓掌1]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_gz);
        } else if ("[鲜花]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_xh);
        } else if ("[点赞]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_dz);
        } else if ("[666]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_666);
        } else if ("[康宝]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_kb);
        } else if ("[金话筒]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_jht);
        } else if ("[比心]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_bx);
        } else if ("[妙手仁心]".equals(mPresentBean.getImgCode())) {
            presentImg.setImageResource(R.drawable.zhibolw_msrx);
        } else {
            presentImg.setImageResource(R.drawable.zhibolw_gz);
        }
        LinearLayout presentLl = (LinearLayout) vh.getView(R.id.ll_present);
        // isBg picks the selected or unselected background shape; both branches set one so
        // recycled rows don't keep a stale highlight.
        if (mPresentBean.isBg()) {
            presentLl.setBackgroundResource(R.drawable.shape_present_select_bg);
        } else {
            presentLl.setBackgroundResource(R.drawable.shape_present_unselect_bg);
        }

    }


}
