/*
 * Binds a section title row for view type 1062 from the bean's VIP guide data: title text, an
 * optional icon, and an optional "more" link that routes the guide's action through
 * DeepLinkRouter. The top padding depends on the row's place in the owning adapter's data, read
 * through the adapter passed to the constructor. That adapter must therefore be the one whose list
 * holds this row. An empty image URL hides the icon with GONE, while empty "more" text hides the
 * link with INVISIBLE, so it still keeps its space.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class TitleItemProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    private int screenWidth = 0;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindTitle(baseViewHolder, (ZhikuSecondListBean) o, i);

    }

    public TitleItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.screenWidth = ScreenUtils.getScreenWidth(activity);
    }

    public void bindTitle(BaseViewHolder holder, final ZhikuSecondListBean bean, int position) {
        LinearLayout titleLayout = holder.getView(R.id.xueyuan_title_ll);
        // 第一项或紧跟在1059类型之后时使用较大的上边距
        if (adapter != null && adapter.getData() != null && adapter.getData().size() >= holder.getLayoutPosition()) {
            if (holder.getLayoutPosition() == 0) {
                titleLayout.setPadding(ScreenUtils.dpToPx(activity, 15.0F), ScreenUtils.dpToPx(activity, 15.0F), 0, ScreenUtils.dpToPx(activity, 5.0F));
            } else {
                // Example: when the item at index 2 has type 1059, the row at position 3 gets a
                // 15dp top instead of 5dp. Left is 15dp and bottom 5dp in every branch.
                if (((ZhikuSecondListBean) adapter.getData().get(holder.getLayoutPosition() - 1)).getType() != 1059) {
                    titleLayout.setPadding(ScreenUtils.dpToPx(activity, 15.0F), ScreenUtils.dpToPx(activity, 5.0F), 0, ScreenUtils.dpToPx(activity, 5.0F));
                } else {
                    titleLayout.setPadding(ScreenUtils.dpToPx(activity, 15.0F), ScreenUtils.dpToPx(activity, 15.0F), 0, ScreenUtils.dpToPx(activity, 5.0F));
                }
            }
        } else {
            titleLayout.setPadding(ScreenUtils.dpToPx(activity, 15.0F), ScreenUtils.dpToPx(activity, 5.0F), 0, ScreenUtils.dpToPx(activity, 5.0F));
        }
        // getVipGuideData must not be null here, since the title, image URL, more text and action
        // are all read from it.
        holder.setText(R.id.xueyuan_title_text, bean.getVipGuideData().getTitle());
        final ImageView imageView = holder.getView(R.id.xueyuan_title_image);
        if(TextUtils.isEmpty(bean.getVipGuideData().getImgUrl())){
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Glide ties the load to the activity, so the request follows that activity's
            // lifecycle.
            Glide.with(activity).load(bean.getVipGuideData().getImgUrl()).into(imageView);
        }

        final LinearLayout moreLayout = holder.getView(R.id.xueyuan_title_more_ll);
        if (TextUtils.isEmpty(bean.getVipGuideData().getMoreDesc())) {
            moreLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.setText(R.id.xueyuan_title_more_text, bean.getVipGuideData().getMoreDesc());
            moreLayout.setVisibility(View.VISIBLE);
            // The listener is only set when the link is visible. A recycled view hidden by the
            // branch above may keep an old listener, but an INVISIBLE view takes no touches.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginUtils.canClick()) {
                        // The action is read from the bean captured by this bind, at the moment of
                        // the click.
                        DeepLinkRouter.route(activity, bean.getVipGuideData().getAction());
                    }
                }
            });
        }
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_title_view;
    }

    @Override
    public int viewType() {
        return 1062;
    }
}
