/*
 * Binds an e-book row. convert fills the cover, title, description and author from the bean's
 * ebook data, and onClick opens EBookDetailActivity for that book. The adapter picks this provider
 * by viewType 100007 and inflates item_xueyuan_home_ebook_10007. The binding matches
 * EBookItemProvider2, but the click here passes the ebook's getId() where that class passes
 * getBookId().
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.Html;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class EBookIdItemProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindItem(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public EBookIdItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindItem(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {
        final RelativeLayout parentView = (RelativeLayout) holder.getView(R.id.ll_college_ebook_parent);
        int padding = ScreenUtils.dpToPx(activity, 15);
        // The row at layout position 0 gets 15dp padding on all four sides. Later rows drop the
        // top padding, so the gap between rows comes from each row's bottom padding.
        if (holder.getLayoutPosition() == 0)
            parentView.setPadding(padding, padding, padding, padding);
        else
            parentView.setPadding(padding, 0, padding, padding);
        ZixunRadioImageView icon = (ZixunRadioImageView) holder.getView(R.id.zhiku_home_topic_image);
        // Glide shows yujiazai_4 while the cover loads, and also when the image URL is null.
        com.bumptech.glide.Glide.with(activity).load(bean.getEbookData().getImgurl()).placeholder(R.drawable.yujiazai_4).fallback(R.drawable.yujiazai_4).into(icon);
        // The title is parsed as HTML, so markup in it is rendered instead of being shown as tags.
        holder.setText(R.id.tv_title, Html.fromHtml(bean.getEbookData().getTitle()));
        // A non-empty description is rendered as HTML. Otherwise the field is blanked, so a
        // recycled row does not keep the previous book's text.
        if (StringUtils.isNotEmpty(bean.getEbookData().getDesc()))
            holder.setText(R.id.tv_desc, Html.fromHtml(bean.getEbookData().getDesc()));
        else
            holder.setText(R.id.tv_desc, "");
        holder.setText(R.id.tv_author, bean.getEbookData().getAuthor());

    }

    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean data, final int position) {
        super.onClick(holder, data, position);
        // If the click gate refuses, the detail screen is not opened.
        if (!LoginUtils.canHandleClick()) {
            return;
        }
        EBookDetailActivity.Launcher.start(activity, data.getEbookData().getId());
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_ebook_10007;
    }

    @Override
    public int viewType() {
        return 100007;
    }
}
