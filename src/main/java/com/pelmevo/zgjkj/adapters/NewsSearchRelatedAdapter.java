/*
 * Shows search-result articles as cards, with a spacer above the first card and a "more" entry
 * under the last. Binding happens in the overridden onBindViewHolder, which reads each article by
 * position from the list passed to the constructor rather than using the item given to convert.
 * Tapping a card reports its position to the OnItemClickListener set through setClickListener.
 * Tapping "more" goes to this adapter's own onClick, which opens UserCenterActivity for the search
 * keyword. The position and currentArticle fields are overwritten on every bind, so they describe
 * only the most recently bound row.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

public class NewsSearchRelatedAdapter extends BaseQuickAdapter implements View.OnClickListener{

    private Context context;
    private int cellWidth;
    private List<UserAccuracyDataBean.Articles> articles;
    private String keyword;
    private int position;
    private OnItemClickListener clickListener;
    private UserAccuracyDataBean.Articles currentArticle;
    public NewsSearchRelatedAdapter(@Nullable List<UserAccuracyDataBean.Articles> data, Context context, String keyword) {
        super(R.layout.child_search_num, data);
        this.context = context;
        // Cell width uses a 70dp margin. For example, on a 1080px screen where 70dp is 210px, it
        // is (1080 - 210) / 2 = 435.
        cellWidth = (DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 70.0F)) / 2;
        this.articles = data;
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindArticle(helper, (UserAccuracyDataBean.Articles) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Routes the generic ViewHolder call to the BaseViewHolder overload below.
        onBindViewHolder((BaseViewHolder) viewHolder,i);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positionq) {
        position = positionq;
        // Indexes the constructor's list directly, so that list must hold an item for every
        // position the adapter binds.
        currentArticle = articles.get(position);
        ZixunRadioImageView ivHealthNum = (ZixunRadioImageView) holder.getView(R.id.iv_health_num);
        ivHealthNum.setTopRadiiOnly();
        RelativeLayout rlHealthNum = (RelativeLayout) holder.getView(R.id.rl_health_num);
        TextView tvNewsTitle = (TextView) holder.getView(R.id.tv_health_num);
        LinearLayout llNewsLayout = (LinearLayout) holder.getView(R.id.ll_health_num);
        TextView tvNewsFrom = (TextView) holder.getView(R.id.text_news_from);
        TextView tvReadTimes = (TextView) holder.getView(R.id.tv_readtimes);
        TextView tvNewsTimes = (TextView) holder.getView(R.id.text_news_time_before);
        ImageView ivSearchStauts = (ImageView) holder.getView(R.id.iv_search_staus);
        TextView tvImageCount = (TextView) holder.getView(R.id.tv_photo_num);
        LinearLayout ll_more = (LinearLayout) holder.getView(R.id.ll_more);
        //调整宽高比例
        ViewGroup.LayoutParams linearParams = llNewsLayout.getLayoutParams();
        linearParams.width = cellWidth;
        // Keeps a 147:178 ratio with integer division, e.g. 435 * 178 / 147 = 526.
        linearParams.height = cellWidth * 178 / 147;
        llNewsLayout.setLayoutParams(linearParams);

        // The listener captures this bind's position parameter, not the shared field, so each card
        // reports its own index.
        llNewsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onItemClick(positionq);
                }
            }
        });

        ll_more.setOnClickListener(this);
        //图片高度调整
        ViewGroup.LayoutParams ivParams = rlHealthNum.getLayoutParams();
        ivParams.width = cellWidth - 34;
        // The image container is 34px narrower than the card and keeps a 147:103 ratio, e.g. 401 *
        // 103 / 147 = 280.
        ivParams.height = (cellWidth - 34) * 103 / 147;
        rlHealthNum.setLayoutParams(ivParams);
        // The title may contain HTML markup. An empty title clears the view's current text.
        if(StringUtils.isNotEmpty(currentArticle.getTitle())){
            tvNewsTitle.setText(Html.fromHtml(currentArticle.getTitle()));
        }else{
            tvNewsTitle.setText("");
        }


        //加载图片
        Glide.with(context)
                .load(currentArticle.getImage())
                .placeholder(R.drawable.image_defaul_bg)
                .centerCrop()
                .dontAnimate()
                .priority(Priority.HIGH)
                .into(ivHealthNum);

        tvNewsFrom.setText(currentArticle.getPublishedtimestr());

        //间隔
        View viewTops = holder.getView(R.id.v_follows);
        // Only the card at adapter position 0 shows the top spacer; every other card hides it.
        if(holder.getAdapterPosition() == 0){
            viewTops.setVisibility(View.VISIBLE);
        }else{
            viewTops.setVisibility(View.GONE);
        }
        //设置图集，图文等显示
        if(currentArticle.getRetType() == 2 || currentArticle.getRetType() == 43 || currentArticle.getRetType() == 44 ){
            tvImageCount.setVisibility(View.VISIBLE);
            ivSearchStauts.setVisibility(View.GONE);
            if(currentArticle.getImgCounts()>0){
                tvImageCount.setText(currentArticle.getImgCounts()+"张图");
            }else{
                tvImageCount.setVisibility(View.GONE);
            }

        }else if(currentArticle.getRetType() == 3 || currentArticle.getRetType() == 47  || currentArticle.getRetType() == 8 || currentArticle.getRetType() == 7 || currentArticle.getRetType() == 46){
            tvImageCount.setVisibility(View.GONE);
            ivSearchStauts.setVisibility(View.VISIBLE);
            ivSearchStauts.setImageResource(R.drawable.icon_xsp);
        }else if(currentArticle.getRetType() == 4 || currentArticle.getRetType() == 41){
            tvImageCount.setVisibility(View.GONE);
            ivSearchStauts.setVisibility(View.VISIBLE);
            ivSearchStauts.setImageResource(R.drawable.icon_1zx_yp_38);
        }else{
            tvImageCount.setVisibility(View.GONE);
            ivSearchStauts.setVisibility(View.GONE);
        }

        // The "more" entry appears only on the last card, and only with at least five articles.
        // With five, position 4 shows it; with four, no card does.
        if(holder.getAdapterPosition() == articles.size()-1 && articles.size() >= 5){
            ll_more.setVisibility(View.VISIBLE);
        }else{
            ll_more.setVisibility(View.GONE);
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void bindArticle(BaseViewHolder helper, UserAccuracyDataBean.Articles data) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_more:
                // Sends the search keyword as memCard, with isform set to "search".
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("memCard", keyword);
                intent.putExtra("isform", "search");
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
