/*
 * Shows a list of ColumnBean rows in a RecyclerView, each as one of four row kinds: subtitle,
 * filler ("no tab") row, no-data row or tab. getItemViewType picks the kind from the bean's flags,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it from
 * the same columns list. Tab clicks go to the registered OnItemClickListener. The filler row sizes
 * itself from the RecyclerView handed to the constructor, so with the no-argument constructor it
 * keeps its layout height.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.FeedbackActivity;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.ui.MyTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ColumnAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and read directly by every adapter method; setColumns swaps the reference and calls
     * notifyDataSetChanged, while changing this list in place needs the caller to notify the
     * adapter itself.
     */
    public List<ColumnBean> columns = new ArrayList();
    private OnItemClickListener clickListener;
    /**
     * Used only to size the filler row; stays null with the no-argument constructor, and then no
     * minimum height is set.
     */
    private RecyclerView recyclerView;

    public ColumnAdapter2() {}

    public ColumnAdapter2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // These numbers must match getItemViewType: 0 subtitle, 1 filler, 2 no-data, and any other
        // value a tab.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_column_subtitle_item, parent, false);
            return new SubTitleViewHolder(inflate);
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_column_tab_item, parent, false);
            return new NoTabViewHolder(inflate);
        } else if (viewType == 2) {
            return new NoDataViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_column_no_data_item, parent, false));
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_column_item, parent, false);
            return new TabViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        Log.d("TAG", "触发 onBindViewHolder position：" + position);
        ColumnBean columnBean = columns.get(position);
        if (columnBean == null) return;
        if (holder instanceof TabViewHolder) {
            Log.d("TAG", "触发 ViewHolder position：" + position);
            TabViewHolder tabViewHolder = (TabViewHolder) holder;
            // Text shrinks from 14 down to 8 in steps of 1; the last argument 2 is
            // TypedValue.COMPLEX_UNIT_SP.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tabViewHolder.textView, 8, 14, 1, 2);
            tabViewHolder.textView.setText(columnBean.getName());
            // Background, icon, colour and enabled state are reset on every bind because holders
            // are recycled; without this a fixed tab's grey, disabled look would carry over to the
            // next bean bound here.
            tabViewHolder.textView.setBackgroundResource(R.drawable.shape_e5e5e5_border_r4);
            tabViewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_channel_add,
                    0);
            tabViewHolder.textView.setTextColor(tabViewHolder.defaultTextColors);
            tabViewHolder.textView.setEnabled(true);
            if (columnBean.isFixed()) {
                tabViewHolder.textView.setTextColor(Color.parseColor("#999999"));
                tabViewHolder.textView.setEnabled(false);
                tabViewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The listener passes the bean and the position as they were when this row was bound.
            tabViewHolder.itemView.setOnClickListener(v -> ColumnAdapter2.this.dispatchItemClick(columnBean, position,
                    v));
        } else if (holder instanceof SubTitleViewHolder) {
            Log.d("TAG", "触发 SubViewHolder position：" + position);
            SubTitleViewHolder subViewHolder = (SubTitleViewHolder) holder;
            // Clearing the text on a null or empty fname keeps a recycled holder from showing an
            // earlier subtitle.
            if (!TextUtils.isEmpty(columnBean.getFname())) {
                subViewHolder.subTextView.setText(columnBean.getFname());
            } else {
                subViewHolder.subTextView.setText("");
            }
        } else if (holder instanceof NoTabViewHolder) {
            Log.d("TAG", "触发 NoTabViewHolder position：" + position);
            // Find the last subtitle row to measure the section below it
            int lastSubTabPosition = -1;
            for (int i = columns.size() - 1; i >= 0; i--) {
                if (columns.get(i).isSubTitle()) {
                    lastSubTabPosition = i;
                    break;
                }
            }
            // The current pixel height of the last subtitle row is read through the RecyclerView,
            // and counts as 0 when that row is not laid out.
            RecyclerView.ViewHolder lastSubHolder = recyclerView == null ? null
                    : recyclerView.findViewHolderForLayoutPosition(lastSubTabPosition);
            int lastSubViewHeight = lastSubHolder == null ? 0 : lastSubHolder.itemView.getHeight();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                    holder.itemView.getContext().getResources().getDisplayMetrics());
            int bottomAvailableHeight;
            // Reads the row before last, so this branch needs at least two rows; a no-data row
            // there means the section below the last subtitle is a single message line.
            if (columns.get(columns.size() - 2).isNoData()) {
                // With a 40 px subtitle row and 13 dp = 26 px padding at density 2, where 14 dp =
                // 28 px, this gives 40 + 52 + 28 = 120 px.
                bottomAvailableHeight = lastSubViewHeight + padding * 2 + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                        holder.itemView.getContext().getResources().getDisplayMetrics());
                Log.d("TAG", "lastSubViewHeight:" + lastSubViewHeight);
            } else {
                // Tabs are laid out four per line
                int line = (int) Math.ceil((columns.size() - lastSubTabPosition - 2) / 4.0f);
                // Each tab line is assumed to be as tall as the subtitle row plus padding, with
                // one more line added; with 40 px rows and 26 px padding over 2 lines this gives
                // 66 × 3 = 198 px.
                bottomAvailableHeight = (lastSubViewHeight + padding) * (line + 1);
                Log.d("TAG", "lastSubViewHeight:" + lastSubViewHeight + " line:" + line);
            }
            NoTabViewHolder noTabViewHolder = (NoTabViewHolder) holder;
            if (recyclerView != null) {
                int height = recyclerView.getHeight();
                int bottom = noTabViewHolder.itemView.getBottom();
                Log.d("TAG", "onBindViewHolder: height:" + height + " bottom:" + bottom + " diff:" + (height - bottom)
                        + " height：" + noTabViewHolder.itemView.getHeight() + " top:" + noTabViewHolder.itemView.getTop());
                // Stretch this row so it fills the remaining visible space
                noTabViewHolder.itemView.setMinimumHeight(height - bottomAvailableHeight);
            }
            // Both text views open FeedbackActivity from their own context, and new listeners are
            // set on every bind.
            noTabViewHolder.feedbackTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(noTabViewHolder.feedbackTextView.getContext(), FeedbackActivity.class);
                    noTabViewHolder.feedbackTextView.getContext().startActivity(intent);
                }
            });
            noTabViewHolder.noTabTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(noTabViewHolder.noTabTextView.getContext(), FeedbackActivity.class);
                    noTabViewHolder.noTabTextView.getContext().startActivity(intent);
                }
            });
        }
    }

    private void dispatchItemClick(ColumnBean columnBean, int position, View v) {
        // With no listener registered the click is dropped.
        if (clickListener != null) {
            clickListener.onItemClick(columnBean, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Flags are checked in order, subtitle first, then no-tab, then no-data; a bean with
        // several flags set gets the first match, and a bean with none is a tab.
        return columns.get(position).isSubTitle() ? 0 : columns.get(position).isNoTab() ? 1 :
                columns.get(position).isNoData() ? 2 : 3;
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ColumnBean columnBean, int position);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        private final MyTextView textView;
        /**
         * Taken from the inflated layout once, so binds can restore the normal colours after a
         * fixed tab has set grey.
         */
        private final ColorStateList defaultTextColors;

        public TabViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.layout_column_more_text_item);
            defaultTextColors = textView.getTextColors();
        }
    }

    public static class NoTabViewHolder extends RecyclerView.ViewHolder {

        private final MyTextView feedbackTextView;
        private final MyTextView noTabTextView;

        public NoTabViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            feedbackTextView = itemView.findViewById(R.id.feed_back_to_us_tv);
            noTabTextView = itemView.findViewById(R.id.no_tab_tv);
        }
    }

    /**
     * Has no views to fill; onBindViewHolder leaves this kind untouched.
     */
    public static class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }
    }

    public static class SubTitleViewHolder extends RecyclerView.ViewHolder {

        private final MyTextView subTextView;

        public SubTitleViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            subTextView = itemView.findViewById(R.id.layout_column_more_sub_text_item);
        }
    }

}
