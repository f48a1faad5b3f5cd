/*
 * Lists music items in a recycler view with a single row layout. The row whose id equals the
 * selected id gets a visible icon and a highlight text color. Other rows are colored by whether
 * AppDataManager reports a listening history for their id, so played and unplayed items look
 * different. setSelectedId moves the mark by rebinding every row.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.MusicListBean;
import com.pelmevo.zgjkj.data.AppDataManager;

import java.util.List;

public class MusicFrequencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Compared with each item's getId, not with a list position.
     */
    private int selectedId;
    protected List<MusicListBean.DatasBean> items;

    public MusicFrequencyAdapter(Context context, List<MusicListBean.DatasBean> data, int selectedId) {
        this.context = context;
        this.items = data;
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_frequemcy, parent, false);
        return new FrequencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FrequencyViewHolder) {
            FrequencyViewHolder viewHolder = (FrequencyViewHolder)holder;
            viewHolder.frequencyName.setText(items.get(position).getTitle());
            // There are three outcomes per row: the selected id shows the icon with #0092FF text;
            // otherwise the icon is gone and the text is #888888 if history exists for the id,
            // else #333333.
            if(selectedId == items.get(position).getId()){
                viewHolder.frequencyIcon.setVisibility(View.VISIBLE);
                viewHolder.frequencyName.setTextColor(Color.parseColor("#0092FF"));
            }else{
                viewHolder.frequencyIcon.setVisibility(View.GONE);
                if(AppDataManager.getInstance().hasHearHistoryById(items.get(position).getId())){
                    viewHolder.frequencyName.setTextColor(Color.parseColor("#888888"));
                }else{
                viewHolder.frequencyName.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // The whole list is refreshed because the position of the previous selection is not kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item if the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class FrequencyViewHolder extends RecyclerView.ViewHolder{
         ImageView frequencyIcon;
        TextView frequencyName;

        public FrequencyViewHolder(View itemView) {
            super(itemView);
            frequencyIcon = (ImageView) itemView.findViewById(R.id.item_fre_img);
            frequencyName = (TextView) itemView.findViewById(R.id.item_fre_name);
        }
    }
}
