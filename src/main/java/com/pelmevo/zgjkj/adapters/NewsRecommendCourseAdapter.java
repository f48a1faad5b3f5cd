/*
 * Binds recommended-course items into square cards sized from half the screen width, with a
 * shorter top image than the news cards. Each card shows the item's title and source text but no
 * read count. The constructor fixes the cell width, and convert casts each row item to the news
 * bean and hands it to bindCourse. The title uses the read color when AppDataManager has the
 * item's news id in its read history, and the normal title color otherwise.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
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

public class NewsRecommendCourseAdapter extends BaseQuickAdapter {

    private Context context;
    private int cellWidth;

    public NewsRecommendCourseAdapter(@Nullable List<NewTopBean4001.DatasBean> data, Context context) {
        super(R.layout.child_health_num, data);
        this.context = context;
        // Same width rule as the news card, e.g. (1080 - 159) / 2 = 460 on a 1080px screen where
        // 53dp is 159px.
        cellWidth = (DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 53.0F)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCourse(helper, (NewTopBean4001.DatasBean) item);
    }

    protected void bindCourse(BaseViewHolder helper, NewTopBean4001.DatasBean data) {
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
        // The height equals the width, so the card is square.
        linearParams.height = cellWidth;
        llNewsLayout.setLayoutParams(linearParams);

        //图片高度调整
        ViewGroup.LayoutParams ivParams = ivHealthNum.getLayoutParams();
        ivParams.width = cellWidth - 34;
        // The image is 34px narrower than the card and keeps a 166:92 ratio, e.g. 426 * 92 / 166 =
        // 236.
        ivParams.height = (cellWidth - 34) * 92 / 166;
        ivHealthNum.setLayoutParams(ivParams);
        tvNewsTitle.setText(data.getTitle());

        if(AppDataManager.getInstance().hasReadHistoryById(data.getNewsid())){
            tvNewsTitle.setTextColor(ContextCompat.getColor(context,R.color.zixun_readed));
        }else{
            tvNewsTitle.setTextColor(ContextCompat.getColor(context,R.color.zixun_title));
        }
        //加载图片
        List<String> images = data.getImgsurl();
        // Only the first URL is used. Null or empty lists show the fallback image.
        if (images != null && images.size() > 0) {
            Glide.with(context).load(images.get(0)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(Priority.HIGH).into(ivHealthNum);
        } else {
            // Loading a null model makes Glide show the fallback drawable and replaces any request
            // left on this recycled view.
            Glide.with(context).load((String) null).fallback(R.drawable.yujiazai_2).dontAnimate().into(ivHealthNum);
        }

        //新闻来源
        tvNewsFrom.setText(TextUtils.isEmpty(data.getNewsourse()) ? "" : data.getNewsourse());

        // Course cards never show a read count.
        tvReadTimes.setVisibility(View.GONE);

    }
}
