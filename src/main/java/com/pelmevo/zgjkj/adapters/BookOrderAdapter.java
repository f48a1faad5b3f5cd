/*
 * Binds each book order into a BookOrderView row. The base adapter calls createItemView for new
 * rows and bindItemView to fill them.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.BookOrderList;
import com.pelmevo.zgjkj.weight.BookOrderView;

public class BookOrderAdapter extends BaseRecyclerAdapter<BookOrderList.BookOrder> {
    @Override
    protected void bindItemView(View itemView, BookOrderList.BookOrder item, int viewType, int position) {
        // The cast holds because createItemView only ever creates BookOrderView.
        BookOrderView bv = (BookOrderView) itemView;
        bv.setData(item);
    }

    @Override
    protected View createItemView(Context context, int viewType) {
        return new BookOrderView(context);
    }
}
