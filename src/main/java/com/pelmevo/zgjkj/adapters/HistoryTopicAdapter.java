/*
 * Binds history-topic rows in a list. convert casts each item to HistoryTopicInfo.DatasBean and
 * hands it to bindTopic. bindTopic fills the title and count texts, puts a numbered rank badge on
 * the first three positions and loads the row's image with Glide. The Context passed to the
 * constructor is used only to scope those Glide requests, so it must be set before any row with an
 * image is bound.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.HistoryTopicInfo;

import java.util.List;

public class HistoryTopicAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if the data list holds anything other than DatasBean.
        final HistoryTopicInfo.DatasBean dataBean = (HistoryTopicInfo.DatasBean) item;

        bindTopic(helper, dataBean);
    }

    private Context context;

    public HistoryTopicAdapter(Context context, List<HistoryTopicInfo.DatasBean> data) {
        super(R.layout.item_history_topic, data);
        this.context = context;
    }

    protected  void bindTopic(final BaseViewHolder helper, HistoryTopicInfo.DatasBean bean) {

        helper.setText(R.id.titel_text_news, bean.getTitle());
        helper.setText(R.id.text_news_from, bean.getViews());
        helper.setText(R.id.tv_readtimes," ∙ "+bean.getParticipated());
        RelativeLayout rlHotNum = (RelativeLayout)helper.getView(R.id.rl_hot_num);
       final ImageView singleTextImg = (ImageView)helper.getView(R.id.single_text_img);
        // Rows are recycled, so the badge state is set on every bind. For example, position 1
        // shows "2" on the second background in #222222 text, and position 5 hides the badge so a
        // reused rank-1 view doesn't keep its number.
        int position = helper.getAdapterPosition();
        if(position==0){
            rlHotNum.setVisibility(View.VISIBLE);
            rlHotNum.setBackgroundResource(R.drawable.image_rmht_bg1);
            helper.setText(R.id.tv_hot_num,"1");
            helper.setTextColor(R.id.tv_hot_num, Color.parseColor("#ffffff"));
        }else if (position==1){
            rlHotNum.setVisibility(View.VISIBLE);
            rlHotNum.setBackgroundResource(R.drawable.image_rmht_bg2);
            helper.setText(R.id.tv_hot_num,"2");
            helper.setTextColor(R.id.tv_hot_num, Color.parseColor("#222222"));
        }else if (position==2){
            rlHotNum.setVisibility(View.VISIBLE);
            rlHotNum.setBackgroundResource(R.drawable.image_rmht_bg2);
            helper.setText(R.id.tv_hot_num,"3");
            helper.setTextColor(R.id.tv_hot_num, Color.parseColor("#222222"));
        }else {
            rlHotNum.setVisibility(View.GONE);
        }
     // A null or empty image URL first clears any pending Glide request on this recycled view, so
     // an earlier row's load cannot land here later. It then shows the #F3F3F3 placeholder
     // background with no drawable.
     if(TextUtils.isEmpty(bean.getImage())){
         Glide.clear(singleTextImg);
         singleTextImg.setImageDrawable(null);
         singleTextImg.setBackgroundColor(Color.parseColor("#F3F3F3"));
     }else {
         Glide.with(context)
                 .load(bean.getImage())
                 .listener(new RequestListener<String, GlideDrawable>() {
                     @Override
                     public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                         singleTextImg.setBackgroundColor(Color.TRANSPARENT);
                         return false;
                     }
                     @Override
                     public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                         singleTextImg.setBackgroundColor(Color.parseColor("#F3F3F3"));
                         return false;
                     }
                 })
                 .into(singleTextImg);
     }

    }
    /**
     * Passes layout id 0 and leaves context unset.
     */
    protected HistoryTopicAdapter() {
        super(0);
    }

}
