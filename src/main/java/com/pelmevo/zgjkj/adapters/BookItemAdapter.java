/*
 * Binds each book of an order into a BookInfoView row. The base adapter calls createItemView for
 * new rows and bindItemView to fill them.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.BookOrderList;
import com.pelmevo.zgjkj.weight.BookInfoView;

public class BookItemAdapter extends BaseRecyclerAdapter<BookOrderList.BookOrder.BookBean> {
    @Override
    protected void bindItemView(View itemView, BookOrderList.BookOrder.BookBean item, int viewType, int position) {
        // The cast holds because createItemView only ever creates BookInfoView.
        BookInfoView biv = (BookInfoView) itemView;
        biv.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        return new BookInfoView(context);
    }
}
