/*
 * Binds rows for high-contribution authors, view type 1000, in a multi-type RecyclerView adapter,
 * and opens the author's detail screen when a row is tapped. convert fills the name, description,
 * counts, avatar with badge, an optional identity tag and a rank icon from the item's author data.
 * onClick passes the member card and author id to the details activity.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.HighContributionDetailsActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

/*
 * 高贡献作者
 * */
public class HighAuthorItemProvider extends BaseItemProvider {
    /**
     * Host activity used for dp conversion and for launching the details screen.
     */
    private Activity activity;

    public HighAuthorItemProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Object que, int position) {
        // The cast assumes only ZhikuSecondListBean items are routed to this type.
        ZhikuSecondListBean bean = (ZhikuSecondListBean) que;
        bindAuthor(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean bean = (ZhikuSecondListBean) data;
        openAuthorPage(helper, bean, position);

    }

    @Override
    public int viewType() {
        return 1000;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_secondlist_author;
    }

    public void bindAuthor(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        LinearLayout linearLayout = helper.getView(R.id.viewGroup_ll);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // Only the first row gets a 24dp top gap, and others are reset to 0 because holders are
        // recycled.
        if (helper.getLayoutPosition() == 0) {
            params.topMargin = ScreenUtils.dpToPx(activity, 24.0F);
        } else {
            params.topMargin = ScreenUtils.dpToPx(activity, 0.0F);
        }
        linearLayout.setLayoutParams(params);
        helper.setText(R.id.tv_high_name, bean.getAuthorData().getNick());
        helper.setText(R.id.tv_high_content, bean.getAuthorData().getDesc());
        helper.setText(R.id.tv_article_counts, bean.getAuthorData().getLessionCount());
        helper.setText(R.id.tv_read_counts, bean.getAuthorData().getReadCount());
        CustomHeader headerImg = helper.getView(R.id.ch_header);
        // The avatar URL and the auth icon are both handed to CustomHeader, which draws them
        // together.
        headerImg.loadImages(bean.getAuthorData().getImgUrl(), bean.getAuthorData().getAuthIcon());
        TextView tv_high_type = helper.getView(R.id.tv_high_type);
        // The identity tag shows only when its string is non-empty; otherwise GONE removes it from
        // the layout, so a recycled row never shows another author's tag.
        if (StringUtils.isNotEmpty(bean.getAuthorData().getIdentity())) {
            tv_high_type.setVisibility(View.VISIBLE);
            tv_high_type.setText(bean.getAuthorData().getIdentity());
        } else {
            tv_high_type.setVisibility(View.GONE);
        }
        ImageView iv_high_ranking = helper.getView(R.id.iv_high_ranking);
        // The mapping from rank to icon lives in FileTypeIconUtils.
        FileTypeIconUtils.setRankIcon(iv_high_ranking, bean.getAuthorData().getRank());
    }

    public void openAuthorPage(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        super.onClick(helper, bean, position);
        // super.onClick runs first, and then the details screen opens with the row's memcard and
        // authorId.
        HighContributionDetailsActivity.start(activity, bean.getAuthorData().getMemcard(), bean.getAuthorData().getAuthorId());
    }

}
