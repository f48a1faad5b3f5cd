/*
 * Shows a country list with two row layouts, type 0 for title rows and type 1 for country rows,
 * with the type of each row supplied by its CountryEntity.
 */
package com.pelmevo.zgjkj.adapters.usercenter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.CountryEntity;

import java.util.List;

public class ChooseCountryAdapter extends BaseMultiItemQuickAdapter {

    public ChooseCountryAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_choose_country_title);
        addItemType(1, R.layout.item_choose_country_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (CountryEntity) item);
    }


    protected void convertItem(BaseViewHolder helper, CountryEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getCounty());
                break;
            case 1:
                helper.setText(R.id.tv_country, item.getCounty());
                // Prefixes the code with a plus sign, so a code of 44 shows as +44.
                helper.setText(R.id.tv_code, "+" + item.getCode());
                break;
        }
    }
}
