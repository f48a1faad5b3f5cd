/*
 * Row view for one book in an order. The constructor inflates item_bookinfo into this layout and
 * caches its cover, title, author and price views, and setData fills them from a BookBean.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.BookOrderList;

public class BookInfoView extends RelativeLayout {
    private ImageView coverImage;
    private TextView nameText;
    private TextView authorText;
    private TextView priceText;

    public BookInfoView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Must run before setData, since setData writes into the views cached here.
     */
    private void initViews(Context context){
        inflate(context, R.layout.item_bookinfo, this);
        coverImage = (ImageView) findViewById(R.id.iv_book_photo);
        nameText = (TextView) findViewById(R.id.tv_book_name);
        authorText = (TextView) findViewById(R.id.tv_author_name);
        priceText = (TextView) findViewById(R.id.tv_price);
    }

    public void setData(BookOrderList.BookOrder.BookBean bean){
        // Glide loads the cover asynchronously and shows default_bg until it arrives. dontAnimate
        // swaps the image without a fade, and HIGH priority lets this request run ahead of
        // normal-priority ones.
        com.bumptech.glide.Glide.with(this.getContext())
                .load(bean.getCoverImg())
                .placeholder(R.drawable.default_bg)
                .fitCenter().dontAnimate()
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(coverImage);
        nameText.setText(bean.getTitle());
        authorText.setText(bean.getAuthor());
        priceText.setText(bean.getCash());
    }
}
