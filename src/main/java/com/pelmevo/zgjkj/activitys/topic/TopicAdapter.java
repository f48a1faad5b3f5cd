/*
 * Binds each TopicBean to the item_topic_list row: cover image, follow state, read count, title
 * and summary. The follow view is registered as a child click target, so the owning list's
 * item-child listener handles follow taps.
 */
package com.pelmevo.zgjkj.activitys.topic;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.utils.ErrorUtils;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.text.DecimalFormat;
import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

  public TopicAdapter(@Nullable List<TopicBean> data) {
    super(R.layout.item_topic_list, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, TopicBean item) {
    // 绑定主题
    bindTopic(helper, item);
  }

  /** 绑定主题 */
  protected void bindTopic(BaseViewHolder helper, TopicBean topicBean) {
    ZixunRadioImageView counfe_image = helper.getView(R.id.image_topic_cover);
    // Glide shows the placeholder while loading and the fallback when the cover URL is null.
    Glide.with(counfe_image.getContext()).load(topicBean.getLitPic()).dontAnimate().placeholder(R.drawable.yujiazai_2)
        .fallback(R.drawable.yujiazai_2).priority(Priority.HIGH)
        .into(counfe_image);
    CustomGuanzhuView guanzhuView = helper.getView(R.id.follow);
    // Passes 1 for followed and 0 otherwise, the same values the activity sends as followState.
    if(topicBean.isGuanzhu()){
      guanzhuView.setData(1);
    }else{
      guanzhuView.setData(0);
    }

    TextView count = helper.getView(R.id.count);
    // Counts of 10000 and up are shown in units of 万 with two decimals, so 12345 becomes 1.2345
    // and is shown as "1.23万阅读"; smaller counts are shown as they are, such as "9999阅读".
    if(topicBean.getClick()>=10000){
      float xx=(float)topicBean.getClick()/10000;
      DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
      String p=decimalFormat.format(xx);//format 返回的是字符串

      count.setText(ErrorUtils.safeText(p+"万阅读"));
    }else{
      count.setText(ErrorUtils.safeText(topicBean.getClick()+"阅读"));
    }

    // addOnClickListener on the follow view routes its taps to the adapter's item-child click
    // listener instead of the row click.
    helper.setText(R.id.tv_topic_title, ErrorUtils.safeText(topicBean.getTitle()))
            .setText(R.id.tv_topic_desc, ErrorUtils.safeText(topicBean.getSummary()))
        .addOnClickListener(R.id.follow);
  }
}
