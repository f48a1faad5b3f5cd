/*
 * Binds search suggestion rows, rendering each keyword through Html.fromHtml and showing a divider
 * line on every row except the first. No click handling is overridden.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

public class SearchForecastProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    protected Activity activity;

    public SearchForecastProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1015;
    }

    @Override
    public int layout() {
        return R.layout.item_search_forecase;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        helper.setText(R.id.tv_title, Html.fromHtml(bean.getForecastData().getKeyword()));
        // The divider is set GONE at layout position 0 and VISIBLE elsewhere, which also resets
        // recycled rows.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.search_forecase_line, false);
        } else {
            helper.setGone(R.id.search_forecase_line, true);
        }
    }
}
