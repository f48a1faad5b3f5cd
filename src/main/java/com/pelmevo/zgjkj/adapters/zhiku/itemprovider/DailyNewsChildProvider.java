/*
 * Binds daily news items as cards with a banner scaled to the screen width, a title, summary and
 * date, and opens the article screen on tap. convert forwards to bindView and onClick to
 * openDailyArticle. The only state held is the activity.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class DailyNewsChildProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private final Activity activity;

    public DailyNewsChildProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1010;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_kanjianribao_child;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        openDailyArticle(helper, data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {

        LinearLayout linearLayout = helper.getView(R.id.viewGroup_ll);

        {
            // Only the first row gets a 24dp top margin. Other rows are set back to 0 so a
            // recycled view never keeps the first row's margin.
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
            if (helper.getLayoutPosition() == 0) {
                p.topMargin = ScreenUtils.dpToPx(activity, 24f);
            } else {
                p.topMargin = ScreenUtils.dpToPx(activity, 0f);
            }
            linearLayout.setLayoutParams(p);
        }

        ImageView image = helper.getView(R.id.zhiku_home_topic_image);

        {
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // Height follows the screen width less 30dp at a 346:195 ratio with integer division.
            // Example: a 1080px screen at 3x density gives (1080 - 90) * 195 / 346 = 557px.
            layoutParams.height = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30f)) * 195 / 346;

            image.setLayoutParams(layoutParams);
        }

        Glide.with(activity).load(bean.getDailyData().getImgUrl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into(image);

        helper.setText(R.id.zhiku_home_topic_title, bean.getDailyData().getTitle());

        helper.setText(R.id.zhiku_home_topic_desc, bean.getDailyData().getDesc());

        helper.setText(R.id.zhiku_home_topic_readCount, bean.getDailyData().getDate());

    }

    public void openDailyArticle(BaseViewHolder helper, final ZhikuSecondListBean data, final int position) {
        super.onClick(helper, data, position);

        // The article is opened by the item's news id after the base click handling runs.
        ZhuanTiActivity.start(activity, data.getDailyData().getNewsId());
    }
}
