/*
 * Shows each URL entry's name with the item_live_change layout. Binding works exactly like
 * LiveBsAdapter, except that unselected names use #CCCCCCFF instead of #FFFFFF.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeGetShfeUrlBean;

import java.util.List;

public class LiveChangeAdapter extends BaseQuickAdapter {

    private List<CollegeGetShfeUrlBean.DatasBean.Urls> urls;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final CollegeGetShfeUrlBean.DatasBean.Urls collegeTeacher = (CollegeGetShfeUrlBean.DatasBean.Urls) item;
        bindUrl(helper, collegeTeacher);
    }

    public LiveChangeAdapter(Context context, @Nullable List<CollegeGetShfeUrlBean.DatasBean.Urls> data) {
        super(R.layout.item_live_change, data);
        this.urls = data;
        this.context = context;
    }

    protected void bindUrl(BaseViewHolder vh, CollegeGetShfeUrlBean.DatasBean.Urls url) {
        TextView textView = vh.getView(R.id.tv_item_change);
        textView.setText(url.getName());
        // Selection state lives on each Urls object, so changing the highlighted entry means
        // updating isSelected on the items and rebinding. Both branches set a colour so recycled
        // rows never keep a stale one.
        if (url.isSelected()){
            textView.setTextColor(Color.parseColor("#ff0c95ff"));
        }else {
            textView.setTextColor(Color.parseColor("#CCCCCCFF"));
        }
    }
}
