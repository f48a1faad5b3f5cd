/*
 * Shows a growing list of income and withdrawal records, each with a title, an amount in yuan, an
 * operation text, a formatted time and a type icon. Records arrive through addItems and are never
 * removed. Each record's object type picks its icon, the amount color and whether the name line is
 * visible.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.WithdrawalsBean;
import com.pelmevo.zgjkj.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsRecordAdapter extends BaseAdapter {
    private Context context;
    private List<WithdrawalsBean.Datas> items = new ArrayList<>();

    public WithdrawalsRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public WithdrawalsBean.Datas getDatas(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDatas(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithdrawalItemViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdrawals_record_list, null);
            holder = new WithdrawalItemViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.typeIcon = (ImageView)convertView.findViewById(R.id.iv_shouyi_type);
            convertView.setTag(holder);
        } else {
            holder = (WithdrawalItemViewHolder) convertView.getTag();
        }
        WithdrawalsBean.Datas item = getDatas(position);
        // The raw timestamp goes to DateFormatUtils.formatTimestamp unchanged, and the formatted
        // text fills the time view.
        long mathTimestamp = item.getTime();
        String formatTime = DateFormatUtils.formatTimestamp(mathTimestamp);
        holder.timeView.setText(formatTime);

        holder.nameView.setText(item.getTitle());
        // The amount is shown as the cash value followed by the 元 suffix.
        holder.moneyView.setText(item.getCash() + "元");
        holder.titleView.setText(item.getOpt());

        // Type 1 shows the name, the income icon and a red amount. Type 2 hides the name and shows
        // the withdrawal icon with a gray amount. Any other type sets none of these three, so the
        // row keeps whatever its view last showed.
        if (item.getObjtype() == 1){
            holder.nameView.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(R.drawable.icon_shouyi);
            holder.moneyView.setTextColor(Color.parseColor("#FF5B3B"));
        }else if(item.getObjtype()==2){
            holder.typeIcon.setBackgroundResource(R.drawable.icon_tixian);
            holder.moneyView.setTextColor(Color.parseColor("#999999"));
            holder.nameView.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Appends a page of records to the end of the list. Null adds nothing but still refreshes the
     * list.
     */
    public void addItems(List<WithdrawalsBean.Datas> datas) {
        if (null != datas) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    class WithdrawalItemViewHolder {
        TextView nameView;
        TextView moneyView;
        TextView timeView;
        TextView titleView;
        ImageView typeIcon;

    }
}
