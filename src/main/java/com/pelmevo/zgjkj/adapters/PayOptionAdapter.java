/*
 * Shows a fixed set of six recharge amounts, the last being a free-entry "其他" option, with one
 * index highlighted as selected. getView reuses rows through a holder, styles the "其他" cell
 * without the 元 label, and colours the selected row when selection is enabled. Every row's
 * container sends clicks to the one listener given to the constructor and carries its index as a
 * tag so the listener can tell which was tapped. setSelection changes the highlight and redraws.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

/**
 * 充值订阅适配器
 */
public class PayOptionAdapter extends BaseAdapter {
    private String[] moneyOptions;
    private View.OnClickListener clickListener;
    private boolean selectionEnabled = true;
    /**
     * Index 0, the "1" option, is highlighted until setSelection is called.
     */
    private int selectedIndex = 0;
    private Context context;

    public PayOptionAdapter(Context context, View.OnClickListener clickListener) {
        moneyOptions = new String[]{"1", "5", "20", "50", "100", "其他"};
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public int getCount() {
        return moneyOptions.length;
    }

    @Override
    public Object getItem(int i) {
        return getOption(i);
    }

    public String getOption(int index) {
        return moneyOptions[index];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        PayOptionHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_pay_adapter, null);
            holder = new PayOptionHolder();
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.yuanText = (TextView) convertView.findViewById(R.id.tv_yuan);
            // The layout's text size is captured in pixels when the row is first inflated, so a
            // row can return to it after being used for "其他".
            holder.defaultTextSize = holder.moneyText.getTextSize();
            convertView.setTag(holder);
        } else {
            holder = (PayOptionHolder) convertView.getTag();
        }

        holder.moneyText.setText(moneyOptions[i]);

        if ("其他".equals(moneyOptions[i])) {
            holder.yuanText.setVisibility(View.GONE);
            // Recycled rows may have shown the other kind of cell, so both branches set visibility
            // and size; 16 here is in sp, while the restore below uses px because getTextSize
            // returns pixels.
            holder.moneyText.setTextSize(16);
        } else {
            holder.yuanText.setVisibility(View.VISIBLE);
            holder.moneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
        }

        // With selection disabled, backgrounds and colours are left untouched, so each row keeps
        // the styling its view last received.
        if (selectionEnabled) {
            if (selectedIndex == i) {
                holder.container.setBackgroundResource(R.drawable.rectangle_biankuang_shape_n);
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.white));
                // The 元 label is hidden for "其他", so its colour is not changed.
                if (!"其他".equals(moneyOptions[i])) {
                    holder.yuanText.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                holder.container.setBackgroundResource(R.drawable.reigstered_shap_dashang);
                holder.moneyText.setTextColor(Color.parseColor("#FF333333"));
                if (!"其他".equals(moneyOptions[i])) {
                    holder.yuanText.setTextColor(context.getResources().getColor(R.color.gray_1));
                }
            }

        }
        // The listener reads this Integer tag to learn the tapped index.
        holder.container.setTag(i);
        holder.container.setOnClickListener(clickListener);
        return convertView;
    }

    /**
     * 设置选择
     */
    public void setSelection(boolean enabled, int selection) {
        // Any int is accepted; an index outside 0 to 5 highlights no row.
        selectedIndex = selection;
        selectionEnabled = enabled;
        notifyDataSetChanged();
    }

    class PayOptionHolder {
        RelativeLayout container;
        TextView moneyText;
        TextView yuanText;
        float defaultTextSize;
    }
}
