/*
 * Shows e-books from the college home data in a RecyclerView. Each row is inflated from
 * item_college_ebook and filled by EBookViewHolder with a cover, title, description and author.
 * The list given to the constructor is kept by reference and read on every bind and count. Tapping
 * a row first checks login and only then opens EBookDetailActivity for the book that row last
 * bound.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

/**
 * 大学首页电子书适配器
 */
public class EBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CollegeMainBean.CollegeMainListBean.EBook> ebooks;
    private Context context;

    public EBookAdapter(Context context, List<CollegeMainBean.CollegeMainListBean.EBook> ebooks, int i) {
        this.context = context;
        this.ebooks = ebooks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EBookViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_ebook, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EBookViewHolder holder = (EBookViewHolder) viewHolder;
        // The book is picked by the bind position i, while the holder's adapter position and the
        // list size are passed along with it.
        int index = holder.getAdapterPosition();
        holder.bind(ebooks.get(i), index, ebooks.size());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return ebooks == null ? 0 : ebooks.size();
    }

    public class EBookViewHolder extends RecyclerView.ViewHolder  {

        RelativeLayout itemLayout;
        ZixunRadioImageView coverImage;
        TextView titleText, descText, authorText, readButton;

        /**
         * Set on each bind and read by the click listener made once in the constructor, so a
         * recycled row opens the book it currently shows.
         */
        private CollegeMainBean.CollegeMainListBean.EBook ebook;

        public EBookViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ll_college_ebook_parent);
            coverImage = (ZixunRadioImageView) itemView.findViewById(R.id.iv_imageview);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            authorText = (TextView) itemView.findViewById(R.id.tv_author);
            readButton = (TextView) itemView.findViewById(R.id.tv_read_button);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checkLogin alone decides whether the tap goes on; when it returns false,
                    // nothing opens.
                    if (!LoginUtils.checkLogin())
                        return;
                    EBookDetailActivity.Launcher.start(context, ebook.getBookId());
                }
            });
        }

        @SuppressLint("SetTextI18n")
        public void bind(final CollegeMainBean.CollegeMainListBean.EBook ebook, int index, int size) {

            this.ebook = ebook;

            // 15 dp margins on both sides are reapplied on every bind and converted to pixels for
            // the device. The cast expects the row to sit directly in a RecyclerView.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPx(context, 15.0F);
            params.rightMargin = ScreenUtils.dpToPx(context, 15.0F);
            itemLayout.setLayoutParams(params);
            // Glide shows yujiazai_4 while loading and when the URL is null, crops the image to
            // fill the cover, and skips the fade-in.
            com.bumptech.glide.Glide.with(context)
                    .load(ebook.getImgurl())
                    .placeholder(R.drawable.yujiazai_4)
                    .fallback(R.drawable.yujiazai_4)
                    .centerCrop()
                    .dontAnimate()
                    .into(coverImage);

            titleText.setText(ebook.getTitle());
            descText.setText(ebook.getDesc());
            authorText.setText(ebook.getAuthor());

            // The read button is hidden on every row.
            readButton.setVisibility(View.GONE);
        }
    }
}
