/*
 * Renders filter options whose look follows the bean's select flag. Selected options show a check
 * mark, the selected background and blue text. The others hide the mark and use the unselected
 * background with grey text.
 */
package com.pelmevo.zgjkj.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.SearchSxBean;

public class SearchSXAdapter extends BaseQuickAdapter {
    protected SearchSXAdapter() {
        // Passes layout id 0 to the base adapter.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSx(helper, (SearchSxBean.SxBean) item);
    }

    protected void bindSx(BaseViewHolder helper, SearchSxBean.SxBean data) {
        TextView tvSxName = (TextView) helper.getView(R.id.tv_sx_name);
        ImageView ivSxSelect = (ImageView) helper.getView(R.id.iv_sx_select);
        tvSxName.setText(data.getName());
        // Each branch sets visibility, background and text color together, so a reused row never
        // mixes the two states.
        if(data.isSelect()){
            ivSxSelect.setVisibility(View.VISIBLE);
            tvSxName.setBackgroundResource(R.drawable.shape_search_sx_select);
            tvSxName.setTextColor(Color.parseColor("#0C95FF"));
        }else{

            ivSxSelect.setVisibility(View.GONE);
            tvSxName.setBackgroundResource(R.drawable.shape_search_sx_unselect);
            tvSxName.setTextColor(Color.parseColor("#666666"));
        }

    }
}
