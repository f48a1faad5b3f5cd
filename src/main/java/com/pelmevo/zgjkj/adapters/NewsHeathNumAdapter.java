/*
 * Binds news items into fixed-size cards, each half the screen width minus a margin. Every bind
 * resizes the card and its top image from that width, then fills the title, image, source and read
 * count. The constructor computes the cell width once, and convert casts each row item and hands
 * it to bindHealthNum. The title color depends on whether AppDataManager has the news id in its
 * read history. Source and read-count text come from a static helper shared with NewsListAdapter.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

public class NewsHeathNumAdapter extends BaseQuickAdapter {

    private Context context;
    private int cellWidth;

    public NewsHeathNumAdapter(@Nullable List<NewTopBean4001.DatasBean> data, Context context) {
        super(R.layout.child_health_num, data);
        this.context = context;
        // Cell width in pixels, computed once. For example, on a 1080px screen where 53dp is
        // 159px, it is (1080 - 159) / 2 = 460.
        cellWidth = (DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 53.0F)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHealthNum(helper, (NewTopBean4001.DatasBean) item);
    }

    protected void bindHealthNum(BaseViewHolder helper, NewTopBean4001.DatasBean data) {
        ZixunRadioImageView ivHealthNum = (ZixunRadioImageView) helper.getView(R.id.iv_health_num);
        ivHealthNum.setTopRadiiOnly();
        TextView tvNewsTitle = (TextView) helper.getView(R.id.tv_health_num);
        LinearLayout llNewsLayout = (LinearLayout) helper.getView(R.id.ll_health_num);
        TextView tvNewsFrom = (TextView) helper.getView(R.id.text_news_from);
        TextView tvReadTimes = (TextView) helper.getView(R.id.tv_readtimes);
        TextView tvNewsTimes = (TextView) helper.getView(R.id.text_news_time_before);

        //调整宽高比例
        ViewGroup.LayoutParams linearParams = llNewsLayout.getLayoutParams();
        linearParams.width = cellWidth;
        // Keeps a 166:190 width-to-height ratio with integer division, e.g. 460 * 190 / 166 = 526.
        linearParams.height = cellWidth * 190 / 166;
        llNewsLayout.setLayoutParams(linearParams);

        //图片高度调整
        ViewGroup.LayoutParams ivParams = ivHealthNum.getLayoutParams();
        ivParams.width = cellWidth - 34;
        // The image is 34px narrower than the card and keeps a 166:116 ratio, e.g. 426 * 116 / 166
        // = 297.
        ivParams.height = (cellWidth - 34) * 116 / 166;
        ivHealthNum.setLayoutParams(ivParams);
        tvNewsTitle.setText(data.getTitle());

        // Both branches set a color, so a reused row never keeps the previous item's read state.
        if(AppDataManager.getInstance().hasReadHistoryById(data.getNewsid())){
            tvNewsTitle.setTextColor(ContextCompat.getColor(context,R.color.zixun_readed));
        }else{
            tvNewsTitle.setTextColor(ContextCompat.getColor(context,R.color.zixun_title));
        }
        //加载图片
        List<String> images = data.getImgsurl();
        // With no image URLs, no load starts and the placeholder is shown.
        if (images != null && images.size() > 0) {
            Glide.with(context).load(images.get(0)).placeholder(R.drawable.image_defaul_bg).centerCrop().dontAnimate().priority(Priority.HIGH).into(ivHealthNum);
        } else {
            // Clearing cancels any load an earlier bind started on this view, so a late image
            // cannot replace the default.
            Glide.clear(ivHealthNum);
            ivHealthNum.setImageResource(R.drawable.image_defaul_bg);
        }

        //新闻来源
        NewsListAdapter.bindSourceAndReadCount(tvNewsFrom,tvReadTimes,null,data);

    }
}
