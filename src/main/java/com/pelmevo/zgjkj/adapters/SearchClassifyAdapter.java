/*
 * Shows search keyword suggestions, each row with a divider view on its right. convert casts each
 * item to ReSearchBean and binds it through bindKeyword.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ReSearchBean;

import java.util.List;

public class SearchClassifyAdapter extends BaseQuickAdapter {

    /**
     * The list given to the constructor; only its size is read, to detect the last item.
     */
    private List<ReSearchBean> keywords;

    public SearchClassifyAdapter(@Nullable List data) {
        super(R.layout.item_search_classify_child, data);
        this.keywords = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindKeyword(helper, (ReSearchBean) item);
    }

    protected void bindKeyword(BaseViewHolder helper, ReSearchBean data) {
        helper.setText(R.id.tv_name,data.getKeyword());
        View rightView = helper.getView(R.id.right_view);
        // The divider is hidden at odd positions and on the last item. For example, with five
        // items it shows at 0 and 2 and is hidden at 1, 3 and 4.
        if(helper.getAdapterPosition()%2 == 1){
            rightView.setVisibility(View.GONE);
        }else if(helper.getAdapterPosition() == keywords.size()-1){
            rightView.setVisibility(View.GONE);
        }else{

            rightView.setVisibility(View.VISIBLE);
        }
    }
}
