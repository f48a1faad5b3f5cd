/*
 * Binds a title-only row for view type 1045 by rendering the course name from the row bean into a
 * single text view.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

public class CourseTitleProvider extends BaseItemProvider {
    protected Activity activity;
    private MultipleItemRvAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, final Object data, final int position) {
        final ZhikuSecondListBean second = (ZhikuSecondListBean) data;
        bindTitle(helper, second, position);
    }

    public CourseTitleProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindTitle(BaseViewHolder helper, final ZhikuSecondListBean second, final int position) {
        // fromHtml turns markup in the name, such as bold or colour tags, into styled text instead
        // of showing the raw tags.
        helper.setText(R.id.live_title, Html.fromHtml(second.getCourseData().getCourseName()));
    }

    @Override
    public int viewType() {
        // Rows whose view type is 1045 are drawn by this provider with the search-list layout
        // below.
        return 1045;
    }

    @Override
    public int layout() {
        return R.layout.item_search_list_1045;
    }

}
