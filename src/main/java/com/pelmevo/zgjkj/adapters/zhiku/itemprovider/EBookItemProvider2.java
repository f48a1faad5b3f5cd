/*
 * Binds an e-book row and opens EBookDetailActivity for it when tapped. convert fills the cover,
 * HTML title, description and author from the bean's ebook data. The adapter picks this provider
 * by viewType 10007 with layout item_xueyuan_home_ebook_10007. EBookSubItemProvider reuses all of
 * this binding and click logic, changing only the layout and viewType.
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

public class EBookItemProvider2 extends BaseItemProvider {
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

    public EBookItemProvider2(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindItem(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {
        final RelativeLayout parentView = (RelativeLayout) holder.getView(R.id.ll_college_ebook_parent);
        int padding = ScreenUtils.dpToPx(activity, 15);

        // Only layout position 0 gets top padding. Every other row keeps 15dp on the left, right
        // and bottom but 0 on top, so rows are spaced by the bottom padding of the row above.
        if (holder.getLayoutPosition() == 0)
            parentView.setPadding(padding, padding, padding, padding);
        else
            parentView.setPadding(padding, 0, padding, padding);

        ZixunRadioImageView icon = (ZixunRadioImageView) holder.getView(R.id.zhiku_home_topic_image);
        // While the cover loads, and when the image URL is null, Glide shows the yujiazai_4
        // drawable.
        com.bumptech.glide.Glide.with(activity).load(bean.getEbookData().getImgurl()).placeholder(R.drawable.yujiazai_4).fallback(R.drawable.yujiazai_4).into(icon);
        // The title always goes through Html.fromHtml, so tags in it are rendered as formatting.
        holder.setText(R.id.tv_title, Html.fromHtml(bean.getEbookData().getTitle()));
        // An empty description clears tv_desc and is never passed to Html.fromHtml.
        if (StringUtils.isNotEmpty(bean.getEbookData().getDesc()))
            holder.setText(R.id.tv_desc, Html.fromHtml(bean.getEbookData().getDesc()));
        else
            holder.setText(R.id.tv_desc, "");
        holder.setText(R.id.tv_author, bean.getEbookData().getAuthor());
    }

    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean data, final int position) {
        // The base handler runs first, before the click gate is checked.
        super.onClick(holder, data, position);
        if (!LoginUtils.canHandleClick()) {
            return;
        }
        // The detail screen is keyed by getBookId(); EBookIdItemProvider uses getId() for the same
        // launch.
        EBookDetailActivity.Launcher.start(activity, data.getEbookData().getBookId());
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_ebook_10007;
    }

    @Override
    public int viewType() {
        return 10007;
    }
}
