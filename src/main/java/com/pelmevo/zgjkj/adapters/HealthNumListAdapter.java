/*
 * Binds a row of user avatars. Type -1 is a "find more" entry, type 1 shows an add icon, and every
 * other type shows the user's photo with an auth icon, plus a ring when the user has updates.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.List;

public class HealthNumListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindListItem(helper, (NewTopBean4001.DatasBean.FollowRecommendBean) o);
    }

    public HealthNumListAdapter(@Nullable List data) {
        super(R.layout.item_health_tag, data);
    }

    protected void bindListItem(BaseViewHolder holder, NewTopBean4001.DatasBean.FollowRecommendBean bean) {

        // Only the first position shows left_view; every other row hides it, so a recycled holder
        // does not keep it.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.left_view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.left_view).setVisibility(View.GONE);
        }
        // The find-more entry hides the ring, loads icon_find_more into the header's inner
        // ImageView through Glide, colors its label blue and shows right_view.
        if (bean.getType() == -1) {
            holder.getView(R.id.view_ring).setVisibility(View.GONE);
            CustomHeader imageView = (CustomHeader) holder.getView(R.id.ch_header);
            ImageView imageView1 = (ImageView) imageView.findViewById(R.id.iv_header);
            com.bumptech.glide.Glide.with(imageView1.getContext())
                    .load(Integer.valueOf(R.drawable.icon_find_more))
                    .into(imageView1);
            TextView textView = (TextView) holder.getView(R.id.tv_header);
            textView.setText("发现更多");
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_0C95FF));
            holder.getView(R.id.right_view).setVisibility(View.VISIBLE);
        } else {
            // Each branch sets both right_view and view_ring, so a holder recycled from the other
            // branch does not carry them over.
            holder.getView(R.id.right_view).setVisibility(View.GONE);
            View view = holder.getView(R.id.view_ring);
            if (bean.isUserUpdate()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            TextView textView = (TextView) holder.getView(R.id.tv_header);
            textView.setText(bean.getNickname());
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color222222));
            CustomHeader imageView = (CustomHeader) holder.getView(R.id.ch_header);
            // A default header is set first. Type 1 then loads icon_add, which is also its
            // placeholder and error image, while other types load the photo through loadImages.
            imageView.setImageResouce(R.drawable.icon_user_header);
            if (bean.getType() == 1) {
                ImageView imageView1 = (ImageView) imageView.findViewById(R.id.iv_header);

                com.bumptech.glide.Glide.with(imageView1.getContext())
                        .load(Integer.valueOf(R.drawable.icon_add))
                        .dontAnimate()
                        .placeholder(R.drawable.icon_add)
                        .error(R.drawable.icon_add)
                        .fitCenter()
                        .into(imageView1);

            } else {
                imageView.loadImages(bean.getPhoto(), bean.getAuthIcon());
            }
        }

    }

}
