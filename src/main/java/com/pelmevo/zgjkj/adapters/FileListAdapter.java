/*
 * Shows knowledge-base documents as ListView rows: an icon chosen by document format, name, read
 * count, a favourite icon and a price styled by purchase and VIP state. Favourite and purchase
 * state come from id sets in ApplicationData.instance, and VIP state comes from UserSession.
 * setData either appends a page or replaces the list, then refreshes. The favourite area carries
 * the setting button as its tag, and the button carries the bean, so the click listener passed in
 * can reach both. Tapping the row opens ImagePagerActivity with the document id once
 * LoginUtils.checkLogin passes.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.shareku.FileListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：知识库文件列表适配器
 */

public class FileListAdapter extends BaseAdapter {
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * Owned by the adapter; setData copies elements into it rather than keeping the caller's list.
     */
    private List<FileListBean.DatasBean> datas = new ArrayList<>();

    public FileListAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataAt(position);
    }

    public FileListBean.DatasBean getDataAt(int position) {
        return datas.get(position);
    }

    /**
     * With add true the new items are appended, as for a further page; with false the list is
     * replaced. A null list changes nothing, but the view is still refreshed.
     */
    public void setData(List<FileListBean.DatasBean> dataList, boolean add) {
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


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FileViewHolder viewHolder;
        if (null == convertView) {
            // Inflated without a parent; the view holder is stored as the view's tag so a recycled
            // view skips the findViewById calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_wk_item, null);

            viewHolder = new FileViewHolder();
            viewHolder.parentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_wk_item_parent);
            viewHolder.headImage = (ImageView) convertView.findViewById(R.id.layout_wk_item_img_head);
            viewHolder.readText = (TextView) convertView.findViewById(R.id.layout_wk_item_tv_read);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.layout_wk_item_tv_name);
            viewHolder.llZambia = (RelativeLayout) convertView.findViewById(R.id.ll_zambia);
            viewHolder.settingBtn = (ImageView) convertView.findViewById(R.id.layout_wk_item_btn_setting);
            viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vipprice);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FileViewHolder) convertView.getTag();
        }
        final FileListBean.DatasBean bean = getDataAt(position);
        viewHolder.parentLayout.setOnClickListener(clickListener);
        viewHolder.parentLayout.setTag(bean);

        // docformat must not be null, since equals is called on it. The match is exact and
        // case-sensitive, so "doc", "ppt", "pdf" and "txt" get their own icons and any other
        // value, such as "xls" or "DOC", gets the table icon.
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

        viewHolder.readText.setText(bean.getReadtimes() + "");

        // The favourite set holds ids as strings, so the numeric id goes through String.valueOf
        // before the lookup.
        if (ApplicationData.instance.contentList.contains(String.valueOf(bean.getId())))
            viewHolder.settingBtn.setImageResource(R.drawable.shareku_collect_selected);
        else
            viewHolder.settingBtn.setImageResource(R.drawable.shareku_collect_white);

        viewHolder.settingBtn.setTag(bean);
        // The favourite area is tagged with the setting button rather than the bean, so the shared
        // listener reaches the bean through two getTag calls and can change the icon of the same
        // row.
        viewHolder.llZambia.setTag(viewHolder.settingBtn);
        viewHolder.llZambia.setOnClickListener(clickListener);

        //设置item的点击事件
        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(LoginUtils.checkLogin()){
                    Intent intent = new Intent();
                    intent.putExtra("docid", bean.getId());
                    intent.setClass(context, ImagePagerActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // Sets the plain price text first; the paid branch below may replace it with the purchased
        // label.
        viewHolder.priceText.setText(bean.getPriceText());
        if (bean.getPrice()>0){
            // Purchased ids are also stored as strings. A bought item shows "已购买" in grey instead
            // of the price, and any other paid item shows its price in red.
            if (ApplicationData.instance.idList.contains(String.valueOf(bean.getId()))){
                viewHolder.priceText.setTextColor(Color.parseColor("#999999"));
                viewHolder.priceText.setText("已购买");
            }else {
                viewHolder.priceText.setTextColor(Color.parseColor("#a90000"));
                viewHolder.priceText.setText(bean.getPriceText());
            }
            // The VIP icon shows for every paid item, whether or not it was bought.
            viewHolder.vipIcon.setVisibility(View.VISIBLE);
            if (UserSession.getInstance().isVip()){
                // Unlike the other branches, which clear a single bit, setFlags here replaces all
                // of the paint's flags with only strike-through and anti-aliasing.
                viewHolder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            }else {
                // Paint flags stay on a recycled row, so every branch sets the strike flag.
                viewHolder.priceText.setPaintFlags(viewHolder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }else {
            // Free items clear the strike-through, use grey text and hide the VIP icon, undoing
            // whatever a recycled paid row left behind.
            viewHolder.priceText.setPaintFlags(viewHolder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.priceText.setTextColor(Color.parseColor("#999999"));
            viewHolder.vipIcon.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Caches the row's child views once per inflated view; the price, favourite and VIP views are
     * only used by this adapter's paid and favourite logic.
     */
    class FileViewHolder {
        RelativeLayout parentLayout;
        RelativeLayout llZambia;

        TextView readText;
        TextView nameText;
        TextView priceText;
        ImageView headImage;
        ImageView settingBtn;
        ImageView vipIcon;
    }
}
