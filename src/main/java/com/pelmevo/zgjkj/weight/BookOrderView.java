/*
 * Card view for one book order. The constructor inflates item_bookorder and gives the inner
 * RecyclerView a vertical list layout. setData fills the count, formatted time, book list and
 * logistics label from a BookOrder. Taps on the label open LogisticsActivity for the order, and
 * taps on a book row open DefaultBrowserActivity with that book's url. setData can run again on
 * the same view; each call replaces the label listener and, when books exist, the adapter.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.LogisticsActivity;
import com.pelmevo.zgjkj.adapters.BookItemAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.BookOrderList;
import com.pelmevo.zgjkj.utils.DateUtils;

public class BookOrderView extends RelativeLayout {
    private TextView timeText;
    private TextView countText;
    private TextView logisticsText;
    private RecyclerView booksRecyclerView;

    public BookOrderView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.item_bookorder, this);
        timeText = (TextView) findViewById(R.id.tv_time);
        countText = (TextView) findViewById(R.id.tv_book_count);
        logisticsText = (TextView) findViewById(R.id.tv_logistics);
        booksRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        booksRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(final BookOrderList.BookOrder order) {
        // The count is shown with 本 appended, for example 3 becomes 3本.
        countText.setText(order.getBookCount() + "本");
        timeText.setText(DateUtils.formatTime(order.getTime(),"yyyy-MM-dd HH:mm:ss"));
        // The listener captures this call's order, so rebinding replaces it; when logistics is 1,
        // a tap does nothing.
        logisticsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(order.getLogistics() != 1){
                  Intent intent = new Intent(getContext(), LogisticsActivity.class);
                  intent.putExtra("orderid",order.getOrderid());
                  // NEW_TASK lets startActivity run from this view's context even when that
                  // context is not an Activity.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  getContext().startActivity(intent);
                }
            }
        });

        // With null books, the RecyclerView keeps whatever adapter an earlier setData gave it.
        if(order.getBooks() != null){
            BookItemAdapter adapter = new BookItemAdapter();
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void itemClick(View view) {
                    // BookItemAdapter must tag each row view with its BookBean, because the click
                    // handler reads it back from the tag.
                    BookOrderList.BookOrder.BookBean bookBean = (BookOrderList.BookOrder.BookBean)view.getTag();
                    Intent intent = new Intent(BookOrderView.this.getContext(),DefaultBrowserActivity.class);
                    intent.putExtra("url",bookBean.getUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BookOrderView.this.getContext().startActivity(intent);
                }
            });
            booksRecyclerView.setAdapter(adapter);
            adapter.setItems(order.getBooks());
        }

        // Logistics values other than 1, 2 and 3 leave the text, color and icon as the previous
        // binding set them.
        switch(order.getLogistics()){
            case 1://未发货
                logisticsText.setText("未发货");
                logisticsText.setTextColor(Color.parseColor("#999999"));
                logisticsText.setCompoundDrawables(null,null,null,null);
            break;
            case 2://已发货
                logisticsText.setText("查看物流");
                logisticsText.setTextColor(Color.parseColor("#3A83E1"));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_arrow_right_blue);
                // setCompoundDrawables draws using the drawable's current bounds, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                logisticsText.setCompoundDrawables(null,null,drawable,null);
            break;
            case 3://已签收
                logisticsText.setText("已签收");
                logisticsText.setTextColor(Color.parseColor("#85BA3E"));
                Drawable drawable1 = getContext().getResources().getDrawable(R.drawable.icon_arrow_right_green);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                logisticsText.setCompoundDrawables(null,null,drawable1,null);
            break;
        }
    }
}
