/*
 * Binds a news row with one image (view type 1017, item_single_img_audio) from getNewsData().
 * bindNews sets the title, delegates the time and reads line to bindTimeAndReads, loads the first
 * image, and picks the title color. Last, it passes the title and two icon resource ids to
 * TextStyleUtils.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.CommonUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;

import java.util.List;

public class SingleImgNewsProvider extends BaseItemProvider {

    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindNews(helper, (ZhikuSecondListBean) data, position);
    }

    public SingleImgNewsProvider(Activity activity) {
        this.activity = activity;
    }

    public void bindNews(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.titel_text_news, Html.fromHtml(item.getNewsData().getTitle()));
        TextView tv_time = helper.getView(R.id.text_news_time_before);
        TextView tv_read = helper.getView(R.id.tv_readtimes);
        // isplay is fixed to false, so this row always gets the read suffix rather than the play
        // suffix.
        boolean isplay = false;
        bindTimeAndReads(tv_time, tv_read, item, isplay);
        ImageView imageView = helper.getView(R.id.single_text_img);
        List<String> imgs = item.getNewsData().getImgsurl();
        // A null or empty list shows the fallback image, and only the first URL is used.
        if (imgs != null && imgs.size() > 0) {
            com.bumptech.glide.Glide.with(activity)
                    .load(imgs.get(0))
                    .placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2)
                    .centerCrop()
                    .dontAnimate()
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(imageView);
        } else {
            // A null string still goes through Glide, so the fallback image shows and any earlier
            // request bound to this recycled view is replaced. The cast selects the String
            // overload of load.
            com.bumptech.glide.Glide.with(activity)
                    .load((String) null)
                    .placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2)
                    .dontAnimate()
                    .into(imageView);
        }
        // isIsbule takes precedence, so a flagged title uses the highlight color whether or not it
        // has hear history.
        if (item.getNewsData().isIsbule()) {
            helper.setTextColor(R.id.titel_text_news, Color.parseColor("#FF0C95FF"));
        } else if (AppDataManager.getInstance().hasHearHistoryById(item.getNewsData().getNewsid())) {
            helper.setTextColor(R.id.titel_text_news, Color.parseColor("#8A8B8D"));
        } else {
            helper.setTextColor(R.id.titel_text_news, Color.parseColor("#FF222222"));
        }

        // An onlyvip value of 1 picks icon_vipzx, and 2 or 3 pick icon_djs24h; any other value
        // leaves 0. In the same way, isOriginal picks lable_yuanchuang ahead of isZhuanti's
        // lable_zhuanti.
        int resGreenId = 0;
        if(item.getNewsData().getOnlyvip() == 1){
            resGreenId = R.drawable.icon_vipzx;
        }else if(item.getNewsData().getOnlyvip() == 2 || item.getNewsData().getOnlyvip() == 3){
            resGreenId = R.drawable.icon_djs24h;
        }
        int resHeadId = 0;
        if (item.getNewsData().isOriginal()) {
            resHeadId = R.drawable.lable_yuanchuang;
        } else if (item.getNewsData().isZhuanti()) {
            resHeadId = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTitleWithIcons(((TextView) helper.getView(R.id.titel_text_news)), resHeadId, resGreenId, Html.fromHtml(item.getNewsData().getTitle()), 3);
    }

    /**
     * Fills time with the published time string. It appends " ∙ " only when that time and the
     * formatted read count are both non-empty and time is non-null. reads must be non-null; it
     * gets the formatted count plus the play or read suffix, or "" when formatCount returns empty.
     * Example: a time of "3h" with a non-empty count gives "3h ∙ ", while an empty time gives ""
     * with no separator.
     */
    public void bindTimeAndReads(TextView time, TextView reads, ZhikuSecondListBean newsListBean, boolean isPlay) {
        String time_string = "";
        if(TextUtils.isEmpty(newsListBean.getNewsData().getPublishedtimestr())){
            time_string = "";
        }else{
            time_string = newsListBean.getNewsData().getPublishedtimestr();
        }
        if(!TextUtils.isEmpty(CommonUtils.formatCount(newsListBean.getNewsData().getReadtimes()))){
            if(!TextUtils.isEmpty(newsListBean.getNewsData().getPublishedtimestr())){
                if(time!=null){
                    time_string += " ∙ ";
                }
            }
        }
        if(time!=null){
            time.setText(time_string);
        }
        reads.setText(TextUtils.isEmpty(CommonUtils.formatCount(newsListBean.getNewsData().getReadtimes())) ? "" : CommonUtils.formatCount(newsListBean.getNewsData().getReadtimes()) + (isPlay ? "播放" : "阅读"));
    }

    @Override
    public int viewType() {
        return 1017;
    }

    @Override
    public int layout() {
        return R.layout.item_single_img_audio;
    }

}
