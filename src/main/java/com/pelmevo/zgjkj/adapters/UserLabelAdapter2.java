/*
 * RecyclerView adapter for a user's labels, each shown as an icon and a name from
 * item_auth_tag_layout. The RecyclerView callbacks forward to createHolder and bindHolder, which
 * work on the typed LabelViewHolder. setLabels swaps in a new list and redraws every row.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.common.common.bean.user.UserLabelBean;

import java.util.ArrayList;
import java.util.List;

public class UserLabelAdapter2 extends RecyclerView.Adapter{
    private List<UserLabelBean> labels = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LabelViewHolder.
        bindHolder((LabelViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public LabelViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because the RecyclerView adds the view itself
        // while the parent's layout params still apply.
        return new LabelViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_auth_tag_layout, parent, false)
        );
    }

    public void bindHolder(@NonNull LabelViewHolder holder, int position) {
        UserLabelBean bean = labels.get(position);
        // Types 1 to 3 each choose an icon background; any other type clears the background.
        if (bean.getType() == 1) {
            holder.iconView.setBackgroundResource(R.drawable.icon_sanjijiadeng);
        } else if (bean.getType() == 2) {
            holder.iconView.setBackgroundResource(R.drawable.icon_gongliyiyuan);
        } else if (bean.getType() == 3) {
            holder.iconView.setBackgroundResource(R.drawable.icon_zongheyiyuan);
        } else {
            // Resource 0 also removes a drawable left over from the label this recycled holder
            // showed before.
            holder.iconView.setBackgroundResource(0);
        }
        // The name is set for every type, including those that get no icon.
        holder.labelView.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to it show on the next redraw.
     */
    public void setLabels(List<UserLabelBean> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView labelView;

        /**
         * The child views are looked up once here, so binding does no view searches.
         */
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            iconView = (ImageView) view.findViewById(R.id.icon_auth_tag);
            labelView = (TextView) view.findViewById(R.id.tv_auth_tag);
        }
    }
}
