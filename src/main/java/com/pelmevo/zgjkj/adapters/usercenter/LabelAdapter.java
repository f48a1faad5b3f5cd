/*
 * Shows user labels in a RecyclerView, each inflated from one item layout into a LabelHolder whose
 * text view gets the label name and a style picked by the label type. setLabels swaps in a new
 * list and redraws.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.zgjkj.R;
import com.pelmevo.common.common.bean.user.UserLabelBean;
import com.pelmevo.zgjkj.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private List<UserLabelBean> labels=new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((LabelHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LabelAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }


    public void setLabels(List<UserLabelBean> labels){
        // Stores the given list itself, so later changes to it show up after the next refresh, and
        // getItemCount reads its size directly.
        this.labels=labels;
        notifyDataSetChanged();
    }

    @NonNull
    public LabelHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_userlabel_layout, parent, false);
        LabelHolder holder = new LabelHolder(itemView);
        return holder;
    }

    public void bindHolder(@NonNull LabelHolder holder, int position) {
        // A label with an empty name leaves the holder as it is.
        if (StringUtils.isNotEmpty(labels.get(position).getName())){
            // Type 1 gets the user_labels_sys_bg background with orange text; every other type
            // gets the general background with blue text.
            if(labels.get(position).getType()==1){
                holder.labelView.setBackgroundResource(R.drawable.user_labels_sys_bg);
                holder.labelView.setTextColor(Color.parseColor("#FF6600"));
            }else{
                holder.labelView.setBackgroundResource(R.drawable.user_labels_general_bg);
                holder.labelView.setTextColor(Color.parseColor("#0C95FF"));
            }
            holder.labelView.setText(labels.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
