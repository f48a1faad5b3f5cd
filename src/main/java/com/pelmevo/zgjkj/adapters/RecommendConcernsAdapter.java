/*
 * Lists recommended accounts, each with a nickname, an avatar with an auth icon and a selection
 * mark, and collects the cards of the selected ones. convert casts each row item and passes it to
 * bindConcern. getSelectedCards reads the adapter's current data list.
 */
package com.pelmevo.zgjkj.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.RecommendConcernsInfo;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.ArrayList;
import java.util.List;

public class RecommendConcernsAdapter extends BaseQuickAdapter {
    public RecommendConcernsAdapter(@Nullable List data) {
        super(R.layout.item_recommend_concerns, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindConcern(helper, (RecommendConcernsInfo.DatasBean) item);
    }

    protected void bindConcern(BaseViewHolder helper, RecommendConcernsInfo.DatasBean data) {
        helper.setText(R.id.tv_name,data.getMem_nickname());
        ImageView imageView = (ImageView) helper.getView(R.id.ch_select);
        // The mark follows the bean's selected flag, so changing a selection means updating the
        // bean and rebinding the row.
        imageView.setSelected(data.isSelected());
        CustomHeader chHeader = (CustomHeader) helper.getView(R.id.ch_header);
        chHeader.loadImages(data.getMem_head_img(),data.getAuthIcon());
    }

    /**
     * Returns the mem_card values of selected items in list order, or an empty list when none are
     * selected.
     */
    public ArrayList<String> getSelectedCards(){
        List<RecommendConcernsInfo.DatasBean> datascards  = getData();
        ArrayList<String> cards = new ArrayList<>();
        for (RecommendConcernsInfo.DatasBean datascard: datascards) {
            if(datascard.isSelected()){
                cards.add(datascard.getMem_card());
            }

        }
        return cards;
    }

}
