/*
 * Binds a list of article beans to rows of a ListView-style widget. Each new row is inflated once,
 * and its child views are cached in a holder stored as the row's tag. getCount, getItem and
 * getView all read the same articles list, which setArticles can replace before refreshing the
 * widget. Every bind resets each piece of reused row state (divider, cover, read count, source and
 * type badge), so a recycled row never shows values from an earlier article.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends BaseAdapter {
    private int mode = 0;
    public Context context;

    /**
     * Backing list shared by getCount, getItem and getView. The constructor stores whatever it is
     * given, including null, while setArticles turns null into an empty list.
     */
    public List<ArticleBean> articles;

    @Override
    public Object getItem(int position) {
        return getArticle(position);
    }

    public ArticleAdapter(Context context, List<ArticleBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged so the widget re-queries count and
     * rows. A null argument becomes an empty list, so getCount then returns 0 rather than failing.
     */
    public void setArticles(List<ArticleBean> articles) {
        if (articles == null) {
            this.articles = new ArrayList<ArticleBean>();
        } else {
            this.articles = articles;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    public ArticleBean getArticle(int i) {
        return articles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ArticleViewHolder viewHolder = null;
        // A null convertView means no recycled row is available. In that case a row is inflated,
        // its child views are looked up once, and the holder is stored as the tag so later binds
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_new_shouc_item, null);
            viewHolder = new ArticleViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.titel_text_news);
            viewHolder.coverView = convertView.findViewById(R.id.single_text_img);
            viewHolder.flagView = convertView.findViewById(R.id.text_news_flag);
            viewHolder.sourceView = convertView.findViewById(R.id.text_news_from);
            viewHolder.timeView = convertView.findViewById(R.id.text_news_time_before);
            viewHolder.playFlag = convertView.findViewById(R.id.play_flag);
            viewHolder.readTimesView = convertView.findViewById(R.id.tv_readtimes);
            viewHolder.divider = convertView.findViewById(R.id.view_buttom);
            viewHolder.imageCountLayout = convertView.findViewById(R.id.ll_weishuo_item_count);
            viewHolder.imageCountView = convertView.findViewById(R.id.image_count);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ArticleViewHolder) convertView.getTag();

        }

        ArticleBean article = articles.get(i);//获取list中的bean

        // Only the last row hides its divider. For 5 articles, position 4 gets GONE and positions
        // 0 to 3 get VISIBLE. Both branches are needed because recycled rows keep their old
        // visibility.
        if (i == articles.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // A null or empty URL shows the local default drawable. Otherwise Glide loads the URL into
        // the cover, showing a placeholder while loading and the fallback drawable if the model is
        // null.
        if (article.getImgUrl() != null && !article.getImgUrl().equals("")) {
            com.bumptech.glide.Glide.with(context)
                    .load(article.getImgUrl())
                    .placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2)
                    .dontAnimate()
                    .fitCenter()
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(viewHolder.coverView);
        } else {
            viewHolder.coverView.setImageResource(R.drawable.default_bg);
        }
        // The title is parsed as HTML, so markup in it is rendered as styled text instead of shown
        // literally.
        viewHolder.titleView.setText(Html.fromHtml(article.getTitle()));


        // The read label is set only when the formatted count is non-empty. Otherwise the view
        // is cleared, so a recycled row does not keep an old count.
        if (StringUtils.isNotEmpty(DeviceInfo.formatCount(article.getReadTimes()))) {
            viewHolder.readTimesView.setText(DeviceInfo.formatCount(article.getReadTimes()) + "阅读");
        } else {
            viewHolder.readTimesView.setText("");
        }

        // The separator is appended only when a source exists, so source "X" shows as "X ∙ " and
        // an empty source leaves the view blank.
        if (!TextUtils.isEmpty(article.getNewsourse())) {
            viewHolder.sourceView.setText(article.getNewsourse() + " ∙ ");
        } else {
            viewHolder.sourceView.setText("");
        }


        // News types 7, 8 and 3 show the player badge, and type 4 shows a different badge. Type 2
        // hides the badge and shows the image-count box filled from the share count. Any other
        // type hides both. Every branch sets both visibilities because rows are recycled.
        if (article.getNewsType() == 7 || article.getNewsType() == 8) {
            viewHolder.playFlag.setVisibility(View.VISIBLE);
            viewHolder.imageCountLayout.setVisibility(View.GONE);
            viewHolder.playFlag.setImageResource(R.drawable.player);
        } else if (article.getNewsType() == 4) {
            viewHolder.playFlag.setVisibility(View.VISIBLE);
            viewHolder.imageCountLayout.setVisibility(View.GONE);
            viewHolder.playFlag.setImageResource(R.drawable.icon_ws_yp);
        } else if (article.getNewsType() == 3) {
            viewHolder.playFlag.setVisibility(View.VISIBLE);
            viewHolder.imageCountLayout.setVisibility(View.GONE);
            viewHolder.playFlag.setImageResource(R.drawable.player);
        } else if (article.getNewsType() == 2) {
            viewHolder.playFlag.setVisibility(View.GONE);
            viewHolder.imageCountLayout.setVisibility(View.VISIBLE);
            viewHolder.imageCountView.setText(article.getSharecount() + "张图");
        } else {
            viewHolder.playFlag.setVisibility(View.GONE);
            viewHolder.imageCountLayout.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Holds the child views of one inflated row and is kept as that row's tag.
     */
    class ArticleViewHolder {
        ImageView playFlag;
        ZixunRadioImageView coverView;
        TextView titleView;
        TextView flagView;
        TextView sourceView;
        TextView timeView;
        TextView readTimesView;
        TextView imageCountView;
        View divider;
        LinearLayout imageCountLayout;
    }
}
