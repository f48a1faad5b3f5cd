/*
 * Shows selectable identity options in a RecyclerView, each with a normal icon, a selected icon
 * and a name. selectedPosition holds the single selection: bindItem compares each row with it to
 * draw the selected or normal look, and setIdentities and setSelectedPosition refresh all rows. A
 * tap only reports the adapter position to the listener; the selection changes only when
 * setSelectedPosition or setIdentities is called.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.common.common.bean.user.IdentityBean;
import com.pelmevo.zgjkj.ui.MyTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class IdentityAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before setIdentities is called.
     */
    private List<IdentityBean> identities = new ArrayList<>();
    /**
     * -1 matches no row, so every row draws unselected until a real index is set.
     */
    private int selectedPosition = -1;
    private OnIdentityClickListener listener;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 绑定数据
        bindItem((IdentityViewHolder) holder, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    // 创建布局并为 ViewHolder 创建实例
    @NotNull
    public IdentityViewHolder createItem(@NonNull @NotNull ViewGroup parent, int viewType) {
        // 创建一个 ViewHolder 对象，将子项加载到某个空间中
        return new IdentityViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_identity_layout, parent, false));
    }

    // 设置数据或绑定数据到指定的Item
    public void bindItem(@NonNull IdentityViewHolder holder, int position) {
        IdentityBean identityBean = identities.get(position);
        // 设置UI数据
        if (!TextUtils.isEmpty(identityBean.getSelectedUrl())) {
            com.bumptech.glide.Glide.with(holder.selectedImage.getContext())
                    .load(identityBean.getSelectedUrl())
                    .into(holder.selectedImage);
        } else {
            com.bumptech.glide.Glide.with(holder.selectedImage.getContext())
                    .load(Integer.valueOf(R.drawable.default_error))
                    .into(holder.selectedImage);
        }
        if (!TextUtils.isEmpty(identityBean.getDefaultUrl())) {
            com.bumptech.glide.Glide.with(holder.image.getContext())
                    .load(identityBean.getDefaultUrl())
                    .into(holder.image);
        } else {
            com.bumptech.glide.Glide.with(holder.image.getContext())
                    .load(Integer.valueOf(R.drawable.default_error))
                    .into(holder.image);
        }

        // The two icons swap using INVISIBLE rather than GONE, so the hidden one still takes its
        // space and the row keeps the same size in both states. Text color and background also
        // switch between selected and normal.
        if (selectedPosition == position) {
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.white));
            holder.itemView.setBackgroundResource(R.drawable.shape_0c95ff_r4);
        } else {
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.color222222));
            holder.itemView.setBackgroundResource(R.drawable.shape_border_6f6f6f_r4);
        }
        // 设置姓名
        if (!TextUtils.isEmpty(identityBean.getName())) {
            holder.nameView.setText(identityBean.getName());
        } else {
            holder.nameView.setText("");
        }

        // getAdapterPosition is read when the tap happens, so the reported index reflects the
        // row's position at that moment rather than at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(holder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return identities.size();
    }

    /**
     * filterPos becomes the selection. A value that is not a valid index, such as -1, leaves every
     * row unselected.
     */
    public void setIdentities(List<IdentityBean> identities, int filterPos) {
        this.identities = identities;
        this.selectedPosition = filterPos;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Returns "" for an empty list. Otherwise it reads the name at selectedPosition, which must
     * then be a valid index.
     */
    public String getSelectedName() {
        if (identities.size() == 0) {
            return "";
        }
        return identities.get(selectedPosition).getName();
    }

    public void setOnIdentityClickListener(OnIdentityClickListener listener) {
        this.listener = listener;
    }

    public interface OnIdentityClickListener {
        void click(int position);
    }

    /**
     * Caches the two icon views and the name view of one inflated row.
     */
    public static class IdentityViewHolder extends RecyclerView.ViewHolder {
        private final MyTextView nameView;
        private final ImageView image, selectedImage;

        public IdentityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_identity);
            selectedImage = itemView.findViewById(R.id.image_identity_selected);
            nameView = itemView.findViewById(R.id.tv_identity_name);
        }
    }
}
