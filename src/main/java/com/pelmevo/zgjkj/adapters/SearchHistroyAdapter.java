/*
 * Shows search-history strings with the same row layout and divider rule as the keyword
 * suggestions. convert casts each item to String, and bindHistory sets the text and the right
 * divider.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;

import java.util.List;

public class SearchHistroyAdapter extends BaseQuickAdapter{
    private List<String> histories;

    public SearchHistroyAdapter(@Nullable List data) {
        super(R.layout.item_search_classify_child, data);
        this.histories = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHistory(helper, (String) item);
    }

    protected void bindHistory(BaseViewHolder helper, String data) {
        helper.setText(R.id.tv_name,data);
        View rightView = helper.getView(R.id.right_view);
        // Odd positions and the last item hide the divider, e.g. with three entries it shows only
        // at position 0.
        if(helper.getAdapterPosition()%2 == 1){
            rightView.setVisibility(View.GONE);
        }else if(helper.getAdapterPosition() == histories.size()-1){
            rightView.setVisibility(View.GONE);
        }else{

            rightView.setVisibility(View.VISIBLE);
        }
    }
}
