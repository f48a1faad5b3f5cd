/*
 * Lists periodical issues in a ListView-style widget, with pages of data appended or replaced
 * through updateData. Each row shows the cover, publish date, read count and issue numbers, and
 * sets the collect icon from the tag list in ApplicationData. The row's click area carries the
 * collect ImageView as its tag, and that view carries the issue bean, so the single click listener
 * given to the constructor can reach both.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.PeriodicalBean;
import com.pelmevo.zgjkj.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PeriodicalAdapter extends BaseAdapter {
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * The adapter owns this list; updateData changes it in place and never replaces it.
     */
    List<PeriodicalBean.DatasBean> datas = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    public PeriodicalAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public PeriodicalBean.DatasBean getData(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PeriodicalViewHolder viewHolder;
        // Only a null convertView inflates a new row; a reused row gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_periodical, null);
            viewHolder = new PeriodicalViewHolder();
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.periodicalNumber = convertView.findViewById(R.id.tv_periodical_number);
            viewHolder.serialNumber = convertView.findViewById(R.id.tv_number);
            viewHolder.date = convertView.findViewById(R.id.tv_date);
            viewHolder.readCount = convertView.findViewById(R.id.tv_read_number);
            viewHolder.cover = convertView.findViewById(R.id.iv_cover);
            viewHolder.collectButton = convertView.findViewById(R.id.layout_wk_item_btn_setting);
            viewHolder.itemLayout = convertView.findViewById(R.id.ll_zambia);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PeriodicalViewHolder) convertView.getTag();
        }


        PeriodicalBean.DatasBean data = getData(i);
        com.bumptech.glide.Glide.with(context)
                .load(data.getImage())
                .placeholder(R.drawable.default_bg)
                .fitCenter()
                .dontAnimate()
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(viewHolder.cover);

        // The publish time is formatted with the "yyyy.MM.dd" pattern and shown after the label.
        viewHolder.date.setText("出版日期：" + DateUtils.formatTime(data.getPublishtime(), "yyyy.MM.dd"));
        viewHolder.title.setText(data.getTitle());
        viewHolder.readCount.setText(data.getReadcount() + "人阅读");
        // The collected state is found by looking up the periodical id, as a string, in the shared
        // tag list. It is set on every bind so a recycled row never keeps the old icon.
        if (ApplicationData.instance.tagList.contains(String.valueOf(data.getPeriodicalid()))) {
            viewHolder.collectButton.setImageResource(R.drawable.shareku_collect_selected);
        } else {
            viewHolder.collectButton.setImageResource(R.drawable.shareku_collect_white);
        }
        // Tag chain: the item layout holds the collect button, and the button holds the bean. A
        // listener handed the item layout can reach the bean with two getTag calls and update the
        // icon.
        viewHolder.collectButton.setTag(data);
        viewHolder.itemLayout.setTag(viewHolder.collectButton);
        viewHolder.itemLayout.setOnClickListener(clickListener);

        viewHolder.periodicalNumber.setText("年度期号： 第" + data.getSerialnumberinyear() + "期");
        viewHolder.serialNumber.setText("总期号：第" + data.getSerialnumber() + "期");

        return convertView;
    }


    /**
     * When is_more is true the items are appended, so 20 rows plus 10 gives 30. When it is false
     * the list is cleared first, so 10 items gives 10. Null items leave the data unchanged, but
     * the widget is still notified.
     */
    public void updateData(List<PeriodicalBean.DatasBean> items, boolean is_more) {
        if (items != null) {
            if (is_more) {
                datas.addAll(items);
            } else {
                datas.clear();
                datas.addAll(items);
            }
        }
        notifyDataSetChanged();
    }


    class PeriodicalViewHolder {
        TextView title;
        ImageView cover;
        TextView date;
        TextView readCount;
        RelativeLayout itemLayout;
        ImageView collectButton;
        TextView serialNumber;
        TextView periodicalNumber;
    }

}
