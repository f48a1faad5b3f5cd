/*
 * Binds the answer-page entry cards. Each card's background and text colour follow the item's
 * isBlue flag, and then its title, description and image are filled in.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.wenda.DatiHomepageBean;

import java.util.List;

public class DatiHomePageAdapter extends BaseQuickAdapter<DatiHomepageBean.DatiAnswersBean, BaseViewHolder> {

    private Context context;

    public DatiHomePageAdapter(@Nullable List<DatiHomepageBean.DatiAnswersBean> data, Context context) {
        super(R.layout.item_dati_homepage, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DatiHomepageBean.DatiAnswersBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, DatiHomepageBean.DatiAnswersBean bean) {

        RelativeLayout relativeLayout = helper.getView(R.id.rl_dati_homepage);
        // Blue cards get the tiaozhan background with white text, and others get meiri with
        // #FF444444. Both branches set the background and both text colours, so a recycled card
        // never keeps the other card's style.
        if (bean.isBlue()) {
            relativeLayout.setBackgroundResource(R.drawable.bg_bt_tiaozhan);
            helper.setTextColor(R.id.tv_dati_titel, Color.parseColor("#FFFFFFFF"));
            helper.setTextColor(R.id.tv_dati_des, Color.parseColor("#FFFFFFFF"));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.bg_bt_meiri);
            helper.setTextColor(R.id.tv_dati_titel, Color.parseColor("#FF444444"));
            helper.setTextColor(R.id.tv_dati_des, Color.parseColor("#FF444444"));
        }
        helper.setText(R.id.tv_dati_titel, bean.getTitle());
        helper.setText(R.id.tv_dati_des, bean.getDesc());

        ImageView imageView = helper.getView(R.id.iv_dati_img);

        // The image loads through Glide, showing a flat #F3F3F3 colour until it arrives; the
        // context comes from the constructor.
        Glide.with(context)
                .load(bean.getImgUrl())
                .placeholder(new ColorDrawable(Color.parseColor("#F3F3F3")))
                .into(imageView);

    }
}
