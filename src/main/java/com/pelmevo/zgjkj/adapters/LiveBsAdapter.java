/*
 * Shows the name of each CollegeGetShfeUrlBean URL entry: convert casts the item, and bindUrl
 * colours the name #ff0c95ff when the entry is selected and #FFFFFF otherwise.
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

public class LiveBsAdapter extends BaseQuickAdapter {

    private List<CollegeGetShfeUrlBean.DatasBean.Urls> urls;
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final CollegeGetShfeUrlBean.DatasBean.Urls collegeTeacher = (CollegeGetShfeUrlBean.DatasBean.Urls) item;
        bindUrl(helper, collegeTeacher);
    }

    public LiveBsAdapter(Context context, @Nullable List<CollegeGetShfeUrlBean.DatasBean.Urls> data) {
        super(R.layout.item_live_bs, data);
        this.urls = data;
        this.context = context;
    }

    protected void bindUrl(BaseViewHolder vh, CollegeGetShfeUrlBean.DatasBean.Urls url) {
        TextView textView = vh.getView(R.id.tv_item_change);
        textView.setText(url.getName());
        // Both branches set a colour because rows are recycled; otherwise a view that last showed
        // a selected entry would keep its highlight.
        if (url.isSelected()){
            textView.setTextColor(Color.parseColor("#ff0c95ff"));
        }else {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }
}
