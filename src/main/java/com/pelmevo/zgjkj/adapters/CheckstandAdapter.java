/*
 * Backs a list of payment options. setItems copies the given options into the adapter's own list
 * and refreshes it. getView fills a recycled row holder with the option's title, description,
 * icon, recommendation badge and a checked or unchecked mark. selectItem and getSelectedIndex keep
 * the selection as flags stored on the option beans themselves, so replacing the items also
 * replaces the selection state.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.CheckstandBean;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CheckstandAdapter extends BaseAdapter {

    private Context context;
    /**
     * Owned list that setItems clears and refills rather than keeping the caller's list, so later
     * changes to the caller's list are not seen until setItems is called again.
     */
    private List<CheckstandBean.PayListBean> payList = new ArrayList<>();
    private ImageLoader imageLoader;

    public CheckstandAdapter(Context context, ImageLoader imageLoader){
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return payList.size();
    }

    public CheckstandBean.PayListBean getPayItem(int position) {
        return payList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPayItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder2;
        // Rows are inflated once, and their child views are cached in a holder stored as the
        // view's tag; recycled rows reuse that holder instead of looking the views up again.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkstand_list,null);
            holder2 = new ViewHolder2();
            holder2.formTitle = (TextView) convertView.findViewById(R.id.tv_form);
            holder2.formDesc = (TextView) convertView.findViewById(R.id.tv_context);
            holder2.headIcon = (ImageView) convertView.findViewById(R.id.iv_head);
            holder2.recommendIcon = (ImageView) convertView.findViewById(R.id.iv_tjbq);
            holder2.selectIcon = (ImageView) convertView.findViewById(R.id.iv_right_select);
            convertView.setTag(holder2);
        }else{
            holder2 = (ViewHolder2) convertView.getTag();
        }

        CheckstandBean.PayListBean bean = getPayItem(position);
        if(bean != null){
            // A zero balance dims both texts to the light grey; any other balance uses the darker
            // title and description colors.
            if(bean.getBalance() == 0){
                holder2.formTitle.setTextColor(Color.parseColor("#999999"));
                holder2.formDesc.setTextColor(Color.parseColor("#999999"));
            }else{
                holder2.formTitle.setTextColor(Color.parseColor("#333333"));
                holder2.formDesc.setTextColor(Color.parseColor("#666666"));
            }

            holder2.formTitle.setText(bean.getTitle());
            holder2.formDesc.setText(bean.getDesc());

            imageLoader.display(
                    bean.getImgUrl(),
                    holder2.headIcon,
                    true,
                    0
            );
        }

        if (bean.isRecommendation()) {
            holder2.recommendIcon.setVisibility(View.VISIBLE);
        } else {
            holder2.recommendIcon.setVisibility(View.GONE);
        }
        // The mark follows the bean's own selected flag, which selectItem maintains across all
        // rows.
        if (bean.isSelected()) {
            holder2.selectIcon.setImageResource(R.drawable.xuanzhong_icon);
        } else {
            holder2.selectIcon.setImageResource(R.drawable.weixuanzhong_icon);
        }

        return convertView;
    }

    /**
     * Copies the entries, so the caller keeps its own list; a null argument would throw at addAll.
     */
    public void setItems(List<CheckstandBean.PayListBean> payList) {
        this.payList.clear();
        this.payList.addAll(payList);
        notifyDataSetChanged();
    }

    /**
     * Treats paytype as a row index. It does nothing when that row is already the first selected
     * one or when the index is outside 0..size-1; otherwise it flags exactly that row as selected,
     * clears all others and refreshes. Example: with three rows and none selected, selectItem(1)
     * leaves the flags false, true, false, while selectItem(5) changes nothing.
     */
    public void selectItem(int paytype) {
        if (getSelectedIndex() != paytype) {
            if (paytype >= 0 && paytype < payList.size()) {
                for (int i = 0; i < payList.size(); i++) {
                    if (i == paytype) {
                        payList.get(i).setSelected(true);
                    } else {
                        payList.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the index of the first row whose bean is flagged selected, or -1 when none is, which
     * includes an empty list.
     */
    public int getSelectedIndex() {
        for (int i = 0; i < payList.size(); i++) {
            if (payList.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder2{
        TextView formTitle,formDesc;
        ImageView headIcon;
        ImageView recommendIcon;
        ImageView selectIcon;
    }
}
