/*
 * Lists the user's collected documents in a ListView, reusing the knowledge-base row layout but
 * binding only the format icon, name and read count. setData appends a page or replaces the items
 * and then refreshes. Each row's root view is tagged with its bean and given the click listener
 * from the constructor, so that listener finds the tapped document through the view's tag.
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

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MyDocCollBean;

import java.util.ArrayList;
import java.util.List;

public class MyDocCollAdapter extends BaseAdapter {


    private Context context;
    private View.OnClickListener clickListener;
    private List<MyDocCollBean.DatasBean> datas = new ArrayList<>();

    public MyDocCollAdapter(Context context, View.OnClickListener clickListener) {

        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Gives the same value as size; an empty list gives 0.
        return datas.size() > 0?datas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return getDataAt(position);
    }

    public MyDocCollBean.DatasBean getDataAt(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyDocCollViewHolder viewHolder;
        // A new view is inflated only when none is offered for reuse; the holder kept in its tag
        // saves the later lookups.
        if (null == convertView) {

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wk_item, null);
            viewHolder = new MyDocCollViewHolder();
            viewHolder.parentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_wk_item_parent);
            viewHolder.headImage = (ImageView) convertView.findViewById(R.id.layout_wk_item_img_head);
            viewHolder.readText = (TextView) convertView.findViewById(R.id.layout_wk_item_tv_read);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.layout_wk_item_tv_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyDocCollViewHolder) convertView.getTag();
        }
        final MyDocCollBean.DatasBean bean = getDataAt(position);
        viewHolder.parentLayout.setOnClickListener(clickListener);
        // The tag is set on every bind, so a recycled row always points the listener at the
        // document it now shows.
        viewHolder.parentLayout.setTag(bean);

        // The same mapping as the file list: exact, case-sensitive matches for "doc", "ppt", "pdf"
        // and "txt", with every other format getting the table icon. A null format throws.
        String docformat = bean.getDocformat();
        if (docformat.equals("doc"))
            viewHolder.headImage.setImageResource(R.drawable.new_icon_shareku_word);
        else if (docformat.equals("ppt"))
            viewHolder.headImage.setImageResource(R.drawable.new_icon_shareku_ppt);

        else if (docformat.equals("pdf"))
            viewHolder.headImage.setImageResource(R.drawable.new_icon_shareku_pdf);
        else if (docformat.equals("txt"))
            viewHolder.headImage.setImageResource(R.drawable.new_icon_shareku_t);
        else
            viewHolder.headImage.setImageResource(R.drawable.new_icon_shareku_table);

        viewHolder.nameText.setText(bean.getName());

        // Appending "" turns the count into a string, so the number is displayed rather than being
        // taken as a string resource id by setText(int).
        viewHolder.readText.setText(bean.getReadtimes() + "");


        return convertView;
    }

    /**
     * With add true the items are appended, and with false they are replaced. A null list keeps
     * the current items, but a refresh still happens.
     */
    public void setData(List<MyDocCollBean.DatasBean> dataList, boolean add) {
        if(dataList!=null){
            if (add){
                datas.addAll(dataList);
            }else {
                datas.clear();
                datas.addAll(dataList);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Holds only the four views this adapter binds; the other views in the shared layout keep
     * whatever the layout sets.
     */
    class MyDocCollViewHolder {
        RelativeLayout parentLayout;
        TextView readText;
        TextView nameText;
        ImageView headImage;
    }
}
