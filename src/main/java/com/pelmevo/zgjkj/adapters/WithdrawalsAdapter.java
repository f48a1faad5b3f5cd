/*
 * Lists wallet records as ListView rows, each showing a title, an amount with two decimals, an
 * operation label, a category tag taken from the record's object type, and a formatted time. A
 * month header is shown on the first row and on any row whose month or year differs from the row
 * above it, so headers appear once per month only when the records are ordered by time. setData
 * appends or replaces records and then refreshes.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.WithdrawalsBean;
import com.pelmevo.zgjkj.utils.DateFormatUtils;
import com.pelmevo.zgjkj.utils.DateUtils2;
import com.pelmevo.zgjkj.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalsAdapter extends BaseAdapter {


    private Context context;
    /**
     * Owned by the adapter; setData copies records into it.
     */
    private ArrayList<WithdrawalsBean.Datas> items = new ArrayList<WithdrawalsBean.Datas>();

    public WithdrawalsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataAt(position);
    }

    public WithdrawalsBean.Datas getDataAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The string concatenation used for the amount text is what the SetTextI18n suppression
     * covers.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WithdrawalViewHolder viewHolder;
        if (null == convertView) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_wallet, null);
            viewHolder = new WithdrawalViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.tv_name);
            viewHolder.moneyText = convertView.findViewById(R.id.tv_money);
            viewHolder.timeText = convertView.findViewById(R.id.tv_time);
            viewHolder.titleText = convertView.findViewById(R.id.tv_title_name);
            viewHolder.tagLayout = convertView.findViewById(R.id.rl_tag);
            viewHolder.yearMonthText = convertView.findViewById(R.id.tv_year_month);
            viewHolder.typeText = convertView.findViewById(R.id.iv_type_tag);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WithdrawalViewHolder) convertView.getTag();
        }
        WithdrawalsBean.Datas dataAt = getDataAt(position);
        viewHolder.titleText.setText(dataAt.getTitle());
        double cash = 0;
        // A cash value that cannot be parsed logs a stack trace and is shown as 0.00 instead of
        // failing the row.
        try {
            cash = Double.parseDouble(dataAt.getCash());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always shows two decimals: "12.5" is shown as "12.50" and "3" as "3.00".
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        String s = decimalFormat.format(cash);
        viewHolder.moneyText.setText(""+s);
        viewHolder.nameText.setText(dataAt.getOpt());

        String textType = "";
        // Object types 1 and 2 share a label, as do 5 and 6; any other type leaves the text empty,
        // which hides the tag below.
        switch (dataAt.getObjtype()){
            case 3:
                textType = "学院";
                break;
            case 1:
                textType = "资讯";
                break;
            case 2:
                textType = "资讯";
                break;
            case 4:
                textType = "智库";
                break;
            case 5:
                textType = "康宝";
                break;
            case 6:
                textType = "康宝";
                break;
        }

        // Visibility is set in both branches because a recycled row may still be showing or hiding
        // the tag from its last use.
        if (StringUtils.isEmpty(textType)){
            viewHolder.typeText.setVisibility(View.GONE);
        }else {
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText(textType);
        }

        String substring = DateFormatUtils.formatTimestamp(dataAt.getTime());
        viewHolder.timeText.setText(substring);
        // Month numbers are compared first. Two records in the same month of different years fall
        // through to the year check, so they still get a header between them.
        if (position > 0) {
            if (DateUtils2.getMonth(DateUtils2.toCalendar(dataAt.getTime())) - DateUtils2.getMonth(DateUtils2.toCalendar(getDataAt(position - 1).getTime())) != 0) {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
                viewHolder.yearMonthText.setText(DateUtils2.getMonthLabel(DateUtils2.toCalendar(dataAt.getTime())));
            } else {
                if (DateUtils2.getYear(DateUtils2.toCalendar(dataAt.getTime())) != DateUtils2.getYear(DateUtils2.toCalendar(getDataAt(position - 1).getTime()))) {
                    viewHolder.tagLayout.setVisibility(View.VISIBLE);
                    viewHolder.yearMonthText.setText(DateUtils2.getMonthLabel(DateUtils2.toCalendar(dataAt.getTime())));
                } else {
                    viewHolder.tagLayout.setVisibility(View.GONE);
                }

            }

        } else {
            // The first row always has a header, since there is no earlier record to compare with.
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
            viewHolder.yearMonthText.setText(DateUtils2.getMonthLabel(DateUtils2.toCalendar(dataAt.getTime())));
        }


        return convertView;
    }

    /**
     * A null list is ignored in both modes, but the view is still refreshed.
     */
    public void setData(List<WithdrawalsBean.Datas> datas, boolean add) {
        if (add) {
            if (datas != null) {
                items.addAll(datas);
            }
        } else {
            if (datas != null) {
                items.clear();
                items.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views; tagLayout holds the month header that getView shows or hides.
     */
    class WithdrawalViewHolder {
        TextView nameText, moneyText, typeText,timeText, titleText, yearMonthText;
        RelativeLayout tagLayout;
    }
}
