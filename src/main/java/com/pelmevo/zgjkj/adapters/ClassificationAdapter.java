/*
 * Shows a list of category groups, each row holding a clickable header and a two-column grid of
 * child categories. The constructor splits every incoming group into its header, kept in
 * firstItems at the same index, and its remaining children, kept in groups, so the two lists must
 * stay index-aligned. getView binds the header's title and count and builds a fresh inner grid
 * adapter for the children on each bind. Both the header and each grid cell open a category screen
 * chosen by listType and viewMode, passing that category's id and name.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.FileListClassificationActivity;
import com.pelmevo.zgjkj.activitys.wk.VideoListClassesActivity;
import com.pelmevo.zgjkj.beans.ClassificationBean;
import com.pelmevo.zgjkj.ui.ScrollViewGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClassificationAdapter extends BaseAdapter {

    /**
     * Each entry holds one group's children after its header has been removed; the inner lists are
     * the caller's own list objects, not copies.
     */
    private final List<List<ClassificationBean.DatasBean>> groups = new ArrayList<>();
    /**
     * Header bean of each group, at the same index as its children in groups.
     */
    private final List<ClassificationBean.DatasBean> firstItems = new ArrayList<>();
    private final Context context;
    private final int viewMode;
    private final int listType;

    public ClassificationAdapter(
            Context context,
            List<List<ClassificationBean.DatasBean>> groups,
            int listType,
            int viewMode
    ) {
        this.context = context;
        this.viewMode = viewMode;
        this.listType = listType;
        // A null or empty outer list leaves the adapter with no rows.
        if (groups != null && !groups.isEmpty()) {
            this.groups.addAll(groups);
        }
        // The first entry of each group is its header; the rest are its children
        for (int i = 0 ; i < this.groups.size(); i++) {
            // Each group must have at least one entry, or get(0) throws. Because the inner lists
            // are shared with the caller, removing the header here also removes it from the
            // caller's lists.
            firstItems.add(this.groups.get(i).get(0));
            this.groups.get(i).remove(0);
        }
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return getGroup(i);
    }

    public List<ClassificationBean.DatasBean> getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classification, null);
            holder = new GroupViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.countView = convertView.findViewById(R.id.tv_count);
            holder.titleLayout = convertView.findViewById(R.id.ll_title);
            holder.gridView = convertView.findViewById(R.id.lv_classification);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Row i uses groups.get(i) for its grid and firstItems.get(i) for its header.
        final List<ClassificationBean.DatasBean> items2 = groups.get(i);
        if (items2 != null) {
            holder.titleView.setText(firstItems.get(i).getCatename());
            // Shows the header's count in parentheses; for example, a count of 12 becomes (12).
            holder.countView.setText(
                    String.format(
                            Locale.CHINA, "(%d)",
                            firstItems.get(i).getCount()
                    )
            );
            // Listeners are reassigned on every bind, so a recycled row always navigates for the
            // group it currently shows.
            holder.titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // listType 1 always targets the file list screen, and listType 2 targets the
                    // video screen only when viewMode is 0. Any other combination leaves the
                    // intent without a component, and the check below then skips starting it.
                    if (listType == 1) {
                        intent.setClass(context, FileListClassificationActivity.class);
                    } else if (listType == 2) {
                        if (viewMode == 0) {
                            intent.setClass(context, VideoListClassesActivity.class);
                        }
                    }
                    intent.putExtra("id", firstItems.get(i).getId());
                    intent.putExtra("name", firstItems.get(i).getCatename());
                    if (intent.getComponent() != null) {
                        context.startActivity(intent);
                    }
                }
            });
            // A new adapter is built on every bind, wrapping this group's child list directly
            // without copying it.
            ClassificationListAdapter itemAdapter = new ClassificationListAdapter(items2);
            holder.gridView.setAdapter(itemAdapter);
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    if (listType == 1) {
                        intent.setClass(context, FileListClassificationActivity.class);
                    } else if (listType == 2) {
                        if (viewMode == 0) {
                            intent.setClass(context, VideoListClassesActivity.class);
                        }
                    }
                    // A grid click passes the clicked child's id and name, whereas a header click
                    // passes those of the group header.
                    intent.putExtra("id", items2.get(position).getId());
                    intent.putExtra("name", items2.get(position).getCatename());
                    if (intent.getComponent() != null) {
                        context.startActivity(intent);
                    }
                }
            });

        }


        return convertView;
    }

    static class GroupViewHolder {

        TextView titleView;
        TextView countView;
        LinearLayout titleLayout;
        ScrollViewGridView gridView;

    }

    /**
     * Grid adapter over one group's children, laid out in two columns; it uses the list size to
     * decide which dividers each cell draws.
     */
    private class ClassificationListAdapter extends ListBaseAdapter<ClassificationBean.DatasBean> {

        private final List<ClassificationBean.DatasBean> items2;

        public ClassificationListAdapter(List<ClassificationBean.DatasBean> items2) {
            this.items2 = items2;
        }
        @Override
        public int getCount() {
            return items2.size();
        }

        public ClassificationBean.DatasBean getClassification(int position) {
            return items2.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getClassification(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListViewHolder holder;
            if (convertView == null) {
                holder = new ListViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_classification_list, null);
                holder.nameView = convertView.findViewById(R.id.tv_content);
                holder.firstDivider = convertView.findViewById(R.id.view1);
                holder.secondDivider = convertView.findViewById(R.id.view2);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            ClassificationBean.DatasBean classificationBean;
            int size = items2.size();
            // mod is 1 when the number of children is odd, meaning the last grid row holds a
            // single cell.
            int mod = size % 2;
            // secondDivider is hidden in every cell of an odd-sized grid and shown in every cell
            // of an even-sized one.
            if (mod == 1) {
                holder.secondDivider.setVisibility(View.GONE);
            } else {
                holder.secondDivider.setVisibility(View.VISIBLE);
            }
            classificationBean = items2.get(position);
            holder.nameView.setText(classificationBean.getCatename());
            // The bottom divider is reset to visible first, so a recycled cell does not keep it
            // hidden from an earlier position.
            holder.firstDivider.setVisibility(View.VISIBLE);

            // Hide the bottom divider on the last row of the two-column grid
            if (mod == 0) {
                // Example: with 4 children the last row holds positions 2 and 3, so both lose the
                // bottom divider; with 5 children only position 4 does.
                if (position == size - 1 || position == size - 2) {
                    holder.firstDivider.setVisibility(View.GONE);
                }
            } else {
                if (position == size - 1) {
                    holder.firstDivider.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        class ListViewHolder {

            TextView nameView;
            View firstDivider;
            View secondDivider;

        }

    }


}
