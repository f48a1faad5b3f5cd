package com.common.refreshviewlib.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.refreshviewlib.adapter.RecyclerArrayAdapter;

/**
 * A list row of a RecyclerArrayAdapter: setData(item) shows one item; addOnClickListener(id)
 * sends taps on a child view to the adapter's OnItemChildClickListener.
 */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    RecyclerArrayAdapter<?> ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    /** Position of this row's item in the adapter's data (headers not counted). */
    public int getDataPosition() {
        int position = getBindingAdapterPosition();
        return ownerAdapter == null ? position : position - ownerAdapter.getHeaderCount();
    }

    public BaseViewHolder<M> addOnClickListener(int viewId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (ownerAdapter != null) {
                    ownerAdapter.dispatchChildClick(v, getDataPosition());
                }
            });
        }
        return this;
    }

    /** Lets the adapter link its rows to itself. */
    public static void attach(BaseViewHolder<?> holder, RecyclerArrayAdapter<?> adapter) {
        holder.ownerAdapter = adapter;
    }
}
