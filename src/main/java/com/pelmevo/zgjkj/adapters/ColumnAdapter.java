/*
 * Binds a list of ColumnBean entries to a RecyclerView, one auto-sizing text item per entry, and
 * forwards taps to a single ColumnClickListener. The caller replaces the list with setColumns and
 * switches edit mode with setEditMode, and each of these rebinds every item. In edit mode each
 * item gets a trailing remove icon, except fixed entries, which are greyed out and never show the
 * icon. Each view holder records its text view's original colours when it is created, so a
 * recycled view that last showed a fixed entry can be given normal colours again.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.ui.MyTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.ColumnViewHolder> {

    /**
     * Public and replaced by reference in setColumns, so the adapter reads whatever list the
     * caller handed over; direct edits to it only show after a notify call.
     */
    public List<ColumnBean> columns = new ArrayList<>();

    private boolean editMode;

    @NonNull
    @NotNull
    @Override
    public ColumnViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_column_item, parent, false);
        return new ColumnViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ColumnViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled holder showing whatever it was last
        // bound to, including its click listener.
        ColumnBean columnBean = columns.get(position);
        if (columnBean == null) {
            return;
        }
        // Text shrinks uniformly from 14sp down to 8sp in 1sp steps, so long names fit the item.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.textView, 8, 14, 1, TypedValue.COMPLEX_UNIT_SP);
        holder.textView.setText(columnBean.getName());

        if (editMode){
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_channel_remove, 0);
        }else {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // This check runs after the edit-mode icon is set, so a fixed entry loses the remove icon
        // even in edit mode.
        if (columnBean.isFixed()){ //不可以编辑的 TAB
            holder.textView.setTextColor(Color.parseColor("#999999"));
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // Restores the colours captured when the holder was made, undoing the grey left by a
            // fixed entry on a recycled view.
            holder.textView.setTextColor(holder.defaultTextColors);
        }

        // The listener captures the position at bind time; it stays correct while list changes go
        // through setColumns, which rebinds every item.
        holder.textView.setOnClickListener(v -> onItemClicked(columnBean, position, v));
    }

    public void setOnColumnClickListener(ColumnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Taps made before setOnColumnClickListener is called are dropped.
     */
    private void onItemClicked(ColumnBean columnBean, int position, View v) {
        if (listener != null) {
            listener.onColumnClick(columnBean, position);
        }
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
        notifyDataSetChanged();
    }

    /**
     * 编辑模式,开启的
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    private ColumnClickListener listener;

    public static class ColumnViewHolder extends RecyclerView.ViewHolder {

        private final MyTextView textView;
        private final ColorStateList defaultTextColors;

        public ColumnViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.layout_column_more_text_item);
            // Read once, before any binding changes the colour, so it holds the layout's own
            // colours for later restores.
            defaultTextColors = textView.getTextColors();
        }
    }

    public interface ColumnClickListener {
        void onColumnClick(ColumnBean bean, int position);
    }
}
