/*
 * Lists status options with a name and a background image, loading the image from the option's URL
 * with Glide.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;

import java.util.List;

public class ChoiceStatusAdapter extends BaseQuickAdapter {

    /**
     * Kept for Glide, which is bound to this context when loading row images.
     */
    private Context context;

    public ChoiceStatusAdapter(Context context,@Nullable List<MemberAuthDic.DatasBean.Content.ContentOptions> data) {
        super(R.layout.item_choice_status, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper,(MemberAuthDic.DatasBean.Content.ContentOptions)item);
    }

    protected void convertItem(BaseViewHolder holder,MemberAuthDic.DatasBean.Content.ContentOptions item){
        holder.setText(R.id.tv_status_name,item.getName());
        ImageView imageView=holder.getView(R.id.iv_status_bg);
        // An empty or null URL shows a bundled local image without going to Glide; otherwise the
        // default background shows as a placeholder while loading, with no fade-in animation.
        if(TextUtils.isEmpty(item.getImgurl())){
            imageView.setImageResource(R.drawable.image_ywry);
        }else{
            Glide.with(context)
                    .load(item.getImgurl())
                    .dontAnimate()
                    .placeholder(R.drawable.image_defaul_bg)
                    .into(imageView);
        }
    }
}
